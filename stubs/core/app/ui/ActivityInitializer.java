// Stand-in for the maker's activity initializer: only logs the activity it is given.
package core.app.ui;

import android.app.Activity;
import android.util.Log;

public class ActivityInitializer {

    public static void init(Activity activity) {
        Log.d("ActivityInitializer", activity.getClass().getSimpleName());
    }
}
