/*
 * Drives AddCityActivity's search box. search submits a query, waits until a toast appears or the
 * preview texts change, and returns the texts under searchPreviewFl. row climbs from a matching
 * TextView to its clickable ancestor so that a result can be tapped. Picking a result saves it as
 * the preferred city and opens MainActivity. Failed searches show one of two toasts and save
 * nothing, and country entries are dropped from mixed results.
 */
package com.live.wea.widget.channel.pages.city;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.wea.widget.channel.AppTestBase;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataremote.HttpApi;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddCityActivityTest extends AppTestBase {

    /** The clickable row holding the text. */
    static View row(View root, String text) {
        // Only an exact match of the whole text counts. From the TextView the walk goes up through
        // parents until one has a click listener, so it requires some ancestor to have one.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View view = root;
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Children are searched depth-first in order, and the first matching row wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the name and submits it, then waits for the search to end. */
    static List<String> search(AddCityActivity activity, String name) {
        // Toasts are reset so that a toast from an earlier search does not end the wait at once.
        ShadowToast.reset();
        // The texts from before the query are kept, so the wait ends on any change in the preview.
        List<String> before = texts(activity.searchPreviewFl);
        activity.searchView.setQuery(name, true);
        pump(() -> ShadowToast.shownToastCount() > 0 || !texts(activity.searchPreviewFl).equals(before));
        // The progress view must be hidden again once the results or the error are in.
        assertEquals(View.GONE, activity.progressFl.getVisibility());
        return texts(activity.searchPreviewFl);
    }

    @Test
    public void searchedCityIsSavedAndOpened() {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        // Each result gives two texts, the city name then its region and country, so two Londons
        // give four strings.
        assertEquals(Arrays.asList("London", "England, United Kingdom", "London", "Ontario, Canada"),
                search(activity, "london"));

        // Tapping the Canadian London row saves woeid 4063 with country Canada.
        row(activity.searchPreviewFl, "Ontario, Canada").performClick();
        follow(MainActivity.class);
        assertTrue(activity.isFinishing());
        OrmCity city = OrmCity.getDefaultCity();
        assertEquals("4063", city.woeid);
        assertEquals("London", city.name);
        assertEquals("Canada", city.countryContent);
        assertTrue(city.preferred);
    }

    @Test
    public void unknownNameOrNoServerIsReported() {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        // An unknown name gives no rows and the not-found toast.
        assertEquals(Arrays.asList(), search(activity, "Atlantis"));
        assertEquals(activity.getString(R.string.city_not_found_retry_again), ShadowToast.getTextOfLatestToast());

        // Port 1 on the loopback address takes no connection, so this search fails and shows the
        // can-not-get-data toast instead of the not-found one.
        HttpApi.BASE_URL = "http://127.0.0.1:1/";
        assertEquals(Arrays.asList(), search(activity, "Paris"));
        assertEquals(activity.getString(R.string.city_can_not_get_data_retry_again), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SugarRecord.count(OrmCity.class));
    }

    @Test
    public void countriesAreDroppedFromSeveralResults() {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        // the town and the country of the same name: the town is left
        assertEquals(Arrays.asList("Singapore", "Singapore, Singapore"), search(activity, "Singapore"));
        // a country found alone stays
        assertEquals(Arrays.asList("United Kingdom", "United Kingdom"), search(activity, "United Kingdom"));
        // only countries: none is left
        search(activity, "United");
        // An empty list after filtering shows the same not-found toast as an unknown name.
        assertEquals(activity.getString(R.string.city_not_found_retry_again), ShadowToast.getTextOfLatestToast());

        // clearing the text hides the results
        activity.searchView.setQuery("", false);
        assertEquals(Arrays.asList(), texts(activity.searchPreviewFl));
    }
}
