/*
 * Static holder with a getter and no setter, so every caller reads the same single MediaPlayer
 * field.
 */
package co.syvono.starfmstream.media;

import android.media.MediaPlayer;

/**
 * Holds the media player that PlayerControllerBroadcast stops. Nothing in this app binds a media
 * service, so the handle stays null and the receiver's media branch does nothing.
 */
public class MediaManager {

    private static MediaPlayer mService;

    public static MediaPlayer getService() {
        return mService;
    }
}
