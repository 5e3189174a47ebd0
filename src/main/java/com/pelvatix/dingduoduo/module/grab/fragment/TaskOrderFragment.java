/*
 * Shows a paged list of task orders, fetching ten per request through a use case and adding pages
 * as the user scrolls to the bottom. onCreateView binds the views, checks the cached login user's
 * task-order permission, builds the list and sends the first request. Each response reaches the
 * inner observer, which passes the items and page info to getTaskOrderList; that method merges
 * them into mTaskOrderList and pushes the list to the adapter. mPageNo and mPageCount are shared
 * by the scroll listener, refreshData and the response handler to decide whether to reset, append
 * or stop.
 */
package com.pelvatix.dingduoduo.module.grab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetTaskOrderListUseCase;
import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.model.place.TaskOrderDetailReqModel;
import com.pelvatix.data.model.place.TaskOrderListReqModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.presenter.util.LoginErrorUtil;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.place.activity.TaskOrderDetailActivity;
import com.pelvatix.dingduoduo.module.place.adapter.PlaceTaskOrderRecyAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderFragment extends BaseFragment {
    @BindView(R.id.rv_task_order_list)
    RecyclerView rvTaskOrderList;
    @BindView(R.id.btn_occupy)
    Button btnOccupy;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    Unbinder unbinder;
    /**
     * Page last requested, counting from 1; refreshData resets it to 1 and each scroll-triggered
     * load raises it by one.
     */
    private int mPageNo = 1;
    /**
     * Total pages reported by the latest response; scrolling loads more only while mPageNo is
     * below it.
     */
    private int mPageCount = 1;
    private PlaceTaskOrderRecyAdapter mAdapter;
    private GetTaskOrderListUseCase mGetTaskOrderListUseCase;
    /**
     * Items from every loaded page, handed whole to the adapter after each response.
     */
    private List<TaskOrderDetailReqModel.TaskOrderDetailModel> mTaskOrderList;
    private PersonalMsgModel.LoginUserBean mLoginUserBean;

    public static TaskOrderFragment newInstance() {
        return new TaskOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_order, container, false);
        unbinder = ButterKnife.bind(this, view);

        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        // A permission value of 0 shows the occupy button and a toast, yet unlike refreshData the
        // first request below still goes out. Any other value hides the button. With no cached
        // user or no module permission, the button keeps its layout visibility.
        if (mLoginUserBean != null && mLoginUserBean.getModulePermission() != null) {
            if (mLoginUserBean.getModulePermission().getPermissTaskOrder() == 0) {
                btnOccupy.setVisibility(View.VISIBLE);
                showToast(getStringRes(R.string.dialog_grab_task_order_permission));
            } else {
                btnOccupy.setVisibility(View.GONE);
            }
        }

        // initListener registers on the adapter that initView creates, and initStateAndData must
        // create mTaskOrderList before any response reaches getTaskOrderList.
        initView();
        initStateAndData();
        initListener();

        return view;
    }

    private void initView() {
        mAdapter = new PlaceTaskOrderRecyAdapter(getContext());
        rvTaskOrderList.setAdapter(mAdapter);
        rvTaskOrderList.setHasFixedSize(true);
        rvTaskOrderList.setItemAnimator(new DefaultItemAnimator());
        rvTaskOrderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void initStateAndData() {
        mTaskOrderList = new ArrayList<>();
        requestTaskOrderList(true);
    }

    private void initListener() {
        mAdapter.setOnItemClickedListener((view, position) -> {
            // Opens the detail screen with the item's id under the common_id key; a null item from
            // the adapter is ignored.
            TaskOrderDetailReqModel.TaskOrderDetailModel item = mAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(getActivity(), TaskOrderDetailActivity.class);
                intent.putExtra("common_id", item.getId());
                startActivity(intent);
            }
        });
        rvTaskOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom the next page is requested if one remains. For example, with
                // mPageCount 3 and mPageNo 1, mPageNo becomes 2 and page 2 is fetched with the
                // loading indicator shown.
                if (!recyclerView.canScrollVertically(1)) { // 1 表示向下滑动
                    if (mPageNo < mPageCount) {
                        mPageNo++;
                        requestTaskOrderList(true);
                    }
                }
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append. mPageCount comes from the response, and
     * when mPageNo equals it the adapter shows its no-more-data footer: after page 3 of 3 the
     * footer shows, after page 2 of 3 it is hidden. The empty view appears only when no items have
     * been gathered.
     */
    private void getTaskOrderList(List<TaskOrderDetailReqModel.TaskOrderDetailModel> list, PageInfo pageInfo) {
        if (mPageNo == 1) {
            mTaskOrderList.clear();
        }

        mPageCount = pageInfo.getPageCount();
        if (list != null) {
            mTaskOrderList.addAll(list);
        }

        if (mTaskOrderList == null || mTaskOrderList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }

        if (mPageNo == mPageCount) {
            mAdapter.setIsShowNoMoreData(true);
        } else {
            mAdapter.setIsShowNoMoreData(false);
        }
        mAdapter.setTaskOrderList(mTaskOrderList);
    }

    public void refreshData() {
        refreshData(true);
    }

    /**
     * Reloads from page one. With a permission value of 0 it shows the button and toast, then
     * returns before requesting, so the list keeps what it holds.
     */
    public void refreshData(boolean isShowLoading) {
        mLoginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        if (mLoginUserBean != null && mLoginUserBean.getModulePermission() != null) {
            if (mLoginUserBean.getModulePermission().getPermissTaskOrder() == 0) {
                btnOccupy.setVisibility(View.VISIBLE);
                showToast(getStringRes(R.string.dialog_grab_task_order_permission));
                return;
            } else {
                btnOccupy.setVisibility(View.GONE);
            }
        }
        mPageNo = 1;
        requestTaskOrderList(isShowLoading);
    }

    /**
     * One use case serves every request of a view, so onDestroyView disposes them all; the next
     * view creates a new one.
     */
    private void requestTaskOrderList(boolean isShowLoading) {
        if (mGetTaskOrderListUseCase == null) {
            mGetTaskOrderListUseCase = App.getDingduoduoService().create(GetTaskOrderListUseCase.class);
        }
        // Asks for ten items of page mPageNo with flag 1; the page count in the response decides
        // how far scrolling can go.
        GetTaskOrderListUseCase.Params params = new GetTaskOrderListUseCase.Params.Builder()
                .pageNo(mPageNo)
                .pageSize(10)
                .flag(1)
                .build();
        mGetTaskOrderListUseCase.execute(new GetTaskOrderListObserver(), params);
        // Loading is shown after execution starts; the observer hides it on success and on error.
        if (isShowLoading) {
            showLoading();
        }
    }

    /**
     * The login error helper's dialog callback marks a retry and reloads page one without the
     * loading indicator. Half a second later it asks for the auth token to be refreshed, posted
     * through the occupy button's view.
     */
    public void requestNetworkError(Throwable e) {
        LoginErrorUtil.getInstance().handle(getContext(), e, (dialog, which) -> {
            LoginErrorUtil.getInstance().setRetrying();
            refreshData(false);
            btnOccupy.postDelayed(() -> ErrorUtil.getInstance().refreshAuthToken(), 500);
        });
    }

    @Override
    public String getStringRes(int resId) {
        // Reads from the application context rather than the fragment's own context.
        return App.getContext().getString(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, then disposes and drops the use case.
        unbinder.unbind();
        if (mGetTaskOrderListUseCase != null) mGetTaskOrderListUseCase.dispose();
        mGetTaskOrderListUseCase = null;
    }

    /**
     * Both paths hide the loading indicator and the login error dialog. On success the data goes
     * to getTaskOrderList. Network errors go to the retry flow and all other errors go to the
     * generic handler.
     */
    private final class GetTaskOrderListObserver extends DefaultObserver<TaskOrderListReqModel> {
        @Override
        public void onNext(TaskOrderListReqModel resModel) {
            hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            getTaskOrderList(resModel.getData().getResModels(), resModel.getData().getPageInfo());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            LoginErrorUtil.getInstance().hideDialog();
            if (ErrorUtil.getInstance().anaylzeNetWorkError(e)) {
                requestNetworkError(e);
            } else {
                ErrorUtil.getInstance().handle(getContext(), e);
            }
        }
    }
}
