/*
 * Shows a list of gift models as editable rows, letting the user select a gift, switch it between
 * free and charged, change its count and enter an agreed price. Edits are written straight into
 * the model objects of the list passed to setGiftList, so the caller sees them without any
 * callback. Most edits then call notifyDataSetChanged, so onBindViewHolder redraws every row from
 * those models. Selection is never changed here: taps on the checkbox or the select area are only
 * reported, with the holder's position, to the OnItemClickedListener.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.FloatInputFilter;

import java.util.ArrayList;
import java.util.List;

public class BanquetFoodAddGiftRecyAdapter extends RecyclerView.Adapter<BanquetFoodAddGiftRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty so getItemCount returns 0 before setGiftList; setGiftList then replaces it with
     * the caller's own list object.
     */
    private List<BanquetGiftListResModel.BanquetGiftModel> mGiftList = new ArrayList<>();
    private OnItemClickedListener mOnItemClickedListener;

    public BanquetFoodAddGiftRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    public void setGiftList(List<BanquetGiftListResModel.BanquetGiftModel> giftList) {
        this.mGiftList = giftList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentView = mInflater.inflate(R.layout.item_banquet_add_food_gift, viewGroup, false);
        return new ContentViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder contentViewHolder, int i) {
        BanquetGiftListResModel.BanquetGiftModel model = mGiftList.get(i);
        // The listener is removed before the checkbox is reset, so the setChecked calls on a
        // recycled holder do not report a click for this or the previous item.
        contentViewHolder.cbSelect.setOnCheckedChangeListener(null);
        contentViewHolder.cbSelect.setChecked(false);
        contentViewHolder.rlGiftType.setVisibility(View.GONE);
        contentViewHolder.llGiftAgreePrice.setVisibility(View.GONE);
        // Only selected gifts show the free/charged choice. The agreed-price row appears when the
        // gift is selected and its sign is anything but 1, e.g. sign 2 after tapping charged.
        if (model.isSelected()) {
            contentViewHolder.cbSelect.setChecked(true);
            contentViewHolder.rlGiftType.setVisibility(View.VISIBLE);
            // gift sign 1 is a free gift, anything else is charged and needs an agreed price
            if (model.getGiftSign() == 1) {
                contentViewHolder.tvGiftFree.setChecked(true);
                contentViewHolder.tvGiftCharge.setChecked(false);
                contentViewHolder.llGiftAgreePrice.setVisibility(View.GONE);
            } else {
                contentViewHolder.tvGiftCharge.setChecked(true);
                contentViewHolder.tvGiftFree.setChecked(false);
                contentViewHolder.llGiftAgreePrice.setVisibility(View.VISIBLE);
            }
        }
        contentViewHolder.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onClick(buttonView, contentViewHolder.getAdapterPosition());
            }
        });
        contentViewHolder.tvGiftName.setText(TextUtils.isEmpty(model.getGiftName()) ? "" : model.getGiftName());
        contentViewHolder.tvGiftPrice.setText(TextFormatUtil.formatDouble(model.getReferencePrice()));
        // A count of 0 is treated as unset and becomes 1 in the model itself, so the lowest count
        // stored and shown is 1.
        if (model.getGiftCount() == 0) {
            model.setGiftCount(1);
        }
        contentViewHolder.tvGiftNum.setText(String.valueOf(model.getGiftCount()));
        // An agreed price of 0 is treated as unset. The reference price is copied into the model,
        // and the field is left blank only when the reference is also 0; e.g. reference 88 with
        // agreed 0 stores 88 and shows the formatted 88. setText also runs the TextWatcher below,
        // which parses the shown text back into the model.
        if (model.getAgreePrice() == 0) {
            model.setAgreePrice(model.getReferencePrice());
            contentViewHolder.etAgreePrice.setText(model.getReferencePrice() == 0 ? "" : TextFormatUtil.formatDouble(model.getReferencePrice()));
        } else {
            contentViewHolder.etAgreePrice.setText(TextFormatUtil.formatDouble(model.getAgreePrice()));
        }
    }

    @Override
    public int getItemCount() {
        return mGiftList.size();
    }

    /**
     * Returns null instead of throwing for positions outside the list, such as
     * RecyclerView.NO_POSITION (-1), which getAdapterPosition reports for a holder no longer tied
     * to an item; the handlers that read a model check for this null.
     */
    public BanquetGiftListResModel.BanquetGiftModel getItem(int position) {
        if (position >= 0 && position < mGiftList.size()) {
            return mGiftList.get(position);
        }
        return null;
    }

    /**
     * Holder for one gift row. Its handlers are attached once, at creation, and read the current
     * position on each event, so they stay correct when the holder is reused for another item.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.ll_select_gift)
        LinearLayout llSelectGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;
        @BindView(R.id.tv_gift_charge)
        CheckBox tvGiftCharge;
        @BindView(R.id.tv_gift_free)
        CheckBox tvGiftFree;
        @BindView(R.id.iv_delete_gift)
        ImageView ivDeleteGift;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.iv_add_gift)
        ImageView ivAddGift;
        @BindView(R.id.rl_gift_type)
        RelativeLayout rlGiftType;
        @BindView(R.id.et_agree_price)
        EditText etAgreePrice;
        @BindView(R.id.ll_gift_agree_price)
        RelativeLayout llGiftAgreePrice;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            etAgreePrice.setFilters(new InputFilter[]{new FloatInputFilter()});
            llSelectGift.setOnClickListener(v -> {
                if (getAdapter().mOnItemClickedListener != null) {
                    getAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });
            // Charged and free are two CheckBoxes used as a pair: a click writes sign 2 or 1 into
            // the model, and the full refresh rebinds the row so the other box is unchecked and
            // the price row is shown or hidden.
            tvGiftCharge.setOnClickListener(v -> {
                BanquetGiftListResModel.BanquetGiftModel model = getAdapter().getItem(getAdapterPosition());
                if (model != null) {
                    model.setGiftSign(2);
                }
                getAdapter().notifyDataSetChanged();
            });
            tvGiftFree.setOnClickListener(v -> {
                BanquetGiftListResModel.BanquetGiftModel model = getAdapter().getItem(getAdapterPosition());
                if (model != null) {
                    model.setGiftSign(1);
                }
                getAdapter().notifyDataSetChanged();
            });
            ivAddGift.setOnClickListener(v -> {
                BanquetGiftListResModel.BanquetGiftModel model = getAdapter().getItem(getAdapterPosition());
                if (model != null) {
                    // The test uses the count before adding, so 9999 can still step to 10000, but
                    // at 10000 nothing changes.
                    if (model.getGiftCount() <= 9999) {
                        model.setGiftCount(model.getGiftCount() + 1);
                        getAdapter().notifyDataSetChanged();
                    }
                }
            });
            ivDeleteGift.setOnClickListener(v -> {
                BanquetGiftListResModel.BanquetGiftModel model = getAdapter().getItem(getAdapterPosition());
                if (model != null) {
                    // Decrementing stops at 1; at 1 nothing changes and no refresh is made.
                    if (model.getGiftCount() > 1) {
                        model.setGiftCount(model.getGiftCount() - 1);
                        getAdapter().notifyDataSetChanged();
                    }
                }
            });
            etAgreePrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each text change stores the parsed field as the agreed price, with empty
                    // text stored as 0; onBindViewHolder reads 0 as unset and puts the reference
                    // price back on the next rebind.
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setAgreePrice(TextUtils.isEmpty(s.toString()) ? 0 : Double.parseDouble(s.toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Lets the lambdas reach the enclosing adapter's listener, items and refresh.
         */
        private BanquetFoodAddGiftRecyAdapter getAdapter() {
            return BanquetFoodAddGiftRecyAdapter.this;
        }
    }

    private String getStringRes(@StringRes int res) {
        return mContext.getResources().getString(res);
    }

    /**
     * Receives the tapped view and its adapter position, which can be RecyclerView.NO_POSITION if
     * the row is no longer bound.
     */
    public interface OnItemClickedListener {
        void onClick(View view, int pos);
    }
}
