/*
 * Shows make-method items as check boxes. Each label holds the item name and, on a second line,
 * the added price. The checked state comes from each model's selected flag at bind time. Every
 * checked-state change on a box is passed to the registered listener together with the model
 * stored in the box's tag.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnMakeMethodItemClicketListener;

import java.util.ArrayList;
import java.util.List;

public class MakeMethodItmeAdapter extends RecyclerView.Adapter<MakeMethodItmeAdapter.MakeMethodItemViewHolder> {
    /**
     * Starts empty. setMakeMethodModelList assigns the caller's list as is and redraws all rows.
     */
    private List<MakeMethodListModel.MakeMethodModel> mMakeMethodModelList = new ArrayList<>();
    private OnMakeMethodItemClicketListener mOnMakeMethodItemClicketListener;

    @NonNull
    @Override
    public MakeMethodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_make_method_item, parent, false);
        return new MakeMethodItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeMethodItemViewHolder holder, int position) {
        MakeMethodListModel.MakeMethodModel makeMethodModel = mMakeMethodModelList.get(position);

        // The price value goes through Double.valueOf and then TextFormatUtil.formatDoubleNoZero.
        // A value that does not parse as a number throws NumberFormatException here. The label is
        // the name, a line break, then "+" followed by the formatted price.
        holder.cbMakeMethod.setText(makeMethodModel.getNotesName() + "\n+" + TextFormatUtil.formatDoubleNoZero(Double.valueOf(makeMethodModel.getAddPriceValue()).doubleValue()));
        // The tag is set before setChecked. If the state differs from what a recycled box last
        // showed, setChecked fires the change listener during binding, and the listener then reads
        // this row's model rather than the previous one.
        holder.cbMakeMethod.setTag(makeMethodModel);
        holder.cbMakeMethod.setChecked(makeMethodModel.isSelected());
    }

    @Override
    public int getItemCount() {
        return mMakeMethodModelList.size();
    }

    public void setMakeMethodModelList(List<MakeMethodListModel.MakeMethodModel> makeMethodModelList) {
        mMakeMethodModelList = makeMethodModelList;
        notifyDataSetChanged();
    }

    public void setOnMakeMethodItemClicketListener(OnMakeMethodItemClicketListener onMakeMethodItemClicketListener) {
        mOnMakeMethodItemClicketListener = onMakeMethodItemClicketListener;
    }

    class MakeMethodItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_make_method)
        CheckBox cbMakeMethod;

        public MakeMethodItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is installed once per holder and reads the model from the tag at call
            // time, so it follows whatever row the holder is currently bound to.
            cbMakeMethod.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (getAdapter().mOnMakeMethodItemClicketListener != null) {
                    MakeMethodListModel.MakeMethodModel makeMethodModel = (MakeMethodListModel.MakeMethodModel) buttonView.getTag();
                    getAdapter().mOnMakeMethodItemClicketListener.onClick(buttonView, isChecked, makeMethodModel);
                }
            });
        }

        private MakeMethodItmeAdapter getAdapter() {
            return MakeMethodItmeAdapter.this;
        }
    }
}
