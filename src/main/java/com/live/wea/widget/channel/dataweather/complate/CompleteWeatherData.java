/*
 * Bundles the parsed sections of one full weather response: observation, hourly and daily series,
 * precipitation slots, sun and moon data, and a condition map.
 */
package com.live.wea.widget.channel.dataweather.complate;

import java.util.List;
import java.util.Map;

public class CompleteWeatherData {
	public CompleteWeather observation;
	public List<CompleteWeather> hourly;
	public List<CompleteWeather> daily;
	public List<Precipitation> precipitations;
	public SunAndMoon sunAndMoon;
	public Map<String, String> conditionMap;

	public CompleteWeatherData() {
	}
}
