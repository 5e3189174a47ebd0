/*
 * Shows one POS member consumption order. The group id, shop id and order key come from the
 * launching Intent, a use case fetches the order, and the result fills the header text fields, a
 * dishes list, a payment list and a settle-amount caption. onCreate binds the views and builds
 * both list adapters before it starts the request, so the adapters exist before any response
 * arrives. onNewIntent repeats only the request step, using the new Intent. The single use case
 * field is shared by the request and onDestroy so that the pending request can be disposed. An
 * Intent flag decides whether a call window is shown again when the screen is destroyed.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetPosOrderDetailUseCase;
import com.pelvatix.data.model.mine.PosOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.mine.adapter.PosOrderDishesRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.adapter.PosOrderSettleRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.window.CallWindow;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.List;

public class PosOrderDetailActivity extends BaseActivity {

    /**
     * Header fields each show one string from the order model, or empty text when the model's
     * value is null or empty.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pos_order_time)
    TextView tvPosOrderTime;
    @BindView(R.id.tv_pos_table_area)
    TextView tvPosTableArea;
    @BindView(R.id.tv_pos_open_time)
    TextView tvPosOpenTime;
    @BindView(R.id.tv_pos_open_person)
    TextView tvPosOpenPerson;
    @BindView(R.id.tv_pos_order_number)
    TextView tvPosOrderNumber;
    @BindView(R.id.tv_pos_table_name)
    TextView tvPosTableName;
    @BindView(R.id.tv_pos_settle_time)
    TextView tvPosSettleTime;
    @BindView(R.id.tv_pos_settle_person)
    TextView tvPosSettlePerson;
    /**
     * Each list is paired with an empty-state TextView below, and exactly one of the pair is
     * visible after a response is shown.
     */
    @BindView(R.id.rv_pos_dishes_list)
    RecyclerView rvPosDishesList;
    @BindView(R.id.rv_pos_settle_list)
    RecyclerView rvPosSettleList;
    @BindView(R.id.tv_pos_settle_account)
    TextView tvPosSettleAccount;
    @BindView(R.id.tv_dishes_empty)
    TextView tvDishesEmpty;
    @BindView(R.id.tv_settle_empty)
    TextView tvSettleEmpty;

    /**
     * Holds only the latest request's use case; it is replaced on every request and disposed by
     * the next request or by onDestroy.
     */
    private GetPosOrderDetailUseCase mGetPosOrderDetailUseCase;
    /**
     * Adapters are created once in initView and only receive new lists afterwards, so repeated
     * requests reuse them.
     */
    private PosOrderDishesRecyAdapter mDishesRecyAdapter;
    private PosOrderSettleRecyAdapter mSettleRecyAdapter;

    /**
     * Order matters: initView must attach the adapters before initStateAndData starts a request
     * whose observer writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_order_detail);
        ButterKnife.bind(this);
        initPresenter();
        initView();
        initStateAndData(getIntent());
        initListener();
    }

    /**
     * When this activity is reused, the new Intent's ids drive a fresh request. getIntent() still
     * returns the original Intent because setIntent is not called, so the flag read in onDestroy
     * comes from the first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initStateAndData(intent);
    }

    private void initPresenter() {

    }

    /**
     * Both lists use vertical linear layouts with nested scrolling off, so they move with the
     * surrounding page rather than scrolling on their own. setHasFixedSize tells RecyclerView that
     * adapter changes do not resize the view itself.
     */
    private void initView() {
        tvTitle.setText("POS会员消费信息");
        mDishesRecyAdapter = new PosOrderDishesRecyAdapter(this.getContext());
        rvPosDishesList.setAdapter(mDishesRecyAdapter);
        rvPosDishesList.setHasFixedSize(true);
        rvPosDishesList.setNestedScrollingEnabled(false);
        rvPosDishesList.setItemAnimator(new DefaultItemAnimator());
        rvPosDishesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mSettleRecyAdapter = new PosOrderSettleRecyAdapter(this.getContext());
        rvPosSettleList.setAdapter(mSettleRecyAdapter);
        rvPosSettleList.setHasFixedSize(true);
        rvPosSettleList.setNestedScrollingEnabled(false);
        rvPosSettleList.setItemAnimator(new DefaultItemAnimator());
        rvPosSettleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void initStateAndData(Intent intent) {
        // Missing extras fall back to 0 for both ids and null for the order key, and the request
        // is sent with those values either way.
        int mGroupId = intent.getIntExtra("group_id", 0);
        int mShopId = intent.getIntExtra("shop_id", 0);
        String mOrderKey = intent.getStringExtra("saas_order_key");
        requestPosOrderDetail(mGroupId, mShopId, mOrderKey);
    }

    private void initListener() {

    }

    /**
     * Only the title bar's back button is handled here; it closes the screen through finishView.
     */
    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_left:
                finishView();
                break;
        }
    }

    /**
     * 请求POS订单详情
     *
     * @param groupID
     * @param shopID
     * @param orderKey
     */
    private void requestPosOrderDetail(int groupID, int shopID, String orderKey) {
        // Each request disposes the previous use case before creating a fresh one, so onDestroy
        // only needs to dispose the most recent one.
        if (mGetPosOrderDetailUseCase != null) {
            mGetPosOrderDetailUseCase.dispose();
        }
        mGetPosOrderDetailUseCase = App.getDingduoduoService().create(GetPosOrderDetailUseCase.class);
        GetPosOrderDetailUseCase.Params params = new GetPosOrderDetailUseCase.Params.Builder()
                .groupID(groupID)
                .shopID(shopID)
                .saasOrderKey(orderKey)
                .build();
        // The loading indicator is shown right after execute. onNext and onError both hide it.
        mGetPosOrderDetailUseCase.execute(new GetPosOrderDetailObserver(), params);
        this.showLoading();
    }

    /**
     * Receives the response from the use case it was executed with. Only a non-null order pay item
     * reaches getPosOrderDetail, so a response without one leaves the views as they were, apart
     * from hiding the loading indicator.
     */
    private final class GetPosOrderDetailObserver extends DefaultObserver<PosOrderDetailResModel> {
        @Override
        public void onNext(PosOrderDetailResModel posOrderDetailResModel) {
            PosOrderDetailActivity.this.hideLoading();
            if (posOrderDetailResModel.getData().getOrderPayItem() != null) {
                getPosOrderDetail(posOrderDetailResModel.getData().getOrderPayItem());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // After the base handling, loading is hidden and the error is passed to ErrorUtil with
            // this activity as the context.
            super.onError(e);
            PosOrderDetailActivity.this.hideLoading();
            ErrorUtil.getInstance().handle(PosOrderDetailActivity.this.getContext(), e);
        }
    }

    /**
     * Fills every view from one order model. A null model leaves all views unchanged.
     */
    private void getPosOrderDetail(PosOrderDetailResModel.PosOrdeDetailModel posOrdeDetailModel) {
        if (posOrdeDetailModel != null) {
            // The report date is turned into text and re-formatted from the 8-digit yyyyMMdd form
            // to month, day and weekday.
            tvPosOrderTime.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(posOrdeDetailModel.getReportDate()), "yyyyMMdd", "M月d日E"));
            // Each text falls back to an empty string when the model value is null or empty, so no
            // view shows the word null.
            tvPosTableArea.setText(TextUtils.isEmpty(posOrdeDetailModel.getAreaName()) ? "" : posOrdeDetailModel.getAreaName());
            tvPosOpenTime.setText((TextUtils.isEmpty(posOrdeDetailModel.getStartTimeStr())) ? "" : posOrdeDetailModel.getStartTimeStr());
            tvPosOpenPerson.setText(TextUtils.isEmpty(posOrdeDetailModel.getCreateBy()) ? "" : posOrdeDetailModel.getCreateBy());
            tvPosOrderNumber.setText(TextUtils.isEmpty(posOrdeDetailModel.getSaasOrderKey()) ? "" : posOrdeDetailModel.getSaasOrderKey());
            tvPosTableName.setText(TextUtils.isEmpty(posOrdeDetailModel.getTableName()) ? "" : posOrdeDetailModel.getTableName());
            tvPosSettleTime.setText((TextUtils.isEmpty(posOrdeDetailModel.getCheckoutTimeStr())) ? "" : posOrdeDetailModel.getCheckoutTimeStr());
            tvPosSettlePerson.setText(TextUtils.isEmpty(posOrdeDetailModel.getCheckoutBy()) ? "" : posOrdeDetailModel.getCheckoutBy());

            List<PosOrderDetailResModel.FoodModel> posOrderDishesList = posOrdeDetailModel.getFoodList();
            if (posOrderDishesList == null || posOrderDishesList.size() == 0) {
                tvDishesEmpty.setVisibility(View.VISIBLE);
                rvPosDishesList.setVisibility(View.GONE);
            } else {
                // An empty FoodModel is inserted at position 0 of the model's own list before the
                // list goes to the adapter, so the adapter gets one more row than there are
                // dishes. For example, three dishes give four rows.
                posOrderDishesList.add(0, new PosOrderDetailResModel.FoodModel());
                tvDishesEmpty.setVisibility(View.GONE);
                rvPosDishesList.setVisibility(View.VISIBLE);
                mDishesRecyAdapter.setPosOrderDishesList(posOrderDishesList);
            }
            // Payment rows go to their adapter unchanged, with no extra first row.
            List<PosOrderDetailResModel.SaasOrderPayModel> posOrderSettleList = posOrdeDetailModel.getSaasOrderPayList();
            if (posOrderSettleList == null || posOrderSettleList.size() == 0) {
                tvSettleEmpty.setVisibility(View.VISIBLE);
                rvPosSettleList.setVisibility(View.GONE);
            } else {
                tvSettleEmpty.setVisibility(View.GONE);
                rvPosSettleList.setVisibility(View.VISIBLE);
                mSettleRecyAdapter.setSaasOrderPayList(posOrderSettleList);
            }

            // The three amounts are each formatted by TextFormatUtil and substituted in order
            // (bill, paid, promotion) into the caption_pos_settle_account format string.
            tvPosSettleAccount.setText(String.format(getStringRes(R.string.caption_pos_settle_account),
                    TextFormatUtil.formatDouble(posOrdeDetailModel.getBillAmount()),
                    TextFormatUtil.formatDouble(posOrdeDetailModel.getPaidAmount()),
                    TextFormatUtil.formatDouble(posOrdeDetailModel.getPromotionAmount())));
         }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the last use case stops a pending request from calling back into this
        // destroyed activity.
        if (mGetPosOrderDetailUseCase != null) {
            mGetPosOrderDetailUseCase.dispose();
        }
        // When the launching Intent set is_show_call_window, the call window is shown again as
        // this screen goes away.
        if (getIntent().getBooleanExtra("is_show_call_window", false)) {
            CallWindow.getInstance().show();
        }
    }

    /**
     * Returns the activity itself, and is used wherever the adapters and ErrorUtil need a Context.
     */
    private Context getContext() {
        return this;
    }
}
