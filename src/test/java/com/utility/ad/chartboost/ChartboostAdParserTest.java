/*
 * Tests ChartboostAdParser against the Chartboost class, whose static fill flag decides whether an
 * interstitial is ready and whose lastCall records the last SDK method reached. It checks that ads
 * are built only from chartboost configs that have both an appid and a secret. It checks that a
 * parser keeps one app id and secret pair and reuses its ad, and that lifecycle calls reach the
 * SDK only while the parser holds an ad. resetSdk clears this static state before each test so
 * that it does not carry over from one test to the next.
 */
package com.utility.ad.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.live.wea.widget.channel.AppTestBase;

import base.ads.format.interstitial.InterstitialAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ChartboostAdParserTest extends AppTestBase {
    /**
     * JUnit creates a new test instance for each test method, so each test starts with a fresh
     * parser.
     */
    private final ChartboostAdParser parser = new ChartboostAdParser();
    private Activity activity;

    @Before
    public void resetSdk() {
        Chartboost.fill = false;
        Chartboost.lastCall = null;
        Chartboost.setDelegate(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static JSONObject config(String type, String appId, String secret) throws Exception {
        return new JSONObject().put("type", type).put("appid", appId).put("secret", secret);
    }

    @Test
    public void buildsReusesAndRefusesAdsByConfig() throws Exception {
        // A type other than chartboost, or a config with no secret, gives null.
        assertNull(parser.parseInterstitialAd(config("admob", "app", "key")));
        assertNull(parser.parseInterstitialAd(new JSONObject().put("type", "chartboost").put("appid", "app")));

        InterstitialAd ad = parser.parseInterstitialAd(config("chartboost", "app", "key"));
        // The ad id joins the app id and the secret with an underscore.
        assertEquals("app_key", ad.getId());
        assertSame(ad, parser.parseInterstitialAd(config("chartboost", "app", "key")));
        // Once the parser holds an ad for app/key, a config with another app id or secret is
        // refused, for rewarded ads too, while the same pair is still accepted.
        assertNull(parser.parseInterstitialAd(config("chartboost", "other", "key")));
        assertNull(parser.parseRewardedAd(config("chartboost", "app", "other")));
        assertNotNull(parser.parseRewardedAd(config("chartboost", "app", "key")));

        // An interstitial shows only once the SDK holds one.
        assertFalse(ad.show());
        // Nothing reached the SDK while no interstitial was ready.
        assertNull(Chartboost.lastCall);
        Chartboost.fill = true;
        assertTrue(ad.show());
        assertEquals("showInterstitial", Chartboost.lastCall);
    }

    @Test
    public void forwardsTheLifecycleOnlyWhileItHoldsAnAd() throws Exception {
        // Before any ad is parsed, lifecycle calls do nothing and the back press is not consumed.
        parser.onCreate(activity);
        parser.onResume(activity);
        assertFalse(parser.onBackPressed());
        assertNull(Chartboost.lastCall);

        InterstitialAd ad = parser.parseInterstitialAd(config("chartboost", "app", "key"));
        parser.onCreate(activity);
        assertEquals("onCreate", Chartboost.lastCall);
        // Create installs a ParserDelegate whose parser field points back at this parser.
        ParserDelegate delegate = (ParserDelegate) Chartboost.getDelegate();
        assertSame(parser, delegate.parser);
        // A second create in the same cycle does not start the SDK again.
        Chartboost.setDelegate(null);
        parser.onCreate(activity);
        assertNull(Chartboost.getDelegate());
        Chartboost.setDelegate(delegate);
        parser.onStart(activity);
        assertEquals("onStart", Chartboost.lastCall);
        parser.onResume(activity);
        assertEquals("onResume", Chartboost.lastCall);
        parser.onBackPressed();
        assertEquals("onBackPressed", Chartboost.lastCall);
        parser.onPause(activity);
        assertEquals("onPause", Chartboost.lastCall);
        parser.onStop(activity);
        assertEquals("onStop", Chartboost.lastCall);
        parser.onDestroy(activity);
        assertEquals("onDestroy", Chartboost.lastCall);

        // Destroy drops the ads: nothing more reaches the SDK until one is parsed again.
        parser.onResume(activity);
        assertEquals("onDestroy", Chartboost.lastCall);
        // A new ad object is built, because destroy dropped the one that was held.
        assertNotSame(ad, parser.parseInterstitialAd(config("chartboost", "app", "key")));

        // Another parser's create starts the SDK and points the delegate already there at itself.
        ChartboostAdParser second = new ChartboostAdParser();
        second.parseRewardedAd(config("chartboost", "app", "key"));
        second.onCreate(activity);
        // The delegate object stays the same; only its parser field is switched over to the second
        // parser.
        assertSame(delegate, Chartboost.getDelegate());
        assertSame(second, delegate.parser);
    }
}
