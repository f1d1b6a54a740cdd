// Stand-in for the maker's ad policy: ads are on unless ad-free was bought; the interstitial is
// the InterstitialAdManager's.
package core.policy;

import android.app.Activity;

import com.utility.ad.common.AdProvider;

import common.adfree.AdFreeManager;
import core.interstitial.InterstitialAdManager;

public class AdPolicy {

    private static final AdPolicy instance = new AdPolicy();

    private boolean insertShowing;

    public static AdPolicy getInstance() {
        return instance;
    }

    public boolean isAdFree() {
        return AdFreeManager.getInstance().isAdFree();
    }

    public void loadInterstitial(Activity activity) {
        InterstitialAdManager.getInstance().load();
    }

    public boolean isInsertLoaded() {
        return InterstitialAdManager.getInstance().isLoaded(AdProvider.Type.ADP_ADMOB);
    }

    public boolean isInsertShowing() {
        return insertShowing;
    }

    public void setInsertShowing(boolean insertShowing) {
        this.insertShowing = insertShowing;
    }
}
