/*
 * Tests the play button, the connection-failure dialog and the notification's stop action. The
 * local launch registers the stream with ShadowMediaPlayer and attaches a RadioListener that
 * records callback names into events. Assertions compare that list, the play button's drawable
 * resource and the latest toast text.
 */
package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import co.syvono.starfmstream.radio.RadioListener;
import co.syvono.starfmstream.radio.RadioManager;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty; the failure test clears
     * it between its two rounds.
     */
    private final List<String> events = new ArrayList<>();

    /** Launches the app with the stream known to the media player and a listener that records events. */
    private MainActivity launch() throws Exception {
        // ShadowMediaPlayer only prepares data sources it has been told about; this MediaInfo
        // gives a duration of -1 and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stream.example/radio/live.wav"),
                new ShadowMediaPlayer.MediaInfo(-1, 0));
        MainActivity activity = Host.launch();
        // The listener is registered after launch, so callbacks fired during launch are not
        // recorded; the expected lists start at loading.
        RadioManager.with(activity).registerListener(new RadioListener() {
            public void onRadioConnected() { events.add("connected"); }
            public void onRadioStarted() { events.add("started"); }
            public void onRadioStopped() { events.add("stopped"); }
            public void onMetaDataReceived(String s, String s2) { }
            public void onError() { events.add("error"); }
            public void onRadioLoading() { events.add("loading"); }
        });
        return activity;
    }

    private static int icon(MainActivity activity) {
        // getCreatedFromResId tells which drawable resource the button currently shows, pause or
        // play.
        return shadowOf(((ImageView) activity.findViewById(R.id.playbtn)).getDrawable()).getCreatedFromResId();
    }

    private static void play(MainActivity activity) throws Exception {
        // The click hides the button and toasts BUFFERING; the button turning visible again marks
        // the end of the attempt, whether it succeeded or failed.
        activity.findViewById(R.id.playbtn).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.playbtn).getVisibility());
        assertEquals("BUFFERING", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> activity.findViewById(R.id.playbtn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void playThenStopFromTheButton() throws Exception {
        Host.station();
        MainActivity activity = launch();
        play(activity);
        assertTrue(RadioManager.getService().isPlaying());
        assertEquals(R.drawable.pause, icon(activity));
        assertEquals("PLAYING", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.playbtn).performClick();
        // A single idle flushes the stop work posted to the main looper.
        Host.waitFor(() -> true);
        assertFalse(RadioManager.getService().isPlaying());
        assertEquals(R.drawable.play, icon(activity));
        // Expected callback order for one play-stop cycle.
        assertEquals("[loading, started, stopped]", events.toString());
    }

    @Test
    public void unreachableOrEmptyPlaylistShowsTheConnectionDialog() throws Exception {
        // This folder serves a playlist that declares zero entries.
        File noLink = new File("target/no-link-station/radio");
        noLink.mkdirs();
        Files.write(new File(noLink, "listen.pls").toPath(), "[playlist]\nNumberOfEntries=0\n".getBytes());
        // Two rounds: the first serves the empty playlist; the second (null) starts the default
        // server and then stops it, leaving the proxy pointed at a closed port.
        for (File data : new File[]{noLink.getParentFile(), null}) {
            Host.station(data == null ? new File("stubs/data") : data);
            if (data == null)
                Host.station.stop(0);
            MainActivity activity = launch();
            play(activity);
            assertEquals(R.drawable.play, icon(activity));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Please check your connection", ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
            // The dialog's button must dismiss it.
            dialog.findViewById(R.id.btn_dialog).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("[loading, error]", events.toString());
            events.clear();
        }
    }

    @Test
    public void notificationStopActionStopsTheRadio() throws Exception {
        Host.station();
        MainActivity activity = launch();
        play(activity);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts a notification while playing, and the test uses the first action on
        // it.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // send fires the action's PendingIntent as a tap on the notification would.
        notification.actions[0].actionIntent.send();
        // Stopping goes through the service asynchronously, so the test waits for the button to
        // show play again.
        Host.waitFor(() -> icon(activity) == R.drawable.play);
        assertFalse(RadioManager.getService().isPlaying());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals("[loading, started, stopped]", events.toString());
    }
}
