/*
 * Wraps the server's two city lookups in Observables that do nothing until subscribed. Each call
 * runs HttpApi.get, parses the reply with fastjson and hands the JSON object to CityConverter. The
 * name search turns a null list into an empty one. The position lookup fails with an IOException
 * when no city comes back.
 */
package com.live.wea.widget.channel.dataremote;

import com.alibaba.fastjson.JSON;

import com.live.wea.widget.channel.dataweather.city.CityConverter;
import com.live.wea.widget.channel.dataweather.city.DataCity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * City search by name and by position. The callers choose the schedulers.
 */
public class CityApi {

    public static Observable<List<DataCity>> queryCityByNameAsyn(final String text, final String lang) {
        return Observable.fromCallable(() -> {
            List<DataCity> cities = new CityConverter().convertList(JSON.parseObject(HttpApi.get("city/search", "q", text, "lang", lang)));
            // null means nothing was found
            return cities == null ? new ArrayList<DataCity>() : cities;
        });
    }

    public static Observable<DataCity> getCityByLatLongAsyn(final String lat, final String lon, final String lang) {
        return Observable.fromCallable(() -> {
            List<DataCity> cities = new CityConverter().convertList2(JSON.parseObject(HttpApi.get("city/locate", "lat", lat, "lon", lon, "lang", lang)));
            // Only the first match is emitted, and an empty answer goes to onError instead of
            // completing with nothing, so a subscriber sees an unknown position as a failure.
            if (cities == null || cities.isEmpty()) {
                throw new IOException("no city at " + lat + "," + lon);
            }
            return cities.get(0);
        });
    }
}
