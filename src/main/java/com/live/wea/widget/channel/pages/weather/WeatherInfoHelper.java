/*
 * Turns one WeatherInfo snapshot into display text, icon resource ids and a sunrise-to-sunset
 * fraction for the weather page and the notification. Both weatherInfo and baseHelper must be set
 * through the setters before any getter runs, since nearly every getter dereferences them.
 * BaseHelper does the unit, wording and icon lookups, while this class picks which fields to pass
 * and adds spans for the percent sign and for the high part of a low/high pair. The indexed
 * getters read the daily or hourly lists by position, so pos must lie inside the list. A lazily
 * created shared instance is also kept, beside instances that callers construct directly.
 */
package com.live.wea.widget.channel.pages.weather;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import c.e.TimeUtil;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.Setting;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;

import java.util.Calendar;
import java.util.Locale;

public class WeatherInfoHelper {
    /**
     * Used only to read the hour-system string resource in getLocalTimeStr.
     */
    Context context;
    public WeatherInfoHelper(Context c){
        this.context = c;
    }
    WeatherInfo weatherInfo;
    BaseHelper baseHelper;

    public String getTemperature() {
        return baseHelper.getTemperatureDesWithF(weatherInfo.temperature);
    }

    /**
     * 最低气温
     */
    public String getLowTemperature() {
        return baseHelper.getLowTemperatureDes(weatherInfo.lowTemp);
    }

    /**
     * 最高气温
     */
    public String getHighTemperature() {
        return baseHelper.getHighTemperatureDes(weatherInfo.highTemp);
    }

    /**
     * 高低温
     */
    public String getHighLowTemperature() {
        return baseHelper.getHighLowTemperatureDes(weatherInfo.highTemp, weatherInfo.lowTemp);
    }

    /**
     * 体感温度
     */
    public String getFeelsLikeTemperature() {
        return baseHelper.getTemperatureDesWithF(weatherInfo.feelsLike);
    }

    /**
     * 降水概率
     */
    public String getPrecipitation() {
        return weatherInfo.precipitationProbability + "%";
    }

    /**
     * 每日降水概率，末尾的%缩小显示
     */
    public CharSequence getDailyPrecipitation(int pos) {
        // For 40 the text is "40%" and the span covers index 2 to 3, so only the '%' is drawn at
        // 0.618 of the normal size; the last character is always the '%' appended here.
        String value = weatherInfo.daily.get(pos).precipitationProbability + "%";
        SpannableString spannableString = new SpannableString(value);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.618f);
        spannableString.setSpan(sizeSpan, value.length() - 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 逐小时降水概率，末尾的%缩小显示
     */
    public CharSequence getHourlyPrecipitation(int pos) {
        // As in the daily version, the span always covers just the trailing '%'.
        String value = weatherInfo.hourly.get(pos).precipitationProbability + "%";
        SpannableString spannableString = new SpannableString(value);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.618f);
        spannableString.setSpan(sizeSpan, value.length() - 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 湿度
     */
    public String getHumidity() {
        return baseHelper.getHumidityDes(weatherInfo.humidity);
    }

    /**
     * 气压
     */
    public String getPressure() {
        return baseHelper.getPressureDesWithMbar(weatherInfo.barometricPressure);
    }

    /**
     * 能见度
     */
    public String getVisibility() {
        return baseHelper.getVisibilityDesWithMile(weatherInfo.visibility);
    }

    /**
     * 风向
     */
    public String getWindDirectionDescription() {
        return baseHelper.getWindDirectDes(weatherInfo.windDirection);
    }

    /**
     * 风速
     */
    public String getWindSpeedDescription() {
        return baseHelper.getWindSpeedDesWithMile(weatherInfo.windSpeed).toString();
    }

    /**
     * 风向风速
     */
    public String getWindDescription() {
        return baseHelper.getWindDes(weatherInfo.windDirection, weatherInfo.windSpeed).toString();
    }

    /**
     * 当前天气
     */
    public String getConditionDescription() {
        return baseHelper.getConditionDes(weatherInfo.conditionCode);
    }

    /**
     * 当前时间
     */
    public String getLocalTimeStr() {

        long localTimeTs = weatherInfo.lastUpdateUtcTime;
        // A timestamp of zero or less means no update time is known, so the stored local time is
        // shown as is, in 12- or 24-hour form.
        if (localTimeTs <= 0) {

            // The hour system is compared as a string against the 24-hour resource text, so any
            // other value falls through to 12-hour output.
            if (Setting.instance.getHourSystem().equals(context.getString(R.string.hour_system_24))) {
                return weatherInfo.localTimeDateObject.toTimeStr24();
            } else {
                return weatherInfo.localTimeDateObject.toTimeStr12();
            }
        }


        // Otherwise the seconds elapsed since the last update are passed along with the stored
        // local time; an update 90,500 ms ago gives 90, because integer division drops the partial
        // second.
        localTimeTs = TimeUtil.nowUtc();
        long updateTimeTs = localTimeTs - weatherInfo.lastUpdateUtcTime;
        int diffSecond = (int) (updateTimeTs / 1000);

        if (Setting.instance.getHourSystem().equals(context.getString(R.string.hour_system_24))) {
            return weatherInfo.localTimeDateObject.toTimeStr24(diffSecond);
        } else {
            return weatherInfo.localTimeDateObject.toTimeStr12(diffSecond);
        }
    }

    /**
     * 每日天气的星期
     */
    public String getDailyWeek(int pos) {
        return baseHelper.getWeekDayDes(weatherInfo.observationTime, weatherInfo.daily.get(pos).observationTime);
    }

    /**
     * 每日天气图标
     */
    public int getDailyConditionResId(int pos) {
        return baseHelper.getConditionBigResId(weatherInfo.daily.get(pos).conditionCode);
    }

    /**
     * 当前天气图标
     */
    public int getConditionResId() {
        return baseHelper.getConditionBigResId(weatherInfo.conditionCode);
    }

    /**
     * 获取某天的天气情况
     */
    public String getConditionDes(int pos) {
        return baseHelper.getConditionDes(weatherInfo.daily.get(pos).conditionCode);
    }


    /**
     * 日期
     */
    public String getDailyDay(int pos) {
        return baseHelper.getDayDes(weatherInfo.daily.get(pos).observationTime);
    }

    /**
     * 最高温
     */
    public String getDailyHigh(int pos) {
        return baseHelper.getTemperatureDesWithF(weatherInfo.daily.get(pos).highTemp);
    }

    public String getDailyHighLow(int pos) {
        return baseHelper.getHighLowTemperatureDes(weatherInfo.daily.get(pos).highTemp, weatherInfo.daily.get(pos).lowTemp);
    }

    /**
     * 最低温
     */
    public String getDailyLow(int pos) {
        return baseHelper.getTemperatureDesWithF(weatherInfo.daily.get(pos).lowTemp);
    }

    public CharSequence getDailyLowHigh(int pos){
        String value = baseHelper.getLowHighTemperatureDes(weatherInfo.daily.get(pos).highTemp, weatherInfo.daily.get(pos).lowTemp);
        // Everything after the first '/' turns yellow; with no '/', indexOf gives -1, so the span
        // starts at 0 and the whole text is yellow. EXCLUSIVE_INCLUSIVE also colors text later
        // appended at the end.
        SpannableString spannableString = new SpannableString(value);
        // 斜杠后的部分标黄
        spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW), value.indexOf('/') + 1, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
    /**
     * 逐小时天气图标
     */
    public int getHourlyConditionResId(int pos) {
        return baseHelper.getConditionBigResId(weatherInfo.hourly.get(pos).conditionCode);
    }

    /**
     * 逐小时温度
     */
    public String getHourlyTemperature(int pos) {
        return baseHelper.getTemperatureDesWithF(weatherInfo.hourly.get(pos).temperature);
    }

    /**
     * 逐小时时间显示
     */
    public String getHourlyTime(int pos) {

        Calendar calendar = weatherInfo.hourly.get(pos).observationTime;

        // 24-hour output is not zero-padded, so nine o'clock shows "9:00".
        if (Setting.instance.isUse24HourSystem()) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            return hour + ":00";
        }

        // Calendar.HOUR runs 0 to 11, so both noon and midnight arrive as 0 and are shown as 12.
        // AM_PM is AM before noon. For example, 13:00 shows "1:00 pm".
        int hour = calendar.get(Calendar.HOUR);
        String amPm = calendar.get(Calendar.AM_PM) == Calendar.AM ? "am" : "pm";
        if (hour == 0) {
            hour = 12;
        }

        return hour + ":00 " + amPm;
    }

    /**
     * Splits a second-of-day count into hours and minutes, drops leftover seconds and prints both
     * with two digits. In 12-hour mode 0 becomes 12 and 13 to 23 lose 12, with no am/pm suffix:
     * 49,500 s is hour 13, minute 45, giving "01:45" instead of "13:45". It reads the global
     * Setting instance, so the result follows the preference at call time.
     */
    public static String second2time(int secondOfDay) {
        boolean isUse24HourSystem = Setting.instance.isUse24HourSystem();
        int hour = secondOfDay / 3600;
        int minute = (secondOfDay % 3600) / 60;
        if (!isUse24HourSystem) {
            if (hour == 0) {
                hour = 12;
            }
            if (hour > 12) {
                hour = hour - 12;
            }
            return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    public String getSunRise() {
        // The sunrise value goes in as a second-of-day count, the same unit getSunPercentage
        // compares against the local time's seconds from zero.
        return second2time(weatherInfo.sunrise);
    }

    public String getSunSet() {
        return second2time(weatherInfo.sunset);
    }

    /**
     * 日出到日落的进度，日出前返回0，日落后返回1
     */
    public float getSunPercentage() {
        // All three are seconds into the day, compared as floats. With sunrise 21,600, sunset
        // 64,800 and now 43,200, the result is 21,600 / 43,200 = 0.5, and the early returns keep
        // it between 0 and 1.
        float sunrise = weatherInfo.sunrise;
        float now = weatherInfo.localTimeDateObject.getSecondFromZero();
        float sunset = weatherInfo.sunset;
        if (now < sunrise) {
            return 0f;
        }

        if (now > sunset) {
            return 1f;
        }

        return (now - sunrise) / (sunset - sunrise);
    }

    /**
     * 分享用的天气描述，任一项为空时返回空串
     */
    public String getWeatherShareString() {
        // All four parts are built first, so that any empty one short-circuits to an empty string;
        // the output order is condition, temperature, high/low, then wind.
        String conditionStr = getConditionDescription();
        String temperatureStr = getTemperature();
        String windDescription = getWindDescription();
        String highLowTemperature = getHighLowTemperature();

        if (TextUtils.isEmpty(conditionStr) || TextUtils.isEmpty(temperatureStr)
                || TextUtils.isEmpty(windDescription)
                || TextUtils.isEmpty(highLowTemperature)) {
            return "";
        }
        return String.format("%s, %s, %s, %s",
                conditionStr,
                temperatureStr,
                highLowTemperature,
                windDescription);
    }

    public void setWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public void setBaseHelper(BaseHelper baseHelper) {
        this.baseHelper = baseHelper;
    }

    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    /**
     * Created by init; getWeatherInfoHelper returns null until init has run once.
     */
    private static WeatherInfoHelper weatherInfoHelper;

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their Context and return that first instance, whose Context stays held through the static
     * field.
     */
    public synchronized static WeatherInfoHelper init(Context c) {
        if(weatherInfoHelper == null)
            weatherInfoHelper = new WeatherInfoHelper(c);
        return weatherInfoHelper;
    }

    public static WeatherInfoHelper getWeatherInfoHelper() {
        return weatherInfoHelper;
    }
}
