/*
 * Edits the pre-ordered dishes for one order or banquet: SelectTempDishesPresenter loads the dish
 * classes, and the flat list mAllDishes is built from them for the right-hand list. Quantity
 * changes go through changeCount, which keeps the presenter's lists, the dish itself, mSelected
 * and the totals in step. Set meals go to DishesPackageEditActivity and temporary dishes to
 * TemporaryDishesActivity; onActivityResult merges their results back into mSelected. Submitting
 * either returns the selection to the banquet caller or saves it through PreOrderDishesPresenter.
 * The static make-method dialog gathers the chosen methods into joined id and price strings for
 * the dish.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.MakeMethodGroupAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.MakeMethodItmeAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.PreOrderDetailAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.PreOrderDishesClassifyRecyAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.PreOrderDishesPresenter;
import com.pelvatix.dingduoduo.module.order.presenter.SelectTempDishesPresenter;
import com.pelvatix.dingduoduo.module.order.view.PreOrderDishesView;
import com.pelvatix.dingduoduo.module.order.view.SelectTempDishesView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 预点菜：左边菜品分类，右边按分类排的全部菜品（加减份数、选做法；套餐进套餐页选菜），底部已选合计、菜品备注、临时菜。
 * 从订单详情进入时保存到订单（RESULT_OK）；从宴会菜品（banquet_food_fragment）进入时把已选菜品、备注和菜单来源带回。
 */
public class PreOrderDishesActivity extends BaseActivity implements PreOrderDishesView, SelectTempDishesView,
        HasPresenter<PreOrderDishesPresenter> {

    private PreOrderDishesPresenter mPresenter;
    private SelectTempDishesPresenter mSelectPresenter;
    private ResModelsRecord mRecord;
    /**
     * Chooses which id is sent as mOrderID and is passed to the class request as 1 or 0.
     */
    private boolean mIsReserve;
    private boolean mFromBanquet;
    private int mMenuSource;
    private int mMealDate;
    private int mMealTime;
    private int mMealPerson;
    /**
     * For a reserve order this is the record's own id, otherwise its order id; it stays 0 when no
     * record was passed.
     */
    private int mOrderID;
    private EditText etRequirement;
    private RecyclerView rvDishes;
    private PreOrderDishesClassifyRecyAdapter mClassifyAdapter;
    /**
     * One flag per class, kept in step with mClassifyList; the class adapter draws whichever entry
     * is true.
     */
    private final List<Boolean> mClassifySelect = new ArrayList<>();
    private BaseQuickAdapter<PreOrderDishesClassifyDetailModel, BaseViewHolder> mDishesAdapter;
    private List<PreOrderDishesClassifyModel> mClassifyList = new ArrayList<>();
    /**
     * The flat list on the right, with each dish carrying its class title flag; rebuilt whenever
     * the class list arrives.
     */
    private List<PreOrderDishesClassifyDetailModel> mAllDishes = new ArrayList<>();
    /**
     * The dishes counted in the totals and sent on submit; it can also hold temporary dishes that
     * are not in mAllDishes.
     */
    private ArrayList<PreOrderDishesClassifyDetailModel> mSelected = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_order_dishes);
        Intent intent = getIntent();
        // Banquet mode only changes what submit does: the result goes back to the caller instead
        // of being saved to an order.
        mFromBanquet = Const.IntentDataTag.BANQUET_FOOD_FRAGMENT.equals(intent.getStringExtra(Const.IntentDataTag.JUMP_FROM));
        mRecord = (ResModelsRecord) intent.getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        mIsReserve = intent.getBooleanExtra(Const.IntentDataTag.IS_RESERVE_ORDER, false);
        mMenuSource = intent.getIntExtra(Const.IntentDataTag.PRE_ORDER_SOURCE, Const.DishesSource.SOURCE_DINGDUODUO);
        mMealDate = intent.getIntExtra(Const.IntentDataTag.MEAL_DATE, 0);
        mMealTime = intent.getIntExtra(Const.IntentDataTag.MEAL_TIME, 0);
        mMealPerson = intent.getIntExtra(Const.IntentDataTag.MEAL_PERSON, 0);
        // When an order record is passed, its date, time, people and id replace the plain intent
        // extras.
        if (mRecord != null) {
            mMealDate = mRecord.getMealDate();
            mMealTime = parseInt(mRecord.getMealTime());
            mMealPerson = mRecord.getPeople();
            mOrderID = mIsReserve ? mRecord.getId() : mRecord.getOrderID();
        }
        if (intent.hasExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST)) {
            ArrayList<PreOrderDishesClassifyDetailModel> list = (ArrayList<PreOrderDishesClassifyDetailModel>)
                    intent.getSerializableExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST);
            // A preset selection from the caller stops getPreOrderDishesClassifyList from seeding
            // mSelected with the server's quantities.
            if (list != null) mSelected = list;
        }

        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_pre_order_title);
        etRequirement = findViewById(R.id.et_requirement);
        etRequirement.setText(intent.getStringExtra(Const.IntentDataTag.PRE_ORDER_REQUIREMENT));

        RecyclerView rvClassify = findViewById(R.id.rv_dishes_classify);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        mClassifyAdapter = new PreOrderDishesClassifyRecyAdapter(this);
        mClassifyAdapter.setIsSelectList(mClassifySelect);
        mClassifyAdapter.setOnItemClickedListener((view, position) -> selectClassify(position));
        rvClassify.setAdapter(mClassifyAdapter);

        rvDishes = findViewById(R.id.rv_dishes);
        rvDishes.setLayoutManager(new LinearLayoutManager(this));
        mDishesAdapter = new BaseQuickAdapter<PreOrderDishesClassifyDetailModel, BaseViewHolder>(R.layout.item_pre_order_dishes) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PreOrderDishesClassifyDetailModel item) {
                helper.setGone(R.id.tv_dishes_classify_title, item.isShowClassifyTitle());
                helper.setText(R.id.tv_dishes_classify_title, item.getMenuTypeName());
                // Set meals get an extra caption after the name, and their plus button opens the
                // set meal editor.
                helper.setText(R.id.tv_dishes_name, item.getMenuItemName() + (isPackage(item) ? getStringRes(R.string.caption_pre_order_package) : ""));
                helper.setText(R.id.tv_dishes_price, String.format(getStringRes(R.string.caption_pre_order_price),
                        TextFormatUtil.formatDoubleNoZero(item.getSkuPrice()), item.getSkuUnit() == null ? "" : item.getSkuUnit()));
                helper.setText(R.id.tv_dishes_num, TextFormatUtil.formatDoubleNoZero(item.getSkuQty()));
                // With quantity 0 the minus button and the count are hidden, so only the plus
                // button shows for unselected dishes.
                helper.setGone(R.id.iv_delete_dishes, item.getSkuQty() > 0);
                helper.setGone(R.id.tv_dishes_num, item.getSkuQty() > 0);
                // The make-method button shows only for ordered dishes that are not set meals.
                helper.setGone(R.id.bt_make_method, !isPackage(item) && item.getSkuQty() > 0);
                // The method line shows the total extra charge, and only once a method has been
                // chosen.
                helper.setText(R.id.tv_make_method, TextUtils.isEmpty(item.getSelectedMakingMethod()) ? ""
                        : String.format(getStringRes(R.string.caption_pre_order_make_method_price), TextFormatUtil.formatDoubleNoZero(item.getAddPriceValueSum())));
                helper.addOnClickListener(R.id.iv_add_dishes, R.id.iv_delete_dishes, R.id.bt_make_method);
            }
        };
        mDishesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PreOrderDishesClassifyDetailModel dish = mDishesAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_add_dishes) {
                if (isPackage(dish)) {
                    jumpPackage(dish);
                } else {
                    changeCount(dish, dish.getSkuQty() + 1);
                }
            } else if (id == R.id.iv_delete_dishes) {
                // The count cannot go below 0; reaching 0 removes the dish from mSelected in
                // changeCount.
                changeCount(dish, Math.max(0, dish.getSkuQty() - 1));
            } else if (id == R.id.bt_make_method) {
                // The method list is loaded for this dish, and onMakeMethodList opens the dialog
                // with the result.
                mPresenter.requestMakeMethodList(mMenuSource, mMealDate, mMealTime, mOrderID, dish);
            }
        });
        rvDishes.setAdapter(mDishesAdapter);

        findViewById(R.id.tv_selected_dishes).setOnClickListener(v -> showSelected());
        findViewById(R.id.tv_temporary_dishes).setOnClickListener(v -> {
            Intent temp = new Intent(this, TemporaryDishesActivity.class);
            // The temporary dish screen gets a copy of the loaded classes, so it sees only what
            // has loaded so far.
            temp.putExtra(Const.IntentDataTag.DISHES_CLASSIFY_LIST, new ArrayList<>(mClassifyList));
            startActivityForResult(temp, Const.JumpRequestCode.REQUEST_TEMPORARY_DISHES);
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());

        mPresenter = new PreOrderDishesPresenter();
        mPresenter.setView(this);
        mSelectPresenter = new SelectTempDishesPresenter();
        mSelectPresenter.setView(this);
        mSelectPresenter.requestPreOrderClassifyList(mMenuSource, mOrderID, mMealDate, mMealTime, mIsReserve ? 1 : 0);
        // Shows totals at once from any preset selection, before the class list arrives.
        showSum();
    }

    static boolean isPackage(PreOrderDishesClassifyDetailModel dish) {
        // Set food values 1, 2 and 3 count as set meals; any other value is a single dish.
        return dish.getIsSetFood() == 1 || dish.getIsSetFood() == 2 || dish.getIsSetFood() == 3;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void getPreOrderDishesClassifyList(List<PreOrderDishesClassifyModel> data) {
        mClassifyList = data;
        // Example: with nothing preset, a dish returned with quantity 2 is added to mSelected
        // once, even if it appears in several classes.
        if (mSelected.isEmpty()) {
            for (PreOrderDishesClassifyModel classify : data) {
                if (classify.getMenuItemList() == null) continue;
                for (PreOrderDishesClassifyDetailModel dish : classify.getMenuItemList()) {
                    if (dish.getSkuQty() > 0 && !mSelectPresenter.isContainsfromSelecteList(mSelected, dish)) {
                        mSelected.add(dish);
                    }
                }
            }
        }
        mAllDishes = mSelectPresenter.getAllSeparateDetailList(mSelected, data);
        if (!mSelected.isEmpty()) {
            PreOrderDishesClassifyDetailModel first = mSelected.get(0);
            // The first selected dish's quantity is applied again through modifyDishesFromAllList
            // so the presenter's lists carry it.
            mSelectPresenter.modifyDishesFromAllList(String.valueOf(first.getSkuQty()), first, mClassifyList, mAllDishes);
        }
        mClassifySelect.clear();
        // The first class starts highlighted to match the top of the dish list.
        for (int i = 0; i < data.size(); i++) {
            mClassifySelect.add(i == 0);
        }
        mClassifyAdapter.setPreOrderDishesClassifyList(mClassifyList);
        mDishesAdapter.setNewData(mAllDishes);
        showSum();
    }

    /** 点分类时菜品列表滚到该分类的第一道菜。 */
    private void selectClassify(int position) {
        // Exactly one class is marked, the one tapped.
        for (int i = 0; i < mClassifySelect.size(); i++) {
            mClassifySelect.set(i, i == position);
        }
        mClassifyAdapter.notifyDataSetChanged();
        String typeID = mClassifyList.get(position).getMenuTypeIDStr();
        for (int i = 0; i < mAllDishes.size(); i++) {
            // The first dish with the class's type id is scrolled to the top; with no match or a
            // null id the list does not move.
            if (typeID != null && typeID.equals(mAllDishes.get(i).getMenuTypeIDStr())) {
                ((LinearLayoutManager) rvDishes.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    private void changeCount(PreOrderDishesClassifyDetailModel dish, double count) {
        if (isPackage(dish)) {
            // For set meals the count is also stored as a whole number, so 2.0 becomes 2.
            dish.setSkuQtyMore((int) count);
        }
        mSelectPresenter.modifyDishesFromAllList(TextFormatUtil.formatDoubleNoZero(count), dish, mClassifyList, mAllDishes);
        dish.setSkuQty(count);
        // The extra method charge is recalculated with the party size, since it can depend on the
        // number of people.
        dish.refreshMakeMethodAddPrice(mMealPerson);
        // Adding checks membership first so a dish is never added twice; a count of 0 or less
        // removes it.
        if (count > 0 && !mSelectPresenter.isContainsfromSelecteList(mSelected, dish)) {
            mSelected.add(dish);
        } else if (count <= 0) {
            mSelectPresenter.removeFromSelectList(mSelected, dish);
        }
        // The class list is redrawn too, because the shared models it shows may have changed.
        mClassifyAdapter.notifyDataSetChanged();
        mDishesAdapter.notifyDataSetChanged();
        showSum();
    }

    private void jumpPackage(PreOrderDishesClassifyDetailModel dish) {
        Intent intent = new Intent(this, DishesPackageEditActivity.class);
        intent.putExtra(Const.IntentDataTag.DISHES_PACKAGE_MODEL, dish);
        intent.putExtra(Const.IntentDataTag.PRE_ORDER_SOURCE, mMenuSource);
        intent.putExtra(Const.IntentDataTag.MEAL_DATE, mMealDate);
        intent.putExtra(Const.IntentDataTag.MEAL_TIME, mMealTime);
        intent.putExtra(Const.IntentDataTag.MEAL_PERSON, mMealPerson);
        intent.putExtra(Const.IntentDataTag.ORDER_ID, mOrderID);
        intent.putExtra(Const.IntentDataTag.IS_RESERVE_ORDER, mIsReserve);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_DISHES_PACKAGE_EDIT);
    }

    private void showSum() {
        double num = 0;
        double price = 0;
        for (PreOrderDishesClassifyDetailModel dish : mSelected) {
            num += dish.getSkuQty();
            // The extra method charge is added once per dish, not per portion: 2 portions at 38
            // with an extra of 5 give 2 × 38 + 5 = 81.
            price += dish.getSkuQty() * dish.getSkuPrice() + dish.getAddPriceValueSum();
        }
        ((TextView) findViewById(R.id.tv_dishes_sum)).setText(String.format(getStringRes(R.string.caption_pre_order_sum),
                TextFormatUtil.formatDoubleNoZero(num), TextFormatUtil.formatDouble(price)));
    }

    private void showSelected() {
        for (PreOrderDishesClassifyDetailModel dish : mSelected) {
            // Each line amount uses the same formula as showSum, so the dialog lines add up to the
            // shown total.
            dish.setSkuAmount(dish.getSkuQty() * dish.getSkuPrice() + dish.getAddPriceValueSum());
        }
        PreOrderDetailAdapter adapter = new PreOrderDetailAdapter(this);
        adapter.setPreOrderDishesDetailList(mSelected);
        RecyclerView rv = new RecyclerView(this);
        rv.setId(R.id.rv_selected_dishes);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(R.string.caption_pre_order_selected).setView(rv)
                .setNegativeButton(R.string.caption_common_close, null).show();
    }

    private void submit() {
        String remark = etRequirement.getText().toString().trim();
        if (mFromBanquet) {
            // The caller gets back the selected dishes, the remark and the menu source it must
            // keep for later saving.
            setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST, mSelected)
                    .putExtra(Const.IntentDataTag.PRE_ORDER_REQUIREMENT, remark)
                    .putExtra(Const.IntentDataTag.PRE_ORDER_SOURCE, mMenuSource));
            finishView();
        } else {
            // Saving to the order goes through the server; getModifyPreOrderDishesSuccess then
            // closes the screen with RESULT_OK.
            mPresenter.requestModifyPreOrderDishes(mRecord, mIsReserve, mMenuSource, remark, mSelected);
        }
    }

    @Override
    public void onMakeMethodList(List<MakeMethodListModel.MakeMethodGroupModel> methodModelList, PreOrderDishesClassifyDetailModel detailModel) {
        showMakeMethodDialog(this, methodModelList, (ids, prices, type) -> {
            detailModel.setSelectedMakingMethod(ids);
            detailModel.setAddPriceValue(prices);
            detailModel.setAddPriceType(type);
            // The new methods change the extra charge, so it is recalculated before the list and
            // totals redraw.
            detailModel.refreshMakeMethodAddPrice(mMealPerson);
            mDishesAdapter.notifyDataSetChanged();
            showSum();
        });
    }

    /**
     * Receives the comma-joined ids, the pipe-joined prices and the charge type of the first
     * chosen method.
     */
    interface OnMakeMethodChosen {
        void onChosen(String ids, String prices, int addPriceType);
    }

    /** 做法对话框：左边分组，右边勾选做法；确定时给出已选做法的 id（逗号分隔）、加价（"|" 分隔）和（第一个已选做法的）加价方式。 */
    static void showMakeMethodDialog(Activity activity, List<MakeMethodListModel.MakeMethodGroupModel> groups, OnMakeMethodChosen onChosen) {
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_make_method, null);
        RecyclerView rvGroup = content.findViewById(R.id.rv_make_method_group);
        RecyclerView rvMethod = content.findViewById(R.id.rv_make_method);
        rvGroup.setLayoutManager(new LinearLayoutManager(activity));
        rvMethod.setLayoutManager(new LinearLayoutManager(activity));
        MakeMethodItmeAdapter methodAdapter = new MakeMethodItmeAdapter();
        // The choice is stored on the method model itself, so ticks survive switching between
        // groups and are read back on confirm.
        methodAdapter.setOnMakeMethodItemClicketListener((buttonView, isChecked, model) -> model.setSelected(isChecked));
        MakeMethodGroupAdapter groupAdapter = new MakeMethodGroupAdapter();
        groupAdapter.setOnMakeMethodGroupClickListener((view, methods) -> methodAdapter.setMakeMethodModelList(methods));
        groupAdapter.setGroupModelList(groups);
        // The first group's methods show at once, so the right side is not empty when the dialog
        // opens.
        if (!groups.isEmpty()) {
            methodAdapter.setMakeMethodModelList(groups.get(0).getDetailList());
        }
        rvGroup.setAdapter(groupAdapter);
        rvMethod.setAdapter(methodAdapter);
        new AlertDialog.Builder(activity).setTitle(R.string.caption_pre_order_make_method).setView(content)
                .setPositiveButton(R.string.caption_common_confirm, (d, w) -> {
                    List<String> ids = new ArrayList<>();
                    List<String> prices = new ArrayList<>();
                    int type = 0;
                    for (MakeMethodListModel.MakeMethodGroupModel group : groups) {
                        for (MakeMethodListModel.MakeMethodModel method : group.getDetailList()) {
                            if (method.isSelected()) {
                                // Only the first selected method sets the type. Example: A (id 3,
                                // price 2, type 1) and B (id 7, price 5) give "3,7", "2|5" and
                                // type 1; with nothing chosen the result is "", "" and 0.
                                type = ids.isEmpty() ? method.getAddPriceType() : type;
                                ids.add(method.getId());
                                prices.add(method.getAddPriceValue());
                            }
                        }
                    }
                    onChosen.onChosen(TextUtils.join(",", ids), TextUtils.join("|", prices), type);
                })
                .setNegativeButton(R.string.caption_common_cancel, null).show();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and empty results change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == Const.JumpRequestCode.REQUEST_DISHES_PACKAGE_EDIT) {
            PreOrderDishesClassifyDetailModel edited = (PreOrderDishesClassifyDetailModel) data.getSerializableExtra(Const.IntentDataTag.DISHES_PACKAGE_MODEL);
            for (PreOrderDishesClassifyDetailModel dish : mAllDishes) {
                // The edited set meal is matched by its SKU id string in the flat list.
                if (dish.getSkuIDStr().equals(edited.getSkuIDStr())) {
                    dish.setSetFoodList(edited.getSetFoodList());
                    // The old entry is removed first, so changeCount adds this dish back with the
                    // edited quantity, or leaves it out when that quantity is 0.
                    mSelectPresenter.removeFromSelectList(mSelected, dish);
                    changeCount(dish, edited.getSkuQty());
                }
            }
        } else if (requestCode == Const.JumpRequestCode.REQUEST_TEMPORARY_DISHES) {
            List<PreOrderDishesClassifyDetailModel> temps = (List<PreOrderDishesClassifyDetailModel>) data.getSerializableExtra(Const.IntentDataTag.TEMPORARY_DISHES);
            for (PreOrderDishesClassifyDetailModel temp : temps) {
                // A temporary dish with no quantity counts as one portion.
                if (temp.getSkuQty() <= 0) temp.setSkuQty(1);
                // Temporary dishes go only into mSelected, not the dish list, so they count in the
                // totals and the selected list but do not show on the right.
                mSelected.add(temp);
            }
            showSum();
        }
    }

    @Override
    public void getModifyPreOrderDishesSuccess() {
        // Callers from the order detail screen see RESULT_OK and can reload the order.
        showToast(getStringRes(R.string.hint_pre_order_saved));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public void modifyPreOrderDishesFailed() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public PreOrderDishesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The class-list presenter is released with the screen.
        mSelectPresenter.destroy();
    }
}
