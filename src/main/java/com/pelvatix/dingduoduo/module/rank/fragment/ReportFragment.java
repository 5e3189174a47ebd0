/*
 * Hosts two child tabs, a rank list and a banquet report, in the fl_rank_report container, and
 * switches between them when the radio group selection changes. Each switch hides the tab recorded
 * in mLastVisibleFragment, then adds or shows the chosen one. That field is the shared state
 * behind addFragment, swapFragment and initData. Tabs the child fragment manager already holds are
 * reused when the view is rebuilt rather than added again.
 */
package com.pelvatix.dingduoduo.module.rank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;

/**
 * 排名 / 报表
 */

public class ReportFragment extends BaseFragment {
    @BindView(R.id.rg_rank_report)
    RadioGroup rgRankReport;

    private RankFragment mRankFragment;
    private BanquetReportFragment mBanquetReportFragment;
    /**
     * The tab to hide on the next switch and the one initData refreshes; it stays null until a tab
     * is found visible or is added.
     */
    private Fragment mLastVisibleFragment;

    public static ReportFragment getInstance() {
        ReportFragment fragment = new ReportFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_report, viewGroup, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mLastVisibleFragment = null;
        // Scans the child fragment manager so instances kept across a view rebuild are reused
        // instead of stacked under new ones; children of any other type are skipped.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof RankFragment) {
                mRankFragment = (RankFragment) child;
            } else if (child instanceof BanquetReportFragment) {
                mBanquetReportFragment = (BanquetReportFragment) child;
            } else {
                continue;
            }
            // Only a non-hidden child becomes the current tab; if several are visible, the last
            // one in the list wins.
            if (!child.isHidden()) {
                mLastVisibleFragment = child;
            }
        }
        // The rank tab is created as soon as the view exists, unless the child fragment manager
        // still holds it. The report tab is created only the first time it is selected.
        if (mRankFragment == null || !mRankFragment.isAdded()) {
            mRankFragment = new RankFragment();
            addFragment(mRankFragment);
        }
        // The report tab is built on its first selection and only shown and reloaded on later
        // ones, while the rank tab already exists here and is shown and reloaded every time.
        rgRankReport.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_rank: {
                    swapFragment(mRankFragment);
                    mRankFragment.initData();
                    break;
                }
                case R.id.rb_report: {
                    if (mBanquetReportFragment == null) {
                        mBanquetReportFragment = BanquetReportFragment.getInstance();
                        addFragment(mBanquetReportFragment);
                    } else {
                        swapFragment(mBanquetReportFragment);
                        mBanquetReportFragment.initData();
                    }
                    break;
                }
            }
        });
    }

    /**
     * Hides the current tab and adds the given one, which then becomes current; both callers pass
     * a freshly created fragment.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mLastVisibleFragment != null) {
            fragmentTransaction.hide(mLastVisibleFragment);
        }
        fragmentTransaction.add(R.id.fl_rank_report, fragment);
        mLastVisibleFragment = fragment;
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Like addFragment, but for a fragment already in the container, so it is shown rather than
     * added.
     */
    private void swapFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mLastVisibleFragment != null) {
            fragmentTransaction.hide(mLastVisibleFragment);
        }

        fragmentTransaction.show(fragment);
        mLastVisibleFragment = fragment;
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Refreshes whichever tab is current; does nothing before any tab exists.
     */
    public void initData() {
        if (mLastVisibleFragment != null) {
            if (mLastVisibleFragment instanceof RankFragment) {
                ((RankFragment) mLastVisibleFragment).initData();
            } else if (mLastVisibleFragment instanceof BanquetReportFragment) {
                ((BanquetReportFragment) mLastVisibleFragment).initData();
            }
        }
    }


}
