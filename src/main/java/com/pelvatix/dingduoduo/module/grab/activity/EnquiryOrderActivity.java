/*
 * Loads one place order's detail when opened and fills the text fields, then lets the user grab
 * the order by changing its status. The order id comes from the place_order_id extra and feeds
 * both requests. Each use case is kept in a field so onDestroy can dispose it. A successful grab
 * returns RESULT_OK so the caller can refresh. A failure from either request goes to ErrorUtil,
 * with the loading indicator hidden first.
 */
package com.pelvatix.dingduoduo.module.grab.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetPlaceOrderDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.place.ModifyPlaceOrderStatusUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.place.PlaceOrderDetailReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.util.TimeUtil;

/**
 * 抢单大厅里待报价（2001）的询价单：看客人的场地、餐饮、客房需求，接单后转为待定价（2002），回到抢单大厅。
 */
public class EnquiryOrderActivity extends BaseActivity {

    private GetPlaceOrderDetailUseCase mDetailUseCase;
    private ModifyPlaceOrderStatusUseCase mModifyUseCase;
    /**
     * Read from the intent extra; it is 0 when the extra is absent.
     */
    private int mPlaceOrderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_order);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_grab_enquiry_order);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        findViewById(R.id.btn_grab).setOnClickListener(v -> requestGrab());
        mPlaceOrderID = getIntent().getIntExtra("place_order_id", 0);
        mDetailUseCase = App.getDingduoduoService().create(GetPlaceOrderDetailUseCase.class);
        // The detail request sends isGetFieldTags(1) along with the order id, and the observer
        // hides the loading state in both outcomes.
        mDetailUseCase.execute(new DefaultObserver<PlaceOrderDetailReqModel>() {
            @Override
            public void onNext(PlaceOrderDetailReqModel model) {
                hideLoading();
                showDetail(model.getData().getResModel());
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorUtil.getInstance().handle(getContext(), e);
            }
        }, new GetPlaceOrderDetailUseCase.Params.Builder().orderID(mPlaceOrderID).isGetFieldTags(1).build());
        // Loading is shown after the request is started; both callbacks hide it.
        showLoading();
    }

    private void showDetail(PlaceOrderDetailReqModel.PlaceOrderDetailModel order) {
        setText(R.id.tv_subject, order.getSubject());
        setText(R.id.tv_booker, getString(R.string.caption_grab_enquiry_booker, order.getBookerName(), order.getPeoples()));
        // Start and end dates arrive as yyyyMMdd numbers, are turned into text, reformatted to
        // yyyy-MM-dd and joined with a tilde.
        setText(R.id.tv_order_date, TimeUtil.getDateTextByFormatTransform(String.valueOf(order.getOrderStartDate()), "yyyyMMdd", "yyyy-MM-dd")
                + " ~ " + TimeUtil.getDateTextByFormatTransform(String.valueOf(order.getOrderEndDate()), "yyyyMMdd", "yyyy-MM-dd"));
        setText(R.id.tv_field_remark, order.getFieldRemark());
        setText(R.id.tv_food_remark, order.getFoodRemark());
        setText(R.id.tv_room_remark, order.getRoomRemark());
        setText(R.id.tv_requirement, order.getRequirement());
    }

    /**
     * Empty or null text shows a dash, so a missing remark still fills its field.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) ? "-" : text);
    }

    private void requestGrab() {
        // A use case is created on each tap; the field keeps the latest one so onDestroy can
        // dispose it.
        mModifyUseCase = App.getDingduoduoService().create(ModifyPlaceOrderStatusUseCase.class);
        mModifyUseCase.execute(new DefaultObserver<CommonModel>() {
            @Override
            public void onNext(CommonModel model) {
                hideLoading();
                showToast(getStringRes(R.string.hint_grab_enquiry_success));
                // Setting RESULT_OK before finishing tells the caller the grab succeeded.
                setResult(RESULT_OK);
                finishView();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorUtil.getInstance().handle(getContext(), e);
            }
        }, new ModifyPlaceOrderStatusUseCase.Params.Builder().orderID(mPlaceOrderID).orderStatus(2002).build());
        showLoading();
    }

    /**
     * Gives ErrorUtil this activity as the context.
     */
    private android.content.Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the case where no grab was ever tapped.
        if (mDetailUseCase != null) mDetailUseCase.dispose();
        if (mModifyUseCase != null) mModifyUseCase.dispose();
        super.onDestroy();
    }
}
