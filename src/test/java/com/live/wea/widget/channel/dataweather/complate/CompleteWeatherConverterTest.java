package com.live.wea.widget.channel.dataweather.complate;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.dataweather.DateObject;

import org.junit.Test;

import com.alibaba.fastjson.JSON;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class CompleteWeatherConverterTest extends AppTestBase {
    /** A private reply in the server's form: one hour, one day. */
    public static final String REPLY = ("{'weathers':[{'observation':{'conditionCode':28,'barometricPressure':30,'humidity':76,"
            + "'precipitationProbability':20,'visibility':10,'windDirection':270,'windSpeed':10,"
            + "'temperature':{'now':50,'low':41,'high':59,'feelsLike':47},"
            + "'observationTime':{'timestamp':'2024-03-05T07:00:00.000+00:00'},'localTime':{'timestamp':'2024-03-05T07:08:09.000+00:00'}},"
            + "'forecasts':{'hourly':[{'conditionCode':28,'precipitationProbability':20,'temperature':{'now':50},"
            + "'observationTime':{'timestamp':'2024-03-05T08:00:00.000+00:00'}}],"
            + "'daily':[{'conditionCode':30,'precipitationProbability':10,'temperature':{'low':41,'high':59},"
            + "'observationTime':{'timestamp':'2024-03-06T00:00:00.000+00:00'}}]},"
            + "'precipitations':[{'timeSlot':'2024-03-05T08:00:00.000+00:00','probability':20}],"
            + "'sunAndMoon':{'sunrise':23400,'sunset':66600}}],'meta':{'conditionMap':{'28':'Mostly Cloudy'}}}").replace('\'', '"');

    @Test
    public void convertsAGoodReplyAndRefusesABrokenOne() {
        CompleteWeatherData data = CompleteWeatherConverter.convert(JSON.parseObject(REPLY));
        assertEquals(47, data.observation.temperature.feelsLike);
        assertEquals(1, data.hourly.size());
        assertEquals(59, data.daily.get(0).temperature.high);
        assertEquals(66600, data.sunAndMoon.sunset);
        // the local time text becomes a DateObject: month as written, seconds from midnight
        DateObject local = data.observation.localTime.getDateObject();
        assertEquals(2024, local.year);
        assertEquals(3, local.month);
        assertEquals(5, local.day);
        assertEquals(7 * 3600 + 8 * 60 + 9, local.getSecondFromZero());
        // the time since the update is added to it: 17 hours later is just past midnight
        assertEquals("00:08", local.toTimeStr24(17 * 3600));
        assertEquals("12:08 AM", local.toTimeStr12(17 * 3600));

        // an empty reply is no data; one without weathers is an error for the caller to handle
        assertNull(CompleteWeatherConverter.convert(JSON.parseObject("{}")));
        try {
            CompleteWeatherConverter.convert(JSON.parseObject("{\"error\":\"no such woeid\"}"));
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
