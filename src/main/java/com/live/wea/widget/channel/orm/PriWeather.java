/*
 * Caches one raw JSON weather response per woeid in a Sugar ORM table, together with the time
 * passed in when it was saved. saveLastWeather replaces any earlier row for that woeid.
 * getLastUpdateWeather returns the stored row as it is, while getLastUpdated parses its JSON with
 * fastjson and CompleteWeatherConverter.
 */
package com.live.wea.widget.channel.orm;

import c.e.LogUtil;

import com.alibaba.fastjson.JSON;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverter;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherData;
import com.orm.SugarRecord;

import java.util.List;

public class PriWeather extends SugarRecord {
    public String jsonResponse;
    public String woeid;
    public long lastUpdateUtcTime;

    public static PriWeather getLastUpdateWeather(String woeid) {
        // When several rows share the woeid, the first one returned is used.
        List<PriWeather> results = SugarRecord.find(PriWeather.class, "woeid = ?", woeid);
        if (results == null || results.size() == 0) return null;
        else return results.get(0);
    }

    /**
     * A parse failure is passed to LogUtil.debug and returned as null, the same result as having no
     * saved row.
     */
    public static CompleteWeatherData getLastUpdated(String woeid) {
        List<PriWeather> results = SugarRecord.find(PriWeather.class, "woeid = ?", woeid);
        if (results == null || results.size() == 0) return null;
        PriWeather saved = results.get(0);
        try {
            CompleteWeatherData response = CompleteWeatherConverter.convert(JSON.parseObject(saved.jsonResponse));
            return response;
        } catch (Exception e) {
            LogUtil.debug(e);
            return null;
        }
    }

    public static void saveLastWeather(String woeid, String jsonResponse, long lastUpdateUtcTime) {
        // Old rows for the woeid are deleted before the save. As long as every write goes through
        // here, later finds see only the newest response.
        if (SugarRecord.count(PriWeather.class, "woeid = ?", new String[]{woeid}) > 0) SugarRecord.deleteAll(PriWeather.class,
                "woeid = ?", woeid);
        PriWeather weather = new PriWeather().set(woeid, jsonResponse);
        // The time is stored exactly as given; nothing here converts or checks it.
        weather.lastUpdateUtcTime = lastUpdateUtcTime;
        SugarRecord.save(weather);
    }

    public PriWeather set(String woeid, String response) {
        this.woeid = woeid;
        this.jsonResponse = response;
        return this;
    }
}
