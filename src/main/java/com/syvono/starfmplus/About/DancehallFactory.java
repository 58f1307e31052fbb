/*
 * Shows a page with two floating buttons: one dials a fixed number and the other opens a WhatsApp
 * chat with another number. onCreateView inflates the page, builds both URIs, attaches the inner
 * click listeners and checks once whether WhatsApp is installed. The listeners read only fields
 * set there, and clicks arrive only after it returns.
 */
package com.syvono.starfmplus.About;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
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

public class DancehallFactory extends Fragment {


    /**
     * Null until onCreateView sets it. The WhatsApp listener unboxes it, so it must be set before
     * any click.
     */
    Boolean isinstalled;
    /**
     * Host activity taken in onCreate. If the host is not a MainActivity, the cast throws
     * ClassCastException.
     */
    MainActivity mMainActivity;
    FloatingActionButton whatsappbtn;
    FloatingActionButton callbtn;
    Uri uri, call;
    Intent callIntent;
    PackageManager packageManager;
    int REQUEST_PERMISSION = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMainActivity = (MainActivity) getActivity(); //------ Initializing MainActivity Instance----//


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container is passed only so layout params resolve.
        View v = inflater.inflate(R.layout.aboutdancefactorylayout, container, false);

        Resources res = getResources();
        TypedArray resourceNumbers = res.obtainTypedArray(R.array.appnumbers);
        resourceNumbers.recycle();
        uri = Uri.parse("smsto:+263700000001"); //-------- For Whatsapp----//
        call = Uri.parse("tel:+263700000002");  //-------- For calling----//

        // The layout must hold FloatingActionButtons with ids call and whatsapp, or the
        // setOnClickListener calls below throw.
        callbtn = (FloatingActionButton) v.findViewById(R.id.call);
        whatsappbtn = (FloatingActionButton) v.findViewById(R.id.whatsapp);

        whatsappbtn.setOnClickListener(new DancehallFactory.WhatsAppClickListener());
        callbtn.setOnClickListener(new DancehallFactory.DialClickListener());



        // Checked once per view, so a WhatsApp install made while the page is open shows only
        // after the view is rebuilt.
        isinstalled = appInstalledOrNot("com.whatsapp"); //check if whatsapp is installed or not

        return v;
    }

    private int checkSelfPermission(String sendSms) {
        return 0;
    }

    class DialClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Android 6.0 and later open the dialer, older versions call directly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Setting the phone number
                callIntent.setData(call);
                // launching the intent
                startActivity(callIntent);
            }
            else {
                // ACTION_CALL needs the CALL_PHONE permission. Below API 23 that is granted at
                // install time, so no runtime check is made here.
                callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Setting the phone number
                callIntent.setData(call);
                // launching the intent
                startActivity(callIntent);
            }


        }
    }

    class WhatsAppClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
            sendIntent.putExtra("sms_body", "");
            // With the package pinned, no other app can take the intent, so without the
            // isinstalled guard startActivity would throw ActivityNotFoundException.
            sendIntent.setPackage("com.whatsapp");
            if (isinstalled)
                startActivity(sendIntent); //open the whatsapp app in the selected number
            else
                Toast.makeText(getActivity(), "Oh No. You do not have whatsapp in your device", Toast.LENGTH_SHORT).show();
        }
    }


    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed;
        try {
            // Throws NameNotFoundException when no package has this name, and the catch turns that
            // into false.
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
