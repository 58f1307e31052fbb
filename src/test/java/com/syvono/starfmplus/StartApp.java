/*
 * Runs Host.station(), launches MainActivity, waits until the news ListView has an adapter, then
 * prints the show names and times for now, next and later, followed by every news item's title.
 */
package com.syvono.starfmplus;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity with the station stand-in and prints what its
 * home screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.station();
        final MainActivity activity = Host.launch();
        final ListView news = (ListView) activity.findViewById(R.id.listView);
        try {
            // A wait that runs out ends in an AssertionError. Catching it lets the schedule print
            // even when no news arrives, and the loop's adapter null check then prints no news
            // lines.
            Host.waitFor(() -> news.getAdapter() != null);
        } catch (AssertionError e) {
            System.out.println("(no news came back)");
        }
        System.out.println("Now on air: " + text(activity, R.id.currentshow) + ", " + text(activity, R.id.currenttime));
        System.out.println("Up next:    " + text(activity, R.id.upnexttext) + ", " + text(activity, R.id.upnexttime));
        System.out.println("Later:      " + text(activity, R.id.latershow) + ", " + text(activity, R.id.latertime));
        for (int i = 0; news.getAdapter() != null && i < news.getAdapter().getCount(); i++)
            System.out.println("News:       " + ((SingleNews) news.getAdapter().getItem(i)).title);
    }

    /**
     * Each id must name a TextView in the activity's layout, because findViewById gives null for
     * an id it cannot find.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
