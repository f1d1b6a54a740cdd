/*
 * Fetches the full weather JSON of a woeid and converts it. Only when conversion gives data does
 * it store the raw reply with the current UTC time through PriWeather, then return the data.
 * getWeatherDataAsyn defers the same blocking call until subscription.
 */
package com.live.wea.widget.channel.dataremote;

import com.alibaba.fastjson.JSON;

import c.e.TimeUtil;

import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverter;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherData;
import com.live.wea.widget.channel.orm.PriWeather;

import java.io.IOException;

import rx.Observable;

/**
 * Full weather of a woeid: observation, hourly, daily and sun times. A reply that converts is
 * saved with PriWeather.saveLastWeather.
 */
public class YahooPrivateApi {

    public static Observable<CompleteWeatherData> getWeatherDataAsyn(final String woeid) {
        return Observable.fromCallable(() -> getWeatherData(woeid));
    }

    public static CompleteWeatherData getWeatherData(String woeid) throws IOException {
        String json = HttpApi.get("weather/private", "woeid", woeid);
        CompleteWeatherData data = CompleteWeatherConverter.convert(JSON.parseObject(json));
        if (data == null) {
            throw new IOException("no weather for " + woeid);
        }
        // The raw JSON is saved, not the converted object, and only after conversion succeeded, so
        // a reply that fails to convert is not stored.
        PriWeather.saveLastWeather(woeid, json, TimeUtil.nowUtc());
        return data;
    }
}
