// Stand-in for Universal Image Loader's ImageLoader (obfuscated name): hands on to
// com.nostra13.universalimageloader's ImageLoader, which the Application initialises.
package b.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import b.c.a.b.j.b_2;
import b.c.a.b.o.a_2;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class d_2 {

    private static final d_2 instance = new d_2();

    public static d_2 c() {
        return instance;
    }

    public void a(String uri, a_2 listener) {
        ImageLoader.getInstance().loadImage(uri, adapt(listener));
    }

    public void a(String uri, ImageView imageView, c_2 options, a_2 listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options, adapt(listener));
    }

    private static ImageLoadingListener adapt(final a_2 listener) {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {
                listener.onLoadingStarted(uri, view);
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                listener.onLoadingFailed(uri, view, new b_2(failReason));
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                listener.onLoadingComplete(uri, view, bitmap);
            }

            @Override
            public void onLoadingCancelled(String uri, View view) {
                listener.onLoadingCancelled(uri, view);
            }
        };
    }
}
