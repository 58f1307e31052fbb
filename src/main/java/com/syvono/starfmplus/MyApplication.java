/*
 * Application-wide holder for one Mix, replaced by each setMix and null until the first.
 */
package com.syvono.starfmplus;

import android.app.Application;

/**
 * Keeps the mix chosen in the mixes list for SongPlayer.
 */
public class MyApplication extends Application {

    private Mix mix;

    public Mix getMix() {
        return mix;
    }

    public void setMix(Mix mix) {
        this.mix = mix;
    }
}
