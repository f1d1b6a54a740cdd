// Stand-in for the maker's banner ad manager: makes banners; no network to pass the lifecycle to.
package sdk.ads.banner;

import android.app.Activity;

import sdk.ads.banner.widget.BannerAd;

public class BannerAdManager {

    public static BannerAd create(String placement) {
        return new BannerAd();
    }

    public static void start(Activity activity) {
    }

    public static void stop(Activity activity) {
    }

    public static void pause(Activity activity) {
    }

    public static void resume(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }
}
