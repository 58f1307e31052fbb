/*
 * setRetainInstance keeps this same fragment instance through activity recreation, such as
 * rotation.
 */
package com.syvono.starfmplus;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Headless fragment kept across configuration changes.
 */
public class RetainFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
