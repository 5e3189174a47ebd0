/*
 * Lists deposit records in a RecyclerView. setDepositList replaces the list and triggers a full
 * refresh. Each bound row fills formatted resource strings, greys a fixed-length label prefix and
 * bolds the value after it. The receipt code and remark rows are removed unless they have text.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DepositRecyAdapter extends RecyclerView.Adapter<DepositRecyAdapter.MyViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setDepositList is called.
     */
    private List<ResModelsRecord.DepositModel> mDepositList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public DepositRecyAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The given list is stored as is and all rows are rebound; it must not be null, since
     * getItemCount calls size() on it.
     */
    public void setDepositList(List<ResModelsRecord.DepositModel> mDepositList) {
        this.mDepositList = mDepositList;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_deposit_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ResModelsRecord.DepositModel depositModel = mDepositList.get(position);

        SpannableString spannableStringDeposit;
        spannableStringDeposit = new SpannableString(String.format(mContext.getResources().getString(R.string.caption_detail_deposit),
                TextFormatUtil.formatDoubleNoZero(depositModel.getAmount())));
        // Span offsets are fixed character counts: 5 here, 7 or 6 below. Each must equal the label
        // length of its format string. If a string resource changes, the offset must change too,
        // or the grey and bold ranges shift. An offset beyond the text length makes setSpan throw.
        spannableStringDeposit.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                0,
                5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringDeposit.setSpan(new StyleSpan(Typeface.BOLD),
                5,
                spannableStringDeposit.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvDeposit.setText(spannableStringDeposit);

        SpannableString spannablePayWay;
        spannablePayWay = new SpannableString(String.format(getStringRes(R.string.caption_detail_deposit_pay_way),
                getPayWayName(depositModel.getPayWay())));

        spannablePayWay.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                0,
                7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePayWay.setSpan(new StyleSpan(Typeface.BOLD),
                7,
                spannablePayWay.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvDepositPayWay.setText(spannablePayWay);
        // Hidden first because holders are reused; it becomes visible again only when this record
        // has a receipt code.
        holder.tvDepositCode.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(depositModel.getReceiptCode())) {
            holder.tvDepositCode.setVisibility(View.VISIBLE);
            SpannableString spannableCode;
            spannableCode = new SpannableString(String.format(getStringRes(R.string.caption_detail_deposit_code),
                    depositModel.getReceiptCode()));
            spannableCode.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0,
                    7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCode.setSpan(new StyleSpan(Typeface.BOLD),
                    7,
                    spannableCode.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDepositCode.setText(spannableCode);
        }
        SpannableString spannableRecePerson;
        // A receiver name longer than 10 characters is cut to its first 10; a 12-character name
        // keeps 10. A null or empty name becomes "".
        String receiveUserName = TextUtils.isEmpty(depositModel.getReceiveUserName()) ? "" :
                depositModel.getReceiveUserName().length() > 10 ?
                        depositModel.getReceiveUserName().substring(0, 10) : depositModel.getReceiveUserName();
        spannableRecePerson = new SpannableString(String.format(getStringRes(R.string.caption_detail_deposit_person),
                receiveUserName));

        spannableRecePerson.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                0,
                6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableRecePerson.setSpan(new StyleSpan(Typeface.BOLD),
                6,
                spannableRecePerson.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvDepositPerson.setText(spannableRecePerson);
        SpannableString spannableDate;
        // The numeric receive date is read as yyyyMMdd text and rewritten as yyyy-MM-dd through
        // TimeUtil.
        spannableDate = new SpannableString(String.format(getStringRes(R.string.caption_detail_deposit_date),
                TimeUtil.getDateTextByFormatTransform(String.valueOf(depositModel.getReceiveDate()),
                        "yyyyMMdd", "yyyy-MM-dd")));

        spannableDate.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                0,
                7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDate.setSpan(new StyleSpan(Typeface.BOLD),
                7,
                spannableDate.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvDepositDate.setText(spannableDate);

        // Reset for the same reuse reason as the receipt code row.
        holder.tvDepositRemark.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(depositModel.getDepositRemark())) {
            holder.tvDepositRemark.setVisibility(View.VISIBLE);
            SpannableString spannableRemark;
            spannableRemark = new SpannableString(String.format(getStringRes(R.string.caption_detail_deposit_remark),
                    depositModel.getDepositRemark()));

            spannableRemark.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0,
                    7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableRemark.setSpan(new StyleSpan(Typeface.BOLD),
                    7,
                    spannableRemark.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvDepositRemark.setText(spannableRemark);
        }
    }

    @Override
    public int getItemCount() {
        return mDepositList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching view
     * binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.tv_deposit_pay_way)
        TextView tvDepositPayWay;
        @BindView(R.id.tv_deposit_code)
        TextView tvDepositCode;
        @BindView(R.id.tv_deposit_person)
        TextView tvDepositPerson;
        @BindView(R.id.tv_deposit_date)
        TextView tvDepositDate;
        @BindView(R.id.tv_deposit_remark)
        TextView tvDepositRemark;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Payment codes 1 to 7 map to their captions. Any other code, including 0, falls back to the
     * cash caption, the same as code 1.
     */
    private String getPayWayName(int payWay) {
        switch (payWay) {
            case 1:
                return getStringRes(R.string.caption_order_pay_in_cash);

            case 2:
                return getStringRes(R.string.caption_order_pay_in_card);

            case 3:
                return getStringRes(R.string.caption_order_pay_wechat);

            case 4:
                return getStringRes(R.string.caption_order_pay_alipay);

            case 5:
                return getStringRes(R.string.caption_order_pay_transfer);

            case 6:
                return getStringRes(R.string.caption_order_pay_bank);

            case 7:
                return getStringRes(R.string.caption_order_pay_card);

            default:
                return getStringRes(R.string.caption_order_pay_in_cash);
        }

    }

    /**
     * Looks up a string resource through the context given to the constructor.
     */
    private String getStringRes(int id) {
        return mContext.getResources().getString(id);
    }
}
