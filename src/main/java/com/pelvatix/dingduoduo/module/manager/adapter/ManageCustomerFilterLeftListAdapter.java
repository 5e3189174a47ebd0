/*
 * Lists filter names in a RecyclerView and colours each one from a parallel selection list:
 * selected names use the accent colour, the rest the reminder colour. The caller supplies the name
 * array and the Boolean list separately, and each setter refreshes all rows. The two must line up
 * by index, with the list at least as long as the array. Taps on a row go to the registered
 * listener with the row's adapter position.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class ManageCustomerFilterLeftListAdapter extends RecyclerView.Adapter<ManageCustomerFilterLeftListAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Null until set, and getItemCount reads its length, so it must be supplied before the list is
     * laid out.
     */
    private String[] mManageCustomerFilterList;

    /**
     * Indexed by the same position as the names. Each entry is unboxed when read, so every entry
     * must be non-null.
     */
    private List<Boolean> mIsSelectList = new ArrayList<>();

    public void setManageCustomerFilterList(String[] manageCustomerFilterList) {
        mManageCustomerFilterList = manageCustomerFilterList;
        notifyDataSetChanged();
    }

    public void setIsSelectList(List<Boolean> isSelectList) {
        mIsSelectList = isSelectList;
        notifyDataSetChanged();
    }

    private OnItemClickedListener mOnItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public ManageCustomerFilterLeftListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_manage_customer_filter_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tvFilterName.setText(mManageCustomerFilterList[position]);
        holder.tvFilterName.setTextColor(mContext.getResources().getColor(R.color.theme_text_remind));
        // The colour is chosen on every bind, so a recycled row never keeps a previous selection
        // colour.
        if (mIsSelectList.get(position)) {
            holder.tvFilterName.setTextColor(mContext.getResources().getColor(R.color.theme_text_accent));
        } else {
            holder.tvFilterName.setTextColor(mContext.getResources().getColor(R.color.theme_text_remind));
        }
    }

    @Override
    public int getItemCount() {
        return mManageCustomerFilterList.length;
    }

    /**
     * Returns the name at a position, for example one reported through the click listener.
     */
    public String getItemName(int position) {
        return mManageCustomerFilterList[position];
    }

    public String getStringRes(int id) {
        return mContext.getString(id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter_name)
        TextView tvFilterName;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is read at tap time, so one set after the holders exist still receives
            // clicks. getAdapterPosition can be RecyclerView.NO_POSITION, which is -1, while the
            // adapter is updating.
            view.setOnClickListener(v -> {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(View v, int position);
    }
}
