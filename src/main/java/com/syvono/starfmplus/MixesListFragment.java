/*
 * Loads the mixes and shows their titles; a tap stores the chosen Mix in MyApplication and then
 * starts SongPlayer, which reads it from there.
 */
package com.syvono.starfmplus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the mixes; a tapped mix is handed to MyApplication and played in SongPlayer.
 */
public class MixesListFragment extends StarFMListFragment {

    @Override
    void load(StarFMService service) {
        service.getMixez(new Callback<Mixez>() {
            @Override
            public void success(final Mixez mixez, Response response) {
                // A null reply returns before any adapter or click listener is set, so the screen
                // stays empty and cannot be tapped.
                if (mixez == null || mixez.mixez == null)
                    return;
                List<String> titles = new ArrayList<>();
                for (Mix mix : mixez.mixez)
                    titles.add(mix.title);
                showTitles(titles);
                // Positions index the same mixez list the titles were built from, so row 0 is
                // mixez.get(0).
                lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ((MyApplication) getActivity().getApplication()).setMix(mixez.mixez.get(position));
                        // setMix has already run, so SongPlayer finds the mix when it is created.
                        startActivity(new Intent(getActivity(), SongPlayer.class));
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                logFailure(error);
            }
        });
    }
}
