/*
 * Shows the chosen banquet places as editable rows and writes the user's edits straight back into
 * the place models. setChosedPlaceOrderList supplies the list. onBindViewHolder fills each row
 * from its model, shows a nested attachment list when the model has one, and in modify mode shows
 * the occupy button for places whose start time has already passed. Text watchers on table count,
 * attendance, agreed price and remark update the model at the holder's current position on each
 * keystroke, and a price edit also calls the money listener. Taps on the edit, delete, layout and
 * entry-time views pass the position to the place listener, and tapping an attachment opens its
 * file path with a VIEW intent.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel.AccessoryModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel.BanquetPlaceModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.FloatInputFilter;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class BanquetPlaceRecyAdapter extends RecyclerView.Adapter<BanquetPlaceRecyAdapter.ContentViewHolder> {

    /**
     * Held by reference: the watchers change these models in place, so whoever passed the list
     * sees the edits without any callback.
     */
    private List<BanquetPlaceModel> mChosedPlaceOrderList = new ArrayList<>();

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Only affects whether the occupy button can appear; editing works the same in both modes.
     */
    private boolean mIsModify;

    private OnPlaceLayoutChangeListener mOnPlaceLayoutChangeListener;

    private OnMoneyChangedListener mOnMoneyChangedListener;

    public BanquetPlaceRecyAdapter(Context context, boolean isModify) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mIsModify = isModify;
    }

    public void setOnPlaceLayoutClickListener(OnPlaceLayoutChangeListener listener) {
        this.mOnPlaceLayoutChangeListener = listener;
    }

    public void setOnMoneyChangedListener(OnMoneyChangedListener listener) {
        this.mOnMoneyChangedListener = listener;
    }

    public void setChosedPlaceOrderList(List<BanquetPlaceModel> payItemModels) {
        this.mChosedPlaceOrderList = payItemModels;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_place, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BanquetPlaceModel item = mChosedPlaceOrderList.get(position);
        holder.tvPlaceName.setText(TextUtils.isEmpty(item.getFieldName()) ? "" : item.getFieldName());
        holder.tvPlaceTime.setText(TimeUtil.getBanquetPlaceFormatTime(String.valueOf(item.getArriveDate()), item.getBeginTime(), item.getEndTime()));
        holder.tvPlaceReferenceMoney.setText(TextFormatUtil.formatDouble(item.getReferencePrice()) + "元");
        holder.tvPlaceType.setText(TextUtils.isEmpty(item.getFieldLayout()) ? "" : item.getFieldLayout());
        // 0 means no entry time and shows blank; any other value is turned into a string, read
        // back as yyyyMMddHHmm and shown as yyyy-MM-dd HH:mm.
        holder.tvPlaceEntryTime.setText(item.getEntryTime() == 0 ? "" :
                TimeUtil.getDateTextByFormatTransform(String.valueOf(item.getEntryTime()), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
        // Zero shows as blank. Each setText in this block also runs that field's watcher from the
        // constructor, and those watchers map blank back to 0.
        holder.etPutTableNum.setText(item.getPutTableNum() == 0 ? "" : String.valueOf(item.getPutTableNum()));
        holder.etPlaceAttendance.setText(item.getPeoples() == 0 ? "" : String.valueOf(item.getPeoples()));
        // An agreed price of exactly 0.0 shows blank, matching the watcher, which stores 0 for an
        // empty field.
        holder.etPlaceProtocolMoney.setText(item.getAgreePrice() == 0.0 ? "" : TextFormatUtil.formatDouble(item.getAgreePrice()));
        holder.etPlaceRemark.setText(TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
        // Only a null attachment list hides the divider and container; a non-null but empty list
        // still shows them.
        if (item.getImgListReq() != null) {
            holder.vLineAccessoryList.setVisibility(View.VISIBLE);
            holder.llPlaceAccessoryList.setVisibility(View.VISIBLE);
            holder.mBanquetFileRecyAdapter.setAccessoryList(item.getImgListReq());
        } else {
            holder.vLineAccessoryList.setVisibility(View.GONE);
            holder.llPlaceAccessoryList.setVisibility(View.GONE);
        }
        // Reset on every bind because holders are reused, so a button shown for an earlier row
        // would otherwise stay visible.
        holder.btnOccupy.setVisibility(View.GONE);
        // Visible only in modify mode and only when the place's start time lies in the past.
        if (!isCanEditOrder(item) && mIsModify) {
            holder.btnOccupy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mChosedPlaceOrderList.size();
    }

    public BanquetPlaceModel getItem(int position) {
        // Returns null for any index outside the list, including -1, so the watchers skip
        // keystrokes that arrive while the holder has no valid position.
        return !(position < 0 || position >= mChosedPlaceOrderList.size()) ? mChosedPlaceOrderList.get(position) : null;
    }

    private boolean isCanEditOrder(BanquetPlaceModel banquetOrderModel) {
        // Builds a yyyyMMddHHmm-style key: the arrive-date digits followed by the begin time
        // left-padded to four digits, so a begin time of 930 contributes "0930" and sorts
        // correctly against the current time.
        String banquetTime = banquetOrderModel.getArriveDate() + TimeUtil.addZeroLeft(String.valueOf(banquetOrderModel.getBeginTime()), 4);
        Long nowLong = Long.parseLong(TimeUtil.getSystemRealNowTimeString("yyyyMMddHHmm"));
        // Returns true while the current minute is at or before the start, so the exact start
        // minute still counts as editable.
        if (nowLong <= Long.parseLong(banquetTime))
            return true;
        else
            return false;
    }

    private String getStringRes(int resId) {
        return mContext.getResources().getString(resId);
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.iv_modify_place)
        ImageView ivModifyPlace;
        @BindView(R.id.iv_delete_place)
        ImageView ivDeletePlace;
        @BindView(R.id.tv_place_time)
        TextView tvPlaceTime;
        @BindView(R.id.tv_place_reference_money)
        TextView tvPlaceReferenceMoney;
        @BindView(R.id.tv_place_type)
        TextView tvPlaceType;
        @BindView(R.id.tv_place_entry_time)
        TextView tvPlaceEntryTime;
        @BindView(R.id.et_put_table_num)
        EditText etPutTableNum;
        @BindView(R.id.et_place_attendance)
        EditText etPlaceAttendance;
        @BindView(R.id.et_place_protocol_money)
        EditText etPlaceProtocolMoney;
        @BindView(R.id.et_place_remark)
        EditText etPlaceRemark;
        @BindView(R.id.v_line_accessory_list)
        View vLineAccessoryList;
        @BindView(R.id.ll_place_accessory_list)
        LinearLayout llPlaceAccessoryList;
        @BindView(R.id.rv_place_accessory_list)
        RecyclerView rvPlaceAccessoryList;
        @BindView(R.id.btn_occupy)
        Button btnOccupy;

        /**
         * One nested adapter per holder, reused across binds; onBindViewHolder only swaps its
         * data.
         */
        BanquetFileRecyAdapter mBanquetFileRecyAdapter;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The price watcher parses this field with Double.parseDouble, so its input is passed
            // through this filter first.
            etPlaceProtocolMoney.setFilters(new InputFilter[]{new FloatInputFilter()});
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etPlaceRemark, 600);
            mBanquetFileRecyAdapter = new BanquetFileRecyAdapter(mContext);
            rvPlaceAccessoryList.setAdapter(mBanquetFileRecyAdapter);
            rvPlaceAccessoryList.setHasFixedSize(true);
            // Nested scrolling is turned off so that drags inside the attachment list scroll the
            // outer list.
            rvPlaceAccessoryList.setNestedScrollingEnabled(false);
            rvPlaceAccessoryList.setItemAnimator(new DefaultItemAnimator());
            rvPlaceAccessoryList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Opens the tapped attachment's file path, parsed as a Uri, with an ACTION_VIEW
            // intent; a null item is ignored.
            mBanquetFileRecyAdapter.setOnItemClickListener((view1, position) -> {
                AccessoryModel item = mBanquetFileRecyAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(item.getFilePath());
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
            });
            // Passes the raw position, which can be -1 if the row is being removed; the listener
            // must check it.
            ivModifyPlace.setOnClickListener(v -> {
                if (mOnPlaceLayoutChangeListener != null)
                    mOnPlaceLayoutChangeListener.onModifyClicked(v, getAdapterPosition());
            });
            ivDeletePlace.setOnClickListener(v -> {
                // Unlike the other icons, delete reaches the listener only with a position that is
                // valid and inside the current list.
                int itemPos = getAdapterPosition();
                if (itemPos != RecyclerView.NO_POSITION && itemPos < mChosedPlaceOrderList.size()) {
                    if (mOnPlaceLayoutChangeListener != null) {
                        mOnPlaceLayoutChangeListener.onDeleteItem(v, itemPos);
                    }
                }
            });
            tvPlaceType.setOnClickListener(v -> {
                if (mOnPlaceLayoutChangeListener != null)
                    mOnPlaceLayoutChangeListener.onPlaceTypeCliced(v, getAdapterPosition());
            });
            tvPlaceEntryTime.setOnClickListener(v -> {
                if (mOnPlaceLayoutChangeListener != null)
                    mOnPlaceLayoutChangeListener.onEntryTimeCliced(v, getAdapterPosition());
            });
            etPutTableNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The position is looked up again on every keystroke, so typing always updates
                    // whichever model the holder currently shows; an empty field stores 0.
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setPutTableNum(TextUtils.isEmpty(charSequence.toString()) ? 0 : Integer.parseInt(charSequence.toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            etPlaceAttendance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Same pattern as the table count: an empty field stores 0 people, and
                        // other text is stored as the parsed integer.
                        getItem(getAdapterPosition()).setPeoples(TextUtils.isEmpty(charSequence.toString()) ? 0 : Integer.parseInt(charSequence.toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            etPlaceProtocolMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        // After storing the new price (an empty field gives 0), the money listener
                        // is told so it can read the updated models; it is not called when getItem
                        // returns null.
                        getItem(getAdapterPosition()).setAgreePrice(TextUtils.isEmpty(charSequence.toString()) ? 0 : Double.parseDouble(charSequence.toString()));
                        if (mOnMoneyChangedListener != null) {
                            mOnMoneyChangedListener.onMoneyChanged();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            etPlaceRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        // The remark is stored exactly as typed, with an empty field giving an
                        // empty string rather than null.
                        getItem(getAdapterPosition()).setRemark(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * Positions come from getAdapterPosition and may be -1 in every callback except onDeleteItem,
     * which the holder checks first.
     */
    public interface OnPlaceLayoutChangeListener {
        void onModifyClicked(View view, int position);

        void onDeleteItem(View view, int position);

        void onPlaceTypeCliced(View view, int position);

        void onEntryTimeCliced(View view, int position);
    }

    /**
     * Has no arguments; the listener has to read the changed prices from the models itself.
     */
    public interface OnMoneyChangedListener {
        void onMoneyChanged();
    }
}
