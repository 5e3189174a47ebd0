/*
 * Shows a list of TableStyleModel entries as selectable text chips in a RecyclerView. Each row is
 * inflated from item_meal_type, and the holder's click handler forwards the clicked view and its
 * adapter position to the optional listener. Selection lives in each model's isSelected flag. The
 * adapter only reads that flag, so callers change the flags and then call setTableStyleList or a
 * notify method to redraw.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.TableStyleModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class TableStyleRecyAdapter extends RecyclerView.Adapter<TableStyleRecyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickedListener mOnItemClickedListener;
    private List<TableStyleModel> mTableStyleList = new ArrayList<>();

    public interface OnItemClickedListener {
        void onClick(View v, int position);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Stores the given list reference instead of copying it, so later edits to that list appear
     * after the next notify call.
     */
    public void setTableStyleList(List<TableStyleModel> mTableStyleList) {
        this.mTableStyleList = mTableStyleList;
        notifyDataSetChanged();
    }

    public List<TableStyleModel> getTableStyleList() {
        return mTableStyleList;
    }

    public TableStyleRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_meal_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TableStyleModel model = mTableStyleList.get(position);
        // Resets to the unselected gray style first because holders are recycled; without this, a
        // row reused from a selected item would keep the orange look.
        holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        if (mTableStyleList.get(position).isSelected()) {
            holder.tvNoticeType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvNoticeType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
        }
        // Null or empty style names show as blank text.
        holder.tvNoticeType.setText(TextUtils.isEmpty(model.getTableStyle()) ? "" : model.getTableStyle());
    }

    @Override
    public int getItemCount() {
        return mTableStyleList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notice_type)
        TextView tvNoticeType;

        MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // getAdapterPosition can return -1 (RecyclerView.NO_POSITION) while the item is being
            // removed or rebound, and the listener receives that value unchanged.
            v.setOnClickListener(v1 -> {
                if (null != mOnItemClickedListener) {
                    mOnItemClickedListener.onClick(v1, getAdapterPosition());
                }
            });
        }
    }

    public TableStyleModel getItem(int index) {
        // Returns null for -1 so a NO_POSITION value from a click can be passed straight in; other
        // out-of-range indexes still throw from List.get.
        if (index == -1) {
            return null;
        }
        return mTableStyleList.get(index);
    }
}
