// Stand-in for the maker's rate/feedback helper: opens the app's store page to rate it, or a mail
// to write feedback.
package c.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RateHelper {

    private static final RateHelper instance = new RateHelper();

    public static RateHelper getInstance() {
        return instance;
    }

    public void openStorePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void sendFeedback(Activity activity, String email) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }
}
