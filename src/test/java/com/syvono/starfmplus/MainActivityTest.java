package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithHomeScreenAndCurrentShow() throws Exception {
        MainActivity activity = Host.launch();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof PrimaryFragment);
        assertFalse(((TextView) activity.findViewById(R.id.currentshow)).getText().toString().isEmpty());
    }
}
