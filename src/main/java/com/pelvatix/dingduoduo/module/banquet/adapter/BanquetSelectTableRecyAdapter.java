/*
 * Lists the tables the user has chosen, each with editable fields for standard price, added-table
 * count and people per table. Edits are parsed in text watchers and written straight into the
 * TableModel objects of the list the caller passed in. The listener is then told which field
 * changed, so the caller can recompute totals from those same objects. Delete taps are forwarded
 * with the row's adapter position.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class BanquetSelectTableRecyAdapter extends RecyclerView.Adapter<BanquetSelectTableRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starting with an empty list lets getItemCount work before any data is set.
     */
    private List<AreaTableModel.TableModel> mSelectTableList = new ArrayList<>(); // 已选台位列表
    private OnTableOperateListener mOnTableDeleteListener; // 台位操作监听

    public BanquetSelectTableRecyAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnTableDeleteListener(OnTableOperateListener mOnTableDeleteListener) {
        this.mOnTableDeleteListener = mOnTableDeleteListener;
    }

    /**
     * updateData
     */
    public void setSelectTableList(List<AreaTableModel.TableModel> tableList) {
        // The caller's list itself is kept, so edits made in the rows change the caller's models.
        // The list must not be null, because getItemCount calls size() on it.
        this.mSelectTableList = tableList;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_select_table, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        AreaTableModel.TableModel tableModel = mSelectTableList.get(position);
        //台位名称
        holder.tvTableName.setText(TextUtils.isEmpty(tableModel.getTableName()) ? "" : tableModel.getTableName());
        //台位价格
        holder.etPriceStandard.setText(String.valueOf(tableModel.getPriceStandard()));
        // 加桌数量
        String etText = holder.etTableSetNum.getText().toString();
        // A count of 0 shows as an empty field rather than "0".
        String showTxt = tableModel.getSetTableCount() == 0 ? "" : String.valueOf(tableModel.getSetTableCount());
        // The field is only rewritten when its text differs, which avoids firing the watcher
        // needlessly. For example, with a count of 0 and an empty field, nothing is set.
        if (!etText.equals(showTxt)) {
            holder.etTableSetNum.setText(showTxt);
        }
        // 每桌人数(bookPeople优先)
        if (tableModel.getBookPeople() == 0) {  // bookPeople = 0
            // When bookPeople is 0 the people value is shown, so bookPeople 0 with people 10
            // displays "10".
            holder.etTablePeopleNum.setText(tableModel.getPeople() == 0 ? "0" : String.valueOf(tableModel.getPeople()));
        } else {
            holder.etTablePeopleNum.setText(String.valueOf(tableModel.getBookPeople()));
        }

    }

    @Override
    public int getItemCount() {
        return mSelectTableList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_table_name)
        TextView tvTableName; // 台位名称
        @BindView(R.id.et_price_standard)
        EditText etPriceStandard; // 标准价格
        @BindView(R.id.et_table_set_num)
        EditText etTableSetNum; // 加桌数量
        @BindView(R.id.et_table_people_num)
        EditText etTablePeopleNum; // 每桌人数
        @BindView(R.id.iv_delete_table)
        ImageView ivDeleteTable; // 删除台位

        /**
         * The listeners are attached once per holder and look up the current row through
         * getAdapterPosition when they fire, so they follow the holder through recycling.
         */
        ContentViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            // 删除台位点击回调
            ivDeleteTable.setOnClickListener(view -> {
                if (mOnTableDeleteListener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer
                    // attached to data; it is passed on unchanged.
                    mOnTableDeleteListener.onDeleteTable(view, getAdapterPosition());
                }
            });
            // 标准价格输入回调
            etPriceStandard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getItem returns null for any position outside the list, including -1, so
                    // edits on a detached holder are dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        // Empty text stores 0. Integer.parseInt throws a NumberFormatException for
                        // non-digit text or values beyond int range.
                        getItem(getAdapterPosition()).setPriceStandard(TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString()));
                        if (mOnTableDeleteListener != null) {
                            mOnTableDeleteListener.onModifyPriceStandard();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // 加桌数量输入回调
            etTableSetNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setSetTableCount(TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString()));
                        if (mOnTableDeleteListener != null) {
                            mOnTableDeleteListener.onModifyTableNum();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // 每桌人数输入回调
            etTablePeopleNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (getItem(getAdapterPosition()) != null) {
                        // 同时更改 bookPeople 和 people
                        getItem(getAdapterPosition()).setBookPeople(TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString()));
                        // Both fields get the same value, so the next bind, which prefers
                        // bookPeople, shows the typed number. Clearing the field sets both to 0,
                        // which then displays as "0".
                        getItem(getAdapterPosition()).setPeople(!TextUtils.isEmpty(s.toString()) ? Integer.parseInt(s.toString()) : 0);
                        if (mOnTableDeleteListener != null) {
                            mOnTableDeleteListener.onModifyTablePeopleNum();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

    /**
     * Returns null instead of throwing when the index is outside the list.
     */
    public AreaTableModel.TableModel getItem(int index) {
        if (index >= 0 && index < mSelectTableList.size()) {
            return mSelectTableList.get(index);
        }
        return null;
    }

    private String getStringRes(int strID) {
        return mContext.getResources().getString(strID);
    }

    /**
     * The modify callbacks carry no arguments; the receiver reads the updated values from the
     * models it supplied.
     */
    public interface OnTableOperateListener {
        void onDeleteTable(View view, int position);

        void onModifyPriceStandard();

        void onModifyTableNum();

        void onModifyTablePeopleNum();
    }
}
