/*
 * Shows one banquet package as a card: its name, booking window, reference price, an editable
 * agreed price, a child tree, and three text fields. The PackageTree given to the constructor is
 * the shared state. Typing in the agreed-price field writes straight into it and posts a
 * CalculateMoneyEvent, so an EventBus subscriber can recompute totals from the same objects. The
 * delete icon posts a DelPackageTreeEvent carrying that same instance. The showDelete flag
 * switches three views together: the delete icon, the agreed-price label and its input.
 */
package com.pelvatix.dingduoduo.module.banquet.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.view.TreeView;
import com.pelvatix.dingduoduo.module.banquet.event.CalculateMoneyEvent;
import com.pelvatix.dingduoduo.module.banquet.event.DelPackageTreeEvent;
import com.pelvatix.dingduoduo.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

public class EtiquettePackageProvider extends CardProvider<EtiquettePackageProvider> {

    /**
     * Held by reference and changed in place by the price watcher, so whoever built the provider
     * sees each edit without a callback.
     */
    private BanquetCelebrateListResModel.PackageTree mPackageTree;
    /**
     * When false, the package cannot be deleted and its agreed price cannot be edited here,
     * because the icon, label and input are all GONE.
     */
    private boolean isShowDelete;

    public EtiquettePackageProvider(BanquetCelebrateListResModel.PackageTree packageTree, boolean showDelete) {
        mPackageTree = packageTree;
        isShowDelete = showDelete;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        // Returns before any view is touched, so with no package the views keep whatever content
        // they already had.
        if (null == mPackageTree) return;

        TextView tv_meal_name = view.findViewById(R.id.tv_meal_name);
        tv_meal_name.setText(mPackageTree.getItemName());

        StringBuffer sb = new StringBuffer();
        // Both dates are numbers turned to strings and read as 12-digit yyyyMMddHHmm values, then
        // written as month, day and 24-hour time; start and end are joined by "-".
        sb.append(TimeUtil.getDateTextByFormatTransform(String.valueOf(mPackageTree.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm")).append("-");
        sb.append(TimeUtil.getDateTextByFormatTransform(String.valueOf(mPackageTree.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm"));
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setText(sb.toString());

        ImageView iv_delete_meal = view.findViewById(R.id.iv_delete_meal);
        // The listener reads the field when clicked, so the event carries whatever PackageTree
        // this provider holds.
        iv_delete_meal.setOnClickListener(v -> EventBus.getDefault().post(new DelPackageTreeEvent(mPackageTree)));
        iv_delete_meal.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        TextView tv_reference_price = view.findViewById(R.id.tv_reference_price);
        tv_reference_price.setText(String.format(getContext().getString(R.string.caption_my_bonus_amount),
                TextFormatUtil.formatDouble(mPackageTree.getAmount())));

        TextView tv_agreement_price = view.findViewById(R.id.tv_agreement_price);
        tv_agreement_price.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        EditText et_agreement_price = view.findViewById(R.id.et_agreement_price);
        et_agreement_price.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        // The old watcher is removed before setText and a new one added after, so filling the
        // field from the model does not run a watcher that would write the value back and post
        // another event.
        EditTextUtil.detachTextWatcher(et_agreement_price);
        et_agreement_price.setText(TextFormatUtil.formatDouble(mPackageTree.getAgreePrice()));
        EditTextUtil.attachTextWatcher(et_agreement_price, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                double value;
                try {
                    // Text that does not parse, such as an empty field after clearing it or a lone
                    // ".", stores 0.0 as the agreed price.
                    value = Double.parseDouble(str);
                } catch (NumberFormatException ignored) {
                    value = (double) 0;
                }

                mPackageTree.setAgreePrice(value);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posted after onTextChanged has already stored the new value, so a subscriber
                // recalculating from the model sees the edited price.
                EventBus.getDefault().post(new CalculateMoneyEvent());
            }
        });

        // Moves the cursor to the end of the refilled text so further typing appends instead of
        // inserting at the start.
        if (!TextUtils.isEmpty(et_agreement_price.getText())) {
            et_agreement_price.setSelection(et_agreement_price.getText().length());
        }

        TreeView tv_tree = view.findViewById(R.id.tv_tree);
        if (null != mPackageTree) {
            tv_tree.setChildrens(mPackageTree.getChildren());
        }

        TextView tv_add_service = view.findViewById(R.id.tv_add_service);
        // Null or empty values for this field and the two below are shown as "无" instead of a
        // blank line.
        tv_add_service.setText(TextUtils.isEmpty(mPackageTree.getGiftService()) ? "无" : mPackageTree.getGiftService());

        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setText(TextUtils.isEmpty(mPackageTree.getTips()) ? "无" : mPackageTree.getTips());

        TextView tv_remark = view.findViewById(R.id.tv_remark);
        tv_remark.setText(TextUtils.isEmpty(mPackageTree.getRemark()) ? "无" : mPackageTree.getRemark());
    }
}
