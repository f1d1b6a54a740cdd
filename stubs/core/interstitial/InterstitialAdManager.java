// Stand-in for the maker's admob interstitial manager: shows its loaded ad when a page hands it
// a listener, and tells that listener.
package core.interstitial;

import com.utility.ad.common.AdProvider;

public class InterstitialAdManager extends InterstitialAd {

    private static final InterstitialAdManager instance = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void setListener(InterstitialListener listener) {
        if (show(AdProvider.Type.ADP_ADMOB)) {
            listener.onAdOpen();
            listener.onInsertOver(true);
        }
    }
}
