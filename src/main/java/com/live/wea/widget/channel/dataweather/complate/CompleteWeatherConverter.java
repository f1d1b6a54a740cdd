/*
 * Unpacks the first entry of the response's weathers array into a CompleteWeatherData. Each
 * section is read back as a JSON string and bound to its model class with fastjson. The condition
 * map comes from the top-level meta object.
 */
package com.live.wea.widget.channel.dataweather.complate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class CompleteWeatherConverter {
	public static CompleteWeatherData convert(JSONObject object) {
		// Null or empty input yields null. If a key such as weathers, forecasts or meta is absent,
		// fastjson returns null for it and the chained call after it throws NullPointerException.
		if (object == null || object.size() == 0) {
			return null;
		}

		if (object == null) {
			return null;
		}

		// Only index 0 is read, so any further entries in weathers are ignored.
		JSONObject weatherObj = object.getJSONArray("weathers").getJSONObject(0);
		String observationStr = weatherObj.getString("observation");
		JSONObject forecastsObj = weatherObj.getJSONObject("forecasts");
		String hourlyStr = forecastsObj.getString("hourly");
		String dailyStr = forecastsObj.getString("daily");
		String precipitationsStr = weatherObj.getString("precipitations");
		String sunAndMoon = weatherObj.getString("sunAndMoon");
		String conditionMapStr = object.getJSONObject("meta").getString("conditionMap");

		CompleteWeatherData res = new CompleteWeatherData();
		res.observation = JSON.parseObject(observationStr, CompleteWeather.class);
		res.hourly = JSON.parseArray(hourlyStr, CompleteWeather.class);
		res.daily = JSON.parseArray(dailyStr, CompleteWeather.class);
		res.precipitations = JSON.parseArray(precipitationsStr, Precipitation.class);
		res.sunAndMoon = JSON.parseObject(sunAndMoon, SunAndMoon.class);
		// Bound as a raw HashMap, so the String-to-String types declared on conditionMap are not
		// checked here.
		res.conditionMap = JSON.parseObject(conditionMapStr, HashMap.class);
		return res;
	}
}
