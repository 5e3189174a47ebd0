// Stand-in for excelpanel's BaseExcelPanelAdapter (no registry here serves it): holds the top (column header),
// left (row header) and major (cell) data of an ExcelPanel and creates/binds their views; a data change lays the
// attached panel out anew.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @param <T> top (column) item
 * @param <L> left (row) item
 * @param <M> cell item, majorData.get(row).get(column)
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {
    protected List<T> topData;
    protected List<L> leftData;
    protected List<List<M>> majorData;
    ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
    }

    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        refreshPanel();
    }

    public void setTopData(List<T> topData) {
        this.topData = topData;
        refreshPanel();
    }

    public T getTopItem(int position) {
        return topData == null || position < 0 || position >= topData.size() ? null : topData.get(position);
    }

    public L getLeftItem(int position) {
        return leftData == null || position < 0 || position >= leftData.size() ? null : leftData.get(position);
    }

    public M getMajorItem(int row, int column) {
        if (majorData == null || row < 0 || row >= majorData.size()) {
            return null;
        }
        List<M> line = majorData.get(row);
        return line == null || column < 0 || column >= line.size() ? null : line.get(column);
    }

    int getTopCount() {
        return topData == null ? 0 : topData.size();
    }

    int getLeftCount() {
        return leftData == null ? 0 : leftData.size();
    }

    private void refreshPanel() {
        if (panel != null && panel.getAdapter() == this) {
            panel.layoutFromAdapter();
        }
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract View onCreateTopLeftView();
}
