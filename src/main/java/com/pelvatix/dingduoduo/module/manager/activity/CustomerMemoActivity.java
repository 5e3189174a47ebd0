/*
 * Lists a customer's memos and lets the user delete one or add one with text and photos. The photo
 * strip is run by static helpers of InvestigateBeforeMealActivity: a picked photo is uploaded by
 * the presenter, and onUploadImageUrl adds it to the strip. Adding or deleting sets RESULT_OK so
 * the calling screen reloads. After an add the form is reset and the list is fetched again, while
 * a delete only removes the row locally.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.CustomerMemoListModel;
import com.pelvatix.data.model.manage.ImageModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerMemoAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.ImageRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.CustomerMemoPresenter;
import com.pelvatix.dingduoduo.module.manager.view.CustomerMemoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户备忘录：客户的备忘记录（文字与照片），可新增和删除。
 */
public class CustomerMemoActivity extends BaseActivity implements HasPresenter<CustomerMemoPresenter>, CustomerMemoView {

    private CustomerMemoPresenter mPresenter;
    private final CustomerMemoAdapter mMemoAdapter = new CustomerMemoAdapter(R.layout.item_customer_memo);
    /**
     * Seeded with a single blank ImageModel, both here and after each save.
     */
    private final ImageRecyAdapter mImageAdapter = new ImageRecyAdapter(R.layout.item_order_detail_tailor_image);
    private int mBookerId;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_memo);
        mPresenter = new CustomerMemoPresenter();
        mPresenter.setView(this);
        // The customer id defaults to 0; together with the phone it keys the memo list request.
        mBookerId = getIntent().getIntExtra(Const.IntentDataTag.CUSTOMER_ID, 0);
        mPhone = getIntent().getStringExtra(Const.IntentDataTag.CUSTOMER_PHONE);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_customer_memo);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        RecyclerView memos = findViewById(R.id.rv_memo);
        memos.setAdapter(mMemoAdapter);
        // Any child click on a row asks for confirmation before the memo at that position is
        // deleted.
        mMemoAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            CustomerMemoListModel.ResModel memo = mMemoAdapter.getItem(position);
            new AlertDialog.Builder(this).setMessage(R.string.caption_manage_delete_memo_confirm)
                    .setPositiveButton(R.string.caption_manage_confirm, (d, w) -> mPresenter.requestDeleteCustomerMemo(memo))
                    .setNegativeButton(R.string.caption_manage_cancel, null).show();
        });
        List<ImageModel> images = new ArrayList<>();
        images.add(new ImageModel());
        mImageAdapter.setNewData(images);
        InvestigateBeforeMealActivity.bindImages(this, findViewById(R.id.rv_image_list), mImageAdapter);
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String content = ((EditText) findViewById(R.id.et_memo)).getText().toString().trim();
            List<String> urls = InvestigateBeforeMealActivity.imageUrls(mImageAdapter);
            // A memo needs text or at least one uploaded image; either one alone is enough.
            if (TextUtils.isEmpty(content) && urls.isEmpty()) {
                showToast(getString(R.string.caption_manage_memo_hint));
                return;
            }
            mPresenter.requestAddCustomerMemo(mBookerId, content, 0, urls);
        });
        mPresenter.requestCustomerMemoList(mBookerId, mPhone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is passed to pickedPhoto; a null file means nothing is
        // uploaded.
        File file = resultCode == RESULT_OK ? InvestigateBeforeMealActivity.pickedPhoto(this, requestCode, data) : null;
        if (file != null) mPresenter.requestUploadFile(file);
    }

    @Override
    public void onCustomerMemoList(CustomerMemoListModel model) {
        mMemoAdapter.setNewData(model.getData().getLogData());
    }

    @Override
    public void onUploadImageUrl(File file, String previewUrl) {
        InvestigateBeforeMealActivity.addImage(mImageAdapter, file, previewUrl);
    }

    @Override
    public void onDeleteCustomerMemo(CustomerMemoListModel.ResModel item) {
        // The row is removed locally rather than reloaded, and RESULT_OK still tells the caller
        // something changed.
        mMemoAdapter.getData().remove(item);
        mMemoAdapter.notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    @Override
    public void onAddCustomerMemo() {
        ((EditText) findViewById(R.id.et_memo)).setText("");
        // Resets the form as in onCreate, with the images back to one blank entry, before the list
        // is fetched again.
        List<ImageModel> images = new ArrayList<>();
        images.add(new ImageModel());
        mImageAdapter.setNewData(images);
        showToast(getString(R.string.caption_manage_saved));
        setResult(RESULT_OK);
        mPresenter.requestCustomerMemoList(mBookerId, mPhone);
    }

    @Override
    public CustomerMemoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
