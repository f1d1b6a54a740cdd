// Stand-in for the maker's banner ad. No ad network: show succeeds only when a test sets fill.
package sdk.ads.banner.widget;

import android.view.ViewGroup;

public class BannerAd {

    public static boolean fill;

    private BannerAdListener listener;

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onSuccess(this);
        } else {
            listener.onFailure(this);
        }
    }
}
