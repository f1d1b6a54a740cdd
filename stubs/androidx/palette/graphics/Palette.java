// Stand-in for androidx.palette.graphics.Palette: groups the pixels of a bitmap region into colour
// buckets and gives the most common (dominant) and the most common lively (vibrant) colour as
// swatches.
package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Palette {
    private final List<Swatch> swatches;

    Palette(List<Swatch> swatches) {
        this.swatches = swatches;
    }

    /** Vibrant swatch: the most common colour that is saturated and neither dark nor pale, or null. */
    public Swatch getVibrantSwatch() {
        float[] hsv = new float[3];
        for (Swatch swatch : swatches) {
            Color.colorToHSV(swatch.rgb, hsv);
            if (hsv[1] >= 0.35f && hsv[2] >= 0.5f) return swatch;
        }
        return null;
    }

    /** Dominant swatch: the most common colour, or null for an empty region. */
    public Swatch getDominantSwatch() {
        return swatches.isEmpty() ? null : swatches.get(0);
    }

    public static class Swatch {
        final int rgb;
        final int population;

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }

        public int getRgb() {
            return rgb;
        }
    }

    public static class Builder {
        private final Bitmap bitmap;
        private int left, top, right, bottom;
        private int maxColors = 16;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
            right = bitmap.getWidth();
            bottom = bitmap.getHeight();
        }

        /** Region to read, clipped to the bitmap. */
        public Builder setRegion(int left, int top, int right, int bottom) {
            this.left = Math.max(0, left);
            this.top = Math.max(0, top);
            this.right = Math.min(bitmap.getWidth(), right);
            this.bottom = Math.min(bitmap.getHeight(), bottom);
            return this;
        }

        public Builder maximumColorCount(int maxColors) {
            this.maxColors = maxColors;
            return this;
        }

        /** Generate: buckets of 4 bits a channel, from about 10000 sampled pixels. */
        public Palette generate() {
            int step = Math.max(1, (int) Math.sqrt((double) (right - left) * (bottom - top) / 10000));
            Map<Integer, long[]> buckets = new HashMap<>();
            for (int y = top; y < bottom; y += step) {
                for (int x = left; x < right; x += step) {
                    int c = bitmap.getPixel(x, y);
                    if (Color.alpha(c) < 128) continue;
                    int key = (Color.red(c) >> 4) << 8 | (Color.green(c) >> 4) << 4 | Color.blue(c) >> 4;
                    long[] sum = buckets.get(key);
                    if (sum == null) buckets.put(key, sum = new long[4]);
                    sum[0]++;
                    sum[1] += Color.red(c);
                    sum[2] += Color.green(c);
                    sum[3] += Color.blue(c);
                }
            }
            List<Swatch> swatches = new ArrayList<>();
            for (long[] sum : buckets.values()) {
                swatches.add(new Swatch(Color.rgb((int) (sum[1] / sum[0]), (int) (sum[2] / sum[0]), (int) (sum[3] / sum[0])),
                        (int) sum[0]));
            }
            swatches.sort((p, q) -> q.population - p.population);
            return new Palette(swatches.subList(0, Math.min(maxColors, swatches.size())));
        }
    }
}
