package com.live.wea.widget.channel.pages.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.wea.widget.channel.R;

import easylib.pages.BaseFragment;

/**
 * Covers a weather page whose city has no data. Retry asks the page for new weather; the page
 * removes this fragment once weather arrives.
 */
public class NoWeatherDataFragment extends BaseFragment {
    static final String KEY_NO_WEATHER_INFO = "KEY_NO_WEATHER_INFO";

    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.retryTv)
    TextView mTvRetry;

    /**
     * @param noWeatherInfo true when no weather was loaded for the city since the app started.
     */
    public static NoWeatherDataFragment newInstance(boolean noWeatherInfo) {
        NoWeatherDataFragment fragment = new NoWeatherDataFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_NO_WEATHER_INFO, noWeatherInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_no_data_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvMessage.setText(getArguments().getBoolean(KEY_NO_WEATHER_INFO)
                ? R.string.weather_refresh_no_data : R.string.can_not_visit_server_show_last_tip_pull_refresh);
    }

    @OnClick(R.id.retryTv)
    public void onClick(View view) {
        ((BaseWeatherFragment) getParentFragment()).requestNewWeather();
    }
}
