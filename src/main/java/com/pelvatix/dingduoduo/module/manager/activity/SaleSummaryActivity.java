/*
 * Shows a salesperson's month and year sales summaries in two fragments sharing one container.
 * onCreate picks the user (intent "user_id", else the logged-in user) and the year, hands both to
 * each fragment through initData, then adds both fragments with the year one hidden; the radio
 * group swaps which is visible. When a "user_list" extra was passed, tapping the name opens a
 * picker that resets mUserId and calls initData on both fragments again, so both stay on the same
 * user.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.manager.fragment.SaleMonthSumaryFragment;
import com.pelvatix.dingduoduo.module.manager.fragment.SaleYearSumaryFragment;
import com.pelvatix.dingduoduo.module.manager.presenter.SaleSummaryPresenter;
import com.pelvatix.dingduoduo.module.manager.view.SaleSummaryView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FragmentUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售汇总：一名销售的月度与年度目标完成情况；从排名进入时可换人查看。
 */
public class SaleSummaryActivity extends BaseActivity implements HasPresenter<SaleSummaryPresenter>, SaleSummaryView {

    /**
     * Created with the activity and kept for its whole life, so the picker and the radio group
     * always act on the instances that were added.
     */
    private final SaleMonthSumaryFragment mMonthFragment = new SaleMonthSumaryFragment();
    private final SaleYearSumaryFragment mYearFragment = new SaleYearSumaryFragment();
    private SaleSummaryPresenter mPresenter;
    private TextView mTvUser;
    private int mUserId;
    private int mYear;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_summary);
        mPresenter = new SaleSummaryPresenter();
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_sale_summary);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        mUserId = getIntent().getIntExtra("user_id", DataCacheUtil.getInstance().getLoginUserBean().getId());
        mYear = getIntent().getIntExtra("year", TimeUtil.getRealNowTimeYear());
        List<StoreUserServiceListModel.StoreUserServiceModel> users = (List<StoreUserServiceListModel.StoreUserServiceModel>) getIntent().getSerializableExtra("user_list");
        if (users == null) users = new ArrayList<>();
        mTvUser = findViewById(R.id.tv_user);
        // Starts with the logged-in user's name and is replaced by a matching list entry's name;
        // if the id matches no entry, the logged-in name stays even when another user id was
        // passed.
        mTvUser.setText(DataCacheUtil.getInstance().getLoginUserBean().getRealName());
        for (StoreUserServiceListModel.StoreUserServiceModel user : users) {
            if (user.getId() == mUserId) mTvUser.setText(user.getRealName());
        }
        // Copy that the lambda can capture, since users was reassigned above.
        final List<StoreUserServiceListModel.StoreUserServiceModel> list = users;
        mTvUser.setOnClickListener(v -> {
            // Without a user list the tap does nothing, so the summary stays on the starting user.
            if (list.isEmpty()) return;
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++) names[i] = list.get(i).getRealName();
            new AlertDialog.Builder(this).setItems(names, (d, which) -> {
                mUserId = list.get(which).getId();
                mTvUser.setText(names[which]);
                mMonthFragment.initData(mUserId, mYear);
                mYearFragment.initData(mUserId, mYear);
            }).show();
        });
        mMonthFragment.initData(mUserId, mYear);
        mYearFragment.initData(mUserId, mYear);
        // Both fragments are added and the year one hidden, so switching tabs only toggles
        // visibility and each fragment keeps its state.
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_sale_container)
                .add(R.id.fl_sale_container, mMonthFragment)
                .add(R.id.fl_sale_container, mYearFragment).hide(mYearFragment).commit();
        ((RadioGroup) findViewById(R.id.rg_sale)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_month shows the year fragment.
            boolean month = checkedId == R.id.rb_month;
            getSupportFragmentManager().beginTransaction().show(month ? mMonthFragment : mYearFragment)
                    .hide(month ? mYearFragment : mMonthFragment).commit();
        });
    }

    @Override
    public SaleSummaryPresenter getPresenter() {
        return mPresenter;
    }
}
