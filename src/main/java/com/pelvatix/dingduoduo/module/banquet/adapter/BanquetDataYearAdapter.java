/*
 * Shows a year of banquet data as an expandable list of months: each month header shows four
 * summary counts and the month number, and each child row hosts an ExcelPanel grid of tables
 * against days. Panel adapters are cached per stat month in a SparseArray, so rebinding a recycled
 * row reuses that month's adapter. Good-day data given to updateGoodDays is kept and attached to
 * matching day columns in every cached adapter, and in each adapter filled later during binding.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.data.model.place.BanquetDataYearModel;
import com.pelvatix.data.model.place.BanquetMonthSummaryModel;
import com.pelvatix.dingduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class BanquetDataYearAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_MONTH = 0;
    public static final int TYPE_LEVEL_ITEM = 1;
    private int mYear;
    private Fragment mFragment;
    /**
     * Used by updateGoodDays only to tell whether any month has been bound yet.
     */
    private ExcelPanelAdapter mEpAdapter;
    /**
     * Keyed by stat month, so each month keeps one panel adapter across rebinds.
     */
    private SparseArray<ExcelPanelAdapter> mMonthPanelAdapters = new SparseArray<>();
    /**
     * Kept so months bound after the data arrives can still have good days applied.
     */
    private CalendarGooddaysResModel.Data mGoodDays;

    public BanquetDataYearAdapter(List<MultiItemEntity> data, int year, Fragment fragment) {
        super(data);
        mYear = year;
        mFragment = fragment;
        addItemType(TYPE_LEVEL_MONTH, R.layout.item_banquet_data_year_month);
        addItemType(TYPE_LEVEL_ITEM, R.layout.item_banquet_data_year_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == TYPE_LEVEL_MONTH) {
            convertHeader(helper, (BanquetMonthSummaryModel.DataDTO.ResModelsDTO) item);
        } else if (item.getItemType() == TYPE_LEVEL_ITEM) {
            convertItem(helper, (BanquetDataYearModel.DataDTO.ResModelsDTO) item);
        }
    }

    private void convertHeader(BaseViewHolder helper, BanquetMonthSummaryModel.DataDTO.ResModelsDTO item) {
        BanquetDataDayModel.DataDTO.SumDTO sum = item.getSum();
        helper.setText(R.id.tv_empty_count, String.valueOf(sum.getEmptyOrderCount()));
        helper.setText(R.id.tv_wanna_count, String.valueOf(sum.getOpportunityOrderCount()));
        helper.setText(R.id.tv_lock_count, String.valueOf(sum.getLockOrderCount()));
        helper.setText(R.id.tv_sign_count, String.valueOf(sum.getSignOrderCount()));
        String month = String.valueOf(item.getStatMonth());
        // Takes the last two characters as the month: a stat month of 202403 becomes "03" and then
        // 3. The value needs at least two digits or substring throws.
        String monthStr = month.substring(month.length() - 2);
        helper.setText(R.id.tv_month, String.format(mContext.getResources().getString(R.string.common_month), Integer.parseInt(monthStr)));
        helper.setImageResource(R.id.im_arrow, item.isExpanded() ? R.drawable.ic_caption_banquet_data_day_arrow_up : R.drawable.ic_caption_banquet_data_day_arrow_down);
    }

    private void convertItem(BaseViewHolder helper, BanquetDataYearModel.DataDTO.ResModelsDTO item) {
        ExcelPanel panel = helper.getView(R.id.ep_data);
        ExcelPanelAdapter adapter = mMonthPanelAdapters.get(item.getStatMonth());
        if (adapter == null) {
            adapter = new ExcelPanelAdapter(mFragment);
            mMonthPanelAdapters.put(item.getStatMonth(), adapter);
            // The panel is reset only when a new adapter is created for this month; a cached
            // adapter is set again without a reset.
            panel.reset();
        }
        panel.setAdapter(adapter);
        // The most recently bound month's adapter is kept.
        mEpAdapter = adapter;
        List<BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO> tableBoardItemList = item.getTableBoardItemList();
        if (tableBoardItemList != null && !tableBoardItemList.isEmpty()) {
            // Column headers are a copy of the first table's day list, so columns follow that
            // table's days; each table's full day list becomes one row of cells.
            List<BanquetDataDayModel.DataDTO.ResModelsDTO> topTitle = new ArrayList<>(tableBoardItemList.get(0).getDayBoardItemList());
            List<List<BanquetDataDayModel.DataDTO.ResModelsDTO>> leftTitle = new ArrayList<>();
            for (int i = 0; i < tableBoardItemList.size(); i++) {
                BanquetDataYearModel.DataDTO.ResModelsDTO.TableBoardItemListDTO tableItem = tableBoardItemList.get(i);
                leftTitle.add(tableItem.getDayBoardItemList());
            }
            adapter.setAllData(tableBoardItemList, topTitle, leftTitle);
            // Applied right after setAllData so good days attach to the column objects just
            // installed.
            if (mGoodDays != null) {
                applyGoodDays(adapter, mGoodDays);
            }
        }
    }

    /**
     * Storing the data first lets months bound later pick it up in convertItem. When no month has
     * been bound yet the cache is empty, so returning early skips nothing.
     */
    public void updateGoodDays(CalendarGooddaysResModel.Data data) {
        mGoodDays = data;
        if (mEpAdapter == null) {
            return;
        }
        for (int k = 0; k < mMonthPanelAdapters.size(); k++) {
            applyGoodDays(mMonthPanelAdapters.valueAt(k), data);
        }
    }

    private void applyGoodDays(ExcelPanelAdapter adapter, CalendarGooddaysResModel.Data data) {
        List<BanquetDataDayModel.DataDTO.ResModelsDTO> topTitle = adapter.getTopData();
        // Every column is checked against every good day; on several matching dates the last one
        // wins, and the column objects are changed in place before setTopData hands the list back.
        for (int i = 0; i < topTitle.size(); i++) {
            BanquetDataDayModel.DataDTO.ResModelsDTO resModelsDTO = topTitle.get(i);
            List<CalendarGooddaysResModel.Goodday> gooddays = data.getMergeGooddays();
            for (int i1 = 0; i1 < gooddays.size(); i1++) {
                CalendarGooddaysResModel.Goodday day = gooddays.get(i1);
                if (day.getSetDate() == resModelsDTO.getStatDate()) {
                    resModelsDTO.setGoodday(day);
                }
            }
        }
        adapter.setTopData(topTitle);
    }
}
