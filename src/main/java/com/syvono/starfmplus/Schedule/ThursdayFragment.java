/*
 * Builds the Thursday schedule page. onCreateView reads the Thursday show and DJ arrays plus the
 * time array that the other weekday pages also use. It passes them with nine icons to
 * ScheduleAdpter and writes the current weekday and date, taken at a fixed GMT+2 offset, into the
 * header text. ThursdayItemClickListener turns a row click into a back-stack transaction that
 * shows one show fragment. It depends on mFragmentManager, which is assigned before the listener
 * is attached.
 */
package com.syvono.starfmplus.Schedule;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvono.starfmplus.About.BreakFast;
import com.syvono.starfmplus.About.BreakOut;
import com.syvono.starfmplus.About.Breeze;
import com.syvono.starfmplus.About.DailySports;
import com.syvono.starfmplus.About.DancehallRemedy;
import com.syvono.starfmplus.About.MidnightExpress;
import com.syvono.starfmplus.About.TXO;
import com.syvono.starfmplus.About.TheHub;
import com.syvono.starfmplus.About.ThreeTwoSix;
import com.syvono.starfmplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ThursdayFragment extends Fragment {
    String[] shows;
    String[] times;
    String[] djs;
    FragmentTransaction mFragmentTransaction;
    ListView lst;
    FragmentManager mFragmentManager;

    /**
     * Nine icons, the same count as the cases in ThursdayItemClickListener. A row, its icon and
     * its click target are tied only by position, so keep the orders in step.
     */
    int[] images = {
            R.mipmap.ic_midnight,
            R.mipmap.ic_olla,
            R.mipmap.ic_nikki,
            R.mipmap.ic_breeze,
            R.mipmap.ic_mox,
            R.mipmap.ic_threetwosix,
            R.mipmap.ic_steve,
            R.mipmap.ic_launcher,
            R.mipmap.ic_tildamore
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned view to the container itself.
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);
        Resources res = getResources();
        shows = res.getStringArray(R.array.thursdayshows);
        // weekdaytimes is the same time array the Tuesday and Wednesday pages load, so editing it
        // changes the time column on all three.
        times = res.getStringArray(R.array.weekdaytimes);
        djs = res.getStringArray(R.array.thursdaydjs);

        // Stored here because the inner click listener reads this field when a row is tapped.
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        lst = (ListView) v.findViewById(R.id.listView);
        lst.setAdapter(new ScheduleAdpter(getActivity(), shows, images, times, djs));

        lst.setFocusable(false);


        TextView today = (TextView) v.findViewById(R.id.todaytext);
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        // A fixed +2 hour offset with no daylight-saving change. Using it for both the formatter
        // and the calendar keeps the printed date and weekday on the same day.
        TimeZone tz = TimeZone.getTimeZone("GMT+0200");
        dateFormat.setTimeZone(tz);
        Date date = new Date();
        String time = dateFormat.format(date);
        Log.d("Cliked",time);

        Calendar c = Calendar.getInstance();
        // After the zone change the calendar reports the weekday at GMT+2. For example, 22:30 UTC
        // on a Wednesday becomes 00:30 Thursday, so the header says Thursday.
        c.setTimeZone(tz);
        String dayweek="";

        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == Calendar.SUNDAY) {
            dayweek = "Sunday";
        } else if (dayOfWeek == Calendar.MONDAY) {
            dayweek = "Monday";
        } else if (dayOfWeek == Calendar.TUESDAY) {
            dayweek = "Tuesday";
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            dayweek = "Wednesday";
        } else if (dayOfWeek == Calendar.THURSDAY) {
            dayweek = "Thursday";
        } else if (dayOfWeek == Calendar.FRIDAY) {
            dayweek = "Friday";
        } else if (dayOfWeek == Calendar.SATURDAY) {
            dayweek = "Saturday";
        }
        Log.d("Cliky",dayweek);
        // The label always names the current day, not Thursday, followed by the medium-style date
        // in the default locale.
        today.setText("  " + dayweek + "  " + time);

        lst.setOnItemClickListener(new ThursdayItemClickListener());
        return v;

    }

    /**
     * Chooses the fragment by row position alone; positions above 8 fall through the switch and
     * nothing happens.
     */
    class ThursdayItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            switch (i) {
                case 0:
                    // A new transaction per click replaces containerView's content with a fresh
                    // fragment. addToBackStack lets Back restore this schedule.
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new MidnightExpress()).addToBackStack(null).commit();
                    break;
                case 1:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new BreakOut()).addToBackStack(null).commit();
                    break;
                case 2:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new BreakFast()).addToBackStack(null).commit();
                    break;
                case 3:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new Breeze()).addToBackStack(null).commit();
                    break;
                case 4:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new TXO()).addToBackStack(null).commit();
                    break;
                case 5:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new ThreeTwoSix()).addToBackStack(null).commit();
                    break;
                case 6:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new DailySports()).addToBackStack(null).commit();
                    break;
                case 7:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new TheHub()).addToBackStack(null).commit();
                    break;
                case 8:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new DancehallRemedy()).addToBackStack(null).commit();
                    break;
            }
        }
    }

}
