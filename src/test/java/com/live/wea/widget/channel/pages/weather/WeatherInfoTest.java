/*
 * Checks that WeatherInfo.set takes either a converted private (complete) or public (simple) reply
 * and replaces the earlier values rather than adding to them. It also checks that needRefresh
 * reports staleness against a five-minute window. The reply fixtures come from the converter
 * tests, so the expected numbers follow those fixtures.
 */
package com.live.wea.widget.channel.pages.weather;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverter;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverterTest;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherData;
import com.live.wea.widget.channel.dataweather.simple.PublicWeatherConverter;
import com.live.wea.widget.channel.dataweather.simple.PublicWeatherConverterTest;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeatherData;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import c.e.TimeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WeatherInfoTest extends AppTestBase {

    @Test
    public void setTakesEitherReplyInPlaceOfTheLast() {
        CompleteWeatherData complete = CompleteWeatherConverter.convert(JSON.parseObject(CompleteWeatherConverterTest.REPLY));
        WeatherInfo info = new WeatherInfo();
        info.set(complete);
        // Setting the same data twice still gives one hourly and one daily entry, so set replaces
        // the lists instead of appending to them.
        info.set(complete);
        assertEquals(1, info.hourly.size());
        assertEquals(1, info.daily.size());
        assertEquals(50, info.hourly.get(0).temperature);
        assertEquals(41, info.daily.get(0).lowTemp);
        assertEquals(59, info.highTemp);
        // Sunrise is held as seconds since midnight: 23400 s is 6 h 30 min.
        assertEquals(23400, info.sunrise);
        // inches of mercury become hPa
        assertEquals(1016f, info.barometricPressure, 0.5f);
        assertTrue(info.hasHourly() && info.hasPrecipitation() && info.hasFeelsLike());
        // A null complete reply leaves the earlier values in place, so the temperature stays 50.
        info.set((CompleteWeatherData) null);
        assertEquals(50, info.temperature);

        SimpleWeatherData simple = PublicWeatherConverter.convert(JSON.parseObject(PublicWeatherConverterTest.REPLY));
        info.set(simple);
        assertEquals(52, info.temperature);
        // today's high and low come from the first forecast day
        assertEquals(60, info.highTemp);
        assertEquals(40, info.lowTemp);
        assertEquals(2, info.daily.size());
        // The public reply's clock times also become seconds since midnight: 6:30 gives 23400 and
        // 18:30 gives 66600.
        assertEquals(6 * 3600 + 30 * 60, info.sunrise);
        assertEquals(18 * 3600 + 30 * 60, info.sunset);
        assertEquals(1013.2f, info.barometricPressure, 0.01f);
        // The public reply has no hourly, precipitation or feels-like data, so all three flags go
        // false after being true.
        assertFalse(info.hasHourly() || info.hasPrecipitation() || info.hasFeelsLike());
    }

    @Test
    public void needsRefreshWhenNeverUpdatedOrOlderThanFiveMinutes() {
        WeatherInfo info = new WeatherInfo();
        // A new WeatherInfo has never been updated, so it needs a refresh.
        assertTrue(info.needRefresh());
        // Four minutes old is inside the five-minute window; six minutes is past it.
        info.setLastUpdateUtcTime(TimeUtil.nowUtc() - 4 * 60 * 1000);
        assertFalse(info.needRefresh());
        info.setLastUpdateUtcTime(TimeUtil.nowUtc() - 6 * 60 * 1000);
        assertTrue(info.needRefresh());
    }
}
