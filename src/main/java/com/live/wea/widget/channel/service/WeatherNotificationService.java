/*
 * Keeps an ongoing notification showing the default city's current weather. On each start the base
 * class shows a notification built from whatever data is held. onRunAsyncTask then fetches fresh
 * data for the default city on the task thread, stores it and calls finishTask, after which the
 * main thread rebuilds the notification from it. The data field is volatile because the task
 * thread writes it and the main thread reads it. Until a fetch succeeds, the notification carries
 * only the city name, if there is one, and the tap action.
 */
package com.live.wea.widget.channel.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import c.e.TimeUtil;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataremote.YahooPrivateApi;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherData;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeatherData;
import com.live.wea.widget.channel.function.datahelper.BaseHelper;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.live.wea.widget.channel.pages.weather.WeatherInfo;
import com.live.wea.widget.channel.pages.weather.WeatherInfoHelper;

import java.util.Calendar;

/**
 * 通知栏天气服务
 */

public class WeatherNotificationService extends AbstractNotificationService {


    private volatile CompleteWeatherData completeWeatherData;
    private volatile SimpleWeatherData simpleWeatherData;


    public WeatherNotificationService() {
        super(NotificationConst.ID_WEATHER);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WeatherNotificationService.class);
        // Each call reaches onStartCommand and so triggers another fetch.
        context.startService(intent);
    }

    public static void stop(Context context){
        Intent intent = new Intent(context, WeatherNotificationService.class);
        context.stopService(intent);
    }

    @Override
    protected void onRunAsyncTask() {
        // With no default city, or when the fetch throws, finishTask is not called, so the
        // notification keeps what it showed before and any earlier data stays in place.
        OrmCity ormCity = OrmCity.getDefaultCity();
        if (ormCity == null) {
            return;
        }
        try {
            this.completeWeatherData = YahooPrivateApi.getWeatherData(ormCity.woeid);
            finishTask();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected Notification onUpdateNotification() {
        return createDefaultCityWeatherNotification();
    }

    /**
     * 默认城市天气通知栏
     */
    private Notification createDefaultCityWeatherNotification() {

        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_weather);

        //1、获取天气数据
        if (this.completeWeatherData != null && (this.completeWeatherData.hourly.size() > 0 || this.completeWeatherData.daily.size() > 0)) {
            WeatherInfo weatherInfo = new WeatherInfo();
            weatherInfo.set(completeWeatherData);

            // A separate helper instance holds this snapshot, leaving the shared one from init
            // untouched.
            WeatherInfoHelper helper = new WeatherInfoHelper(getApplicationContext());
            helper.setBaseHelper(BaseHelper.getBaseHelper());
            helper.setWeatherInfo(weatherInfo);
            //更新自定义通知栏
            notificationView.setImageViewResource(R.id.conditionIv, helper.getConditionResId());
            notificationView.setTextViewText(R.id.appNameTv, getString(R.string.app_name));
            // The time shown is when this notification is built, not a time taken from the weather
            // data.
            notificationView.setTextViewText(R.id.updateTimeTv, TimeUtil.formatTime(Calendar.getInstance()));
            notificationView.setTextViewText(R.id.temperatureTv, helper.getTemperature());
            notificationView.setTextViewText(R.id.highLowTv, helper.getHighLowTemperature());
        }
        //2、获取默认城市
        OrmCity ormCity = OrmCity.getDefaultCity();
        if (ormCity != null) {
            notificationView.setTextViewText(R.id.locationTv, ormCity.name);
        }

        //3、点击处理
        Intent intent = MainActivity.createNotificationIntent(getApplicationContext());

        // FLAG_CANCEL_CURRENT replaces any earlier tap intent with request code 0, so each rebuild
        // uses the fresh intent.
        notificationView.setOnClickPendingIntent(R.id.pendingLl, PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT));
        prepareChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationConst.CHANNEL_NOTIFICATION);
        builder.setTicker(getString(R.string.ticker_new_weather));
        // Ongoing, so the user cannot swipe it away.
        builder.setOngoing(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setCustomContentView(notificationView);
        builder.setCustomBigContentView(notificationView);
        return builder.build();
    }

    /**
     * Runs on every build. Channels exist only from Android O, and creating one with an existing
     * id leaves the user's settings for that channel in place.
     */
    private void prepareChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        Context c = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) c
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = NotificationConst.CHANNEL_NOTIFICATION;
        String channelName = c.getString(R.string.weather_notification);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
