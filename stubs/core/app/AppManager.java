// Stand-in for the maker's app manager: keeps the application context it is started with.
package core.app;

import android.content.Context;

public class AppManager {

    private static final AppManager instance = new AppManager();

    private Context context;

    public static AppManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
