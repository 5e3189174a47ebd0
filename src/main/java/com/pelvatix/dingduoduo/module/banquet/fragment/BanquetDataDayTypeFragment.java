/*
 * Lists tables with their meals for one day, one meal type and one user service, all fixed at
 * creation through the arguments set in newInstance. onViewCreated builds a grouped list adapter
 * and calls request(), which sends those three values to the presenter. The answer arrives in
 * showDayData, which turns each table into an expandable group whose children are its meals of the
 * chosen type. Any activity result reloads the page with the same arguments.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.data.model.place.BanquetDataDayModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.BanquetUtils;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetDataDayTypeAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataDayTypePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataDayTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * One meal type's page of the day board: every table with its meals of the day (0 = all meals).
 * A meal's banquets open in BanquetMealTypeListDialog; "add" starts a new banquet booking.
 */
public class BanquetDataDayTypeFragment extends BaseFragment implements BanquetDataDayTypeView {

    /**
     * Bundle keys for the three creation values; newInstance writes them and the rest of the class
     * reads them back.
     */
    private static final String MEAL_TYPE = "meal_time_type_id", STAT_DATE = "stat_date", USER_SERVICE = "user_service_id";
    private final BanquetDataDayTypePresenter mPresenter = new BanquetDataDayTypePresenter();
    private BanquetDataDayTypeAdapter mAdapter;
    private View tvEmpty;

    /**
     * The values are kept in the arguments rather than in fields, so they survive the fragment
     * being recreated.
     */
    public static BanquetDataDayTypeFragment newInstance(long mealTimeTypeID, String statDate, long userServiceID) {
        BanquetDataDayTypeFragment fragment = new BanquetDataDayTypeFragment();
        Bundle args = new Bundle();
        args.putLong(MEAL_TYPE, mealTimeTypeID);
        args.putString(STAT_DATE, statDate);
        args.putLong(USER_SERVICE, userServiceID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banquet_data_day_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        // Arguments are read without a null check, so the fragment relies on being made through
        // newInstance.
        Bundle args = getArguments();
        tvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter also receives the meal type it is drawing.
        mAdapter = new BanquetDataDayTypeAdapter(new ArrayList<>(), args.getLong(MEAL_TYPE));
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            MultiItemEntity item = mAdapter.getItem(position);
            // Clicks on table headers are ignored; only meal rows act.
            if (!(item instanceof BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO)) return;
            if (v.getId() == R.id.tv_add_choice) {
                // Starts the order screen with no extras, as a new booking; its result comes back
                // through onActivityResult.
                startActivityForResult(new Intent(getContext(), BanquetOrderActivity.class), Const.JumpRequestCode.REQUEST_CREATE_BANQUET_ORDER);
            } else {
                // Any other clickable child view of a meal row opens that meal's details, with
                // this fragment passed along.
                BanquetUtils.showMealTypeDetails((BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO) item, this);
            }
        });
        rvData.setAdapter(mAdapter);
        request();
    }

    private void request() {
        Bundle args = getArguments();
        mPresenter.requestBanquetDataDay(args.getLong(MEAL_TYPE), args.getString(STAT_DATE), args.getLong(USER_SERVICE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every returned request, whatever the code or result.
        request();
    }

    @Override
    public void showDayData(BanquetDataDayModel.DataDTO dayModel) {
        long mealType = getArguments().getLong(MEAL_TYPE);
        List<MultiItemEntity> list = new ArrayList<>();
        if (dayModel != null && dayModel.getResModels() != null) {
            for (BanquetDataDayModel.DataDTO.ResModelsDTO table : dayModel.getResModels()) {
                List<BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO> meals = new ArrayList<>();
                // A null meal list is replaced by an empty one on the model itself so the loop
                // below can iterate.
                if (table.getMealTimeTypeBoardItemList() == null) table.setMealTimeTypeBoardItemList(meals);
                for (BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO meal : table.getMealTimeTypeBoardItemList()) {
                    // Type 0 keeps every meal; otherwise only matching ids stay. For example, type
                    // 3 on a table with meals of types 2, 3 and 3 leaves two children.
                    if (mealType == 0 || meal.getMealTimeTypeID() == mealType) meals.add(meal);
                }
                table.setSubItems(meals);
                // Reset so that expandAll below inserts the children, because a group already
                // flagged as expanded would be skipped. Tables with no matching meal still appear
                // as groups without children.
                table.setExpanded(false);
                list.add(table);
            }
        }
        mAdapter.setNewData(list);
        mAdapter.expandAll();
        // The empty view shows only when there are no tables at all, not when tables lack matching
        // meals.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
