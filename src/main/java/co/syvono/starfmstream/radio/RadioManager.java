/*
 * Wraps a bound RadioPlayerService behind IRadioManager: connect binds it, the connection callback
 * stores the service, and every other call forwards to it only while it is set, doing nothing
 * otherwise. Listeners and the logging flag are kept locally, so calls made before the bind
 * completes take effect once onServiceConnected replays them. The service handle is static, so all
 * instances share it.
 */
package co.syvono.starfmstream.radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds RadioPlayerService and passes the app's calls and listeners on to it.
 */
public class RadioManager implements IRadioManager {

    /**
     * Static, so one instance's connect or disconnect changes what every RadioManager and
     * getService see.
     */
    private static RadioPlayerService mService;

    private final Context mContext;
    /**
     * Listeners gathered before or after binding; all of them are registered with the service
     * again on every connect.
     */
    private final List<RadioListener> mListenerList = new ArrayList<>();
    private boolean isLogging = false;
    private boolean isBound = false;

    private RadioManager(Context context) {
        mContext = context;
    }

    /**
     * Only keeps the context: it may be called before the context is ready to bind.
     */
    public static RadioManager with(Context context) {
        return new RadioManager(context);
    }

    /**
     * The bound service, or null while none is bound.
     */
    public static RadioPlayerService getService() {
        return mService;
    }

    @Override
    public void connect() {
        // Stops a second bind from the same instance; if bindService returns false, isBound stays
        // false and a later connect tries again.
        if (isBound)
            return;
        Intent intent = new Intent(mContext, RadioPlayerService.class);
        isBound = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void disconnect() {
        if (!isBound)
            return;
        // Android does not call onServiceDisconnected for an explicit unbind, so the handle is
        // cleared here and the forwarding methods become no-ops at once.
        isBound = false;
        mService = null;
        mContext.unbindService(mServiceConnection);
    }

    @Override
    public boolean isPlaying() {
        return mService != null && mService.isPlaying();
    }

    @Override
    public void startRadio(String streamURL) {
        if (mService != null)
            mService.play(streamURL);
    }

    @Override
    public void stopRadio() {
        if (mService != null)
            mService.stop();
    }

    @Override
    public void registerListener(RadioListener mRadioListener) {
        mListenerList.add(mRadioListener);
        if (mService != null)
            mService.registerListener(mRadioListener);
    }

    @Override
    public void unregisterListener(RadioListener mRadioListener) {
        mListenerList.remove(mRadioListener);
        if (mService != null)
            mService.unregisterListener(mRadioListener);
    }

    @Override
    public void updateNotification(String source, String artworkUrl, int smallIcon, int largeIcon) {
        if (mService != null)
            mService.updateNotification(source, artworkUrl, smallIcon, largeIcon);
    }

    @Override
    public void updateNotification(String source, String artworkUrl, int smallIcon, Bitmap largeIcon) {
        if (mService != null)
            mService.updateNotification(source, artworkUrl, smallIcon, largeIcon);
    }

    @Override
    public void setLogging(boolean logging) {
        isLogging = logging;
        if (mService != null)
            mService.setLogging(logging);
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = ((RadioPlayerService.LocalBinder) binder).getService();
            mService.setLogging(isLogging);
            // Each stored listener is registered and then told onRadioConnected, which fires again
            // after every rebind.
            for (RadioListener listener : mListenerList) {
                mService.registerListener(listener);
                listener.onRadioConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the handle is cleared; isBound stays true, so forwarding stops but connect
            // returns early until disconnect is called.
            mService = null;
        }
    };
}
