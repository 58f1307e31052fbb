/*
 * Shows the aboutweekendspeciallayout screen with two floating buttons aimed at one fixed contact,
 * one sending through the com.whatsapp package and one opening the phone app. onCreateView parses
 * the smsto: and tel: URIs, attaches both listeners and stores the install check they read later,
 * so the listeners depend on onCreateView having finished.
 */
package com.syvono.starfmplus.About;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syvono.starfmplus.MainActivity;
import com.syvono.starfmplus.R;

public class WeekendSpecial extends Fragment {
    MainActivity mMainActivity;
    PackageManager packageManager;
    FloatingActionButton callbtn;
    FloatingActionButton whatsappbtn;
    int REQUEST_PERMISSION = 0;
    Uri uri;
    /**
     * tel: number handed to the phone app by CallClickListener; null before onCreateView.
     */
    Uri call;
    Intent callIntent;

    /**
     * Checked once each time the view is built; installing or removing com.whatsapp afterwards is
     * not noticed until the view is rebuilt.
     */
    Boolean isinstalled;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aboutweekendspeciallayout,
                container, false);
        getResources().obtainTypedArray(R.array.appnumbers).recycle();
        uri = Uri.parse("smsto:+15555550100");
        call = Uri.parse("tel:+15555550101");
        callbtn = (FloatingActionButton) v.findViewById(R.id.call);
        whatsappbtn = (FloatingActionButton)v.findViewById(R.id.whatsapp);
        whatsappbtn.setOnClickListener(new WhatsappClickListener());
        callbtn.setOnClickListener(new CallClickListener());
        isinstalled=  appInstalledOrNot("com.whatsapp");


        return v;
    }

    private int checkSelfPermission(String sendSms) {
        return 0;
    }
    /**
     * Maps a successful getPackageInfo to true and NameNotFoundException to false; it needs an
     * attached activity, which holds during onCreateView.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }
    class WhatsappClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body","");
            i.setPackage("com.whatsapp");
            i.getPackage();
            // Because the intent is pinned to com.whatsapp, launching it without that package
            // would throw ActivityNotFoundException; the cached flag routes that case to a toast.
            if (isinstalled) {
                startActivity(i);
            } else {
                Toast.makeText(getActivity(), "Oh No. You do not have whatsapp in your device", Toast.LENGTH_SHORT).show();
            }
        }
    }
    class CallClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // On API 23 (M) and later, ACTION_DIAL only opens the dialer with the number ready and
            // needs no permission; below that, ACTION_CALL starts the call at once and needs
            // CALL_PHONE from install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.setData(call);
                startActivity(callIntent);
            } else {
                callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callIntent.setData(call);
                startActivity(callIntent);
            }
        }
    }
}
