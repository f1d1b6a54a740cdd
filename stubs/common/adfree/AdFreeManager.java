// Stand-in for the maker's ad-free purchase check: no billing here, so never paid (ads on).
package common.adfree;

public class AdFreeManager {

    private static final AdFreeManager instance = new AdFreeManager();

    public static AdFreeManager getInstance() {
        return instance;
    }

    public boolean isAdFree() {
        return false;
    }
}
