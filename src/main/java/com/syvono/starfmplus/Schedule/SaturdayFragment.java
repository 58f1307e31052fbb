/*
 * Builds the Saturday schedule page. Saturday show, time and presenter strings, plus a mixed set
 * of mipmap and drawable images, go to ScheduleAdpter by row position. A header shows the current
 * weekday and date in a fixed UTC+2 offset. Unlike the weekday pages, it reads its own
 * saturdaytimes array instead of the shared weekday slots. Tapping any of the eight rows replaces
 * the activity's container with that show's detail fragment on the back stack, so the row order of
 * the resource arrays must follow the cases in the click listener.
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
import com.syvono.starfmplus.About.BreakOut;
import com.syvono.starfmplus.About.DancehallFactory;
import com.syvono.starfmplus.About.DancehallOverdrive;
import com.syvono.starfmplus.About.LooneyBreakfast;
import com.syvono.starfmplus.About.PlayBack;
import com.syvono.starfmplus.About.SaturdaySport;
import com.syvono.starfmplus.About.StarHitList;
import com.syvono.starfmplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SaturdayFragment extends Fragment {

    /**
     * Eight entries, one per row, with ic_launcher at positions 0 and 6. ScheduleAdpter reads
     * images[position], so saturdayshows must not be longer than this array.
     */
    int[] images = {R.mipmap.ic_launcher, R.drawable.ollatwo, R.drawable.plholder, R.drawable.nikki,R.drawable.playback, R.drawable.mangunda, R.mipmap.ic_launcher, R.drawable.overdrive};
   
    String[] shows, times, djs;
    ListView lst;
    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;

   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_schedule, container, false);

        Resources res = getResources();
        shows =  res.getStringArray(R.array.saturdayshows);
        times =  res.getStringArray(R.array.saturdaytimes);
        // All three arrays need an entry for every row the adapter draws, because it reads them at
        // the same index.
        djs =   res.getStringArray(R.array.saturdaydjs);

        lst =  (ListView) v.findViewById(R.id.listView);
        lst.setAdapter(new ScheduleAdpter(getActivity(), shows, images, times, djs));
        lst.setFocusable(false);

      //start fragments
        mFragmentManager = getActivity().getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        //current day and time text
        final TextView today  = (TextView) v.findViewById(R.id.todaytext);

        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        // Uses the same fixed offset as the calendar below, so the date and the day name come from
        // one zone. For example, at 22:30 UTC on a Friday the header already reads Saturday.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        final String time = dateFormat.format(new Date());
        Log.d("Cliked" ,time);

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+0200"));
        // The header shows today's name, not necessarily Saturday.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        // Every DAY_OF_WEEK value from 1 to 7 has a branch, so this empty string never reaches the
        // header.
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

        lst.setOnItemClickListener(new SaturdayItemClickListener());
        
        return v;

    }



    //////////////////////
    ///////////////////////fragment clicks
    class SaturdayItemClickListener implements AdapterView.OnItemClickListener{

        /**
         * Positions 0 to 7 each open a new detail fragment for that row, pushed on the back stack.
         * A position outside the cases leaves the screen unchanged.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
            switch (i){
                case 0:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new AllStarParty()).addToBackStack(null).commit();
                    break;
                case 1:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new BreakOut()).addToBackStack(null).commit();
                    break;
                case 2:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new LooneyBreakfast()).addToBackStack(null).commit();
                    break;
                case 3:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new StarHitList()).addToBackStack(null).commit();
                    break;
                case 4:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new PlayBack()).addToBackStack(null).commit();
                    break;
                case 5:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new SaturdaySport()).addToBackStack(null).commit();
                    break;
                case 6:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new DancehallFactory()).addToBackStack(null).commit();
                    break;
                case 7:
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new DancehallOverdrive()).addToBackStack(null).commit();
                    break;
            }

        }
    }


}
