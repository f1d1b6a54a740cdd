/*
 * Stores sunrise and sunset as counts of seconds and formats them as HH:mm text; moonPhase is kept
 * as bound.
 */
package com.live.wea.widget.channel.dataweather.complate;

public class SunAndMoon {
	public int sunrise;
	public int sunset;
	public int moonPhase;

	public SunAndMoon() {
	}

	public String getSunriseTime() {
		return second2time(sunrise);
	}

	public String getSunset() {
		return second2time(sunset);
	}


	public static String append0(int value) {
		if (value >= 10) {
			return String.valueOf(value);
		} else {
			return "0" + value;
		}
	}

	/**
	 * 秒转时间
	 */
	public static String second2time(int seconds) {
		// For example, 23400 seconds gives hour 6 and minute 30, which formats as "06:30";
		// leftover seconds are dropped.
		float h = seconds / 3600f;
		int hour = (int) h;
		float m = (seconds - hour * 3600) / 60f;
		int minute = (int) m;

		return append0(hour) + ":" + append0(minute);
	}
}
