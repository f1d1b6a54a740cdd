/*
 * Routes app launch. With no default city saved it opens LocateActivity, otherwise MainActivity,
 * and it finishes itself either way. Unless the user is ad-free, it starts loading the
 * interstitial right away. In the listed countries it then waits for that ad before moving on, and
 * shows it right after opening MainActivity. subscription holds that wait and is unsubscribed in
 * onDestroy.
 */
package com.live.wea.widget.channel.pages;

import android.content.Intent;
import android.os.Bundle;

import com.live.wea.widget.channel.AdConfig;
import com.live.wea.widget.channel.orm.OrmCity;
import com.utility.ad.common.AdProvider;

import common.adfree.AdFreeManager;
import common.ads.AdManager;
import core.app.AppManager;
import core.app.ui.ActivityInitializer;

import easylib.pages.BaseActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class SplashActivity extends BaseActivity {

    /**
     * Starts as an empty subscription, so onDestroy can unsubscribe without a null check on the
     * paths that never poll.
     */
    private Subscription subscription = Subscriptions.empty();

    private boolean isFirstLauncher() {
        return OrmCity.getDefaultCity() == null;
    }

    private boolean isShowLoadingAd() {
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device language.
        // indexOf == 0 is a prefix test, so an empty country code matches nothing.
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.ENGLISH);
        return country.indexOf("de") == 0
                || country.indexOf("us") == 0
                || country.indexOf("fr") == 0
                || country.indexOf("au") == 0
                || country.indexOf("es") == 0
                || country.indexOf("au") == 0
                || country.indexOf("ca") == 0
                || country.indexOf("gb") == 0

                || country.indexOf("at") == 0
                || country.indexOf("ch") == 0
                ||country.indexOf("kr") == 0
                || country.indexOf("il") == 0

                || country.indexOf("be") == 0
                || country.indexOf("jp") == 0
                || country.indexOf("ie") == 0
                || country.indexOf("it") == 0
                || country.indexOf("pt") == 0
                || country.indexOf("za") == 0
                ;
    }

    /**
     * Left empty so back presses do nothing while the splash decides where to go.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityInitializer.init(this);
        boolean facebookPrimeAd = AdFreeManager.getInstance().isAdFree();
        if (!facebookPrimeAd) {
            ((AdManager) AdManager.getInstance()).load(AdConfig.getInterstitialAd());
        }

        AppManager.getInstance().init(getApplicationContext());
        if (isFirstLauncher()) {
            startActivity(new Intent(this, LocateActivity.class));
            finish();
        } else if (isShowLoadingAd() && !facebookPrimeAd) {
            // Poll up to 25 times for the interstitial ad before opening the main page
            subscription = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .map(it -> AdConfig.getInterstitialAd().isLoaded(AdProvider.Type.ADP_FACEBOOK))
                    .take(25)
                    .filter(ready -> ready)
                    .firstOrDefault(false)
                    .doOnNext(it -> {
                        // The chain emits one value on the main thread. It emits true on the first
                        // 100 ms tick that finds the ad loaded, or false once the 25th tick passes
                        // without it, about 2.5 s after start.
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        // The ad is shown only when the wait ended with it loaded; on timeout
                        // MainActivity opens without an ad.
                        if (it) {
                            AdConfig.getInterstitialAd().show(AdProvider.Type.ADP_FACEBOOK);
                        }
                        finish();
                    })
                    .subscribe();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
