package com.live.wea.widget.channel.dataweather.complate;

import b.a.a.a_2;
import b.a.a.e_2;

import java.util.HashMap;

public class CompleteWeatherConverter {
	/**
	 * Returns null for a null or empty object. Otherwise it expects a non-empty "weathers" array,
	 * a "forecasts" object and a "meta" object.
	 */
	public static CompleteWeatherData convert(e_2 object) {
		if (object == null || object.size() == 0) {
			return null;
		}

		if (object == null) {
			return null;
		}

		// Only the first entry of "weathers" is read; further entries are ignored.
		e_2 weatherObj = object.e("weathers").c(0);
		String observationStr = weatherObj.g("observation");
		e_2 forecastsObj = weatherObj.f("forecasts");
		String hourlyStr = forecastsObj.g("hourly");
		String dailyStr = forecastsObj.g("daily");
		String precipitationsStr = weatherObj.g("precipitations");
		String sunAndMoon = weatherObj.g("sunAndMoon");
		// conditionMap comes from the top-level "meta", not from the weather entry.
		String conditionMapStr = object.f("meta").g("conditionMap");

		CompleteWeatherData res = new CompleteWeatherData();
		res.observation = a_2.b(observationStr, CompleteWeather.class);
		res.hourly = a_2.a(hourlyStr, CompleteWeather.class);
		res.daily = a_2.a(dailyStr, CompleteWeather.class);
		res.precipitations = a_2.a(precipitationsStr, Precipitation.class);
		res.sunAndMoon = a_2.b(sunAndMoon, SunAndMoon.class);
		// The raw HashMap class is stored into a Map<String, String> field, so entry types are not
		// checked here.
		res.conditionMap = a_2.b(conditionMapStr, HashMap.class);
		return res;
	}
}
