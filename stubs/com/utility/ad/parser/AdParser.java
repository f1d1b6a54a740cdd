// Stand-in for the maker's ad parser base: turns one network's JSON config into its ads and takes
// the activity lifecycle.
package com.utility.ad.parser;

import android.app.Activity;

import base.ads.format.banner.BannerAd;
import base.ads.format.interstitial.InterstitialAd;
import base.ads.format.rewarded.RewardedAd;

import org.json.JSONObject;

public abstract class AdParser {

    public abstract String getStatus();

    public abstract boolean isSatisfied();

    public abstract boolean onBackPressed();

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract BannerAd parseAdView(JSONObject adObject);

    public abstract InterstitialAd parseInterstitialAd(JSONObject adObject);

    public abstract RewardedAd parseRewardedAd(JSONObject adObject);
}
