/*
 * Tests MainActivity's current-show label and its navigation drawer. The label joins the current
 * show name with its time range. Tests fix the clock with Host.at, then either let the activity's
 * periodic refresh run or call letschek directly. The drawer test taps each menu item and checks
 * which fragment ends up in the container view.
 */
package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.syvono.starfmplus.Schedule.MondayFragment;
import com.syvono.starfmplus.Schedule.SundayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String label(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.currentshow)).getText() + " | "
                + ((TextView) activity.findViewById(R.id.currenttime)).getText();
    }

    /**
     * performIdentifierAction runs the menu item as a drawer tap would; fragment transactions are
     * committed through the main looper, so it is idled before the container is read.
     */
    private static Fragment open(MainActivity activity, int item) {
        activity.mNavigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    @Test
    public void startsWithHomeScreenAndCurrentShowRefreshedEveryFiveSeconds() throws Exception {
        ActivityController<MainActivity> controller;
        // Only creation runs at 18:29, which sets the first label before any refresh.
        try (AutoCloseable clock = Host.at("2026-12-14 18:29")) {
            controller = Host.start();
        }
        MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof PrimaryFragment);
        assertEquals("The Sports Zone | 18.00 to 18.30", label(activity));
        try (AutoCloseable clock = Host.at("2026-12-14 18:30")) {
            // The looper's clock and the mocked wall clock are separate: advancing the looper 5 s
            // fires the pending refresh, which then reads 18:30 and crosses into the next show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals("The Hub | 18.30 to 21.00", label(activity));

        // Once the activity is gone, its labels are no longer refreshed.
        controller.destroy();
        // 21:00 would change the label if a refresh still ran, so an unchanged label shows that
        // none did.
        try (AutoCloseable clock = Host.at("2026-12-14 21:00")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertEquals("The Hub | 18.30 to 21.00", label(activity));
    }

    @Test
    public void currentShowFollowsTheTimetable() throws Exception {
        // One activity serves every case; letschek recomputes the label at once, so no looper time
        // has to pass.
        MainActivity activity = Host.launch();
        // The Sunday 18:29 and 18:45 rows both fall inside the 18.00 to 21.00 slot, which checks
        // that a mid-show time still picks that show.
        String[][] cases = {
                {"2026-12-16 13:00", "The TXO | 12.00 to 15.00"},            // Wednesday
                {"2026-12-17 16:00", "Three Two Six Express | 15.00 to 18.00"}, // Thursday
                {"2026-12-13 02:00", "All Star Party | 00.00 to 03.00"},     // Sunday
                {"2026-12-13 18:29", "Gospel Greats | 18.00 to 21.00"},
                {"2026-12-13 18:45", "Gospel Greats | 18.00 to 21.00"},
                {"2026-12-13 22:00", "Weekend Wind Down | 21.00 to 00.00"},
                {"2026-12-12 19:00", "Dance Factory | 18.00 to 21.00"},      // Saturday
        };
        for (String[] c : cases) {
            try (AutoCloseable clock = Host.at(c[0])) {
                // letschek is called inside the clock so it reads the fixed time; the label is
                // checked after the clock is closed.
                activity.letschek();
            }
            assertEquals(c[0], c[1], label(activity));
        }
    }

    @Test
    public void drawerOpensEveryScreen() throws Exception {
        // The server is started because some screens fetch from the station when they open.
        Host.station();
        MainActivity activity;
        try (AutoCloseable clock = Host.at("2026-12-14 10:00")) {
            activity = Host.launch();
        }
        // Pairs drawer item ids with the expected fragment classes; the radio item comes last and
        // returns to the home screen.
        Object[][] screens = {
                {R.id.nav_item_listen, MixesListFragment.class}, {R.id.nav_item_stars, DjsListFragment.class},
                {R.id.nav_item_events, EventListFragment.class}, {R.id.nav_item_news, NewsListFragment.class},
                {R.id.nav_item_social, TabSocialFragment.class}, {R.id.nav_item_gallery, PhotoListFragment.class},
                {R.id.nav_item_freq, FreqFinder.class}, {R.id.nav_item_schedule, MondayFragment.class},
                {R.id.nav_item_shows, ShowsFragment.class}, {R.id.nav_item_contact, ContactUs.class},
                {R.id.nav_item_radio, PrimaryFragment.class},
        };
        // All items are opened in turn on the same activity, so each is checked after the screen
        // before it.
        for (Object[] screen : screens)
            assertEquals(screen[1], open(activity, (Integer) screen[0]).getClass());

        // A second launch at a Sunday time checks that the schedule item opens the fragment for
        // the current weekday.
        try (AutoCloseable clock = Host.at("2026-12-13 10:00")) {
            activity = Host.launch();
        }
        assertEquals(SundayFragment.class, open(activity, R.id.nav_item_schedule).getClass());
    }
}
