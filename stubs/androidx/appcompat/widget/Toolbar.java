// Stand-in for androidx.appcompat.widget.Toolbar: the framework toolbar, made the activity's action
// bar by BaseActivity.setSupportActionBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
