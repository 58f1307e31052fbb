/*
 * Broadcast receiver targeted by the Monday long-press alarm; its onReceive body is empty.
 */
package com.syvono.starfmplus.Schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReciever extends BroadcastReceiver {
    public MyReciever() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
