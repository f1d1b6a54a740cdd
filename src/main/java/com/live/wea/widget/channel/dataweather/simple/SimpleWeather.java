/*
 * Models one condition or forecast entry and parses its text date into a Calendar.
 * getDateForCondition trims a full timestamp down to its date part, then getDateForForecast splits
 * that on spaces and reads day, month name and year.
 */
package com.live.wea.widget.channel.dataweather.simple;

import com.live.wea.widget.channel.function.ConditionHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SimpleWeather {
    public String text;
    public String date;
    public String day;
    public int code;
    public int temp;
    public int high;
    public int low;
    /**
     * Set by SimpleWeatherData.updateDate after parsing, not derived from date.
     */
    public Calendar localDate;

    public SimpleWeather() {

    }

    public Calendar getDateForForecast() {
        return getDateForForecast(date);
    }

    public Calendar getDateForCondition() {
        return getDateForCondition(date);
    }

    static List<String> monthEnglishSummary = Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec");

    /**
     * Returns a zero-based index that matches Calendar months, so "Mar" gives 2. An unknown or
     * differently cased name gives -1.
     */
    public static int convertMonth(String monthEnglish) {
        return monthEnglishSummary.indexOf(monthEnglish);
    }

    // Skips the weekday and keeps the "day month year time" part
    public static Calendar getDateForCondition(String dateStr) {
        // Drops everything up to the comma plus the following space. With fewer than four spaces
        // remaining, index ends at -1 and substring throws.
        dateStr = dateStr.substring(dateStr.indexOf(',') + 2);
        int index = dateStr.indexOf(' ');
        index = dateStr.indexOf(' ', index + 1);
        index = dateStr.indexOf(' ', index + 1);
        index = dateStr.indexOf(' ', index + 1);
        dateStr = dateStr.substring(0, index);

        return getDateForForecast(dateStr);
    }

    public static Calendar getDateForForecast(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        String[] dates = dateStr.split(" ");

        // Only the first three tokens are used, so any time part left after the year is ignored. A
        // non-numeric day or year throws NumberFormatException.
        int dayInt = Integer.parseInt(dates[0]);
        int monthInt = convertMonth(dates[1]);

        // Only year, month and day are set; hour, minute and second keep the current clock values
        // from getInstance.
        calendar.set(Integer.parseInt(dates[2]), monthInt, dayInt);
        return calendar;
    }

    public void updateForcastDate() {
    }

    public void updateConditionDate() {

    }
    public String getAppConditionDes(){
        return ConditionHelper.getConditionDesStatic(code);
    }
}
