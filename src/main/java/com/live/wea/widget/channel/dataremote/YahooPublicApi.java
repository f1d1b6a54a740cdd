/*
 * Fetches the current condition and daily forecast of a woeid inside a deferred Observable. A
 * reply that PublicWeatherConverter turns into data is saved raw with the current UTC time through
 * PubWeather and then emitted.
 */
package com.live.wea.widget.channel.dataremote;

import com.alibaba.fastjson.JSON;

import c.e.TimeUtil;

import com.live.wea.widget.channel.dataweather.simple.PublicWeatherConverter;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeatherData;
import com.live.wea.widget.channel.orm.PubWeather;

import java.io.IOException;

import rx.Observable;

/**
 * Current condition and daily forecast of a woeid. A reply that converts is saved with
 * PubWeather.saveLastWeather.
 */
public class YahooPublicApi {

    public static Observable<SimpleWeatherData> getWeatherDataAsyn(final String woeid) {
        return Observable.fromCallable(() -> {
            String json = HttpApi.get("weather/public", "woeid", woeid);
            SimpleWeatherData data = PublicWeatherConverter.convert(JSON.parseObject(json));
            // A null conversion becomes an IOException, so the subscriber gets onError and nothing
            // is saved.
            if (data == null) {
                throw new IOException("no weather for " + woeid);
            }
            PubWeather.saveLastWeather(woeid, json, TimeUtil.nowUtc());
            return data;
        });
    }
}
