/*
 * Checks that PriWeather and PubWeather each keep at most one saved reply per woeid. Saving again
 * under a known woeid replaces that row's JSON and time instead of adding a row, and other woeids
 * keep their own entry.
 */
package com.live.wea.widget.channel.orm;

import com.live.wea.widget.channel.AppTestBase;
import com.orm.SugarRecord;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PriWeatherTest extends AppTestBase {

    @Test
    public void keepsOneSavedReplyPerWoeid() {
        PriWeather.saveLastWeather("44418", "{\"a\":1}", 1);
        PriWeather.saveLastWeather("615702", "{\"b\":1}", 2);
        // The third save reuses woeid 44418, so the count stays at 2 and reply {"a":2} with time 3
        // replaces the first one.
        PriWeather.saveLastWeather("44418", "{\"a\":2}", 3);
        assertEquals(2, SugarRecord.count(PriWeather.class));
        assertEquals("{\"a\":2}", PriWeather.getLastUpdateWeather("44418").jsonResponse);
        assertEquals(3, PriWeather.getLastUpdateWeather("44418").lastUpdateUtcTime);
        assertEquals(2, PriWeather.getLastUpdateWeather("615702").lastUpdateUtcTime);

        // PubWeather gets the same three saves. Its reader is getLastUpdatedWeather, unlike
        // PriWeather's getLastUpdateWeather.
        PubWeather.saveLastWeather("44418", "{\"a\":1}", 1);
        PubWeather.saveLastWeather("615702", "{\"b\":1}", 2);
        PubWeather.saveLastWeather("44418", "{\"a\":2}", 3);
        assertEquals(2, SugarRecord.count(PubWeather.class));
        assertEquals("{\"a\":2}", PubWeather.getLastUpdatedWeather("44418").jsonResponse);
        assertEquals(3, PubWeather.getLastUpdatedWeather("44418").lastUpdateUtcTime);
        assertEquals(2, PubWeather.getLastUpdatedWeather("615702").lastUpdateUtcTime);
    }
}
