/*
 * Renders a read-only card for a package already attached to an order. The card shows the name,
 * the package's own booking range, the reference and agreed prices, the item tree, and the gift
 * service, tips and remark. When the constructor flag is set, a delete icon appears; tapping it
 * posts a DelPackageTreeEvent carrying this package to the default EventBus, and subscribers there
 * do the removal.
 */
package com.pelvatix.dingduoduo.module.banquet.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.view.TreeView;
import com.pelvatix.dingduoduo.module.banquet.event.DelPackageTreeEvent;
import com.pelvatix.dingduoduo.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;

public class EtiquettePackageForEOProvider extends CardProvider<EtiquettePackageForEOProvider> {

    private BanquetCelebrateListResModel.PackageTree mPackageTree;
    /**
     * Fixed at construction and applied on each render as VISIBLE or GONE.
     */
    private boolean isShowDelete = false; // 是否显示 删除 按钮

    public EtiquettePackageForEOProvider(BanquetCelebrateListResModel.PackageTree packageTree,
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
            // Formats the range from the package's own yyyyMMddHHmm dates, not from a slot.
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

            TextView tvAgreementPrice = view.findViewById(R.id.tv_agreement_price);
            // The agreed price is only displayed here; this card never changes it.
            tvAgreementPrice.setText(String.format(getContext().
                            getString(R.string.caption_celebrate_agree_money),
                    TextFormatUtil.formatDouble(
                            mPackageTree.getAgreePrice())));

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
