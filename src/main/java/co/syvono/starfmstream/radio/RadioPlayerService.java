/*
 * Plays a radio stream in a bound service. play reports loading and resolves the playlist URL
 * through StreamLinkDecoder, then playStream prepares a MediaPlayer asynchronously and, once it is
 * prepared, starts it, posts the notification and tells listeners. Player errors release the
 * player; every failure reports onError to listeners. stop releases the player, removes the
 * notification and reports onRadioStopped only if something was playing. Notification text and
 * icons are kept in fields so an update can redraw the notification while playback continues.
 */
package co.syvono.starfmstream.radio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import co.syvono.starfmstream.broadcast.PlayerControllerBroadcast;

/**
 * Bound service that plays the radio stream and shows a notification with a stop action while it
 * plays.
 */
public class RadioPlayerService extends Service {

    /**
     * Action on the notification's stop intent; the intent also names PlayerControllerBroadcast as
     * its class, so it goes straight to that receiver.
     */
    private static final String ACTION_STOP_RADIOPLAYER = "co.syvono.kmpstreaming.ACTION_STOP_RADIOPLAYER";
    private static final String CHANNEL_ID = "radio";
    private static final int NOTIFICATION_ID = 1;
    private static final String TAG = "RadioPlayerService";

    private final IBinder mBinder = new LocalBinder();
    /**
     * Duplicates are rejected on register; every notification loop iterates a copy, so a listener
     * may unregister itself inside its callback.
     */
    private final List<RadioListener> mListenerList = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    /**
     * Set only in onPrepared and cleared by stopPlayer, so it stays false while a stream is
     * loading or preparing.
     */
    private boolean isPlaying = false;
    private boolean isLogging = false;

    /**
     * Kept so showNotification can rebuild the same notification; mLargeIcon starts null, so no
     * large icon shows until an update sets one.
     */
    private String mSource = "Live radio";
    private int mSmallIcon = android.R.drawable.ic_media_play;
    private Bitmap mLargeIcon;

    public class LocalBinder extends Binder {
        public RadioPlayerService getService() {
            return RadioPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Releases the player and removes the notification, so playback does not outlive the
        // service.
        stop();
        super.onDestroy();
    }

    public void registerListener(RadioListener listener) {
        if (!mListenerList.contains(listener))
            mListenerList.add(listener);
    }

    public void unregisterListener(RadioListener listener) {
        mListenerList.remove(listener);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setLogging(boolean logging) {
        isLogging = logging;
    }

    /**
     * Decodes the playlist at playlistUrl and plays its first link.
     */
    public void play(String playlistUrl) {
        log("Loading " + playlistUrl);
        for (RadioListener listener : new ArrayList<>(mListenerList))
            listener.onRadioLoading();
        // playStream runs only when the decoder delivers its result through onPostExecute.
        new StreamLinkDecoder(playlistUrl) {
            @Override
            protected void onPostExecute(String streamLink) {
                playStream(streamLink);
            }
        }.execute();
    }

    private void playStream(String streamLink) {
        // An empty link means the playlist gave nothing: listeners get onError and any existing
        // player is left as it is.
        if (streamLink.isEmpty()) {
            log("No stream link in the playlist");
            notifyError();
            return;
        }
        // Created lazily and reused across plays until stopPlayer releases and nulls it.
        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();
        // reset brings a reused player back to the idle state that setDataSource requires.
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Preparation is asynchronous, so starting, the notification and onRadioStarted all wait
        // for this callback.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                isPlaying = true;
                log("Playing");
                showNotification();
                for (RadioListener listener : new ArrayList<>(mListenerList))
                    listener.onRadioStarted();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                log("MediaPlayer error " + what + "/" + extra);
                // The failed player is released and nulled, so the next play builds a new one;
                // listeners get onError, not onRadioStopped.
                stopPlayer();
                notifyError();
                // Returning true marks the error handled, so MediaPlayer does not go on to call an
                // OnCompletionListener.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(streamLink);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            log("Cannot play " + streamLink + ": " + e);
            notifyError();
        }
    }

    public void stop() {
        // Captured first because stopPlayer clears isPlaying; stopping while idle or still
        // preparing sends no onRadioStopped.
        boolean wasPlaying = isPlaying;
        stopPlayer();
        if (wasPlaying) {
            log("Stopped");
            for (RadioListener listener : new ArrayList<>(mListenerList))
                listener.onRadioStopped();
        }
    }

    /**
     * Shared by stop and the error path: clears the flag, releases the player and cancels the
     * notification even if none was shown.
     */
    private void stopPlayer() {
        isPlaying = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    private void notifyError() {
        for (RadioListener listener : new ArrayList<>(mListenerList))
            listener.onError();
    }

    public void updateNotification(String source, String artworkUrl, int smallIcon, int largeIcon) {
        // Decodes the resource to a Bitmap and delegates, so both overloads end in the same
        // fields.
        updateNotification(source, artworkUrl, smallIcon, BitmapFactory.decodeResource(getResources(), largeIcon));
    }

    /**
     * Sets the text and icons of the notification; the artwork URL is not fetched.
     */
    public void updateNotification(String source, String artworkUrl, int smallIcon, Bitmap largeIcon) {
        mSource = source;
        mSmallIcon = smallIcon;
        mLargeIcon = largeIcon;
        // While idle the values are only stored; the next onPrepared shows them.
        if (isPlaying)
            showNotification();
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating one with an existing id does not
        // duplicate it, so this can run on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Radio", NotificationManager.IMPORTANCE_LOW));
        Intent stopIntent = new Intent(ACTION_STOP_RADIOPLAYER).setClass(this, PlayerControllerBroadcast.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shows;
        // FLAG_IMMUTABLE states the mutability that Android 12 and later require.
        PendingIntent stopPending = PendingIntent.getBroadcast(this, 0, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the notification cannot be swiped away while the stream plays; its Stop
        // action ends playback from the shade.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(mSmallIcon)
                .setLargeIcon(mLargeIcon)
                .setContentTitle(mSource)
                .setContentText("Playing")
                .setOngoing(true)
                .addAction(android.R.drawable.ic_media_pause, "Stop", stopPending);
        // The fixed id makes each show replace the previous notification and lets stopPlayer
        // cancel it.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void log(String message) {
        if (isLogging)
            Log.d(TAG, message);
    }
}
