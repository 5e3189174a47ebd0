/*
 * Supplies ViewPager pages, each with a RecyclerView of day rows built from one
 * BanquetDataDayModel. Call setDataSize first to create slots, because addNewItem replaces a slot
 * with List.set and throws for a position past the end. Each page gets its own
 * BanquetMonthBoardAdapter, whose child clicks open lunch or dinner details through BanquetUtils.
 * Because getItemPosition returns POSITION_NONE, each notifyDataSetChanged rebuilds every live
 * page, which is how new data and a new year and month reach them.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;

import java.util.ArrayList;
import java.util.List;

public class BanquetMonthBoardViewPagerAdapter extends PagerAdapter {

    private List<BanquetDataDayModel> mData = new ArrayList<>();
    private Fragment mFragment;
    private int mYear;
    private int mMonth;

    public BanquetMonthBoardViewPagerAdapter(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * The year and month are read only when setData builds a page; the refresh here makes existing
     * pages rebuild with the new values.
     */
    public void updateDate(int year, int month) {
        this.mYear = year;
        this.mMonth = month;
        notifyDataSetChanged();
    }

    public void addNewItem(int position, BanquetDataDayModel item) {
        mData.set(position, item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without a parent and added by hand, so destroyItem removes this
        // same view and isViewFromObject matches it by identity.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banquet_data_month_rv, null);
        RecyclerView rv_data = rootView.findViewById(R.id.rv_data);
        setData(mData.get(position), rv_data);
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void setData(BanquetDataDayModel model, RecyclerView recyclerView) {
        // If getData() is null, the page's list is left without an adapter; this holds for a slot
        // from setDataSize until addNewItem fills it, if a new model has no data.
        if (model.getData() != null) {
            List<BanquetDataDayModel.DataDTO.ResModelsDTO> resModels = model.getData().getResModels();
            BanquetMonthBoardAdapter mAdapter = new BanquetMonthBoardAdapter(R.layout.item_banquet_data_month);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BanquetDataDayModel.DataDTO.ResModelsDTO item = mAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO> mealTimeTypeBoardItemList = item.getMealTimeTypeBoardItemList();
                    // If the day has no meal entries, the click does nothing. Otherwise it opens
                    // the first entry with ID 2 for the lunch area or ID 3 for the dinner area,
                    // and does nothing if no such entry exists.
                    if (mealTimeTypeBoardItemList.isEmpty()) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.cl_lunch:
                            for (int i = 0; i < mealTimeTypeBoardItemList.size(); i++) {
                                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO
                                        typeBoardItemListDTO = mealTimeTypeBoardItemList.get(i);
                                if (typeBoardItemListDTO.getMealTimeTypeID() == 2) {
                                    BanquetUtils.showMealTypeDetails(typeBoardItemListDTO, mFragment);
                                    return;
                                }
                            }
                            break;
                        case R.id.cl_dinner:
                            for (int i = 0; i < mealTimeTypeBoardItemList.size(); i++) {
                                BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO
                                        typeBoardItemListDTO = mealTimeTypeBoardItemList.get(i);
                                if (typeBoardItemListDTO.getMealTimeTypeID() == 3) {
                                    BanquetUtils.showMealTypeDetails(typeBoardItemListDTO, mFragment);
                                    return;
                                }
                            }
                            break;
                    }
                }
            });
            // This must come before setNewData, because the row adapter reads the year and month
            // while binding.
            mAdapter.updateDate(mYear, mMonth);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(resModels);
        }
    }

    /**
     * Appends rather than replaces, so calling it with 12 and then again with 12 gives 24 pages.
     */
    public void setDataSize(int size) {
        for (int i = 0; i < size; i++) {
            BanquetDataDayModel model = new BanquetDataDayModel();
            mData.add(model);
        }
        notifyDataSetChanged();
    }

    public BanquetDataDayModel getData(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
