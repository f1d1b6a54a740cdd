/*
 * Walks query.results.channel of a response and binds wind, atmosphere, astronomy, the current
 * condition and the forecast list to their classes with fastjson. It then calls updateDate so that
 * each entry gets a local Calendar.
 */
package com.live.wea.widget.channel.dataweather.simple;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PublicWeatherConverter {
    public static SimpleWeatherData convert(JSONObject object) {
        JSONObject channelObj = object.getJSONObject("query").getJSONObject("results").getJSONObject("channel");
        String lastBuildDate = channelObj.getString("lastBuildDate");


        // A channel without lastBuildDate counts as no data and gives null. A missing query,
        // results or channel object ends in NullPointerException instead.
        if (lastBuildDate == null) {
            return null;
        }

        JSONObject itemObj = channelObj.getJSONObject("item");

        String windStr = channelObj.getString("wind");
        String atmosphereStr = channelObj.getString("atmosphere");
        String astronomyStr = channelObj.getString("astronomy");
        String conditionObjStr = itemObj.getString("condition");
        String forecastStr = itemObj.getString("forecast");



        SimpleWeatherData res = new SimpleWeatherData();
        res.lastBuildDate = channelObj.getString("lastBuildDate");
        res.wind = JSON.parseObject(windStr, Wind.class);
        res.atmosphere = JSON.parseObject(atmosphereStr, Atmosphere.class);
        res.astronomy = JSON.parseObject(astronomyStr, Astronomy.class);
        res.condition = JSON.parseObject(conditionObjStr, SimpleWeather.class);
        res.forecast = JSON.parseArray(forecastStr, SimpleWeather.class);
        // Must run after condition and forecast are assigned, because updateDate dereferences both
        // of them.
        res.updateDate();
        return res;
    }
}
