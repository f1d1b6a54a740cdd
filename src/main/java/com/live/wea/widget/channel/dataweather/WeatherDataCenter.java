/*
 * Process-wide cache of WeatherInfo per woeid that reports results on RxBus as
 * "a_city_weather_loaded" or "a_city_weather_error" events carrying the woeid. Reads fall back
 * from the in-memory map to the stored private response and then to the stored public one. A
 * network refresh tries the private API first; if that fails it falls back to the public API, and
 * only a public failure posts an error. refreshWeatherWithTimeLimit and requestLocalWeatherInfo do
 * their lookup on an io thread and post their events on the main thread.
 */
package com.live.wea.widget.channel.dataweather;

import com.alibaba.fastjson.JSON;

import c.e.LogUtil;
import common.util.RxUtil;
import c.e.TimeUtil;

import com.live.wea.widget.channel.dataremote.YahooPrivateApi;
import com.live.wea.widget.channel.dataremote.YahooPublicApi;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherConverter;
import com.live.wea.widget.channel.dataweather.complate.CompleteWeatherData;
import com.live.wea.widget.channel.dataweather.simple.PublicWeatherConverter;
import com.live.wea.widget.channel.dataweather.simple.SimpleWeatherData;
import com.live.wea.widget.channel.function.FlurryEvent;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.orm.PriWeather;
import com.live.wea.widget.channel.orm.PubWeather;
import com.live.wea.widget.channel.pages.weather.WeatherInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//维护这个中心，可以加快数据的加载速度
public class WeatherDataCenter {

    private static WeatherDataCenter weatherDataCenter;

    /**
     * Synchronized so that concurrent first calls create only one instance, and the constructor
     * registers with RxBus once.
     */
    public static synchronized WeatherDataCenter getWeatherDataCenter() {
        if (weatherDataCenter == null) {
            weatherDataCenter = new WeatherDataCenter();
        }
        return weatherDataCenter;
    }

    /**
     * Keyed by woeid and synchronized because it is read from the io-thread lookups and written by
     * the refresh callbacks. A key may map to null after a public refresh that returned no data.
     */
    Map<String, WeatherInfo> dataMap = Collections.synchronizedMap(new HashMap<>(10));

    private WeatherDataCenter() {
        RxBus.get().register(this);
    }

    private void publishError(String woeid) {
        RxBus.get().post("a_city_weather_error", woeid);
    }

    private void publishLoaded(String woeid) {
        RxBus.get().post("a_city_weather_loaded", woeid);
    }

    //从本地存储中获取数据
    public WeatherInfo getLastSaveWeather(final OrmCity ormCity) {
        // Private data is preferred over public data. A parse failure in either is logged and
        // falls through to the next source, and null is returned if neither source works. Nothing
        // read here is put into dataMap.
        final String woeid = ormCity.woeid;
        PriWeather pweather = PriWeather.getLastUpdateWeather(woeid);
        if (pweather != null) {
            try {
                CompleteWeatherData data = CompleteWeatherConverter.convert(JSON.parseObject(pweather.jsonResponse));
                WeatherInfo weatherInfo = new WeatherInfo();
                weatherInfo.set(data);
                weatherInfo.setLastUpdateUtcTime(pweather.lastUpdateUtcTime);
                return weatherInfo;
            } catch (Exception e) {
                LogUtil.debug(e);
            }
        }
        PubWeather pubWeather = PubWeather.getLastUpdatedWeather(woeid);
        if (pubWeather != null) {
            try {
                SimpleWeatherData data = PublicWeatherConverter.convert(JSON.parseObject(pubWeather.jsonResponse));
                WeatherInfo weatherInfo = new WeatherInfo();
                weatherInfo.set(data);
                weatherInfo.setLastUpdateUtcTime(pubWeather.lastUpdateUtcTime);
                return weatherInfo;
            } catch (Exception e) {
                LogUtil.debug(e);
            }
        }
        return null;
    }

    //获取最近的数据
    public WeatherInfo getLastWeatherInfo(OrmCity ormCity) {
        if (ormCity == null) {
            return null;
        }
        // On a miss, or on a stored null, storage is read again. The result is not cached, so
        // every miss parses the stored JSON again.
        WeatherInfo weatherInfo = dataMap.get(ormCity.woeid);
        if (weatherInfo == null) {
            weatherInfo = getLastSaveWeather(ormCity);
        }
        return weatherInfo;
    }

    //这个有可能返回null
    public WeatherInfo getWeatherInfo(OrmCity ormCity) {

        if (ormCity == null) {
            return null;
        }
        // Reads memory only, so the result is null until a refresh for this woeid has succeeded.
        return dataMap.get(ormCity.woeid);
    }

    public void refreshWeatherWithPrivate(final OrmCity ormCity) {
        if (ormCity == null) {
            return;
        }
        final String woeid = ormCity.woeid;
        // An error from the private API is not posted; it triggers the public fallback in onError
        // instead.
        YahooPrivateApi.getWeatherDataAsyn(woeid)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Subscriber<CompleteWeatherData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.debug(e);
                        FlurryEvent.refreshCityWeatherPrivate(ormCity.name, woeid, false);
                        // No error event is posted here; the public refresh posts one if it also
                        // fails.
                        refreshWeatherWithPublic(ormCity);
                    }

                    @Override
                    public void onNext(CompleteWeatherData completeWeatherData) {
                        WeatherInfo weatherInfo = new WeatherInfo();

                        weatherInfo.set(completeWeatherData);
                        weatherInfo.setLastUpdateUtcTime(TimeUtil.nowUtc());

                        // The entry is in the map, filled, before publishLoaded, so listeners
                        // reading getWeatherInfo see the new data.
                        dataMap.put(woeid, weatherInfo);

                        // The success event goes out before the analytics calls, so listeners are
                        // notified even if those calls fail.
                        publishLoaded(woeid);
                        FlurryEvent.refreshCityWeatherPrivate(ormCity.name, woeid, true);
                        FlurryEvent.weatherConditionCode(weatherInfo.conditionCode);
                    }
                });
    }


    public void refreshWeatherWithPublic(final OrmCity ormCity) {
        // Reached directly or as the fallback from refreshWeatherWithPrivate.
        final String woeid = ormCity.woeid;
        YahooPublicApi.getWeatherDataAsyn(woeid)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Subscriber<SimpleWeatherData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.debug(e);
                        publishError(woeid);
                        FlurryEvent.refreshCityWeatherPublic(ormCity.name, woeid, false);
                    }

                    @Override
                    public void onNext(SimpleWeatherData simpleWeatherData) {
                        WeatherInfo weatherInfo = new WeatherInfo();

                        if (simpleWeatherData == null) {
                            // A null result stores a null entry, so getWeatherInfo returns null
                            // and getLastWeatherInfo falls back to storage. The loaded event is
                            // still posted, and conditionCode is then read from the empty
                            // WeatherInfo.
                            dataMap.put(woeid, null);
                        } else {
                            weatherInfo.set(simpleWeatherData);
                            weatherInfo.setLastUpdateUtcTime(TimeUtil.nowUtc());
                            dataMap.put(woeid, weatherInfo);
                        }


                        publishLoaded(woeid);
                        FlurryEvent.refreshCityWeatherPublic(ormCity.name, woeid, true);
                        FlurryEvent.weatherConditionCode(weatherInfo.conditionCode);
                    }
                });
    }

    //会有可能调用publishError(woeid);
    public void refreshWeatherWithTimeLimit(final OrmCity ormCity) {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs on the io thread. When a refresh is needed, nothing is emitted here; the
                // outcome is posted later by the refresh callbacks. Otherwise the loaded event is
                // posted at once.
                WeatherInfo weatherInfo = getLastWeatherInfo(ormCity);
                if (weatherInfo == null || weatherInfo.needRefresh()) {
                    refreshWeatherWithPrivate(ormCity);
                } else {
                    subscriber.onNext(ormCity.woeid);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an exception thrown during the lookup reaches this handler.
                        publishError(ormCity.woeid);
                    }

                    @Override
                    public void onNext(String s) {
                        publishLoaded(s);
                    }
                });
    }

    //可以会有 publishError(woeid);
    public void requestLocalWeatherInfo(final OrmCity ormCity) {

        // getLastWeatherInfo may parse stored JSON, so it runs on the io thread.
        Observable.fromCallable(new Callable<WeatherInfo>() {
            @Override
            public WeatherInfo call() throws Exception {
                return getLastWeatherInfo(ormCity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<WeatherInfo, Boolean>() {
                    @Override
                    public Boolean call(WeatherInfo weatherInfo) {
                        // A null result is filtered out, so when nothing is cached or stored no
                        // event is posted at all; only an exception posts an error.
                        return weatherInfo != null;
                    }
                })
                .subscribe(new Subscriber<WeatherInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        publishError(ormCity.woeid);
                    }

                    @Override
                    public void onNext(WeatherInfo weatherInfo) {
                        publishLoaded(ormCity.woeid);
                    }
                });
    }

}
