/*
 * Runs an about screen with two floating buttons tied to a fixed phone number and messaging
 * target. onCreateView prepares the tel: and smsto: Uri fields and caches whether com.whatsapp is
 * installed. Only after that are the listeners attached, so every click sees initialised state.
 * Call uses ACTION_DIAL from API 23 and ACTION_CALL before that. Message launches com.whatsapp or
 * falls back to a toast.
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

public class LoversRock extends Fragment {
    MainActivity mMainActivity;

    int REQUEST_PERMISSION = 0;
    FloatingActionButton callbtn, whatsappbtn;
    PackageManager packageManager;
    Uri uri, call;
    Intent callIntent;
    Boolean isinstalled;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ClassCastException results here unless the fragment is attached to MainActivity.
        mMainActivity = (MainActivity) getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aboutloversrocklayout, container, false);
        getResources().obtainTypedArray(R.array.appnumbers).recycle();
        uri = Uri.parse("smsto:+15555550100");
        call = Uri.parse("tel:+15555550101");
        callbtn = (FloatingActionButton) v.findViewById(R.id.call);
        whatsappbtn = (FloatingActionButton) v.findViewById(R.id.whatsapp);
        whatsappbtn.setOnClickListener(new WhatsappClickListener());
        callbtn.setOnClickListener(new CallClickListener());
        // Computed once when the view is built; clicks rely on this snapshot rather than
        // rechecking the package.
        isinstalled = appInstalledOrNot("com.whatsapp");
        return v;
    }
    class CallClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // ACTION_DIAL from API 23 opens the dialer without placing the call, so no runtime
            // permission is needed; ACTION_CALL below that dials straight away and depends on
            // CALL_PHONE.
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
    class WhatsappClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // With the package set, the smsto: intent resolves only inside com.whatsapp rather
            // than in the default SMS app.
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "");
            i.setPackage("com.whatsapp");
            i.getPackage();
            // Launching when the package is missing would raise ActivityNotFoundException, so the
            // cached flag chooses the toast instead.
            if (isinstalled) {
                startActivity(i);
            } else {
                Toast.makeText(getActivity(), "Oh No. You do not have whatsapp in your device", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private int checkSelfPermission(String s) {
        return 0;
    }

    /**
     * Returns true if getPackageInfo finds the package and false on NameNotFoundException; the
     * package info object is not kept.
     */
    private boolean appInstalledOrNot(String url) {
        boolean app_installed;
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
