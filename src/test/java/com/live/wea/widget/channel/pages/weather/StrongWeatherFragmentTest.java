/*
 * Drives MainActivity under Robolectric against the test server from AppTestBase to check the
 * weather page. It covers filling the page from the private reply, falling back to the public
 * reply, and showing a saved reply with a toast when the server cannot be reached. It also covers
 * pull-to-refresh, removing cities, and the no-data view with its retry. openFilled saves London
 * as the preferred city, opens the activity and pumps until the page is filled. The tests switch
 * HttpApi.BASE_URL between DOWN and server.url() to cut and restore the network in the middle of a
 * test.
 */
package com.live.wea.widget.channel.pages.weather;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataremote.HttpApi;
import com.live.wea.widget.channel.dataremote.YahooPrivateApi;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverter;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.orm.PriWeather;
import com.live.wea.widget.channel.orm.PubWeather;
import com.live.wea.widget.channel.pages.MainActivity;
import com.orm.SugarRecord;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StrongWeatherFragmentTest extends AppTestBase {
    /**
     * Nothing normally listens on loopback port 1, so requests sent here fail to connect; the
     * tests use it as an unreachable server.
     */
    static final String DOWN = "http://127.0.0.1:1/";

    static MainActivity openFilled() {
        saveCity("44418", "London", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty summary condition text marks the page as filled; the null check is needed
        // because that view is not in the tree until then.
        pump(() -> text(main, R.id.summaryConditionTv) != null && text(main, R.id.summaryConditionTv).length() > 0);
        return main;
    }

    static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        // Gives null rather than throwing when the view is absent, so callers can poll for a view
        // to appear or to be removed.
        return view == null ? null : view.getText().toString();
    }

    /**
     * Reports whether any direct ProgressBar child of the refresh layout is visible; the pull test
     * uses it to see the refresh start and then end.
     */
    static boolean spinning(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar && refresh.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fillsThePageFromThePrivateReply() {
        MainActivity main = openFilled();
        assertEquals("London", text(main, R.id.titleTv));
        // The loading indicator is removed from the tree once data arrives, not just hidden.
        assertNull(main.findViewById(R.id.loadingPb));
        assertEquals(View.VISIBLE, main.findViewById(R.id.hourlyFl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.detailTempTv).getVisibility());
        // The expected high is rebuilt from the stored private reply and formatted by the same
        // helper, so the check does not depend on the server's numbers or units.
        int high = CompleteWeatherConverter.convert(JSON.parseObject(PriWeather.getLastUpdateWeather("44418").jsonResponse))
                .observation.temperature.high;
        assertEquals(BaseHelper.getBaseHelper().getHighTemperatureDes(high), text(main, R.id.summaryHighTv));
    }

    @Test
    public void fallsBackToThePublicReplyWhenThePrivateFails() {
        // Makes the test server fail the private endpoint, so the page has to load the public one.
        server.privateDown = true;
        MainActivity main = openFilled();
        // the public reply has no hourly forecast and no feels-like temperature
        assertEquals(View.GONE, main.findViewById(R.id.hourlyFl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.detailTempTv).getVisibility());
        assertNotNull(PubWeather.getLastUpdatedWeather("44418"));
        // Only the public reply was stored for the city; there is no private record.
        assertNull(PriWeather.getLastUpdateWeather("44418"));
    }

    @Test
    public void showsTheSavedReplyWhileTheServerIsDownAndPullReloadsIt() throws Exception {
        // Fetches and stores a private reply while the server is still up, then re-saves it
        // backdated by one hour (3600000 ms) so it is stale.
        YahooPrivateApi.getWeatherData("44418");
        long old = PriWeather.getLastUpdateWeather("44418").lastUpdateUtcTime - 3600000;
        PriWeather.saveLastWeather("44418", PriWeather.getLastUpdateWeather("44418").jsonResponse, old);
        // With the server now unreachable, the page has to show the saved reply along with a toast
        // that invites a pull to refresh.
        HttpApi.BASE_URL = DOWN;
        MainActivity main = openFilled();
        String notice = main.getString(R.string.can_not_visit_server_show_last_tip_pull_refresh);
        pump(() -> notice.equals(ShadowToast.getTextOfLatestToast()));
        // The no-data view stays out because a saved reply exists.
        assertNull(main.findViewById(R.id.tv_message));

        // job 6: the server is back; a pull down reloads the page and ends the spinner
        HttpApi.BASE_URL = server.url();
        ViewGroup refresh = main.findViewById(R.id.refreshLyt);
        long t = SystemClock.uptimeMillis();
        // Simulates a pull: down at y 100, moves in 40-pixel steps from 140 to 700 (600 pixels of
        // drag), then up at 700, all with one timestamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y <= 700; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        // The spinner is already visible right after the release, before the reload has finished.
        assertTrue(spinning(refresh));
        pump(() -> !spinning(refresh));
        // old + 3000000 is ten minutes before the first fetch, so the backdated record fails this
        // check and only a time written by the reload passes.
        assertTrue(PriWeather.getLastUpdateWeather("44418").lastUpdateUtcTime > old + 3000000);
    }

    @Test
    public void removingThePreferredFirstCityPromotesTheNext() {
        // No weather can load, so every page is left without data.
        HttpApi.BASE_URL = DOWN;
        saveCity("44418", "London", true);
        saveCity("615702", "Paris", false);
        saveCity("1118370", "Tokyo", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // a page with no weather offers to remove its city
        RxBus.get().post("a_city_weather_loaded", "44418");
        shadowOf(Looper.getMainLooper()).idle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, SugarRecord.count(OrmCity.class));
        // Removing the preferred first city hands the preference to the next city, Paris.
        assertEquals("615702", OrmCity.getDefaultCity().woeid);

        // Paris, now first and preferred, removed from a page opened afresh
        ViewPager pager = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.entryViewPager);
        ((StrongWeatherFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0)).requestRemoveCity();
        // requestRemoveCity removed Paris at once, with no dialog click, leaving Tokyo as the only
        // city and the preferred one.
        assertEquals(1, SugarRecord.count(OrmCity.class));
        assertEquals("1118370", OrmCity.getDefaultCity().woeid);
    }

    @Test
    public void showsTheNoDataViewWhoseRetryLoadsThePage() {
        HttpApi.BASE_URL = DOWN;
        saveCity("44418", "London", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the failed request to the unreachable server brings up the no-data message.
        pump(() -> text(main, R.id.tv_message) != null);
        assertEquals(main.getString(R.string.weather_refresh_no_data), text(main, R.id.tv_message));

        HttpApi.BASE_URL = server.url();
        // The retry goes to the restored server URL; the message view disappears once the page has
        // been filled.
        main.findViewById(R.id.retryTv).performClick();
        pump(() -> text(main, R.id.tv_message) == null);
        assertEquals("London", text(main, R.id.titleTv));
        assertTrue(text(main, R.id.summaryConditionTv).length() > 0);
    }
}
