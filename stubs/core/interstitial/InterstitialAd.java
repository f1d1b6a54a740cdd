// Stand-in for the maker's interstitial ad. No ad network: an ad is loaded only after load() and
// only for the provider a test puts in fill.
package core.interstitial;

import com.utility.ad.common.AdProvider;

public class InterstitialAd {

    /** The provider that has an ad to give; null (the default) means no fill. */
    public static AdProvider.Type fill;

    private boolean requested;

    public interface InterstitialListener {

        void onInsertOver(boolean success);

        void onAdOpen();
    }

    public void load() {
        requested = true;
    }

    public boolean isLoaded(AdProvider.Type provider) {
        return requested && provider == fill;
    }

    /** Shows a loaded ad once; false when none is loaded. */
    public boolean show(AdProvider.Type provider) {
        if (!isLoaded(provider)) {
            return false;
        }
        requested = false;
        return true;
    }
}
