/*
 * Sums the dishes pre-ordered in reservations, per dish, for one day and one meal period. The list
 * can be filtered locally by dish category and printed on the front-desk Bluetooth printer.
 * Changing the date or meal period calls request(), which asks the presenter for the summary with
 * the same date as start and end. onReserveMenuSummary keeps the full result in mAll and rebuilds
 * the category radios from it. showList filters mAll into mShown for display. Printing uses
 * mShown, the checked meal radio and mCategory; without a connected printer it opens
 * PrinterConnectActivity first and prints once that returns OK.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.order.ReserveMenuSummaryModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.presenter.BookMenuItemSumPresenter;
import com.pelvatix.dingduoduo.module.order.view.BookMenuItemSumView;
import com.pelvatix.dingduoduo.module.printer.PrintResultToast;
import com.pelvatix.dingduoduo.module.printer.PrintTransFormUtil;
import com.pelvatix.dingduoduo.module.printer.PrinterConnectActivity;
import com.pelvatix.dingduoduo.module.printer.PrinterManager;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预点菜汇总：某天某餐段（或全部餐段）预订里点的菜按菜品汇总，可按菜品类别筛选；打印到前台蓝牙打印机（未连接时先去连接）。
 */
public class BookMenuItemSumActivity extends BaseActivity implements BookMenuItemSumView, HasPresenter<BookMenuItemSumPresenter> {

    private BookMenuItemSumPresenter mPresenter;
    /**
     * Selected day; moveDay and the date picker change this Calendar in place.
     */
    private Calendar mDate;
    /**
     * Set from mMealTypeIds whenever the meal radio selection changes.
     */
    private int mMealTimeTypeID;
    /**
     * null means every category is shown.
     */
    private String mCategory;
    private RadioGroup rgMealType;
    private RadioGroup rgCategory;
    private TextView tvEmpty;
    /**
     * Index-aligned with the meal radios: index 0 holds TYPE_ALL for the "all" radio, and each
     * later index holds the id of the radio at the same position.
     */
    private final List<Integer> mMealTypeIds = new ArrayList<>();
    /**
     * Full result of the last response; mShown holds the part that passes the category filter.
     */
    private final List<ReserveMenuSummaryModel.MenuItemSkuSum> mAll = new ArrayList<>();
    private final List<ReserveMenuSummaryModel.MenuItemSkuSum> mShown = new ArrayList<>();
    private BaseQuickAdapter<ReserveMenuSummaryModel.MenuItemSkuSum, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_menu_item_sum);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_book_menu_item_sum);
        rgMealType = findViewById(R.id.rg_meal_type);
        rgCategory = findViewById(R.id.rg_category);
        tvEmpty = findViewById(R.id.tv_empty);
        mDate = TimeUtil.getRealNowTimeCalendar();
        findViewById(R.id.tv_prev_day).setOnClickListener(v -> moveDay(-1));
        findViewById(R.id.tv_next_day).setOnClickListener(v -> moveDay(1));
        // DatePicker and Calendar both use zero-based months, so the picked month is stored
        // unchanged.
        findViewById(R.id.tv_date).setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            mDate.set(year, month, day);
            request();
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH)).show());
        findViewById(R.id.btn_print).setOnClickListener(v -> print());

        // The "all" radio and TYPE_ALL are added first so radio positions match mMealTypeIds
        // indices.
        addRadio(rgMealType, getStringRes(R.string.caption_order_all));
        mMealTypeIds.add(Const.MealtimeType.TYPE_ALL);
        FrontModel front = DataCacheUtil.getInstance().getFrontModel();
        // Without a front model or meal period list, only the "all" radio exists.
        if (front != null && front.getMealtimeTypes() != null) {
            for (FrontModel.MealtimeType type : front.getMealtimeTypes()) {
                addRadio(rgMealType, type.getMealTimeTypeName());
                mMealTypeIds.add(type.getMealtimeTypeID());
            }
        }
        ((RadioButton) rgMealType.getChildAt(0)).setChecked(true);
        rgMealType.setOnCheckedChangeListener((group, checkedId) -> {
            // The position of the checked radio in the group is the index into mMealTypeIds.
            mMealTimeTypeID = mMealTypeIds.get(group.indexOfChild(group.findViewById(checkedId)));
            request();
        });
        RecyclerView rv = findViewById(R.id.rv_menu_sum);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ReserveMenuSummaryModel.MenuItemSkuSum, BaseViewHolder>(R.layout.item_book_menu_sum) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ReserveMenuSummaryModel.MenuItemSkuSum item) {
                helper.setText(R.id.tv_menu_name, item.getMenuItemName());
                helper.setText(R.id.tv_menu_type, item.getMenuTypeName());
                // Quantity is shown as "qty/unit".
                helper.setText(R.id.tv_menu_qty, item.getSkuQty() + "/" + item.getSkuUnit());
                helper.setText(R.id.tv_menu_price, item.getSkuPrice());
            }
        };
        rv.setAdapter(mAdapter);

        mPresenter = new BookMenuItemSumPresenter();
        mPresenter.setView(this);
        request();
    }

    private void addRadio(RadioGroup group, String text) {
        RadioButton button = new RadioButton(this);
        // Each dynamic radio needs its own generated id so RadioGroup can track the checked button
        // and findViewById(checkedId) finds it.
        button.setId(View.generateViewId());
        button.setText(text);
        group.addView(button);
    }

    private void moveDay(int days) {
        // Calendar.add rolls over month and year. For example, going back one day from the 1st
        // lands on the last day of the previous month.
        mDate.add(Calendar.DAY_OF_MONTH, days);
        request();
    }

    private String getDate() {
        return TimeUtil.getStringByCalendar(mDate, Const.DateFormaterType.TYPE_FORMATER8);
    }

    private void request() {
        ((TextView) findViewById(R.id.tv_date)).setText(TimeUtil.getStringByCalendar(mDate, Const.DateFormaterType.TYPE_FORMATER_SP2));
        mPresenter.requestReserveMenuSummary(getDate(), getDate(), mMealTimeTypeID);
    }

    @Override
    public void onReserveMenuSummary(ReserveMenuSummaryModel reserveMenuSummary) {
        // Cleared even when the response has no data, so rows from an earlier day do not remain.
        mAll.clear();
        ReserveMenuSummaryModel.Data data = reserveMenuSummary.getData();
        if (data != null && data.getMenuItemSkuTotalVO() != null && data.getMenuItemSkuTotalVO().getMenuItemSkuSumList() != null) {
            mAll.addAll(data.getMenuItemSkuTotalVO().getMenuItemSkuSumList());
        }
        List<String> categories = new ArrayList<>();
        for (ReserveMenuSummaryModel.MenuItemSkuSum item : mAll) {
            // Builds distinct category names in first-seen order; items with no category add no
            // radio.
            if (item.getMenuTypeName() != null && !categories.contains(item.getMenuTypeName())) {
                categories.add(item.getMenuTypeName());
            }
        }
        // The filter resets to "all" because the new result may not contain the old category.
        mCategory = null;
        // The listener is removed while radios are rebuilt and the first one is checked, then
        // attached again, so the programmatic check does not trigger showList; the showList call
        // at the end covers it.
        rgCategory.setOnCheckedChangeListener(null);
        rgCategory.removeAllViews();
        addRadio(rgCategory, getStringRes(R.string.caption_order_all));
        for (String category : categories) {
            addRadio(rgCategory, category);
        }
        ((RadioButton) rgCategory.getChildAt(0)).setChecked(true);
        rgCategory.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            // Child 0 is the "all" radio and maps to null; any other radio's text is the category
            // name.
            mCategory = group.indexOfChild(button) == 0 ? null : button.getText().toString();
            showList();
        });
        showList();
    }

    private void showList() {
        mShown.clear();
        for (ReserveMenuSummaryModel.MenuItemSkuSum item : mAll) {
            if (mCategory == null || mCategory.equals(item.getMenuTypeName())) {
                mShown.add(item);
            }
        }
        // The adapter gets a copy because mShown is cleared and refilled on every filter change.
        mAdapter.setNewData(new ArrayList<>(mShown));
        // The empty label shows exactly when the filtered list is empty.
        tvEmpty.setVisibility(mShown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** 没有可打印的菜品时不打印；打印机未连接时先去连接，连上后再打印。 */
    private void print() {
        if (mShown.isEmpty()) {
            showToast(getStringRes(R.string.hint_book_menu_sum_empty));
            return;
        }
        if (!DataCacheUtil.getInstance().isBluePrinterConnect()) {
            startActivityForResult(new Intent(this, PrinterConnectActivity.class), Const.JumpRequestCode.REQUEST_CONNECT_PRINTER_FOOD);
            return;
        }
        // The meal period name printed is the text of the checked meal radio.
        RadioButton mealType = rgMealType.findViewById(rgMealType.getCheckedRadioButtonId());
        PrintResultToast.await();
        // The print text is built from the date, meal period, category (or the "all" caption) and
        // the currently shown rows.
        PrinterManager.getInstance().printBookMenuSum(PrintTransFormUtil.getBookMenuSumPrintStr(
                TimeUtil.getStringByCalendar(mDate, Const.DateFormaterType.TYPE_FORMATER_SP11), mealType.getText().toString(),
                mCategory == null ? getStringRes(R.string.caption_order_all) : mCategory, mShown));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful connection, print() runs again and re-checks both the list and the
        // connection.
        if (requestCode == Const.JumpRequestCode.REQUEST_CONNECT_PRINTER_FOOD && resultCode == RESULT_OK) {
            print();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BookMenuItemSumPresenter getPresenter() {
        return mPresenter;
    }
}
