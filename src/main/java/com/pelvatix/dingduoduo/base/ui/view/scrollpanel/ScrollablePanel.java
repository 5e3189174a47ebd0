/*
 * Builds the grid from RecyclerViews. A header strip holds the corner cell and two horizontal
 * lists for header rows 0 and 1; below it, a vertical list holds one item per content row, each a
 * name cell plus its own horizontal list. Every horizontal list is registered in mHorizontalLists,
 * and a sideways scroll on any of them is replayed with scrollBy on all the others, with mSyncing
 * guarding against replaying it again. setPanelAdapter sets the adapters that notifyDataSetChanged
 * later refreshes. Each content row is aligned to the header's current offset when bound, so a
 * recycled row lines up with the columns.
 */
package com.pelvatix.dingduoduo.base.ui.view.scrollpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid with frozen headers, filled by a PanelAdapter: rows 0 and 1 are header rows and column 0
 * the name column; cell (0, 0) is the corner over both header rows. Content rows run from 2 up to
 * getRowCount(). All rows scroll sideways together; the content scrolls vertically under the
 * headers.
 */
public class ScrollablePanel extends LinearLayout {
    private PanelAdapter mPanelAdapter;
    private final FrameLayout mFirstItem;
    private final RecyclerView mHeader0;
    private final RecyclerView mHeader1;
    private final RecyclerView mContent;
    /**
     * Holds header lists and content-row lists alike. Lists are added as row holders are created
     * and never removed here.
     */
    private final List<RecyclerView> mHorizontalLists = new ArrayList<>();
    /**
     * Set while scrollBy replays a scroll, so the onScrolled calls it raises in the other lists
     * return early. Also set while a newly bound row is aligned.
     */
    private boolean mSyncing;

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        mFirstItem = new FrameLayout(context);
        // The corner cell is as wide as its own content; the header lists share the rest of the
        // width.
        header.addView(mFirstItem, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LinearLayout headerRows = new LinearLayout(context);
        headerRows.setOrientation(VERTICAL);
        mHeader0 = newRowList(context);
        mHeader1 = newRowList(context);
        headerRows.addView(mHeader0);
        headerRows.addView(mHeader1);
        header.addView(headerRows, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContent = new RecyclerView(context);
        mContent.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 gives the content list all the height left under the header.
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public ScrollablePanel(Context context, PanelAdapter panelAdapter) {
        // The cast selects the AttributeSet constructor, which builds the views before the adapter
        // is set.
        this(context, (AttributeSet) null);
        setPanelAdapter(panelAdapter);
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        mPanelAdapter = panelAdapter;
        mHeader0.setAdapter(new RowAdapter(0));
        mHeader1.setAdapter(new RowAdapter(1));
        mContent.setAdapter(new ContentAdapter());
        bindFirstItem();
    }

    public void notifyDataSetChanged() {
        // Before setPanelAdapter the lists have no adapters, so there is nothing to refresh.
        if (mPanelAdapter == null) {
            return;
        }
        bindFirstItem();
        mHeader0.getAdapter().notifyDataSetChanged();
        mHeader1.getAdapter().notifyDataSetChanged();
        mContent.getAdapter().notifyDataSetChanged();
    }

    private void bindFirstItem() {
        mFirstItem.removeAllViews();
        // The corner holder is created anew on each call, replacing the previous view.
        RecyclerView.ViewHolder holder = mPanelAdapter.onCreateViewHolder(mFirstItem, mPanelAdapter.getItemViewType(0, 0));
        mPanelAdapter.onBindViewHolder(holder, 0, 0);
        mFirstItem.addView(holder.itemView);
    }

    private RecyclerView newRowList(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list.setOverScrollMode(OVER_SCROLL_NEVER);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Ignores callbacks with no sideways movement.
                if (mSyncing || dx == 0) return;
                mSyncing = true;
                for (RecyclerView other : mHorizontalLists) {
                    // scrollBy makes each other list call its own onScrolled, which returns early
                    // because mSyncing is true.
                    if (other != recyclerView) other.scrollBy(dx, 0);
                }
                mSyncing = false;
            }
        });
        mHorizontalLists.add(list);
        return list;
    }

    /** Scrolls a newly bound row to where the header rows are. */
    private void alignWithHeader(RecyclerView row) {
        LinearLayoutManager header = (LinearLayoutManager) mHeader1.getLayoutManager();
        // Uses the first visible header cell's position and left edge. Example: position 3 with
        // left -40 puts the row's position 3 at 40 px left of its edge.
        int position = header.findFirstVisibleItemPosition();
        View first = header.findViewByPosition(position);
        // Skipped when the header has no laid-out cell, as before its first layout or when there
        // are no columns.
        if (position >= 0 && first != null) {
            ((LinearLayoutManager) row.getLayoutManager()).scrollToPositionWithOffset(position, first.getLeft());
        }
    }

    /** The cells of one row, from column 1 on. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The panel row this list shows; it can change, so a recycled content row can be pointed
         * at another row.
         */
        int row;

        RowAdapter(int row) {
            this.row = row;
        }

        @Override
        public int getItemCount() {
            // Column 0 is drawn separately, so a panel with 5 columns gives 4 items here; a count
            // of 1 or less gives none.
            return mPanelAdapter == null ? 0 : Math.max(0, mPanelAdapter.getColumnCount() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            // List position 0 is panel column 1.
            return mPanelAdapter.getItemViewType(row, position + 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return mPanelAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            mPanelAdapter.onBindViewHolder(holder, row, position + 1);
        }
    }

    /** The content rows: the name cell, then the row's cells. */
    private class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.RowHolder> {
        @Override
        public int getItemCount() {
            // With getRowCount() of 5 there are 4 items, bound to panel rows 2 to 5.
            return mPanelAdapter == null ? 0 : Math.max(0, mPanelAdapter.getRowCount() - 1);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout rowView = new LinearLayout(parent.getContext());
            rowView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            FrameLayout nameCell = new FrameLayout(parent.getContext());
            rowView.addView(nameCell, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            RecyclerView cells = newRowList(parent.getContext());
            // Row 2 is only a starting value; onBindViewHolder sets the real row each time the
            // holder is bound.
            cells.setAdapter(new RowAdapter(2));
            rowView.addView(cells, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return new RowHolder(rowView, nameCell, cells);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            int row = position + 2;
            int viewType = mPanelAdapter.getItemViewType(row, 0);
            // The name cell's holder is kept across binds and rebuilt only when column 0's view
            // type for the new row differs.
            if (holder.nameHolder == null || holder.nameType != viewType) {
                holder.nameCell.removeAllViews();
                holder.nameHolder = mPanelAdapter.onCreateViewHolder(holder.nameCell, viewType);
                holder.nameType = viewType;
                holder.nameCell.addView(holder.nameHolder.itemView);
            }
            mPanelAdapter.onBindViewHolder(holder.nameHolder, row, 0);
            RowAdapter adapter = (RowAdapter) holder.cells.getAdapter();
            adapter.row = row;
            // The same adapter now serves another row, so its cells are all rebound.
            adapter.notifyDataSetChanged();
            // Keeps any scroll callback raised by the alignment from being replayed onto the other
            // lists.
            mSyncing = true;
            alignWithHeader(holder.cells);
            mSyncing = false;
        }

        class RowHolder extends RecyclerView.ViewHolder {
            final FrameLayout nameCell;
            final RecyclerView cells;
            RecyclerView.ViewHolder nameHolder;
            int nameType;

            RowHolder(View itemView, FrameLayout nameCell, RecyclerView cells) {
                super(itemView);
                this.nameCell = nameCell;
                this.cells = cells;
            }
        }
    }
}
