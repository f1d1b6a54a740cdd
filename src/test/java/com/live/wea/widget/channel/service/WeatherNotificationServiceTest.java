/*
 * Runs WeatherNotificationService under Robolectric. Once the notification permission that
 * MainActivity requests is granted, the activity starts the service. The service's foreground
 * notification shows the preferred city's weather, and a tap on it sends MainActivity back to its
 * first page. shown inflates the latest foreground notification so that its text views can be
 * read. The second test checks that the service's worker thread, found by its name, ends after
 * destroy.
 */
package com.live.wea.widget.channel.service;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverter;
import com.live.wea.widget.channel.dataweather.complate.Temperature;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;
import com.live.wea.widget.channel.orm.PriWeather;
import com.live.wea.widget.channel.pages.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

import com.alibaba.fastjson.JSON;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WeatherNotificationServiceTest extends AppTestBase {

    /**
     * Applies the last foreground notification's content RemoteViews to a fresh FrameLayout
     * parent, giving a real view tree; each call reflects whichever notification was posted most
     * recently.
     */
    static View shown(WeatherNotificationService service) {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void showsTheDefaultCitysWeatherAndItsTapOpensTheFirstPage() {
        Application app = RuntimeEnvironment.getApplication();
        saveCity("615702", "Paris", false);
        // London is saved second but is the preferred city, so the notification has to show
        // London, not Paris.
        saveCity("44418", "London", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the user allows notifications
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting the permission makes MainActivity start the service, and the service is built
        // from that started intent.
        WeatherNotificationService service = Robolectric.buildService(WeatherNotificationService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // shown at once, then again with the weather once it has been fetched
        pump(() -> ((TextView) shown(service).findViewById(R.id.temperatureTv)).length() > 0);
        View view = shown(service);
        assertEquals("London", ((TextView) view.findViewById(R.id.locationTv)).getText().toString());
        // The high/low text is compared with the stored private reply, formatted by the same
        // helper.
        Temperature reply = CompleteWeatherConverter.convert(JSON.parseObject(PriWeather.getLastUpdateWeather("44418").jsonResponse))
                .observation.temperature;
        assertEquals(BaseHelper.getBaseHelper().getHighLowTemperatureDes(reply.high, reply.low),
                ((TextView) view.findViewById(R.id.highLowTv)).getText().toString());

        ViewPager pager = main.findViewById(R.id.entryViewPager);
        // Waits for both cities' pages, then moves to the second page so the tap can be seen to
        // reset it.
        pump(() -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        // Clicking the inflated notification view starts MainActivity; the started intent is read
        // back from the application.
        view.performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Delivering the tap intent to the running activity as a new intent brings the pager back
        // to page 0.
        controller.newIntent(tap);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void destroyEndsTheTaskThread() throws InterruptedException {
        // Threads that are alive before create are recorded, so the new task thread can be told
        // apart from any older thread with the same name.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<WeatherNotificationService> controller = Robolectric.buildService(WeatherNotificationService.class).create();
        Thread task = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().equals("Notification: " + NotificationConst.ID_WEATHER)) {
                task = thread;
            }
        }
        controller.destroy();
        // join waits for at most five seconds, and the thread has to have ended by then.
        task.join(5000);
        assertFalse(task.isAlive());
    }
}
