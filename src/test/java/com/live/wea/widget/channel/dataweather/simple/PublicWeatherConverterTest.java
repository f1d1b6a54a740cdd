/*
 * Checks how PublicWeatherConverter reads the public reply into SimpleWeatherData, and how that
 * data reads dates from its text fields. The reply is written with single quotes and then turned
 * into JSON by swapping each one for a double quote. WeatherDataCenterTest reuses it as saved
 * public weather with a temperature of 52. The second test sets lastBuildDate directly and checks
 * that its 12-hour clock text becomes a 24-hour local time.
 */
package com.live.wea.widget.channel.dataweather.simple;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.dataweather.DateObject;

import org.junit.Test;

import java.util.Calendar;

import com.alibaba.fastjson.JSON;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PublicWeatherConverterTest extends AppTestBase {
    /** A public reply in the server's form, built at 7:45 pm, with two forecast days. */
    public static final String REPLY = ("{'query':{'count':1,'results':{'channel':{'lastBuildDate':'Tue, 05 Mar 2024 07:45 PM GMT',"
            + "'wind':{'chill':45,'direction':270,'speed':10},'atmosphere':{'humidity':76,'pressure':1013.2,'rising':0,'visibility':10},"
            + "'astronomy':{'sunrise':'6:30 am','sunset':'6:30 pm'},'item':{'condition':{'code':28,'date':'Tue, 05 Mar 2024 07:00 PM GMT',"
            + "'temp':52,'text':'Mostly Cloudy'},'forecast':[{'code':28,'date':'05 Mar 2024','day':'Tue','high':60,'low':40},"
            + "{'code':30,'date':'06 Mar 2024','day':'Wed','high':61,'low':43}]}}}}}").replace('\'', '"');

    @Test
    public void convertsAGoodReplyAndRefusesOneWithoutBuildDate() {
        SimpleWeatherData data = PublicWeatherConverter.convert(JSON.parseObject(REPLY));
        // Pressure keeps its fraction as a float, compared within 0.01.
        assertEquals(1013.2f, data.atmosphere.pressure, 0.01f);
        assertEquals("6:30 pm", data.astronomy.sunset);
        assertEquals(52, data.condition.temp);
        assertEquals(61, data.forecast.get(1).high);
        // forecast and condition dates are read from their texts
        Calendar day = data.forecast.get(1).getDateForForecast();
        assertEquals(6, day.get(Calendar.DAY_OF_MONTH));
        // Read from "Tue, 05 Mar 2024 07:00 PM GMT". Calendar months start at 0, so March is
        // Calendar.MARCH, not 3 as in DateObject.month.
        assertEquals(Calendar.MARCH, data.condition.getDateForCondition().get(Calendar.MONTH));

        // Renaming the key removes lastBuildDate, and the whole reply is refused with null.
        assertNull(PublicWeatherConverter.convert(JSON.parseObject(REPLY.replace("lastBuildDate", "built"))));
    }

    @Test
    public void readsTheLocalTimeOfTheBuildDate() {
        SimpleWeatherData data = new SimpleWeatherData();
        data.lastBuildDate = "Tue, 05 Mar 2024 07:45 PM GMT";
        // "07:45 PM" becomes hour 19.
        assertEquals(19, data.getLocalTime().get(Calendar.HOUR_OF_DAY));
        DateObject time = data.getLocalTimeDateObject();
        assertEquals(2024, time.year);
        assertEquals(5, time.day);
        // 19 * 3600 + 45 * 60 = 70200 seconds since midnight.
        assertEquals(19 * 3600 + 45 * 60, time.getSecondFromZero());
        data.lastBuildDate = "Mon, 31 Dec 2024 12:15 PM GMT";
        // 12 PM stays hour 12 (noon), not 24.
        assertEquals(12, data.getLocalTimeDateObject().hh);
        // 12 am is the hour after midnight
        data.lastBuildDate = "Mon, 31 Dec 2024 12:15 AM GMT";
        assertEquals(0, data.getLocalTime().get(Calendar.HOUR_OF_DAY));
        // With hour 0, only the 15 minutes count: 900 seconds.
        assertEquals(15 * 60, data.getLocalTimeDateObject().getSecondFromZero());
    }
}
