package com.live.wea.widget.channel;

import core.interstitial.InterstitialAd;

/**
 * The app's ad placements: the one interstitial the splash loads, waits for and shows.
 */
public class AdConfig {

    private static final InterstitialAd interstitialAd = new InterstitialAd();

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
