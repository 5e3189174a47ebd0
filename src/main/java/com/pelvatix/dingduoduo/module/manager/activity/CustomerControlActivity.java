/*
 * Reads the user id, the staff list and a year, month and day from the intent, and shows one
 * CustomerControlListFragment for them. The title shows the matching staff member's name, or the
 * default caption when none matches. Tapping the title lists all staff, and a pick points the same
 * fragment at that person and reloads it.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.fragment.CustomerControlListFragment;
import com.pelvatix.dingduoduo.util.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工客户管控：日报中一名员工某日的客户管控清单，可换员工查看。有改动时以 RESULT_OK 返回，日报随之刷新。
 */
public class CustomerControlActivity extends BaseActivity {

    private CustomerControlListFragment mFragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_control);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        // Defaults to 0 when the extra is absent.
        int userId = getIntent().getIntExtra(Const.IntentDataTag.USER_ID, 0);
        List<StoreUserServiceListModel.StoreUserServiceModel> users =
                (List<StoreUserServiceListModel.StoreUserServiceModel>) getIntent().getSerializableExtra(Const.IntentDataTag.USER_LIST);
        // A missing list becomes empty, which makes the title tap do nothing.
        final List<StoreUserServiceListModel.StoreUserServiceModel> list = users == null ? new ArrayList<>() : users;
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.caption_manage_customer_control);
        // The loop does not stop at the first hit, so with duplicate ids the last match names the
        // title.
        for (StoreUserServiceListModel.StoreUserServiceModel user : list) {
            if (user.getId() == userId) title.setText(user.getRealName());
        }
        title.setOnClickListener(v -> {
            if (list.isEmpty()) return;
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++) names[i] = list.get(i).getRealName();
            new AlertDialog.Builder(this).setItems(names, (d, which) -> {
                title.setText(names[which]);
                // The id must be set before refreshData so the reload asks for the newly chosen
                // person.
                mFragment.setUserId(list.get(which).getId());
                mFragment.refreshData();
            }).show();
        });
        // Year, month and day default to 0 when absent; the initial user id is the one from the
        // intent.
        mFragment = CustomerControlListFragment.newInstance(getIntent().getIntExtra(Const.IntentDataTag.YEAR, 0),
                getIntent().getIntExtra(Const.IntentDataTag.MONTH, 0), getIntent().getIntExtra(Const.IntentDataTag.DAY, 0), userId);
        // The fragment is added to the container once, here; switching staff reuses it instead of
        // replacing it.
        FragmentUtil.beginWithoutRestored(getSupportFragmentManager(), R.id.fl_customer_control_container)
                .add(R.id.fl_customer_control_container, mFragment).commit();
    }
}
