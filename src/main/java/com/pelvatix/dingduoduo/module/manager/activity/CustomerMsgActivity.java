/*
 * Loads a customer's profile by the id from the intent, and each result fills the fields and then
 * asks for tags and favourite dishes by phone. Links to memo, evaluation, statistics and
 * anniversary screens, and the classify picker, do nothing until the profile has loaded. Any of
 * those screens returning RESULT_OK reloads the whole profile. The message is marked read before
 * the first load when the intent says it is unread.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.ClassifyListResultModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.CustomerAnniversaryRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.CustomerMsgPresenter;
import com.pelvatix.dingduoduo.module.manager.view.CustomerMsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户档案：基本信息、客户标签、喜好菜品、纪念日；可改客户分类，进入备忘录、评价投诉、消费统计和纪念日编辑。
 * 从客户消息进入（message_is_read 为 false）时把消息标为已读。
 */
public class CustomerMsgActivity extends BaseActivity implements HasPresenter<CustomerMsgPresenter>, CustomerMsgView {

    private CustomerMsgPresenter mPresenter;
    /**
     * Row taps open the anniversary editor and the phone icon opens the dialer.
     */
    private CustomerAnniversaryRecyAdapter mAnniversaryAdapter;
    /**
     * Null until the first profile result, and every action below checks that first.
     */
    private CustomerMsgModel.CustomerModel mCustomer;
    /**
     * Starts empty, and an empty list keeps the classify picker closed.
     */
    private List<ClassifyListResultModel.ClassifyModel> mClassifies = new ArrayList<>();
    /**
     * Kept separately so a reload can run even while mCustomer is still null.
     */
    private int mCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_msg);
        mPresenter = new CustomerMsgPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_customer_msg);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mCustomerId = getIntent().getIntExtra(Const.IntentDataTag.CUSTOMER_ID, 0);
        mAnniversaryAdapter = new CustomerAnniversaryRecyAdapter(this);
        mAnniversaryAdapter.setOnItemClickedListener(new CustomerAnniversaryRecyAdapter.OnItemClickedListener() {
            @Override
            public void onClick(View view, int pos) {
                openAnniversary(mAnniversaryAdapter.getItem(pos));
            }

            @Override
            public void onPhoneClick(View view, int pos) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mAnniversaryAdapter.getItem(pos).getContactNumber())));
            }
        });
        ((RecyclerView) findViewById(R.id.rv_anniversary)).setAdapter(mAnniversaryAdapter);
        findViewById(R.id.tv_classify).setOnClickListener(v -> pickClassify());
        findViewById(R.id.tv_add_anniversary).setOnClickListener(v -> openAnniversary(null));
        // Only the memo uses a real request code, but onActivityResult reloads on any RESULT_OK,
        // whatever the code.
        findViewById(R.id.tv_memo).setOnClickListener(v -> open(CustomerMemoActivity.class, Const.JumpRequestCode.REQUEST_ADD_MEMO));
        findViewById(R.id.tv_evaluation).setOnClickListener(v -> open(CustomerEvaluationActivity.class, 0));
        findViewById(R.id.tv_statistics).setOnClickListener(v -> open(OrderStatisticsActivity.class, 0));
        // Defaults to true, so a missing extra never marks anything read.
        if (!getIntent().getBooleanExtra(Const.IntentDataTag.MESSAGE_IS_READ, true)) {
            mPresenter.modifyMessageStatus(mCustomerId);
        }
        mPresenter.getCustomerMsg(mCustomerId);
    }

    private void open(Class<?> screen, int requestCode) {
        if (mCustomer == null) return;
        Intent intent = new Intent(this, screen);
        // Passes id, name and phone from the loaded profile, not from the intent, so the target
        // screens get the server's values.
        intent.putExtra(Const.IntentDataTag.CUSTOMER_ID, mCustomer.getId());
        intent.putExtra(Const.IntentDataTag.CUSTOMER_NAME, mCustomer.getBookerName());
        intent.putExtra(Const.IntentDataTag.CUSTOMER_PHONE, mCustomer.getPhone());
        startActivityForResult(intent, requestCode);
    }

    /** null: a new anniversary */
    private void openAnniversary(CustomerMsgModel.AnniversaryModel anniversary) {
        if (mCustomer == null) return;
        Intent intent = new Intent(this, ModifyAnniversaryActivity.class);
        intent.putExtra(Const.IntentDataTag.CUSTOMER_ID, mCustomer.getId());
        intent.putExtra(Const.IntentDataTag.SHOP_ID, mCustomer.getShopID());
        // Without the extra the editor treats the call as a new anniversary.
        if (anniversary != null) intent.putExtra(Const.IntentDataTag.MODIFY_ANNIVERSARY, anniversary);
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_MODIFY_CUSTOMER_REMEMBER);
    }

    private void pickClassify() {
        if (mCustomer == null || mClassifies.isEmpty()) return;
        String[] names = new String[mClassifies.size()];
        // Dialog indexes match mClassifies, so a pick sends that same model to the presenter.
        for (int i = 0; i < names.length; i++) names[i] = mClassifies.get(i).getBookTypeName();
        new AlertDialog.Builder(this).setTitle(R.string.caption_manage_customer_classify)
                .setItems(names, (d, which) -> mPresenter.modifyCustomerClassify(mClassifies.get(which), mCustomer.getId(), mCustomer.getBookerName(), 0))
                .show();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel c) {
        mCustomer = c;
        setText(R.id.tv_customer_name, c.getBookerName());
        // Only the female constant shows female; every other value shows male.
        setText(R.id.tv_customer_sex, getString(c.getBookerGender() == Const.SexType.SEX_FEMALE ? R.string.caption_order_customer_female : R.string.caption_order_customer_male));
        setText(R.id.tv_customer_phone, c.getPhone());
        setText(R.id.tv_customer_company, c.getBookerCompany());
        setText(R.id.tv_classify, TextUtils.isEmpty(c.getBookerTypeName()) ? getString(R.string.caption_customer_no_vip_classify) : c.getBookerTypeName());
        setText(R.id.tv_customer_rfm, c.getRfmTypeName());
        setText(R.id.tv_customer_owner, c.getBookerOwnerName());
        // The format takes the order count, the successful table count, per-person spend as a
        // string, and the last meal date, or "" when there is none.
        setText(R.id.tv_customer_consume, getString(R.string.caption_manage_customer_consume, c.getOrderCount(),
                c.getSuccessOrderTableCount(), String.valueOf(c.getPerPersonConsume()), c.getRecentMealDateStr() == null ? "" : c.getRecentMealDateStr()));
        mAnniversaryAdapter.setAnniversaryList(c.getBookerAnniversaryModels() == null ? new ArrayList<>() : c.getBookerAnniversaryModels());
        // Both follow-up requests are keyed by the loaded phone and run again on every reload.
        mPresenter.requestCustomerTag(c.getPhone());
        mPresenter.requestCustomerDishesLike(c.getPhone());
    }

    @Override
    public void showCustomerTagList(List<String> items) {
        setText(R.id.tv_customer_tags, items == null ? "" : TextUtils.join("  ", items));
    }

    @Override
    public void showCustomerDishesLike(List<CustomerMsgModel.RgjMemberDishPreferenceModel> items) {
        List<String> names = new ArrayList<>();
        // Reduces each preference to its food text and reuses the plain string display.
        for (CustomerMsgModel.RgjMemberDishPreferenceModel item : items) names.add(item.getFoodPreference());
        showCustomerDishesLikeList(names);
    }

    @Override
    public void showCustomerDishesLikeList(List<String> items) {
        setText(R.id.tv_customer_dishes, items == null ? "" : TextUtils.join("  ", items));
    }

    @Override
    public void getClassifyModelList(List<ClassifyListResultModel.ClassifyModel> items) {
        // A null list is stored as empty, which keeps the picker closed.
        mClassifies = items == null ? new ArrayList<>() : items;
    }

    @Override
    public void getClassifyModified(ClassifyListResultModel.ClassifyModel classifyModel) {
        // The local model is updated so the profile matches the server without a reload.
        mCustomer.setBookerTypeID(classifyModel.getId());
        mCustomer.setBookerTypeName(classifyModel.getBookTypeName());
        setText(R.id.tv_classify, classifyModel.getBookTypeName());
        showToast(getString(R.string.caption_manage_saved));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores the request code, so any child screen that saves triggers a full reload by the
        // stored id.
        if (resultCode == RESULT_OK) mPresenter.getCustomerMsg(mCustomerId);
    }

    @Override
    public CustomerMsgPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
