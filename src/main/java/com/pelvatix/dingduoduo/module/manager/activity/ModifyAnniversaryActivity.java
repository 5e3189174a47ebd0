/*
 * Adds a customer's anniversary, or edits one when an anniversary model is in the intent. The date
 * is kept in mDate as an int of the form yyyyMMdd, edited through a DatePickerDialog and shown as
 * yyyy-MM-dd. Type and relation lists come from requestAnniversaryMsgList; each adapter click
 * marks one entry selected and clears the rest. For an edit, the entries matching the stored ids
 * are preselected when the lists arrive. commit requires a type, sends relation 0 with an empty
 * name when none is chosen, and calls add or modify; saving and deleting both finish with
 * RESULT_OK.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.AnniversaryRelationRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.AnniversaryTypeRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ModifyAnniversaryPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ModifyAniversaryView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

/**
 * 纪念日：为客户新增或修改一个纪念日（类型、关系、公历或农历日期、联系人），或删除它。完成后以 RESULT_OK 返回。
 */
public class ModifyAnniversaryActivity extends BaseActivity implements HasPresenter<ModifyAnniversaryPresenter>, ModifyAniversaryView {

    private ModifyAnniversaryPresenter mPresenter;
    private AnniversaryTypeRecyAdapter mTypeAdapter;
    private AnniversaryRelationRecyAdapter mRelationAdapter;
    /**
     * Null until getAnniversaryMsgList runs; commit then finds no type and shows the hint instead
     * of sending.
     */
    private List<AnniversaryMsgListResModel.AnniversaryTypeModel> mTypes;
    private List<AnniversaryMsgListResModel.AnniversaryRelationModel> mRelations;
    /** null when a new one is added */
    private CustomerMsgModel.AnniversaryModel mAnniversary;
    /**
     * Customer and shop ids default to 0 when their extras are absent.
     */
    private int mBookerId;
    private int mShopId;
    /**
     * Date as an int yyyyMMdd, e.g. day 9 of month 3 is year*10000+309.
     */
    private int mDate;
    private TextView mTvDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_anniversary);
        mPresenter = new ModifyAnniversaryPresenter();
        mPresenter.setView(this);
        mBookerId = getIntent().getIntExtra(Const.IntentDataTag.CUSTOMER_ID, 0);
        mShopId = getIntent().getIntExtra(Const.IntentDataTag.SHOP_ID, 0);
        mAnniversary = (CustomerMsgModel.AnniversaryModel) getIntent().getSerializableExtra(Const.IntentDataTag.MODIFY_ANNIVERSARY);
        ((TextView) findViewById(R.id.tv_title)).setText(mAnniversary == null ? R.string.caption_manage_add_anniversary : R.string.caption_manage_modify_anniversary);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mTvDate = findViewById(R.id.tv_anniversary_date);
        // A new anniversary starts on today's date, formatted as yyyyMMdd and parsed to an int.
        mDate = mAnniversary == null ? Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd")) : mAnniversary.getAnniversaryDate();
        showDate();
        mTvDate.setOnClickListener(v -> new DatePickerDialog(this, (p, y, m, d) -> {
            // The picker's month is 0-based, so m=2 with d=9 stores year*10000+309.
            mDate = y * 10000 + (m + 1) * 100 + d;
            showDate();
        }, mDate / 10000, mDate / 100 % 100 - 1, mDate % 100).show());
        // The lunar box is checked for any flag other than 1, matching commit, which sends 1 when
        // unchecked and 0 when checked.
        if (mAnniversary != null) {
            ((CheckBox) findViewById(R.id.cb_lunar)).setChecked(mAnniversary.getAnniversaryFlag() != 1);
            ((EditText) findViewById(R.id.et_contact_name)).setText(mAnniversary.getContactName());
            ((EditText) findViewById(R.id.et_contact_number)).setText(mAnniversary.getContactNumber());
            ((EditText) findViewById(R.id.et_contact_remarks)).setText(mAnniversary.getContactRemarks());
        }
        View delete = findViewById(R.id.tv_delete);
        delete.setVisibility(mAnniversary == null ? View.GONE : View.VISIBLE);
        // The delete button is visible only when editing, so mAnniversary is set whenever it can
        // be tapped.
        delete.setOnClickListener(v -> mPresenter.requestDeleteAnniversary(mAnniversary.getId(), mBookerId, mShopId, 0));
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());

        mTypeAdapter = new AnniversaryTypeRecyAdapter(this);
        mTypeAdapter.setOnItemClickedListener((v, position) -> {
            // Entries are compared by identity, so exactly the clicked entry stays selected.
            for (AnniversaryMsgListResModel.AnniversaryTypeModel t : mTypes) t.setSelected(t == mTypes.get(position));
            mTypeAdapter.notifyDataSetChanged();
        });
        ((RecyclerView) findViewById(R.id.rv_anniversary_type)).setAdapter(mTypeAdapter);
        mRelationAdapter = new AnniversaryRelationRecyAdapter(this);
        mRelationAdapter.setOnItemClickedListener((v, position) -> {
            for (AnniversaryMsgListResModel.AnniversaryRelationModel r : mRelations) r.setSelected(r == mRelations.get(position));
            mRelationAdapter.notifyDataSetChanged();
        });
        ((RecyclerView) findViewById(R.id.rv_anniversary_relation)).setAdapter(mRelationAdapter);
        mPresenter.requestAnniversaryMsgList();
    }

    private void showDate() {
        mTvDate.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(mDate), "yyyyMMdd", "yyyy-MM-dd"));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void commit() {
        AnniversaryMsgListResModel.AnniversaryTypeModel type = null;
        AnniversaryMsgListResModel.AnniversaryRelationModel relation = null;
        // Takes the last selected entry of each list; the click handlers leave at most one.
        if (mTypes != null) for (AnniversaryMsgListResModel.AnniversaryTypeModel t : mTypes) if (t.isSelected()) type = t;
        if (mRelations != null) for (AnniversaryMsgListResModel.AnniversaryRelationModel r : mRelations) if (r.isSelected()) relation = r;
        if (type == null) {
            showToast(getString(R.string.caption_manage_anniversary_type_hint));
            return;
        }
        int relationId = relation == null ? 0 : relation.getRelationsID();
        String relationName = relation == null ? "" : relation.getRelations();
        int flag = ((CheckBox) findViewById(R.id.cb_lunar)).isChecked() ? 0 : 1; // 1 solar, else lunar (TimeUtil.showAnniversaryDate)
        if (mAnniversary == null) {
            mPresenter.requestAddAnniversary(type.getAnniversaryTypeID(), type.getAnniversaryTypeName(), relationId, relationName, mDate, flag,
                    mBookerId, mShopId, 0, text(R.id.et_contact_name), text(R.id.et_contact_number), text(R.id.et_contact_remarks));
        } else {
            mPresenter.requestModifyAnniversary(type.getAnniversaryTypeID(), type.getAnniversaryTypeName(), relationId, relationName, mDate, flag,
                    mBookerId, mShopId, mAnniversary.getId(), 0, text(R.id.et_contact_name), text(R.id.et_contact_number), text(R.id.et_contact_remarks));
        }
    }

    @Override
    public void getAnniversaryMsgList(List<AnniversaryMsgListResModel.AnniversaryTypeModel> anniversaryTypes,
                                      List<AnniversaryMsgListResModel.AnniversaryRelationModel> members) {
        mTypes = anniversaryTypes;
        mRelations = members;
        if (mAnniversary != null) {
            // Stored ids preselect the matching type and relation; if no type matches, commit asks
            // for one.
            for (AnniversaryMsgListResModel.AnniversaryTypeModel t : mTypes) t.setSelected(t.getAnniversaryTypeID() == mAnniversary.getAnniversaryTypeID());
            for (AnniversaryMsgListResModel.AnniversaryRelationModel r : mRelations) r.setSelected(r.getRelationsID() == mAnniversary.getRelationsID());
        }
        mTypeAdapter.setAnniversaryTypeList(mTypes);
        mRelationAdapter.setAnniversaryRelationList(mRelations);
    }

    @Override
    public void getOperateAnniversaryResult(int requestCode) {
        showToast(getString(R.string.caption_manage_saved));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getDeleteAnniversaryResult() {
        // Deletion returns RESULT_OK without the "saved" toast.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ModifyAnniversaryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
