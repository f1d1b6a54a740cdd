/*
 * Shared base for weather pages. It holds the shown city, the page height, the last update time
 * and a palette taken from the background image, and it handles the nav, add-city and expand
 * buttons. Adding a city goes through decideAddCity to startAddCity, which opens AddCityActivity
 * only while fewer than ten cities are stored. preparePalette builds a palette from the top strip
 * of a bitmap, stores it, hands it to MainActivity if this page is the one shown and then calls
 * onPaletteOk. share opens ShareGridDialog, and shareTo sends the city name and getShareWeather
 * text directly to the picked activity.
 */
package com.live.wea.widget.channel.pages.weather;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import butterknife.OnClick;

import c.c.RateHelper;
import c.e.LogUtil;
import common.util.RxUtil;
import c.e.BarUtil;
import c.e.TimeUtil;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.live.wea.widget.channel.pages.city.AddCityActivity;
import com.live.wea.widget.channel.pages.share.ShareGridDialog;
import com.orm.SugarRecord;

import easylib.pages.BaseFragment;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * base fragment for weather fragment.
 */
public abstract class BaseWeatherFragment extends BaseFragment {
    protected static int request_share_weather = 10;
    protected OrmCity ormCity;
    protected int pageHeight;
    /**
     * Set when the fragment is created, so getLastUpdateTime shows a time even before any update.
     */
    protected Calendar lastUpdateTime = Calendar.getInstance();//last update time, default current time.
    protected Palette bgPalette;
    /**
     * Kept so that a new preparePalette call can cancel a build that is still pending.
     */
    Subscription paletteBuildSub;

    /**
     * set city data.
     */
    public void setOrmCity(OrmCity ormCity) {
        this.ormCity = ormCity;
    }

    public void setPageHeight(int pageHeight) {
        this.pageHeight = pageHeight;
    }

    @OnClick({R.id.navIv, R.id.addCityIv, R.id.expandOrHideIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navIv:
                ((MainActivity) getActivity()).toggleDrawer();
                break;
            case R.id.addCityIv:
                // Counts the stored OrmCity rows; the cast to int matches decideAddCity's
                // parameter.
                decideAddCity((int) SugarRecord.count(OrmCity.class));
                break;
            case R.id.expandOrHideIv:
                expandOrHideDailyList();
                break;
        }
    }

    /**
     * supervise add city action.
     */
    void decideAddCity(int count) {
        RateHelper.getInstance();
        startAddCity(count);
    }

    public String getWoeid() {
        return ormCity.woeid;
    }

    public abstract boolean needRefresh();

    /**
     * expand or hide the daily weather list.
     */
    public abstract void expandOrHideDailyList();

    /**
     * request new weather data.
     */
    public abstract void requestNewWeather();

    /**
     * set current weather data local time.
     */
    public abstract void setCurrentTimeStr(String time);

    public OrmCity getOrmCity() {
        return ormCity;
    }

    void startAddCity(int count) {
        // Ten cities at most: with 9 stored the add screen opens, and with 10 only the limit
        // message is shown.
        if (count < 10) {
            Intent intent = new Intent(getActivity().getApplicationContext(), AddCityActivity.class);
            startActivity(intent);
        } else {
            report(R.string.city_count_is_max_msg);
        }
    }

    /**
     * refresh weather summary page's height.
     */
    public abstract void refreshSummaryPageHeight();

    public String getLastUpdateTime() {
        // Stays empty when the fragment is detached or lastUpdateTime is null, so callers can
        // display the result directly.
        String lastUpdateStr = "";

        // getString needs an attached fragment, which is why this check comes first.
        if (getActivity() != null && isAdded()) {
            String label = getString(R.string.weather_last_update_time);
            if (lastUpdateTime != null) {
                lastUpdateStr = label + " " + TimeUtil.formatTime(lastUpdateTime);
            }
        }
        return lastUpdateStr;
    }

    /**
     * @param bmp the bitmap which to build palette.
     */
    public void preparePalette(final Bitmap bmp) {
        // A null bitmap leaves the previous palette untouched.
        if (bmp == null) return;

        // Cancelling the earlier build means only the palette of the newest bitmap is delivered.
        if (paletteBuildSub != null && !paletteBuildSub.isUnsubscribed()) {
            paletteBuildSub.unsubscribe();
        }
        paletteBuildSub = Observable.create(new Observable.OnSubscribe<Palette>() {
            @Override
            public void call(Subscriber<? super Palette> subscriber) {
                Palette.Builder palette = new Palette.Builder(bmp);
                // Uses the full bitmap width and a height of 1.2 times
                // BarUtil.getTopBarHeight(getActivity()), truncated. For example, 1000 gives 1200.
                palette.setRegion(0, 0, bmp.getWidth(), (int) (BarUtil.getTopBarHeight(getActivity()) * 1.2f));
                palette.maximumColorCount(16);
                subscriber.onNext(palette.generate());
                subscriber.onCompleted();
            }
        }).compose(RxUtil.applySchedulers())
                .compose(this.<Palette>bindToLifecycle())
                .subscribe(new Subscriber<Palette>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; bgPalette keeps its old value and onPaletteOk is
                        // not called.
                        LogUtil.debug(e);
                    }

                    @Override
                    public void onNext(Palette palette) {
                        bgPalette = palette;
                        MainActivity mainActivity = (MainActivity) getActivity();
                        // Only the page currently shown pushes its palette to MainActivity; the
                        // other pages just store it for getBgColorPalette.
                        if (mainActivity.isCurrentShow(BaseWeatherFragment.this)) {
                            mainActivity.setRefreshPalette(palette);
                        }
                        onPaletteOk();
                    }
                });
    }

    public Palette getBgColorPalette() {
        return bgPalette;
    }

    public abstract void onPaletteOk();

    /**
     * @return blur alpha for the scroll position, capped at 0.78.
     */
    protected float computeBlurAlpha(int scrollY, NestedScrollView scrollView) {
        // The scroll range minus height is divided by 3 in integers before becoming a float. For
        // example, range 2500 and height 1000 give 500, so scrollY 200 gives 0.4 and scrollY 400
        // is capped at 0.78. The divisor is at least 1, so scrollY 0 always gives 0.
        final float fadeDistance = Math.max((scrollView.computeVerticalScrollRange() - scrollView.getHeight()) / 3, 1);
        return Math.min(Math.max(1 * scrollY / fadeDistance, 0), 0.78f);
    }

    public abstract String getShareWeather();


    protected void share() {
        Fragment share = getChildFragmentManager().findFragmentByTag("share");
        // If a dialog tagged "share" is already visible, no second dialog is stacked on a repeated
        // tap.
        if (share != null && share.isVisible()) return;

        ShareGridDialog shareGridDialog = new ShareGridDialog();
        shareGridDialog.setOnGridItemClickListener(new ShareGridDialog.OnGridItemClickListener() {
            @Override
            public void onGridItemClick(ResolveInfo info) {
                shareTo(info);

            }
        });
        shareGridDialog.show(getChildFragmentManager(), "share");
    }

    protected void shareTo(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;

        Intent intent = new Intent();
        // The explicit component sends the share to exactly the chosen activity, with no system
        // chooser.
        intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // For example, city name X and share text Y send "X,Y".
        intent.putExtra(Intent.EXTRA_TEXT, ormCity.name + "," + getShareWeather());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            report(getString(R.string.share_failed));
            e.printStackTrace();
        }
    }
}
