/*
 * Checks how WeatherDataCenter picks a city's saved weather and announces it on the event bus. The
 * first test saves public and private replies with increasing times and expects a private reply to
 * win once it can be converted. A private reply that can't be converted is passed over. The second
 * test points the HTTP base URL at a closed loopback port. That way a "loaded" event can only come
 * from the saved reply, not from the server.
 */
package com.live.wea.widget.channel.dataweather;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.dataremote.HttpApi;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverterTest;
import com.live.wea.widget.channel.dataweather.simple.PublicWeatherConverterTest;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.orm.PriWeather;
import com.live.wea.widget.channel.orm.PubWeather;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import c.e.TimeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WeatherDataCenterTest extends AppTestBase {

    /**
     * Records each bus event as "loaded <woeid>" or "error <woeid>", in arrival order. Delivery is
     * on the main thread, so a test must pump the main looper before it reads got.
     */
    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe(tags = {@Tag("a_city_weather_loaded")}, thread = EventThread.MAIN_THREAD)
        public void loaded(Object woeid) {
            got.add("loaded " + woeid);
        }

        @Subscribe(tags = {@Tag("a_city_weather_error")}, thread = EventThread.MAIN_THREAD)
        public void error(Object woeid) {
            got.add("error " + woeid);
        }
    }

    @Test
    public void savedWeatherPrefersThePrivateReplyAndSkipsABrokenOne() {
        OrmCity city = saveCity("44418", "London", true);
        WeatherDataCenter center = WeatherDataCenter.getWeatherDataCenter();
        // Nothing has been saved for the city yet, so there is no weather to return.
        assertNull(center.getLastSaveWeather(city));
        // The last argument is the save time: 1, 2 and 3 here, against TimeUtil.nowUtc() in the
        // second test.
        PubWeather.saveLastWeather("44418", PublicWeatherConverterTest.REPLY, 1);
        // A private reply with an empty weathers list can't be used, so the next check still reads
        // 52, the public reply's current temperature.
        PriWeather.saveLastWeather("44418", "{\"weathers\":[]}", 2);
        assertEquals(52, center.getLastSaveWeather(city).temperature);
        PriWeather.saveLastWeather("44418", CompleteWeatherConverterTest.REPLY, 3);
        // 50 is the observation's "now" temperature in the private reply, so the usable private
        // reply has replaced the public one.
        assertEquals(50, center.getLastSaveWeather(city).temperature);
    }

    @Test
    public void freshSavedWeatherIsAnnouncedWithoutTheServer() {
        OrmCity city = saveCity("44418", "London", true);
        Events events = new Events();
        RxBus.get().register(events);
        HttpApi.BASE_URL = "http://127.0.0.1:1/";
        // Saved with the current UTC time, so it counts as fresh for refreshWeatherWithTimeLimit.
        PriWeather.saveLastWeather("44418", CompleteWeatherConverterTest.REPLY, TimeUtil.nowUtc());
        WeatherDataCenter.getWeatherDataCenter().refreshWeatherWithTimeLimit(city);
        // Waits, at most 10 s, for the first event of either kind; the assertion then requires it
        // to be "loaded".
        pump(() -> events.got.size() > 0);
        assertEquals("loaded 44418", events.got.get(0));
    }
}
