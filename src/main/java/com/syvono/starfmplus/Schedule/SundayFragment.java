/*
 * Builds the Sunday schedule page. onCreateView loads the Sunday show, time and DJ string arrays
 * and gives them, with a fixed icon array, to ScheduleAdpter for the list. It also fills a header
 * with the current weekday and date at a fixed GMT+2 offset. Row clicks go to
 * SundayItemClickListener, which uses the fragment manager stored by onCreateView to swap in that
 * show's fragment.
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

import com.syvono.starfmplus.About.AllStarParty;
import com.syvono.starfmplus.About.ComfortZone;
import com.syvono.starfmplus.About.GospelGreats;
import com.syvono.starfmplus.About.Recharge;
import com.syvono.starfmplus.About.SundayTouchDown;
import com.syvono.starfmplus.About.TildaLive;
import com.syvono.starfmplus.About.WeekendSpecial;
import com.syvono.starfmplus.About.WindDown;
import com.syvono.starfmplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SundayFragment extends Fragment {
    String[] shows;
    String[] times;
    String[] djs;
    FragmentTransaction mFragmentTransaction;
    ListView lst;
    FragmentManager mFragmentManager;
    /**
     * One icon per row, passed to the adapter with the string arrays. It has eight entries, as the
     * click switch has eight cases, so reordering shows means reordering this array and the switch
     * together.
     */
    int[] images = {
            R.mipmap.ic_launcher,
            R.mipmap.ic_tilda,
            R.mipmap.ic_steve,
            R.mipmap.ic_gracechikaya,
            R.mipmap.ic_launcher,
            R.mipmap.ic_koti,
            R.mipmap.ic_napster,
            R.mipmap.ic_launcher
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);

        Resources res = getResources();
        shows = res.getStringArray(R.array.sundayshows);
        times = res.getStringArray(R.array.sundaytimes);
        djs = res.getStringArray(R.array.sundaydjs);
        lst = (ListView) v.findViewById(R.id.listView);
        lst.setAdapter(new ScheduleAdpter(getActivity(), shows, images, times, djs));

        lst.setFocusable(false);
        TextView today = (TextView) v.findViewById(R.id.todaytext);
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        // A fixed two-hour offset with no daylight-saving rule is used for both the date text and
        // the weekday. The two therefore always agree, whatever zone the device is set to.
        TimeZone tz = TimeZone.getTimeZone("GMT+0200");
        dateFormat.setTimeZone(tz);
        Date date = new Date();
        String time = dateFormat.format(date);
        Log.d("Cliked",time);

        Calendar c = Calendar.getInstance();
        // Setting the zone keeps the current instant but recomputes the fields. At 23:30 UTC on a
        // Saturday, DAY_OF_WEEK reads Sunday, since it is 01:30 Sunday at GMT+2.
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
        // Shows today's weekday, not the weekday of this page, padded with two spaces each side
        // and followed by the default locale's medium-style date.
        today.setText("  " + dayweek + "  " + time);

        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // Attached after mFragmentManager is set, because the listener reads that field on every
        // click.
        lst.setOnItemClickListener(new SundayItemClickListener());

        return v;
    }

    /**
     * Maps a clicked row position to a new instance of that show's fragment; a position without a
     * case does nothing.
     */
    class SundayItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            switch (i) {
                case 0:
                    // Each click starts its own transaction, replaces the content of containerView
                    // with a new fragment, and adds the step to the back stack so Back returns
                    // here.
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new AllStarParty()).addToBackStack(null).commit();
                    break;
                case 1:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new TildaLive()).addToBackStack(null).commit();
                    break;
                case 2:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new Recharge()).addToBackStack(null).commit();
                    break;
                case 3:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new WeekendSpecial()).addToBackStack(null).commit();
                    break;
                case 4:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new ComfortZone()).addToBackStack(null).commit();
                    break;
                case 5:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new SundayTouchDown()).addToBackStack(null).commit();
                    break;
                case 6:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new GospelGreats()).addToBackStack(null).commit();
                    break;
                case 7:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new WindDown()).addToBackStack(null).commit();
                    break;
            }

        }
    }
}
