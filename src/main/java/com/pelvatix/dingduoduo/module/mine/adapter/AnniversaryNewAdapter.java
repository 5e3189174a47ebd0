/*
 * Shows a customer's anniversaries in a RecyclerView, one row per AnniversaryModel, with type,
 * date, relation and an optional contact name and phone. The caller supplies rows through
 * setAnniversaryModelList and a phone-tap listener through setOnItemClickListener.
 * onBindViewHolder reads the list by position, while each view holder reports phone taps back
 * through the adapter's listener with the row's adapter position at tap time. The listener is read
 * when the tap happens, so it can be set or replaced after rows exist.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.mine.CustomerAnniversaryListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnniversaryNewAdapter extends RecyclerView.Adapter<AnniversaryNewAdapter.AnniversaryViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private List<CustomerAnniversaryListModel.AnniversaryModel> mAnniversaryModelList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AnniversaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anniversary_new, parent, false);
        return new AnniversaryViewHolder(view);
    }

    public void setAnniversaryModelList(List<CustomerAnniversaryListModel.AnniversaryModel> anniversaryModelList) {
        // Stores the given reference as is and issues no change notification, so the caller has to
        // trigger a refresh for the new rows to appear.
        mAnniversaryModelList = anniversaryModelList;
    }

    @Override
    public void onBindViewHolder(@NonNull AnniversaryViewHolder holder, int position) {
        CustomerAnniversaryListModel.AnniversaryModel anniversaryModel = mAnniversaryModelList.get(position);
        // A null or empty type name is shown as an empty string.
        holder.tvAnniversaryType.setText(TextUtils.isEmpty(anniversaryModel.getAnniversaryTypeName()) ? "" : anniversaryModel.getAnniversaryTypeName());
        // TimeUtil writes the date text straight into the view; how the flag changes the text is
        // decided there.
        TimeUtil.showAnniversaryDate(holder.tvAnniversaryDate, anniversaryModel.getAnniversaryFlag(), anniversaryModel.getAnniversaryDate());
        holder.tvAnniversaryRelation.setText(anniversaryModel.getRelations());
        String name = anniversaryModel.getContactName();
        String phone = anniversaryModel.getContactNumber();
        // Three cases: both empty hides both views and frees their space; one empty keeps that
        // slot as INVISIBLE so the other stays in place; both present shows both. For example, an
        // empty name with a phone number gives a blank name slot beside a visible phone.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            holder.tvAnniversaryRelationUserName.setVisibility(View.GONE);
            holder.tvAnniversaryRelationUserPhone.setVisibility(View.GONE);
        } else {
            holder.tvAnniversaryRelationUserName.setVisibility(TextUtils.isEmpty(name) ? View.INVISIBLE : View.VISIBLE);
            holder.tvAnniversaryRelationUserPhone.setVisibility(TextUtils.isEmpty(phone) ? View.INVISIBLE : View.VISIBLE);
        }
        // Text is set in every case because holders are recycled; skipping it would leave an
        // earlier row's name or number in the view.
        holder.tvAnniversaryRelationUserName.setText(name);
        holder.tvAnniversaryRelationUserPhone.setText(phone);
    }

    @Override
    public int getItemCount() {
        return mAnniversaryModelList.size();
    }

    /**
     * Only phone taps are reported; the adapter sets no handler for the rest of a row.
     */
    public interface OnItemClickListener {
        void onPhoneClick(View view, int position);
    }

    /**
     * A non-static inner class, so its click handler can reach the enclosing adapter's listener
     * field.
     */
    class AnniversaryViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_anniversary_type)
        TextView tvAnniversaryType;
        @BindView(R.id.tv_anniversary_date)
        TextView tvAnniversaryDate;
        @BindView(R.id.tv_anniversary_relation)
        TextView tvAnniversaryRelation;
        @BindView(R.id.tv_anniversary_relation_username)
        TextView tvAnniversaryRelationUserName;
        @BindView(R.id.tv_anniversary_relation_userphone)
        TextView tvAnniversaryRelationUserPhone;

        public AnniversaryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed, and that value is
            // passed through unchanged.
            tvAnniversaryRelationUserPhone.setOnClickListener(v -> {
                if (getAdapter().mOnItemClickListener != null) {
                    getAdapter().mOnItemClickListener.onPhoneClick(v, getAdapterPosition());
                }
            });
        }

        private AnniversaryNewAdapter getAdapter() {
            return AnniversaryNewAdapter.this;
        }
    }
}
