// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (obfuscated names):
// hands on to com.nostra13.universalimageloader's DisplayImageOptions.
package b.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class b_2 {

        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public b_2 a(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public b_2 b(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
