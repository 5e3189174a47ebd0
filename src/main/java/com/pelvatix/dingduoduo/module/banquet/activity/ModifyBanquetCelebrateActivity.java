/*
 * Edits one ceremony period, either new or picked by id from the list passed in. Start and end are
 * kept on the period as yyyyMMddHHmm longs. Each change made in the time picker runs load again,
 * which refreshes the labels and, when the end is after the start, asks the presenter for what the
 * shop offers across those days. The answer fills a facility list and package cards, whose adapter
 * and providers receive the period to put ticked items into. confirm checks the times and the
 * selection, places the period in the list and returns the whole list.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.EtiquetteProjectCardProviderAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.ModifyBanquetCelebratePresenter;
import com.pelvatix.dingduoduo.module.banquet.provider.AddEtiquettePackageProvider;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetCelebrateView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.view.MaterialListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chooses the ceremony facilities and packages of one ceremony period: a start and an end time
 * load what the shop offers for those days; ticked facilities and packages go into the period,
 * which joins the list handed back as select_celebrate_time_list.
 */
public class ModifyBanquetCelebrateActivity extends BaseActivity implements ModifyBanquetCelebrateView,
        HasPresenter<ModifyBanquetCelebratePresenter>, TimePickerView.OnTimeSelectListener {

    private ModifyBanquetCelebratePresenter mPresenter;
    private TextView tvStartDate, tvEndDate;
    private ListView lvFacility;
    private MaterialListView mlvPackage;
    private TimePickerView mPicker;
    /**
     * One picker serves both labels; this records which label opened it, so onTimeSelect knows
     * whether to write the start or the end.
     */
    private boolean mPickingStart;

    /**
     * The caller's full list of periods, changed in place and handed back on confirm.
     */
    private ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> mTimeList;
    private BanquetOrderDetailResModel.BanquetCelebrateTimeModel mTimeModel;
    /**
     * True when no id was passed or the id matched no period; such a period is inserted at the
     * front on confirm.
     */
    private boolean mIsNew;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_banquet_celebrate);
        mPresenter = new ModifyBanquetCelebratePresenter();
        mPresenter.setView(this);
        mTimeList = (ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel>) getIntent().getSerializableExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_LIST);
        if (mTimeList == null) mTimeList = new ArrayList<>();
        String id = getIntent().getStringExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_MODEL_ID);
        mTimeModel = id == null ? null : mPresenter.getBanquetCelebrateTimeModelByID(id, mTimeList);
        mIsNew = mTimeModel == null;
        if (mIsNew) {
            mTimeModel = new BanquetOrderDetailResModel.BanquetCelebrateTimeModel();
            // A fresh UUID gives the new period an id, so it can later be found with
            // getBanquetCelebrateTimeModelByID.
            mTimeModel.setId(DeviceInfoUtil.getNewUUID());
            int day = DataCacheUtil.getInstance().getCurrentBanquetOrderModel().getBanquetTime();
            // A banquet day of 0 falls back to today; adding 1000 and 1400 to the yyyyMMdd day
            // makes the period run from 10:00 to 14:00 that day.
            String date = day == 0 ? TimeUtil.getRealNowTimeString("yyyyMMdd") : String.valueOf(day);
            mTimeModel.setBookStartDate(Long.parseLong(date + "1000"));
            mTimeModel.setBookEndDate(Long.parseLong(date + "1400"));
        }

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_banquet_select_celebrate);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        lvFacility = findViewById(R.id.lv_facility);
        mlvPackage = findViewById(R.id.mlv_package);
        tvStartDate.setOnClickListener(v -> pick(true));
        tvEndDate.setOnClickListener(v -> pick(false));
        // Year, month, day, hour and minute columns are shown, seconds are hidden.
        mPicker = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .build();
        load();
    }

    private void pick(boolean start) {
        mPickingStart = start;
        // The picker opens on the value it is about to replace.
        mPicker.setDate(TimeUtil.getCalendarByLongDateFormater(start ? mTimeModel.getBookStartDate() : mTimeModel.getBookEndDate(), "yyyyMMddHHmm"));
        mPicker.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Formatted back to twelve digits so the value matches the stored yyyyMMddHHmm form.
        long value = Long.parseLong(TimeUtil.getStringByDate(date, "yyyyMMddHHmm"));
        if (mPickingStart) mTimeModel.setBookStartDate(value);
        else mTimeModel.setBookEndDate(value);
        load();
    }

    private void load() {
        tvStartDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mTimeModel.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm"));
        tvEndDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mTimeModel.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm"));
        // With a bad range the labels still update, but no request is made and the old lists stay.
        if (mTimeModel.getBookEndDate() <= mTimeModel.getBookStartDate()) {
            showToast(getString(R.string.tips_banquet_end_before_start));
            return;
        }
        // Only the first eight digits, the day, are sent, so moving a time within the same day
        // asks for the same days again.
        mPresenter.requestBanquetCelebrateList(Integer.parseInt(String.valueOf(mTimeModel.getBookStartDate()).substring(0, 8)),
                Integer.parseInt(String.valueOf(mTimeModel.getBookEndDate()).substring(0, 8)));
    }

    @Override
    public void getBanquetCelebrateList(BanquetCelebrateListResModel.Data data) {
        List<BanquetCelebrateListResModel.Facility> facilities = new ArrayList<>();
        List<BanquetCelebrateListResModel.PackageTree> packages = new ArrayList<>();
        if (data != null) {
            if (data.getResModels() != null) {
                for (BanquetCelebrateListResModel.BanquetCelebrateModel celebrate : data.getResModels()) {
                    if (celebrate.getFacilityList() != null) facilities.addAll(celebrate.getFacilityList());
                }
            }
            if (data.getPackageTree() != null) packages.addAll(data.getPackageTree());
        }
        // The other periods are found by removing the current one through equals, and they are
        // given to the adapter apart from it.
        List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> others = new ArrayList<>(mTimeList);
        others.remove(mTimeModel);
        lvFacility.setAdapter(new EtiquetteProjectCardProviderAdapter(this, facilities, R.layout.item_banquet_celebrate_facility,
                others, mTimeModel));
        // Cleared before refilling so repeated loads do not duplicate cards.
        MaterialListView.MaterialListAdapter adapter = mlvPackage.getAdapter();
        adapter.clearAll();
        for (BanquetCelebrateListResModel.PackageTree tree : packages) {
            adapter.add(new Card.Builder(this).setTag(tree)
                    .withProvider(new AddEtiquettePackageProvider(tree, mTimeList, mTimeModel))
                    .setLayout(R.layout.item_banquet_celebrate_add_package).endConfig().build());
        }
        // The empty text shows only when there are neither facilities nor packages.
        findViewById(R.id.tv_empty).setVisibility(facilities.isEmpty() && packages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void confirm() {
        if (mTimeModel.getBookEndDate() <= mTimeModel.getBookStartDate()) {
            showToast(getString(R.string.tips_banquet_end_before_start));
            return;
        }
        // At least one item is required in either of the period's two selection lists.
        if (mTimeModel.getRiteListReq().isEmpty() && mTimeModel.getTreeVOList().isEmpty()) {
            showToast(getString(R.string.tips_banquet_select_celebrate));
            return;
        }
        if (mIsNew) {
            mTimeList.add(0, mTimeModel);
        } else {
            // The stored entry is found by id and replaced with the edited object.
            int index = mTimeList.indexOf(mPresenter.getBanquetCelebrateTimeModelByID(mTimeModel.getId(), mTimeList));
            mTimeList.set(index, mTimeModel);
        }
        // The whole list goes back under the same key it came in with.
        setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_LIST, mTimeList));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ModifyBanquetCelebratePresenter getPresenter() {
        return mPresenter;
    }
}
