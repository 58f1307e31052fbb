/*
 * Builds the main screen. It inflates the layout, fetches a news list through a Retrofit service
 * into a ListView, and keeps a now/next/later schedule panel up to date. A Runnable refreshes the
 * panel: it calls letschek once synchronously inside onCreateView, then re-posts itself on a
 * Handler every five seconds until onDestroyView removes it. letschek reads the clock at a fixed
 * +02:00 offset, picks a branch by weekday and hour, and writes titles, time ranges, images and a
 * seek bar position into views bound earlier in onCreateView. onCreateView then checks the
 * contacts permissions, and once READ_CONTACTS and WRITE_CONTACTS are granted it adds two fixed
 * phone contacts, skipping any number a lookup already finds.
 */
package com.syvono.starfmplus;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.OkHttpClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class PrimaryFragment extends Fragment {

    /**
     * Receives the news adapter in the getNews success callback, which only happens after
     * onCreateView has already returned the view.
     */
    ListView lst;
    /**
     * Shows the image of the block the clock is currently in; each schedule branch in letschek
     * overwrites it on every tick.
     */
    ImageView presenterimage;
    /**
     * Image for the block right after the current one, paired with nextshow and nexttime.
     */
    ImageView nextimage;
    /**
     * Image for the block two steps ahead, paired with latershow and latertime.
     */
    ImageView laterimage;
    /**
     * Filled once per view creation by Glide from a remote image; nothing else in this class
     * touches it.
     */
    ImageView adview;
    /**
     * Two-digit, zero-padded hour such as "07", rewritten on every tick; the branches test it with
     * contains, which for a two-character string only matches that exact hour.
     */
    String hr;
    /**
     * Minute of the hour, 0 to 59; the weekday branches use it only to split hour 18 at half past.
     */
    int min;
    TextView nextshow;
    TextView latershow;
    TextView nexttime;
    TextView latertime;
    /**
     * Progress through the current block; each branch sets both max and progress, so the scale
     * changes from block to block.
     */
    SeekBar seekBar;
    /**
     * Log tag for the permission and contact messages below.
     */
    public static final String TAG = "MainActivity";
    /**
     * Holds the last non-null list returned by getNews, even when that list is empty.
     */
    private List<SingleNews> mNews;
    /**
     * Root of the inflated layout, kept as the anchor view for every Snackbar this fragment shows;
     * it is assigned before showContacts can need it.
     */
    private View mLayout;
    /**
     * Request code matched by the first branch of onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * Request code used by requestContactsPermissions; a result with this code leads to
     * createthecontacts when the grants pass verification.
     */
    private static final int REQUEST_CONTACTS = 1;
    /**
     * Both contact permissions are requested together, so a single result callback carries a grant
     * entry for each.
     */
    private static String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS};
    /**
     * Request code passed by createcall when it asks for the contact permissions itself.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    /**
     * Created in onCreateView with the no-argument constructor, so it is bound to that thread's
     * Looper and posted ticks run on the UI thread where views may be changed.
     */
    private Handler mHandler;
    /**
     * Delay in milliseconds between schedule refreshes, so the panel lags the clock by at most
     * about five seconds.
     */
    private int mInterval = 5000;
    private boolean mLogShown;

    /**
     * Self-rescheduling refresh loop: each run updates the panel and then queues the next run on
     * mHandler, which gives a steady five-second cycle until the callback is removed.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                // Does the actual view update; if it throws, the finally still re-posts so the
                // loop keeps going.
                letschek();
            } finally {
                // 100% guarantee that this always happens, even if
                // your update method throws an exception
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    /**
     * Inflates the layout, builds the news service, binds the schedule views, starts the refresh
     * loop, starts the news request and finally checks contacts permissions. The order matters:
     * views and the Handler must exist before startRepeatingTask, because its first run happens
     * right away on this call.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.primary_layout,container,false);
        // Stored so Snackbars shown later from permission callbacks have a view to attach to.
        mLayout = v;


        // A new HTTP client is built every time the view is created; it is wrapped below as the
        // transport for the Retrofit 1 RestAdapter.
        OkHttpClient mHttpClient = new OkHttpClient();
        // The base URL comes from a string resource, so changing the server needs no code change
        // here.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(getResources().getString(R.string.endpoint_api))

                .setClient(new OkClient(mHttpClient))
                .build();

        // Retrofit turns the StarFMService interface into a working implementation whose calls go
        // through the adapter above.
        StarFMService service = restAdapter.create(StarFMService.class);

        presenterimage= (ImageView) v.findViewById(R.id.presenterimage);

        // The list stays empty until the asynchronous news request succeeds.
        lst = (ListView) v.findViewById(R.id.listView);
        lst.setFocusable(false);
        nextimage= (ImageView) v.findViewById(R.id.upnextimage);
        laterimage= (ImageView) v.findViewById(R.id.laterimage);
        nextshow= (TextView) v.findViewById(R.id.upnexttext);
        nexttime= (TextView) v.findViewById(R.id.upnexttime);
        latershow= (TextView) v.findViewById(R.id.latershow);
        latertime= (TextView) v.findViewById(R.id.latertime);
        // Bound here because every branch of letschek writes to it on the first tick below.
        seekBar = (SeekBar)v.findViewById(R.id.currentshowprogress);
        // Must be created before startRepeatingTask; the runnable's finally block posts through it
        // on the very first run.
        mHandler = new Handler();
        // Runs letschek synchronously now, so the panel is filled before the view is returned, and
        // schedules the following runs.
        startRepeatingTask();

        adview = (ImageView) v.findViewById(R.id.adview);
        // Glide.with on the activity ties the image load to that activity's lifecycle, so the
        // request is dropped when the activity goes away.
        Glide.with(getActivity()).load("https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRSEoi7cZX7CxDFqUszokw0tYPtNPQZVN_PbHVR7V8BhwIYx9zW").into(adview);



        // Asynchronous request; onCreateView carries on and returns while it is still in flight,
        // and one of the two methods below is called later with the outcome.
        service.getNews(new Callback<News>() {
            @Override
            public void success(News news, Response response) {

                try{

                    // Both the response object and its list can be absent; either case only logs
                    // and leaves the list view unchanged.
                    if (news != null && news.news!=null ) {
                        mNews = news.news;
                        // An empty list is still stored in mNews but no adapter is set, so the
                        // list view keeps whatever it showed before.
                        if(news.news.size()>0){
                            lst.setAdapter(new NewsListAdapter(getActivity(), news.news));
                        }

                    } else {

                        Log.d("success", "null");
                    }

                }catch (NullPointerException e){
                    // A NullPointerException raised while building the adapter is logged here
                    // instead of propagating out of the callback.
                    Log.d("There was an error","yes");
                }


            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failures only get logged; the list stays as it was and no
                // retry is scheduled.
                Log.d("failure", error.toString());
            }
        });

        // Runs on every view creation; because createthecontacts checks each number first,
        // repeated runs do not create duplicate contacts.
        showContacts();
        return v;
    }

    void startRepeatingTask() {
        // Calls run directly instead of posting, so the first update happens on the caller's
        // thread immediately and only later ticks go through the Handler.
        mStatusChecker.run();
    }

    void stopRepeatingTask()
    {
        // Removes the pending tick from the queue; since ticks and this call both run on the main
        // thread, no tick is halfway through when it is removed.
        mHandler.removeCallbacks(mStatusChecker);
    }

    /**
     * Recomputes the whole schedule panel from the current time. The weekday comes from a Calendar
     * and the hour and minute from an HH:mm string, both in a fixed GMT+02:00 zone with no
     * daylight-saving shift. The day selects one of seven blocks and the hour selects one branch
     * inside it. The branch then sets titles, ranges and images, plus a seek bar max and progress
     * derived from temp, the time as an HHMM integer minus the block's start.
     */
    private void letschek() {

        String starter;

        DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        Date currentDate = new Date();

        DateFormat twelvehr = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
        twelvehr.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        Date current = new Date();
        String dateString = twelvehr.format(current);
        char[] chars = new char[4];
        dateString.getChars(0, 4, chars, 0);
        starter = String.valueOf(chars[0]) + String.valueOf(chars[2]) + String.valueOf(chars[3]);


        // HH gives a zero-padded 24-hour value, so the hour part is always two characters and
        // minutes run 00 to 59.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // The fixed offset makes the panel follow GMT+02:00 whatever the device's own zone is.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        String anotherdate = timeFormat.format(new Date());
        try {
            Date mydate = timeFormat.parse(anotherdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Splits "HH:mm" into the hour string and minute string; for "04:15" that is "04" and
        // "15".
        String[] timer = anotherdate.split(":");
        // current time as HHMM; the show progress is this value minus the show's start
        int temp = Integer.parseInt(anotherdate.replace(":", ""));
        // The hour is kept as text because the branches below compare it with string literals.
        hr = timer[0];
        // parseInt drops the leading zero, so "05" becomes 5; the weekday hour-18 tests compare
        // this against 30.
        min = Integer.parseInt(timer[1]);

        // Setting the zone after getInstance makes the next get recompute its fields, so the
        // weekday is read in GMT+02:00 and matches the hour computed above.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Each day block holds independent if statements rather than else-if. Each hour belongs to
        // exactly one branch and hr is exactly two digits, so exactly one branch runs per tick,
        // and together the branches cover all 24 hours. Each branch rewrites all six next/later
        // views, the presenter image and both seek bar values, so nothing from an earlier tick is
        // left behind.
        if (Calendar.MONDAY == dayOfWeek) {
            // The 00:00 block starts at midnight, so temp is used with no offset: at 01:45 temp is
            // 145, giving progress 145 of 259.
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                nextshow.setText("The BreakOut");
                nexttime.setText("03.00 to 06.00");
                nextimage.setImageResource(R.drawable.olla);

                latershow.setText("The BreakFast Club");
                latertime.setText("06.00 to 09.00");

                laterimage.setImageResource(R.drawable.nikki);
                presenterimage.setImageResource(R.drawable.midnight);
                // 259 is the HHMM distance from a three-hour block's start to its last minute,
                // here 02:59 giving 259, so the bar reaches its end just before the next block
                // takes over.
                seekBar.setMax(259);
                seekBar.setProgress(temp);


            }
            // Progress is temp minus the block start 300: at 04:15 that is 415 - 300 = 115, and at
            // 05:59 it is 259, the max.
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                nextshow.setText("The BreakFast Club");
                nexttime.setText("06.00 to 09.00");
                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("The Breeze");
                latertime.setText("09.00 to 12.00");


                laterimage.setImageResource(R.drawable.breeze);
                presenterimage.setImageResource(R.drawable.olla);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 300);

            }
            // At 08:20, 820 - 600 gives 220 of 259.
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
                nextshow.setText("The Breeze");
                nexttime.setText("09.00 to 12.00");
                nextimage.setImageResource(R.drawable.breeze);

                latershow.setText("The TXO");
                latertime.setText("12.00 to 15.00");

                laterimage.setImageResource(R.drawable.moxno);
                presenterimage.setImageResource(R.drawable.nikki);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 600);

            }
            // At 10:05, 1005 - 900 gives 105; the log line below prints the same value that is set
            // as progress.
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                nextshow.setText("The TXO with DJ Mox");
                nexttime.setText("12.00 to 15.00");
                nextimage.setImageResource(R.drawable.moxno);

                latershow.setText("326 Express");
                latertime.setText("15.00 to 18.00");

                laterimage.setImageResource(R.drawable.threetwosixno);
                presenterimage.setImageResource(R.drawable.breeze);
                seekBar.setMax(259);
                Log.d("Progress",String.valueOf(temp - 900));

                seekBar.setProgress( temp - 900);

            }
            // At 14:59, 1459 - 1200 gives 259, the top of the bar.
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                nextshow.setText("326 Express");
                nexttime.setText("15.00 to 18.00");
                nextimage.setImageResource(R.drawable.threetwosixno);

                latershow.setText("The Daily Sports Zone");
                latertime.setText("18.00 to 18.30");

                laterimage.setImageResource(R.drawable.steve);
                presenterimage.setImageResource(R.drawable.moxno);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 1200);

            }
            // The 15:00 block's next show runs only half an hour, which is why the evening splits
            // at 18:30 below.
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                nextshow.setText("The Daily Sports Zone");
                nexttime.setText("18.00 to 18.30");
                nextimage.setImageResource(R.drawable.steve);

                latershow.setText("The Hub");
                latertime.setText("18.30 to 21.00");

                laterimage.setImageResource(R.drawable.nikki);
                presenterimage.setImageResource(R.drawable.threetwosixno);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 1500);
            }
            // Hour 18 is split by minute on weekdays: before half past, the max is 29 because
            // 18:29 gives 1829 - 1800 = 29; at 18:10 progress is 10.
            if ((hr.contains("18") && min < 30)) {
                nextshow.setText("The Hub");
                nexttime.setText("18.30 to 21.00");
                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("Suite 912");
                latertime.setText("21.00 to 00.00");


                laterimage.setImageResource(R.drawable.otis);
                presenterimage.setImageResource(R.drawable.steve);
                seekBar.setMax(29);
                seekBar.setProgress(temp - 1800);


            }
            // From 18:30 to 20:59 the offset is 1830 and the max is 229, since 2059 - 1830 = 229.
            // Because temp counts HHMM rather than minutes, the value jumps at each hour: 18:59
            // gives 29 and 19:00 gives 70.
            if (((hr.contains("18") && min >= 30)) || ((hr.contains("19")) || hr.contains("20"))) {
                nextshow.setText("Suite 912");
                nexttime.setText("21.00 to 00.00");
                nextimage.setImageResource(R.drawable.otis);

                latershow.setText("Midnight Express");
                latertime.setText("00.00 to 03.00");


                laterimage.setImageResource(R.drawable.midnight);
                presenterimage.setImageResource(R.drawable.nikki);

                seekBar.setMax(229);
                seekBar.setProgress(temp - 1830);

            }
            // At 23:59, 2359 - 2100 gives 259; after midnight the next tick moves into the next
            // day's block, read again from the Calendar.
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                nextshow.setText("Midnight Express");
                nexttime.setText("00.00 to 03.00");
                nextimage.setImageResource(R.drawable.midnight);

                latershow.setText("The BreakOut");
                latertime.setText("03.00 to 06.00");

                laterimage.setImageResource(R.drawable.olla);
                presenterimage.setImageResource(R.drawable.otis);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 2100);



            }
        }

        // Same hour grid and the same max and offset values as Monday; only titles and images
        // change. Any change to the block boundaries has to be repeated in all five weekday
        // blocks.
        if (Calendar.TUESDAY == dayOfWeek) {
        if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
            nextshow.setText("The BreakOut");
            nexttime.setText("03.00 to 06.00");
            nextimage.setImageResource(R.drawable.olla);

            latershow.setText("The BreakFast Club");
            latertime.setText("06.00 to 09.00");

            laterimage.setImageResource(R.drawable.et);
            presenterimage.setImageResource(R.drawable.midnight);
            seekBar.setMax(259);
            // Same midnight case as every other day: temp itself is the progress, so 00:30 gives
            // 30.
            seekBar.setProgress(temp);

        }
        if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
            nextshow.setText("The BreakFast Club");
            nexttime.setText("06.00 to 09.00");

            nextimage.setImageResource(R.drawable.et);

            latershow.setText("The Breeze");
            latertime.setText("09.00 to 12.00");


            laterimage.setImageResource(R.drawable.breeze);
            presenterimage.setImageResource(R.drawable.olla);

            seekBar.setMax(259);
            seekBar.setProgress(temp - 300);
        }
        if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
            nextshow.setText("The Breeze");
            nextimage.setImageResource(R.drawable.breeze);
            nexttime.setText("09.00 to 12.00");

            latershow.setText("The TXO");
            latertime.setText("12.00 to 15.00");

            laterimage.setImageResource(R.drawable.moxno);
            presenterimage.setImageResource(R.drawable.et);

            seekBar.setMax(259);
            seekBar.setProgress(temp - 600);

        }
        if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
            nextshow.setText("The TXO");
            nexttime.setText("12.00 to 15.00");

            nextimage.setImageResource(R.drawable.moxno);

            latershow.setText("326 Express");
            latertime.setText("15.00 to 18.00");

            laterimage.setImageResource(R.drawable.threetwosixno);

            presenterimage.setImageResource(R.drawable.breeze);
            seekBar.setMax(259);
            seekBar.setProgress(temp - 900);

        }
        if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
            nextshow.setText("326 Express");
            nexttime.setText("15.00 to 18.00");
            nextimage.setImageResource(R.drawable.threetwosixno);

            latershow.setText("Daily Sports Zone");
            latertime.setText("18.00 to 18.30");


            laterimage.setImageResource(R.drawable.howard);
            presenterimage.setImageResource(R.drawable.moxno);

            seekBar.setMax(259);
            seekBar.setProgress(temp - 1200);

        }
        if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {

            nextshow.setText("The Daily Sports Zone");
            nexttime.setText("18.00 to 18.30");
            nextimage.setImageResource(R.drawable.howard);

            latershow.setText("The Hub");
            latertime.setText("18.30 to 21.00");

            laterimage.setImageResource(R.drawable.nikki);
            presenterimage.setImageResource(R.drawable.threetwosixno);

            seekBar.setMax(259);
            seekBar.setProgress(temp - 1500);
        }
        // Tuesday keeps the weekday half-past split: 18:25 gives 1825 - 1800 = 25 of 29.
        if ((hr.contains("18") && min < 30)) {
            nextshow.setText("The Hub");
            nexttime.setText("18.30 to 21.00");
            nextimage.setImageResource(R.drawable.nikki);

            latershow.setText("Tilda Live");
            latertime.setText("21.00 to 00.00");

            laterimage.setImageResource(R.drawable.tilda);
            presenterimage.setImageResource(R.drawable.howard);
            seekBar.setMax(29);
            seekBar.setProgress(temp - 1800);


        }
        // The 18:30 test and the 19/20 hour tests are OR-ed, so the minute only matters while the
        // hour is 18.
        if (((hr.contains("18") && min >= 30)) || (((hr.contains("19")) || hr.contains("20")))) {
            nextshow.setText("Tilda Live");
            nexttime.setText("21.00 to 00.00");
            nextimage.setImageResource(R.drawable.tilda);

            latershow.setText("Midnight Express");
            latertime.setText("00.00 to 03.00");

            laterimage.setImageResource(R.drawable.midnight);

            presenterimage.setImageResource(R.drawable.nikki);
            seekBar.setMax(229);
            seekBar.setProgress(temp - 1830);
        }
        if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
            nextshow.setText("Midnight Express");

            nexttime.setText("00.00 to 03.00");


            nextimage.setImageResource(R.drawable.midnight);
            latershow.setText("The BreakOut");
            latertime.setText("03.00 to 06.00");

            laterimage.setImageResource(R.drawable.olla);
            presenterimage.setImageResource(R.drawable.tilda);
            seekBar.setMax(259);
            seekBar.setProgress(temp - 2100);

        }
    }
        // Images follow a rolling pattern in these blocks: a show's drawable is laterimage two
        // branches before its slot, nextimage one branch before and presenterimage in its own
        // branch. Editing one show can therefore mean editing up to three branches, sometimes in
        // the neighbouring day's block.
        if (Calendar.WEDNESDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                nextshow.setText("The BreakOut");
                nexttime.setText("03.00 to 06.00");
                nextimage.setImageResource(R.drawable.olla);

                latershow.setText("The BreakFast Club");
                latertime.setText("06.00 to 09.00");

                laterimage.setImageResource(R.drawable.ettwo);
                presenterimage.setImageResource(R.drawable.midnight);
                seekBar.setMax(259);
                // As on the other days, the first branch needs no subtraction because its block
                // starts at 0000.
                seekBar.setProgress(temp);

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                nextshow.setText("The BreakFast Club");
                nexttime.setText("06.00 to 09.00");

                nextimage.setImageResource(R.drawable.ettwo);

                latershow.setText("The Breeze");
                latertime.setText("09.00 to 12.00");

                laterimage.setImageResource(R.drawable.breeze);
                presenterimage.setImageResource(R.drawable.olla);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 300);

            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
                nextshow.setText("The Breeze");
                nextimage.setImageResource(R.drawable.breeze);

                nexttime.setText("09.00 to 12.00");

                latershow.setText("The TXO");
                latertime.setText("12.00 to 15.00");


                laterimage.setImageResource(R.drawable.moxno);
                presenterimage.setImageResource(R.drawable.ettwo);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 600);

            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                nextshow.setText("The TXO");
                nextimage.setImageResource(R.drawable.moxno);
                nexttime.setText("12.00 to 15.00");

                latershow.setText("326 Express");
                latertime.setText("15.00 to 18.00");

                laterimage.setImageResource(R.drawable.threetwosixno);
                presenterimage.setImageResource(R.drawable.breeze);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 900);
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {

                nextshow.setText("326 Express");
                nexttime.setText("15.00 to 18.00");
                nextimage.setImageResource(R.drawable.threetwosixno);

                latershow.setText("The Daily Sports Zone");
                latertime.setText("18.00 to 18.30");
                laterimage.setImageResource(R.drawable.koti);
                presenterimage.setImageResource(R.drawable.moxno);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 1200);

            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                nextshow.setText("The Daily Sports Zone");
                nexttime.setText("18.00 to 18.30");
                nextimage.setImageResource(R.drawable.koti);

                latershow.setText("The Hub");
                latertime.setText("18.30 to 21.00");
                laterimage.setImageResource(R.drawable.nikki);
                presenterimage.setImageResource(R.drawable.threetwosixno);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 1500);

            }
            // At 18:00, 1800 - 1800 gives 0, the start of the half-hour bar.
            if ((hr.contains("18") && min < 30)) {
                nextshow.setText("The Hub");
                nexttime.setText("18.30 to 21.00");
                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("Sungura Wednesday");
                latertime.setText("21.00 to 00.00");


                laterimage.setImageResource(R.drawable.sungura);
                presenterimage.setImageResource(R.drawable.koti);


                seekBar.setMax(29);
                seekBar.setProgress(temp - 1800);

            }
            // At 20:00, 2000 - 1830 gives 170 of 229.
            if (((hr.contains("18") && min >= 30)) || (((hr.contains("19")) || hr.contains("20")))) {

                nextshow.setText("Sungura Wednesday");
                nexttime.setText("21.00 to 00.00");
                nextimage.setImageResource(R.drawable.sungura);

                latershow.setText("Midnight Express");
                latertime.setText("00.00 to 03.00");
                laterimage.setImageResource(R.drawable.midnight);
                presenterimage.setImageResource(R.drawable.nikki);
                seekBar.setMax(229);
                seekBar.setProgress(temp - 1830);

            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {

                nextshow.setText("Midnight Express");
                nexttime.setText("00.00 to 03.00");
                nextimage.setImageResource(R.drawable.midnight);

                latershow.setText("The BreakOut");
                latertime.setText("03.00 to 06.00");
                laterimage.setImageResource(R.drawable.olla);
                // The presenter image here is the one the 18:30 branch showed as next, keeping the
                // rolling pattern.
                presenterimage.setImageResource(R.drawable.sungura);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 2100);

            }
        }
        // Thursday has the same grid and seek bar arithmetic as the other weekdays; only the
        // sports and evening titles and images differ.
        if (Calendar.THURSDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                nextshow.setText("The BreakOut");
                nexttime.setText("03.00 to 06.00");
                nextimage.setImageResource(R.drawable.olla);

                latershow.setText("The BreakFast Club");
                latertime.setText("06.00 to 09.00");
                laterimage.setImageResource(R.drawable.nikki);

                presenterimage.setImageResource(R.drawable.midnight);
                seekBar.setMax(259);
                seekBar.setProgress(temp);

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                nextshow.setText("The BreakFast Club");
                nexttime.setText("06.00 to 09.00");
                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("The Breeze");
                latertime.setText("09.00 to 12.00");

                laterimage.setImageResource(R.drawable.breeze);
                presenterimage.setImageResource(R.drawable.olla);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 300);

            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
                nextshow.setText("The Breeze");
                nextimage.setImageResource(R.drawable.breeze);

                nexttime.setText("09.00 to 12.00");

                latershow.setText("The TXO");
                latertime.setText("12.00 to 15.00");

                laterimage.setImageResource(R.drawable.moxno);

                presenterimage.setImageResource(R.drawable.nikki);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 600);

            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                nextshow.setText("The TXO");
                nextimage.setImageResource(R.drawable.moxno);

                nexttime.setText("12.00 to 15.00");
                latershow.setText("326 Express");

                latertime.setText("15.00 to 18.00");

                laterimage.setImageResource(R.drawable.threetwosixno);
                presenterimage.setImageResource(R.drawable.breeze);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 900);

            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {

                nextshow.setText("326 Express");

                nexttime.setText("15.00 to 18.00");
                nextimage.setImageResource(R.drawable.threetwosixno);

                latershow.setText("The Daily Sports Zone");
                latertime.setText("18.00 to 18.30");

                laterimage.setImageResource(R.drawable.spencer);
                presenterimage.setImageResource(R.drawable.moxno);

                seekBar.setMax(259);
                seekBar.setProgress(temp - 1200);
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                nextshow.setText("The Daily Sports Zone");
                nexttime.setText("18.00 to 18.30");

                nextimage.setImageResource(R.drawable.spencer);

                latershow.setText("The Hub");
                latertime.setText("18.30 to 21.00");

                laterimage.setImageResource(R.drawable.nikki);

                presenterimage.setImageResource(R.drawable.threetwosixno);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1500);

            }
            // The extra parentheses change nothing; this is the same before-half-past test as on
            // other days.
            if (((hr.contains("18") && min < 30))) {

                nextshow.setText("The Hub");
                nexttime.setText("18.30 to 21.00");

                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("Dancehall Remedy");
                latertime.setText("21.00 to 00.00");

                laterimage.setImageResource(R.drawable.remedy);

                presenterimage.setImageResource(R.drawable.spencer);

                seekBar.setMax(29);
                seekBar.setProgress(temp - 1800);
            }
            // Covers 18:30 through 20:59, so at 18:30 the max drops from 29 to 229 and progress
            // restarts at 0.
            if (((hr.contains("18") && min >= 30)) || (((hr.contains("19")) || hr.contains("20")))) {

                nextshow.setText("Dancehall Remedy");
                nexttime.setText("21.00 to 00.00");
                nextimage.setImageResource(R.drawable.remedy);

                latershow.setText("Midnight Express");
                latertime.setText("00.00 to 03.00");


                laterimage.setImageResource(R.drawable.midnight);
                presenterimage.setImageResource(R.drawable.nikki);
                seekBar.setMax(229);
                seekBar.setProgress(temp - 1830);

            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                nextshow.setText("Midnight Express");

                nexttime.setText("00.00 to 03.00");


                nextimage.setImageResource(R.drawable.midnight);
                latershow.setText("The BreakOut");
                latertime.setText("03.00 to 06.00");

                laterimage.setImageResource(R.drawable.olla);
                presenterimage.setImageResource(R.drawable.remedy);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 2100);

            }
        }
        // Friday keeps the weekday grid, but its later-night titles lead into the Saturday block,
        // whose first branch uses the same image as presenter.
        if (Calendar.FRIDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                nextshow.setText("The BreakOut");
                nexttime.setText("03.00 to 06.00");
                nextimage.setImageResource(R.drawable.olla);

                latershow.setText("The BreakFast Club");
                latertime.setText("06.00 to 09.00");
                laterimage.setImageResource(R.drawable.et);
                presenterimage.setImageResource(R.drawable.midnight);
                seekBar.setMax(259);
                seekBar.setProgress(temp);
            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                nextshow.setText("The BreakFast Club");
                nexttime.setText("06.00 to 09.00");

                nextimage.setImageResource(R.drawable.et);

                latershow.setText("The Breeze");
                latertime.setText("09.00 to 12.00");

                laterimage.setImageResource(R.drawable.breeze);
                presenterimage.setImageResource(R.drawable.olla);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 300);

            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
                nextshow.setText("The Breeze");
                nextimage.setImageResource(R.drawable.breeze);
                nexttime.setText("09.00 to 12.00");


                latershow.setText("The TXO");
                latertime.setText("12.00 to 15.00");


                laterimage.setImageResource(R.drawable.moxno);
                presenterimage.setImageResource(R.drawable.et);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 600);

            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                nextshow.setText("The TXO");
                nextimage.setImageResource(R.drawable.moxno);

                nexttime.setText("12.00 to 15.00");

                latershow.setText("326 Express");
                latertime.setText("15.00 to 18.00");
                laterimage.setImageResource(R.drawable.threetwosixno);

                presenterimage.setImageResource(R.drawable.breeze);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 900);
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                nextshow.setText("326 Express");

                nexttime.setText("15.00 to 18.00");
                nextimage.setImageResource(R.drawable.threetwosixno);

                latershow.setText("The Daily Sports Zone");
                latertime.setText("18.00 to 18.30");

                laterimage.setImageResource(R.drawable.steve);
                presenterimage.setImageResource(R.drawable.moxno);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1200);

            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                nextshow.setText("The Daily Sports Zone");

                nexttime.setText("18.00 to 18.30");
                nextimage.setImageResource(R.drawable.steve);

                latershow.setText("The Hub");
                latertime.setText("18.30 to 21.00");

                laterimage.setImageResource(R.drawable.nikki);
                presenterimage.setImageResource(R.drawable.threetwosixno);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1500);

            }
            if ((hr.contains("18") && min < 30)) {
                nextshow.setText("The Hub");
                nexttime.setText("18.30 to 21.00");
                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("Lovers Rock");
                latertime.setText("21.00 to 00.00");

                laterimage.setImageResource(R.drawable.playback);

                presenterimage.setImageResource(R.drawable.steve);
                seekBar.setMax(29);
                seekBar.setProgress(temp - 1800);

            }
            // At 20:45, 2045 - 1830 gives 215 of 229.
            if (((hr.contains("18") && min >= 30)) || (((hr.contains("19")) || hr.contains("20")))) {

                nextshow.setText("Lovers Rock");
                nexttime.setText("21.00 to 00.00");
                nextimage.setImageResource(R.drawable.playback);

                latershow.setText("All Star Party");
                latertime.setText("00.00 to 03.00");

                laterimage.setImageResource(R.drawable.mbale);

                presenterimage.setImageResource(R.drawable.nikki);
                seekBar.setMax(229);
                seekBar.setProgress(temp - 1830);

            }
            // The later slot here names the 03:00 show, which Saturday's 00:00 branch then shows
            // as next.
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {

                nextshow.setText("All Star Party");

                nexttime.setText("00.00 to 03.00");

                nextimage.setImageResource(R.drawable.mbale);
                latershow.setText("The BreakOut");
                latertime.setText("03.00 to 06.00");

                laterimage.setImageResource(R.drawable.olla);
                presenterimage.setImageResource(R.drawable.playback);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 2100);

            }

        }
        // Weekend blocks drop the half-past split: hour 18 joins 19 and 20 as one three-hour block
        // with offset 1800 and max 259, and min is never read.
        if (Calendar.SATURDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                nextshow.setText("The BreakOut");
                nexttime.setText("03.00 to 06.00");
                nextimage.setImageResource(R.drawable.olla);

                latershow.setText("The Looney BreakFast");
                latertime.setText("06.00 to 09.00");

                laterimage.setImageResource(R.drawable.looneytwo);
                presenterimage.setImageResource(R.drawable.mbale);
                seekBar.setMax(259);
                // At 02:10 on Saturday, temp is 210, giving progress 210 of 259.
                seekBar.setProgress(temp);
            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                nextshow.setText("The Looney BreakFast");
                nexttime.setText("06.00 to 09.00");

                nextimage.setImageResource(R.drawable.looneytwo);

                latershow.setText("The Star HitList");
                latertime.setText("09.00 to 12.00");

                laterimage.setImageResource(R.drawable.nikki);
                presenterimage.setImageResource(R.drawable.olla);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 300);
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
                nextshow.setText("The Star HitList");
                nexttime.setText("09.00 to 12.00");

                nextimage.setImageResource(R.drawable.nikki);

                latershow.setText("The Playback");
                latertime.setText("12.00 to 15.00");

                laterimage.setImageResource(R.drawable.playback);

                presenterimage.setImageResource(R.drawable.looneytwo);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 600);

            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                nextshow.setText("The Playback");
                nextimage.setImageResource(R.drawable.playback);

                nexttime.setText("12.00 to 15.00");

                latershow.setText("Saturday Sport");
                latertime.setText("15.00 to 18.00");

                laterimage.setImageResource(R.drawable.mangunda);
                presenterimage.setImageResource(R.drawable.nikki);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 900);
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                nextshow.setText("Saturday Sport");

                nexttime.setText("15.00 to 18.00");

                nextimage.setImageResource(R.drawable.mangunda);

                latershow.setText("Dance Factory");
                latertime.setText("18.00 to 21.00");

                laterimage.setImageResource(R.drawable.otis);
                presenterimage.setImageResource(R.drawable.playback);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1200);

            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {

                nextshow.setText("Dance Factory");
                nexttime.setText("18.00 to 21.00");
                nextimage.setImageResource(R.drawable.otis);

                latershow.setText("Zimdancehall Overdrive");
                latertime.setText("21.00 to 00.00");


                laterimage.setImageResource(R.drawable.overdrive);

                presenterimage.setImageResource(R.drawable.mangunda);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1500);

            }
            // At 20:59, 2059 - 1800 gives 259, so the weekend evening bar fills like every other
            // three-hour block.
            if (hr.contains("18") || hr.contains("19") || hr.contains("20")) {

                nextshow.setText("Zimdancehall Overdrive");

                nexttime.setText("21.00 to 00.00");
                nextimage.setImageResource(R.drawable.overdrive);

                latershow.setText("All Star Party");
                latertime.setText("00.00 to 03.00");
                laterimage.setImageResource(R.drawable.mbale);

                presenterimage.setImageResource(R.drawable.otis);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1800);
            }
            // The later slot points at Sunday's 03:00 show, which Sunday's first branch lists as
            // next.
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {

                nextshow.setText("All Star Party");

                nexttime.setText("00.00 to 03.00");
                nextimage.setImageResource(R.drawable.mbale);

                latershow.setText("Tilda Live");
                latertime.setText("03.00 to 06.00");
                laterimage.setImageResource(R.drawable.tilda);

                presenterimage.setImageResource(R.drawable.overdrive);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 2100);

            }
        }
        // Calendar numbers Sunday as 1, but the order of these blocks does not matter because each
        // tick matches exactly one weekday.
        if (Calendar.SUNDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                nextshow.setText("Tilda Live");
                nexttime.setText("03.00 to 06.00");
                nextimage.setImageResource(R.drawable.tilda);

                latershow.setText("The Recharge");
                latertime.setText("06.00 to 09.00");

                laterimage.setImageResource(R.drawable.steve);
                presenterimage.setImageResource(R.drawable.mbale);
                seekBar.setMax(259);
                // At 00:45 on Sunday, temp is 45, giving progress 45 of 259.
                seekBar.setProgress(temp);
            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                nextshow.setText("The Recharge");
                nexttime.setText("06.00 to 09.00");

                nextimage.setImageResource(R.drawable.steve);

                latershow.setText("Weekend Special");
                latertime.setText("09.00 to 12.00");

                laterimage.setImageResource(R.drawable.gracechikaya);
                presenterimage.setImageResource(R.drawable.tilda);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 300);
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {
                nextshow.setText("Weekend Special");
                nexttime.setText("09.00 to 12.00");

                nextimage.setImageResource(R.drawable.gracechikaya);

                latershow.setText("Comfort Zone");
                latertime.setText("12.00 to 15.00");

                laterimage.setImageResource(R.drawable.comfort);
                presenterimage.setImageResource(R.drawable.steve);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 600);

            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                nextshow.setText("Comfort Zone");

                nexttime.setText("12.00 to 15.00");

                nextimage.setImageResource(R.drawable.comfort);

                latershow.setText("Sunday Touch Down");
                latertime.setText("15.00 to 18.00");

                laterimage.setImageResource(R.drawable.koti);
                presenterimage.setImageResource(R.drawable.gracechikaya);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 900);

            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                nextshow.setText("Sunday Touch Down");

                nexttime.setText("15.00 to 18.00");

                nextimage.setImageResource(R.drawable.koti);

                latershow.setText("Gospel Greats");
                latertime.setText("18.00 to 21.00");

                laterimage.setImageResource(R.drawable.napster);
                presenterimage.setImageResource(R.drawable.comfort);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1200);

            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {

                nextshow.setText("Gospel Greats");
                nexttime.setText("18.00 to 21.00");
                nextimage.setImageResource(R.drawable.napster);

                latershow.setText("Weekend Wind Down");
                latertime.setText("21.00 to 00.00");
                laterimage.setImageResource(R.drawable.gibson);
                presenterimage.setImageResource(R.drawable.koti);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1500);

            }
            // Sunday also treats 18:00–20:59 as one block: at 19:30, 1930 - 1800 gives 130.
            if (hr.contains("18") || hr.contains("19") || hr.contains("20")) {

                nextshow.setText("Weekend Wind Down");
                nexttime.setText("21.00 to 00.00");
                nextimage.setImageResource(R.drawable.gibson);

                latershow.setText("Midnight Express");
                latertime.setText("00.00 to 03.00");
                laterimage.setImageResource(R.drawable.midnight);
                presenterimage.setImageResource(R.drawable.napster);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 1800);
            }
            // The later slot names the 03:00 show that Monday's 00:00 branch shows as next,
            // closing the weekly loop.
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                nextshow.setText("Midnight Express");
                nexttime.setText("00.00 to 03.00");
                nextimage.setImageResource(R.drawable.midnight);

                latershow.setText("The BreakOut");
                latertime.setText("03.00 to 06.00");
                laterimage.setImageResource(R.drawable.olla);
                presenterimage.setImageResource(R.drawable.gibson);
                seekBar.setMax(259);
                seekBar.setProgress(temp - 2100);

            }
        }

    }

    /**
     * Stops the refresh loop when the view hierarchy is torn down, so no further tick writes to
     * views that belong to a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new loop starts in the next onCreateView, so each view lifetime has its own cycle and
        // the two never overlap.
        stopRepeatingTask();
        Log.d("Tag", "FragmentA.onDestroyView() has been called.");
    }

    /**
     * Adds a contact through the older android.provider.Contacts API in two inserts: a person row
     * carrying the name and phone columns, then a phone row under that person's phones directory.
     * Both inserts go through the activity's ContentResolver, so getActivity() must be non-null
     * when this runs.
     */
    private void addContact(String name, String phone) {
        ContentValues values = new ContentValues();

        //add the phone number
        values.put(Contacts.PhonesColumns.NUMBER, phone);
        // The number is typed as custom, with the contact name as its label.
        values.put(Contacts.PhonesColumns.TYPE, Contacts.PhonesColumns.TYPE_CUSTOM);
        values.put(Contacts.PhonesColumns.LABEL, name);

        //add the name
        values.put(Contacts.People.NAME, name);

        // The returned Uri identifies the new person row; the phone insert below is built on it.
        Uri dataUri = getActivity().getContentResolver().insert(Contacts.People.CONTENT_URI, values);

        // Appending the phones directory to the person Uri targets that person's phone rows.
        Uri updateUri = Uri.withAppendedPath(dataUri, Contacts.People.Phones.CONTENT_DIRECTORY);
        // Cleared so the second insert carries only the phone type and number, not the person
        // columns from the first.
        values.clear();
        // This second row is stored as a mobile number for the same person.
        values.put(Contacts.People.Phones.TYPE, Contacts.People.TYPE_MOBILE);
        values.put(Contacts.People.NUMBER, phone);
        getActivity().getContentResolver().insert(updateUri, values);
    }

    /**
     * Returns true when the contacts provider's phone lookup finds at least one row matching
     * number, and false when the cursor has no rows. The cursor is closed in a finally block, so
     * it is released on both the true and false paths.
     */
    public boolean contactExists(Context context, String number) {
/// number is the phone number
        Uri lookupUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        // Only ID, number and display name are asked for; the rows' content is never read, only
        // whether a first row exists.
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
        // PhoneLookup's filter Uri carries the encoded number in its path, so a leading '+'
        // reaches the provider intact.
        Cursor cur = context.getContentResolver().query(lookupUri,mPhoneNumberProjection, null, null, null);

        try {
            // moveToFirst returns false for an empty result, which leads to the false return
            // below.
            if (cur.moveToFirst()) {
                return true;
            }
        } finally {
            // Runs before either return value leaves the method, so the cursor is closed whether
            // or not a match was found.
            if (cur != null)
                cur.close();
        }
        return false;
    }

    /**
     * Creates the contacts at once when it may, otherwise asks for permission. Runtime permissions
     * only exist from Android M on, so older releases skip the check and create directly.
     */
    public void createcall(){
        // Below M, permissions declared in the manifest are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check Permissions Now
            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // Only READ_CONTACTS is checked, but both permissions are requested, under request
                // code 100.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS},
                        PERMISSIONS_REQUEST_READ_CONTACTS);
            }
            else
            {
                createthecontacts();
            }
        }
        else
        {
            createthecontacts();
        }
    }

    /**
     * Checks and adds each of the two fixed numbers on its own, so if one contact already exists
     * only the missing one is added. Running it again adds nothing once both lookups succeed.
     */
    public void createthecontacts(){
        // The existence check comes first, so repeated view creations never insert a second copy
        // of the same number.
        if(!contactExists(getActivity(),"+263770000001")){
            addContact("StarFMCall", "+263770000001");
            Log.i(TAG, "Contact Creating Call.");
        }
        if(!contactExists(getActivity(),"+263770000002")){
            addContact("StarFMApp", "+263770000002");
            Log.i(TAG, "Contact Creating App.");
        }
    }

    /**
     * Creates the contacts only when both READ_CONTACTS and WRITE_CONTACTS are granted; if either
     * is missing, it hands off to the request flow, whose result comes back in
     * onRequestPermissionsResult.
     */
    public void showContacts() {
        Log.i(TAG, "Show contacts button pressed. Checking permissions.");

        // Verify that the Contact permission has been granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            // Contact permissions have been granted. Create the contacts.
            Log.i(TAG,
                    "Contact permissions have already been granted. Displaying contact details.");
            // Both permissions are already held, so the contacts are written immediately on this
            // call.
            createthecontacts();
        } else {
            // Contact permissions have not been granted yet. Request them directly.
            Log.i(TAG, "Contact permissions has NOT been granted. Requesting permissions.");
            // The result comes back later with code REQUEST_CONTACTS.
            requestContactsPermissions();
        }
    }

    /**
     * Requests the Contacts permissions.
     * If the permission has been denied previously, a SnackBar will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    private void requestContactsPermissions() {
        // The rationale is shown if the system says it should be shown for either permission,
        // which usually means the user turned down an earlier request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CONTACTS) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CONTACTS)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // For example if the user has previously denied the permission.
            Log.i(TAG,
                    "Displaying contacts permission rationale to provide additional context.");
            // LENGTH_INDEFINITE keeps the Snackbar on screen until the user taps the action or it
            // is dismissed, so the request only fires on that tap.
            Snackbar.make(mLayout, R.string.permission_contacts_rationale,
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fragment.requestPermissions, not the activity version, is called so the
                    // result is delivered to this fragment's onRequestPermissionsResult.
                    requestPermissions(PERMISSIONS_CONTACT, REQUEST_CONTACTS);
                }
            }).show();
        } else {

            // Contact permissions have not been granted yet. Request them directly.
            requestPermissions(PERMISSIONS_CONTACT, REQUEST_CONTACTS);
        }
    }

    private void showContactDetails() {
    }

    private void showCameraPreview() {
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // This branch expects exactly one grant entry; any other length is treated as not granted.
        if (requestCode == REQUEST_CAMERA) {
            Log.i(TAG, "Received response for Camera permission request.");

            // Check if the only required permission has been granted
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Camera permission has been granted, preview can be displayed
                Log.i(TAG, "CAMERA permission has now been granted. Showing preview.");
                // Only a Snackbar is shown for a camera grant; no other work follows in this
                // branch.
                Snackbar.make(mLayout, R.string.permision_available_camera,
                        Snackbar.LENGTH_SHORT).show();
            } else {
                Log.i(TAG, "CAMERA permission was NOT granted.");
                Snackbar.make(mLayout, R.string.permissions_not_granted,
                        Snackbar.LENGTH_SHORT).show();

            }

        } else if (requestCode == REQUEST_CONTACTS) {
            // Handles the combined READ/WRITE request made with REQUEST_CONTACTS.
            Log.i(TAG, "Received response for contact permissions request.");

            // We have requested multiple permissions for contacts, so all of them need to be
            // checked.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                // All required permissions have been granted, create the contacts.

                createthecontacts();
            } else {
                Log.i(TAG, "Contacts permissions were NOT granted.");
                // On refusal the contacts are not created; the next onCreateView checks again and
                // may ask again.
                Snackbar.make(mLayout, R.string.permissions_not_granted,
                        Snackbar.LENGTH_SHORT).show();
            }

        } else {
            // Any other request code is passed to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
