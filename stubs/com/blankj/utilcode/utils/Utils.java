// Stand-in for blankj utilcode's Utils: holds the application context the other utils use;
// the Application calls init.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
