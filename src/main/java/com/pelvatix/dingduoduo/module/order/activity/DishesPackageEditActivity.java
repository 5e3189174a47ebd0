/*
 * Edits one set-meal package while pre-ordering: how many packages, and each dish's quantity and
 * cooking method within its groups. The changed package model goes back to the caller with
 * RESULT_OK. The package arrives serialized in the intent. If it already carries its group list,
 * that list is shown directly; otherwise the presenter fetches it and answers in
 * getPackageClassifyList. Dish add and remove both go through changeItem, which moves a dish's
 * quantity and its group's chosen count together, and adding is refused once an optional group is
 * full. Cooking-method taps make a round trip through the presenter into onMakeMethodList, which
 * updates the tapped dish in place.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageClassifyModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.DishesPackageDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.PackageClassifyListAdapter;
import com.pelvatix.dingduoduo.module.order.dialog.AddDishesDialog;
import com.pelvatix.dingduoduo.module.order.listener.OnMakeMethodClickListener;
import com.pelvatix.dingduoduo.module.order.presenter.ModifyTempPackagePresenter;
import com.pelvatix.dingduoduo.module.order.view.ModifyTempPackageView;

import java.util.List;

/**
 * 套餐选菜：套餐的各分组和菜品（可选分组从候选菜里添加，菜品可加减份数、写备注、选做法），以及套餐份数。
 * 确定时把改好的套餐（dishes_package_model）带回预点菜。
 */
public class DishesPackageEditActivity extends BaseActivity implements ModifyTempPackageView, HasPresenter<ModifyTempPackagePresenter> {

    private ModifyTempPackagePresenter mPresenter;
    /**
     * The package being edited. Every change below mutates this object, which is what submit
     * returns.
     */
    private PreOrderDishesClassifyDetailModel mPackage;
    private PackageClassifyListAdapter mAdapter;
    private ExpandableListView elvPackage;
    private TextView tvNum;
    /**
     * Values from the intent, 0 when absent, passed on to the presenter's cooking-method and
     * detail requests.
     */
    private int mMenuSource;
    private int mMealDate;
    private int mMealTime;
    /**
     * Number of diners, used in onMakeMethodList to recompute a dish's cooking-method surcharge.
     */
    private int mMealPerson;
    private int mOrderID;
    /**
     * Package count shown in tv_dishes_num. It starts at least at 1, and the minus button never
     * takes it below 0.
     */
    private double mCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_package_edit);
        Intent intent = getIntent();
        mPackage = (PreOrderDishesClassifyDetailModel) intent.getSerializableExtra(Const.IntentDataTag.DISHES_PACKAGE_MODEL);
        mMenuSource = intent.getIntExtra(Const.IntentDataTag.PRE_ORDER_SOURCE, 0);
        mMealDate = intent.getIntExtra(Const.IntentDataTag.MEAL_DATE, 0);
        mMealTime = intent.getIntExtra(Const.IntentDataTag.MEAL_TIME, 0);
        mMealPerson = intent.getIntExtra(Const.IntentDataTag.MEAL_PERSON, 0);
        mOrderID = intent.getIntExtra(Const.IntentDataTag.ORDER_ID, 0);
        // A stored quantity of 0 or below opens as 1; a stored 2.5 stays 2.5.
        mCount = Math.max(1, mPackage.getSkuQty());
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(mPackage.getMenuItemName());
        tvNum = findViewById(R.id.tv_dishes_num);
        findViewById(R.id.iv_add_dishes).setOnClickListener(v -> setCount(mCount + 1));
        // The minus button clamps at 0, so a count of 0 can be submitted.
        findViewById(R.id.iv_delete_dishes).setOnClickListener(v -> setCount(Math.max(0, mCount - 1)));
        setCount(mCount);

        elvPackage = findViewById(R.id.elv_package);
        mAdapter = new PackageClassifyListAdapter(this);
        mAdapter.setDishesSource(mMenuSource);
        mAdapter.setOnNumEditListener(new PackageClassifyListAdapter.OnNumEditListener() {
            @Override
            public void onNumDelete(int groupPosition, int childPosition) {
                DishesPackageDetailModel item = mAdapter.getDetailItem(groupPosition, childPosition);
                // A dish already at 0 is left alone, which also keeps its group's chosen count
                // from dropping.
                if (item.getSkuQty() <= 0) return;
                changeItem(mAdapter.getClassifyItem(groupPosition), item, -1);
            }

            @Override
            public void onNumAdd(int groupPosition, int childPosition) {
                // The cap depends on getIsChoosed. A value of 1 checks against getChooseCountMore
                // and 2 checks against getMaxChooseCountMore; any other value has no cap. Because
                // && binds tighter than ||, the two tests are independent. Example: isChoosed 1,
                // chooseCountMore 3 and 3 dishes already chosen shows the "full" toast and changes
                // nothing.
                DishesPackageClassifyModel group = mAdapter.getClassifyItem(groupPosition);
                // 可选分组选满后不能再加
                if (group.getIsChoosed() == 1 && group.getAlreadyChoosedNum() >= group.getChooseCountMore()
                        || group.getIsChoosed() == 2 && group.getAlreadyChoosedNum() >= group.getMaxChooseCountMore()) {
                    showToast(getStringRes(R.string.hint_package_group_full));
                    return;
                }
                changeItem(group, mAdapter.getDetailItem(groupPosition, childPosition), 1);
            }
        });
        mAdapter.setOnAddDishesClickListener(classify -> {
            AddDishesDialog dialog = new AddDishesDialog(this);
            // The added model is not used here; the list is only redrawn.
            dialog.setOnAddDishesClickListener(model -> mAdapter.notifyDataSetChanged());
            dialog.show(classify);
        });
        mAdapter.setOnMakeMethodClickListener(new OnMakeMethodClickListener() {
            @Override
            public void onClick(View view, PreOrderDishesClassifyDetailModel model) {
            }

            @Override
            public void onClick(View view, DishesPackageDetailModel model) {
                // The tapped dish model travels with the request, so the answer in
                // onMakeMethodList knows which dish to update.
                mPresenter.requestMakeMethodList(mMenuSource, 1, mMealDate, mMealTime, mOrderID, model);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The count is stored twice: as a double and as an int truncated toward zero. A count
            // of 2.5 is stored as 2.5 and 2.
            mPackage.setSkuQty(mCount);
            mPackage.setSkuQtyMore((int) mCount);
            setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.DISHES_PACKAGE_MODEL, mPackage));
            finishView();
        });

        mPresenter = new ModifyTempPackagePresenter();
        mPresenter.setView(this);
        // A group list already on the model is shown as is, so edits made on an earlier visit are
        // kept. The request's last argument is 1 for a reserve order and 0 otherwise.
        if (mPackage.getSetFoodList() != null && !mPackage.getSetFoodList().isEmpty()) {
            showGroups();
        } else {
            mPresenter.requestPackageClassifyDetail(mPackage.getMenuItemIDStr(), mOrderID, mMealDate, mMealTime,
                    intent.getBooleanExtra(Const.IntentDataTag.IS_RESERVE_ORDER, false) ? 1 : 0);
        }
    }

    /**
     * change is +1 or -1 from the two listeners. The dish quantity, its "more" copy and the
     * group's chosen count all move by that same amount, so the full-group test in onNumAdd sees
     * each change.
     */
    private void changeItem(DishesPackageClassifyModel group, DishesPackageDetailModel item, int change) {
        item.setSkuQty(item.getSkuQty() + change);
        item.setSkuQtyMore(item.getSkuQty());
        group.setAlreadyChoosedNum(group.getAlreadyChoosedNum() + change);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The only place mCount changes after onCreate, so the number shown always matches what submit
     * stores.
     */
    private void setCount(double count) {
        mCount = count;
        tvNum.setText(TextFormatUtil.formatDoubleNoZero(count));
    }

    private void showGroups() {
        // The adapter is attached only once the groups are set. This avoids showing an empty
        // adapter while the request is pending.
        mAdapter.setPackageClassifyList(mPackage.getSetFoodList());
        elvPackage.setAdapter(mAdapter);
        // Every group is expanded so all dishes are visible without tapping group headers.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            elvPackage.expandGroup(i);
        }
    }

    @Override
    public void getPackageClassifyList(PreOrderDishesClassifyDetailModel detailModel) {
        // A null answer or one without a group list changes nothing, and the screen stays without
        // groups.
        if (detailModel != null && detailModel.getSetFoodList() != null) {
            mPackage.setSetFoodList(detailModel.getSetFoodList());
            showGroups();
        }
    }

    @Override
    public void onMakeMethodList(List<MakeMethodListModel.MakeMethodGroupModel> methodModelList, DishesPackageDetailModel detailModel) {
        // The dialog's callback returns the chosen method ids, their prices and a price type.
        // These are written onto the dish, the surcharge is recomputed for mMealPerson diners, and
        // the list is redrawn.
        PreOrderDishesActivity.showMakeMethodDialog(this, methodModelList, (ids, prices, type) -> {
            detailModel.setSelectedMakingMethod(ids);
            detailModel.setAddPriceValue(prices);
            detailModel.setAddPriceType(type);
            detailModel.refreshMakeMethodAddPrice(mMealPerson);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ModifyTempPackagePresenter getPresenter() {
        return mPresenter;
    }
}
