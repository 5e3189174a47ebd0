/*
 * Hosts four child tabs in R.id.fl_mine and switches between them from a radio group, showing the
 * first tab when the view is created. The tab instances are created once along with this fragment
 * and reused on every switch. monthColumns is a static helper that builds a twelve-month column
 * chart for the sibling fragments in this package.
 */
package com.pelvatix.dingduoduo.module.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.util.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * 首页"我的"：我的订单、我的客户、我的任务、管客报表。
 */
public class MineFragment extends BaseFragment {

    /**
     * The array order is what the index mapping in onCreateView relies on: 0 orders, 1 customers,
     * 2 tasks, 3 customer control.
     */
    private final Fragment[] mTabs = {new MyOrderFragment(), new MyCustomerFragment(), new MyTaskFragment(), MyCustomerControlFragment.newInstance()};
    /**
     * Null until the first switch, and passed to FragmentUtil as the outgoing fragment.
     */
    private Fragment mShown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ((RadioGroup) view.findViewById(R.id.rg_mine)).setOnCheckedChangeListener((group, checkedId) ->
                show(mTabs[checkedId == R.id.rb_my_control ? 3 : checkedId == R.id.rb_my_task ? 2 : checkedId == R.id.rb_my_customer ? 1 : 0]));
        show(mTabs[0]);
        return view;
    }

    private void show(Fragment tab) {
        FragmentUtil.switchFragment(getChildFragmentManager(), R.id.fl_mine, mShown, tab);
        // Updated after the switch so the next call knows which tab is leaving.
        mShown = tab;
    }

    /** One column group a month (January first), one column a series, in the series' colour. */
    static ColumnChartData monthColumns(int[] colors, float[]... series) {
        // Each series needs at least 12 values, and colors needs an entry for each series, or the
        // indexing below throws. For example, two series give twelve columns of two subcolumns
        // each, with series 0 drawn in colors[0].
        List<Column> columns = new ArrayList<>();
        List<AxisValue> months = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int s = 0; s < series.length; s++) {
                values.add(new SubcolumnValue(series[s][month], colors[s]));
            }
            // Value labels appear only on the column the user selects.
            columns.add(new Column(values).setHasLabelsOnlyForSelected(true));
            // Axis positions are 0 to 11, but the labels count from 1, so position 0 reads "1月".
            months.add(new AxisValue(month).setLabel((month + 1) + "月"));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(months));
        data.setAxisYLeft(new Axis().setHasLines(true));
        return data;
    }
}
