/*
 * Shows the news through NewsListAdapter instead of showTitles, so each row also carries the
 * description.
 */
package com.syvono.starfmplus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the news that StarFMService.getNews returns.
 */
public class NewsListFragment extends StarFMListFragment {

    @Override
    void load(StarFMService service) {
        service.getNews(new Callback<News>() {
            @Override
            public void success(News news, Response response) {
                // Nothing is shown for a detached fragment, a null reply or an empty list.
                if (getActivity() != null && news != null && news.news != null && news.news.size() > 0)
                    lst.setAdapter(new NewsListAdapter(getActivity(), news.news));
            }

            @Override
            public void failure(RetrofitError error) {
                logFailure(error);
            }
        });
    }
}
