// Stand-in for androidx.core.app.NotificationCompat (obfuscated h) and its Builder (d_2), on the
// framework Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class h {
    public static class d_2 {
        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Ticker text. */
        public d_2 c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** Ongoing. */
        public d_2 c(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** Small icon. */
        public d_2 b(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Custom content view. */
        public d_2 b(RemoteViews contentView) {
            builder.setCustomContentView(contentView);
            return this;
        }

        /** Custom big content view. */
        public d_2 a(RemoteViews contentView) {
            builder.setCustomBigContentView(contentView);
            return this;
        }

        /** Build. */
        public Notification a() {
            return builder.build();
        }
    }
}
