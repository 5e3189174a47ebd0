/*
 * Books hotel rooms for one stay period of a banquet and returns the whole period list as
 * SELECT_ROOM_TIME_LIST. Times are longs in yyyyMMddHHmm form, held in mStart and mEnd. Each
 * change of either time calls loadRooms, which asks the presenter for the rooms of those days. The
 * reply goes through getBanquetRoomList, which re-ticks rooms from mSelectList and then rebuilds
 * mSelectList from the fresh objects. Ticking a room goes through toggle, which asks the presenter
 * whether the room is taken by another period first; confirm writes the times and rooms into
 * mTimeModel and, for a new period only, adds or merges it into mTimeList.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.BanquetRoomListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetRoomAddRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.ModifyBanquetRoomPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetRoomView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Books hotel rooms for one period of the banquet: a check-in and a check-out time load the free
 * rooms, and the ticked ones make the period. A new period joins the list (or merges into one
 * with the same times); the list goes back as select_room_time_list.
 */
public class ModifyBanquetRoomActivity extends BaseActivity implements ModifyBanquetRoomView, HasPresenter<ModifyBanquetRoomPresenter>,
        TimePickerView.OnTimeSelectListener {

    private ModifyBanquetRoomPresenter mPresenter;
    private BanquetRoomAddRecyAdapter mAdapter;
    private TextView tvStartDate, tvEndDate;
    private TimePickerView mPicker;
    /**
     * Records which field the shared picker is editing, since onTimeSelect receives only the date.
     */
    private boolean mPickingStart;

    /**
     * The caller's periods; mTimeModel is either found in it by id or newly created for it.
     */
    private ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel> mTimeList;
    private BanquetOrderDetailResModel.BanquetRoomTimeModel mTimeModel;
    private boolean mIsNew;
    private long mStart, mEnd;
    /**
     * The ticked rooms of this period; a room's ticked flag and its presence here are kept in step
     * by toggle and getBanquetRoomList.
     */
    private final ArrayList<BanquetRoomListResModel.BanquetRoomModel> mSelectList = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_banquet_room);
        mPresenter = new ModifyBanquetRoomPresenter();
        mPresenter.setView(this);
        mTimeList = (ArrayList<BanquetOrderDetailResModel.BanquetRoomTimeModel>) getIntent().getSerializableExtra(Const.IntentDataTag.SELECT_ROOM_TIME_LIST);
        if (mTimeList == null) mTimeList = new ArrayList<>();
        String id = getIntent().getStringExtra(Const.IntentDataTag.SELECT_ROOM_TIME_MODEL_ID);
        // Without an id, or when the presenter finds no period for it, the screen creates a new
        // period.
        mTimeModel = id == null ? null : mPresenter.getBanquetRoomTimeModelByID(id, mTimeList);
        mIsNew = mTimeModel == null;
        if (mIsNew) {
            mTimeModel = new BanquetOrderDetailResModel.BanquetRoomTimeModel();
            mTimeModel.setId(DeviceInfoUtil.getNewUUID());
            // A new period defaults to check-in at 14:00 on the banquet day (today when the cached
            // day is 0) and check-out at 12:00 the next day: a day yyyyMMdd gives a start of
            // yyyyMMdd1400 and an end of the following date followed by 1200.
            int day = DataCacheUtil.getInstance().getCurrentBanquetOrderModel().getBanquetTime();
            String date = day == 0 ? TimeUtil.getRealNowTimeString("yyyyMMdd") : String.valueOf(day);
            mTimeModel.setBookStartDate(Long.parseLong(date + "1400"));
            mTimeModel.setBookEndDate(Long.parseLong(TimeUtil.getDateDistance(date, "yyyyMMdd", 1) + "1200"));
        } else if (mTimeModel.getRoomListReq() != null) {
            // An existing period's rooms start ticked, so confirming without changes keeps them.
            mSelectList.addAll(mTimeModel.getRoomListReq());
        }
        mStart = mTimeModel.getBookStartDate();
        mEnd = mTimeModel.getBookEndDate();

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_banquet_select_room);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvStartDate.setOnClickListener(v -> pick(true));
        tvEndDate.setOnClickListener(v -> pick(false));
        // Year through minute are shown and seconds are hidden, matching the yyyyMMddHHmm values.
        mPicker = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .build();
        RecyclerView rvRoomList = findViewById(R.id.rv_room_list);
        rvRoomList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BanquetRoomAddRecyAdapter(this);
        mAdapter.setOnItemClickedListener((view, position) -> toggle(mAdapter.getItem(position)));
        rvRoomList.setAdapter(mAdapter);
        loadRooms();
    }

    private void pick(boolean start) {
        mPickingStart = start;
        // The picker opens on whichever stored time is being edited.
        mPicker.setDate(TimeUtil.getCalendarByLongDateFormater(start ? mStart : mEnd, "yyyyMMddHHmm"));
        mPicker.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        long value = Long.parseLong(TimeUtil.getStringByDate(date, "yyyyMMddHHmm"));
        if (mPickingStart) mStart = value;
        else mEnd = value;
        loadRooms();
    }

    private void loadRooms() {
        // The labels are updated before the check below, so an invalid range is still shown as
        // chosen.
        tvStartDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mStart), "yyyyMMddHHmm", "M月d日HH:mm"));
        tvEndDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mEnd), "yyyyMMddHHmm", "M月d日HH:mm"));
        // An end at or before the start skips the request, and the last loaded room list stays on
        // screen.
        if (mEnd <= mStart) {
            showToast(getString(R.string.tips_banquet_end_before_start));
            return;
        }
        // Only the first eight digits, the yyyyMMdd part, are sent; the request covers whole days
        // and ignores the hour and minute.
        mPresenter.requestBanquetRoomList(String.valueOf(mStart).substring(0, 8), String.valueOf(mEnd).substring(0, 8));
    }

    /** A room already booked in another overlapping period can't be ticked again. */
    private void toggle(BanquetRoomListResModel.BanquetRoomModel room) {
        if (room == null) return;
        if (!room.isSelected()) {
            // The current period is removed from the copy so that its own rooms don't count as a
            // clash; only ticking is checked, and unticking is always allowed.
            List<BanquetOrderDetailResModel.BanquetRoomTimeModel> others = new ArrayList<>(mTimeList);
            others.remove(mTimeModel);
            if (mPresenter.isRoomContainsInDate(mStart, mEnd, room, new ArrayList<>(others))) {
                showToast(getString(R.string.tips_banquet_room_added));
                return;
            }
        }
        room.setSelected(!room.isSelected());
        // A newly ticked room with no count gets 1.
        if (room.isSelected() && room.getRoomCountInput() == 0) room.setRoomCountInput(1);
        mPresenter.addOrRemoveFromList(room, mSelectList);
        mAdapter.notifyDataSetChanged();
    }

    private void confirm() {
        if (mEnd <= mStart) {
            showToast(getString(R.string.tips_banquet_end_before_start));
            return;
        }
        if (mSelectList.isEmpty()) {
            showToast(getString(R.string.tips_banquet_select_room));
            return;
        }
        mTimeModel.setBookStartDate(mStart);
        mTimeModel.setBookEndDate(mEnd);
        mTimeModel.setRoomListReq(new ArrayList<>(mSelectList));
        // An existing period is not added again; its new values reach the list only through
        // mTimeModel, the object the presenter looked up in mTimeList.
        if (mIsNew) mPresenter.addOrMergeBanquetRoomTimeModel(mTimeModel, mTimeList);
        setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.SELECT_ROOM_TIME_LIST, mTimeList));
        finish();
    }

    @Override
    public void getBanquetRoomList(List<BanquetRoomListResModel.BanquetRoomModel> roomList) {
        // Rooms in the fresh list are matched to earlier choices, and the count entered for a room
        // carries over by roomID.
        for (BanquetRoomListResModel.BanquetRoomModel room : roomList) {
            room.setSelected(mPresenter.isRoomContainsInSelect(room, mSelectList));
            for (BanquetRoomListResModel.BanquetRoomModel selected : mSelectList) {
                if (selected.getRoomID() == room.getRoomID()) room.setRoomCountInput(selected.getRoomCountInput());
            }
        }
        // mSelectList is rebuilt from the new objects, so a ticked room missing from the new reply
        // (for example after the dates change) drops out of the selection.
        mSelectList.clear();
        for (BanquetRoomListResModel.BanquetRoomModel room : roomList) {
            if (room.isSelected()) mSelectList.add(room);
        }
        findViewById(R.id.tv_empty).setVisibility(roomList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setBanquetRoomList(roomList);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ModifyBanquetRoomPresenter getPresenter() {
        return mPresenter;
    }
}
