/*
 * Moves, swaps or adds a table for one reserved order item, choosing the table from an embedded
 * table-list fragment. onTableSelected picks the action from the table type and the mode radio. A
 * booked table triggers an exchange. An empty table either asks for a head count and adds a table,
 * or performs a plain change. Each path builds its use case from App.getDingduoduoService() with a
 * fresh request id and the record's meal date and meal period. All three share TableObserver,
 * which on success posts AddTableEvent, sets RESULT_OK and closes. The use cases are kept in
 * fields so onDestroy can dispose them.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.AddTableUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ChangeTableUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.detail.ExchangeTableUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.event.AddTableEvent;
import com.pelvatix.dingduoduo.module.order.fragment.OrderTableListFragment;
import com.pelvatix.dingduoduo.module.order.listener.OnTableSelectedListener;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 换桌/加桌：在桌台列表（change_table_activity）上点桌台。空桌：换桌（把本预订项换到该桌）或加桌（填人数）；
 * 已订/已到的桌：与本预订项互换。成功后 RESULT_OK。
 */
public class ChangeTableActivity extends BaseActivity implements OnTableSelectedListener {

    /**
     * Order item passed in by the caller; its current table name also forms the title.
     */
    private ResModelsRecord mRecord;
    private RadioGroup rgMode;
    /**
     * The fragment reads this through getSelectTableList; this class itself only returns it.
     */
    private final List<AreaTableModel.TableModel> mSelectTables = new ArrayList<>();
    private ChangeTableUseCase mChangeTableUseCase;
    private ExchangeTableUseCase mExchangeTableUseCase;
    private AddTableUseCase mAddTableUseCase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_table);
        mRecord = (ResModelsRecord) getIntent().getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(String.format(getStringRes(R.string.caption_change_table_title), mRecord.getTableName()));
        rgMode = findViewById(R.id.rg_change_mode);
        // The fragment lists tables for the same meal date and meal period as the record.
        OrderTableListFragment fragment = OrderTableListFragment.newInstance(mRecord.getMealDate(), mRecord.getMealTimeTypeID(),
                Const.IntentDataTag.CHANGE_TABLE_ACT);
        fragment.setOnTableSelectedListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_table_list, fragment).commit();
    }

    @Override
    public List<AreaTableModel.TableModel> getSelectTableList() {
        return mSelectTables;
    }

    /** tableType 1：空桌（换桌或加桌），2：已有预订的桌（互换）。 */
    @Override
    public void onTableSelected(boolean isSelect, AreaTableModel.TableModel table, int tableType, int areaType) {
        // Tapping the record's own table only shows a toast.
        if (table.getId() == mRecord.getTableID()) {
            showToast(getStringRes(R.string.hint_change_table_same));
            return;
        }
        // Type 2 always means an exchange, whatever mode radio is checked.
        if (tableType == 2) {
            confirm(String.format(getStringRes(R.string.dialog_change_table_exchange), mRecord.getTableName(), table.getTableName()), () -> exchangeTable(table));
        } else if (rgMode.getCheckedRadioButtonId() == R.id.rb_add_table) {
            askPeople(table);
        } else {
            confirm(String.format(getStringRes(R.string.dialog_change_table_change), mRecord.getTableName(), table.getTableName()), () -> changeTable(table));
        }
    }

    @Override
    public void onLineUpSelected() {
    }

    private void confirm(String message, Runnable onYes) {
        // onYes runs only on confirm; cancel just dismisses.
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.caption_common_confirm, (d, w) -> onYes.run())
                .setNegativeButton(R.string.caption_common_cancel, null).show();
    }

    private void askPeople(AreaTableModel.TableModel table) {
        EditText etPeople = new EditText(this);
        etPeople.setId(R.id.et_people);
        etPeople.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPeople.setHint(R.string.hint_order_choose_people);
        // The positive button is given a null handler and replaced after show(), so an invalid
        // count keeps the dialog open instead of the default dismiss-on-click.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(String.format(getStringRes(R.string.dialog_change_table_add), table.getTableName()))
                .setView(etPeople).setPositiveButton(R.string.caption_common_confirm, null)
                .setNegativeButton(R.string.caption_common_cancel, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            int people;
            try {
                // Empty or non-numeric input becomes 0 and is rejected together with negative
                // values; for example, "abc" gives 0, which shows the hint toast.
                people = Integer.parseInt(etPeople.getText().toString().trim());
            } catch (NumberFormatException e) {
                people = 0;
            }
            if (people <= 0) {
                showToast(getStringRes(R.string.hint_order_choose_people));
                return;
            }
            // The dialog closes only once a count above zero is entered.
            dialog.dismiss();
            addTable(table, people);
        });
    }

    private void changeTable(AreaTableModel.TableModel table) {
        showLoading();
        mChangeTableUseCase = App.getDingduoduoService().create(ChangeTableUseCase.class);
        // A change sends the current item and table, the target table and the order id.
        mChangeTableUseCase.execute(new TableObserver(), new ChangeTableUseCase.Params.Builder()
                .requestID(DeviceInfoUtil.getNewUUID())
                .currentOrderItemID(mRecord.getId())
                .currentTableID(mRecord.getTableID())
                .exchangeTableID(table.getId())
                .mealDate(mRecord.getMealDate())
                .mealTimeTypeID(mRecord.getMealTimeTypeID())
                .orderID(mRecord.getOrderID())
                .build());
    }

    private void exchangeTable(AreaTableModel.TableModel table) {
        showLoading();
        mExchangeTableUseCase = App.getDingduoduoService().create(ExchangeTableUseCase.class);
        // An exchange also sends the target table's order item id, and sends no order id.
        mExchangeTableUseCase.execute(new TableObserver(), new ExchangeTableUseCase.Params.Builder()
                .requestID(DeviceInfoUtil.getNewUUID())
                .currentOrderItemID(mRecord.getId())
                .currentTableID(mRecord.getTableID())
                .exchangeOrderItemID(table.getOrderItemID())
                .exchangeTableID(table.getId())
                .mealDate(mRecord.getMealDate())
                .mealTimeTypeID(mRecord.getMealTimeTypeID())
                .build());
    }

    private void addTable(AreaTableModel.TableModel table, int people) {
        try {
            mAddTableUseCase = App.getDingduoduoService().create(AddTableUseCase.class);
            mAddTableUseCase.execute(new TableObserver(), new AddTableUseCase.Params.Builder()
                    .requestID(DeviceInfoUtil.getNewUUID())
                    .currentOrderItemID(mRecord.getId())
                    .mealDate(mRecord.getMealDate())
                    .mealTimeTypeID(mRecord.getMealTimeTypeID())
                    .orderID(mRecord.getOrderID())
                    .people(people)
                    .remark("")
                    .tableID(table.getId())
                    .build());
            // Loading is shown only after execute returns without throwing; when the JSONException
            // is caught, no loading appears.
            showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One observer serves change, exchange and add, so all three finish the same way.
     */
    private final class TableObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel model) {
            hideLoading();
            // AddTableEvent is posted on EventBus for any subscriber before this screen closes.
            EventBus.getDefault().post(new AddTableEvent());
            showToast(getStringRes(R.string.hint_detail_modify_success));
            setResult(RESULT_OK);
            finishView();
        }

        @Override
        public void onError(Throwable e) {
            // On error the loading is hidden and ErrorUtil reports it; the screen stays open.
            hideLoading();
            ErrorUtil.getInstance().handle(getContext(), e);
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each use case is disposed only if its path was used; the null checks cover paths never
        // taken.
        if (mChangeTableUseCase != null) mChangeTableUseCase.dispose();
        if (mExchangeTableUseCase != null) mExchangeTableUseCase.dispose();
        if (mAddTableUseCase != null) mAddTableUseCase.dispose();
    }
}
