/*
 * Renders one row per day of a month board: the day number, its lunar-day label, optional goodday
 * colours and, for each meal section, a row of status shapes. When a section holds exactly one
 * banquet, the row also shows that banquet's type, user name and table count. Call updateDate or
 * onDateChange before rows are bound, since getLunarByDay reads the year and month they set.
 * convert resets every per-row view first, then sends meal entries with ID 2 to the lunch views
 * and ID 3 to the dinner views.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.view.type_text.TypeTextView;
import com.pelvatix.dingduoduo.util.DrawableUtils;

import java.util.List;

public class BanquetMonthBoardAdapter extends BaseQuickAdapter<BanquetDataDayModel.DataDTO.ResModelsDTO, BaseViewHolder> {

    /**
     * Year and month for the lunar lookup; mMonth is taken as zero-based, since getLunarByDay adds
     * one before converting.
     */
    private int mYear;
    private int mMonth;

    public BanquetMonthBoardAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the values and does not refresh rows already bound, so call it before
     * setNewData, as the pager adapter does.
     */
    public void updateDate(int year, int month) {
        this.mYear = year;
        this.mMonth = month;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BanquetDataDayModel.DataDTO.ResModelsDTO item) {
        // The day comes from the last two digits of statDate, so statDate needs at least two
        // digits. For a value ending in 07, day is "07", result_day is "7" and getLunarByDay
        // receives 7.
        String statDate = String.valueOf(item.getStatDate());
        String day = statDate.substring(statDate.length()-2);
        String result_day = String.valueOf(Integer.parseInt(day));
        String lunar = getLunarByDay(Integer.parseInt(day));

        helper.setText(R.id.tv_day, result_day);
        helper.setText(R.id.tv_lunar_day, lunar);

        // 整天颜色配置
        CalendarGooddaysResModel.Goodday goodday = item.getGoodday();
        // Without a day setting, both labels go back to theme_text_666; this matters because
        // holders are reused and would otherwise keep another day's colour.
        if(goodday!=null&&goodday.getDaySetting()!=null) {
            helper.setTextColor(R.id.tv_day, Color.parseColor(goodday.getDaySetting().getColour()));
            helper.setTextColor(R.id.tv_lunar_day, Color.parseColor(goodday.getDaySetting().getColour()));
        } else {
            helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.theme_text_666));
            helper.setTextColor(R.id.tv_lunar_day, mContext.getResources().getColor(R.color.theme_text_666));
        }

        List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO>
                mealTimeTypeBoardItemList = item.getMealTimeTypeBoardItemList();
        LinearLayout ll_lunch_shapes = helper.getView(R.id.ll_lunch_shapes);
        LinearLayout ll_dinner_shapes = helper.getView(R.id.ll_dinner_shapes);
        // A recycled holder still carries the previous day's shapes, labels and indicators, so all
        // of them are cleared or hidden before the new day's data is drawn.
        ll_lunch_shapes.removeAllViews();
        ll_dinner_shapes.removeAllViews();
        helper.setVisible(R.id.tv_lunch_banquet_type,false);
        helper.setVisible(R.id.tv_lunch_uer_name,false);
        helper.setVisible(R.id.tv_lunch_table_count,false);
        helper.setVisible(R.id.tv_dinner_banquet_type,false);
        helper.setVisible(R.id.tv_dinner_uer_name,false);
        helper.setVisible(R.id.tv_dinner_table_count,false);
        helper.getView(R.id.v_lunch_good_days).setVisibility(View.INVISIBLE);
        helper.getView(R.id.v_dinner_good_days).setVisibility(View.INVISIBLE);
        // Meal entries whose ID is neither 2 nor 3 draw nothing. A section's goodday indicator
        // appears only if the day has an entry of that ID, so a lunch setting on a day without an
        // ID 2 entry stays hidden.
        for (int i = 0; i < mealTimeTypeBoardItemList.size(); i++) {
            BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO mealTimeTypeBoardItem = mealTimeTypeBoardItemList.get(i);
            // The shapes and the single-banquet check use the list returned by
            // BanquetUtils.transformData, not the raw list.
            List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO>
                    items = BanquetUtils.transformData(mealTimeTypeBoardItem.getBanquetTypeBoardItemList());

            // 午餐晚餐颜色配置
            if(mealTimeTypeBoardItem.getMealTimeTypeID()==2) {
                View v_goodday = helper.getView(R.id.v_lunch_good_days);
                if(goodday!=null&&goodday.getLunchSetting()!=null) {
                    v_goodday.setVisibility(View.VISIBLE);
                    v_goodday.setBackground(DrawableUtils
                            .getRoundRectDrawable(ScreenUtil.dpToPx(1)
                                    ,Color.parseColor(goodday.getLunchSetting().getColour())));
                } else {
                    v_goodday.setVisibility(View.INVISIBLE);
                }
            } else if(mealTimeTypeBoardItem.getMealTimeTypeID()==3) {
                View v_goodday = helper.getView(R.id.v_dinner_good_days);
                if(goodday!=null&&goodday.getDinnerSetting()!=null) {
                    v_goodday.setVisibility(View.VISIBLE);
                    v_goodday.setBackground(DrawableUtils
                            .getRoundRectDrawable(ScreenUtil.dpToPx(1)
                                    ,Color.parseColor(goodday.getDinnerSetting().getColour())));
                } else {
                    v_goodday.setVisibility(View.INVISIBLE);
                }
            }

            // Each banquet adds one shape to its section, so three banquets give three shapes and
            // leave the labels hidden.
            for (int j = 0; j < items.size(); j++) {
                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO banquetItem = items.get(j);
                String typeName = banquetItem.getBanquetTypeName();
                String userName = banquetItem.getUserServiceName();
                int setTableCount = banquetItem.getSetTableCount();
                int mealTimeTypeID = mealTimeTypeBoardItem.getMealTimeTypeID();
                String tableCount = String.format(mContext.getResources().getString(R.string.table_count), setTableCount);

                if (mealTimeTypeID == 2) {
                    setShapes(ll_lunch_shapes, banquetItem);
                    if (items.size() == 1) {
                        helper.setVisible(R.id.tv_lunch_banquet_type,true);
                        helper.setVisible(R.id.tv_lunch_uer_name,true);
                        helper.setVisible(R.id.tv_lunch_table_count,true);
                        helper.setText(R.id.tv_lunch_banquet_type, typeName);
                        helper.setText(R.id.tv_lunch_uer_name, userName);
                        helper.setText(R.id.tv_lunch_table_count, tableCount);
                    }
                } else if (mealTimeTypeID == 3) {
                    setShapes(ll_dinner_shapes, banquetItem);
                    if (items.size() == 1) {
                        helper.setVisible(R.id.tv_dinner_banquet_type, true);
                        helper.setVisible(R.id.tv_dinner_uer_name, true);
                        helper.setVisible(R.id.tv_dinner_table_count, true);
                        helper.setText(R.id.tv_dinner_banquet_type, typeName);
                        helper.setText(R.id.tv_dinner_uer_name, userName);
                        helper.setText(R.id.tv_dinner_table_count, tableCount);
                    }
                }
            }
        }

        // These clicks reach the OnItemChildClickListener set by
        // BanquetMonthBoardViewPagerAdapter.
        helper.addOnClickListener(R.id.cl_lunch);
        helper.addOnClickListener(R.id.cl_dinner);
    }

    /**
     * Adds a 26dp square of centred white 12sp text with a 10dp left margin;
     * BanquetUtils.setStatus then styles it from the item's status, icon and count. Repeated calls
     * line the shapes up in call order.
     */
    private void setShapes(LinearLayout layout, BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO item) {
        TypeTextView tv = new TypeTextView(mContext);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mContext.getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ScreenUtil.dpToPx(26), (int) ScreenUtil.dpToPx(26));
        params.leftMargin = (int) ScreenUtil.dpToPx(10);
        tv.setLayoutParams(params);
        layout.addView(tv);
        BanquetUtils.setStatus(tv, item.getStatus(),item.getBanquetTypeIcon(),item.getCount(), false);
    }

    /**
     * Passes element 2 of the solarToLunar result for mYear, mMonth + 1 and day to
     * ChinaDate.getChinaDate. On any exception it prints the stack trace and returns a fixed
     * label, so the row still binds.
     */
    private String getLunarByDay(int day) {
        String lunar;
        try {
            int[] lunarDate = LunarCalendar.solarToLunar(mYear, mMonth +1, day);
            lunar = ChinaDate.getChinaDate(lunarDate[2]);
        } catch (Exception e) {
            e.printStackTrace();
            lunar = "初一";
        }
        return lunar;
    }

    /**
     * Same effect as updateDate: it sets the lunar lookup year and month without refreshing rows
     * already bound.
     */
    public void onDateChange(int mYear, int mMonth) {
        this.mYear = mYear;
        this.mMonth = mMonth;
    }
}
