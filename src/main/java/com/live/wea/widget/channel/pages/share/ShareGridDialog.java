/*
 * Shows the apps that can receive a share as a three-column grid of icons and reports the tapped
 * app to a listener. onCreate loads the ordered list once. With six or more entries the grid
 * starts collapsed, showing five icons and a "more" cell in slot 5, and tapping that cell turns
 * showAll on and redraws the full list. Any other tap dismisses the dialog and passes the
 * ResolveInfo at that adapter position to the listener, if one is set. The adapter and the click
 * handler both read showAll and list, so the two must stay in step.
 */
package com.live.wea.widget.channel.pages.share;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.wea.widget.channel.R;

import java.util.List;

public class ShareGridDialog extends DialogFragment {
    @BindView(R.id.shareRv)
    RecyclerView shareRv;
    ShareDataProvider shareDataProvider;
    List<ResolveInfo> list;
    private GridAdapter adapter;

    boolean showAll = false;
    OnGridItemClickListener onGridItemClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareDataProvider = new ShareDataProvider(getContext());
        list = shareDataProvider.getList();

        // With fewer than six apps nothing is hidden, so no "more" cell is needed. For example, 5
        // apps show all five, while 6 apps show five icons plus the "more" cell, which reveals the
        // sixth.
        if (list.size() < 6) {
            showAll = true;
        } else {
            showAll = false;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dia = super.onCreateDialog(savedInstanceState);
        // Drops the title bar so that only the grid is shown.
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dia;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_grid, container, false);
        // This must run before onViewCreated uses shareRv, because the binding fills that field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GridAdapter();
        shareRv.setAdapter(adapter);
        // With three columns, the six cells of the collapsed view fill two rows.
        shareRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * Listen to grid items for sharing data.
     */
    public interface OnGridItemClickListener {
        void onGridItemClick(ResolveInfo info);
    }

    /**
     * set your listener here.
     *
     * @param onGridItemClickListener the listener implement by your self.
     */
    public void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    /**
     * apply click listener
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter position equals the list index, because each cell is bound to the list
            // entry at its own position.
            int position = shareRv.getChildAdapterPosition(v);
            // The dialog closes before a pick is reported, in expanded and collapsed mode.
            if (showAll) {
                dismiss();
                if (onGridItemClickListener != null) {
                    onGridItemClickListener.onGridItemClick(list.get(position));
                }
            } else {
                // In collapsed mode slot 5 is the "more" cell, so it expands the grid instead of
                // reporting the app at index 5. Nothing here sets showAll back to false, so the
                // grid only expands once.
                if (position == 5) {
                    showAll = true;
                    adapter.notifyDataSetChanged();
                } else {
                    dismiss();
                    if (onGridItemClickListener != null) {
                        onGridItemClickListener.onGridItemClick(list.get(position));
                    }
                }
            }
        }
    };

    /**
     * Both the item count and the icons depend on showAll, so any change to it needs
     * notifyDataSetChanged.
     */
    private class GridAdapter extends RecyclerView.Adapter<GridHolder> {

        @Override
        public int getItemCount() {
            if (showAll) {
                return list.size();
            } else {
                // For example, 9 apps in collapsed mode give 6 cells: indexes 0 to 4 plus the
                // "more" cell.
                return (list.size() >= 6) ? 6 : list.size();
            }
        }

        @Override
        public void onBindViewHolder(GridHolder holder, int position) {
            ResolveInfo info = list.get(position);
            if (showAll) {
                Drawable drawable = info.loadIcon(getContext().getPackageManager());
                holder.imageView.setImageDrawable(drawable);
            } else {
                if (position == 5) {
                    // The app at index 5 is not shown here; its icon appears only after expansion.
                    holder.imageView.setImageResource(R.mipmap.share_more);
                } else {
                    Drawable drawable = info.loadIcon(getContext().getPackageManager());
                    holder.imageView.setImageDrawable(drawable);
                }
            }
        }

        @Override
        public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false);
            // One shared listener serves every cell and finds the tapped cell from the view's
            // adapter position.
            view.setOnClickListener(onClickListener);
            return new GridHolder(view);
        }
    }

    static class GridHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public GridHolder(View itemView) {
            super(itemView);
            // The cast relies on the root of share_item being an ImageView.
            imageView = (ImageView) itemView;
        }
    }
}
