/*
 * Hosts a tab bar with one tab above a child container that shows the banquet order list.
 * onCreateView inflates the layout and binds the tab bar, then calls initFragment, initView and
 * initListener in that order. initFragment either reuses a list fragment already in the container
 * or adds a new one. The shared mTransaction is begun by whichever step needs it, filled by
 * addFragment or swapFragment, and then committed by that same step. mLastVisibleFragment records
 * which child is shown so it can be hidden next time. Activity results for two order-related
 * request codes are passed on to the list fragment.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.StatusBarUtil;
import com.pelvatix.dingduoduo.base.ui.util.TabLayoutUtil;

public class BanquetOrderFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tl_grab)
    TabLayout tlGrab;

    /**
     * This value is both the tab's tag and its position; refreshData compares the selected
     * position with a literal 0, which only matches while this tab stays first.
     */
    private final int TAB_BANQUET_ORDER_LIST = 0;
    /**
     * addFragment and swapFragment only queue operations on this transaction, so a caller must
     * begin it before calling them and commit it afterwards.
     */
    private FragmentTransaction mTransaction;
    private int mSelectTab;
    /**
     * The child hidden before the next one is added or shown; it is null until the first add.
     */
    private Fragment mLastVisibleFragment;

    private BanquetOrderListFragment mBanquetOrderListFragment;

    public static BanquetOrderFragment newInstance() {
        return new BanquetOrderFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tlGrab is used by initView and initListener, so binding must come before them;
        // initFragment runs before initView so that mSelectTab is set when the tab is added.
        View view = inflater.inflate(R.layout.fragment_banquet_order, container, false);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), null);
        unbinder = ButterKnife.bind(this, view);
        initFragment();
        initView();
        initStateAndData();
        initListener();
        return view;
    }

    /**
     * 初始化状态和显示数据
     */
    private void initStateAndData() {

    }

    private void initFragment(){
        mTransaction = getChildFragmentManager().beginTransaction();
        // After recreation the child manager has already restored the list fragment, so reusing it
        // avoids adding a second copy to the container.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_grab_container);
        if (existing instanceof BanquetOrderListFragment) {
            mBanquetOrderListFragment = (BanquetOrderListFragment) existing;
            mLastVisibleFragment = existing;
        } else {
            mBanquetOrderListFragment = BanquetOrderListFragment.newInstance();
            addFragment(mBanquetOrderListFragment);
        }
        mSelectTab = TAB_BANQUET_ORDER_LIST;

        // This commit is allowed even after state has been saved, so it does not throw at that
        // point, but the change may be lost on restore.
        mTransaction.commitAllowingStateLoss();
    }

    private void initView(){
        // The second argument marks the tab as selected when mSelectTab is this tab. The tag
        // carries the index that the listener reads back.
        tlGrab.addTab(tlGrab.newTab().setText(getStringRes(R.string.caption_banquet_order_list)).setTag(TAB_BANQUET_ORDER_LIST), mSelectTab == TAB_BANQUET_ORDER_LIST);
        // Posted so that it runs on a later main-thread pass, after the newly added tab is in the
        // view hierarchy.
        tlGrab.post(() -> TabLayoutUtil.setIndicator(tlGrab, 10, 10));
    }

    private void initListener() {
        tlGrab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The tag is parsed from its string form, so every tab needs an integer tag; a
                // null tag would become "null" and throw NumberFormatException.
                int selectPosition = Integer.parseInt(String.valueOf(tab.getTag()));
                if(selectPosition == TAB_BANQUET_ORDER_LIST){
                    if(mBanquetOrderListFragment == null){
                        mBanquetOrderListFragment = BanquetOrderListFragment.newInstance();
                        addFragment(mBanquetOrderListFragment);
                    }else{
                        // The fragment already exists, so it is shown instead of being added again
                        // and is told to reload its data.
                        swapFragment(mBanquetOrderListFragment);
                        mBanquetOrderListFragment.refreshData();
                    }
                }
                mTransaction.commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void addFragment(Fragment fragment) {
        if (mLastVisibleFragment != null) {
            mTransaction.hide(mLastVisibleFragment);
        }
        mTransaction.add(R.id.fl_grab_container, fragment);
        mLastVisibleFragment = fragment;
    }
    private void swapFragment(Fragment fragment) {
        if (mLastVisibleFragment != null) {
            mTransaction.hide(mLastVisibleFragment);
        }
        mTransaction.show(fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * Refreshes only while the first tab is selected, whereas refreshBanquetOrderListData
     * refreshes whenever the list fragment exists.
     */
    public void refreshData() {
        if(mBanquetOrderListFragment != null && tlGrab.getSelectedTabPosition() == 0){
            mBanquetOrderListFragment.refreshData();
        }
    }

    public void refreshBanquetOrderListData() {
        if(mBanquetOrderListFragment != null){
            mBanquetOrderListFragment.refreshData();
        }
    }

    /**
     * Activity回调后同步到Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two banquet modify request codes reach the list fragment; other codes are
        // ignored.
        switch (requestCode) {
            case Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER:
            case Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_FOLLOW:
                if(mBanquetOrderListFragment != null){
                    mBanquetOrderListFragment.onActivityResult(requestCode, resultCode, data);
                }

                break;
            default:
                break;
        }

    }

    @Override
    public String getStringRes(int res) {
        return getResources().getString(res);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tlGrab after the view is destroyed; calling this a second time without a new bind
        // would throw.
        unbinder.unbind();

    }

}
