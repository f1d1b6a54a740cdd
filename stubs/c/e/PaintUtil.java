// Stand-in for the maker's text helper: the ascent of a paint's font, as a positive height.
package c.e;

import android.text.TextPaint;

public class PaintUtil {

    public static float getAscent(TextPaint paint) {
        return -paint.getFontMetrics().ascent;
    }
}
