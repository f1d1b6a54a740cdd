// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling list
// that creates and binds one row per adapter item, in a line or a grid, with item offsets.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item keeps its own bound view: nothing is recycled, rows off screen stay laid out, and
 * each rebuild binds every item, not only those on screen, unlike AndroidX.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter adapter;
    private LinearLayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private FrameLayout scroller;
    private LinearLayout box;
    private int shown;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.host = null;
        this.adapter = adapter;
        adapter.host = this;
        holders.clear();
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        removeAllViews();
        scroller = null;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Adapter position of the row whose item view is given, or -1. */
    public int getChildAdapterPosition(View view) {
        for (int i = 0; i < shown; i++) {
            if (holders.get(i).itemView == view) return i;
        }
        return -1;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return scroller == null ? 0 : scroller.getScrollX();
    }

    void rebuild() {
        if (adapter == null || layout == null) return;
        boolean across = layout.orientation == HORIZONTAL;
        if (scroller == null) {
            scroller = across ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            box = new LinearLayout(getContext());
            box.setOrientation(layout.orientation);
            scroller.addView(box, across ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, across ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT);
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                // Only onScrolled is called; there is no onScrollStateChanged, and no call with
                // zero deltas after layout as AndroidX makes.
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, x - oldX, y - oldY);
            });
            super.addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        for (ViewHolder holder : holders) {
            ViewParent parent = holder.itemView.getParent();
            if (parent != null) ((ViewGroup) parent).removeView(holder.itemView);
        }
        box.removeAllViews();
        int span = layout.spanCount;
        ViewGroup row = box;
        shown = adapter.getItemCount();
        for (int i = 0; i < shown; i++) {
            if (i == holders.size()) {
                // There are no view types here: every holder is created with viewType 0, where
                // AndroidX passes getItemViewType(position).
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                holder.params = holder.itemView.getLayoutParams();
                if (holder.params == null) holder.params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                holders.add(holder);
            }
            ViewHolder holder = holders.get(i);
            adapter.onBindViewHolder(holder, i);
            if (span > 1 && i % span == 0) {
                LinearLayout line = new LinearLayout(getContext());
                line.setWeightSum(span);
                box.addView(line, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                row = line;
            }
            LinearLayout.LayoutParams lp = span > 1
                    ? new LinearLayout.LayoutParams(0, holder.params.height, 1)
                    : new LinearLayout.LayoutParams(holder.params.width, holder.params.height);
            Rect offsets = new Rect();
            if (holder.params instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) holder.params;
                offsets.set(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            for (ItemDecoration decoration : decorations) {
                Rect out = new Rect();
                decoration.getItemOffsets(out, holder.itemView, this, state);
                offsets.left += out.left;
                offsets.top += out.top;
                offsets.right += out.right;
                offsets.bottom += out.bottom;
            }
            lp.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            row.addView(holder.itemView, lp);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (host != null) host.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        ViewGroup.LayoutParams params;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        /**
         * Only offsets are used; decorations draw nothing here, since onDraw and onDrawOver are
         * absent.
         */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /**
     * Carries no data here, unlike AndroidX, where getItemCount and similar are available.
     */
    public static class State {
    }

    /** Scroll listener. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
