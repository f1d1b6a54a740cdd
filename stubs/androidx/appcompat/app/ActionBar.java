// Stand-in for androidx.appcompat.app.ActionBar over a Toolbar: setTitle sets the title,
// setDisplayHomeAsUpEnabled(true) shows the up button, which reaches the activity's
// onOptionsItemSelected(android.R.id.home).
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toolbar;

/**
 * Unlike the abstract androidx ActionBar, this class is concrete and is built directly on a
 * framework Toolbar.
 */
public class ActionBar {
    private final Activity activity;
    private final Toolbar toolbar;

    public ActionBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (!showHomeAsUp) {
            toolbar.setNavigationIcon(null);
            return;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(a.getDrawable(0));
        a.recycle();
        MenuItem home = new PopupMenu(activity, toolbar).getMenu().add(0, android.R.id.home, 0, toolbar.getTitle());
        toolbar.setNavigationOnClickListener(v -> activity.onOptionsItemSelected(home));
    }
}
