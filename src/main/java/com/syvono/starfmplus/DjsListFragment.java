/*
 * Asks the service for the DJs and shows each one's title in the shared list through showTitles; a
 * failure is only logged.
 */
package com.syvono.starfmplus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the titles that StarFMService.getDjs returns.
 */
public class DjsListFragment extends StarFMListFragment {

    @Override
    void load(StarFMService service) {
        service.getDjs(new Callback<Djs>() {
            @Override
            public void success(Djs result, Response response) {
                List<String> titles = new ArrayList<>();
                // A null reply or null list gives an empty titles list, which showTitles ignores,
                // so the screen stays blank.
                if (result != null && result.djs != null)
                    for (Dj item : result.djs)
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
