/*
 * Shows a list of place layout options as selectable items in a RecyclerView, with a parallel list
 * of booleans deciding which items are drawn as selected. Callers supply the layouts, the
 * selection flags and a type. Binding reads each layout's tag as the label and picks the colors
 * and background from its flag. When the type is 1, it also picks a left icon by matching the tag
 * against six localized layout names. Clicks go to a single listener with the item's position; the
 * adapter never changes the flags itself, so a new selection takes effect only through
 * setIsSelectList.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.PlaceOrderListModel.PlaceLayoutModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceBudgetLayoutRecyAdapter extends RecyclerView.Adapter<PlaceBudgetLayoutRecyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives. setPlaceLayoutList stores the
     * caller's list object itself, so later changes to that list show after the next refresh.
     */
    private List<PlaceLayoutModel> mPlaceLayoutList = new ArrayList<>();
    private LayoutInflater mInflater;

    private OnItemClickedListener mOnItemClickedListener;
    private int mType;//类型：为1时显示桌型图标

    /**
     * Indexed by the same positions as mPlaceLayoutList. It must hold at least as many entries as
     * the layout list whenever rows are bound, because onBindViewHolder reads it for each position
     * and the default empty list throws on the first item.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();

    public PlaceBudgetLayoutRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 自定义点击事件的监听器
     */
    public interface OnItemClickedListener {
        void onClick(View view, int position);
    }

    /**
     * 设置条目点击监听器
     */
    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * Replaces the data and redraws every row; the selection flags are left as they are, so a
     * matching list has to be given through setIsSelectList.
     */
    public void setPlaceLayoutList(List<PlaceLayoutModel> placeLayoutList) {
        mPlaceLayoutList = placeLayoutList;
        notifyDataSetChanged();
    }

    public List<PlaceLayoutModel> getPlaceLayoutList() {
        return mPlaceLayoutList;
    }

    public int getType() {
        return mType;
    }

    /**
     * Only stores the value; rows already on screen keep their icons until a rebind, such as one
     * triggered by setPlaceLayoutList or setIsSelectList.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public void setIsSelectList(List<Boolean> isSelectList) {
        this.mIsSelectList = isSelectList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.item_place_budget_layout, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The tag is both the shown text and the key for the icon lookup below; a null or empty
        // tag is shown as an empty label.
        String strName = mPlaceLayoutList.get(position).getTag();

        // Holders are reused, so the unselected look and an empty icon slot are set first;
        // otherwise a recycled row could keep the orange background or the icon of the item it
        // showed before.
        holder.tvBudgetLayout.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.llBudgetLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
        holder.tvBudgetLayout.setText(TextUtils.isEmpty(strName) ? "" : strName);
        // Gap in pixels between the icon and the text; it has no visible effect while no icon is
        // set.
        holder.tvBudgetLayout.setCompoundDrawablePadding(10);
        holder.tvBudgetLayout.setCompoundDrawables(null, null, null, null);//清空之前的图片
        // Selected rows get white text, the orange background and the _w icon set; unselected rows
        // get the theme text color, the gray outline and the _g icon set.
        if (mIsSelectList.get(position)) {
            holder.tvBudgetLayout.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.llBudgetLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_orange_back));
            if (mType == 1) {
                //设置桌型图标
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_juchangshi_w);
                // The drawable starts as the juchangshi icon, so a tag that matches none of the
                // six names still gets an icon. For example, a selected tag equal to the 课桌 string
                // swaps in the kezhuoshi icon, while an unknown tag keeps juchangshi.
                if (strName.equals(getStringRes(R.string.caption_place_layout_name_juchang))) {//桌型：剧场
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_juchangshi_w);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_kezhuo))) {//桌型：课桌
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_kezhuoshi_w);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_yugu))) {//桌型：鱼骨
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_yugushi_w);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_uzi))) {//桌型：U字
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_uxingshi_w);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_huizi))) {//桌型：回字
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_huixingshi_w);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_yanhui))) {//桌型：宴会
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_yanhuishi_w);
                }
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to its minimum size here; without this the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvBudgetLayout.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            holder.tvBudgetLayout.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.llBudgetLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_round_gray_stroke));
            if (mType == 1) {
                //设置桌型图标
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_juchangshi_g);
                // Same matching as the selected branch, but with the gray _g variants and
                // juchangshi_g as the fallback.
                if (strName.equals(getStringRes(R.string.caption_place_layout_name_juchang))) {//桌型：剧场
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_juchangshi_g);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_kezhuo))) {//桌型：课桌
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_kezhuoshi_g);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_yugu))) {//桌型：鱼骨
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_yugushi_g);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_uzi))) {//桌型：U字
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_uxingshi_g);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_huizi))) {//桌型：回字
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_huixingshi_g);
                } else if (strName.equals(getStringRes(R.string.caption_place_layout_name_yanhui))) {//桌型：宴会
                    drawable = mContext.getResources().getDrawable(R.drawable.ic_place_layout_yanhuishi_g);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvBudgetLayout.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the layout list alone, which is why the selection list has to be at
        // least as long.
        return mPlaceLayoutList.size();
    }

    /**
     * Throws for a position outside the list, such as the -1 that getAdapterPosition returns for a
     * holder whose item is no longer in the adapter.
     */
    public PlaceLayoutModel getItem(int position) {
        return mPlaceLayoutList.get(position);
    }

    /**
     * Reads the current resources, so a tag matches a layout name only when it carries the same
     * text as the string for the active locale.
     */
    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Declared as an inner class, not static, so each holder can reach its adapter's listener
     * through PlaceBudgetLayoutRecyAdapter.this.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_budget_layout)
        LinearLayout llBudgetLayout;
        @BindView(R.id.tv_budget_layout)
        TextView tvBudgetLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);

            //条目选择点击事件
            itemView.setOnClickListener(v -> {
                // The listener and the position are both read at click time. A listener set after
                // holders exist still gets clicks, and the position reflects moves since the row
                // was bound, or is -1 if the item is gone.
                if (getAdapter().mOnItemClickedListener != null) {
                    getAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }

        private PlaceBudgetLayoutRecyAdapter getAdapter() {
            return PlaceBudgetLayoutRecyAdapter.this;
        }

    }
}
