/*
 * Renders one celebration package as a selectable card for a chosen time slot. Each render copies
 * the slot's booking range and the package amount into the package as its dates and agreed price.
 * The checkbox adds the package to, or removes it from, the slot's tree list. Adding is refused
 * when the same package already sits in a non-empty slot whose range overlaps this slot's range.
 */
package com.pelvatix.dingduoduo.module.banquet.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.view.TreeView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class AddEtiquettePackageProvider extends CardProvider<AddEtiquettePackageProvider> {

    private BanquetCelebrateListResModel.PackageTree mPackageTree;
    /**
     * All slots of the order; only read, for the overlap check in the checkbox listener.
     */
    private List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> mSelectedBanquetCelebrateTimeModelList;
    /**
     * Slot being edited. Its tree list decides the checkbox state and is the list the checkbox
     * adds to and removes from.
     */
    private BanquetOrderDetailResModel.BanquetCelebrateTimeModel mSelectedBanquetCelebrateTimeModel;


    public AddEtiquettePackageProvider(BanquetCelebrateListResModel.PackageTree packageTree
            , List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> banquetCelebrateTimeModels
            , BanquetOrderDetailResModel.BanquetCelebrateTimeModel banquetCelebrateTimeModel
    ) {
        mPackageTree = packageTree;
        mSelectedBanquetCelebrateTimeModelList = banquetCelebrateTimeModels;
        mSelectedBanquetCelebrateTimeModel = banquetCelebrateTimeModel;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        if (mPackageTree != null) {
            TextView tvMealName = view.findViewById(R.id.tv_meal_name);
            tvMealName.setText(mPackageTree.getItemName());

            TextView tvDate = view.findViewById(R.id.tv_date);
            // Booking dates are long values in yyyyMMddHHmm digits. They are turned into
            // month-day-time text and joined with a dash.
            StringBuffer startDate = new StringBuffer()
                    .append(TimeUtil
                            .getDateTextByFormatTransform(String.valueOf(mSelectedBanquetCelebrateTimeModel.getBookStartDate()),
                                    "yyyyMMddHHmm",
                                    "M月d日HH:mm"))
                    .append("-")
                    .append(TimeUtil.getDateTextByFormatTransform(String.valueOf(mSelectedBanquetCelebrateTimeModel.getBookEndDate()),
                            "yyyyMMddHHmm",
                            "M月d日HH:mm"));
            tvDate.setText(startDate.toString());
            // Writing the slot's range into the package means the package carries that range once
            // it is added to the slot.
            mPackageTree.setBookStartDate(mSelectedBanquetCelebrateTimeModel.getBookStartDate());
            mPackageTree.setBookEndDate(mSelectedBanquetCelebrateTimeModel.getBookEndDate());

            TextView tvReferencePrice = view.findViewById(R.id.tv_reference_price);
            tvReferencePrice.setText(String.format(getContext().
                            getString(R.string.caption_my_bonus_amount),
                    TextFormatUtil.formatDouble(
                            mPackageTree.getAmount())));
            // The agreed price is reset to the reference amount on every render.
            mPackageTree.setAgreePrice(mPackageTree.getAmount());

            CheckBox checkBoxOperation = view.findViewById(R.id.cb_select);
            // The old listener is cleared before setChecked, so setting the initial state on a
            // reused view does not run the previous listener and change some slot's list.
            checkBoxOperation.setOnCheckedChangeListener(null);
            // Membership uses contains, so it relies on PackageTree equality.
            checkBoxOperation.setChecked(mSelectedBanquetCelebrateTimeModel.getTreeVOList()
                    .contains(mPackageTree));
            checkBoxOperation.setOnCheckedChangeListener((v, isChecked) -> {
                if (isChecked) {
                    // Scans every time model whose tree list is non-empty. A model counts when the
                    // current range overlaps its range, inclusive. Example: model
                    // 1000–1200, current 1100–1300. The start 1100 is inside, so a package already
                    // in that model is refused.
                    for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel model
                            : mSelectedBanquetCelebrateTimeModelList) {
                        long modelBookStartTime = model.getBookStartDate();
                        long modelBookEndTime = model.getBookEndDate();
                        long nowBookStartTime = mSelectedBanquetCelebrateTimeModel.getBookStartDate();
                        long nowBookEndTime = mSelectedBanquetCelebrateTimeModel.getBookEndDate();

                        //当前时间范围与列表中已有的时间范围重叠
                        if (model.getTreeVOList() != null
                                && !model.getTreeVOList().isEmpty()
                                && ((nowBookStartTime >= modelBookStartTime
                                && nowBookStartTime <= modelBookEndTime)
                                || (nowBookEndTime >= modelBookStartTime
                                && nowBookEndTime <= modelBookEndTime)
                                || (nowBookStartTime <= modelBookStartTime
                                && nowBookEndTime >= modelBookEndTime))) {
                            // Only a package already present in an overlapping slot is refused. If
                            // the edited slot itself is in the list, its range always overlaps, so
                            // re-adding is caught too.
                            if (model.getTreeVOList().contains(mPackageTree)) {
                                // Unchecking runs this listener again with false, which calls
                                // remove on the edited slot; this has no effect when the package
                                // is not there.
                                v.setChecked(false);
                                Toast.makeText(getContext(), "已经添加了该套餐", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // New packages go to the front of the slot's list.
                    mSelectedBanquetCelebrateTimeModel.getTreeVOList().add(0, mPackageTree);
                } else {
                    mSelectedBanquetCelebrateTimeModel.getTreeVOList().remove(mPackageTree);
                }
            });

            TreeView treeView = view.findViewById(R.id.tv_tree);
            if (mPackageTree != null) {
                treeView.setChildrens(mPackageTree.getChildren());
            }

            TextView tvAddService = view.findViewById(R.id.tv_add_service);
            // An empty or null value is shown as the placeholder "无"; the same rule applies to the
            // tips and remark fields below.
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
