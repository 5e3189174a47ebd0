/*
 * Shows a shop's customer list, narrowed by at most one option from one of four filter groups plus
 * free search text. The filter panel has two panes: the left row index is kept in mLeft, and the
 * right list shows that group's options from mFilters. The presenter callbacks fill mFilters
 * whenever their lists arrive and redraw the right pane only if that group is on screen. Picking
 * an option sets the three filter ids, hides the panel and reloads through refreshData. Each
 * result replaces the list and toggles the empty hint.
 */
package com.pelvatix.dingduoduo.module.manager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.ManageCustomeListModel;
import com.pelvatix.data.model.manage.ManageCustomerFilterModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerMsgActivity;
import com.pelvatix.dingduoduo.module.manager.adapter.ManageCustomerFilterLeftListAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.ManageCustomerFilterRightListAdapter;
import com.pelvatix.dingduoduo.module.manager.adapter.ManageCustomerListRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.ManageCustomerListPresenter;
import com.pelvatix.dingduoduo.module.manager.view.ManageCustomerListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 客户管理：门店客户列表，可按客户分类或来源渠道（内部、外部、其他）筛选，可搜索姓名电话。
 */
public class ManageCustomersFragment extends BaseFragment implements HasPresenter<ManageCustomerListPresenter>, ManageCustomerListView {

    /**
     * Created and bound to this view in onCreateView before any request goes out.
     */
    private ManageCustomerListPresenter mPresenter;
    private ManageCustomerListRecyAdapter mListAdapter;
    private ManageCustomerFilterLeftListAdapter mLeftAdapter;
    private ManageCustomerFilterRightListAdapter mRightAdapter;
    private View mFilterPanel;
    private TextView mTvFilter;
    private TextView mTvEmpty;
    private EditText mEtSearch;
    /** filter options per left row: classify, in, out, in-other channels */
    private final List<List<ManageCustomerFilterModel>> mFilters = new ArrayList<>(Arrays.asList(
            new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
    /**
     * Index of the left row whose options the right pane shows, from 0 to 3, matching the four
     * captions and the four lists in mFilters.
     */
    private int mLeft;
    /**
     * Option id from the classify group (row 0); null when no filter is set or the filter comes
     * from a channel group.
     */
    private Integer mSearchTypeID;
    /**
     * Left row index 1 to 3 when a channel option is chosen; null otherwise.
     */
    private Integer mGroupType;
    /**
     * Option id of the chosen channel option; set and cleared together with mGroupType.
     */
    private Integer mShopUserID;

    public static ManageCustomersFragment newInstance() {
        return new ManageCustomersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_customers, container, false);
        // The view is set before the requests at the end of this method, so their results have a
        // screen to reach.
        mPresenter = new ManageCustomerListPresenter();
        mPresenter.setView(this);
        mFilterPanel = view.findViewById(R.id.ll_filter);
        mTvFilter = view.findViewById(R.id.tv_filter);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mEtSearch = view.findViewById(R.id.et_search);
        mListAdapter = new ManageCustomerListRecyAdapter(getContext());
        // A tap opens the customer's detail screen, passing that row's id.
        mListAdapter.setOnItemClickedListener((v, pos) -> {
            Intent intent = new Intent(getContext(), CustomerMsgActivity.class);
            intent.putExtra(Const.IntentDataTag.CUSTOMER_ID, mListAdapter.getItem(pos).getId());
            startActivity(intent);
        });
        ((RecyclerView) view.findViewById(R.id.rv_customer_list)).setAdapter(mListAdapter);

        mLeftAdapter = new ManageCustomerFilterLeftListAdapter(getContext());
        mLeftAdapter.setManageCustomerFilterList(new String[]{getString(R.string.caption_manage_customer_classify),
                getString(R.string.caption_manage_customers_from_in), getString(R.string.caption_manage_customers_from_out),
                getString(R.string.caption_manage_customers_from_in_other)});
        mLeftAdapter.setOnItemClickedListener((v, position) -> selectLeft(position));
        ((RecyclerView) view.findViewById(R.id.rv_filter_left)).setAdapter(mLeftAdapter);
        mRightAdapter = new ManageCustomerFilterRightListAdapter(getContext());
        mRightAdapter.setOnItemClickedListener((v, pos) -> {
            // Only one kind of filter is ever sent. With mLeft 0 and option id 7, mSearchTypeID
            // becomes 7 and the other two become null. With mLeft 2 and id 7, mGroupType becomes
            // 2, mShopUserID becomes 7 and mSearchTypeID becomes null.
            int id = mRightAdapter.getItemID(pos);
            mSearchTypeID = mLeft == 0 ? Integer.valueOf(id) : null;
            mGroupType = mLeft == 0 ? null : Integer.valueOf(mLeft);
            mShopUserID = mLeft == 0 ? null : Integer.valueOf(id);
            // The label joins the group caption and the option name with a full-width colon.
            mTvFilter.setText(mLeftAdapter.getItemName(mLeft) + "：" + mRightAdapter.getItemName(pos));
            mFilterPanel.setVisibility(View.GONE);
            refreshData();
        });
        ((RecyclerView) view.findViewById(R.id.rv_filter_right)).setAdapter(mRightAdapter);
        // The first group is shown at once, even though its options are still empty; setFilter
        // redraws it when the classify list arrives.
        selectLeft(0);

        // The filter label doubles as the toggle that shows or hides the panel.
        mTvFilter.setOnClickListener(v -> mFilterPanel.setVisibility(mFilterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        view.findViewById(R.id.tv_search).setOnClickListener(v -> refreshData());
        // Clearing resets all three ids and the label but leaves the left row as it was.
        view.findViewById(R.id.tv_filter_clear).setOnClickListener(v -> {
            mSearchTypeID = mGroupType = mShopUserID = null;
            mTvFilter.setText(R.string.caption_manage_customer_filter);
            mFilterPanel.setVisibility(View.GONE);
            refreshData();
        });
        // The two list requests fill the filter groups through the callbacks below, and the first
        // customer page is loaded with no filter ids.
        mPresenter.requestCustomerClassifyList();
        mPresenter.requestManageChannelList();
        refreshData();
        return view;
    }

    /**
     * Highlights exactly one of the four left rows and resets the right pane's selection flags to
     * all false, sized to the group's option count, before handing it the options. A position
     * outside 0 to 3 makes the set call throw.
     */
    private void selectLeft(int position) {
        mLeft = position;
        List<Boolean> selected = new ArrayList<>(Collections.nCopies(4, false));
        selected.set(position, true);
        mLeftAdapter.setIsSelectList(selected);
        mRightAdapter.setIsSelectList(new ArrayList<>(Collections.nCopies(mFilters.get(position).size(), false)));
        mRightAdapter.setManageCustomerFilterModel(mFilters.get(position));
    }

    /**
     * Replaces a group's options. If that group is on screen it is redrawn now; otherwise the new
     * options appear the next time the group is selected.
     */
    private void setFilter(int left, List<ManageCustomerFilterModel> items) {
        mFilters.set(left, items);
        if (mLeft == left) selectLeft(left);
    }

    public void refreshData() {
        // Always asks for page 1, with the current filter ids and the trimmed search text.
        mPresenter.requestManageCustomerList(1, null, mSearchTypeID, mGroupType, mShopUserID, null, mEtSearch.getText().toString().trim());
    }

    @Override
    public void getCustomerClassifyList(List<ManageCustomerFilterModel> items) {
        setFilter(0, items);
    }

    @Override
    public void getCustomerInChannelList(List<ManageCustomerFilterModel> items) {
        setFilter(1, items);
    }

    @Override
    public void getCustomerOutChannelList(List<ManageCustomerFilterModel> items) {
        setFilter(2, items);
    }

    @Override
    public void getCustomerInOtherChannelList(List<ManageCustomerFilterModel> items) {
        setFilter(3, items);
    }

    @Override
    public void getManageCustomerList(ManageCustomeListModel.Data data) {
        // A missing customer list is treated as empty, so the adapter and the empty hint always
        // get a list.
        List<ManageCustomeListModel.UserBookerBeans> list = data.getUserBookerBeans() == null ? new ArrayList<>() : data.getUserBookerBeans();
        // "No more data" shows when page info is missing or the page number has reached the count.
        // Page 1 of 1 shows it; page 1 of 3 does not.
        mListAdapter.setIsShowNoMoreData(data.getPageInfo() == null || data.getPageInfo().getPageNo() >= data.getPageInfo().getPageCount());
        mListAdapter.setManageCustomerList(list);
        mTvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ManageCustomerListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
