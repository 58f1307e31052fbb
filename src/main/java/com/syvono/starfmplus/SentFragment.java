package com.syvono.starfmplus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This class is the {@link Fragment} class that handles the sent portion of the mail app.
 * It basically just loads the layout.
 */
public class SentFragment extends Fragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's top-level layout attributes are not applied; the fragment
        // manager attaches the returned view.
        return inflater.inflate(R.layout.sent_layout, null);
    }
}
