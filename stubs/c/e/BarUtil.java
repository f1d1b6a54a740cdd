// Stand-in for the maker's screen helper: height in px of the top bar (status bar plus action bar).
package c.e;

import android.content.Context;
import android.content.res.TypedArray;

import core.util.ScreenUtil;

public class BarUtil {

    public static int getTopBarHeight(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return ScreenUtil.getStatusBarHeight(context) + actionBarHeight;
    }
}
