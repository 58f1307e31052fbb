/*
 * Contract for a radio player manager: connect and disconnect, start and stop a stream by URL,
 * play state, listener registration, notification updates and a logging switch.
 */
package co.syvono.starfmstream.radio;

import android.graphics.Bitmap;

/**
 * Public interface for audio player.
 */

public interface IRadioManager {
    void connect();
    void disconnect();
    boolean isPlaying();
    void startRadio(String streamURL);
    void stopRadio();
    void registerListener(RadioListener mRadioListener);
    void unregisterListener(RadioListener mRadioListener);
    void updateNotification(String source, String artworkUrl, int smallIcon, int largeIcon);
    void updateNotification(String source, String artworkUrl, int smallIcon, Bitmap largeIcon);
    void setLogging(boolean logging);
}
