/*
 * Checks each station list screen against the titles the station data supplies, and follows a
 * tapped mix into SongPlayer, where ShadowMediaPlayer answers the mix's address with a set
 * duration or a thrown exception. open reads titles by rendering each adapter row, so it serves
 * both the plain title adapter and NewsListAdapter.
 */
package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /** Opens a drawer item and returns the titles of the rows its list shows. */
    private static List<String> open(MainActivity activity, int item) throws Exception {
        activity.mNavigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        // Adapters are set from the network callback, so the wait ends once load has delivered; a
        // failed request never sets one.
        Host.waitFor(() -> list.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        // Each row is rendered with no recycled view and read from itemtitle, which both kinds of
        // row fill.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.itemtitle)).getText().toString());
        return titles;
    }

    /**
     * Builds an ordered list for assertEquals, which compares element by element.
     */
    private static List<String> list(String... titles) {
        List<String> list = new ArrayList<>();
        for (String title : titles)
            list.add(title);
        return list;
    }

    private static List<String> screen(int item) throws Exception {
        // Host.station comes before launch because the list fragment sends its request as soon as
        // its view is created.
        Host.station();
        return open(Host.launch(), item);
    }

    @Test
    public void newsListsWhatTheStationSends() throws Exception {
        assertEquals(list("Star FM turns ten", "New breakfast line-up"), screen(R.id.nav_item_news));
    }

    @Test
    public void djsListWhatTheStationSends() throws Exception {
        assertEquals(list("DJ Mox", "Nikki"), screen(R.id.nav_item_stars));
    }

    @Test
    public void eventsListWhatTheStationSends() throws Exception {
        assertEquals(list("Summer Jam", "New Year Countdown"), screen(R.id.nav_item_events));
    }

    @Test
    public void galleryListsWhatTheStationSends() throws Exception {
        assertEquals(list("Studio tour", "Roadshow"), screen(R.id.nav_item_gallery));
    }

    @Test
    public void tappedMixPlaysInSongPlayer() throws Exception {
        Host.station();
        MainActivity activity = Host.launch();
        assertEquals(list("Friday Night Mix", "Sunday Gospel Mix"), open(activity, R.id.nav_item_listen));
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // The click goes through the item listener MixesListFragment set after the titles arrived.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("friday.wav", ((MyApplication) activity.getApplication()).getMix().fileurl);

        // MediaInfo gives a 180000 ms duration and a 500 ms preparation delay, registered under
        // the address SongPlayer is expected to build from fileurl.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://stream.example/mixes/friday.wav"),
                new ShadowMediaPlayer.MediaInfo(180000, 500));
        ActivityController<SongPlayer> controller = Robolectric.buildActivity(SongPlayer.class, started).setup();
        SongPlayer player = controller.get();
        ShadowMediaPlayer media = Shadow.extract(player.mp);
        assertEquals("Friday Night Mix", player.title.getText().toString());

        // The mix prepares off the UI thread; a tap before it is ready plays nothing.
        assertEquals(ShadowMediaPlayer.State.PREPARING, media.getState());
        // A tap before preparation finishes leaves the player stopped; after 500 ms of looper time
        // it is prepared, so the next taps start and then pause it.
        player.musicPlayerView.performClick();
        assertFalse(player.mp.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        player.musicPlayerView.performClick();
        assertTrue(player.mp.isPlaying());
        player.musicPlayerView.performClick();
        assertFalse(player.mp.isPlaying());

        // The sound button toggles left volume between 0 and 1 and swaps the mute and soundon
        // drawables.
        player.sound.performClick();
        assertEquals(0f, ((ShadowMediaPlayer) Shadow.extract(player.mp)).getLeftVolume(), 0f);
        assertEquals(R.drawable.mute, shadowOf(player.sound.getDrawable()).getCreatedFromResId());
        player.sound.performClick();
        assertEquals(1f, ((ShadowMediaPlayer) Shadow.extract(player.mp)).getLeftVolume(), 0f);
        assertEquals(R.drawable.soundon, shadowOf(player.sound.getDrawable()).getCreatedFromResId());

        player.share.performClick();
        // Sharing goes through a chooser, so the share intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Friday Night Mix"));

        ((SeekBar) player.findViewById(R.id.seekBar)).setProgress(3);
        // Seek bar progress 3 is expected to become music stream volume 3, one to one.
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Destroying the activity must release the player, which ShadowMediaPlayer reports as the
        // END state.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
    }

    @Test
    public void mixThatCannotBeHadSaysSoAndPlaysNothing() {
        Mix mix = new Mix();
        mix.title = "Lost Mix";
        mix.fileurl = "lost.wav";
        ((MyApplication) RuntimeEnvironment.getApplication()).setMix(mix);
        // setDataSource on that address throws the IOException, so setup should show the
        // connection toast and leave nothing to play.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://stream.example/mixes/lost.wav"),
                new IOException("no such mix"));
        SongPlayer player = Robolectric.buildActivity(SongPlayer.class).setup().get();
        assertEquals("Please check your connection", ShadowToast.getTextOfLatestToast());
        player.musicPlayerView.performClick();
        assertFalse(player.mp.isPlaying());
    }
}
