/*
 * Tests MainActivity under Robolectric. Each test gets a fresh activity from Launch.start, taps
 * views by their word through Launch.tap, and then checks the six players, the stop button's
 * visibility, or how many ad lines were logged. The controller and activity fields are shared by
 * each test's steps.
 */
package com.teltatro.musicalpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Launch.start gives every track a 60000 ms length, so the players can play and their
        // positions can advance.
        controller = Launch.start();
        activity = controller.get();
    }

    private void tap(String word) {
        // The word is the failure message, so a failed tap names the word that no view showed.
        assertTrue(word, Launch.tap(activity, word));
    }

    /**
     * The stub InterstitialAd logs one line under this tag on each show(), so this counts the ads
     * shown.
     */
    private int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void launchHidesStopAndPreparesSixLoopingPlayers() {
        assertEquals(View.GONE, activity.stop.getVisibility());
        for (MediaPlayer player : Launch.players(activity)) {
            assertTrue(player.isLooping());
            assertFalse(player.isPlaying());
        }
    }

    @Test
    public void aTapPlaysItsTrackAloneAndAPausedTrackResumesWhereItPaused() {
        tap("Sleep");
        // Idling the main looper for 3 seconds moves the playing track's position forward, so the
        // check below expects at least 3000 ms.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        tap("Power");
        assertTrue(activity.energize.isPlaying());
        assertFalse(activity.sleep.isPlaying());
        assertEquals(View.VISIBLE, activity.stop.getVisibility());
        int pausedAt = activity.sleep.getCurrentPosition();
        assertTrue(pausedAt >= 3000);
        tap("Sleep");
        assertTrue(activity.sleep.isPlaying());
        assertFalse(activity.energize.isPlaying());
        // An unchanged position shows that the track resumed rather than restarted from zero.
        assertEquals(pausedAt, activity.sleep.getCurrentPosition());
    }

    @Test
    public void stopPausesWhatPlaysAndHidesItselfAndIsHarmlessWhenNothingPlays() {
        // Clicking stop while nothing plays must not throw.
        activity.stop.performClick();
        tap("Relax");
        tap("Stop");
        assertFalse(activity.relax.isPlaying());
        assertEquals(View.GONE, activity.stop.getVisibility());
    }

    @Test
    public void anAdShowsAfterATapAndAFreshOneAfterTheNext() {
        assertEquals(0, adsShown());
        tap("Optimal");
        assertEquals(1, adsShown());
        tap("Classical");
        assertEquals(2, adsShown());
    }

    @Test
    public void destroyReleasesThePlayingAndThePausedTracksAlike() {
        tap("Meditate");
        tap("Optimal");
        controller.destroy();
        for (MediaPlayer player : Launch.players(activity)) {
            // ShadowMediaPlayer reports END once a player is released.
            assertEquals(State.END, shadowOf(player).getState());
        }
    }
}
