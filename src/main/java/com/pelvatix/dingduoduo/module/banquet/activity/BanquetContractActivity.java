/*
 * Edits a copy of the cached order's contract and returns it through setResult when saved, so the
 * cached order itself is not changed here. The electronic contracts go through a chain of
 * presenter callbacks. Generating one lets the user pick an active template and appends the result
 * to the list. Sending one first checks the shop's e-sign setting with flag 1, then the person's
 * legality and balance, then offers SMS or QR. mSendItem and mDeleteItem hold the tapped row
 * between a request and its callback.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;
import com.pelvatix.data.model.banquet.ElectronContractWrapModel;
import com.pelvatix.data.model.banquet.EsigningSettingWrapModel;
import com.pelvatix.data.model.banquet.ValidatePersonEsigningModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.EContractAdapter;
import com.pelvatix.dingduoduo.module.banquet.popup.EContractTemplatePopupWindow;
import com.pelvatix.dingduoduo.module.banquet.popup.SendESignPopupWindow;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetContractPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetContractView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * The contract of a banquet order: its paper fields, and the electronic contracts made from the
 * shop's templates, sent to the signer by SMS or shown as a QR code to sign. Saving hands the
 * contract back to the sign tab as banquet_sign_contract_model.
 */
public class BanquetContractActivity extends BaseActivity implements BanquetContractView, HasPresenter<BanquetContractPresenter>,
        TimePickerView.OnTimeSelectListener {

    /**
     * Index of the SMS entry in the send-way dialog; any other index takes the QR path.
     */
    private static final int ESIGN_SMS = 0;

    private BanquetContractPresenter mPresenter;
    private BanquetOrderDetailResModel.BanquetContractModel mContract;
    private int mOrderId;
    /**
     * Starts from the cached order and is replaced by the server detail; it is the booker id sent
     * with the e-sign SMS.
     */
    private long mBookerId;
    private EContractAdapter mAdapter;
    /**
     * Set when a row is tapped and read by the later callbacks of the send chain.
     */
    private BanquetOrderDetailResModel.ContractAttachmentsDTO mSendItem;
    /**
     * Set when a row's close icon is tapped and removed from the list only once the server
     * confirms the delete.
     */
    private BanquetOrderDetailResModel.ContractAttachmentsDTO mDeleteItem;
    private EContractTemplatePopupWindow mTemplatePopup;
    private SendESignPopupWindow mSendPopup;
    private TimePickerView mDatePicker;
    private EditText etName, etNo, etSigner, etSignerMobile, etIdentity, etAmount, etRemark;
    private TextView tvSignDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_contract);
        mPresenter = new BanquetContractPresenter();
        mPresenter.setView(this);
        mOrderId = getIntent().getIntExtra(Const.IntentDataTag.BANQUET_ORDER_ID, 0);
        BanquetOrderDetailResModel.BanquetOrderDetailModel order = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        mBookerId = order == null ? 0 : order.getBookerID();
        // A Gson round trip builds a separate object, so edits made here reach the cached order
        // only through the result of save().
        mContract = order == null || order.getContractReq() == null ? new BanquetOrderDetailResModel.BanquetContractModel()
                : new Gson().fromJson(new Gson().toJson(order.getContractReq()), BanquetOrderDetailResModel.BanquetContractModel.class);
        // Guarantees a non-null list, since later add and remove calls use it directly.
        if (mContract.getContractAttachments() == null) mContract.setContractAttachments(new ArrayList<>());

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_banquet_contract);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        findViewById(R.id.tv_generate).setOnClickListener(v -> mPresenter.requestGetElectronContractSetting());
        etName = findViewById(R.id.et_contract_name);
        etNo = findViewById(R.id.et_contract_no);
        etSigner = findViewById(R.id.et_signer);
        etSignerMobile = findViewById(R.id.et_signer_mobile);
        etIdentity = findViewById(R.id.et_identity);
        etAmount = findViewById(R.id.et_contract_amount);
        etRemark = findViewById(R.id.et_contract_remark);
        tvSignDate = findViewById(R.id.tv_sign_date);
        // Only year, month and day are shown, with Chinese labels; the selection arrives in
        // onTimeSelect.
        mDatePicker = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .build();
        tvSignDate.setOnClickListener(v -> mDatePicker.show());

        RecyclerView rvEContract = findViewById(R.id.rv_e_contract);
        rvEContract.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EContractAdapter(R.layout.item_banquet_e_contract);
        // The close icon deletes the row; any other child view starts the send chain by asking for
        // the e-sign setting with flag 1.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BanquetOrderDetailResModel.ContractAttachmentsDTO item = mAdapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.iv_close) {
                mDeleteItem = item;
                mPresenter.requestDeleteElectronContract(item.getId());
            } else {
                mSendItem = item;
                mPresenter.requestGetCompanyEsigningSettingOfShop(1);
            }
        });
        rvEContract.setAdapter(mAdapter);
        showContract();
        // Flag 0 only enables or disables the adapter according to the shop setting.
        mPresenter.requestGetCompanyEsigningSettingOfShop(0);
        // Server detail is fetched only for a non-zero order id; the shop id falls back to 0 when
        // no order is cached.
        if (mOrderId != 0) {
            mPresenter.requestBanquetOrderDetail(mOrderId, 0, order == null ? 0 : order.getShopID());
        }
    }

    private void showContract() {
        etName.setText(mContract.getContractName());
        etNo.setText(mContract.getContractNo());
        etSigner.setText(mContract.getSigner());
        etSignerMobile.setText(mContract.getSignerMobile());
        etIdentity.setText(mContract.getIdentity());
        // An amount of 0 is shown as an empty field, and readFields turns an empty field back into
        // 0.
        etAmount.setText(mContract.getAmount() == 0 ? "" : String.valueOf(mContract.getAmount()));
        etRemark.setText(mContract.getRemark());
        // The sign date is kept as a yyyyMMdd integer, and 0 means not set.
        tvSignDate.setText(mContract.getSignDate() == 0 ? "" : TimeUtil.getBanquetFoodFormatTime(String.valueOf(mContract.getSignDate())));
        mAdapter.setNewData(mContract.getContractAttachments());
    }

    private void readFields() {
        mContract.setContractName(etName.getText().toString().trim());
        mContract.setContractNo(etNo.getText().toString().trim());
        mContract.setSigner(etSigner.getText().toString().trim());
        mContract.setSignerMobile(etSignerMobile.getText().toString().trim());
        mContract.setIdentity(etIdentity.getText().toString().trim());
        String amount = etAmount.getText().toString().trim();
        // A non-empty amount is parsed with Integer.parseInt, so the field must hold a whole
        // number.
        mContract.setAmount(TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount));
        mContract.setRemark(etRemark.getText().toString().trim());
    }

    private void save() {
        readFields();
        // The contract name is the only field that save() checks before returning.
        if (TextUtils.isEmpty(mContract.getContractName())) {
            showToast(getString(R.string.tips_banquet_input_contract_name));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.BANQUET_SIGN_CONTRACT_MODEL, mContract));
        finish();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is formatted as yyyyMMdd and stored as that integer, so the eight digits read
        // year, month and day in order.
        mContract.setSignDate(Integer.parseInt(TimeUtil.getStringByDate(date, "yyyyMMdd")));
        tvSignDate.setText(TimeUtil.getBanquetFoodFormatTime(String.valueOf(mContract.getSignDate())));
    }

    /** The server's contract state (its id and electronic contracts) replaces the local one. */
    @Override
    public void getBanquetOrderDetail(BanquetOrderDetailResModel.BanquetOrderDetailModel data) {
        // Only the id, the status and a non-null attachment list come from the server; fields the
        // user is editing stay as they are.
        mBookerId = data.getBookerID();
        BanquetOrderDetailResModel.BanquetContractModel server = data.getContractReq();
        if (server == null) return;
        mContract.setId(server.getId());
        mContract.setContractStatus(server.getContractStatus());
        if (server.getContractAttachments() != null) {
            mContract.setContractAttachments(server.getContractAttachments());
            mAdapter.setNewData(mContract.getContractAttachments());
        }
    }

    @Override
    public void showGetElectronContractSetting(ElectronContractSettingWrapModel.DataDTO data) {
        // Missing data or an empty template list ends with a toast and no popup.
        if (data == null || data.getFiles() == null || data.getFiles().isEmpty()) {
            showToast(getString(R.string.tips_banquet_no_contract_template));
            return;
        }
        for (ElectronContractSettingWrapModel.DataDTO.FilesDTO file : data.getFiles()) {
            // Templates whose isActive is not 1 stay in the list but are disabled, and taps on
            // them are ignored below.
            file.setEnable(file.getIsActive() == 1);
        }
        mTemplatePopup = new EContractTemplatePopupWindow(this, data.getFiles(), (adapter, view, position) -> {
            ElectronContractSettingWrapModel.DataDTO.FilesDTO file = data.getFiles().get(position);
            if (!file.isEnable()) return;
            mTemplatePopup.dismiss();
            // The popup is dismissed before the generate request, which carries the template id
            // and the current contract id.
            mPresenter.requestGenerateElectronContract(file.getId(), mContract.getId());
        });
        mTemplatePopup.showAtLocation((View) findViewById(R.id.tv_generate), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showGenerateElectronContract(ElectronContractWrapModel.DataDTO data) {
        // The new row takes the generated contract's id both as its own id and as its file id, so
        // a later delete or send uses that id.
        BanquetOrderDetailResModel.ContractAttachmentsDTO item = new BanquetOrderDetailResModel.ContractAttachmentsDTO();
        item.setId(data.getId());
        item.setElectroncFileID(data.getId());
        item.setFileName(data.getFileName());
        item.setFilePath(data.getFileUrl());
        item.setPlaceOrderID(mOrderId);
        mContract.getContractAttachments().add(item);
        mAdapter.setNewData(mContract.getContractAttachments());
    }

    /** 0: on opening, only whether the shop signs electronically; 1: a send was asked for. */
    @Override
    public void showGetCompanyEsigningSettingOfShop(EsigningSettingWrapModel.DataDTO data, int isSendESms) {
        // E-sign counts as open only when the nested model exists and isActive is 1; the adapter
        // is updated on every reply.
        boolean active = data != null && data.getResModel() != null && data.getResModel().getIsActive() == 1;
        mAdapter.setEnable(active);
        // The send chain continues only for a flag-1 reply after a row was tapped.
        if (isSendESms == 1 && mSendItem != null) {
            if (active) {
                mPresenter.requestValidatePersonEsigning(mOrderId, mSendItem.getId());
            } else {
                showToast(getString(R.string.tips_banquet_esign_not_open));
            }
        }
    }

    @Override
    public void showValidatePersonEsigning(ValidatePersonEsigningModel.DataDTO data) {
        // The signer must be legal (isLegal 1) and the account balance must be above 0 before a
        // send way is offered.
        if (data == null || data.getIsLegal() != 1) {
            showToast(getString(R.string.tips_banquet_esign_illegal));
            return;
        }
        if (data.getBalance() <= 0) {
            showToast(getString(R.string.tips_banquet_esign_no_balance));
            return;
        }
        // The chosen entry's index goes to send(): 0 for SMS and 1 for the QR code.
        new AlertDialog.Builder(this).setTitle(R.string.caption_send_esign)
                .setItems(new String[]{getString(R.string.caption_banquet_esign_sms), getString(R.string.caption_banquet_esign_qr)},
                        (dialog, which) -> send(which))
                .show();
    }

    private void send(int way) {
        // Fields are read first, so a mobile number typed but not yet saved is used for the SMS
        // and shown in the QR popup.
        readFields();
        if (way == ESIGN_SMS) {
            if (TextUtils.isEmpty(mContract.getSignerMobile())) {
                showToast(getString(R.string.tips_banquet_input_signer_mobile));
                return;
            }
            // SMS needs a signer mobile; the row is marked as sent only in sendEsigningSmsSuccess.
            mPresenter.requestSendEsigningSms(mBookerId, mSendItem.getId(), mOrderId, mContract.getSignerMobile());
        } else {
            // The QR popup shows the signer, identity and mobile from the form next to the
            // contract file path.
            mSendPopup = new SendESignPopupWindow(this, new String[]{mContract.getSigner(), mContract.getIdentity(),
                    mContract.getSignerMobile(), mSendItem.getFilePath()});
            mSendPopup.setOnConfirmListener(() -> {
                // Confirming the QR popup marks the row as linked to e-signing, and the adapter is
                // refreshed.
                mSendItem.setLinkEsigningContract(1);
                mAdapter.notifyDataSetChanged();
                mSendPopup.dismiss();
            });
            mSendPopup.showAtLocation((View) findViewById(R.id.rv_e_contract), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void sendEsigningSmsSuccess() {
        // Marks the row tapped at the start of the chain once the SMS has gone out.
        mSendItem.setLinkEsigningContract(1);
        mAdapter.notifyDataSetChanged();
        showToast(getString(R.string.tips_banquet_esign_sms_sent));
    }

    @Override
    public void deleteElectronContractSuccess() {
        // Removes the row remembered when the delete was requested, matched by
        // ArrayList.remove(Object).
        mContract.getContractAttachments().remove(mDeleteItem);
        mAdapter.setNewData(mContract.getContractAttachments());
    }

    @Override
    public void modifyFinished() {
        // Closes the screen without setting a result.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BanquetContractPresenter getPresenter() {
        return mPresenter;
    }
}
