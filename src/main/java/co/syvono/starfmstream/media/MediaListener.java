package co.syvono.starfmstream.media;

/**
 * Callback used to know everything goes
 * in the service (buffering, playing, stopped...)
 */
public interface MediaListener {

    /**
     * Called when playback starts; min and max are passed through unchanged.
     */
    void onMediaStarted(int min, int max);

    void onMediaStopped();

    /**
     * Called while the service is buffering, before onMediaStarted.
     */
    void onMediaLoading();
}
