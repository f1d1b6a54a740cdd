/*
 * Keeps the last simple weather response for each woeid as raw JSON in a Sugar ORM table, with the
 * time supplied by the caller. saveLastWeather overwrites by deleting and then inserting.
 * getLastUpdatedWeather hands back the row, and getLastUpdated turns its JSON into
 * SimpleWeatherData through fastjson and PublicWeatherConverter.
 */
package com.live.wea.widget.channel.orm;

import c.e.LogUtil;

import com.alibaba.fastjson.JSON;
import com.live.wea.widget.channel.dataweather.simple.PublicWeatherConverter;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeatherData;
import com.orm.SugarRecord;

import java.util.List;

public class PubWeather extends SugarRecord {
    public String jsonResponse;
    public String woeid;
    public long lastUpdateUtcTime;

    public static PubWeather getLastUpdatedWeather(String woeid) {
        // With duplicate rows for one woeid, only the first one found is returned.
        List<PubWeather> results = SugarRecord.find(PubWeather.class, "woeid = ?", woeid);
        if (results == null || results.size() == 0) return null;
        else return results.get(0);
    }

    /**
     * A parse failure is passed to LogUtil.debug and returned as null, which callers cannot tell
     * apart from having no cache.
     */
    public static SimpleWeatherData getLastUpdated(String woeid) {
        List<PubWeather> results = SugarRecord.find(PubWeather.class, "woeid = ?", woeid);
        if (results == null || results.size() == 0) return null;
        PubWeather saved = results.get(0);
        try {
            SimpleWeatherData response = PublicWeatherConverter.convert(JSON.parseObject(saved.jsonResponse));
            return response;
        } catch (Exception e) {
            LogUtil.debug(e);
            return null;
        }
    }

    public static void saveLastWeather(String woeid, String response, long lastUpdateUtcTime) {
        // The delete runs before the insert so that a woeid has a single row whenever writes come
        // only through this method.
        if (SugarRecord.count(PubWeather.class, "woeid = ?", new String[]{woeid}) > 0) SugarRecord.deleteAll(PubWeather.class,
                "woeid = ?", woeid);
        PubWeather weather = new PubWeather().set(woeid, response);
        // The timestamp is saved unchanged; its units are whatever the caller passes.
        weather.lastUpdateUtcTime = lastUpdateUtcTime;
        SugarRecord.save(weather);
    }

    public PubWeather set(String woeid, String response) {
        this.woeid = woeid;
        this.jsonResponse = response;
        return this;
    }
}
