// A plain stand-in for the ad SDK's class of this name, which no registry serves; it fetches nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
