/*
 * Tests MainActivity's city pager and its first-run guide. open saves woeid/name pairs with the
 * first one preferred, builds the activity, drops the notification permission request from the
 * started queue, and waits until page 0 shows the first city. page and pageTitle locate a pager
 * page by its left edge. swipe feeds a down, two moves and an up. The tests check page changes,
 * where the radar WebView sits, the drawer's city rows, and that the guide appears only on the
 * first launch.
 */
package com.live.wea.widget.channel.pages;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.pages.city.SettingAndCityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /** The page laid out at the position, or null. */
    public static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager places page i at left = i * width, so in a 1080-wide pager position 2
            // matches the child at left 2160. A child's index need not equal its position, and a
            // page not yet created gives null.
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The city title the page at the position shows, or null while there is none. */
    public static String pageTitle(ViewPager pager, int position) {
        View page = page(pager, position);
        return page == null ? null : ((TextView) page.findViewById(R.id.titleTv)).getText().toString();
    }

    public static ActivityController<MainActivity> open(String... cities) {
        // Arguments must come in woeid, name pairs. Only the first pair (i == 0) is saved as
        // preferred.
        for (int i = 0; i < cities.length; i += 2) {
            saveCity(cities[i], cities[i + 1], i == 0);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the notification permission request
        shadowOf(main).getNextStartedActivity();
        ViewPager pager = main.findViewById(R.id.entryViewPager);
        // cities[1] is the first city's name, which page 0 shows once the preferred city is
        // loaded.
        pump(() -> cities[1].equals(pageTitle(pager, 0)));
        return controller;
    }

    static void swipe(View view, float fromX, float toX) {
        // All four events share down time t, 50 ms apart at y = 500, moving through the midpoint;
        // fromX 1070 to toX 10 passes x = 540.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, 500, 0));
    }

    @Test
    public void swipeAndDrawerTapMoveBetweenCityPages() {
        MainActivity main = open("615702", "Paris", "44418", "London", "1118370", "Tokyo").get();
        ViewPager pager = main.findViewById(R.id.entryViewPager);

        // a swipe to the left shows the next city and moves the small radar into its page
        swipe(pager, pager.getWidth() - 10, 10);
        assertEquals(1, pager.getCurrentItem());
        pump(() -> "London".equals(pageTitle(pager, 1)));
        // The single webView is moved into the current page's radar wrapper, so its parent is now
        // page 1's fl_radar_wrapper.
        assertSame(page(pager, 1).findViewById(R.id.fl_radar_wrapper), main.webView.getParent());

        // a tap on a city in the open drawer closes it and shows that city's page
        main.openDrawer();
        SettingAndCityFragment drawer = (SettingAndCityFragment) main.getSupportFragmentManager()
                .findFragmentByTag("SettingAndCityFragment");
        ViewGroup cityLl = drawer.getView().findViewById(R.id.cityLl);
        // The drawer rows appear after a wait. Row 2 is Tokyo, the third saved city.
        pump(() -> cityLl.getChildCount() == 3);
        cityLl.getChildAt(2).performClick();
        // navigationV no longer being shown means the drawer has closed.
        assertFalse(main.findViewById(R.id.navigationV).isShown());
        assertEquals(2, pager.getCurrentItem());
        pump(() -> "Tokyo".equals(pageTitle(pager, 2)));
    }

    @Test
    public void guideShowsOnceAndStepsToItsEnd() {
        MainActivity main = open("615702", "Paris").get();
        View decor = main.getWindow().getDecorView();
        View ok = decor.findViewById(R.id.okTv);
        // Each OK tap advances the guide one step. The wait runs until the next step's view is
        // fully faded in (alpha 1), and the third tap removes the guide from the window.
        ok.performClick();
        pump(() -> decor.findViewById(R.id.switchLocationLl).getAlpha() == 1f);
        ok.performClick();
        pump(() -> decor.findViewById(R.id.guideUpDownDetailLl).getAlpha() == 1f);
        ok.performClick();
        pump(() -> decor.findViewById(R.id.okTv) == null);

        // A second launch within the same test finds the guide already done, so okTv never appears
        // even after Paris is shown.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = again.findViewById(R.id.entryViewPager);
        pump(() -> "Paris".equals(pageTitle(pager, 0)));
        assertNull(again.getWindow().getDecorView().findViewById(R.id.okTv));
    }
}
