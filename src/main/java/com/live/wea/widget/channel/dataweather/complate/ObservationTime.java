/*
 * Turns a timestamp string of the form yyyy-MM-ddTHH:mm:ss.fraction into either a field-by-field
 * DateObject or a java.util.Date. The weekday, day and hour fields are bound from JSON alongside
 * it but are not read here.
 */
package com.live.wea.widget.channel.dataweather.complate;

import c.e.LogUtil;

import com.live.wea.widget.channel.dataweather.DateObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ObservationTime {
	public String timestamp;
	public int weekday;
	public int day;
	public int hour;
	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance. parse(String)
	 * stops after the pattern, so a trailing fraction is accepted, and the result is read in the
	 * default time zone.
	 */
	private static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
		@Override
		protected DateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
		}
	};

	public ObservationTime() {

	}

	public DateObject getDateObject() {
		DateObject date = new DateObject();
		// Needs a '.' in timestamp; everything from the last dot on is dropped. With no dot,
		// lastIndexOf gives -1 and substring throws.
		String withoutFraction = timestamp.substring(0, timestamp.lastIndexOf('.'));
		String[] dateAndTime = withoutFraction.split("T");

		String dateStr = dateAndTime[0];
		String[] dateSplit = dateStr.split("-");

		String timeStr = dateAndTime[1];
		String[] timeSplit = timeStr.split(":");
		// Each field is the number exactly as written, so the month stays 1-based rather than
		// using Calendar's zero-based months.
		date.year = Integer.parseInt(dateSplit[0]);
		date.month = Integer.parseInt(dateSplit[1]);
		date.day = Integer.parseInt(dateSplit[2]);
		date.hh = Integer.parseInt(timeSplit[0]);
		date.mm = Integer.parseInt(timeSplit[1]);
		date.ss = Integer.parseInt(timeSplit[2]);
		return date;
	}

	public Date getTime() {
		try {
			return DATE_FORMAT.get().parse(timestamp);
		} catch (ParseException e) {
			LogUtil.debug(e);
		}
		// On a ParseException the current time is returned instead of null.
		return new Date();
	}
}
