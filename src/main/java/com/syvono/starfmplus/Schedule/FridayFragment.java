/*
 * Builds the Friday page of the station schedule. It fills a list from three sources: Friday show
 * names and presenters from string resources, the shared weekday time slots, and a fixed set of
 * row images, all passed to ScheduleAdpter by index. A header line shows the current weekday name
 * and a medium-style date, both computed in a fixed UTC+2 offset. Tapping a row opens the matching
 * show-detail fragment in the activity's container and adds it to the back stack. Because of this,
 * the row order of the resource arrays must match the case order in the click listener.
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
import com.syvono.starfmplus.About.LoversRock;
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

public class FridayFragment extends Fragment {

    /**
     * Row images in list order. ScheduleAdpter reads images[position] for every row, so this array
     * needs at least as many entries as fridayshows, or building the extra rows throws.
     */
    int[] images = {R.mipmap.ic_midnight, R.mipmap.ic_olla, R.mipmap.ic_nikki, R.mipmap.ic_breeze, R.mipmap.ic_mox,R.mipmap.ic_threetwosix, R.mipmap.ic_steve, R.mipmap.ic_launcher, R.mipmap.ic_tildamore};
      /**
       * Parallel arrays filled in onCreateView; entry n of each array describes list row n.
       */
      String[] shows, times, djs;
      ListView lst;
    FragmentTransaction mFragmentTransaction;
    /**
     * Set in onCreateView and used later by the click listener to swap fragments; a row can only
     * be tapped after onCreateView has set it.
     */
    FragmentManager mFragmentManager;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_schedule, container, false);

        Resources res = getResources();
        shows =  res.getStringArray(R.array.fridayshows);
        // Times come from the weekdaytimes array that the other weekday pages share, so the Friday
        // show and presenter arrays must line up with those same slots.
        times =  res.getStringArray(R.array.weekdaytimes);
        djs =   res.getStringArray(R.array.fridaydjs);

        lst =  (ListView) v.findViewById(R.id.listView);
        // The adapter takes its row count from shows, and the other three arrays are read at the
        // same position.
        lst.setAdapter(new ScheduleAdpter(getActivity(), shows, images, times, djs));
        lst.setFocusable(false);

        //current day and time text
        final TextView today  = (TextView) v.findViewById(R.id.todaytext);

        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        // "GMT+0200" parses as a fixed offset of plus two hours with no daylight rules, so the
        // date follows that offset rather than the device zone. For example, at 23:30 UTC the
        // shown date is already the next day.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        final String time = dateFormat.format(new Date());
        Log.d("Cliked" ,time);

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        // DAY_OF_WEEK returns 1 (SUNDAY) through 7 (SATURDAY), read in the same offset as the date
        // above, so the name and the date agree on which day it is.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        // The chain has a branch for all seven values, so this empty default is replaced on every
        // day.
        String  dayweek = "";
        if(dayOfWeek == Calendar.SUNDAY){
            dayweek = "Sunday";
        }
        else if(dayOfWeek == Calendar.SATURDAY){
            dayweek = "Saturday";
        }
        else if(dayOfWeek == Calendar.MONDAY){
            dayweek = "Monday";
        }
        else if(dayOfWeek == Calendar.TUESDAY){
            dayweek = "Tuesday";
        }
        else if(dayOfWeek == Calendar.WEDNESDAY){
            dayweek = "Wednesday";
        }
        else if(dayOfWeek == Calendar.THURSDAY){
            dayweek = "Thursday";
        }
        else if(dayOfWeek == Calendar.FRIDAY){
            dayweek = "Friday";
        }
        Log.d("Cliky", dayweek);
        // The header text is two spaces, the day name, two spaces, then the medium date.
        today.setText("  "+ dayweek +"  " + time);

        //start fragments
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // Rows here get tap handling only; this page sets no long-press listener.
        lst.setOnItemClickListener(new FridayItemClickListener());

        return v;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////// fragment button listeners ......set with clicks.
    class FridayItemClickListener implements AdapterView.OnItemClickListener{

        /**
         * Maps the tapped position to a new instance of that show's detail fragment and puts it in
         * containerView in place of the current one. addToBackStack(null) lets the back key return
         * to this schedule. A position with no case does nothing.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

            switch (i){
                case 0:
                    // A new fragment object is made on every tap, so no state carries over between
                    // visits to the same show.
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
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new LoversRock()).addToBackStack(null).commit();
                    break;
            }
        }
    }


}
