/*
 * Shows a seven-day window of table schedules as a grid. The window starts on the current day, and
 * the arrow buttons shift it a week at a time. move() is the single load path: it shifts mStart,
 * relabels the range and asks the presenter for the window. The answer comes back in
 * showQueryAppScheduleKanBan, which builds the date-by-table cell matrix for the excel panel
 * adapter. Any activity result reloads the same week through move(0).
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.pelvatix.data.model.banquet.TableDateWrapModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.TableDateExcelPanelAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetDataDatePresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetDataDateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date board of the banquet board (tab "日期"): a week of days (rows) by tables (columns), each cell
 * the table's meals that day. A booked meal opens its banquet order.
 */
public class BanquetDataDateFragment extends BaseFragment implements BanquetDataDateView {

    /**
     * Length of the window in days and also the step of each arrow press, so consecutive windows
     * neither overlap nor leave gaps.
     */
    private static final int DAYS = 7;
    private final BanquetDataDatePresenter mPresenter = new BanquetDataDatePresenter();
    /**
     * First day of the shown window; move() shifts this shared instance in place, and the end date
     * is cloned from it.
     */
    private final Calendar mStart = Calendar.getInstance();
    private TableDateExcelPanelAdapter mAdapter;
    private TextView tvDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banquet_data_date, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.setView(this);
        tvDate = view.findViewById(R.id.tv_date);
        view.findViewById(R.id.iv_last).setOnClickListener(v -> move(-DAYS));
        view.findViewById(R.id.iv_next).setOnClickListener(v -> move(DAYS));
        mAdapter = new TableDateExcelPanelAdapter(getContext());
        mAdapter.setOnItemClickListener((date, table, meal) -> {
            // Only meals with an order id above zero open the order screen in modify mode; taps on
            // free cells do nothing.
            if (meal.getPlaceOrderID() > 0) {
                Intent intent = new Intent(getContext(), BanquetOrderActivity.class);
                intent.putExtra(Const.IntentDataTag.IS_MODIFY_BANQUET, true);
                intent.putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, meal.getPlaceOrderID());
                startActivityForResult(intent, Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER);
            }
        });
        ((ExcelPanel) view.findViewById(R.id.ep_data)).setAdapter(mAdapter);
        // Runs last because move() writes to tvDate and the adapter must exist before the
        // presenter answers.
        move(0);
    }

    /**
     * Packs a calendar day into a yyyyMMdd integer; Calendar.MONTH is zero-based, hence the +1, so
     * year Y, month index 2, day 5 becomes Y*10000 + 305.
     */
    private static int date(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void move(int days) {
        mStart.add(Calendar.DAY_OF_MONTH, days);
        // The end is cloned so adding days does not move mStart; a seven-day window starting on
        // day 1 ends on day 7, hence DAYS - 1.
        Calendar end = (Calendar) mStart.clone();
        end.add(Calendar.DAY_OF_MONTH, DAYS - 1);
        // Positional arguments let each calendar feed both the two-digit month field and the
        // two-digit day field.
        tvDate.setText(String.format("%1$tm-%1$td ~ %2$tm-%2$td", mStart, end));
        mPresenter.requestQueryAppScheduleKanBan(date(mStart), date(end));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the current week for every returned request, whatever the code or result, so an
        // edited order shows at once.
        move(0);
    }

    @Override
    public void showQueryAppScheduleKanBan(TableDateWrapModel.DataDTO model) {
        // Rows are taken from the first table's meal-date list, so every table is expected to list
        // the same days in the same order.
        List<AreaTableModel.TableModel> tables = model.getResModels() != null ? model.getResModels() : new ArrayList<>();
        List<TableDateWrapModel.DataDTO.MealDateDTO> dates = tables.isEmpty() || tables.get(0).getMealDateList() == null
                ? new ArrayList<>() : tables.get(0).getMealDateList();
        List<List<TableDateWrapModel.DataDTO.MealDateDTO>> cells = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            List<TableDateWrapModel.DataDTO.MealDateDTO> row = new ArrayList<>();
            for (AreaTableModel.TableModel table : tables) {
                List<TableDateWrapModel.DataDTO.MealDateDTO> list = table.getMealDateList();
                // Pads a short or null list with an empty meal so each row has exactly one cell
                // per table; with 3 tables where the second lists only 5 days, rows 5 and 6 get a
                // blank cell in column 2. Days a table lists beyond the first table's count are
                // dropped.
                row.add(list != null && i < list.size() ? list.get(i) : new TableDateWrapModel.DataDTO.MealDateDTO());
            }
            cells.add(row);
        }
        // Dates label the rows, tables label the columns, and cells.get(i).get(j) holds table j on
        // date i.
        mAdapter.setAllData(dates, tables, cells);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the fragment itself is torn down.
        mPresenter.destroy();
    }
}
