/*
 * Checks the radar maps. Both the small radar on the main page and the full-screen RadarActivity
 * load RadarUtil.RADAR_URL with the city's latitude and longitude, at zoom 6 and zoom 8.
 * RadarActivity also builds its map from an EXTRA_COORD pair when the activity manager lists no
 * processes.
 */
package com.live.wea.widget.channel.pages;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.radar.RadarUtil;
import com.live.wea.widget.channel.orm.OrmCity;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RadarActivityTest extends AppTestBase {

    @Test
    public void pageAndFullScreenRadarShowTheCitysMap() {
        // saved without coordinates: the known-city list gives them, and they are kept
        saveCity("44418", "London", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup wrapper = main.findViewById(R.id.fl_radar_wrapper);
        // The wrapper is ready once it holds two children; the WebView is child 0.
        pump(() -> wrapper.getChildCount() == 2);
        // The two maps differ only in the zoom appended to this prefix: 6 for the page, 8 for full
        // screen.
        String map = RadarUtil.RADAR_URL + "?lat=51.5074&lon=-0.1278&zoom=";
        assertEquals(map + 6, shadowOf((WebView) wrapper.getChildAt(0)).getLastLoadedUrl());
        assertEquals(51.5074, SugarRecord.first(OrmCity.class).lat, 1e-9);

        // The mask view over the small radar takes the tap that opens RadarActivity.
        main.findViewById(R.id.v_radar_mask).performClick();
        RadarActivity radar = follow(RadarActivity.class);
        ViewGroup container = radar.findViewById(R.id.container);
        assertEquals(map + 8, shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void opensWhenNoProcessEntryMatches() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list leaves no entry to match this app's process.
        shadowOf(manager).setProcesses(new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class)
                .putExtra(RadarActivity.EXTRA_COORD, new String[]{"51.5", "-0.12"});
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        ViewGroup container = radar.findViewById(R.id.container);
        // The container holds exactly one child, the map.
        assertEquals(1, container.getChildCount());
    }
}
