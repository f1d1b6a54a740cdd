// Stand-in for androidx.recyclerview.widget.GridLayoutManager: tells RecyclerView to lay its rows
// out top to bottom, spanCount equal cells to a line.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, RecyclerView.VERTICAL, false);
        this.spanCount = spanCount;
    }
}
