/*
 * Renders a customer's information labels as a list of text chips, one per
 * CustomerInformationLabelModel, each tinted by its highlight flag.
 */
package com.pelvatix.dingduoduo.module.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.mine.CustomerInformationLabelModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;

import java.util.List;

public class CustomerInformationLabelAdapter extends BaseQuickAdapter<CustomerInformationLabelModel, BaseViewHolder> {

    public CustomerInformationLabelAdapter(@Nullable List<CustomerInformationLabelModel> data) {
        super(R.layout.item_customer_information_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerInformationLabelModel item) {
        helper.setText(R.id.tv_label, item.getLabelText());
        // Highlighted labels get color_CCE197 and all others get grayCC. The same value 5 is
        // passed in all eight radius entries.
        ViewUtil.initBackground(helper.getView(R.id.tv_label), item.isHighlight() ? R.color.color_CCE197 : R.color.grayCC,
                new float[]{5, 5, 5, 5, 5, 5, 5, 5}, 0, 0);
    }
}
