package com.live.wea.widget.channel.function.radar;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the radar map page in a WebView: small in the weather page's card, big in RadarActivity.
 */
public class RadarUtil {
    /**
     * Address of the radar map page; the system property "weather.radar.url" points it elsewhere.
     */
    public static final String RADAR_URL = System.getProperty("weather.radar.url", "http://radar.example/map");

    private static final String RADAR_URL_FORMAT = "%s?lat=%s&lon=%s&zoom=%d";

    /**
     * The weather page adds the small view invisible; it shows once the map page has loaded.
     */
    public static void initSmall(WebView webView) {
        init(webView);
    }

    public static void initBig(WebView webView) {
        init(webView);
    }

    private static void init(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void loadRadarSmall(WebView webView, String lat, String lon) {
        webView.loadUrl(String.format(RADAR_URL_FORMAT, RADAR_URL, lat, lon, 6));
    }

    public static void loadRadarBig(WebView webView, String lat, String lon) {
        webView.loadUrl(String.format(RADAR_URL_FORMAT, RADAR_URL, lat, lon, 8));
    }
}
