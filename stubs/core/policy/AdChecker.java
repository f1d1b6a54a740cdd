// Stand-in for the maker's ad config check: no admob config here.
package core.policy;

import android.content.Context;

public class AdChecker {

    private static final AdChecker instance = new AdChecker();

    public static AdChecker get(Context context) {
        return instance;
    }

    public boolean isAdmob() {
        return false;
    }
}
