/*
 * Looks up a customer's stored wine and take records by phone and lets staff add, take and delete
 * wine. Phone search, tab changes and a successful add all go through requestWineList, which
 * clears the ticked wines and asks the presenter for the list. The presenter answers through
 * WineMessageView callbacks such as onWineList, onTakeWineList and onDeleteWine, which update
 * mWineList, the adapter and the empty hint. The adapter holds mSelectWineList by reference and
 * reports ticks through OnWineClickListener, so the take dialog works on the same list. mPhone and
 * mStatus keep the last searched phone and tab and go with every list request.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.data.model.order.WinesQrCodeModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.module.order.adapter.WineListAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnWineClickListener;
import com.pelvatix.dingduoduo.module.order.presenter.WineMessagePresenter;
import com.pelvatix.dingduoduo.module.order.view.WineMessageView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄存管理：按客人手机查存酒和取酒记录；存酒（添加页）、勾选取酒（取酒码）、删除存酒、会员小程序二维码。
 */
public class WineMessageActivity extends BaseActivity implements HasPresenter<WineMessagePresenter>,
        WineMessageView {

    /** 存酒 1，取酒记录 2 */
    private static final String STATUS_STORE = "1";
    private static final String STATUS_TAKE = "2";

    /**
     * Bound to this view through setView in onCreate before any request is made.
     */
    private final WineMessagePresenter mPresenter = new WineMessagePresenter();
    /**
     * Wines ticked for taking, without duplicates. It is shared with WineListAdapter by reference
     * and cleared on every list reload.
     */
    private final List<WineListModel.WineModel> mSelectWineList = new ArrayList<>();
    /**
     * Rows currently shown. The adapter receives this same list object, so removals here show
     * after notifyDataSetChanged.
     */
    private final List<WineListModel.WineModel> mWineList = new ArrayList<>();
    private WineListAdapter mAdapter;
    private EditText etPhone;
    private TextView tvBooker;
    private TextView tvEmpty;
    /**
     * The tab on screen. onWineList drops replies that carry any other status.
     */
    private String mStatus = STATUS_STORE;
    /**
     * An empty string means no phone filter. It changes only after a search passes the length
     * check.
     */
    private String mPhone = "";
    private EditText etTakeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_message);
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_deposit_manage);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        findViewById(R.id.tv_qr_code).setOnClickListener(v -> mPresenter.requestWinesQrCode(true));
        etPhone = findViewById(R.id.et_phone);
        tvBooker = findViewById(R.id.tv_booker);
        tvEmpty = findViewById(R.id.tv_empty);
        mAdapter = new WineListAdapter(mSelectWineList);
        mAdapter.setOnWineClickListener(new OnWineClickListener() {
            @Override
            public void onSelectWine(WineListModel.WineModel model) {
                // Guards against a second entry if select fires again for a wine already ticked.
                if (!mSelectWineList.contains(model)) mSelectWineList.add(model);
            }

            @Override
            public void onUnSelectWine(WineListModel.WineModel model) {
                mSelectWineList.remove(model);
            }

            @Override
            public void onDeleteWine(WineListModel.WineModel model) {
                // Only the positive button calls deleteWine. Rows are removed later, in
                // onDeleteWine, once the presenter reports back.
                new RequestConfirmDialog.Builder(getContext())
                        .setType(1)
                        .setTitle(getStringRes(R.string.hint_wine_delete_confirm))
                        .setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> {
                            mPresenter.deleteWine(model);
                            dialog.dismiss();
                        })
                        .setNegativeButton(getStringRes(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss())
                        .setCancelableMethod(false)
                        .createDoubleButton(true, true)
                        .show();
            }
        });
        RecyclerView rvWine = findViewById(R.id.rv_wine);
        rvWine.setLayoutManager(new LinearLayoutManager(this));
        rvWine.setAdapter(mAdapter);
        ((RadioGroup) findViewById(R.id.rg_wine_status)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than the take record tab maps to the store status. The take button is
            // shown only on the store tab.
            mStatus = checkedId == R.id.rb_take_record ? STATUS_TAKE : STATUS_STORE;
            findViewById(R.id.btn_take_wine).setVisibility(STATUS_STORE.equals(mStatus) ? View.VISIBLE : View.GONE);
            // Each tab switch reloads the list, which also clears the ticks.
            requestWineList();
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // An empty phone is allowed and lists without a filter. A non-empty phone must be
            // exactly 11 characters: a 10-digit entry shows the error and leaves mPhone unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
                showToast(getStringRes(R.string.hint_wine_phone_error));
                return;
            }
            mPhone = phone;
            // Clears the previous customer's name before the new lookup. With an empty phone it
            // stays blank.
            tvBooker.setText("");
            if (!TextUtils.isEmpty(phone)) {
                mPresenter.requestCustomerMsgByPhone(phone);
            }
            requestWineList();
        });
        findViewById(R.id.btn_add_wine).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddWineActivity.class);
            // Prefills the add screen with the current phone and the shown booker name, either of
            // which may be empty. onActivityResult matches request code 145.
            intent.putExtra("customer_phone", mPhone);
            intent.putExtra("customer_name", tvBooker.getText().toString());
            startActivityForResult(intent, 145);
        });
        findViewById(R.id.btn_take_wine).setOnClickListener(v -> {
            if (mSelectWineList.isEmpty()) {
                showToast(getStringRes(R.string.hint_wine_select_take));
            } else {
                showTakeWineDialog();
            }
        });
        // The first load uses an empty phone and the store status.
        requestWineList();
    }

    private void requestWineList() {
        // Ticks are dropped because the ticked models may not be in the reloaded list.
        mSelectWineList.clear();
        mPresenter.requestWineList(mPhone, mStatus);
    }

    /** 取酒：取酒人手机收取酒码，填取酒码、房号、酒吧员后取出所勾选的酒 */
    private void showTakeWineDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_take_wine, null);
        EditText etTakePhone = view.findViewById(R.id.et_take_phone);
        etTakeCode = view.findViewById(R.id.et_take_code);
        EditText etTakeRoom = view.findViewById(R.id.et_take_room);
        EditText etBarman = view.findViewById(R.id.et_take_barman);
        // With no searched phone, the take phone is prefilled from the first ticked wine's booker.
        // The take button only opens this dialog when the list is non-empty, so get(0) has an
        // element.
        etTakePhone.setText(TextUtils.isEmpty(mPhone) ? mSelectWineList.get(0).getBookerTel() : mPhone);
        // Sends the code to whatever number is in the field when tapped, which may differ from the
        // prefill.
        view.findViewById(R.id.tv_send_code).setOnClickListener(v -> mPresenter.sendTakeWineCode(etTakePhone.getText().toString().trim()));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.caption_wine_take)
                .setView(view)
                .setNegativeButton(R.string.caption_common_cancel, null)
                .setPositiveButton(R.string.caption_common_confirm, null)
                .create();
        // Both buttons are built with null listeners, and the positive one is rebound after
        // show(). A builder listener would dismiss the dialog on any tap; this way an empty code
        // keeps it open. getButton returns null before show.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String code = etTakeCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast(getStringRes(R.string.hint_wine_input_take_code));
                return;
            }
            // Sends a copy of the ticked wines with the logged-in user's real name, barman, room,
            // the current time as yyyyMMddHHmmss, the code and the take phone. The dialog closes
            // at once; success arrives in onTakeWineList.
            mPresenter.requestTakeWineList(new ArrayList<>(mSelectWineList),
                    DataCacheUtil.getInstance().getLoginUserBean().getRealName(),
                    etBarman.getText().toString().trim(), etTakeRoom.getText().toString().trim(),
                    TimeUtil.getRealNowTimeString("yyyyMMddHHmmss"), code, etTakePhone.getText().toString().trim());
            dialog.dismiss();
        });
    }

    @Override
    public void onWineList(String status, List<WineListModel.WineModel> list, String bookerName) {
        // A late reply for a tab the user has left is ignored. For example, a status "1" reply
        // that arrives after switching to "2" is dropped.
        if (!mStatus.equals(status)) return;
        mWineList.clear();
        // A null list is shown as empty.
        if (list != null) mWineList.addAll(list);
        mAdapter.setWineModelList(status, mWineList);
        tvEmpty.setVisibility(mWineList.isEmpty() ? View.VISIBLE : View.GONE);
        // The booker name is shown only when the search used a phone.
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(bookerName)) {
            tvBooker.setText(bookerName);
        }
    }

    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel res) {
        if (res != null && !TextUtils.isEmpty(res.getBookerName())) {
            tvBooker.setText(res.getBookerName());
        }
    }

    @Override
    public void onTakeWineList(List<WineListModel.WineModel> list) {
        showToast(getStringRes(R.string.hint_wine_take_success));
        // Reloads so taken wines leave the store list and the ticks reset.
        requestWineList();
    }

    @Override
    public void onSendTakeWineCodeSuccess() {
        showToast(getStringRes(R.string.hint_wine_code_sent));
    }

    @Override
    public void onDeleteWine(WineListModel.WineModel wineModel) {
        // Removed from both lists, so a deleted wine can no longer be sent in a take request.
        mSelectWineList.remove(wineModel);
        mWineList.remove(wineModel);
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(mWineList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWinesQrCode(WinesQrCodeModel res, boolean isRefresh) {
        // With no image URL there is nothing to show, so a toast appears instead of the dialog.
        if (TextUtils.isEmpty(res.getData().getQrCodeImgUrl())) {
            showToast(getStringRes(R.string.hint_wine_no_qr_code));
            return;
        }
        ImageView ivQrCode = new ImageView(this);
        // A minimum height of 600 px leaves room in the dialog while Glide loads the image
        // asynchronously.
        ivQrCode.setMinimumHeight(600);
        Glide.with(this).load(res.getData().getQrCodeImgUrl()).into(ivQrCode);
        new AlertDialog.Builder(this).setTitle(R.string.caption_wine_qr_code).setView(ivQrCode)
                .setPositiveButton(R.string.caption_common_confirm, null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add reloads. Cancelling the add screen keeps the list and the ticks.
        if (requestCode == 145 && resultCode == RESULT_OK) {
            requestWineList();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public WineMessagePresenter getPresenter() {
        return mPresenter;
    }
}
