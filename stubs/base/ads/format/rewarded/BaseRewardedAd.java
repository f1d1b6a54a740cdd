// Stand-in for the maker's rewarded ad base: ready when the network has an ad cached.
package base.ads.format.rewarded;

public abstract class BaseRewardedAd implements RewardedAd {

    protected String tag;

    @Override
    public boolean isReady() {
        return hasCachedAd();
    }

    protected abstract boolean hasCachedAd();

    protected abstract void reload();
}
