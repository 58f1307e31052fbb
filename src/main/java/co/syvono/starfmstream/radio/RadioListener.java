/*
 * Callbacks for radio connection, start, stop, loading, errors and two-string metadata.
 */
package co.syvono.starfmstream.radio;

public interface RadioListener {

    void onRadioConnected();
    void onRadioStarted();
    void onRadioStopped();
    void onMetaDataReceived(String s, String s2);
    void onError();
    void onRadioLoading();
}
