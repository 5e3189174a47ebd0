/*
 * Renders a package card like the read-only one, but with the agreed price as an editable field.
 * Each keystroke parses the field text and writes it straight into the package's agreed price, so
 * the package object holds the current input without a save step. The delete icon, shown when the
 * constructor flag is set, posts a DelPackageTreeEvent with the package to the default EventBus.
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
import com.pelvatix.dingduoduo.module.banquet.event.DelPackageTreeEvent;
import com.pelvatix.dingduoduo.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

public class EtiquettePackageForSignProvider extends CardProvider<EtiquettePackageForSignProvider> {

    private BanquetCelebrateListResModel.PackageTree mPackageTree;
    /**
     * Fixed at construction and applied on each render as VISIBLE or GONE.
     */
    private boolean isShowDelete = false; // 是否显示 删除 按钮

    public EtiquettePackageForSignProvider(BanquetCelebrateListResModel.PackageTree packageTree,
                                           boolean isShowDelete) {
        mPackageTree = packageTree;
        this.isShowDelete = isShowDelete;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        if (mPackageTree != null) {
            TextView tvMealName = view.findViewById(R.id.tv_meal_name);
            tvMealName.setText(mPackageTree.getItemName());

            TextView tvDate = view.findViewById(R.id.tv_date);
            StringBuffer startDate = new StringBuffer()
                    .append(TimeUtil
                            .getDateTextByFormatTransform(String.valueOf(mPackageTree.getBookStartDate()),
                                    "yyyyMMddHHmm",
                                    "M月d日HH:mm"))
                    .append("-")
                    .append(TimeUtil.getDateTextByFormatTransform(String.valueOf(mPackageTree.getBookEndDate()),
                            "yyyyMMddHHmm",
                            "M月d日HH:mm"));
            tvDate.setText(startDate.toString());

            ImageView ivDelete = view.findViewById(R.id.iv_delete_meal);
            ivDelete.setOnClickListener(v -> {
                // The event carries the package object itself, so a subscriber can find it in its
                // own lists.
                EventBus.getDefault().post(new DelPackageTreeEvent(mPackageTree));
            });
            ivDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

            TextView tvReferencePrice = view.findViewById(R.id.tv_reference_price);
            tvReferencePrice.setText(String.format(getContext().
                            getString(R.string.caption_my_bonus_amount),
                    TextFormatUtil.formatDouble(
                            mPackageTree.getAmount())));

            EditText etAgreementPrice = view.findViewById(R.id.et_agreement_price);
            // The earlier watcher is detached through EditTextUtil before the text is set, and the
            // new one is attached only afterwards. This way the initial fill of a reused field
            // does not run a watcher and overwrite a package's agreed price.
            EditTextUtil.detachTextWatcher(etAgreementPrice);
            // An agreed price of exactly 0 shows as an empty field rather than as a formatted
            // zero.
            etAgreementPrice.setText(mPackageTree.getAgreePrice() ==0 ? ""
                    : TextFormatUtil.formatDouble(
                    mPackageTree.getAgreePrice()));

            EditTextUtil.attachTextWatcher(etAgreementPrice, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Input that does not parse leaves finalPrice at 0: "12.5" stores 12.5, while
                    // "" or "abc" stores 0. A cleared field therefore stores 0, which the next
                    // render shows as empty.
                    String price = s.toString().trim();
                    double finalPrice = 0;
                    try {
                        finalPrice = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                    }
                    mPackageTree.setAgreePrice(finalPrice);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Moves the caret to the end of the prefilled price so typing continues after it.
            if (!TextUtils.isEmpty(etAgreementPrice.getText())){
                etAgreementPrice.setSelection(etAgreementPrice.getText().length());
            }

            TreeView treeView = view.findViewById(R.id.tv_tree);
            if (mPackageTree != null) {
                treeView.setChildrens(mPackageTree.getChildren());
            }

            TextView tvAddService = view.findViewById(R.id.tv_add_service);
            // An empty or null value shows the placeholder "无"; the tips and remark fields below
            // do the same.
            tvAddService.setText(TextUtils.isEmpty(mPackageTree.getGiftService())
                    ? "无" : mPackageTree.getGiftService());

            TextView tvTips = view.findViewById(R.id.tv_tips);
            tvTips.setText(TextUtils.isEmpty(mPackageTree.getTips())
                    ? "无" : mPackageTree.getTips());

            TextView tvRemark = view.findViewById(R.id.tv_remark);
            tvRemark.setText(TextUtils.isEmpty(mPackageTree.getRemark())
                    ? "无" : mPackageTree.getRemark());
        }
    }
}
