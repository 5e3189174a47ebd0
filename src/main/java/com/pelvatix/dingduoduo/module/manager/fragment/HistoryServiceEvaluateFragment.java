/*
 * Shows one booker's evaluation history in a list. The caller must pass the booker's record
 * through setResModel before the view is created. onCreateView binds the views, creates the
 * presenter and then immediately requests evaluations by the booker's phone number. The presenter
 * answers through onCustomerEvaluationList, which replaces the adapter contents.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.data.model.manage.CustomerControlReturnListModel;
import com.pelvatix.data.model.manage.CustomerEvaluationListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.manager.adapter.HistoryServiceEvaluateAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.HistoryServiceEvaluatePresenter;
import com.pelvatix.dingduoduo.module.manager.view.HistoryServiceEvaluateView;

public class HistoryServiceEvaluateFragment extends BaseFragment implements HasPresenter<HistoryServiceEvaluatePresenter>, HistoryServiceEvaluateView {

    @BindView(R.id.rv_history_service_evaluate)
    RecyclerView rvHistoryServiceEvaluate;
    Unbinder unbinder;

    private HistoryServiceEvaluatePresenter mPresenter;
    /**
     * The adapter is created with the fragment, so the same adapter is reattached if the view is
     * recreated.
     */
    private HistoryServiceEvaluateAdapter mHistoryServiceEvaluateAdapter = new HistoryServiceEvaluateAdapter(R.layout.item_history_service_evaluate);
    private CustomerControlReturnListModel.ResModel mResModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_service_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter must exist before initView, because initView sends the request at its end.
        initPresenter();
        initView();

        return view;
    }

    private void initPresenter() {
        mPresenter = new HistoryServiceEvaluatePresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        rvHistoryServiceEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistoryServiceEvaluate.setAdapter(mHistoryServiceEvaluateAdapter);

        //设置空数据
        mHistoryServiceEvaluateAdapter.setEmptyView(R.layout.layout_empty_data, rvHistoryServiceEvaluate);

        // mResModel is read without a null check, so if setResModel was not called this throws
        // during onCreateView.
        mPresenter.requestCustomerEvaluationList(mResModel.getBookerTel());
    }

    @Override
    public HistoryServiceEvaluatePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvHistoryServiceEvaluate is null until the view is created and bound again.
        unbinder.unbind();
    }

    /**
     * This must be called before the fragment's view is created, because initView reads it right
     * away.
     */
    public void setResModel(CustomerControlReturnListModel.ResModel resModel) {
        mResModel = resModel;
    }

    @Override
    public void onCustomerEvaluationList(CustomerEvaluationListModel.Data data) {
        // Replaces the whole list; an empty result shows the empty layout set in initView.
        mHistoryServiceEvaluateAdapter.setNewData(data.getResModels());
    }
}
