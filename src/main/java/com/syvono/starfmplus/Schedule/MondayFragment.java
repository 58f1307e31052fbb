/*
 * Builds the Monday schedule page in the same way as the other day pages. Monday show and
 * presenter strings, the shared weekday time slots and a fixed image list feed ScheduleAdpter by
 * row position. A header shows today's weekday and date in a fixed UTC+2 offset. Tapping a row
 * swaps that position's show-detail fragment into the activity container on the back stack.
 * Long-pressing the first row also registers a one-shot alarm that broadcasts to MyReciever, using
 * a Calendar captured when the view was created.
 */
package com.syvono.starfmplus.Schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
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
import com.syvono.starfmplus.About.MidnightExpress;
import com.syvono.starfmplus.About.Suite;
import com.syvono.starfmplus.About.TXO;
import com.syvono.starfmplus.About.TheHub;
import com.syvono.starfmplus.About.ThreeTwoSix;
import com.syvono.starfmplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MondayFragment extends Fragment {

    /**
     * One resource ID per row, in the same order as mondayshows. The adapter indexes this by row
     * position, so it must be at least as long as that array; the trailing comma adds no entry.
     */
    int[] images = {R.mipmap.ic_midnight, R.mipmap.ic_olla, R.mipmap.ic_nikki, R.mipmap.ic_breeze, R.mipmap.ic_mox,R.mipmap.ic_threetwosix, R.mipmap.ic_steve, R.mipmap.ic_launcher, R.mipmap.ic_otis,};
      String[] shows, times, djs;
      ListView lst;
    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;

    /**
     * Holds the latest alarm broadcast built by the long-press listener.
     */
    private PendingIntent pendingIntent;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_schedule, container, false);

        // Captured once here and handed to the long-press listener, so its instant is the moment
        // this view was created. setTimeZone changes only how its fields are read, not that
        // instant.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+0200"));

        //arrays for list
        Resources res = getResources();
        shows =  res.getStringArray(R.array.mondayshows);
        times =  res.getStringArray(R.array.weekdaytimes);
        djs =   res.getStringArray(R.array.mondaydjs);

        //start fragments
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        lst =  (ListView) v.findViewById(R.id.listView);
        lst.setAdapter(new ScheduleAdpter(getActivity(), shows, images, times, djs));
        lst.setFocusable(false);

        //current day and time text
        final TextView today  = (TextView) v.findViewById(R.id.todaytext);

        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        final String time = dateFormat.format(new Date());
        Log.d("Cliked" ,time);

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        // The header shows today's name, not the name of the page's day.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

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
        today.setText("  "+ dayweek +"  " + time);

        lst.setOnItemClickListener(new MondayItemClickListener());
        // The AlarmManager and the calendar are passed in once, so the listener does not look them
        // up on each press.
        lst.setOnItemLongClickListener(new MondayItemLongClickListener(
                (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE), calendar));

        return v;

    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////// fragment button listeners ......set with clicks.

    class MondayItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
            // Positions 0 to 7 open the same detail fragments as Friday's first eight rows;
            // position 8 opens Suite.
            switch (i){
                case 0:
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
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new Suite()).addToBackStack(null).commit();
                    break;
            }
        }
    }
    /**
     * Schedules an alarm for the first row only; every other row falls to default and does
     * nothing.
     */
    class MondayItemLongClickListener implements AdapterView.OnItemLongClickListener{
        final AlarmManager alarmManager;
        final Calendar calendar;

        MondayItemLongClickListener(AlarmManager alarmManager, Calendar calendar){
            this.alarmManager = alarmManager;
            this.calendar = calendar;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            switch (i) {
                case 0:
                    Intent intent = new Intent(getActivity(), MyReciever.class);
                    // Request code 0 with no flags means repeated long presses yield a
                    // PendingIntent matching the same intent. Setting it again therefore replaces
                    // the earlier alarm instead of adding a second one.
                    pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);

                    // RTC takes wall-clock milliseconds since the epoch and does not wake a
                    // sleeping device. The trigger is the calendar's fixed instant, so it stays
                    // the same on later presses.
                    alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);

                    break;
                default:
                    break;
            }


            // Returning false tells the list the long press was not consumed.
            return false;
        }
    }
}
