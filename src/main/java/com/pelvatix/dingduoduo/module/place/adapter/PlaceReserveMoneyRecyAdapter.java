/*
 * Lists prepaid charge items, each row with a shortened charge name and an editable amount. Rows
 * come from setPlaceReserveMoneyModelList; edits are not written back into the models but passed,
 * trimmed, to the text-changed listener with the row position, so the owner must keep the entered
 * amounts itself. Row clicks go to a separate item listener.
 */
package com.pelvatix.dingduoduo.module.place.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.PlaceReserveMoenyListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.order.listener.OnRecyItemClickListener;
import com.pelvatix.dingduoduo.util.FloatInputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地预定预付费用Adapter
 **/
public class PlaceReserveMoneyRecyAdapter extends RecyclerView.Adapter<PlaceReserveMoneyRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyItemClickListener mOnItemClickedListener;
    private OnTextChangedListener mOnTextChangedListener;
    /**
     * Holds the caller's list, not a copy; a null list would make getItemCount throw.
     */
    private List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> mPlaceReserveMoneyModelList = new ArrayList<>();

    public PlaceReserveMoneyRecyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickedListener(OnRecyItemClickListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    public void setPlaceReserveMoneyModelList(List<PlaceReserveMoenyListModel.PlaceReserveMoneyModel> placeReserveMoneyModelList) {
        mPlaceReserveMoneyModelList = placeReserveMoneyModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_place_reserve_money, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        PlaceReserveMoenyListModel.PlaceReserveMoneyModel placeReserveMoneyModel = mPlaceReserveMoneyModelList.get(position);
        String chargeName = placeReserveMoneyModel.getChargeName();
        // Names longer than six characters keep only the first six, so "ABCDEFGH" shows as
        // "ABCDEF"; a null or empty name becomes "" so the format never gets null.
        if (!TextUtils.isEmpty(chargeName) && chargeName.length() > 6) {
            chargeName = chargeName.substring(0, 6);
        }else if (TextUtils.isEmpty(chargeName)){
            chargeName = "";
        }

        // The caption string takes the shortened name as its one format argument.
        holder.tvReserveMoneyType.setText(String.format(mContext.getResources().getString(R.string.caption_place_reserve_dot), chargeName));
        // An amount of exactly 0 leaves the box empty rather than showing zero. Because the
        // watcher set up in the holder fires on setText, each bind also reports this value and its
        // position to the text-changed listener.
        holder.etReserveMoneyInput.setText(placeReserveMoneyModel.getAmount() == 0 ? "" : TextFormatUtil.formatDouble(placeReserveMoneyModel.getAmount()));
    }

    @Override
    public int getItemCount() {
        return mPlaceReserveMoneyModelList.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_reserve_money_type)
        TextView tvReserveMoneyType;
        @BindView(R.id.et_reserve_money_input)
        EditText etReserveMoneyInput;

        ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                if (outerAdapter().mOnItemClickedListener != null) {
                    outerAdapter().mOnItemClickedListener.onClick(v, getAdapterPosition());
                }
            });

            // The filter is attached once per holder, not per bind, so it stays on the view as the
            // holder is reused.
            etReserveMoneyInput.setFilters(new InputFilter[]{new FloatInputFilter()});
            etReserveMoneyInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mOnTextChangedListener != null) {
                        // The position is read when the text changes and can be -1 if the row is
                        // no longer in the adapter; the text is trimmed, so "  12 " arrives as
                        // "12".
                        mOnTextChangedListener.onTextChanged(s.toString().trim(), getAdapterPosition());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text, int position);
    }

    private PlaceReserveMoneyRecyAdapter outerAdapter() {
        return PlaceReserveMoneyRecyAdapter.this;
    }
}
