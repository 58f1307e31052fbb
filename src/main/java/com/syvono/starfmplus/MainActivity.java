/*
 * Main screen of the radio app. It hosts a navigation drawer that swaps fragments into one
 * container, a play/stop button that drives a RadioManager stream, and two labels naming the
 * programme on air. onCreate wires the views, the retained fragment, the drawer and the first
 * fragment, then starts a main-thread Handler loop that calls letschek every five seconds to
 * refresh the labels from a hard-coded weekly schedule in a fixed GMT+2 zone. Playback state
 * reaches the activity through the RadioListener callbacks, which update the button on the UI
 * thread. onResume connects the manager, and onDestroy stops the loop and disconnects it.
 */
package com.syvono.starfmplus;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.syvono.starfmstream.radio.RadioListener;
import co.syvono.starfmstream.radio.RadioManager;
import co.syvono.starfmstream.radio.RadioPlayerService;

import com.syvono.starfmplus.Schedule.FridayFragment;
import com.syvono.starfmplus.Schedule.MondayFragment;
import com.syvono.starfmplus.Schedule.SaturdayFragment;
import com.syvono.starfmplus.Schedule.SundayFragment;
import com.syvono.starfmplus.Schedule.ThursdayFragment;
import com.syvono.starfmplus.Schedule.TuesdayFragment;
import com.syvono.starfmplus.Schedule.WednesdayFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Registered with RadioManager as its listener, so the loading, started, stopped and error
 * callbacks below are how playback state reaches the UI; the click handler itself never changes
 * the icon.
 */
public class MainActivity extends AppCompatActivity  implements RadioListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Only index 0 is read, by the play button's click handler.
     */
    private final String[] RADIO_URL = { "http://stream.example/radio/listen.pls" };
    /**
     * Built in a field initializer, so it exists before onCreate registers this activity as
     * listener and before initializeUI asks it whether it is playing.
     */
    RadioManager mRadioManager = RadioManager.with(this);

    /**
     * Both labels are rewritten by letschek on every tick, so they must be looked up in onCreate
     * before startRepeatingTask, whose first run happens synchronously.
     */
    TextView currentshow;
    TextView currenttime;

    /**
     * Delay in milliseconds between one letschek run finishing and the next one being posted.
     */
    private int mInterval = 5000; // 5 seconds

    /**
     * Day of the week in GMT+2, captured once in onCreate using the Calendar constants (SUNDAY is
     * 1, SATURDAY is 7). Only the schedule menu item reads it, so that item keeps opening the same
     * day's fragment until the activity is created again; letschek uses its own local of the same
     * name instead.
     */
    int dayOfWeek ;

    /**
     * Minute and hour from the latest letschek run in GMT+2; hr stays a two-digit string such as
     * "07" so it can be matched against the slot hours as text.
     */
    int min;
    String hr;

    /**
     * Looked up by tag first so that an instance kept by the fragment manager across recreation is
     * reused rather than a second one being added.
     */
    RetainFragment mRetainFragment;

    /**
     * Created on the main thread in onCreate, so every posted status check runs there and may
     * touch views directly.
     */
    private Handler mHandler;

    FragmentManager mFragmentManager;
    /**
     * Used only for the first transaction in onCreate; a committed transaction cannot be committed
     * again, so the drawer listener begins a fresh one for every click.
     */
    FragmentTransaction mFragmentTransaction;

    /**
     * Kept as a field so onConfigurationChanged can forward to it and fragments can reach it
     * through getActionBarDrawerToggle.
     */
    ActionBarDrawerToggle mDrawerToggle;

    DrawerLayout mDrawerLayout;
    NavigationView mNavigationView;
    RadioPlayerService radioPlayerService;


    /**
     * ImageView acting as the play/stop toggle; its icon and visibility are set by the radio
     * callbacks, not by its own click handler.
     */
    ImageView playbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Registration comes before initializeUI and before onResume connects, so callbacks fired
        // once the manager connects reach this activity.
        mRadioManager.registerListener(this);
        mRadioManager.setLogging(true);

        currentshow = (TextView) findViewById(R.id.currentshow);
        currenttime = (TextView) findViewById(R.id.currenttime);
        playbtn = (ImageView)findViewById(R.id.playbtn);



        // Must run after playbtn is looked up, since it attaches the click listener to that view
        // and reads the playing state into its icon.
        initializeUI();

        // A fixed GMT+2 offset is used rather than the device zone, so for example 23:30 UTC on a
        // Sunday counts as 01:30 on Monday here.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        // Added with a tag and no container, so it has no view and exists only to be found by tag
        // again later.
        mRetainFragment = (RetainFragment)getSupportFragmentManager().findFragmentByTag("retain_fragment");
        if (mRetainFragment==null){
            mRetainFragment = new RetainFragment();
            getSupportFragmentManager().beginTransaction().add(mRetainFragment, "retain_fragment").commit(); }

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

        mNavigationView = (NavigationView) findViewById(R.id.shitstuff);

        // PrimaryFragment replaces the container contents on every onCreate, including after
        // recreation.
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction=mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.containerView,new PrimaryFragment()).commit();

        // Each branch compares the clicked id and replaces whatever sits in containerView with a
        // new instance of that section's fragment; the ids are tested in separate ifs, and a given
        // item matches at most one of them.
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Closing first lets the drawer slide shut while the new fragment is committed.
                mDrawerLayout.closeDrawers();

                if (menuItem.getItemId() == R.id.nav_item_radio) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, new PrimaryFragment()).commit();
                }

                if (menuItem.getItemId() == R.id.nav_item_listen) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, new MixesListFragment()).commit();
                }
                if (menuItem.getItemId() == R.id.nav_item_stars) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new DjsListFragment()).commit();
                }

                if (menuItem.getItemId() == R.id.nav_item_events) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new EventListFragment()).commit();
                }

                if (menuItem.getItemId() == R.id.nav_item_news) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new NewsListFragment()).commit();
                }
                if (menuItem.getItemId() == R.id.nav_item_social) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new TabSocialFragment()).commit();
                }
                if (menuItem.getItemId() == R.id.nav_item_gallery) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new PhotoListFragment()).commit();
                }
                if (menuItem.getItemId() == R.id.nav_item_freq) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new FreqFinder()).commit();
                }
                // Picks the schedule fragment for the day held in the field; exactly one of the
                // seven branches matches, since DAY_OF_WEEK is always 1 through 7.
                if (menuItem.getItemId() == R.id.nav_item_schedule) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    if (Calendar.MONDAY==dayOfWeek){  fragmentTransaction.replace(R.id.containerView,new MondayFragment()).commit();}
                    else if (Calendar.TUESDAY==dayOfWeek){fragmentTransaction.replace(R.id.containerView,new TuesdayFragment()).commit();}
                    else if (Calendar.WEDNESDAY==dayOfWeek){fragmentTransaction.replace(R.id.containerView,new WednesdayFragment()).commit();}
                    else if (Calendar.THURSDAY==dayOfWeek){fragmentTransaction.replace(R.id.containerView,new ThursdayFragment()).commit();}
                    else if (Calendar.FRIDAY==dayOfWeek){fragmentTransaction.replace(R.id.containerView,new FridayFragment()).commit();}
                    else if (Calendar.SATURDAY==dayOfWeek){fragmentTransaction.replace(R.id.containerView,new SaturdayFragment()).commit();}
                    else if (Calendar.SUNDAY==dayOfWeek){fragmentTransaction.replace(R.id.containerView,new SundayFragment()).commit();}
                }

                if (menuItem.getItemId() == R.id.nav_item_shows) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new ShowsFragment()).commit();
                }
                if (menuItem.getItemId() == R.id.nav_item_contact) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView,new ContactUs()).commit();
                }
                // Returning false tells NavigationView not to display the clicked item as
                // selected, so no menu item stays highlighted.
                return false;
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The same string resource serves as both the open and the close description.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,R.string.app_name,R.string.app_name);

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Called after the listener is attached so the toolbar icon matches the drawer's current
        // open or closed state from the start.
        mDrawerToggle.syncState();

        // The handler must exist before startRepeatingTask, because the status checker's finally
        // block posts to it on the very first run.
        mHandler = new Handler();
        startRepeatingTask();

    }

    //Radio button Functionality
    private void initializeUI() {
        // A click only asks the manager to start or stop; the icon changes later when
        // onRadioStarted or onRadioStopped fires, and onRadioLoading hides the button in between.
        playbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!mRadioManager.isPlaying()) {
                    mRadioManager.startRadio(RADIO_URL[0]);
                } else {
                    mRadioManager.stopRadio();
                }
            } });

        try {

            // Shows the pause icon when the activity is built while a stream is already playing,
            // for instance after rotation; otherwise the image is left as it is.
            if (mRadioManager.isPlaying()) {
                playbtn.setImageResource(R.drawable.pause);
                Log.d("fab has seen","yes");

            }


        } catch (NullPointerException e) {
        }

    }


    /**
     * Runs letschek and then reposts itself, forming a self-rescheduling loop with mInterval
     * milliseconds between runs, all on the handler's main thread.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                letschek();
            } finally {
                // 100% guarantee that this always happens, even if
                // your update method throws an exception
                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    /**
     * Calls run directly instead of posting it, so the labels are filled synchronously during
     * onCreate and the next run follows five seconds later.
     */
    void startRepeatingTask() {

        mStatusChecker.run();

    }

    /**
     * Removes the pending post; since every run schedules the next one, this is the only way the
     * loop ends.
     */
    void stopRepeatingTask() {

        mHandler.removeCallbacks(mStatusChecker);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Connects each time the activity returns to the foreground, while disconnect happens only
        // in onDestroy.
        mRadioManager.connect();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the loop here keeps a queued letschek from running against the views of this
        // destroyed activity.
        stopRepeatingTask();
        try {
            mRadioManager.disconnect();
        } catch (IllegalArgumentException e) {
        }


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The button is hidden while buffering, so it takes no taps until a started, stopped or error
     * callback makes it visible again.
     */
    public void onRadioLoading() {
        // Listener callbacks are wrapped in runOnUiThread because views may only be changed on the
        // main thread, whatever thread the manager calls from.
        runOnUiThread(new Runnable(){

            @Override
            public void run() {
                playbtn.setVisibility(View.INVISIBLE);



                Toast.makeText(MainActivity.this, "BUFFERING", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public Boolean isOnline() {
        try {
            Process p1 = java.lang.Runtime.getRuntime().exec("ping -c 1 www.google.com");
            return p1.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return  false;
        }

    }
    @Override
    public void onRadioConnected() {

    }
    @Override
    public void onRadioStarted() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Switches to the pause icon and shows the button again after buffering hid it.
                playbtn.setImageResource(R.drawable.pause);
                playbtn.setVisibility(View.VISIBLE);



                Toast.makeText(MainActivity.this, "PLAYING", Toast.LENGTH_SHORT).show();

            }

        });
    }

    @Override
    public void onRadioStopped() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Restores the play icon so that the next click, which sees isPlaying false,
                // starts the stream.
                playbtn.setVisibility(View.VISIBLE);
                playbtn.setImageResource(R.drawable.play);
            }
        });
    }

    @Override
    public void onMetaDataReceived(String name, String value) {

    }

    @Override
    public void onError() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error leaves the button in the stopped state, visible with the play icon, so
                // a new attempt is one tap away, and the dialog tells the user why playback ended.
                playbtn.setVisibility(View.VISIBLE);
                playbtn.setImageResource(R.drawable.play);
                showDialog(MainActivity.this, "Please check your connection");

            }
        });
    }
    /**
     * Builds a title-free dialog from the customdialog layout and puts msg into its text view; the
     * caller passes the activity as the dialog's context.
     */
    public void showDialog(final MainActivity activity, String msg){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither back nor an outside tap closes it; only the button wired
        // below dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);

        // text_dialog and btn_dialog must both exist in the customdialog layout, or these lookups
        // return null and the following calls throw.
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Shows the current programme from the station schedule (GMT+2)
    public void letschek() {


        DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0200"));



        DateFormat twelvehr = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
        twelvehr.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        String twelvestring = twelvehr.format(new Date());
        char[] arr = new char[4];
        twelvestring.getChars(0, 4, arr, 0);
        String firstChar = String.valueOf(arr[0]);
        String thirdChar = String.valueOf(arr[2]);
        String fourthChar = String.valueOf(arr[3]);
        String amtk = firstChar+thirdChar+fourthChar;
        // "HH:mm" gives a 24-hour, zero-padded time in GMT+2, for example "18:45", and this string
        // is what the hour and minute below come from.
        SimpleDateFormat formats  = new SimpleDateFormat("HH:mm");
        formats.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        String anotherdate = formats.format(new Date());
        String myTimes = null;
        Date theTime = null;

        try {
            theTime = formats.parse(anotherdate);
            myTimes = theTime.toString();


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Split the Time String using : as a delimeter :

        String[] timer = anotherdate.split(":");

        String timest = anotherdate.replace(":", "");
        int zomtime = Integer.parseInt(timest);

        // For "18:45" this gives hr "18" and min 45; because hr is always two digits, contains
        // with a two-character pattern acts as an exact match on the hour.
        hr =  timer[0];
        min = Integer.parseInt(timer[1]);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        // Read afresh on every tick, unlike the field, so the labels roll over to the next day's
        // schedule at midnight GMT+2; this local shadows the field of the same name.
        int dayOfWeek = c2.get(Calendar.DAY_OF_WEEK);

        // The slot tests are separate ifs, not else-ifs, so if two ranges ever overlapped, the
        // later one would win. As written, each hour falls into one 3-hour slot. Hour 18 is split
        // at minute 30 on every weekday; Saturday and Sunday keep 18.00 to 21.00 whole. At 18:45
        // on a Monday the label becomes "The Hub".
        if (Calendar.MONDAY==dayOfWeek){

            if(hr.contains("00") || hr.contains("01") || hr.contains("02")){
                currentshow.setText("Midnight Express");
                currenttime.setText("00.00 to 03.00");

            }
            if(hr.contains("03") || hr.contains("04") || hr.contains("05")){
                currentshow.setText("The BreakOut");
                currenttime.setText("03.00 to 06.00");
            }
            if(hr.contains("06") || hr.contains("07") || hr.contains("08")){

                currentshow.setText("The Breakfast Club");
                currenttime.setText("06.00 to 09.00");
            }
            if(hr.contains("09") || hr.contains("10") || hr.contains("11")){
                currentshow.setText("The Breeze");
                currenttime.setText("09.00 to 12.00");
            }

            if(hr.contains("12") || hr.contains("13") || hr.contains("14")){
                currentshow.setText("The TXO");
                currenttime.setText("12.00 to 15.00");
            }
            if(hr.contains("15") || hr.contains("16") || hr.contains("17")){
                currentshow.setText("Three Two Six Express");
                currenttime.setText("15.00 to 18.00");
            }
            // The minute alone decides within hour 18: at 18:29 this branch still applies, and
            // from 18:30 the next test takes over.
            if((hr.contains("18") && min < 30)){
                currentshow.setText("The Sports Zone");
                currenttime.setText("18.00 to 18.30");
            }
            if((hr.contains("18") && min >= 30) || (hr.contains("19")) || (hr.contains("20"))){
                currentshow.setText("The Hub");
                currenttime.setText("18.30 to 21.00");
            }
            if(hr.contains("21") || hr.contains("22") || hr.contains("23")){
                currentshow.setText("Suite 912");
                currenttime.setText("21.00 to 00.00");
            }
        }
        // Tuesday through Friday repeat Monday's slots and labels; only the 21.00 to 00.00 show
        // differs from day to day.
        if (Calendar.TUESDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                currentshow.setText("Midnight Express");
                currenttime.setText("00.00 to 03.00");

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                currentshow.setText("The BreakOut");
                currenttime.setText("03.00 to 06.00");
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {

                currentshow.setText("The Breakfast Club");
                currenttime.setText("06.00 to 09.00");
            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                currentshow.setText("The Breeze");
                currenttime.setText("09.00 to 12.00");
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                currentshow.setText("The TXO");
                currenttime.setText("12.00 to 15.00");
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                currentshow.setText("Three Two Six Express");
                currenttime.setText("15.00 to 18.00");
            }
            if ((hr.contains("18") && min < 30)) {
                currentshow.setText("The Sports Zone");
                currenttime.setText("18.00 to 18.30");
            }
            // This grouping differs from Monday's, but && binds tighter than ||, so it matches the
            // same times, 18:30 up to 20:59.
            if ((hr.contains("18") && min >= 30 || hr.contains("19")) || (hr.contains("20"))) {
                currentshow.setText("The Hub");
                currenttime.setText("18.30 to 21.00");
            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                currentshow.setText("Tilda Live");
                currenttime.setText("21.00 to 00.00");
            }
        }

        if (Calendar.WEDNESDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                currentshow.setText("Midnight Express");
                currenttime.setText("00.00 to 03.00");

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                currentshow.setText("The BreakOut");
                currenttime.setText("03.00 to 06.00");
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {

                currentshow.setText("The Breakfast Club");
                currenttime.setText("06.00 to 09.00");
            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                currentshow.setText("The Breeze");
                currenttime.setText("09.00 to 12.00");
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                currentshow.setText("The TXO");
                currenttime.setText("12.00 to 15.00");
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                currentshow.setText("Three Two Six Express");
                currenttime.setText("15.00 to 18.00");
            }
            if ((hr.contains("18") && min < 30)) {
                currentshow.setText("The Sports Zone");
                currenttime.setText("18.00 to 18.30");
            }
            if ((hr.contains("18") && min >= 30 || hr.contains("19")) || (hr.contains("20"))) {
                currentshow.setText("The Hub");
                currenttime.setText("18.30 to 21.00");
            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                currentshow.setText("Sungura Wednesdays");
                currenttime.setText("21.00 to 00.00");
            }
        }
        if (Calendar.THURSDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                currentshow.setText("Midnight Express");
                currenttime.setText("00.00 to 03.00");

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                currentshow.setText("The BreakOut");
                currenttime.setText("03.00 to 06.00");
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {

                currentshow.setText("The Breakfast Club");
                currenttime.setText("06.00 to 09.00");
            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                currentshow.setText("The Breeze");
                currenttime.setText("09.00 to 12.00");
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                currentshow.setText("The TXO");
                currenttime.setText("12.00 to 15.00");
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                currentshow.setText("Three Two Six Express");
                currenttime.setText("15.00 to 18.00");
            }
            if ((hr.contains("18") && min < 30)) {
                currentshow.setText("The Sports Zone");
                currenttime.setText("18.00 to 18.30");
            }
            if ((hr.contains("18") && min >= 30 || hr.contains("19")) || (hr.contains("20"))) {
                currentshow.setText("The Hub");
                currenttime.setText("18.30 to 21.00");
            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                currentshow.setText("Dancehall Remedy");
                currenttime.setText("21.00 to 00.00");
            }
        }

        if (Calendar.FRIDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                currentshow.setText("Midnight Express");
                currenttime.setText("00.00 to 03.00");

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                currentshow.setText("The BreakOut");
                currenttime.setText("03.00 to 06.00");
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {

                currentshow.setText("The Breakfast Club");
                currenttime.setText("06.00 to 09.00");
            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                currentshow.setText("The Breeze");
                currenttime.setText("09.00 to 12.00");
            }

            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                currentshow.setText("The TXO");
                currenttime.setText("12.00 to 15.00");
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                currentshow.setText("Three Two Six Express");
                currenttime.setText("15.00 to 18.00");
            }
            if ((hr.contains("18") && min < 30)) {
                currentshow.setText("The Sports Zone");
                currenttime.setText("18.00 to 18.30");
            }
            if ((hr.contains("18") && min >= 30 || hr.contains("19")) || (hr.contains("20"))) {
                currentshow.setText("The Hub");
                currenttime.setText("18.30 to 21.00");
            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                currentshow.setText("Zimdancehall Overdrive");
                currenttime.setText("21.00 to 00.00");
            }
        }

        // Saturday and Sunday each use their own labels for most slots, and every slot here is a
        // whole three hours with no minute test.
        if (Calendar.SATURDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                currentshow.setText("All Star Party");
                currenttime.setText("00.00 to 03.00");

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                currentshow.setText("The BreakOut");
                currenttime.setText("03.00 to 06.00");
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {

                currentshow.setText("The Looney BreakFast");
                currenttime.setText("06.00 to 09.00");
            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                currentshow.setText("The Star HitList");
                currenttime.setText("09.00 to 12.00");
            }

            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                currentshow.setText("The Playback");
                currenttime.setText("12.00 to 15.00");
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                currentshow.setText("Saturday Sport");
                currenttime.setText("15.00 to 18.00");
            }

            if (hr.contains("18") || hr.contains("19") || hr.contains("20")) {
                currentshow.setText("Dance Factory");
                currenttime.setText("18.00 to 21.00");
            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                currentshow.setText("Zimdancehall Overdrive");
                currenttime.setText("21.00 to 00.00");
            }
        }
        if (Calendar.SUNDAY == dayOfWeek) {
            if (hr.contains("00") || hr.contains("01") || hr.contains("02")) {
                currentshow.setText("All Star Party");
                currenttime.setText("00.00 to 03.00");

            }
            if (hr.contains("03") || hr.contains("04") || hr.contains("05")) {
                currentshow.setText("Tilda Live");
                currenttime.setText("03.00 to 06.00");
            }
            if (hr.contains("06") || hr.contains("07") || hr.contains("08")) {

                currentshow.setText("The Recharge");
                currenttime.setText("06.00 to 09.00");
            }
            if (hr.contains("09") || hr.contains("10") || hr.contains("11")) {
                currentshow.setText("Weekend Special");
                currenttime.setText("09.00 to 12.00");
            }
            if (hr.contains("12") || hr.contains("13") || hr.contains("14")) {
                currentshow.setText("Comfort Zone");
                currenttime.setText("12.00 to 15.00");
            }
            if (hr.contains("15") || hr.contains("16") || hr.contains("17")) {
                currentshow.setText("Sunday Touch Down");
                currenttime.setText("15.00 to 18.00");
            }
            if (hr.contains("18") || hr.contains("19") || hr.contains("20")) {
                currentshow.setText("Gospel Greats");
                currenttime.setText("18.00 to 21.00");
            }
            if (hr.contains("21") || hr.contains("22") || hr.contains("23")) {
                currentshow.setText("Weekend Wind Down");
                currenttime.setText("21.00 to 00.00");
            }
        }

    }

    /**
     * Gives fragments the instance found or added in onCreate, which may be one kept from before
     * the last recreation.
     */
    public RetainFragment getRetainFragment(){


        return mRetainFragment;

    }
    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return mDrawerToggle;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded so the drawer toggle can update its indicator for the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);

    }

}
