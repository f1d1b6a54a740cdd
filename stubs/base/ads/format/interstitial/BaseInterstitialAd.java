// Stand-in for the maker's interstitial ad base: ready when the network has an ad cached.
package base.ads.format.interstitial;

public abstract class BaseInterstitialAd implements InterstitialAd {

    protected String tag;

    @Override
    public boolean isReady() {
        return hasCachedAd();
    }

    protected abstract boolean hasCachedAd();

    protected abstract void reload();
}
