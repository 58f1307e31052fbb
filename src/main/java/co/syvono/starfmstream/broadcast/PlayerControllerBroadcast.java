/*
 * Receives broadcast intents and stops the radio or media player service when the action equals
 * one of two stop strings and that service exists and is playing; any other action does nothing.
 */
package co.syvono.starfmstream.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.syvono.starfmstream.media.MediaManager;
import co.syvono.starfmstream.radio.RadioManager;

/**
 * Handle remote controls events callback
 */
public class PlayerControllerBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Each flag is read once, before the action is compared; the service is fetched again for
        // the play check and for stop.
        boolean isRadioServiceBinded = RadioManager.getService() != null;
        boolean isMediaServiceBinded = MediaManager.getService() != null;

        String action = intent.getAction();
        if (action.equals("co.syvono.kmpstreaming.ACTION_STOP_RADIOPLAYER"))
        {
            if (isRadioServiceBinded && RadioManager.getService().isPlaying())
                RadioManager.getService().stop();
        }

        else if (action.equals("co.syvono.starfmstream.ACTION_STOP_MEDIAPLAYER"))
        {
            if (isMediaServiceBinded && MediaManager.getService().isPlaying())
                MediaManager.getService().stop();
        }


    }
}
