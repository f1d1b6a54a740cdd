/*
 * Checks the order OrmCity gives saved cities. With none saved, both the list and the default city
 * are null. Otherwise the preferred city comes first, the others keep their save order, and the
 * preferred city is the default.
 */
package com.live.wea.widget.channel.orm;

import com.live.wea.widget.channel.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrmCityTest extends AppTestBase {

    /**
     * Names in list order, so an order can be compared with List.of.
     */
    static List<String> names(List<OrmCity> cities) {
        List<String> names = new ArrayList<>();
        for (OrmCity city : cities) {
            names.add(city.name);
        }
        return names;
    }

    @Test
    public void preferredCityComesFirstAndTheOthersKeepTheirOrder() {
        assertNull(OrmCity.listWithPreferredFirst());
        assertNull(OrmCity.getDefaultCity());
        saveCity("1", "A", false);
        saveCity("2", "B", false);
        assertEquals(List.of("A", "B"), names(OrmCity.listWithPreferredFirst()));
        saveCity("3", "P", true);
        saveCity("4", "C", false);
        assertEquals(List.of("P", "A", "B", "C"), names(OrmCity.listWithPreferredFirst()));
        assertEquals("P", OrmCity.getDefaultCity().name);
    }
}
