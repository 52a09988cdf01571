/*
 * Plays one of six looping audio tracks at a time, chosen by the track handlers, and shows an
 * interstitial ad after each tap. onCreate must run first: it builds the six players, hides the
 * stop view and starts the first ad load. Each track handler starts its own player and then pauses
 * any other that is playing, so at most one sounds afterwards; Stop pauses them all. Paused
 * players keep their position, so a track picked again resumes where it left off. The ad listener
 * reloads the same ad object whenever an ad is closed, so another ad is requested after each one
 * is dismissed.
 */
package com.teltatro.musicalpiano;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity{

    /**
     * A single ad object is reused for every show; its listener reloads it after each close.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * There is one player per track; each is set to loop in onCreate and released in onDestroy.
     */
    MediaPlayer optimal, classic, sleep, relax, meditate, energize ;
    /**
     * The stop control is visible only after a track has been started and before Stop is pressed.
     */
    ImageView stop;
    Animation fade_in, fade_out;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_adapter);

        optimal = MediaPlayer.create(this, R.raw.optimal);
        classic = MediaPlayer.create(this, R.raw.classical);
        sleep = MediaPlayer.create(this, R.raw.sleep);
        relax = MediaPlayer.create(this, R.raw.relax);
        meditate = MediaPlayer.create(this, R.raw.medition);
        energize = MediaPlayer.create(this, R.raw.energy);

        stop = findViewById(R.id.stop);
//ADS
        mInterstitialAd = createNewIntAd();
        // This must come after createNewIntAd, since loadIntAdd dereferences mInterstitialAd.
        loadIntAdd();

        fade_in = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        fade_out = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        // The stop control stays hidden until a track starts; each track handler reveals it.
        stop.setVisibility(View.GONE);
        // Because every player loops, a track keeps playing until another pick or Stop pauses it.
        optimal.setLooping(true);
        classic.setLooping(true);
        sleep.setLooping(true);
        relax.setLooping(true);
        meditate.setLooping(true);
        energize.setLooping(true);

    }

    /**
     * Sets the unit id from string resources and attaches a listener in which only onAdClosed
     * acts, chaining the next load so that showIntAdd has an ad to show on a later tap.
     */
    private InterstitialAd createNewIntAd(){
        InterstitialAd intAd = new InterstitialAd(this);
        intAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        intAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                //ad loaded
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //ad failed to load
            }

            @Override
            public void onAdClosed() {
                // Loads the next ad into the same object as soon as the shown one closes.
                loadIntAdd();
            }
        });
        return intAd;
    }

    private void loadIntAdd(){
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showIntAdd(){
        // If no ad has finished loading, the tap only switches audio and nothing is shown.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }


    /**
     * The same pattern runs in all six track handlers: start this player first, then pause only
     * the other five, so a track that is already playing keeps running undisturbed.
     */
    public void Optimal (View v){
            optimal.start();
            stop.setVisibility(View.VISIBLE);
            // The fade-in replays on every pick, even when the stop control is already visible.
            stop.startAnimation(fade_in);
            if (classic.isPlaying()) {
                classic.pause();
            }
            if (sleep.isPlaying()) {
                sleep.pause();
            }
            if (relax.isPlaying()) {
                relax.pause();
            }
            if (meditate.isPlaying()) {
                meditate.pause();
            }
            if (energize.isPlaying()) {
                energize.pause();
            }
        // This runs after the audio switch, so any ad appears while the new track is already
        // playing.
        showIntAdd();
    }

    public void Classical(View v){
            // If classic was paused earlier, for example by Sleep, this resumes it from that point
            // rather than from the beginning.
            classic.start();
            stop.setVisibility(View.VISIBLE);
            stop.startAnimation(fade_in);
            if (optimal.isPlaying()) {
                optimal.pause();
            }
            if (sleep.isPlaying()) {
                sleep.pause();
            }
            if (relax.isPlaying()) {
                relax.pause();
            }
            if (meditate.isPlaying()) {
                meditate.pause();
            }
            if (energize.isPlaying()) {
                energize.pause();
            }
        showIntAdd();
    }

    public void Sleep(View v){
            sleep.start();
            stop.setVisibility(View.VISIBLE);
            stop.startAnimation(fade_in);
            if (classic.isPlaying()) {
                classic.pause();
            }
            if (optimal.isPlaying()) {
                optimal.pause();
            }
            if (relax.isPlaying()) {
                relax.pause();
            }
            if (meditate.isPlaying()) {
                meditate.pause();
            }
            if (energize.isPlaying()) {
                energize.pause();
            }
        showIntAdd();
    }

    public void Relax(View v){
            relax.start();
            stop.setVisibility(View.VISIBLE);
            stop.startAnimation(fade_in);
            if (classic.isPlaying()) {
                classic.pause();
            }
            if (sleep.isPlaying()) {
                sleep.pause();
            }
            if (optimal.isPlaying()) {
                optimal.pause();
            }
            if (meditate.isPlaying()) {
                meditate.pause();
            }
            if (energize.isPlaying()) {
                energize.pause();
            }
        showIntAdd();
    }

    public void Meditate(View v){
            meditate.start();
            stop.setVisibility(View.VISIBLE);
            stop.startAnimation(fade_in);
            if (classic.isPlaying()) {
                classic.pause();
            }
            if (sleep.isPlaying()) {
                sleep.pause();
            }
            if (relax.isPlaying()) {
                relax.pause();
            }
            if (optimal.isPlaying()) {
                optimal.pause();
            }
            if (energize.isPlaying()) {
                energize.pause();
            }
        showIntAdd();
    }

    /**
     * This handler drives the player named energize, not one named after the method.
     */
    public void Power(View v){
            energize.start();
            stop.setVisibility(View.VISIBLE);
            stop.startAnimation(fade_in);
            if (classic.isPlaying()) {
                classic.pause();
            }
            if (sleep.isPlaying()) {
                sleep.pause();
            }
            if (relax.isPlaying()) {
                relax.pause();
            }
            if (meditate.isPlaying()) {
                meditate.pause();
            }
            if (optimal.isPlaying()) {
                optimal.pause();
            }
        showIntAdd();
    }

    /**
     * Players are paused rather than stopped, so each stays prepared and a later pick can call
     * start() directly and resume from its saved position.
     */
    public void Stop(View v){

        stop.setVisibility(View.GONE);
        stop.startAnimation(fade_out);

        if(energize.isPlaying()){
            energize.pause();
        }
        if(classic.isPlaying()){
            classic.pause();
        }
        if(sleep.isPlaying()){
            sleep.pause();
        }
        if(relax.isPlaying()){
            relax.pause();
        }
        if(meditate.isPlaying()){
            meditate.pause();
        }
        if(optimal.isPlaying()){
            optimal.pause();
        }
        // An ad may appear on Stop as well as on each track pick.
        showIntAdd();
    }



    /**
     * Only players that are playing get stop(). Then all six are released, so none outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        if(classic.isPlaying()){
            classic.stop();
        }
        if(sleep.isPlaying()){
            sleep.stop();
        }
        if(relax.isPlaying()){
            relax.stop();
        }
        if(meditate.isPlaying()){
            meditate.stop();
        }
        if(optimal.isPlaying()){
            optimal.stop();
        }
        if(energize.isPlaying()){
            energize.stop();
        }
        // After release, none of the six players may be used again.
        optimal.release();
        classic.release();
        sleep.release();
        relax.release();
        meditate.release();
        energize.release();
        showIntAdd();
        super.onDestroy();
    }
}
