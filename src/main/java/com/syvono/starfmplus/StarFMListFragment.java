/*
 * Base for the station list screens: onCreateView inflates the list, builds a Retrofit client for
 * the endpoint string resource and passes the service to the subclass's load, whose callbacks fill
 * lst through showTitles or their own adapter.
 */
package com.syvono.starfmplus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.squareup.okhttp.OkHttpClient;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * A list screen filled from one StarFMService call; a failed or empty answer leaves it empty.
 */
public abstract class StarFMListFragment extends Fragment {

    /**
     * Package-private so subclass callbacks can set adapters and click listeners on it; assigned
     * before load runs.
     */
    ListView lst;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_layout, container, false);
        lst = (ListView) v.findViewById(R.id.listView);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(getResources().getString(R.string.endpoint_api))
                .setClient(new retrofit.client.OkClient(new OkHttpClient()))
                .build();
        // Runs on every view creation, so coming back to the screen fetches the list again.
        load(restAdapter.create(StarFMService.class));
        return v;
    }

    /**
     * Calls the service and shows what comes back.
     */
    abstract void load(StarFMService service);

    void showTitles(List<String> titles) {
        // Skips a detached fragment, whose getActivity is null, and an empty list, which leaves
        // the previous adapter or none.
        if (getActivity() != null && !titles.isEmpty())
            lst.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.list_item, R.id.itemtitle, titles));
    }

    void logFailure(RetrofitError error) {
        Log.d("failure", error.toString());
    }
}
