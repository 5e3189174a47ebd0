/*
 * Lets the user pick a name and phone number from the device, either from contacts or from the
 * call log, and hands them back to the calling screen. Both onCreate and every change of the
 * source radio group go through load. load clears the search box, swaps the list's adapter, and
 * asks the presenter for data only when checkPermission returns true for the matching read
 * permission. When a permission request comes back granted, onRequestPermissionsResult runs load
 * again. The search box filters whichever adapter is attached, and a tap on a row in either
 * adapter ends in back.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.ContactModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.CallLogListRecyAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.ContactListRecyAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.ContactListPresenter;
import com.pelvatix.dingduoduo.module.order.view.ContactListView;

/**
 * 从手机选客户：通讯录（按首字母分组）或通话记录，输入文字筛选，点一项把姓名和手机号带回。需要读通讯录/通话记录的权限。
 */
public class ContactListActivity extends BaseActivity implements ContactListView, HasPresenter<ContactListPresenter> {

    /**
     * Created near the end of onCreate; load uses it, so it must exist before the first load call
     * at the end of onCreate.
     */
    private ContactListPresenter mPresenter;
    private ContactListRecyAdapter mContactAdapter;
    private CallLogListRecyAdapter mCallLogAdapter;
    private RecyclerView rvContact;
    private EditText etSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_contact_title);
        etSearch = findViewById(R.id.et_search);
        rvContact = findViewById(R.id.rv_contact);
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new ContactListRecyAdapter(this);
        // Each adapter gets its own click listener, so a tap always reads the row from the adapter
        // that produced it.
        mContactAdapter.setOnItemClickedListener((view, position) -> back(mContactAdapter.getItem(position)));
        mCallLogAdapter = new CallLogListRecyAdapter(this);
        mCallLogAdapter.setOnItemClickedListener((view, position) -> back(mCallLogAdapter.getItem(position)));
        // The search box is shared by both sources; load clears it whenever the source changes.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                (rvContact.getAdapter() == mContactAdapter ? mContactAdapter.getFilter() : mCallLogAdapter.getFilter()).filter(s.toString().trim());
            }
        });
        ((RadioGroup) findViewById(R.id.rg_contact_type)).setOnCheckedChangeListener((group, checkedId) -> load());

        // Up to here the radio listener only fires on later user changes, so no load can run
        // before the presenter is set.
        mPresenter = new ContactListPresenter();
        mPresenter.setView(this);
        load();
    }

    private boolean isCallLog() {
        // Any checked id other than rb_call_log, including none checked (-1), means the contacts
        // source.
        return ((RadioGroup) findViewById(R.id.rg_contact_type)).getCheckedRadioButtonId() == R.id.rb_call_log;
    }

    private void load() {
        // The text is cleared before the adapter swap. The afterTextChanged this triggers
        // therefore filters the adapter attached until now with an empty query. On the first call
        // no adapter is attached yet, so that goes to the call-log filter.
        etSearch.setText("");
        if (isCallLog()) {
            rvContact.setAdapter(mCallLogAdapter);
            if (checkPermission(Manifest.permission.READ_CALL_LOG, Const.JumpRequestCode.REQUEST_CONTACT_PERMISSION)) {
                // The call-log request passes only a success callback, which hides loading and
                // hands the list to the call-log adapter.
                mPresenter.getCallLogList(list -> {
                    hideLoading();
                    mCallLogAdapter.setCallLogList(list);
                });
            }
        } else {
            rvContact.setAdapter(mContactAdapter);
            if (checkPermission(Manifest.permission.READ_CONTACTS, Const.JumpRequestCode.REQUEST_CONTACT_PERMISSION)) {
                // The contacts request has a failure callback as well, which hides loading and
                // shows the read-failed hint instead of a list.
                mPresenter.getContactList(list -> {
                    hideLoading();
                    mContactAdapter.setContactList(list);
                }, e -> {
                    hideLoading();
                    showToast(getStringRes(R.string.hint_contact_read_failed));
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions use the same request code, so a grant reloads whichever source is
        // selected now. Only the first grant result is checked.
        if (requestCode == Const.JumpRequestCode.REQUEST_CONTACT_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                load();
            } else {
                showToast(getStringRes(R.string.hint_contact_no_permission));
            }
        }
    }

    private void back(ContactModel contact) {
        // The result extras CUSTOMER_NAME and CUSTOMER_PHONE are the keys ModifyOrderActivity
        // reads when it handles REQUEST_CONTACT.
        setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.CUSTOMER_NAME, contact.getContactName())
                .putExtra(Const.IntentDataTag.CUSTOMER_PHONE, contact.getContactPhone()));
        finishView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ContactListPresenter getPresenter() {
        return mPresenter;
    }
}
