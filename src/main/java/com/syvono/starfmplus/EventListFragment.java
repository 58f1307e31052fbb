/*
 * Asks the service for the events and shows each one's title in the shared list through
 * showTitles; a failure is only logged.
 */
package com.syvono.starfmplus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the titles that StarFMService.getEvents returns.
 */
public class EventListFragment extends StarFMListFragment {

    @Override
    void load(StarFMService service) {
        service.getEvents(new Callback<Events>() {
            @Override
            public void success(Events result, Response response) {
                List<String> titles = new ArrayList<>();
                // A null reply or null event list gives an empty titles list, which showTitles
                // ignores, so the screen stays blank.
                if (result != null && result.event != null)
                    for (Event item : result.event)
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
