/*
 * Shows the grab hall: a header with the user's image and three monthly counters, a four-tab
 * filter and a RecyclerView of orders. The fragment builds a GrabOrderFragmentPresenter with
 * itself as the view; each tab change stores a request type in mRequestType and asks the presenter
 * for that list. The presenter answers through getGrabOrderList, which fills the counters, the
 * empty hint and the adapter. Tapping an order opens an enquiry or place-order screen for result
 * depending on its status, and refreshData reloads the current type but stops early when the
 * cached permission denies grabbing.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.GrabOrderListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.grab.activity.EnquiryOrderActivity;
import com.pelvatix.dingduoduo.module.grab.adapter.GrabListRecyAdapter;
import com.pelvatix.dingduoduo.module.grab.presenter.GrabOrderFragmentPresenter;
import com.pelvatix.dingduoduo.module.grab.view.OrderOrderFragmentView;
import com.pelvatix.dingduoduo.module.place.activity.PlaceOrderActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢单大厅
 */

public class GrabOrderFragment extends BaseFragment implements HasPresenter<GrabOrderFragmentPresenter>,
        OrderOrderFragmentView {


    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.btn_occupy)
    Button btnOccupy;
    @BindView(R.id.tv_month_num)
    TextView tvMonthNum;
    @BindView(R.id.tv_already_num)
    TextView tvAlreadyNum;
    @BindView(R.id.tv_success_num)
    TextView tvSuccessNum;
    @BindView(R.id.tl_grab_order)
    TabLayout tlGrabOrder;
    @BindView(R.id.rv_grab_order_list)
    RecyclerView rvGrabOrderList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    Unbinder unbinder;

    /**
     * Created in initPresenter before initView, since initStateAndData and the tab listener both
     * call it.
     */
    private GrabOrderFragmentPresenter mPresenter;

    /**
     * Starts as an empty list and is replaced wholesale by each presenter response.
     */
    private List<GrabOrderListModel.GrabOrderModel> mGrabOrderList;
    private GrabListRecyAdapter mAdapter;

    //1待抢单 2待报价 3已报价 4重要提醒
    private int mRequestType = 1;
    //待抢单
    public static final int TAB_GRAB_TYPE_HAIL = 1;
    //待报价
    public static final int TAB_GRAB_TYPE_WAIT_QUOTE = 2;
    //已报价
    public static final int TAB_GRAB_TYPE_ALREADY_QUOTE = 3;
    //重要提醒
    public static final int TAB_GRAB_TYPE_IMPORTANT = 4;

    public static GrabOrderFragment newInstance() {
        return new GrabOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grab_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after binding so mPresenter exists before initStateAndData sends the first
        // request.
        initPresenter();
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (loginUserBean != null &&
                loginUserBean.getModulePermission() != null) {
            PersonalMsgModel.ModulePermission modulePermission = loginUserBean.getModulePermission();
            // A getPermissGrab of 0 shows btnOccupy and a toast, any other value hides it; the
            // first list request below is still made either way, unlike refreshData, which stops
            // at this check.
            if (modulePermission.getPermissGrab() == 0) {
                btnOccupy.setVisibility(View.VISIBLE);
                showToast(getStringRes(R.string.dialog_grab_order_permission));
            } else {
                btnOccupy.setVisibility(View.GONE);
            }
        }
        // initView must come before initStateAndData, which hands data to the mAdapter created
        // there.
        initView();
        initStateAndData();
        initListener();
        return view;
    }

    /**
     * 绑定
     */
    private void initPresenter() {
        mPresenter = new GrabOrderFragmentPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // Only the first tab is pre-selected, and the listener is added later in initListener, so
        // this selection sends no request; initStateAndData makes the first one with type 1.
        tlGrabOrder.addTab(tlGrabOrder.newTab().setText(getStringRes(R.string.caption_grab_hail)).setTag(TAB_GRAB_TYPE_HAIL), true);     //抢单大厅
        tlGrabOrder.addTab(tlGrabOrder.newTab().setText(getStringRes(R.string.caption_grab_wait_quote)).setTag(TAB_GRAB_TYPE_WAIT_QUOTE));      //待报价
        tlGrabOrder.addTab(tlGrabOrder.newTab().setText(getStringRes(R.string.caption_grab_already_quote)).setTag(TAB_GRAB_TYPE_ALREADY_QUOTE));        //已报价
        tlGrabOrder.addTab(tlGrabOrder.newTab().setText(getStringRes(R.string.caption_grab_important)).setTag(TAB_GRAB_TYPE_IMPORTANT));        //重要提醒
        tlGrabOrder.post(() -> TabLayoutUtil.setIndicator(tlGrabOrder, 13, 13));

        mAdapter = new GrabListRecyAdapter(getContext());
        rvGrabOrderList.setAdapter(mAdapter);
        rvGrabOrderList.setHasFixedSize(true);
        rvGrabOrderList.setItemAnimator(new DefaultItemAnimator());
        rvGrabOrderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Loads the user's head image into the header, using one drawable as both placeholder and
        // error image; skipped when no login user is cached.
        if (DataCacheUtil.getInstance().getLoginUserBean() != null) {
            Glide.with(getContext())
                    .load(DataCacheUtil.getInstance().getLoginUserBean().getAppHeadImgPath())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .placeholder(R.drawable.bg_order_header)
                            .error(R.drawable.bg_order_header))
                    .into(ivBackground);
        }
    }

    private void initStateAndData() {
        this.mGrabOrderList = new ArrayList<>();
        // The adapter gets an empty list first, so the list stays blank until the presenter
        // answers.
        mAdapter.setGrabModelList(mGrabOrderList, mRequestType);
        mPresenter.requestGrabOrderList(mRequestType);
    }

    private void initListener() {
        tlGrabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are the TAB_GRAB_TYPE values, so a tag of 3 sets mRequestType to 3; an
                // unmatched tag would keep the previous type and reload it.
                int listType = Integer.parseInt(String.valueOf(tab.getTag()));

                switch (listType) {
                    case TAB_GRAB_TYPE_HAIL:
                        mRequestType = 1;
                        break;
                    case TAB_GRAB_TYPE_WAIT_QUOTE:
                        mRequestType = 2;
                        break;
                    case TAB_GRAB_TYPE_ALREADY_QUOTE:
                        mRequestType = 3;
                        break;
                    case TAB_GRAB_TYPE_IMPORTANT:
                        mRequestType = 4;
                        break;
                }
                // Every selection reloads from the presenter; reselecting the same tab does not.
                mPresenter.requestGrabOrderList(mRequestType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //item点击事件
        mAdapter.setOnItemClickedListener((view, position) -> {
            GrabOrderListModel.GrabOrderModel item = mAdapter.getItem(position);

            // 2001 opens EnquiryOrderActivity, 2002 and 2003 open PlaceOrderActivity with
            // different jump_from values, and any other status does nothing.
            switch (item.getOrderStatus()) {
                case 2001://未报价
                    Intent enquiryOrder = new Intent(getActivity(), EnquiryOrderActivity.class);
                    enquiryOrder.putExtra("place_order_id", item.getId());
                    // This is started from the activity, so the result of this request is delivered to the
                    // activity, not to this fragment.
                    getActivity().startActivityForResult(enquiryOrder, Const.JumpRequestCode.REQUEST_GRAB_ORDER_OPERATE);
                    break;
                case 2002://待定价
                    Intent intentWaitBudget = new Intent(getActivity(), PlaceOrderActivity.class);
                    intentWaitBudget.putExtra("jump_from", "grab_wait_budget");
                    intentWaitBudget.putExtra("place_order_id", item.getId());
                    getActivity().startActivityForResult(intentWaitBudget, Const.JumpRequestCode.REQUEST_GRAB_ORDER_OPERATE);
                    break;
                case 2003://已定价
                    Intent intentAlreadyBudget = new Intent(getActivity(), PlaceOrderActivity.class);
                    intentAlreadyBudget.putExtra("jump_from", "grab_already_budget");
                    intentAlreadyBudget.putExtra("place_order_id", item.getId());
                    getActivity().startActivityForResult(intentAlreadyBudget, Const.JumpRequestCode.REQUEST_GRAB_ORDER_OPERATE);
                    break;
            }
        });
    }

    @Override
    public void getGrabOrderList(GrabOrderListModel.GrabMonthReportModel grabMonthReportModel, List<GrabOrderListModel.GrabOrderModel> grabOrderList) {
        // Counters change only when a report is present; otherwise they keep their earlier values.
        if (grabMonthReportModel != null) {
            tvMonthNum.setText(String.valueOf(grabMonthReportModel.getRobOrderCount()));
            tvAlreadyNum.setText(String.valueOf(grabMonthReportModel.getOfferOrderCount()));
            tvSuccessNum.setText(String.valueOf(grabMonthReportModel.getSuccessOrderCount()));
        }
        this.mGrabOrderList = grabOrderList;
        // Both null and an empty list show the empty hint; the adapter still receives the list,
        // even when it is null.
        if (mGrabOrderList == null || mGrabOrderList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            // The list is paired with the type current when the response arrives.
            mAdapter.setGrabModelList(mGrabOrderList, mRequestType);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Same as refreshData(true); GrabFragment calls this form when switching tabs and in its
        // refresh methods.
        refreshData(true);
    }

    /**
     * 刷新数据
     */
    public void refreshData(boolean needDismiss) {
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (loginUserBean != null &&
                loginUserBean.getModulePermission() != null) {
            PersonalMsgModel.ModulePermission modulePermission = loginUserBean.getModulePermission();
            // Denied permission shows the button and toast and returns without a request; with no
            // cached user or permission the check is skipped and the request is made.
            if (modulePermission.getPermissGrab() == 0) {
                btnOccupy.setVisibility(View.VISIBLE);
                showToast(getStringRes(R.string.dialog_grab_order_permission));
                return;
            } else {
                btnOccupy.setVisibility(View.GONE);
            }
        }
        // needDismiss is passed unchanged to the presenter's two-argument request.
        mPresenter.requestGrabOrderList(mRequestType, needDismiss);
    }

    @Override
    public void requestNetworkError(Throwable e) {
        // The lambda runs when the button of the dialog shown by LoginErrorUtil is pressed.
        LoginErrorUtil.getInstance().handle(getContext(), e, (dialog, which) -> {
            // Marks the retry and reloads with needDismiss false, then asks for an auth token
            // refresh 500 ms later, posted on ivBackground so it runs on the UI thread.
            LoginErrorUtil.getInstance().setRetrying();
            refreshData(false);
            ivBackground.postDelayed(() ->
                    ErrorUtil.getInstance().refreshAuthToken(), 500L);

        });
    }

    @Override
    public String getStringRes(int res) {
        // Resolves strings through App.getContext rather than this fragment's own resources.
        return App.getContext().getString(res);
    }

    @Override
    public GrabOrderFragmentPresenter getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the eight bound views to null; a second unbind would throw from the binding class.
        unbinder.unbind();                                              //解除绑定
    }
}
