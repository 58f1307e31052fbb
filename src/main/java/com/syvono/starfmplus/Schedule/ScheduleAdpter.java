/*
 * Array adapter that draws one schedule row per title, filling an image, show title, time and
 * presenter from four parallel arrays at the same index. Row views are recycled, and their child
 * lookups are cached in a holder stored as the view's tag.
 */
package com.syvono.starfmplus.Schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvono.starfmplus.R;

public class ScheduleAdpter extends ArrayAdapter<String> {

    int[] images;
    Context context;
    String[] titleArray,djTitle, titleTime;

    /**
     * The superclass counts rows from titles, so imgs, times and the presenter array must each
     * have at least that many entries, or getView throws for the extra rows.
     */
    ScheduleAdpter(Context c, String[] titles, int  imgs[],String[] times, String[] djsmonday){
        super(c,R.layout.single_schedule,titles);

        this.context = c;
        this.images = imgs;
        this.titleArray = titles;
        this.titleTime = times;
        this.djTitle = djsmonday;

    }

@Override
    public View getView(int position, View convertView, ViewGroup parent){
    View row = convertView;
    MyViewHolder holder = null;

    // A fresh row is inflated only when the list has none to recycle. A recycled row already
    // carries its holder as its tag, so findViewById runs once per row view.
    if (row == null){
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.single_schedule,parent,false);
        holder = new MyViewHolder(row);
        row.setTag(holder);
    }
    else{
        holder = (MyViewHolder) row.getTag();
    }

    // Every field is set on each call because a recycled row still shows the previous position's
    // data.
    holder.myImage.setImageResource(images[position]);
    holder.myTitle.setText(titleArray[position]);
    holder.time.setText(titleTime[position]);
    holder.withPresenter.setText(djTitle[position]);


    return row;
    }

    /**
     * Caches the four child views of one row so rebinding skips the lookups.
     */
    class MyViewHolder{
        ImageView myImage;
        TextView myTitle, time, withPresenter;

        MyViewHolder(View v){

            myImage = (ImageView) v.findViewById(R.id.presenterimage);
            myTitle = (TextView) v.findViewById(R.id.showtitle);
            withPresenter = (TextView) v.findViewById(R.id.withdj);
            time = (TextView) v.findViewById(R.id.showtime);
        }


    }
}
