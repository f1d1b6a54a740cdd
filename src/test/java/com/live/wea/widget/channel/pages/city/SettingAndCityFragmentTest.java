/*
 * Tests the drawer, SettingAndCityFragment, opened from MainActivity: editing the city list, the
 * cap on saved cities, and the unit settings. drawer opens it and finds the fragment by its tag,
 * and clickInRow taps a view inside one city row. choose opens a unit dialog, reads each row's
 * text with a trailing "*" on the selected one, then picks a row and idles the main looper. The
 * tests check the saved preferred city, the pager's page count and order, and the unit texts on
 * the first page and in the drawer.
 */
package com.live.wea.widget.channel.pages.city;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.AboutActivity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.live.wea.widget.channel.pages.MainActivityTest.open;
import static com.live.wea.widget.channel.pages.MainActivityTest.page;
import static com.live.wea.widget.channel.pages.MainActivityTest.pageTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingAndCityFragmentTest extends AppTestBase {

    static SettingAndCityFragment drawer(MainActivity main) {
        main.openDrawer();
        return (SettingAndCityFragment) main.getSupportFragmentManager().findFragmentByTag("SettingAndCityFragment");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * row is a child index in cityLl, so it follows the current order, which shifts after
     * preferring or deleting a city.
     */
    static void clickInRow(ViewGroup cityLl, int row, int id) {
        click(cityLl.getChildAt(row).findViewById(id));
    }

    @Test
    public void editModeSetsPreferredAndDeletesButNeverTheLastCity() {
        MainActivity main = open("615702", "Paris", "44418", "London", "1118370", "Tokyo").get();
        ViewPager pager = main.findViewById(R.id.entryViewPager);
        SettingAndCityFragment list = drawer(main);
        View drawer = list.getView();
        ViewGroup cityLl = drawer.findViewById(R.id.cityLl);
        pump(() -> cityLl.getChildCount() == 3);
        // Delete buttons stay hidden until editCityLl turns on edit mode.
        assertFalse(cityLl.getChildAt(0).findViewById(R.id.deleteIv).isShown());
        click(drawer.findViewById(R.id.editCityLl));
        assertTrue(cityLl.getChildAt(2).findViewById(R.id.deleteIv).isShown());

        // Tokyo becomes preferred: first row, first page, saved; the pager stays on Paris
        clickInRow(cityLl, 2, R.id.setPreferredIv);
        assertEquals("Tokyo", text(cityLl.getChildAt(0), R.id.cityNameTv));
        // only the preferred row's name carries the marker, with a size
        TextView preferredTv = cityLl.getChildAt(0).findViewById(R.id.cityNameTv);
        assertFalse(preferredTv.getCompoundDrawables()[0].getBounds().isEmpty());
        assertNull(((TextView) cityLl.getChildAt(1).findViewById(R.id.cityNameTv)).getCompoundDrawables()[0]);
        assertEquals("Tokyo", OrmCity.getDefaultCity().name);
        assertEquals(1, pager.getCurrentItem());
        pump(() -> "Tokyo".equals(pageTitle(pager, 0)) && "Paris".equals(pageTitle(pager, 1)));

        // deleting the preferred city hands the preference on and drops its page
        clickInRow(cityLl, 0, R.id.deleteIv);
        // Deleting row 0 (Tokyo) leaves Paris and London. The wait covers both the drawer list and
        // the pager adapter dropping to two.
        pump(() -> list.ormCityList.size() == 2 && pager.getAdapter().getCount() == 2);
        assertEquals("Paris", OrmCity.getDefaultCity().name);
        // Row 1 is now London; once it goes, only Paris is left.
        clickInRow(cityLl, 1, R.id.deleteIv);
        pump(() -> list.ormCityList.size() == 1);
        // Deleting the only remaining city is refused: one row, one saved city and one page
        // remain.
        clickInRow(cityLl, 0, R.id.deleteIv);
        assertEquals(1, cityLl.getChildCount());
        assertEquals(1, SugarRecord.count(OrmCity.class));
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void listExpandsPastEightAndRefusesAnEleventhCity() {
        // Ten woeid/name pairs, with Paris first and preferred.
        MainActivity main = open("615702", "Paris", "44418", "London", "1118370", "Tokyo", "1105779", "Sydney",
                "2151330", "Beijing", "2442047", "Los Angeles", "638242", "Berlin", "2122265", "Moscow",
                "4118", "Toronto", "1062617", "Singapore").get();
        SettingAndCityFragment list = drawer(main);
        View drawer = list.getView();
        ViewGroup cityLl = drawer.findViewById(R.id.cityLl);
        // Collapsed, the list shows eight rows; expandShutIv reveals all ten.
        pump(() -> cityLl.getChildCount() == 8);
        click(drawer.findViewById(R.id.expandShutIv));
        assertEquals(10, cityLl.getChildCount());

        // At ten cities the add row shows the max-count toast and starts nothing.
        click(drawer.findViewById(R.id.addCityLl));
        assertEquals(main.getString(R.string.city_count_is_max_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(drawer.findViewById(R.id.editCityLl));
        // In edit mode, deleting the tenth row brings the count to nine, and adding is allowed
        // again.
        clickInRow(cityLl, 9, R.id.deleteIv);
        pump(() -> list.ormCityList.size() == 9);
        click(drawer.findViewById(R.id.addCityLl));
        follow(AddCityActivity.class);
    }

    /** Picks the row of the unit dialog that the setting row opens; returns the dialog's row texts. */
    static List<String> choose(View drawer, int settingRow, int which) {
        click(drawer.findViewById(settingRow));
        // The setting row opens an AlertDialog; its ListView is found by walking the dialog's
        // decor view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) findList(dialog.getWindow().getDecorView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter rather than read from the screen.
            // selectIv's selected state marks the current unit.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.contentTv) + (row.findViewById(R.id.selectIv).isSelected() ? "*" : ""));
        }
        list.performItemClick(null, which, which);
        // The main looper is idled so that updates posted by the pick land before the caller reads
        // any text.
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /**
     * Depth-first search that returns the first ListView under view, or null.
     */
    static View findList(View view) {
        if (view instanceof ListView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void unitDialogsChangeThePageTexts() {
        MainActivity main = open("615702", "Paris").get();
        View page = page(main.findViewById(R.id.entryViewPager), 0);
        // The high-temperature text ends in a degree sign; stripping it leaves an integer in
        // Celsius.
        int celsius = Integer.parseInt(text(page, R.id.summaryHighTv).replace("°", ""));
        assertEquals("13 km/h", text(page, R.id.windSpeedTv));
        assertEquals("16.1 km", text(page, R.id.detailVisibilityTv));
        View drawer = drawer(main).getView();

        // Each choose returns the rows as they were before the pick. The first unit starts
        // selected, and index 1 is picked, or index 3 (inHg) for pressure.
        assertEquals(Arrays.asList("°C*", "°F"), choose(drawer, R.id.setTemperatureFl, 1));
        assertEquals(Arrays.asList("km/h*", "mph"), choose(drawer, R.id.setWindFl, 1));
        assertEquals(Arrays.asList("km*", "mi"), choose(drawer, R.id.setVisibilityFl, 1));
        assertEquals(Arrays.asList("hPa*", "mbar", "mmHg", "inHg"), choose(drawer, R.id.setPressureFl, 3));
        int fahrenheit = Integer.parseInt(text(page, R.id.summaryHighTv).replace("°", ""));
        // Fahrenheit is checked by converting back: 55 °F gives (55 - 32) * 5 / 9 = 12.78, which
        // rounds to 13.
        assertEquals(celsius, Math.round((fahrenheit - 32) * 5 / 9f));
        // 13 km/h shows as 8 mph (13 / 1.609 ≈ 8.08), and 16.1 km shows as 10.0 mi (≈ 10.006 to
        // one decimal).
        assertEquals("8 mph", text(page, R.id.windSpeedTv));
        assertEquals("10.0 mi", text(page, R.id.detailVisibilityTv));
        // Only the range is checked: 29.xx or 30.xx inHg, with two decimals.
        assertTrue(text(page, R.id.detailPressureTv).matches("(29|30)\\.\\d\\d inHg"));
        assertEquals("°F mph mi inHg", text(drawer, R.id.curTemperatureTv) + " " + text(drawer, R.id.curWindTv)
                + " " + text(drawer, R.id.curVisibilityTv) + " " + text(drawer, R.id.curPressureTv));
        // Reopening the temperature dialog shows °F selected, so the earlier pick was stored.
        assertEquals(Arrays.asList("°C", "°F*"), choose(drawer, R.id.setTemperatureFl, 1));
    }

    @Test
    public void aboutSwitchesChangeThePageTextsAndClock() {
        ActivityController<MainActivity> controller = open("615702", "Paris");
        MainActivity main = controller.get();
        View page = page(main.findViewById(R.id.entryViewPager), 0);
        int celsius = Integer.parseInt(text(page, R.id.summaryHighTv).replace("°", ""));
        // Before the switch the clock shows hours then ":00" with no suffix.
        assertTrue(text(page, R.id.timeTv).matches("\\d+:00"));
        click(drawer(main).getView().findViewById(R.id.settingFl));
        AboutActivity about = follow(AboutActivity.class);
        // In AboutActivity, temperatureFl flips the temperature unit and hourlyFl the clock
        // format; setTempSTv then shows °F.
        click(about.findViewById(R.id.temperatureFl));
        click(about.findViewById(R.id.hourlyFl));
        assertEquals("°F", text(about.getWindow().getDecorView(), R.id.setTempSTv));
        // MainActivity is paused and stopped while About is on top, then restarted and resumed
        // after About finishes, so the page texts are read again on return.
        controller.pause().stop();
        about.finish();
        controller.restart().resume();
        // After the return the clock gains an am/pm suffix, as in "3:00 pm".
        pump(() -> text(page, R.id.timeTv).matches("\\d+:00 [ap]m"));
        int fahrenheit = Integer.parseInt(text(page, R.id.summaryHighTv).replace("°", ""));
        assertEquals(celsius, Math.round((fahrenheit - 32) * 5 / 9f));
    }
}
