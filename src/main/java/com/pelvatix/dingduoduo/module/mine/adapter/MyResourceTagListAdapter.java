/*
 * Backs a plain list of tag names and marks each selected one with an accent text color and a
 * visible check image. It keeps two parallel lists from the caller, names and selection flags,
 * matched by index. getView reuses row views through a ViewHolder stored in the view's tag, and
 * setIsSelectList replaces the flags and redraws.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理资源标签列表适配器
 */

public class MyResourceTagListAdapter extends BaseAdapter {

    private List<String> mTagList;
    private List<Boolean> mIsSelectList;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Both lists are kept as given; isSelectList needs at least as many entries as list, since
     * getView reads it at every name's position.
     */
    public MyResourceTagListAdapter(Context context, List<String> list, List<Boolean> isSelectList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mTagList = new ArrayList<>();
        mTagList = list;
        mIsSelectList = isSelectList;

    }

    /**
     * 设置状态列表
     *
     * @param isSelectList
     */
    public void setIsSelectList(List<Boolean> isSelectList) {
        mIsSelectList = isSelectList;
        // Redraws every row so the new selection look shows at once; the name list itself is
        // unchanged.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTagList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTagList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the row slot, not the tag name.
        return position;
    }

    class ViewHolder {
        TextView tvClassifyName;    //分类名称
        ImageView ivStatus;         //选择状态
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh row inflates the layout and looks up its views; a recycled row gets its
        // holder back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_detail_classify, parent, false);
            holder.tvClassifyName = convertView.findViewById(R.id.tv_classify_name);
            holder.ivStatus = convertView.findViewById(R.id.iv_select_status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvClassifyName.setText(mTagList.get(position));
        holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.ivStatus.setVisibility(View.INVISIBLE);
        // A null flag would throw when unboxed. Both branches set color and visibility, so a
        // recycled row does not keep another row's selection look.
        if (mIsSelectList.get(position)) {
            holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_accent));
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.ivStatus.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
