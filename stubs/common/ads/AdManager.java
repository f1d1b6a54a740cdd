// Stand-in for the maker's ad manager: starts loading an interstitial.
package common.ads;

import core.interstitial.InterstitialAd;

public class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void load(InterstitialAd ad) {
        ad.load();
    }
}
