/*
 * Holds one weather reading, used by CompleteWeatherConverter for the current observation and for
 * each hourly and daily entry, with helpers that turn the numeric condition code into text and
 * rescale the pressure.
 */
package com.live.wea.widget.channel.dataweather.complate;

import com.live.wea.widget.channel.function.ConditionHelper;

public class CompleteWeather {
	public int conditionCode;
	public float barometricPressure;
	public String conditionDescription;
	public int humidity;
	public int precipitationProbability;
	public ObservationTime observationTime;
	public ObservationTime localTime;
	public float visibility;
	public Temperature temperature;
	public int windDirection;
	public int windSpeed;
	public String windDirectionCode;

	public CompleteWeather() {
	}

	public String getAppConditionDes() {
		return ConditionHelper.getConditionDesStatic(conditionCode);
	}

	/**
	 * Scales the bound pressure by 33.864, so a value of 30.0 gives about 1015.9.
	 */
	public float getHPa() {
		return barometricPressure * 33.864F;
	}
}
