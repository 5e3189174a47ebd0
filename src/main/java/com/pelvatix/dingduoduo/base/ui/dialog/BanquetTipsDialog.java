/*
 * Legend dialog for the banquet board with three grids: meal time types, table status samples, and
 * the good-day settings supplied by the caller. ButterKnife binds the three RecyclerViews after
 * the layout is set, and then each grid gets its layout manager and adapter. The first two lists
 * are fixed in code, while the good-day list is the settings list from the constructor, passed
 * through unchanged. show() fixes the window width at 280 dp once the window is displayed.
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.CalendarGooddaysResModel.Setting;
import com.pelvatix.data.model.place.BanquetMealTimeTypeModel;
import com.pelvatix.data.model.place.BanquetTableStatusModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetGoodDaysAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetMealTimeTypeAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetTableStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class BanquetTipsDialog extends Dialog {

    @BindView(R.id.rv_meal_time_type)
    RecyclerView rvMealTimeType;
    @BindView(R.id.rv_table_status)
    RecyclerView rvTableStatus;
    @BindView(R.id.rv_good_days)
    RecyclerView rvGoodDays;

    List<Setting> mSettings;

    public BanquetTipsDialog(@NonNull Context context, List<Setting> settings) {
        super(context);
        mSettings=settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banquet_tips);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        configDialog();

        initRvMealTimeType();
        initRvTableStatus();
        initRvGoodDays();
    }

    private void configDialog() {
        // Tapping outside closes the dialog, and the transparent background lets the layout's own
        // shape show.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initRvMealTimeType() {
        // Two columns, so the lunch and dinner entries share a single row.
        rvMealTimeType.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvMealTimeType.setAdapter(new BanquetMealTimeTypeAdapter(R.layout.item_banquet_meal_time_type, getMealTimeTypeData()));
    }

    private List<BanquetMealTimeTypeModel> getMealTimeTypeData() {
        List<BanquetMealTimeTypeModel> list = new ArrayList<>();
        // Each entry pairs a selected-state icon with its label: lunch, then dinner.
        list.add(new BanquetMealTimeTypeModel(R.drawable.ic_lunch_selected, "午餐"));
        list.add(new BanquetMealTimeTypeModel(R.drawable.ic_dinner_selected, "晚餐"));
        return list;
    }

    private void initRvTableStatus() {
        rvTableStatus.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvTableStatus.setAdapter(new BanquetTableStatusAdapter(R.layout.item_banquet_table_status, getTableStatusData()));
    }

    private List<BanquetTableStatusModel> getTableStatusData() {
        List<BanquetTableStatusModel> list = new ArrayList<>();
        // Six entries in three colour groups of two, with the label last. The middle string is
        // empty for three entries and a short mark for the other three.
        list.add(new BanquetTableStatusModel(R.color.banquet_table_status_01, "", "进行中"));
        list.add(new BanquetTableStatusModel(R.color.banquet_table_status_01, "2", "竞争"));
        list.add(new BanquetTableStatusModel(R.color.banquet_table_status_02, "", "锁台"));
        list.add(new BanquetTableStatusModel(R.color.banquet_table_status_02, "菜", "锁台选菜"));
        list.add(new BanquetTableStatusModel(R.color.banquet_table_status_03, "", "签约"));
        list.add(new BanquetTableStatusModel(R.color.banquet_table_status_03, "菜", "签约选菜"));
        return list;
    }

    private void initRvGoodDays(){
        // Three columns for the good-day settings, shown in the order the caller gave them.
        rvGoodDays.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvGoodDays.setAdapter(new BanquetGoodDaysAdapter(R.layout.item_banquet_good_days, mSettings));
    }

    @Override
    public void show() {
        super.show();
        // The width is set after super.show() so that it overrides the size the window takes when
        // shown. 280 dp is converted to pixels for the current screen density.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewUtil.dpToPxInt(280f);
        getWindow().setAttributes(layoutParams);
    }
}
