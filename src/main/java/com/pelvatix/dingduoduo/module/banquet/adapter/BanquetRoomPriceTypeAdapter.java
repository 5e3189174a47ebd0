/*
 * Shows room rates as tappable chips where only one can be selected at a time, keyed by rate code.
 * A tap stores that rate's code, name and first date price in the adapter's fields, then redraws
 * every row so only the matching chip is highlighted. Callers can preset the selection with the
 * setters before binding and read the result back with the getters.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;

public class BanquetRoomPriceTypeAdapter extends BaseQuickAdapter<BanquetRoomListResModel.RoomRateModel, BaseViewHolder> {

    private String mSelectRateCode; // 当前选中的预约规则
    private double mSelectRatePrice; // 当前选中的预约规则所对应的价格
    private String mSelectRateName; // 当前选中的预约规则名称

    public BanquetRoomPriceTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetRoomListResModel.RoomRateModel item) {
        //名称
        helper.setText(R.id.tv_name, item.getRateName());
        //选中状态
        initSelectView(helper, item);
        // Listeners are attached on each bind, so a recycled row always acts on the item it
        // currently shows.
        helper.getView(R.id.ll_root).setOnClickListener(v -> {
            // If the date rate list is null or empty, the stored price is kept only when the same
            // rate is selected again; otherwise it is cleared.
            if (item.getDateRate() != null && !item.getDateRate().isEmpty()) {
                // The price comes from the first entry of the date rate list, for example [880.0,
                // 900.0] gives 880.0.
                mSelectRatePrice = item.getDateRate().get(0);
            } else if (mSelectRateCode == null || !mSelectRateCode.equals(item.getRateCode())) {
                mSelectRatePrice = 0;
            }
            mSelectRateCode = item.getRateCode();
            mSelectRateName = item.getRateName();
            // A full refresh is needed because the chip that was selected before must also be
            // redrawn without its highlight.
            notifyDataSetChanged();
        });
    }

    /**
     * 选中状态
     */
    private void initSelectView(BaseViewHolder helper, BanquetRoomListResModel.RoomRateModel item) {
        Resources resources = helper.getView(R.id.tv_name).getResources();
        // A null code highlights no chip at all, because the comparison only succeeds on an exact
        // code match.
        if (mSelectRateCode != null && mSelectRateCode.equals(item.getRateCode())) {
            // Binding the selected row also refreshes the stored name. A code preset through
            // setSelectRateCode therefore gets its name filled in once that row is drawn.
            mSelectRateName = item.getRateName();
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_bg_button_orange_back);
            helper.setTextColor(R.id.tv_name, resources.getColor(R.color.white));

        } else {
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_bg_round_gray_stroke);
            helper.setTextColor(R.id.tv_name, resources.getColor(R.color.theme_text_content));
        }
    }

    // 设置当前选中的预约规则
    public void setSelectRateCode(String mSelectRate) {
        // Only the code is stored here. The price stays as it was until a tap or
        // setSelectRatePrice changes it.
        this.mSelectRateCode = mSelectRate;
    }

    // 获取当前选中的预约规则
    public String getSelectRateCode() {
        return mSelectRateCode;
    }

    // 设置当前选中的预约规则名称
    public void setSelectRateName(String mSelectRateName) {
        this.mSelectRateName = mSelectRateName;
    }

    // 获取当前选中的预约规则名称
    public String getSelectRateName() {
        return mSelectRateName;
    }

    // 获取当前选中的预约规则价格
    public double getSelectRatePrice() {
        return mSelectRatePrice;
    }

    public void setSelectRatePrice(double mSelectRatePrice) {
        this.mSelectRatePrice = mSelectRatePrice;
    }
}
