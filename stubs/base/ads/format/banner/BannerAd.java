// Stand-in for the maker's banner ad type.
package base.ads.format.banner;

public interface BannerAd {
}
