/*
 * Holds one snapshot of weather values and fills it from either of two data shapes: a complete
 * feed with hourly and daily lists, or a simple feed with daily forecasts and text sunrise/sunset
 * times. Each set() first calls reset(), which marks numeric fields unset with sentinels that the
 * has* checks test. It then copies values across, building child WeatherInfo objects for the
 * hourly and daily lists. needRefresh() decides staleness from the time passed to
 * setLastUpdateUtcTime().
 */
package com.live.wea.widget.channel.pages.weather;

import c.e.TimeUtil;

import com.live.wea.widget.channel.dataweather.DateObject;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeather;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherData;
import com.live.wea.widget.channel.dataweather.complate.SunAndMoon;
import com.live.wea.widget.channel.dataweather.complate.Temperature;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeather;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeatherData;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 天气信息
 */
public class WeatherInfo {
    /**
     * Integer fields use Integer.MIN_VALUE as "not set" after reset(). Child objects built with
     * the constructor skip reset(), so their unset fields read 0.
     */
    public int conditionCode;
    public int highTemp;
    public int lowTemp;
    public int temperature;
    public int precipitationProbability;
    Calendar observationTime;
    public int feelsLike;
    public int humidity;
    /**
     * reset() stores Integer.MIN_VALUE here, widened to float, as its unset marker.
     */
    public float visibility;
    /**
     * Unset marker is Float.NEGATIVE_INFINITY. The complete feed scales this value on the way in,
     * while the simple feed stores it as given.
     */
    public float barometricPressure;
    public int windDirection;
    public int windSpeed;
    /**
     * Comes from SunAndMoon as given in the complete feed, or from timeStr2Second in the simple
     * feed.
     */
    public int sunrise;
    public int sunset;
    /**
     * Child entries carry only the fields their set() loop copies; the rest stay at Java defaults.
     */
    public List<WeatherInfo> hourly;
    public List<WeatherInfo> daily;
    /**
     * Zero until setLastUpdateUtcTime is called; reset() never clears it.
     */
    long lastUpdateUtcTime;

    DateObject observationTimeDateObject;
    DateObject localTimeDateObject;
    Calendar localTime;

    public WeatherInfo() {
    }

    /**
     * A 0 from a child entry counts as present, since only the MIN_VALUE sentinel reads as
     * missing.
     */
    public boolean hasFeelsLike() {
        return feelsLike != Integer.MIN_VALUE;
    }

    public boolean hasHourly() {
        return hourly != null && hourly.size() > 0;
    }

    /**
     * Any negative value, including the MIN_VALUE sentinel, reads as missing.
     */
    public boolean hasPrecipitation() {
        return precipitationProbability >= 0;
    }

    /**
     * True when lastUpdateUtcTime was never set above 0, or when its gap from TimeUtil.nowUtc()
     * exceeds 5 * 60 * 1000 = 300000.
     */
    public boolean needRefresh() {
        // Example: updated at 1000000 and now 1250000 gives a gap of 250000, so no refresh is
        // needed; at 1400000 the gap is 400000, so it returns true.
        return !(lastUpdateUtcTime > 0 && TimeUtil.nowUtc() - lastUpdateUtcTime <= 5 * 60 * 1000);
    }

    /**
     * Lists are cleared in place rather than replaced, so any caller holding a list reference sees
     * it emptied. The DateObject fields and lastUpdateUtcTime are not touched.
     */
    public void reset() {
        this.sunrise = Integer.MIN_VALUE;
        this.sunset = Integer.MIN_VALUE;
        if (this.hourly == null) {
            this.hourly = new ArrayList<>(25);
        } else {
            this.hourly.clear();
        }
        if (this.daily == null) {
            this.daily = new ArrayList<>(12);
        } else {
            this.daily.clear();
        }
        this.highTemp = Integer.MIN_VALUE;
        this.temperature = Integer.MIN_VALUE;
        this.lowTemp = Integer.MIN_VALUE;
        this.feelsLike = Integer.MIN_VALUE;
        this.observationTime = null;
        this.localTime = null;
        // Unlike the other fields, the condition code resets to 3200 rather than to MIN_VALUE.
        this.conditionCode = 3200;
        this.humidity = Integer.MIN_VALUE;
        this.precipitationProbability = Integer.MIN_VALUE;
        this.visibility = Integer.MIN_VALUE;
        this.barometricPressure = Float.NEGATIVE_INFINITY;
        this.windDirection = Integer.MIN_VALUE;
        this.windSpeed = Integer.MIN_VALUE;
    }


    public void set(CompleteWeatherData completeWeatherData) {
        // A null input returns before reset(), so the previous values stay as they were.
        if (completeWeatherData == null) {
            return;
        }

        reset();

        // sunAndMoon, hourly, daily and observation are dereferenced without checks.
        SunAndMoon sm = completeWeatherData.sunAndMoon;

        this.sunrise = sm.sunrise;
        this.sunset = sm.sunset;

        for (int i = 0; i < completeWeatherData.hourly.size(); i++) {
            WeatherInfo hourly = new WeatherInfo();
            CompleteWeather hourlyCompleteWeather = completeWeatherData.hourly.get(i);
            Calendar calendar = Calendar.getInstance();
            // Each time is copied into a fresh Calendar in the default zone, so entries do not
            // share one instance.
            calendar.setTime(hourlyCompleteWeather.observationTime.getTime());
            hourly.observationTime = calendar;
            hourly.observationTimeDateObject = hourlyCompleteWeather.observationTime.getDateObject();
            hourly.conditionCode = hourlyCompleteWeather.conditionCode;
            // Hourly entries get only the current temperature; daily entries below get only high
            // and low.
            hourly.temperature = hourlyCompleteWeather.temperature.now;
            hourly.precipitationProbability = hourlyCompleteWeather.precipitationProbability;
            this.hourly.add(hourly);
        }

        for (int i = 0; i < completeWeatherData.daily.size(); i++) {
            WeatherInfo daily = new WeatherInfo();
            CompleteWeather dailyCompleteWeather = completeWeatherData.daily.get(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dailyCompleteWeather.observationTime.getTime());
            daily.observationTime = calendar;
            daily.observationTimeDateObject = dailyCompleteWeather.observationTime.getDateObject();
            daily.conditionCode = dailyCompleteWeather.conditionCode;
            daily.highTemp = dailyCompleteWeather.temperature.high;
            daily.lowTemp = dailyCompleteWeather.temperature.low;
            daily.precipitationProbability = dailyCompleteWeather.precipitationProbability;
            this.daily.add(daily);
        }

        Temperature temperature = completeWeatherData.observation.temperature;

        this.highTemp = temperature.high;
        this.temperature = temperature.now;
        this.lowTemp = temperature.low;
        this.feelsLike = temperature.feelsLike;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(completeWeatherData.observation.observationTime.getTime());
        this.observationTime = calendar;
        this.observationTimeDateObject = completeWeatherData.observation.observationTime.getDateObject();
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(completeWeatherData.observation.localTime.getTime());
        this.localTime = localCalendar;
        this.localTimeDateObject = completeWeatherData.observation.localTime.getDateObject();
        this.conditionCode = completeWeatherData.observation.conditionCode;
        this.humidity = completeWeatherData.observation.humidity;
        this.precipitationProbability = completeWeatherData.observation.precipitationProbability;
        this.visibility = completeWeatherData.observation.visibility;
        // Example: 30 becomes 30 * 25.4 = 762, then * 4 = 3048, then / 3 = 1016, computed in
        // float.
        this.barometricPressure = completeWeatherData.observation.barometricPressure * 25.4f * 4 / 3;
        this.windDirection = completeWeatherData.observation.windDirection;
        this.windSpeed = completeWeatherData.observation.windSpeed;
    }

    public void setLastUpdateUtcTime(long utcTime) {
        lastUpdateUtcTime = utcTime;
    }

    /**
     * Splits "h:mm" on the colon, adds offset to the hour, and passes hour and minute to
     * date2Second. For example, "6:45" with offset 12 becomes 18 and 45. Input with no colon or
     * non-numeric parts throws.
     */
    float timeStr2Second(String timeStr, int offset) {
        String[] hourAndMinute = timeStr.split(":");
        int hourOfDay = Integer.parseInt(hourAndMinute[0]) + offset;
        int minute = Integer.parseInt(hourAndMinute[1]);
        return BaseHelper.getBaseHelper().date2Second(hourOfDay, minute);
    }

    public void set(SimpleWeatherData simpleWeatherData) {
        if (simpleWeatherData == null) {
            return;
        }

        reset();

        String sunrise = simpleWeatherData.astronomy.sunrise;
        // Keeps the text before the first space; with no space, indexOf gives -1 and substring
        // throws.
        String sunriseStr = sunrise.substring(0, sunrise.indexOf(' '));
        String sunset = simpleWeatherData.astronomy.sunset;
        String sunsetStr = sunset.substring(0, sunset.indexOf(' '));

        this.sunrise = (int) timeStr2Second(sunriseStr, 0);
        // Sunset gets 12 added to its hour while sunrise gets none, which reads the sunset time as
        // a 12-hour afternoon time.
        this.sunset = (int) timeStr2Second(sunsetStr, 12);

        // Only daily entries are built here, so hasHourly() is false afterwards, and feelsLike and
        // precipitation keep their sentinels.
        for (int i = 0; i < simpleWeatherData.forecast.size(); i++) {
            WeatherInfo daily = new WeatherInfo();
            SimpleWeather forecastWeather = simpleWeatherData.forecast.get(i);
            daily.observationTime = forecastWeather.getDateForForecast();
            daily.conditionCode = forecastWeather.code;
            daily.highTemp = forecastWeather.high;
            daily.lowTemp = forecastWeather.low;
            this.daily.add(daily);
        }

        // Requires a non-empty forecast list; the first forecast supplies today's high and low.
        this.highTemp = simpleWeatherData.forecast.get(0).high;
        this.temperature = simpleWeatherData.condition.temp;
        this.lowTemp = simpleWeatherData.forecast.get(0).low;
        // observationTimeDateObject is not set on this path and reset() does not clear it, so it
        // keeps whatever an earlier complete-feed set() stored.
        this.observationTime = simpleWeatherData.condition.getDateForCondition();
        this.localTime = simpleWeatherData.getLocalTime();
        this.localTimeDateObject = simpleWeatherData.getLocalTimeDateObject();
        this.conditionCode = simpleWeatherData.condition.code;
        this.humidity = simpleWeatherData.atmosphere.humidity;
        this.visibility = simpleWeatherData.atmosphere.visibility;
        this.barometricPressure = simpleWeatherData.atmosphere.pressure;
        this.windDirection = simpleWeatherData.wind.direction;
        this.windSpeed = simpleWeatherData.wind.speed;
    }
}
