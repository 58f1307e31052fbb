/*
 * Tests the home screen of MainActivity under Robolectric: the up-next and later show labels with
 * the progress bar at fixed clock times, the news list filled from the local station server or
 * left empty when the request fails, and the contacts permission flow. Each test prepares its host
 * pieces through Host before launching. Launches that depend on the clock run inside Host.at, so
 * only the activity's creation sees the fixed time, and the assertions run after that clock is
 * closed.
 */
package com.syvono.starfmplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import standin.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Joins the up-next text, the later-show text and the bar's progress and max into one string,
     * so each case compares a single value and a failure shows all three at once.
     */
    private static String schedule(MainActivity activity) {
        SeekBar bar = (SeekBar) activity.findViewById(R.id.currentshowprogress);
        return ((TextView) activity.findViewById(R.id.upnexttext)).getText() + " | "
                + ((TextView) activity.findViewById(R.id.latershow)).getText() + " | "
                + bar.getProgress() + "/" + bar.getMax();
    }

    @Test
    public void scheduleShowsNextShowsAndProgress() throws Exception {
        // Each row pairs a GMT+2 time with the expected "next | later | progress/max" string; the
        // 18:29 and 18:30 rows sit on either side of a show boundary, and the last row checks that
        // a Sunday follows its own timetable.
        String[][] cases = {
                {"2026-12-14 01:30", "The BreakOut | The BreakFast Club | 130/259"},   // Monday
                {"2026-12-14 18:29", "The Hub | Suite 912 | 29/29"},
                {"2026-12-14 18:30", "Suite 912 | Midnight Express | 0/229"},
                {"2026-12-13 18:45", "Weekend Wind Down | Midnight Express | 45/259"}, // Sunday
        };
        for (String[] c : cases) {
            MainActivity activity;
            // Only the launch runs under the fixed clock, so the values asserted are the ones the
            // activity computed while it was being created.
            try (AutoCloseable clock = Host.at(c[0])) {
                activity = Host.launch();
            }
            // The time string is passed as the failure message, which names the case that broke.
            assertEquals(c[0], c[1], schedule(activity));
        }
    }

    @Test
    public void newsRowsComeFromTheStation() throws Exception {
        // Points the HTTP proxy at a server for the default data folder, so the activity's news
        // request reaches it.
        Host.station();
        MainActivity activity = Host.launch();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        // The adapter is set from background work, so the main looper is pumped until it appears,
        // for up to 10 s.
        Host.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Star FM turns ten", ((SingleNews) list.getAdapter().getItem(0)).title);
    }

    @Test
    public void failedNewsAnswerLeavesTheListEmpty() throws Exception {
        // An empty folder leaves the server nothing to serve, so the news request fails.
        File empty = new File("target/empty-station");
        empty.mkdirs();
        Host.station(empty);
        MainActivity activity = Host.launch();
        // An entry under the "failure" log tag is the only sign that the failed request has
        // finished; after it, the adapter must still be null.
        Host.waitFor(() -> !ShadowLog.getLogsForTag("failure").isEmpty());
        assertEquals(null, ((ListView) activity.findViewById(R.id.listView)).getAdapter());
    }

    /**
     * Counts contacts that match a number through the phone lookup URI, which resolves to the
     * ContactsProvider registered under the contacts authorities.
     */
    private static int contacts(MainActivity activity, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Unlike Host.launch, this registers no contacts and grants nothing, so the activity has to
     * ask. The test checks that it asks for READ_CONTACTS then WRITE_CONTACTS, and then feeds the
     * same answer for both.
     */
    private static MainActivity askForContacts(int answer) throws Exception {
        Host.bindRadioService();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_CONTACTS, request.requestedPermissions[1]);
        if (answer == PackageManager.PERMISSION_GRANTED)
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        // An always-true condition makes waitFor idle the main looper exactly once, which runs the
        // work the callback posted.
        Host.waitFor(() -> true);
        return activity;
    }

    @Test
    public void grantedContactsAddTheStationNumbersOnce() throws Exception {
        // The provider must be registered before the request, or the inserted numbers have nowhere
        // to go.
        Host.contacts();
        MainActivity activity = askForContacts(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, contacts(activity, "+263770000001"));
        assertEquals(1, contacts(activity, "+263770000002"));

        // The grant above stays on the application, so this second launch runs the insert path
        // again; each number must still count one.
        Host.bindRadioService();
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, contacts(activity, "+263770000001"));
        assertEquals(1, contacts(activity, "+263770000002"));
    }

    @Test
    public void deniedContactsSayPermissionsNotGranted() throws Exception {
        Host.contacts();
        MainActivity activity = askForContacts(PackageManager.PERMISSION_DENIED);
        // Denial is reported in a Snackbar, whose text view is found by the design library's id.
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.permissions_not_granted), snackbar.getText().toString());
        // After a denial, no number may have been inserted.
        assertEquals(0, contacts(activity, "+263770000001"));
    }
}
