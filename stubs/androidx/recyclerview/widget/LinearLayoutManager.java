// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: tells RecyclerView to lay its
// rows out in one line, vertical or horizontal, in adapter order.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    final int orientation;
    int spanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
