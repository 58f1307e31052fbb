/*
 * Keeps AllStarParty's behaviour and changes only the layout resource that layout() returns.
 */
package com.syvono.starfmplus.About;

import com.syvono.starfmplus.R;

/**
 * About screen with the call and WhatsApp buttons of AllStarParty, on its own layout.
 */
public class SundayTouchDown extends AllStarParty {

    @Override
    int layout() {
        return R.layout.aboutsundaytouchdownlayout;
    }
}
