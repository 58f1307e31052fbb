/*
 * Retrofit interface for the station's JSON endpoints; each void method with a Callback runs
 * asynchronously and delivers its parsed result or error to that callback.
 */
package com.syvono.starfmplus;

import retrofit.Callback;
import retrofit.http.GET;

public interface StarFMService {


    @GET("/api/newsapi")
    void getNews(
            Callback<News> callback
    );
    @GET("/api/photos")
    void getPhotos(
            Callback<Photos> callback
    );

    @GET("/api/djsapi")
    void getDjs(
            Callback<Djs> callback
    );

    @GET("/api/eventapi")
    void getEvents(
            Callback<Events> callback
    );

    @GET("/api/itemsmix/allmix/")
    void getMixez(
            Callback<Mixez> callback
    );

}
