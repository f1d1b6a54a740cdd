/*
 * Holds a parsed public feed response and derives local times from it. updateDate stamps the
 * condition and each forecast entry with calendars counted from today. getLocalTime and
 * getLocalTimeDateObject read the date and the 12-hour clock out of lastBuildDate.
 */
package com.live.wea.widget.channel.dataweather.simple;

import com.live.wea.widget.channel.dataweather.DateObject;

import java.util.Calendar;
import java.util.List;

public class SimpleWeatherData {
	// format: "EEE, d MMM yyyy hh:mm a zzz"
	public String lastBuildDate;
	public Wind wind;
	public Atmosphere atmosphere;
	public Astronomy astronomy;
	public SimpleWeather condition;
	public List<SimpleWeather> forecast;

	public SimpleWeatherData() {

	}

	/**
	 * Needs non-null condition and forecast. Forecast entry i gets today plus i days, so index 0
	 * is today and index 2 is two days ahead, regardless of each entry's own date string.
	 */
	public void updateDate() {
		condition.localDate = Calendar.getInstance();

		for (int i = 0; i < forecast.size(); i++) {
			SimpleWeather weather = forecast.get(i);
			Calendar cal = Calendar.getInstance();
			weather.localDate = cal;

			int currentDay = cal.get(Calendar.DAY_OF_YEAR);
			// Calendar is lenient by default, so going past the last day of the year rolls into
			// the next year.
			cal.set(Calendar.DAY_OF_YEAR, currentDay + i);
		}
	}

	public Calendar getLocalTime() {
		Calendar dateCal = SimpleWeather.getDateForCondition(lastBuildDate);

		// Relies on the first ':' sitting between a two-digit hour and two-digit minutes, with the
		// am/pm marker one space after. For "07:45 pm" this reads 07, 45 and pm. A one-digit hour
		// such as "7:45" yields " 7", and parseInt throws.
		int index = lastBuildDate.indexOf(":");

		String hourStr = lastBuildDate.substring(index - 2, index);
		String minuteStr = lastBuildDate.substring(index + 1, index + 3);
		String amPm = lastBuildDate.substring(index + 4, index + 6).toLowerCase();

		int hour = Integer.parseInt(hourStr);
		// Adds 12 only to pm hours below 12, so "07:45 pm" gives 19:45; "12:15 am" gives 00:15.
		if (amPm.equals("pm")) {
			if (hour < 12) {
				hour = hour + 12;
			}
		} else if (hour == 12) {
			hour = 0;
		}
		// Seconds and milliseconds keep the current clock values from Calendar.getInstance.
		dateCal.set(Calendar.HOUR_OF_DAY, hour);

		int minute = Integer.parseInt(minuteStr);
		dateCal.set(Calendar.MINUTE, minute);
		return dateCal;
	}

	public DateObject getLocalTimeDateObject() {
		Calendar dateCal = SimpleWeather.getDateForCondition(lastBuildDate);

		int index = lastBuildDate.indexOf(":");

		String hourStr = lastBuildDate.substring(index - 2, index);
		String minuteStr = lastBuildDate.substring(index + 1, index + 3);
		String amPm = lastBuildDate.substring(index + 4, index + 6).toLowerCase();

		int hour = Integer.parseInt(hourStr);
		if (amPm.equals("pm")) {
			if (hour < 12) {
				hour = hour + 12;
			}
		} else if (hour == 12) {
			hour = 0;
		}

		DateObject dateObject = new DateObject();
		dateObject.year = dateCal.get(Calendar.YEAR);

		// Calendar.MONTH is zero-based, so a March date stores 2 here, whereas
		// ObservationTime.getDateObject stores the month as written in its string.
		dateObject.month = dateCal.get(Calendar.MONTH);
		dateObject.day  = dateCal.get(Calendar.DAY_OF_MONTH);

		dateObject.hh = hour;

		dateObject.mm = Integer.parseInt(minuteStr);
		// The feed time carries no seconds, so ss is fixed at 0.
		dateObject.ss = 0;
		return dateObject;
	}

}
