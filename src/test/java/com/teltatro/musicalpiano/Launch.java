package com.teltatro.musicalpiano;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start. Android's host here is Robolectric: this does the host's part, launches MainActivity,
 * taps the words of the system property taps (mvn test -Dtest=Launch -Dtaps=Optimal,Sleep,Stop)
 * and prints what plays after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static final String[] WORDS = {"Optimal", "Classical", "Sleep", "Relax", "Meditate", "Power"};

    /** Tells the player that every track can play (the device's part) and launches the app. */
    static ActivityController<MainActivity> start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The players in the order of WORDS. */
    static MediaPlayer[] players(MainActivity activity) {
        return new MediaPlayer[] {activity.optimal, activity.classic, activity.sleep,
                activity.relax, activity.meditate, activity.energize};
    }

    /** Clicks the view of the screen that shows the word or has it as content description. */
    static boolean tap(Activity activity, String word) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, word,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return !views.isEmpty() && views.get(0).performClick();
    }

    private static String playing(MainActivity activity) {
        ArrayList<String> playing = new ArrayList<>();
        MediaPlayer[] players = players(activity);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                playing.add(WORDS[i]);
            }
        }
        return "playing " + playing;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        for (String word : System.getProperty("taps", "").split(",")) {
            if (word.isEmpty()) {
                continue;
            }
            boolean tapped = tap(activity, word);
            boolean stopShown = activity.stop.getVisibility() == View.VISIBLE;
            System.out.println(word + ": " + (tapped ? "" : "no view shows it; ")
                    + playing(activity) + ", stop button " + (stopShown ? "visible" : "hidden"));
        }
        controller.destroy();
        System.out.println("destroyed: " + playing(activity));
    }
}
