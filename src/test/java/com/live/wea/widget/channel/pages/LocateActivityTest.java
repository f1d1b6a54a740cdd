/*
 * Exercises LocateActivity's start-up permission request for coarse location and the two ways out
 * of it. On a grant with a device position and a server match, the fix becomes the preferred saved
 * city and MainActivity opens. A denial, a Cancel on the rationale dialog, a missing position or a
 * failed lookup each open AddCityActivity and save nothing. The tests supply the fix through
 * position(...) and reroute the lookup through HttpApi.BASE_URL.
 */
package com.live.wea.widget.channel.pages;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.dataremote.HttpApi;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.city.AddCityActivity;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocateActivityTest extends AppTestBase {

    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    @Test
    public void grantedPositionBecomesThePreferredCity() {
        position(51.5, -0.12);
        LocateActivity locate = Robolectric.buildActivity(LocateActivity.class).setup().get();
        assertEquals(COARSE, shadowOf(locate).getLastRequestedPermission().requestedPermissions[0]);
        // The request also starts the system prompt. Taking it off the queue keeps it from being
        // mistaken for the activity the test waits for next.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's prompt

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        // The result is delivered by hand with the UPDATE_LOCATION request code. The grant is also
        // set on the shadow application so that later permission checks pass.
        locate.onRequestPermissionsResult(LocateActivity.UPDATE_LOCATION, new String[]{COARSE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        follow(MainActivity.class);
        assertTrue(locate.isFinishing());
        OrmCity city = OrmCity.getDefaultCity();
        // The woeid and name come from the server's lookup of the fix.
        assertEquals("44418", city.woeid);
        assertEquals("London", city.name);
        assertTrue(city.preferred);
        // the device fix, not the server's coordinates of the city
        assertEquals(51.5, city.lat, 0);
        assertEquals(-0.12, city.longt, 0);
    }

    @Test
    public void refusedPermissionOpensAddCity() {
        LocateActivity locate = Robolectric.buildActivity(LocateActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's prompt
        locate.onRequestPermissionsResult(LocateActivity.UPDATE_LOCATION, new String[]{COARSE},
                new int[]{PackageManager.PERMISSION_DENIED});
        follow(AddCityActivity.class);
        assertTrue(locate.isFinishing());

        // after an earlier refusal the reason is explained first; Cancel gives up too
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(COARSE, true);
        locate = Robolectric.buildActivity(LocateActivity.class).setup().get();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        // only its buttons close it: the back key leaves it up
        reason.onBackPressed();
        assertTrue(reason.isShowing());
        // Cancel is the negative button; it leads to AddCityActivity just as a denial does.
        reason.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        follow(AddCityActivity.class);
        assertTrue(locate.isFinishing());
        // No city is stored on either refusal path.
        assertEquals(0, SugarRecord.count(OrmCity.class));
    }

    @Test
    public void noPositionOrNoCityOpensAddCity() {
        // The permission is granted but no position has been set yet, so there is no fix to look
        // up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        Robolectric.buildActivity(LocateActivity.class).setup();
        follow(AddCityActivity.class);

        position(51.5, -0.12);
        // Port 1 on the loopback address takes no connection, so the city lookup fails even though
        // a position now exists.
        HttpApi.BASE_URL = "http://127.0.0.1:1/";
        Robolectric.buildActivity(LocateActivity.class).setup();
        follow(AddCityActivity.class);
        assertEquals(0, SugarRecord.count(OrmCity.class));
    }
}
