// Stand-in for the maker's rewarded ad type.
package base.ads.format.rewarded;

public interface RewardedAd {

    String getName();

    String getId();

    boolean isReady();
}
