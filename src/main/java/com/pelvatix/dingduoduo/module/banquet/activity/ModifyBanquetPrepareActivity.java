/*
 * Edits one banquet preparation task and returns it to the caller as the SELECT_PREPARE_ITEM
 * extra. The incoming task (or a blank one) seeds mDepartment and the text fields. The presenter
 * loads departments into a three-column grid and every user into mAllUsers. Each department tap,
 * and each arrival of the user list, calls showUsers to refill the user grid with that
 * department's people. confirm needs a department name and exactly one ticked user, writes the
 * choices back into mItem, and returns it.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.DepartmentListResMode;
import com.pelvatix.data.model.place.DepartmentUserListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.DepartmentAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.DepartmentUserAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.ModifyBanquetPreparePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.ModifyBanquetPrepareView;

import java.util.ArrayList;
import java.util.List;

/**
 * One preparation task of the banquet: a department, its leader (a user of that department), how
 * many days before the banquet, and a note. The task goes back as select_prepare_item.
 */
public class ModifyBanquetPrepareActivity extends BaseActivity implements ModifyBanquetPrepareView, HasPresenter<ModifyBanquetPreparePresenter> {

    private ModifyBanquetPreparePresenter mPresenter;
    /**
     * One object shared by DepartmentAdapter, showUsers and confirm, so it is final and never
     * replaced; it starts from the task's saved department, with a null name turned into "" for
     * the emptiness check in confirm.
     */
    private final DepartmentListResMode.DepartmentModel mDepartment = new DepartmentListResMode.DepartmentModel();
    private DepartmentAdapter mDepartmentAdapter;
    private DepartmentUserAdapter mUserAdapter;
    /**
     * The full user list from the presenter; showUsers filters it on every department change
     * instead of asking again.
     */
    private List<DepartmentUserListResModel.UserModel> mAllUsers = new ArrayList<>();
    /**
     * The task being edited; confirm writes into it and sends this same object back.
     */
    private BanquetOrderDetailResModel.BanquetPrepareModel mItem;
    private EditText etBeforeDays, etRemark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_banquet_prepare);
        mPresenter = new ModifyBanquetPreparePresenter();
        mPresenter.setView(this);
        mItem = (BanquetOrderDetailResModel.BanquetPrepareModel) getIntent().getSerializableExtra(Const.IntentDataTag.SELECT_PREPARE_ITEM);
        // Without an incoming task a blank one is edited, so an add and a modify share every later
        // step.
        if (mItem == null) mItem = new BanquetOrderDetailResModel.BanquetPrepareModel();
        mDepartment.setId(mItem.getDepartmentID());
        mDepartment.setDepartmentName(mItem.getDepartmentName() == null ? "" : mItem.getDepartmentName());

        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getBooleanExtra(Const.IntentDataTag.IS_MODIFY_BANQUET_PREPARE, false)
                ? R.string.caption_banquet_modify_prepare : R.string.caption_banquet_add_prepare);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        etBeforeDays = findViewById(R.id.et_before_days);
        etRemark = findViewById(R.id.et_remark);
        // A stored 0 is shown as an empty field, and confirm turns an empty field back into 0, so
        // an unset value round-trips unchanged.
        etBeforeDays.setText(mItem.getBeforePrepareDays() == 0 ? "" : String.valueOf(mItem.getBeforePrepareDays()));
        etRemark.setText(mItem.getRemark());

        RecyclerView rvDepartment = findViewById(R.id.rv_department);
        rvDepartment.setLayoutManager(new GridLayoutManager(this, 3));
        mDepartmentAdapter = new DepartmentAdapter(mDepartment);
        mDepartmentAdapter.setOnItemClicket((view, pos) -> showUsers());
        rvDepartment.setAdapter(mDepartmentAdapter);

        RecyclerView rvUser = findViewById(R.id.rv_user);
        rvUser.setLayoutManager(new GridLayoutManager(this, 3));
        mUserAdapter = new DepartmentUserAdapter(R.layout.item_order_banquet_type);
        // A tap makes the tapped user the only selected one, so the user grid behaves as single
        // choice and confirm finds at most one leader.
        mUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (DepartmentUserListResModel.UserModel user : mUserAdapter.getData()) {
                user.setSelected(user == mUserAdapter.getItem(position));
            }
            mUserAdapter.notifyDataSetChanged();
        });
        rvUser.setAdapter(mUserAdapter);

        // The two requests are independent and may answer in either order; onDepartmentUserList
        // calls showUsers itself, so the users still appear if they arrive after a department is
        // already set.
        mPresenter.requestDepartmentList();
        mPresenter.requestDepartmentUserList();
    }

    /** The users of the chosen department; the task's leader starts selected. */
    private void showUsers() {
        List<DepartmentUserListResModel.UserModel> users = new ArrayList<>();
        for (DepartmentUserListResModel.UserModel user : mAllUsers) {
            if (user.getDepartmentID() == mDepartment.getId()) {
                user.setSelected(user.getId() == mItem.getLeaderID());
                users.add(user);
            }
        }
        mUserAdapter.setNewData(users);
    }

    private void confirm() {
        // The last ticked user wins, though the click handler leaves at most one ticked.
        DepartmentUserListResModel.UserModel leader = null;
        for (DepartmentUserListResModel.UserModel user : mUserAdapter.getData()) {
            if (user.isSelected()) leader = user;
        }
        // The department is checked by its name rather than by its id, so a task whose name is
        // empty counts as having no department.
        if (TextUtils.isEmpty(mDepartment.getDepartmentName())) {
            showToast(getString(R.string.tips_banquet_select_department));
            return;
        }
        if (leader == null) {
            showToast(getString(R.string.tips_banquet_select_leader));
            return;
        }
        String days = etBeforeDays.getText().toString().trim();
        mItem.setDepartmentID(mDepartment.getId());
        mItem.setDepartmentName(mDepartment.getDepartmentName());
        mItem.setLeaderID(leader.getId());
        mItem.setLeaderUserName(leader.getRealName());
        // A cleared field becomes 0 days before the banquet.
        mItem.setBeforePrepareDays(TextUtils.isEmpty(days) ? 0 : Integer.parseInt(days));
        mItem.setRemark(etRemark.getText().toString());
        // Copying the launching intent carries back the caller's extras, including
        // IS_MODIFY_BANQUET_PREPARE, with only the task extra overwritten.
        setResult(RESULT_OK, new Intent(getIntent()).putExtra(Const.IntentDataTag.SELECT_PREPARE_ITEM, mItem));
        finish();
    }

    @Override
    public void getDepartmentList(List<DepartmentListResMode.DepartmentModel> list) {
        mDepartmentAdapter.setDepartmentModelList(list);
    }

    @Override
    public void onDepartmentUserList(List<DepartmentUserListResModel.UserModel> list) {
        // A null reply becomes an empty list so the loop in showUsers can run and simply clears
        // the user grid.
        mAllUsers = list == null ? new ArrayList<>() : list;
        showUsers();
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ModifyBanquetPreparePresenter getPresenter() {
        return mPresenter;
    }
}
