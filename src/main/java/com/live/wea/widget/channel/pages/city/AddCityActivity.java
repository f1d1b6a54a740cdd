/*
 * Lets the user find a city by name or pick a popular one. Typing and submitting both lead to
 * queryTask through a 1000 ms Handler delay. queryCity fetches matches, drops country entries from
 * lists of two or more, and shows them in SearchResultCityFragment, which otherwise stays hidden
 * next to HotCityFragment. A new query cancels the previous subscription. progressFl appears when
 * a query starts and hides when it answers or fails.
 */
package com.live.wea.widget.channel.pages.city;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import common.util.ErrorLogger;
import common.util.RxUtil;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataremote.CityApi;
import com.live.wea.widget.channel.dataweather.city.DataCity;

import easylib.pages.BaseActivity;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class AddCityActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.hotCityLl)
    LinearLayout hotCityLl;
    @BindView(R.id.searchPreviewFl)
    FrameLayout searchPreviewFl;
    @BindView(R.id.progressFl)
    FrameLayout progressFl;

    SearchResultCityFragment searchResultCityFragment = new SearchResultCityFragment();
    HotCityFragment hotCityFragment = new HotCityFragment();
    private Subscription queryCitySubscription;

    /**
     * Handler that delays queryTask; onDestroy removes the task so it never fires on a finished
     * activity.
     */
    Handler handler = new Handler();
    /**
     * Written before each post and read only when queryTask runs, so the last text within the
     * delay is the one searched. For example, typing "Par" and then "Paris" within a second gives
     * a single query for "Paris".
     */
    String queryContent;
    Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            progressFl.setVisibility(View.VISIBLE);
            queryCity(queryContent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_add_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchView.setIconifiedByDefault(false);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text cancels any pending query and hides old results; returning
                // false leaves the default handling to the SearchView.
                if (TextUtils.isEmpty(newText)) {
                    handler.removeCallbacks(queryTask);
                    if (searchResultCityFragment.isVisible()) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.hide(searchResultCityFragment);
                        fragmentTransaction.commit();
                    }
                    return false;
                }
                // Each keystroke restarts the 1000 ms wait instead of queuing another query.
                handler.removeCallbacks(queryTask);
                queryContent = newText;
                handler.postDelayed(queryTask, 1000);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit goes through the same delay as typing instead of querying at once.
                handler.removeCallbacks(queryTask);
                queryContent = query;
                handler.postDelayed(queryTask, 1000);
                return true;
            }
        });
        // Both fragments are added only on a fresh start; after recreation the fragment manager
        // restores them, including the hidden state.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.hotCityLl, hotCityFragment);
            fragmentTransaction.add(R.id.searchPreviewFl, searchResultCityFragment);
            fragmentTransaction.hide(searchResultCityFragment);
            fragmentTransaction.commit();
        }
    }

    private Observable<List<DataCity>> filterCountryWhenDataNotOnlyOne(List<DataCity> list) {
        // Lists of zero or one item are kept as they are, so a search whose only match is a
        // country still shows it. With two or more, every PLACE_TYPE_COUNTRY entry is dropped:
        // [France (country), Paris] becomes [Paris]. A list made only of countries becomes empty,
        // and onNext reports it as not found.
        if (list.size() <= 1) {
            return Observable.just(list);
        }
        return Observable.from(list).filter(dataCity -> dataCity.placeType != DataCity.PLACE_TYPE_COUNTRY).toList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(queryTask);
        super.onDestroy();
    }

    void queryCity(String query) {
        // Dropping the earlier request keeps a slow answer to an older query from overwriting
        // newer results.
        if (queryCitySubscription != null && !queryCitySubscription.isUnsubscribed()) {
            queryCitySubscription.unsubscribe();
        }

        // bindToLifecycle ties the request to the activity's lifecycle, and the list passes
        // through filterCountryWhenDataNotOnlyOne before onNext sees it.
        queryCitySubscription = CityApi.queryCityByNameAsyn(query, Locale.getDefault().getLanguage())
                .flatMap(dataCities -> filterCountryWhenDataNotOnlyOne(dataCities))
                .compose(bindToLifecycle())
                .compose(RxUtil.applySchedulers())
                .subscribe(new Subscriber<List<DataCity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorLogger.log(e);
                        report(getString(R.string.city_can_not_get_data_retry_again));
                        progressFl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<DataCity> dataCities) {
                        progressFl.setVisibility(View.GONE);
                        if (dataCities.size() == 0) {
                            report(getString(R.string.city_not_found_retry_again));
                        } else {
                            updateSearchResult(dataCities);
                        }
                    }
                });
    }

    void updateSearchResult(List<DataCity> dataCities) {
        // The fragment may have been hidden when the text was cleared, so it is shown again before
        // it receives the new list.
        if (searchResultCityFragment.isHidden()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(searchResultCityFragment);
            fragmentTransaction.commit();
        }
        searchResultCityFragment.updateCityList(dataCities);
    }
}
