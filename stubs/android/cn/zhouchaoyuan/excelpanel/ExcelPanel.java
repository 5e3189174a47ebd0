// Stand-in for excelpanel's ExcelPanel (no registry here serves it): a grid with the adapter's top-left view, a
// row of top (column header) views, a column of left (row header) views and the cells; columns and rows take the
// widest/tallest of their views, and the top row scrolls sideways together with the cells.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ExcelPanel extends LinearLayout {
    private final FrameLayout topLeft;
    private final LinearLayout top;
    private final LinearLayout left;
    private final LinearLayout cells;
    private final HorizontalScrollView topScroll;
    private final HorizontalScrollView cellScroll;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topLeft = new FrameLayout(context);
        top = new LinearLayout(context);
        left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        cells = new LinearLayout(context);
        cells.setOrientation(VERTICAL);
        topScroll = scroller(context, top);
        cellScroll = scroller(context, cells);
        topScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> cellScroll.scrollTo(x, 0));
        cellScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> topScroll.scrollTo(x, 0));
        LinearLayout header = new LinearLayout(context);
        header.addView(topLeft);
        header.addView(topScroll, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Neither the row headers nor the cells sit in a vertical scroller, so the panel grows to
        // the full height of its rows and any vertical scrolling must come from its parent; the
        // library's panel scrolls its rows itself.
        LinearLayout body = new LinearLayout(context);
        body.addView(left);
        body.addView(cellScroll, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static HorizontalScrollView scroller(Context context, View content) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(content);
        return scroll;
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.panel = this;
        }
        layoutFromAdapter();
    }

    BaseExcelPanelAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    /** Drops the shown views and scrolls back to the first column. */
    public void reset() {
        topLeft.removeAllViews();
        top.removeAllViews();
        left.removeAllViews();
        cells.removeAllViews();
        topScroll.scrollTo(0, 0);
        cellScroll.scrollTo(0, 0);
    }

    /**
     * Every header and cell view is created, bound and measured again on each data change, with
     * viewType always 0 and nothing recycled, whereas the library shows them through RecyclerViews
     * that bind only the items in view.
     */
    void layoutFromAdapter() {
        int scrollX = cellScroll.getScrollX();
        reset();
        if (adapter == null) {
            return;
        }
        int rows = adapter.getLeftCount();
        int columns = adapter.getTopCount();
        View corner = detached(adapter.onCreateTopLeftView());
        View[] tops = new View[columns];
        View[] lefts = new View[rows];
        View[][] grid = new View[rows][columns];
        int[] columnWidth = new int[columns];
        int[] rowHeight = new int[rows];
        int[] cornerSize = measure(corner);
        int headerHeight = cornerSize[1];
        int leftWidth = cornerSize[0];
        for (int c = 0; c < columns; c++) {
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(top, 0);
            adapter.onBindTopViewHolder(holder, c);
            tops[c] = holder.itemView;
            int[] size = measure(tops[c]);
            columnWidth[c] = size[0];
            headerHeight = Math.max(headerHeight, size[1]);
        }
        for (int r = 0; r < rows; r++) {
            RecyclerView.ViewHolder holder = adapter.onCreateLeftViewHolder(left, 0);
            adapter.onBindLeftViewHolder(holder, r);
            lefts[r] = holder.itemView;
            int[] size = measure(lefts[r]);
            leftWidth = Math.max(leftWidth, size[0]);
            rowHeight[r] = size[1];
            for (int c = 0; c < columns; c++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(cells, 0);
                adapter.onBindCellViewHolder(cell, r, c);
                grid[r][c] = cell.itemView;
                int[] cellSize = measure(grid[r][c]);
                columnWidth[c] = Math.max(columnWidth[c], cellSize[0]);
                rowHeight[r] = Math.max(rowHeight[r], cellSize[1]);
            }
        }
        topLeft.addView(corner, new FrameLayout.LayoutParams(leftWidth, headerHeight));
        for (int c = 0; c < columns; c++) {
            top.addView(tops[c], new LayoutParams(columnWidth[c], headerHeight));
        }
        for (int r = 0; r < rows; r++) {
            left.addView(lefts[r], new LayoutParams(leftWidth, rowHeight[r]));
            LinearLayout line = new LinearLayout(getContext());
            for (int c = 0; c < columns; c++) {
                line.addView(grid[r][c], new LayoutParams(columnWidth[c], rowHeight[r]));
            }
            cells.addView(line);
        }
        cellScroll.post(() -> cellScroll.scrollTo(scrollX, 0));
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Size the view asks for: its layout size where it names one, else what its content needs. */
    private static int[] measure(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int w = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : unspecified;
        int h = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified;
        view.measure(w, h);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
