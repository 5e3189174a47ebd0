/*
 * Shows a list of classify entries, each row with its book type name and a status icon, and
 * highlights the rows marked selected. Two parallel lists drive it: the model list gives the row
 * count and names, and a boolean list at the same index decides the highlight, so both setters
 * should get lists of matching length before the list view draws.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class DetailClassifyListAdapter extends BaseAdapter {
    private List<ClassifyListResultModel.ClassifyModel> mClassifyModelList = new ArrayList<>();
    /**
     * Selection flag per row, read by index in getView; it must hold a non-null entry for every
     * position of the model list, or the unboxing or indexing throws.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;

    public DetailClassifyListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mClassifyModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassifyModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setClassifyModelList(List<ClassifyListResultModel.ClassifyModel> classifyModelList) {
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged makes the
        // attached view query getCount again and redraw.
        mClassifyModelList = classifyModelList;
        notifyDataSetChanged();
    }

    public void setIsSelectList(List<Boolean> isSelectList) {
        mIsSelectList = isSelectList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row is inflated only when no old view is offered, and its
        // looked-up views are cached in the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_detail_classify, parent, false);
            holder.tvClassifyName = (TextView) convertView.findViewById(R.id.tv_classify_name);
            holder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_select_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvClassifyName.setText(mClassifyModelList.get(position).getBookTypeName());
        holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
        holder.ivStatus.setVisibility(View.INVISIBLE);
        // Both branches set color and icon visibility because a recycled row still carries the
        // look of the row it showed before.
        if (mIsSelectList.get(position)) {
            holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_accent));
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvClassifyName.setTextColor(mContext.getResources().getColor(R.color.theme_text_content));
            holder.ivStatus.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvClassifyName;
        ImageView ivStatus;
    }
}
