/*
 * Tests the screens reached from the drawer: the day schedule with its rows and reminder alarm,
 * the shows grid, each show's page with its call and WhatsApp buttons, the frequency finder
 * animation, and the social tabs. Screens are opened through drawer items or by replacing the
 * container fragment directly. After each tap the main looper is idled, so the fragment
 * transaction has run before the container is read. Opening a show pushes it onto the back stack,
 * so the tests pop it to return before the next click.
 */
package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvono.starfmplus.About.*;
import com.syvono.starfmplus.Schedule.MondayFragment;
import com.syvono.starfmplus.Schedule.MyReciever;
import com.syvono.starfmplus.Schedule.SundayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Show page classes in the same order as the grid and the allshows string array;
     * showsGridOpensEveryShow relies on index i matching across all three.
     */
    private static final Class<?>[] SHOWS = {AllStarParty.class, BreakFast.class, BreakOut.class, Breeze.class,
            ComfortZone.class, DailySports.class, DancehallFactory.class, DancehallOverdrive.class, GospelGreats.class,
            LooneyBreakfast.class, MidnightExpress.class, PlayBack.class, Recharge.class, SaturdaySport.class,
            Suite.class, SundayTouchDown.class, ThreeTwoSix.class, SunguraWed.class, TheHub.class, TildaLive.class,
            TXO.class, WeekendSpecial.class, WindDown.class, DancehallRemedy.class, StarHitList.class, LoversRock.class};

    private static Fragment open(MainActivity activity, int item) {
        activity.mNavigationView.getMenu().performIdentifierAction(item, 0);
        return shown(activity);
    }

    /**
     * Idles first, because committed fragment transactions only run on the main looper.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
    }

    /**
     * Builds a fresh row view from the adapter, with no view to reuse, and joins its title, time
     * and DJ texts.
     */
    private static String row(ListView list, int position) {
        android.view.View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.showtitle)).getText() + " | "
                + ((TextView) row.findViewById(R.id.showtime)).getText() + " | "
                + ((TextView) row.findViewById(R.id.withdj)).getText();
    }

    @Test
    public void scheduleShowsTodayAndRowsOpenTheirShows() throws Exception {
        // Each day holds a launch time, the expected day fragment, the header text with its
        // leading spaces, the first row, and the show classes in row order.
        Object[][] days = {
                {"2026-12-14 08:00", MondayFragment.class, "  Monday  Dec 14, 2026", "Midnight Express | 00.00 to 03.00 | with the Midnight Crew",
                        new Class<?>[]{MidnightExpress.class, BreakOut.class, BreakFast.class, Breeze.class, TXO.class,
                                ThreeTwoSix.class, DailySports.class, TheHub.class, Suite.class}},
                {"2026-12-20 08:00", SundayFragment.class, "  Sunday  Dec 20, 2026", "All Star Party | 00.00 to 03.00 | with Mbale",
                        new Class<?>[]{AllStarParty.class, TildaLive.class, Recharge.class, WeekendSpecial.class,
                                ComfortZone.class, SundayTouchDown.class, GospelGreats.class, WindDown.class}},
        };
        for (Object[] day : days) {
            MainActivity activity;
            // Opening the schedule also happens inside the clock, because the screen picks its day
            // and header from the time at which it opens.
            try (AutoCloseable clock = Host.at((String) day[0])) {
                activity = Host.launch();
                assertEquals(day[1], open(activity, R.id.nav_item_schedule).getClass());
            }
            assertEquals(day[2], ((TextView) activity.findViewById(R.id.todaytext)).getText().toString());
            ListView list = (ListView) activity.findViewById(R.id.listView);
            assertEquals(day[3], row(list, 0));
            Class<?>[] shows = (Class<?>[]) day[4];
            assertEquals(shows.length, list.getAdapter().getCount());
            for (int i = 0; i < shows.length; i++) {
                // The click passes no view and uses i as both position and id; the list's listener
                // opens the page for that row.
                list.performItemClick(null, i, i);
                assertEquals(shows[i], shown(activity).getClass());
                // Popping returns to the schedule before the next row; without it, later clicks
                // would act on a list that is no longer shown.
                activity.getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Test
    public void mondayLongPressSetsTheReminder() throws Exception {
        MainActivity activity;
        try (AutoCloseable clock = Host.at("2026-12-14 08:00")) {
            activity = Host.launch();
            open(activity, R.id.nav_item_schedule);
        }
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // The long-click listener is called directly for row 0, which on Monday is the first show.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm is the one the long press set.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // RTC uses wall-clock time and does not wake the device.
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(1797228000000L, alarm.getTriggerAtMs()); // 2026-12-14 08:00 GMT+2
        // The alarm's PendingIntent must target MyReciever.
        assertEquals(MyReciever.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void showsGridOpensEveryShow() throws Exception {
        MainActivity activity = Host.launch();
        open(activity, R.id.nav_item_shows);
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        // 26 tiles, matching the length of SHOWS.
        assertEquals(26, grid.getAdapter().getCount());
        String[] names = activity.getResources().getStringArray(R.array.allshows);
        for (int i = 0; i < SHOWS.length; i++) {
            // The click goes to the tile itself, so the tile must carry its own click listener
            // rather than rely on the grid's item click.
            android.view.View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.showtitle)).getText().toString());
            tile.performClick();
            assertEquals(SHOWS[i], shown(activity).getClass());
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void aboutPagesDialAndOpenWhatsApp() throws Exception {
        MainActivity activity = Host.launch();
        // Two passes over every show page: first with no WhatsApp package installed, then after
        // installing one.
        for (int installed = 0; installed < 2; installed++) {
            if (installed == 1) {
                PackageInfo whatsapp = new PackageInfo();
                whatsapp.packageName = "com.whatsapp";
                shadowOf(activity.getPackageManager()).installPackage(whatsapp);
            }
            for (Class<?> show : SHOWS) {
                // Pages are put straight into the container, bypassing the grid; newInstance needs
                // a public no-argument constructor.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.containerView, (Fragment) show.newInstance()).commit();
                shown(activity);
                activity.findViewById(R.id.call).performClick();
                // getNextStartedActivity consumes the intent, so the next call sees only the one
                // the WhatsApp button started.
                Intent dial = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                // The show's class name is the failure message, naming the page whose number is
                // wrong.
                assertTrue(show.getName(), dial.getData().toString().startsWith("tel:+"));

                activity.findViewById(R.id.whatsapp).performClick();
                Intent chat = shadowOf(activity).getNextStartedActivity();
                if (installed == 1) {
                    assertEquals("com.whatsapp", chat.getPackage());
                    assertEquals("smsto", chat.getData().getScheme());
                } else {
                    // Without the package nothing is started, so the shadow returns null and the
                    // app shows a toast instead.
                    assertEquals(null, chat);
                    assertEquals("Oh No. You do not have whatsapp in your device", ShadowToast.getTextOfLatestToast());
                }
            }
        }
    }

    @Test
    public void frequencyFinderCountsUpToTheTown() throws Exception {
        MainActivity activity = Host.launch();
        open(activity, R.id.nav_item_freq);
        // Each town gives the button id name, the expected city label and the counter text after
        // one second.
        String[][] towns = {{"harare", "Harare", "89,70"}, {"vicfalls", "Vic Falls", "1,02,90"}};
        for (String[] town : towns) {
            // The button id is looked up by name at runtime from the resource name in the table.
            int id = activity.getResources().getIdentifier(town[0], "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            assertEquals(town[1], ((TextView) activity.findViewById(R.id.cityname)).getText().toString());
            // Runs one second of looper time for the counter animation; the asserted text is what
            // the view shows at that point.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(town[2], ((TextView) activity.findViewById(R.id.countdownanimation)).getText().toString());
        }
    }

    @Test
    public void socialTabsHoldUpdatesAndSent() throws Exception {
        MainActivity activity = Host.launch();
        Fragment social = open(activity, R.id.nav_item_social);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Updates", tabs.getTabAt(0).getText());
        assertEquals("Sent", tabs.getTabAt(1).getText());
        // Right after opening, the first child fragment is the Updates page.
        assertTrue(social.getChildFragmentManager().getFragments().get(0) instanceof UpdatesFragment);
        // Selecting the second page makes the pager create its fragment; idling lets it be added
        // before the check.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(social.getChildFragmentManager().getFragments().get(1) instanceof SentFragment);
    }
}
