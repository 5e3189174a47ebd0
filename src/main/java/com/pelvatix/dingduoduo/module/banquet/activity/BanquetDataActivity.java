/*
 * Hosts five board fragments behind a TabLayout, where a tab's position is also the board type and
 * the index into mBoards. showBoard hides every existing board, creates the chosen one on first
 * use under a tag, and shows it in one transaction. Boards call setGoodDaySettings with the
 * good-day data they load, and the tips views pass the last non-null list to BanquetTipsDialog.
 * The share-table card shows only on the table board until the user closes it.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelvatix.data.model.order.CalendarGooddaysResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.dialog.BanquetTipsDialog;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetDataDateFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetDataDayFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetDataMonthFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetDataTableFragment;
import com.pelvatix.dingduoduo.module.banquet.fragment.BanquetDataYearFragment;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * The banquet board (banquet tab "宴会看板"): five boards in tabs, in the order of
 * Const.BanquetBoardType (table, date, day, month, year). The tips view opens the legend with the
 * good-day settings the shown board last loaded.
 */
public class BanquetDataActivity extends BaseActivity implements BanquetDataView, HasPresenter<BanquetDataPresenter> {

    /**
     * Tab positions are used as Const.BanquetBoardType values, so this order must match those
     * constants.
     */
    private static final String[] TAB_NAMES = {"桌台", "日期", "日", "月", "年"};
    /**
     * The tag plus the index lets a board restored by the FragmentManager be found again after
     * recreation.
     */
    private static final String BOARD_TAG = "banquet_board_";

    ConstraintLayout clPatent;
    TextView tvTitle;
    TabLayout tabContainer;
    TextView tvBack;
    TextView tvRightText;
    View flTips;
    ImageView ivTips;
    View llLineContainer;
    CardView cvShareTable;

    private final BanquetDataPresenter mPresenter = new BanquetDataPresenter();
    /**
     * One slot per tab, filled on first display or with a restored fragment.
     */
    private final Fragment[] mBoards = new Fragment[TAB_NAMES.length];
    /**
     * Starts empty, so the legend can open before any board has loaded settings.
     */
    private List<CalendarGooddaysResModel.Setting> mSettings = new ArrayList<>();
    /**
     * Once set, the share-table card stays hidden on later board switches for the life of this
     * activity.
     */
    private boolean mShareClosed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_data);
        ButterKnife.bind(this);
        mPresenter.setView(this);
        tvTitle.setText(R.string.caption_banquet_data_title);
        for (String name : TAB_NAMES) {
            tabContainer.addTab(tabContainer.newTab().setText(name));
        }
        tabContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showBoard(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Reusing restored fragments by tag keeps showBoard from adding a second copy of a board
        // after recreation.
        for (int i = 0; i < mBoards.length; i++) {
            mBoards[i] = getSupportFragmentManager().findFragmentByTag(BOARD_TAG + i);
        }
        // The first tab is selected while it is added, before the listener exists, so the table
        // board is shown with a direct call.
        showBoard(Const.BanquetBoardType.BOARD_TABLE);
    }

    private void showBoard(int type) {
        // All existing boards are hidden in the same transaction that shows the chosen one, so
        // only one board is visible.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment board : mBoards) {
            if (board != null) transaction.hide(board);
        }
        if (mBoards[type] == null) {
            switch (type) {
                case Const.BanquetBoardType.BOARD_TABLE:
                    mBoards[type] = new BanquetDataTableFragment();
                    break;
                case Const.BanquetBoardType.BOARD_DATE:
                    mBoards[type] = new BanquetDataDateFragment();
                    break;
                case Const.BanquetBoardType.BOARD_DAY:
                    mBoards[type] = new BanquetDataDayFragment();
                    break;
                case Const.BanquetBoardType.BOARD_MONTH:
                    mBoards[type] = new BanquetDataMonthFragment();
                    break;
                // Any type other than the four above, including BOARD_YEAR, gets the year board.
                default:
                    mBoards[type] = new BanquetDataYearFragment();
                    break;
            }
            transaction.add(R.id.fl_board_container, mBoards[type], BOARD_TAG + type);
        }
        // the share-table hint belongs to the table board, until closed
        cvShareTable.setVisibility(type == Const.BanquetBoardType.BOARD_TABLE && !mShareClosed ? View.VISIBLE : View.GONE);
        // commitNowAllowingStateLoss runs the transaction at once and does not throw if state has
        // already been saved.
        transaction.show(mBoards[type]).commitNowAllowingStateLoss();
    }

    /** The boards hand over the good-day settings they load, for the legend. */
    public void setGoodDaySettings(CalendarGooddaysResModel.Data data) {
        // Null data or a null list keeps the previous settings.
        if (data != null && data.getSettingList() != null) {
            mSettings = data.getSettingList();
        }
    }

    /**
     * Dispatches clicks by view id; the right text and the tips frame both open the legend.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right_text:
            case R.id.fl_tips:
                new BanquetTipsDialog(this, mSettings).show();
                break;
            // Closing the card also sets mShareClosed, so showBoard keeps it hidden.
            case R.id.iv_close:
                mShareClosed = true;
                cvShareTable.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public BanquetDataPresenter getPresenter() {
        return mPresenter;
    }
}
