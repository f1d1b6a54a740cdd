/*
 * Tests the popular-city list inside AddCityActivity. Tapping an unsaved city saves it with its
 * listed coordinates and opens MainActivity, and the first city saved becomes preferred. Cities
 * already saved are drawn selected and ignore taps. It also checks the parsed entries in the
 * static HotCityFragment.dataCityList, and that opening the screen again does not add them a
 * second time.
 */
package com.live.wea.widget.channel.pages.city;

import android.view.View;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.dataweather.city.DataCity;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.live.wea.widget.channel.pages.city.AddCityActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HotCityFragmentTest extends AppTestBase {

    private static AddCityActivity open() {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        // the search field holds the focus, as on a device (Robolectric tracks it apart)
        shadowOf(activity).setCurrentFocus(activity.searchView);
        return activity;
    }

    @Test
    public void firstHotCityBecomesPreferred() {
        AddCityActivity activity = open();
        // No city is saved yet, so the tapped one becomes preferred.
        row(activity.hotCityLl, "Paris").performClick();
        follow(MainActivity.class);
        assertTrue(activity.isFinishing());
        OrmCity city = OrmCity.getDefaultCity();
        assertEquals("615702", city.woeid);
        assertEquals("Paris", city.name);
        // The listed coordinates are stored exactly, hence a delta of 0.
        assertEquals(48.8566, city.lat, 0);
        assertEquals(2.3522, city.longt, 0);
    }

    @Test
    public void savedHotCityIgnoresTaps() {
        saveCity("44418", "London", true);
        AddCityActivity activity = open();
        View london = row(activity.hotCityLl, "London");
        // Saved cities are drawn selected: London is saved and Paris is not.
        assertTrue(london.isSelected());
        assertFalse(row(activity.hotCityLl, "Paris").isSelected());

        london.performClick();
        // No activity starts and the screen stays open, so a tap on a saved city does nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // no view holding the focus hides no keyboard and stops nothing
        shadowOf(activity).setCurrentFocus(null);
        row(activity.hotCityLl, "Tokyo").performClick();
        follow(MainActivity.class);
        // Tokyo is added as a second city, and London stays preferred.
        assertEquals(2, SugarRecord.count(OrmCity.class));
        assertEquals("44418", OrmCity.getDefaultCity().woeid);
    }

    @Test
    public void hotLocationEntriesAreParsed() {
        AddCityActivity activity = open();
        // The header text comes first, then the twelve cities in list order.
        assertEquals(Arrays.asList("Popular cities", "New York", "London", "Paris", "Tokyo", "Beijing", "Sydney",
                "Los Angeles", "Berlin", "Moscow", "Toronto", "Singapore", "Seoul"), texts(activity.hotCityLl));
        // Index 5 of the data list is Sydney, matching its place after the header in the views.
        DataCity sydney = HotCityFragment.dataCityList.get(5);
        assertEquals("1105779", sydney.woeid);
        assertEquals(-33.8688, sydney.lat, 0);
        assertEquals(151.2093, sydney.longt, 0);

        // a second screen lists the cities once
        open();
        // The static list still holds twelve entries after a second open, so the entries are not
        // appended again.
        assertEquals(12, HotCityFragment.dataCityList.size());
    }
}
