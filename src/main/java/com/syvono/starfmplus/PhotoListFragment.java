/*
 * Asks the service for the photos and shows each one's title in the shared list through
 * showTitles; a failure is only logged.
 */
package com.syvono.starfmplus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the titles that StarFMService.getPhotos returns.
 */
public class PhotoListFragment extends StarFMListFragment {

    @Override
    void load(StarFMService service) {
        service.getPhotos(new Callback<Photos>() {
            @Override
            public void success(Photos result, Response response) {
                List<String> titles = new ArrayList<>();
                // A null reply or null photo list gives an empty titles list, which showTitles
                // ignores, so the screen stays blank.
                if (result != null && result.photo != null)
                    for (Photo item : result.photo)
                        titles.add(item.title);
                showTitles(titles);
            }

            @Override
            public void failure(RetrofitError error) {
                logFailure(error);
            }
        });
    }
}
