// Stand-in for the maker's banner ad listener.
package sdk.ads.banner.widget;

public interface BannerAdListener {

    void onSuccess(BannerAd bannerAd);

    void onFailure(BannerAd bannerAd);

    void onClick(BannerAd bannerAd);
}
