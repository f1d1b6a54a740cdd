// Stand-in for the maker's interstitial ad type.
package base.ads.format.interstitial;

import com.utility.ad.common.AdConstants;

public interface InterstitialAd {

    String getName();

    String getId();

    AdConstants.AdProvider getProvider();

    boolean isReady();

    boolean show();
}
