/*
 * Shows two fragments in one container: a list of existing temporary dishes and a form for a new
 * one. A radio group switches between them by showing one and hiding the other. Only the add form
 * receives the dish classification list from the intent. Submit calls save() on whichever fragment
 * is visible.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.fragment.AddTemporaryDishesFragment;
import com.pelvatix.dingduoduo.module.order.fragment.TemporaryDishesListFragment;

import java.util.List;

/**
 * 临时菜：选已有的临时菜（可改、可删），或新增一道临时菜；保存时所选/新增的临时菜（temporary_dishes）带回预点菜。
 */
public class TemporaryDishesActivity extends BaseActivity {

    private TemporaryDishesListFragment mListFragment;
    private AddTemporaryDishesFragment mAddFragment;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_dishes);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_temporary_dishes_title);
        // Unchecked cast; if the extra is absent this is null and is passed to the add form as is.
        List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> classifyList = (List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel>)
                getIntent().getSerializableExtra(Const.IntentDataTag.DISHES_CLASSIFY_LIST);
        // After recreation the fragment manager has already restored the fragments, so they are
        // found by tag instead of being added again on top.
        if (savedInstanceState != null) {
            mListFragment = (TemporaryDishesListFragment) getSupportFragmentManager().findFragmentByTag("temporary_dishes_list");
            mAddFragment = (AddTemporaryDishesFragment) getSupportFragmentManager().findFragmentByTag("temporary_dishes_add");
        }
        // On a first launch both fragments are created and added, with the add form hidden so the
        // list shows first.
        if (mListFragment == null || mAddFragment == null) {
            mListFragment = TemporaryDishesListFragment.newInstance();
            mAddFragment = AddTemporaryDishesFragment.newInstance(classifyList);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_temporary_dishes, mListFragment, "temporary_dishes_list")
                    .add(R.id.fl_temporary_dishes, mAddFragment, "temporary_dishes_add")
                    .hide(mAddFragment)
                    .commit();
        }
        ((RadioGroup) findViewById(R.id.rg_temporary_dishes)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the add button selects the list.
            boolean isAdd = checkedId == R.id.rb_add_temporary_dishes;
            getSupportFragmentManager().beginTransaction()
                    .show(isAdd ? mAddFragment : mListFragment)
                    .hide(isAdd ? mListFragment : mAddFragment)
                    .commit();
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The add fragment's hidden state decides which save runs, so submit follows the last
            // radio switch without reading the group.
            if (mAddFragment.isHidden()) {
                mListFragment.save();
            } else {
                mAddFragment.save();
            }
        });
    }
}
