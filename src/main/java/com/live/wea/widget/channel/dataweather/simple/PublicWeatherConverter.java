package com.live.wea.widget.channel.dataweather.simple;

import b.a.a.a_2;
import b.a.a.e_2;

public class PublicWeatherConverter {
    /**
     * The query.results.channel path must exist; only a missing lastBuildDate turns into a null
     * result.
     */
    public static SimpleWeatherData convert(e_2 object) {
        e_2 channelObj = object.f("query").f("results").f("channel");
        String lastBuildDate = channelObj.g("lastBuildDate");


        // Checked before "item" is read, so a reply without a build date stops here.
        if (lastBuildDate == null) {
            return null;
        }

        e_2 itemObj = channelObj.f("item");

        String windStr = channelObj.g("wind");
        String atmosphereStr = channelObj.g("atmosphere");
        String astronomyStr = channelObj.g("astronomy");
        String conditionObjStr = itemObj.g("condition");
        String forecastStr = itemObj.g("forecast");



        SimpleWeatherData res = new SimpleWeatherData();
        res.lastBuildDate = channelObj.g("lastBuildDate");
        res.wind = a_2.b(windStr, Wind.class);
        res.atmosphere = a_2.b(atmosphereStr, Atmosphere.class);
        res.astronomy = a_2.b(astronomyStr, Astronomy.class);
        // condition becomes a single SimpleWeather, and forecast becomes a list of them.
        res.condition = a_2.b(conditionObjStr, SimpleWeather.class);
        res.forecast = a_2.a(forecastStr, SimpleWeather.class);
        // Must run last, because it needs condition and forecast already set.
        res.updateDate();
        return res;
    }
}
