// Stand-in for the maker's text helper: the ascent of a paint's font, as a positive height.
package c.e;

import android.text.TextPaint;

public class a_2 {

    public static float a(TextPaint paint) {
        return -paint.getFontMetrics().ascent;
    }
}
