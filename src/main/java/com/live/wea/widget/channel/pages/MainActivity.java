/*
 * Shows one swipeable weather page per saved city, inside a drawer layout whose side panel holds a
 * settings and city fragment. When the drawer fragment isn't yet registered, onCreate loads the
 * cities off the main thread and builds a StrongWeatherFragment for each into weatherFragments.
 * That list is the state shared by the pager adapter, the page-change listener, pull-to-refresh,
 * and the RxBus add and remove city handlers, all of which index it by pager position. A single
 * radar WebView is detached and handed to whichever page gets selected. Page heights come from the
 * drawer height minus banner and status bar, and banner and interstitial ads depend on AdPolicy.
 */
package com.live.wea.widget.channel.pages;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.palette.graphics.Palette;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import core.interstitial.InterstitialAd;
import core.interstitial.InterstitialAdManager;
import core.policy.AdChecker;
import core.policy.AdPolicy;
import core.util.CrashLogger;
import core.util.ScreenUtil;

import com.google.android.material.navigation.NavigationView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.function.FlurryEvent;
import com.live.wea.widget.channel.function.GuideHelper;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.function.Setting;
import com.live.wea.widget.channel.function.radar.RadarUtil;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.city.SettingAndCityFragment;
import com.live.wea.widget.channel.pages.weather.BaseWeatherFragment;
import com.live.wea.widget.channel.pages.weather.StrongWeatherFragment;
import com.live.wea.widget.channel.service.WeatherNotificationService;
import com.orm.SugarRecord;
import com.rd.PageIndicatorView;
import com.rd.animation.AnimationType;

import easylib.pages.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import sdk.ads.banner.BannerAdManager;
import sdk.ads.banner.widget.BannerAd;
import sdk.ads.banner.widget.BannerAdListener;

public class MainActivity extends BaseActivity {
    static final String KEY_ENTER_TYPE_NOTIFICATION = "KEY_ENTER_TYPE_NOTIFICATION";

    /**
     * onNewIntent only tests this extra for non-null, so the value stored under the key doesn't
     * matter.
     */
    public static Intent createNotificationIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_ENTER_TYPE_NOTIFICATION, KEY_ENTER_TYPE_NOTIFICATION);
        return intent;
    }

    @BindView(R.id.refreshLyt)
    SwipeRefreshLayout refreshLyt;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigationV)
    NavigationView navigationV;
    @BindView(R.id.entryViewPager)
    ViewPager entryViewPager;
    @BindView(R.id.bannerFl)
    FrameLayout bannerFl;

    /**
     * Holds pages in pager order, so an index here is a pager position; 10 is only the initial
     * capacity, not a limit.
     */
    private List<StrongWeatherFragment> weatherFragments = new ArrayList<>(10);
    private PagerAdapter weatherPageAdapter;
    /**
     * Stays null until loadOrmCity's doOnNext assigns the loaded list. The remove, add,
     * preferred-city and show-city handlers read it, so they depend on that first load having run.
     */
    private List<OrmCity> ormCities;
    /**
     * Set only by a user pull-to-refresh, so refreshComplete stops the spinner and offers an
     * interstitial only for that case.
     */
    boolean useRefreshPage = false;

    /**
     * Starts equal to maxSummaryPageHeight. onWindowFocusChanged treats that equality as "not yet
     * measured". Example: a 2400 px screen with an 80 px status bar gives 2320 for both fields; a
     * later measure with a 2300 px drawer and a 150 px banner gives 2300-150-80 = 2070, and focus
     * changes stop re-measuring.
     */
    private int summaryPageHeight;
    private int maxSummaryPageHeight;

    BannerAd adView;
    /**
     * Holds the zero-padded "HH:mm" string built by updatePagesTime and returned by getPagesTime.
     */
    String pagesTime;
    Timer updateTimeStrTimer;
    /**
     * The one radar view, moved between pages by onPageSelected and by the post loop in
     * loadOrmCity.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        long start = System.currentTimeMillis();
        int statusBarHeight = ScreenUtil.getStatusBarHeight(getApplicationContext());
        // Screen height minus status bar is used as the page height until real layout sizes are
        // known.
        maxSummaryPageHeight = getResources().getDisplayMetrics().heightPixels - statusBarHeight;
        summaryPageHeight = maxSummaryPageHeight;

        //左侧列表
        if (getSupportFragmentManager().findFragmentByTag("SettingAndCityFragment") == null) {
            // The drawer fragment, city load, radar WebView and notification service start up only
            // when no fragment with this tag is registered.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.navigationV, new SettingAndCityFragment(), "SettingAndCityFragment");
            transaction.commit();

            //加载 cities
            loadOrmCity();
            webView = new WebView(this);
            RadarUtil.initSmall(webView);

            if (Setting.instance.isStartNotification()) {
                // From Android 13, posting notifications needs a runtime grant, so the service
                // starts only if the user allows it; older versions start it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean result) {
                            if (result) {
                                WeatherNotificationService.start(getApplicationContext());
                            }
                        }
                    }).launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    WeatherNotificationService.start(getApplicationContext());
                }
            }
        }

        // Returning POSITION_NONE makes every notifyDataSetChanged drop and re-create all pages.
        // Without it, reordering or removal in weatherFragments (preferred-city change, city
        // removal) would not reach the pager.
        weatherPageAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return weatherFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                if (weatherFragments.size() > 0) {
                    return weatherFragments.get(position);
                }
                return new EmptyFragment();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        entryViewPager.setAdapter(weatherPageAdapter);
        entryViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Stays -1 until the first user drag, so idle events before any drag, such as from
            // setCurrentItem, skip the idle branch.
            int scrollPosition = -1;

            @Override
            public void onPageScrollStateChanged(int state) {
                // During a drag the current page and its visible neighbours cover their video. The
                // neighbours also hide their video view, so at most the current page's view stays
                // shown.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    int curPosition = entryViewPager.getCurrentItem();
                    scrollPosition = curPosition;
                    if (curPosition - 1 >= 0) {
                        StrongWeatherFragment fragment = weatherFragments.get(curPosition - 1);
                        if (fragment.isVisible()) {
                            fragment.coverVideo();
                            fragment.setVideoViewVisible(false);
                        }
                    }
                    if (weatherFragments.get(curPosition).isVisible()) {
                        weatherFragments.get(curPosition).coverVideo();
                    }
                    if (curPosition + 1 < weatherFragments.size()) {
                        StrongWeatherFragment fragment = weatherFragments.get(curPosition + 1);
                        if (fragment.isVisible()) {
                            fragment.coverVideo();
                            fragment.setVideoViewVisible(false);
                        }
                    }
                }
                // Once idle, covers are lifted, and only the page the pager settled on shows its
                // video.
                if (state == ViewPager.SCROLL_STATE_IDLE && scrollPosition > -1) {
                    int curPosition = entryViewPager.getCurrentItem();
                    if (curPosition - 1 >= 0) {
                        StrongWeatherFragment fragment = weatherFragments.get(curPosition - 1);
                        if (fragment.isVisible()) {
                            fragment.hideCover();
                            fragment.setVideoViewVisible(false);
                        }
                    }
                    if (weatherFragments.get(curPosition).isVisible()) {
                        weatherFragments.get(curPosition).hideCover();
                        weatherFragments.get(curPosition).setVideoViewVisible(true);
                    }
                    if (curPosition + 1 < weatherFragments.size()) {
                        StrongWeatherFragment fragment = weatherFragments.get(curPosition + 1);
                        if (fragment.isVisible()) {
                            fragment.hideCover();
                            fragment.setVideoViewVisible(false);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The drawer takes the new page's colour. The WebView is then removed from its
                // parent, which is cast to FrameLayout, because a view can have only one parent
                // before loadRadar attaches it elsewhere.
                StrongWeatherFragment fragment = weatherFragments.get(position);
                setDrawerNavigationBackground(fragment.getCurrentPageColor(), fragment);
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    FrameLayout frameLayout = (FrameLayout) viewParent;
                    frameLayout.removeView(webView);
                }
                fragment.loadRadar(webView);
            }
        });
        pageIndicatorView.setDynamicCount(true);
        pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);

        Setting.ColorThemeHolder colorThemeHolder = Setting.ColorThemeHolder.instance;
        colorThemeHolder.update(this);
        refreshLyt.setColorSchemeColors(colorThemeHolder.toolbarBackground);
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With pages, the current one fetches new weather, and refreshComplete later
                // clears the spinner. With none, the cities are reloaded and that subscriber
                // clears the spinner instead.
                if (weatherFragments.size() > 0) {
                    useRefreshPage = true;
                    weatherFragments.get(entryViewPager.getCurrentItem()).requestNewWeather();
                    FlurryEvent.userRefreshWeather();
                } else {
                    loadOrmCity();
                }
            }
        });

        // A banner is created only when the user isn't ad-free. Its onSuccess shows the container
        // and recomputes page heights, because the banner now takes space.
        if (!AdPolicy.getInstance().isAdFree()) {
            adView = BannerAdManager.create("weather");
            adView.setListener(new BannerAdListener() {
                @Override
                public void onSuccess(BannerAd bannerAd) {
                    FlurryEvent.showAdmobBannerAd();
                    bannerFl.setVisibility(View.VISIBLE);
                    refreshAllPageSize();
                }

                @Override
                public void onFailure(BannerAd bannerAd) {
                }

                @Override
                public void onClick(BannerAd bannerAd) {
                    FlurryEvent.openAdmobBannerAd();
                }
            });
            adView.show(bannerFl);
        }
        // The container is hidden right after show is requested, and only onSuccess makes it
        // visible again.
        bannerFl.setVisibility(View.GONE);

        // Registers the @Subscribe handlers for the add_city and remove_city tags; onDestroy
        // unregisters them before the activity is torn down.
        RxBus.get().register(this);
        Log.d("MainActivity", "on create" + (System.currentTimeMillis() - start));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存状态
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        //不恢复状态
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback from here to onDestroy is forwarded to BannerAdManager with this
        // activity.
        BannerAdManager.start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BannerAdManager.stop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BannerAdManager.pause(this);
    }

    @Override
    protected void onResume() {
        long start = System.currentTimeMillis();
        Setting.ColorThemeHolder colorThemeHolder = Setting.ColorThemeHolder.instance;
        colorThemeHolder.update(this);
        super.onResume();
        BannerAdManager.resume(this);
        refreshLyt.setColorSchemeColors(colorThemeHolder.toolbarBackground);
        // If the user became ad-free after the banner was created, the container is hidden and the
        // reference dropped.
        if (adView != null && AdPolicy.getInstance().isAdFree()) {
            bannerFl.setVisibility(View.GONE);
            adView = null;
        }
        Log.d("MainActivity", "on resume: " + (System.currentTimeMillis() - start));
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
        BannerAdManager.destroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Entry from the notification jumps to the first page, which listWithPreferredFirst puts
        // as the preferred city. Any other new intent is logged as a home entry.
        if (intent.getStringExtra(KEY_ENTER_TYPE_NOTIFICATION) != null) {
            FlurryEvent.enterFromNotification();
            if (weatherPageAdapter.getCount() > 0) {
                entryViewPager.setCurrentItem(0);
            }
        } else {
            FlurryEvent.enterFromHome();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-measures only while the height is still the initial maximum, so the first real layout
        // fixes it.
        if (hasFocus && summaryPageHeight == maxSummaryPageHeight) {
            updateAllPageSize();
        }
    }

    public void setDrawerNavigationBackground(int nextColor, StrongWeatherFragment fragment) {
        // Only the page currently on screen may recolour the drawer; colour reports from
        // off-screen pages are ignored.
        if (entryViewPager.getCurrentItem() == weatherFragments.indexOf(fragment)) {
            navigationV.setBackgroundColor(nextColor);
            // The guide shows once after install, the first time a weather page is on screen.
            if (fragment.getView() != null && !getPreferences(MODE_PRIVATE).getBoolean("guide_shown", false)) {
                getPreferences(MODE_PRIVATE).edit().putBoolean("guide_shown", true).apply();
                showGuideInfo(fragment.getView());
            }
        }
    }

    /**
     * Recomputes the height after the banner appears. Every page stores it, and pages that are
     * added and visible also re-lay out at once. Example: a 2300 px drawer, a 150 px banner and an
     * 80 px status bar give 2070.
     */
    void refreshAllPageSize() {
        int adHeight = bannerFl.getHeight();
        summaryPageHeight = drawerLayout.getHeight() - adHeight - ScreenUtil.getStatusBarHeight(getApplicationContext());
        if (weatherFragments.size() > 0) {
            for (int i = 0; i < weatherFragments.size(); i++) {
                StrongWeatherFragment fragment = weatherFragments.get(i);
                weatherFragments.get(i).setPageHeight(summaryPageHeight);
                if (fragment.isAdded() && fragment.isVisible()) {
                    fragment.refreshSummaryPageHeight();
                }
            }
        }
    }

    /**
     * Same height formula as refreshAllPageSize, but it only stores the value in each page without
     * asking visible ones to re-lay out.
     */
    void updateAllPageSize() {
        int adHeight = bannerFl.getHeight();
        summaryPageHeight = drawerLayout.getHeight() - adHeight - ScreenUtil.getStatusBarHeight(getApplicationContext());
        if (weatherFragments.size() > 0) {
            for (int i = 0; i < weatherFragments.size(); i++) {
                weatherFragments.get(i).setPageHeight(summaryPageHeight);
            }
        }
    }

    /**
     * Only pages that are added and visible are told to redraw.
     */
    public void updatePageUnit() {
        for (int i = 0; i < weatherFragments.size(); i++) {
            StrongWeatherFragment fragment = weatherFragments.get(i);
            if (fragment.isAdded() && fragment.isVisible()) {
                fragment.updatePage();
            }
        }
    }

    /**
     * Queries cities on the IO thread and switches to the main thread. doOnNext keeps the list,
     * flatMap emits each city so onNext appends a page, and doOnCompleted then notifies the
     * adapter before the subscriber's onCompleted stops the spinner.
     */
    private void loadOrmCity() {
        Observable.fromCallable(new Callable<List<OrmCity>>() {
            @Override
            public List<OrmCity> call() throws Exception {
                return OrmCity.listWithPreferredFirst();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<OrmCity>>() {
                    @Override
                    public void call(List<OrmCity> ormCities) {
                        MainActivity.this.ormCities = ormCities;
                    }
                })
                .flatMap(new Func1<List<OrmCity>, Observable<OrmCity>>() {
                    @Override
                    public Observable<OrmCity> call(List<OrmCity> ormCities) {
                        return Observable.from(ormCities);//将 list 分发出来
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        weatherPageAdapter.notifyDataSetChanged();
                        StrongWeatherFragment strongWeatherFragment = weatherFragments.get(0);
                        // The pager creates fragment views later, so the Runnable reposts itself
                        // until the first page has a view and only then gives it the radar
                        // WebView.
                        entryViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (strongWeatherFragment.getView() == null) {
                                    entryViewPager.post(this);
                                } else {
                                    strongWeatherFragment.loadRadar(webView);
                                }
                            }
                        });
                    }
                })
                .subscribe(new Subscriber<OrmCity>() {
                    @Override
                    public void onCompleted() {
                        MainActivity.this.refreshLyt.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MainActivity.this.refreshLyt.setRefreshing(false);

                    }

                    @Override
                    public void onNext(OrmCity ormCity) {
                        appendNewPage(ormCity);
                    }
                });

    }

    /**
     * The new page gets the current height. Callers must call notifyDataSetChanged themselves, as
     * loadOrmCity and onAddCity do.
     */
    void appendNewPage(OrmCity ormCity) {
        StrongWeatherFragment strongWeatherFragment = new StrongWeatherFragment();
        strongWeatherFragment.setOrmCity(ormCity);
        strongWeatherFragment.setPageHeight(summaryPageHeight);
        weatherFragments.add(strongWeatherFragment);
    }

    /**
     * Replaces ormCities with the given order and moves the page at fromIndex to the front, then
     * reselects the page that was showing. Example: pages [A,B,C] with B current and fromIndex 2
     * become [C,A,B], so B is reselected at index 2.
     */
    public void onChangePreferredCity(List<OrmCity> cities, int fromIndex) {
        ormCities.clear();
        ormCities.addAll(cities);
        StrongWeatherFragment currentWeatherFragment = weatherFragments.get(entryViewPager.getCurrentItem());
        StrongWeatherFragment preferredWeatherFragment = weatherFragments.get(fromIndex);
        weatherFragments.remove(fromIndex);
        weatherFragments.add(0, preferredWeatherFragment);
        weatherPageAdapter.notifyDataSetChanged();
        entryViewPager.setCurrentItem(weatherFragments.indexOf(currentWeatherFragment));
    }

    //获取当前活动的 fragment 的分享内容
    public String getShareContent() {
        // Returns share text from the page currently shown in the pager.
        return weatherFragments.get(entryViewPager.getCurrentItem()).getShareWeather();
    }

    public void backHome() {
        // Sends a main-action intent aimed explicitly at a launcher component, in a new task, with
        // a "GOHOME" extra.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.putExtra("GOHOME", "GOHOME");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ComponentName cn = new ComponentName("com.android.launcher", "com.android.launcher.HomeScreen");
        intent.setComponent(cn);
        startActivity(intent);
    }

    public void toggleDrawer() {
        // Logs the city-list event only when this call opens the drawer.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
            FlurryEvent.showCityList();
        }
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START, true);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START, true);
    }

    @SuppressWarnings("unused")
    @Subscribe(
            tags = {
                    @Tag("remove_city")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRemoveCity(Object o) {
        // Removes the posted city, then drops every page whose city is no longer in ormCities;
        // matching uses OrmCity's equals.
        ormCities.remove(o);
        for (int i = 0; i < weatherFragments.size(); i++) {
            BaseWeatherFragment weatherFragment = weatherFragments.get(i);
            if (!ormCities.contains(weatherFragment.getOrmCity())) {
                weatherFragments.remove(weatherFragment);
            }
        }
        weatherPageAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @Subscribe(
            tags = {
                    @Tag("add_city")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onAddCity(Object o) {
        // Finds stored cities not yet in ormCities by set difference, which relies on OrmCity's
        // equals and hashCode. Only the first one found is appended, and the pager jumps to it as
        // the last page.
        Set<OrmCity> cities = new HashSet<>(ormCities);
        Set<OrmCity> records = new HashSet<OrmCity>(SugarRecord.listAll(OrmCity.class));
        records.removeAll(cities);
        if (records.size() > 0) {//只接受 1 个记录
            OrmCity ormCity = records.iterator().next();
            ormCities.add(ormCity);
            appendNewPage(ormCity);
            weatherPageAdapter.notifyDataSetChanged();
            entryViewPager.setCurrentItem(weatherFragments.size() - 1);
        }
    }

    public void showCityAfterCloseDrawer(OrmCity city) {
        // The index in ormCities is used directly as the pager position.
        final int position = ormCities.indexOf(city);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // While the drawer is open, the page switch waits until it has fully closed. The
            // listener removes itself in onDrawerClosed, so it fires once.
            DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(View drawerView) {

                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    entryViewPager.setCurrentItem(position, true);
                    drawerLayout.removeDrawerListener(this);
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            };
            drawerLayout.addDrawerListener(drawerListener);
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            entryViewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    public void refreshComplete() {
        // Acts only after a user pull-to-refresh and clears the flag, so background weather
        // updates neither stop the spinner nor trigger an ad.
        if (useRefreshPage) {
            refreshLyt.setRefreshing(false);
            insertAdWhenRefreshOk();
            useRefreshPage = false;
        }
    }

    /**
     * Does nothing for ad-free users. On the AdMob path it only attaches a listener that logs
     * showing and opening. Otherwise, if no interstitial is showing or loaded, it starts a load
     * and marks one as showing; if one is, it attaches the same logging listener.
     */
    void insertAdWhenRefreshOk() {
        AdPolicy p = AdPolicy.getInstance();
        if (p.isAdFree()) {
            return;
        }
        if (AdChecker.get(getApplicationContext()).isAdmob()) {
            InterstitialAdManager.getInstance().setListener(new InterstitialAd.InterstitialListener() {
                @Override
                public void onInsertOver(boolean success) {
                    if (success) {
                        FlurryEvent.showAdmobAd();
                    }
                }

                @Override
                public void onAdOpen() {
                    FlurryEvent.openAdmobAd();
                }
            });
            return;
        }
        if (!p.isInsertShowing() && !p.isInsertLoaded()) {
            p.loadInterstitial(this);
            p.setInsertShowing(true);
        } else {
            InterstitialAdManager.getInstance().setListener(new InterstitialAd.InterstitialListener() {
                @Override
                public void onInsertOver(boolean success) {
                    if (success) {
                        FlurryEvent.showAdmobAd();
                    }
                }

                @Override
                public void onAdOpen() {
                    FlurryEvent.openAdmobAd();
                }
            });
        }
    }

    public void setRefreshPalette(Palette palette) {
        ContextCompat.getColor(this, R.color.default_ptr_bg);
        if (palette != null) {
            Palette.Swatch swatch = palette.getVibrantSwatch();
            if (swatch == null) {
                swatch = palette.getDominantSwatch();
            }
            if (swatch != null) {
                swatch.getRgb();
            }
        }
    }

    /**
     * 是否当前显示
     * @param weatherFragment 需要判断的对象
     */
    public boolean isCurrentShow(BaseWeatherFragment weatherFragment) {
        // Compares by identity with the current page and returns false when there are no pages.
        return weatherFragments.size() > 0 && weatherFragments.get(entryViewPager.getCurrentItem()) == weatherFragment;
    }


    public void showGuideInfo(View view) {
        // Builds the view's bounds in window coordinates for the guide overlay. Example: location
        // (0,210) with size 1080x1800 gives the rect (0,210,1080,2010).
        Rect rect = new Rect();
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
        GuideHelper guideHelper = new GuideHelper();
        guideHelper.init(this);
        guideHelper.showAllInfo(rect);
    }

    public String getPagesTime() {
        return pagesTime;
    }

    void timerUpdateTime() {
        // Cancels any earlier timer so only one ticks; the first tick comes after 1 s, then every
        // 60 s.
        if (updateTimeStrTimer != null) {
            updateTimeStrTimer.cancel();
        }
        updateTimeStrTimer = new Timer();
        updateTimeStrTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so this hops to the main thread before
                // updatePagesTime touches the fragments; any error goes to CrashLogger.
                Observable.just(null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                CrashLogger.log(e);
                            }

                            @Override
                            public void onNext(Object o) {
                                updatePagesTime();
                            }
                        });
            }
        }, 1000, 1000 * 60);
    }

    public void updatePagesTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Pads single digits with a zero: 9:05 becomes "09:05", while 14:30 stays "14:30".
        pagesTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
        for (int i = 0; i < weatherFragments.size(); i++) {
            weatherFragments.get(i).setCurrentTimeStr(pagesTime);
        }
    }

}
