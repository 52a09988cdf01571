/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.teltatro.musicalpiano;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.teltatro.musicalpiano.permission.C2D_MESSAGE";
    }
}
