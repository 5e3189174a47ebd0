/*
 * Edits an order's requirement text and its store special labels, then sends them to the server.
 * onCreate starts two requests: the store label list fills mLabels, and the order's existing tags
 * fill mOrderLabelIds. Each reply calls showLabels, which rebuilds one checkbox per label, so the
 * later reply draws the final checked state. Submit collects checked labels by checkbox position
 * and calls the reserve-order or normal-order modify request depending on IS_RESERVE_ORDER.
 * Success shows a toast, sets RESULT_OK and closes.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.order.OrderTagListResultModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.order.StorelabelListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.presenter.ChangeRequirementPresenter;
import com.pelvatix.dingduoduo.module.order.view.ChangeRequirementView;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 修改需求：需求文字（最多 100 字），门店的特殊标签（订单已有的标签预先勾选）。预留单走预留单接口。成功后 RESULT_OK。
 */
public class ChangeRequirementActivity extends BaseActivity implements ChangeRequirementView, HasPresenter<ChangeRequirementPresenter> {

    private ChangeRequirementPresenter mPresenter;
    /**
     * Order passed in by the caller; onOrderItemChanged replaces it.
     */
    private ResModelsRecord mRecord;
    private boolean mIsReserve;
    private EditText etRequirement;
    private ViewGroup llLabels;
    /**
     * Index-aligned with the checkboxes in llLabels; submit depends on this to map a checked box
     * back to its label.
     */
    private List<StorelabelListModel.StoreLabelModel> mLabels = new ArrayList<>();
    /**
     * Label ids from the order tag request; used only to pre-check boxes.
     */
    private final Set<Integer> mOrderLabelIds = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_requirement);
        mRecord = (ResModelsRecord) getIntent().getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        mIsReserve = getIntent().getBooleanExtra(Const.IntentDataTag.IS_RESERVE_ORDER, false);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_requirement_title);
        etRequirement = findViewById(R.id.et_requirement);
        // The current requirement is prefilled so the user edits it rather than retyping.
        etRequirement.setText(mRecord.getRequirement());
        llLabels = findViewById(R.id.fbl_special_label);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());

        mPresenter = new ChangeRequirementPresenter();
        mPresenter.setView(this);
        mPresenter.requestSpecialLabelData();
        mPresenter.requestOrderTagListData(mRecord.getBookerID(), mRecord.getOrderID(), mRecord.getMealDate());
    }

    private void submit() {
        String requirement = etRequirement.getText().toString().trim();
        List<StorelabelListModel.StoreLabelModel> checked = new ArrayList<>();
        // Position i maps to mLabels.get(i) only because showLabels adds one child per label, in
        // list order.
        for (int i = 0; i < llLabels.getChildCount(); i++) {
            if (((CheckBox) llLabels.getChildAt(i)).isChecked()) {
                checked.add(mLabels.get(i));
            }
        }
        if (mIsReserve) {
            mPresenter.requestModifyReserveRequirement(mRecord.getBookerID(), mRecord.getMealDate(), mRecord.getMealTime(),
                    mRecord.getMealTimeTypeID(), mRecord.getId(), requirement, checked);
        } else {
            // The normal-order path sends a fresh UUID as its request id; the reserve path sends
            // none.
            mPresenter.requestModifyRequirement(DeviceInfoUtil.getNewUUID(), mRecord.getBookerID(), mRecord.getMealDate(), mRecord.getMealTime(),
                    mRecord.getMealTimeTypeID(), mRecord.getOrderID(), requirement, checked);
        }
    }

    private void showLabels() {
        llLabels.removeAllViews();
        for (StorelabelListModel.StoreLabelModel label : mLabels) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(label.getName());
            // A box starts checked if its id came back from the order tag request or its name
            // matches a tag already on the record, so either source is enough.
            checkBox.setChecked(mOrderLabelIds.contains(label.getId()) || hasTag(label.getName()));
            llLabels.addView(checkBox);
        }
    }

    private boolean hasTag(String name) {
        // With no tags on the record, or a label without a name, name matching gives false.
        if (mRecord.getOrderTagModels() == null || TextUtils.isEmpty(name)) return false;
        for (ResModelsRecord.OrderTagModel tag : mRecord.getOrderTagModels()) {
            if (name.equals(tag.getName())) return true;
        }
        return false;
    }

    @Override
    public void getStoreLabelListSuccess(List<StorelabelListModel.StoreLabelModel> resModelList) {
        // The list is replaced as a whole so the checkboxes rebuilt next stay aligned with it.
        mLabels = resModelList;
        showLabels();
    }

    @Override
    public void getOrderTagListSuccess(List<OrderTagListResultModel.OrderTagModel> resModelList) {
        for (OrderTagListResultModel.OrderTagModel tag : resModelList) {
            // Ids are added without clearing, so a repeated response only adds to the set.
            mOrderLabelIds.add(tag.getLabelID());
        }
        showLabels();
    }

    @Override
    public void getModifyOrderRequirementSuccess() {
        showToast(getStringRes(R.string.hint_detail_modify_success));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public void onChangePosResponse() {
        // The POS path hides its own loading and then runs the same success handling.
        hidePosLoading();
        getModifyOrderRequirementSuccess();
    }

    @Override
    public void requestPosError(String code) {
        // On a POS error only the loading is hidden; the screen stays open so the user can retry.
        hidePosLoading();
    }

    @Override
    public void onOrderItemChanged(ResModelsRecord model) {
        mRecord = model;
    }

    @Override
    public ResModelsRecord getOrderDetailModel() {
        return mRecord;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ChangeRequirementPresenter getPresenter() {
        return mPresenter;
    }
}
