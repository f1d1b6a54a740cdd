/*
 * Shows one saved city's weather page: a video header chosen by condition code, the current
 * temperature drawn as digit images, an hourly chart kept in step with a horizontal list, a daily
 * list built by hand inside a LinearLayout, and detail cards. onResume asks WeatherDataCenter for
 * data. RxBus events tagged with a woeid then either redraw the page through refreshPage or show
 * the no-data placeholder or dialog. weatherInfoHelper holds the current WeatherInfo and supplies
 * every displayed string, so refreshPage sets it before anything is bound. Scrolling fades the
 * toolbar and page background and starts the sun animation once. The fragment also loads a radar
 * WebView and deletes its city.
 */
package com.live.wea.widget.channel.pages.weather;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.e.WoeidUtil;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataweather.WeatherDataCenter;
import com.live.wea.widget.channel.function.ConditionHelper;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;
import com.live.wea.widget.channel.function.radar.RadarUtil;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.live.wea.widget.channel.pages.RadarActivity;
import com.live.wea.widget.channel.pages.city.AddCityActivity;
import com.live.wea.widget.channel.widget.HourlyChartView;
import com.live.wea.widget.channel.widget.SunRiseSetView;
import com.live.wea.widget.channel.widget.WeatherVideoLayout;
import com.orm.SugarRecord;

import easylib.pages.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *搞了一句视频天气
 */

public class StrongWeatherFragment extends BaseWeatherFragment  {
    private static final String TAG = "StrongWeatherFragment";
    @BindView(R.id.weatherContainerFl)
    ViewGroup weatherContainerFl;
    @BindView(R.id.loadingPb)
    View loadingPb;
    @BindView(R.id.nScrollV)
    NestedScrollView nScrollV;
    @BindView(R.id.containerLl)
    LinearLayout containerLl;
    @BindView(R.id.summaryFl)
    WeatherVideoLayout weatherVideoLayout;
    @BindView(R.id.toolbarRl)
    View toolbar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.summaryLl)
    LinearLayout summaryLl;
    @BindView(R.id.summaryUpdateTimeTv)
    TextView summaryUpdateTimeTv;
    @BindView(R.id.summarySubzeroIv)
    ImageView summarySubzeroIv;
    @BindView(R.id.summaryTemperatureHunIv)
    ImageView summaryTemperatureHunIv;
    @BindView(R.id.summaryTemperatureTenIv)
    ImageView summaryTemperatureTenIv;
    @BindView(R.id.summaryTemperatureBitIv)
    ImageView summaryTemperatureBitIv;
    @BindView(R.id.summaryHighTv)
    TextView summaryHighTv;
    @BindView(R.id.summaryLowTv)
    TextView summaryLowTv;
    @BindView(R.id.summaryConditionTv)
    TextView summaryConditionTv;
    @BindView(R.id.labelDailyForecastTv)
    View labelDailyForecastTv;
    @BindView(R.id.hourlyFl)
    FrameLayout hourlyFl;
    @BindView(R.id.hourlyChartV)
    HourlyChartView hourlyChartV;
    @BindView(R.id.hourlyRv)
    RecyclerView hourlyRv;
    @BindView(R.id.dailyLl)
    ViewGroup dailyLl;
    @BindView(R.id.labelDetailTv)
    View labelDetailTv;
    @BindView(R.id.detailLl)
    LinearLayout detailLl;
    @BindView(R.id.detailTempTv)
    TextView detailTempTv;
    @BindView(R.id.detailPrecipitationTv)
    TextView detailPrecipitationTv;
    @BindView(R.id.detail0Label)
    TextView detail0Label;
    @BindView(R.id.detail1Label)
    TextView detail1Label;
    @BindView(R.id.detail2Label)
    TextView detail2Label;
    @BindView(R.id.sunRiseTv)
    TextView sunRiseTv;
    @BindView(R.id.sunSetTv)
    TextView sunSetTv;
    @BindView(R.id.humidityLabelIv)
    ImageView humidityLabelIv;
    @BindView(R.id.detailHumidityTv)
    TextView detailHumidityTv;
    @BindView(R.id.windLabelFl)
    View windLabelFl;
    @BindView(R.id.windSpeedTv)
    TextView windSpeedTv;
    @BindView(R.id.labelWindSpeedTv)
    TextView labelWindSpeedTv;
    @BindView(R.id.windDirectionTv)
    TextView windDirectionTv;
    @BindView(R.id.labelWindDirectionTv)
    TextView labelWindDirectionTv;
    @BindView(R.id.pressureLabelIv)
    ImageView pressureLabelIv;
    @BindView(R.id.detailPressureTv)
    TextView detailPressureTv;
    @BindView(R.id.visibilityLabelIv)
    ImageView visibilityLabelIv;
    @BindView(R.id.detailVisibilityTv)
    TextView detailVisibilityTv;
    @BindView(R.id.sunRiseSetV)
    SunRiseSetView sunRiseSetV;
    @BindView(R.id.expandOrHideIv)
    ImageView expandOrHideIv;
    @BindView(R.id.dailyCard)
    View dailyCard;
    @BindView(R.id.detail0Card)
    View detail0Card;
    @BindView(R.id.detail1Card)
    View detail1Card;
    @BindView(R.id.detail2Card)
    View detail2Card;
    @BindView(R.id.windCard)
    View windCard;
    @BindView(R.id.sunCard)
    View sunCard;
    @BindView(R.id.fl_radar_wrapper)
    FrameLayout flRadarWrapper;
    @BindView(R.id.v_radar_mask)
    View vRadarMask;
    /**
     * Formats every string and resource id the page displays from the WeatherInfo it holds. It is
     * created in onAttach, before any view exists or any bus event arrives. getShareWeather also
     * overwrites its data.
     */
    WeatherInfoHelper weatherInfoHelper;
    /**
     * Copies of the hourly and daily lists from the last refreshPage. Only their sizes drive the
     * adapters; each row's content is read from weatherInfoHelper by position.
     */
    List<WeatherInfo> hourlyData = new ArrayList<>();
    List<WeatherInfo> dailyData = new ArrayList<>();
    HourlyAdapter hourlyAdapter = new HourlyAdapter();
    DailyAdapter dailyAdapter = new DailyAdapter();
    /**
     * When false, the daily list is collapsed to 7 rows. expandOrHideDailyList toggles it.
     */
    boolean expandDaily = false;
    /**
     * Non-null while the empty-data dialog is on screen, which stops a second dialog from opening.
     * The dismiss listener resets it.
     */
    private Dialog showingDialog = null;
    private NestedScrollView.OnScrollChangeListener onScrollChangeListener;
    WeatherUpdateTextViewWrapper updateTextViewWrapper;


    public void refreshSummaryPageHeight() {

    }

    /**
     * Deletes this page's city and passes the preferred flag to another city when needed. It
     * announces the removal on the bus as "remove_city" and then opens AddCityActivity. When no
     * city is left, it also finishes the host activity.
     */
    private void removeCityAndOpenAddCity() {
        OrmCity removedOrmCity = ormCity;
        List<OrmCity> ormCities = SugarRecord.listAll(OrmCity.class);
        // The removed city goes last, so the first entry is one that stays.
        ormCities.remove(removedOrmCity);
        ormCities.add(removedOrmCity);
        // ormCities still holds the removed city at the end. With a single city, get(0) is
        // therefore the removed city itself.
        if (removedOrmCity.preferred) {//此城市是首要城市，则重置列表的首位城市。
            ormCities.get(0).preferred = true;
        }
        SugarRecord.delete(removedOrmCity);

        // The size still counts the removed city, so != 1 means at least one other city remains,
        // and the first of them is saved to store a newly set preferred flag. Example: with [A, B,
        // C] and preferred A removed, the list becomes [B, C, A], and B becomes preferred and is
        // saved.
        if (ormCities.size() != 1) {
            SugarRecord.save(ormCities.get(0));
        }

        RxBus.get().post("remove_city", removedOrmCity);
        Activity activity = getActivity();
        // The database and bus work above is already done, so a detached fragment only skips the
        // navigation.
        if (activity == null) {
            return;
        }
        if (ormCities.size() == 1) {//删除的是最后一个城市
            activity.finish();
        }
        startActivity(new Intent(activity, AddCityActivity.class));
    }

    private void renderRadar() {
        // The coordinates go to the radar as strings. The click listener captures the same array.
        String[] latLong = new String[]{String.valueOf(ormCity.lat), String.valueOf(ormCity.longt)};

        // Runs only when the wrapper holds exactly two children, as after loadRadar inserts the
        // WebView at index 0. The cast depends on index 0 being that WebView.
        if (flRadarWrapper.getChildCount() == 2) {
            RadarUtil.loadRadarSmall((WebView) flRadarWrapper.getChildAt(0), latLong[0], latLong[1]);
            //点击
            vRadarMask.setOnClickListener(v -> RadarActivity.start(getContext(), latLong));
        }
    }

    /**
     * Casts the host without a check. Callers rely on the fragment being attached to a
     * MainActivity, since getActivity returns null after detach.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }


    /**
     * Stores the new state and rebuilds the daily rows at once, because updateDailyList reads
     * expandDaily.
     */
    public void expandOrHideDailyList(boolean expandOrNot) {
        expandDaily = expandOrNot;
        updateDailyList();

    }


    static class HourlyHolder extends BaseViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.precipitationTv)
        TextView precipitationTv;
        @BindView(R.id.conditionIv)
        ImageView conditionIv;

        public HourlyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    /**
     * The row count follows hourlyData, but each row's content is read from weatherInfoHelper at
     * the same position. Both must therefore come from the same WeatherInfo.
     */
    class HourlyAdapter extends RecyclerView.Adapter<HourlyHolder> {
        @Override
        public int getItemCount() {
            return hourlyData.size();
        }

        @Override
        public void onBindViewHolder(HourlyHolder holder, int position) {
            // When there is no data or no hourly entries, the holder is left as it was.
            if (weatherInfoHelper.getWeatherInfo() == null) {
                return;
            }
            if (!weatherInfoHelper.getWeatherInfo().hasHourly()) {
                return;
            }
            holder.timeTv.setText(weatherInfoHelper.getHourlyTime(position));
            holder.conditionIv.setImageResource(weatherInfoHelper.getHourlyConditionResId(position));
            holder.precipitationTv.setText(weatherInfoHelper.getHourlyPrecipitation(position));
        }

        @Override
        public HourlyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HourlyHolder(parent, R.layout.weather_forecast_hourly_item);
        }
    }

    static class DailyHolder extends BaseViewHolder {
        @BindView(R.id.weekDayTv)
        TextView weekDayTv;
        @BindView(R.id.dayTv)
        TextView dayTv;
        @BindView(R.id.precipitationTv)
        TextView precipitationTv;
        @BindView(R.id.conditionTv)
        TextView conditionTv;
        @BindView(R.id.conditionIv)
        ImageView conditionIv;
        @BindView(R.id.highLowTv)
        TextView highLowTv;

        public DailyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

    class DailyAdapter extends RecyclerView.Adapter<DailyHolder> {
        @Override
        public int getItemCount() {
            // The collapsed list shows 7 rows whatever the list size, and the expanded list shows
            // every day. Example: 10 days gives 7 rows collapsed and 10 expanded, and no days
            // gives 0 in both states.
            if (dailyData.size() == 0) {
                return 0;
            }
            if (expandDaily) {
                return dailyData.size();
            } else {
                return 7;
            }
        }

        @Override
        public void onBindViewHolder(DailyHolder holder, int position) {
            // Without daily data, only the precipitation text is hidden, and the other fields keep
            // their earlier content.
            if (weatherInfoHelper.getWeatherInfo() != null
                    && weatherInfoHelper.getWeatherInfo().daily != null
                    && weatherInfoHelper.getWeatherInfo().daily.size() > 0) {
                holder.weekDayTv.setText(weatherInfoHelper.getDailyWeek(position));
                holder.dayTv.setText(weatherInfoHelper.getDailyDay(position));
                holder.conditionIv.setImageResource(weatherInfoHelper.getDailyConditionResId(position));
                holder.highLowTv.setText(weatherInfoHelper.getDailyLowHigh(position));
                holder.precipitationTv.setVisibility(View.VISIBLE);
                holder.precipitationTv.setText(weatherInfoHelper.getDailyPrecipitation(position));
                holder.conditionTv.setText(weatherInfoHelper.getConditionDes(position));
            } else {
                holder.precipitationTv.setVisibility(View.INVISIBLE);
            }


        }

        @Override
        public DailyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DailyHolder(parent, R.layout.weather_forecast_daily_item);
        }
    }

    /**
     * Page background color from the last refreshPage. It is 0 before the first refresh.
     */
    int currentPageColor;

    public int getCurrentPageColor() {
        return currentPageColor;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here, before onCreate registers this fragment on the bus, so subscribers and
        // adapters always find a helper.
        weatherInfoHelper = new WeatherInfoHelper(activity.getApplicationContext());
        weatherInfoHelper.setBaseHelper(BaseHelper.getBaseHelper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view's life.
        // This is why the subscribers check isAdded and isVisible before touching views.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_strong_weather_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public void coverVideo(){
        if (weatherVideoLayout!=null){
            weatherVideoLayout.coverVideo();
        }
    }

    @Override
    public void onPause() {
        // The video layout is paused before the fragment itself, and in onResume it is resumed
        // after the fragment.
        weatherVideoLayout.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        weatherVideoLayout.onResume();
        // Asks for stored data first and then for a refresh through requestNewWeather.
        WeatherDataCenter.getWeatherDataCenter().requestLocalWeatherInfo(ormCity);
        requestNewWeather();
    }


    public void hideCover() {
        if (weatherVideoLayout != null)
            weatherVideoLayout.hideCover();
    }

    public void setVideoViewVisible(boolean visible) {
        if (weatherVideoLayout != null)
            weatherVideoLayout.setVideoViewVisible(visible);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateTextViewWrapper = new WeatherUpdateTextViewWrapper(getActivity());

        updateTextViewWrapper.setTextView(summaryUpdateTimeTv);

        // New adapters replace the ones made by the field initializers each time the view is
        // created.
        hourlyAdapter = new HourlyAdapter();
        hourlyRv.setAdapter(hourlyAdapter);
        hourlyRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        hourlyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the chart aligned with the list by drawing it shifted left by the list's
                // total horizontal offset. Example: 240 px scrolled gives a translate of -240.
                int currentOffset = recyclerView.computeHorizontalScrollOffset();
                hourlyChartV.setDrawTranslateX(-currentOffset);
            }
        });


        // This adapter is never attached to a RecyclerView. updateDailyList uses it only to create
        // and bind rows inside dailyLl.
        dailyAdapter = new DailyAdapter();


        // Both backgrounds start fully transparent and become opaque as the page scrolls.
        // refreshPage later replaces them with the condition colors.
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._color_theme_background));
        toolbar.getBackground().setAlpha(0);

        nScrollV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._color_theme_background));
        nScrollV.getBackground().setAlpha(0);

        //监听滑动
        onScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
            // Per-listener flag, so the sun animation plays at most once for each created view.
            boolean firstScroll2Sun = true;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int dx, int dy) {
                int currentScrollAlpha = computeScrollAlpha(v);

                toolbar.getBackground().setAlpha(currentScrollAlpha);
                v.getBackground().setAlpha(currentScrollAlpha);

                // Fires once the top of the detail section is less than half a viewport below the
                // scroll position. Example: a top of 1500 and a height of 1000 trigger the
                // animation when scrollY passes 1000.
                if (firstScroll2Sun && detailLl.getTop() - v.getHeight() / 2 < scrollY) {
                    firstScroll2Sun = false;
                    sunRiseSetV.playSunAnimation();
                }
            }
        };
        nScrollV.setOnScrollChangeListener(onScrollChangeListener);


    }


    /**
     * @param scrollView
     * @return 0~255
     */
    public int computeScrollAlpha(NestedScrollView scrollView) {
        //向下最大滑动距离
        float bottomScrollMax = scrollView.getHeight() * 0.3f;
        // The fade distance is 30% of the view height. Example: a height of 1000 gives 300; an
        // offset of 150 gives a ratio of 0.5 and an alpha of 127, and any offset of 300 or more is
        // clamped to 255.
        int currentScrollDy = scrollView.computeVerticalScrollOffset();
        // With a zero height this divides by 0f. A positive offset gives Infinity, which is
        // clamped to 255, and a zero offset gives NaN, which casts to 0.
        float ratio = (float) currentScrollDy / bottomScrollMax;
        if (ratio > 1.f) {
            ratio = 1.f;
        }
        return (int) (ratio * 255);
    }


    /**
     * 用天气数据刷新整个页面
     *
     * @param weatherInfo
     */
    void refreshPage(WeatherInfo weatherInfo) {
        // Called before the null check, so the host's refresh state ends even when there is
        // nothing to show.
        getMainActivity().refreshComplete();
        if (weatherInfo == null){ return;}
        // Removes the no-data placeholder that subscribeACityPublicWeatherError adds, found by the
        // same tag.
        Fragment noDataFragment = getChildFragmentManager().findFragmentByTag("NoWeatherDataFragment");
        if(noDataFragment != null){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(noDataFragment);
            transaction.commit();
        }
        // The progress view is removed on the first refresh only. Setting the field to null makes
        // later refreshes skip this step.
        if (loadingPb != null) {
            weatherContainerFl.removeView(loadingPb);
            loadingPb = null;
        }
        // Must come before every helper getter below and before any adapter binds, because all of
        // them read the helper's current info.
        weatherInfoHelper.setWeatherInfo(weatherInfo);
        // Reuses the current scroll alpha so the new colors keep the fade instead of jumping to
        // opaque.
        int currentAlpha = computeScrollAlpha(nScrollV);

        int toolbarColor = ConditionHelper.getToolbarColor(weatherInfo.conditionCode);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.getBackground().setAlpha(currentAlpha);

        int pageColor = ConditionHelper.getPageColor(weatherInfo.conditionCode);
        currentPageColor = pageColor;
        weatherContainerFl.setBackgroundColor(pageColor);
        nScrollV.setBackgroundColor(pageColor);
        nScrollV.getBackground().setAlpha(currentAlpha);

        getMainActivity().setDrawerNavigationBackground(pageColor, this);

        weatherVideoLayout.setCondition(weatherInfo.conditionCode);
        titleTv.setText(ormCity.name);
        this.setCurrentTimeStr(weatherInfoHelper.getLocalTimeStr());


        //update time
        updateTextViewWrapper.updateUi(weatherInfo.lastUpdateUtcTime);

        //temperature
        String temperatureStr = weatherInfoHelper.getTemperature();
        // Drops the last character and parses the rest, so the helper's string must end in exactly
        // one non-numeric character. Example: "23°" gives 23 and "-4°" gives -4; parseInt throws
        // if anything else remains.
        int curTemperature = Integer.parseInt(temperatureStr.substring(0, temperatureStr.length() - 1));
        setTemperature(curTemperature);
        summaryHighTv.setText(weatherInfoHelper.getHighTemperature());
        summaryLowTv.setText(weatherInfoHelper.getLowTemperature());
        summaryConditionTv.setText(weatherInfoHelper.getConditionDescription());

        //hourly
        hourlyData.clear();
        // hourlyData is cleared in every case, but the adapter is notified only when hourly data
        // exists. Otherwise the whole hourly frame and its label are hidden.
        if(weatherInfo.hasHourly()){
            labelDailyForecastTv.setVisibility(View.VISIBLE);
            hourlyFl.setVisibility(View.VISIBLE);
            hourlyData.addAll(weatherInfo.hourly);
            // The chart gets raw temperatures from each entry's temperature field, and its label
            // strings from getHourlyTemperature at the same index.
            float[] temperatureArr = new float[hourlyData.size()];
            String[] timeArr = new String[hourlyData.size()];
            for (int i = 0; i < hourlyData.size(); i++) {
                temperatureArr[i] = hourlyData.get(i).temperature;
                timeArr[i] =  weatherInfoHelper.getHourlyTemperature(i);
            }
            hourlyChartV.setChartInfo(temperatureArr, timeArr);
            hourlyAdapter.notifyDataSetChanged();
        }else{
            labelDailyForecastTv.setVisibility(View.GONE);
            hourlyFl.setVisibility(View.GONE);
        }


        // The daily rows are rebuilt directly by updateDailyList rather than through a
        // RecyclerView notify.
        dailyData.clear();
        dailyData.addAll(weatherInfo.daily);
        updateDailyList();

        // Feels-like and precipitation are shown only together. If either is missing, both views
        // are hidden.
        if (weatherInfo.hasPrecipitation() && weatherInfo.hasFeelsLike()) {
            detailTempTv.setVisibility(View.VISIBLE);
            detailPrecipitationTv.setVisibility(View.VISIBLE);
            detailPrecipitationTv.setText(weatherInfoHelper.getPrecipitation());
            detailTempTv.setText(weatherInfoHelper.getFeelsLikeTemperature());
        } else {
            detailTempTv.setVisibility(View.GONE);
            detailPrecipitationTv.setVisibility(View.GONE);
        }

        //日出日落
        sunRiseSetV.setSunPercentage(weatherInfoHelper.getSunPercentage());
        sunRiseTv.setText(weatherInfoHelper.getSunRise());
        sunSetTv.setText(weatherInfoHelper.getSunSet());
        windSpeedTv.setText(weatherInfoHelper.getWindSpeedDescription());
        windDirectionTv.setText(weatherInfoHelper.getWindDirectionDescription());
        detailPressureTv.setText(weatherInfoHelper.getPressure());
        detailVisibilityTv.setText(weatherInfoHelper.getVisibility());
        detailHumidityTv.setText(weatherInfoHelper.getHumidity());
    }

    private void showEmptyWeatherDataDialog() {
        Log.i(TAG, "show empty weather data dialog");
        // Only one dialog at a time. The dismiss listener clears the field so a later call can
        // show a new one.
        if (showingDialog != null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_empty_weather_title);
        builder.setMessage(getString(R.string.dialog_empty_weather_message, ormCity.name));
        // Dismisses before removing, because the removal may finish the host activity.
        builder.setPositiveButton(R.string.dialog_empty_weather_btn_positive, (dialog, which) -> {
            dialog.dismiss();
            removeCityAndOpenAddCity();
        });
        builder.setOnDismissListener(dialog -> showingDialog = null);
        // Not cancelable, so back presses and outside taps do not close it; the positive button is
        // its only button.
        builder.setCancelable(false);
        showingDialog = builder.show();
    }

    @Override
    public String getShareWeather() {
        // Reads the last stored data. Setting it on the shared helper also changes what the
        // adapters bind until the next refreshPage.
        WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
        if(weatherInfo == null){
            return "";
        }
        weatherInfoHelper.setWeatherInfo(weatherInfo);
        return weatherInfoHelper.getWeatherShareString();
    }


    @Subscribe(tags = {@Tag("a_city_weather_error")}, thread = EventThread.MAIN_THREAD)
    public void subscribeACityPublicWeatherError(Object object) {
        // Bus events carry a woeid, and every registered page receives them. Each page ignores
        // events for other cities.
        if (!object.equals(ormCity.woeid)) {
            return;
        }

        // Ends the host's refresh state before the visibility check, so it stops even for a hidden
        // page.
        getMainActivity().refreshComplete();
        if (!isAdded() || !isVisible()) {
            return;
        }
        // With nothing saved, a placeholder fragment is added once, tagged so refreshPage can
        // remove it later. With saved data, only a message is reported and the old page stays.
        if (WeatherDataCenter.getWeatherDataCenter().getLastSaveWeather(ormCity) == null) {
            report(getString(R.string.weather_refresh_no_data));
            Fragment fragment = getChildFragmentManager().findFragmentByTag("NoWeatherDataFragment");
            if(fragment == null){
                boolean noWeatherInfo = WeatherDataCenter.getWeatherDataCenter().getWeatherInfo(getOrmCity()) == null;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.weatherContainerFl, NoWeatherDataFragment.newInstance(noWeatherInfo), "NoWeatherDataFragment");
                transaction.commit();
            }
        } else {
            report(R.string.can_not_visit_server_show_last_tip_pull_refresh);
        }
    }

    @Subscribe(tags = {@Tag("a_city_weather_loaded")}, thread = EventThread.MAIN_THREAD)
    public void subscribeACityPublicWeatherLoaded(Object object) {
        if (!object.equals(ormCity.woeid)) {
            return;
        }
        // Empty data opens the dialog even when the page is hidden. The redraw below, by contrast,
        // needs the fragment to be added and visible.
        WeatherInfo weatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
        if (weatherInfo == null) {
            showEmptyWeatherDataDialog();
            return;
        }
        if (!isAdded() || !isVisible()) {
            return;
        }
        refreshPage(weatherInfo);
    }

    /**
     * Drawable for each digit from 0 to 9, indexed by the digit's absolute value.
     */
    int[] temperatureImageIds = new int[]{
            R.mipmap.hourly_temperature_0, R.mipmap.hourly_temperature_1,
            R.mipmap.hourly_temperature_2, R.mipmap.hourly_temperature_3,
            R.mipmap.hourly_temperature_4, R.mipmap.hourly_temperature_5,
            R.mipmap.hourly_temperature_6, R.mipmap.hourly_temperature_7,
            R.mipmap.hourly_temperature_8, R.mipmap.hourly_temperature_9,};

    void setTemperatureIv(ImageView imageView, int temperatureBit) {
        // A digit outside -9..9 leaves the previous image in place.
        if (Math.abs(temperatureBit) > 9) {
            return;
        }
        imageView.setImageResource(temperatureImageIds[Math.abs(temperatureBit)]);
    }

    void setTemperature(int temperature) {
        // Splits the value into signed digits with truncating division. Example: 123 gives 1, 2,
        // 3, and -23 gives 0, -2, -3. setTemperatureIv uses absolute values, while the minus-sign
        // view shows the sign.
        int hun = temperature / 100;
        int rest = temperature - hun * 100;
        int ten = rest / 10;
        int bit = rest - ten * 10;

        if (temperature < 0) {
            summarySubzeroIv.setVisibility(View.VISIBLE);
        } else {
            summarySubzeroIv.setVisibility(View.GONE);
        }


        // Leading zero digits are hidden. The ones digit always shows, so 0 displays a single 0
        // and 7 displays a single 7.
        if (hun != 0) {
            summaryTemperatureHunIv.setVisibility(View.VISIBLE);
            setTemperatureIv(summaryTemperatureHunIv, hun);
        } else {
            summaryTemperatureHunIv.setVisibility(View.GONE);
        }

        if (ten != 0) {
            summaryTemperatureTenIv.setVisibility(View.VISIBLE);
            setTemperatureIv(summaryTemperatureTenIv, ten);
        } else {
            summaryTemperatureTenIv.setVisibility(View.GONE);
        }

        setTemperatureIv(summaryTemperatureBitIv, bit);
    }

    @Override
    public boolean needRefresh() {
        // A refresh is allowed only while the fragment is attached and the page is scrolled to the
        // very top.
        return isAdded() && nScrollV != null
                && nScrollV.computeVerticalScrollOffset() == 0;
    }

    @Override
    public void requestNewWeather() {
        WeatherDataCenter.getWeatherDataCenter().refreshWeatherWithTimeLimit(ormCity);
    }

    public void updatePage(){
        // Does nothing until stored data exists.
        WeatherInfo lastWeatherInfo = WeatherDataCenter.getWeatherDataCenter().getLastWeatherInfo(ormCity);
        if(lastWeatherInfo == null){
            return;
        }
        refreshPage(lastWeatherInfo);
    }

    @Override
    public void onPaletteOk() {

    }

    @Override
    public void setCurrentTimeStr(String currentTimeStr) {
        //nothing
    }

    @Override
    public void expandOrHideDailyList() {
        // Toggles the current state.
        expandOrHideDailyList(!expandDaily);

    }


    public void updateDailyList() {
        if (expandDaily) {
            expandOrHideIv.setImageResource(R.mipmap.weather_daily_closespan);
        } else {
            expandOrHideIv.setImageResource(R.mipmap.weather_daily_expan);
        }
        // dailyLl serves as a list without recycling: its child count is brought to the adapter's
        // count, and then every child is rebound. Example: 3 children and 7 items adds 4 rows, and
        // 10 children and 7 items removes the 3 rows from index 7.
        int childCount = dailyLl.getChildCount();
        int adapterCount = dailyAdapter.getItemCount();
        RecyclerView.ViewHolder dailyHolder;
        if (childCount < adapterCount) {
            for (int i = 0; i < adapterCount - childCount; i++) {
                dailyHolder = dailyAdapter.onCreateViewHolder(dailyLl, 0);
                // The holder is stored as the row's tag so the bind loop below can find it again.
                // Every child of dailyLl needs such a tag.
                dailyHolder.itemView.setTag(dailyHolder);
                dailyLl.addView(dailyHolder.itemView);
            }
        } else {
            if (childCount - adapterCount > 0) {
                dailyLl.removeViews(adapterCount, childCount - adapterCount);
            }
        }

        for (int i = 0; i < dailyLl.getChildCount(); i++) {
            DailyHolder holderTag = (DailyHolder) dailyLl.getChildAt(i).getTag();
            dailyAdapter.onBindViewHolder(holderTag, i);
        }
    }

    public void loadRadar(WebView webView) {
        // The WebView starts invisible and is added at index 0, beneath any existing child, which
        // is where renderRadar expects it.
        webView.setVisibility(View.INVISIBLE);
        flRadarWrapper.addView(webView, 0);
        // A value of 0 for either coordinate counts as not yet known. When the woeid lookup
        // returns a result, it fills and saves both; otherwise the zeros are passed on.
        if(ormCity.lat ==0 || ormCity.longt==0){
            //定位数据未获得
            double[] latLong = WoeidUtil.getLatLong(getContext(),ormCity.woeid);
            if(latLong!=null){
                ormCity.lat = latLong[0];
                ormCity.longt=latLong[1];
                ormCity.save();
            }
        }
        renderRadar();

    }

    /**
     * Same deletion as removeCityAndOpenAddCity, but AddCityActivity opens only when the last
     * city was removed.
     */
    public void requestRemoveCity() {
        OrmCity removedOrmCity = ormCity;
        List<OrmCity> ormCities = SugarRecord.listAll(OrmCity.class);
        ormCities.remove(removedOrmCity);
        ormCities.add(removedOrmCity);
        if (removedOrmCity.preferred) {//此城市是首要城市，则重置列表的首位城市。
            ormCities.get(0).preferred = true;
        }
        SugarRecord.delete(removedOrmCity);

        if (ormCities.size() != 1) {
            SugarRecord.save(ormCities.get(0));
        }

        RxBus.get().post("remove_city", removedOrmCity);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The list still includes the removed city, so a size of 1 means no city is left. In that
        // case only, the host finishes and the add-city screen opens.
        if (ormCities.size() == 1) {//删除的是最后一个城市
            activity.finish();
            startActivity(new Intent(activity, AddCityActivity.class));
        }
    }

}
