/*
 * Supplies its own layout resource through layout() and inherits everything else from
 * AllStarParty.
 */
package com.syvono.starfmplus.About;

import com.syvono.starfmplus.R;

/**
 * About screen with the call and WhatsApp buttons of AllStarParty, on its own layout.
 */
public class StarHitList extends AllStarParty {

    @Override
    int layout() {
        return R.layout.aboutstarhitlistlayout;
    }
}
