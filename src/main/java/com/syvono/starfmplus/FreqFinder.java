/*
 * Shows nine town rows; tapping one writes a town name into the label and asks the shared counter
 * view to count from 0 up to that town's fixed number over 1000 ms. onCreateView inflates the
 * layout, looks up the counter, the label and the rows, and gives each row its own listener that
 * holds the label. The listeners are inner classes that read the fragment's counter field, so they
 * rely on onCreateView having set it. Each tap starts again from 0, whatever the counter showed
 * before.
 */
package com.syvono.starfmplus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daasuu.cat.CountAnimationTextView;

import java.text.DecimalFormat;

/*
display the frequencies for various Star FM transmitters
 */
public class FreqFinder extends Fragment {

    /**
     * Set once in onCreateView and read by all nine listeners on every tap.
     */
    CountAnimationTextView countAnimationTextView;
    /**
     * These row fields are only used inside onCreateView, to attach the listeners.
     */
    LinearLayout gweru;
    LinearLayout beit;
    LinearLayout harare;
    LinearLayout bula;
    LinearLayout masvingo;
    LinearLayout mutare;
    LinearLayout mutorashinga;
    LinearLayout vicfalls;
    LinearLayout tsholotso;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The false flag leaves attaching to the fragment manager, which adds the returned view
       // itself.
       View v = inflater.inflate(R.layout.freq_finder, container, false);

        countAnimationTextView  = (CountAnimationTextView)v.findViewById(R.id.countdownanimation);

        // The label stays a local and is handed to each listener's constructor instead of being
        // stored on the fragment.
        TextView cityName = (TextView)v.findViewById(R.id.cityname);
        beit        =   (LinearLayout) v.findViewById(R.id.beit);
        bula        = (LinearLayout) v.findViewById(R.id.bulawayo);
        harare      =    (LinearLayout) v.findViewById(R.id.harare);
        gweru       =   (LinearLayout) v.findViewById(R.id.gweru);
        masvingo    =  (LinearLayout) v.findViewById(R.id.masvingo);
        mutare      =  (LinearLayout) v.findViewById(R.id.mutare);
        mutorashinga  = (LinearLayout) v.findViewById(R.id.mutora);
        vicfalls   =  (LinearLayout) v.findViewById(R.id.vicfalls);
        tsholotso   = (LinearLayout) v.findViewById(R.id.tsolothso);

        //set the on click listeners for frequency picker
        beit.setOnClickListener(new BeitbridgeClickListener(cityName));
        bula.setOnClickListener(new BulawayoClickListener(cityName));
        harare.setOnClickListener(new HarareClickListener(cityName));
        gweru.setOnClickListener(new GweruClickListener(cityName));
        masvingo.setOnClickListener(new MasvingoClickListener(cityName));
        mutare.setOnClickListener(new MutareClickListener(cityName));
        mutorashinga.setOnClickListener(new MutorashingaClickListener(cityName));
        vicfalls.setOnClickListener(new VicFallsClickListener(cityName));
        // All rows share one label view, so it shows whichever town was tapped last.
        tsholotso.setOnClickListener(new TsholotsoClickListener(cityName));


        return v;
    }

    /**
     * Every listener below has one shape: keep the label, and on a tap set the counter's format, a
     * 1000 ms duration and a count from 0 to a fixed value, then set a town name.
     */
    class BeitbridgeClickListener implements View.OnClickListener {

        final TextView cityName;

        BeitbridgeClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {
            // DecimalFormat groups by the interval after the pattern's last comma, here two
            // digits, so 9480 would be written as 94,80 with the locale's grouping sign.
            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,9480);
            // The name is set right after the count is asked for, not when the count ends.
            cityName.setText("Beitbridge");

        }
    }
    class BulawayoClickListener implements View.OnClickListener {

        final TextView cityName;

        BulawayoClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            // A new DecimalFormat is built on each tap; none is shared between listeners.
            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,9310);
            cityName.setText("Bulawayo");

        }
    }
    class HarareClickListener implements View.OnClickListener{
        final  TextView cityName;

        HarareClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,8970);
            cityName.setText("Harare");
        }
    }
    class GweruClickListener implements View.OnClickListener{
        final TextView cityName;

        GweruClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,8760);
            cityName.setText("Gweru");
        }
    }
    class MasvingoClickListener implements View.OnClickListener{

        final TextView cityName;

        MasvingoClickListener(TextView cityName) {
            this.cityName = cityName;
        }


        @Override
        public void onClick(View view) {

            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,8980);
            cityName.setText("Masvingo");
        }
    }
    class MutareClickListener implements View.OnClickListener{

        final TextView cityName;

        MutareClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,9220);
            cityName.setText("Mutare");
        }
    }
    class MutorashingaClickListener implements View.OnClickListener{

        final TextView cityName;

        MutorashingaClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            // With the two-digit grouping, 8800 would be written as 88,00.
            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,8800);
            cityName.setText("Mutorashanga");
        }
    }
    class VicFallsClickListener implements View.OnClickListener{

        final TextView cityName;

        VicFallsClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            // A five-digit value gets two grouping signs: 10290 would be written as 1,02,90.
            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,10290);
            cityName.setText("Vic Falls");
        }
    }
    class TsholotsoClickListener implements View.OnClickListener{

        final TextView cityName;

        TsholotsoClickListener(TextView cityName) {
            this.cityName = cityName;
        }

        @Override
        public void onClick(View view) {

            // Likewise 10500 would be written as 1,05,00.
            countAnimationTextView.setDecimalFormat(new DecimalFormat("###,###,##")).setAnimationDuration(1000).countAnimation(0,10500);
            cityName.setText("Tsholotsho");
        }
    }
}
