/*
 * Edits the hotel-room part of the cached banquet order: booked periods, each with a list of
 * rooms, plus the budget, room count and remark fields. The room total is recomputed on each
 * change as the sum of agreed price times entered count over every room, and shown formatted.
 * Periods are added or edited on ModifyBanquetRoomActivity, which receives the whole period list
 * and returns a new one that replaces the list here. Rate choice happens in a dialog opened from a
 * room row. refreshRoomParams copies counts, total and remark back into the cached order before it
 * is saved.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.ModifyBanquetRoomActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetRoomParentRecyAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotel room tab of the banquet order: the booked room periods with their rooms, counts and
 * agreed prices. A period is added or changed on ModifyBanquetRoomActivity (request 129).
 */
public class BanquetRoomFragment extends BaseFragment {

    private BanquetOrderDetailResModel.BanquetOrderDetailModel mModel;
    private ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> mRoomTimeList;
    private BanquetRoomParentRecyAdapter mAdapter;
    private TextView tvRoomBudget, tvRoomNums, tvRoomConsume;
    private EditText etRoomRemark;
    /**
     * Room total from the last calculateMoney run; refreshRoomParams stores it as the order's room
     * fee.
     */
    private double mRoomConsume;
    private boolean mIsCanModify;

    public static BanquetRoomFragment newInstance(boolean isCanModify) {
        BanquetRoomFragment fragment = new BanquetRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET, isCanModify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet_room, container, false);
        mIsCanModify = getArguments() != null && getArguments().getBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET);
        mModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // The cached order's own list is used when present; a missing one is replaced by a new
        // list that reaches the order through refreshRoomParams.
        mRoomTimeList = mModel.getRoomListReq() == null ? new ArrayList<>() : mModel.getRoomListReq();
        tvRoomBudget = view.findViewById(R.id.tv_room_budget);
        tvRoomNums = view.findViewById(R.id.tv_room_nums);
        tvRoomConsume = view.findViewById(R.id.tv_room_consume);
        etRoomRemark = view.findViewById(R.id.et_room_remark);
        tvRoomBudget.setText(mModel.getRoomBudget());
        // A room count of zero shows an empty field instead of "0".
        tvRoomNums.setText(mModel.getRoomNum() == 0 ? "" : String.valueOf(mModel.getRoomNum()));
        etRoomRemark.setText(mModel.getRoomRemark());
        view.findViewById(R.id.btn_cover).setVisibility(mIsCanModify ? View.GONE : View.VISIBLE);
        // A null period id opens the edit screen for a new period.
        view.findViewById(R.id.tv_add_room).setOnClickListener(v -> openRoomTime(null));

        RecyclerView rvRoomList = view.findViewById(R.id.rv_room_list);
        rvRoomList.setNestedScrollingEnabled(false);
        rvRoomList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BanquetRoomParentRecyAdapter(getActivity(), mIsCanModify);
        mAdapter.setOnItemClickedListener(new BanquetRoomParentRecyAdapter.OnItemClickedListener() {
            @Override
            public void onClick(View v, int position) {
                BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel = mAdapter.getItem(position);
                // The edit screen gets the whole list and finds the period to edit by this id.
                if (timeModel != null) openRoomTime(timeModel.getId());
            }

            @Override
            public void onDelete(int groupPosition, int childPosition) {
                BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel = mAdapter.getItem(groupPosition);
                if (timeModel == null) return;
                // A valid child position removes just that room from the period.
                if (childPosition >= 0 && timeModel.getRoomListReq() != null && childPosition < timeModel.getRoomListReq().size()) {
                    timeModel.getRoomListReq().remove(childPosition);
                }
                // A negative child position removes the whole period, and so does removing its
                // last room. For example, deleting room 0 from a one-room period leaves the room
                // list empty, so the period goes too.
                if (childPosition < 0 || timeModel.getRoomListReq() == null || timeModel.getRoomListReq().isEmpty()) {
                    mRoomTimeList.remove(timeModel);
                }
                // The adapter reset is posted so it runs after the current click handling has
                // finished instead of inside it.
                rvRoomList.post(() -> mAdapter.setBanquetRoomTimeList(mRoomTimeList));
                // The total is recomputed right away from the changed list, before the posted
                // adapter reset runs.
                calculateMoney();
            }
        });
        // Price, count and rate changes in a row all lead back to one recalculation of the total.
        mAdapter.setOnChildMoneyChangedListener(this::calculateMoney);
        mAdapter.setOnRoomNumChangeListener(this::calculateMoney);
        mAdapter.setOnChildPriceTypeListener(this::choosePriceType);
        rvRoomList.setAdapter(mAdapter);
        mAdapter.setBanquetRoomTimeList(mRoomTimeList);
        calculateMoney();
        return view;
    }

    private void openRoomTime(String timeModelId) {
        // The whole list is sent as a Serializable extra, so the screen works on its own copy, and
        // what comes back replaces mRoomTimeList in onActivityResult.
        Intent intent = new Intent(getActivity(), ModifyBanquetRoomActivity.class)
                .putExtra(Const.IntentDataTag.SELECT_ROOM_TIME_LIST, mRoomTimeList)
                .putExtra(Const.IntentDataTag.SELECT_ROOM_TIME_MODEL_ID, timeModelId);
        // Started from the host activity, so the result reaches this fragment only if the activity
        // passes it on.
        getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_BANQUET_ROOM);
    }

    /** A hotel room takes one of its rates; the agreed price follows the rate's first day. */
    private void choosePriceType(BanquetRoomListResModel.BanquetRoomModel room) {
        List<BanquetRoomListResModel.RoomRateModel> rates = room.getRoomRateList();
        if (rates == null || rates.isEmpty()) return;
        String[] names = new String[rates.size()];
        for (int i = 0; i < rates.size(); i++) names[i] = rates.get(i).getRateName();
        new AlertDialog.Builder(getActivity()).setItems(names, (dialog, which) -> {
            BanquetRoomListResModel.RoomRateModel rate = rates.get(which);
            // A rate without daily prices clears the agreed price only when it differs from the
            // current rate; picking the same rate again keeps the price.
            if ((rate.getDateRate() == null || rate.getDateRate().isEmpty()) && !TextUtils.equals(rate.getRateCode(), room.getRateCode())) room.setAgreePrice(0);
            room.setRateCode(rate.getRateCode());
            room.setRateName(rate.getRateName());
            // A rate with daily prices sets the agreed price to the first day's price. For
            // example, daily prices [300, 320] give an agreed price of 300.
            if (rate.getDateRate() != null && !rate.getDateRate().isEmpty()) room.setAgreePrice(rate.getDateRate().get(0));
            mAdapter.notifyDataSetChanged();
            calculateMoney();
        }).show();
    }

    private void calculateMoney() {
        // Starts from zero on each call and skips periods without rooms. For example, rooms at 300
        // × 2 and 450 × 1 give 1050.
        mRoomConsume = 0;
        for (BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel : mRoomTimeList) {
            if (timeModel.getRoomListReq() == null) continue;
            for (BanquetRoomListResModel.BanquetRoomModel room : timeModel.getRoomListReq()) {
                mRoomConsume += room.getAgreePrice() * room.getRoomCountInput();
            }
        }
        // The sum is computed even when no view exists yet; only the label update is skipped.
        if (tvRoomConsume != null) tvRoomConsume.setText(TextFormatUtil.formatDouble(mRoomConsume));
    }

    /**
     * Budget and room count are set on this screen by the host and shown here.
     */
    public void modifyRoomBudget(String budget) {
        tvRoomBudget.setText(budget);
    }

    public void modifyRoomNums(String nums) {
        tvRoomNums.setText(nums);
    }

    /** Writes the periods, their total and the remark back into the cached order. */
    public void refreshRoomParams() {
        // Recomputes the total first, so the stored fee matches the rooms being saved.
        calculateMoney();
        for (BanquetOrderDetailResModel.BanquetRoomTimeModel timeModel : mRoomTimeList) {
            if (timeModel.getRoomListReq() == null) continue;
            for (BanquetRoomListResModel.BanquetRoomModel room : timeModel.getRoomListReq()) {
                // The count entered on screen becomes the room count that is saved.
                room.setRoomCount(room.getRoomCountInput());
            }
        }
        mModel.setRoomListReq(mRoomTimeList);
        mModel.setRoomFeeTotal(mRoomConsume);
        mModel.setRoomRemark(etRoomRemark.getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == Const.JumpRequestCode.REQUEST_BANQUET_ROOM && data != null
                && data.hasExtra(Const.IntentDataTag.SELECT_ROOM_TIME_LIST)) {
            // The returned list is a new object, not the cached order's list, so it reaches the
            // order only through refreshRoomParams. The result code is not checked.
            mRoomTimeList = (ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel>) data.getSerializableExtra(Const.IntentDataTag.SELECT_ROOM_TIME_LIST);
            if (mRoomTimeList == null) mRoomTimeList = new ArrayList<>();
            mAdapter.setBanquetRoomTimeList(mRoomTimeList);
            calculateMoney();
        }
    }
}
