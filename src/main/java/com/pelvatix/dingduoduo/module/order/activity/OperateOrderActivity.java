/*
 * onCreate reads the order record and the operation type from the intent, builds a four-column
 * table grid and asks the presenter for all booking items of the order. onOrderItemDetailList
 * fills the parallel lists mItems and mTypes and marks each table as not clickable, selected or
 * unselected. Taps toggle entries in mTypes. confirm() sends the ids of the selected items in one
 * status-change request. Success or cancellation returns RESULT_OK and closes the screen.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.order.adapter.DetailOperateRecyAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.OperateOrderPresenter;
import com.pelvatix.dingduoduo.module.order.view.OperateOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多桌订单的到店/翻台：列出订单的所有预订项，可操作的桌台默认选中当前这一桌，选好后一起改状态。
 * 到店只对已预订（1001）的桌台，翻台只对已到店（1002）的桌台。
 */
public class OperateOrderActivity extends BaseActivity implements OperateOrderView, HasPresenter<OperateOrderPresenter> {

    private OperateOrderPresenter mPresenter;
    private DetailOperateRecyAdapter mAdapter;
    private ResModelsRecord mRecord;
    /**
     * Falls back to the arrive operation when the intent carries no type.
     */
    private int mOperateType;
    /**
     * mItems and mTypes are index-aligned: mTypes.get(i) is the selection state of mItems.get(i).
     * The adapter holds both lists, so changing them and notifying redraws the grid.
     */
    private final ArrayList<ResModelsRecord> mItems = new ArrayList<>();
    private final ArrayList<Integer> mTypes = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_order);
        // The record is read later by confirm() and onOrderItemDetailList, which compare ids and
        // take the date, meal period and order id from it.
        mRecord = (ResModelsRecord) getIntent().getSerializableExtra(Const.IntentDataTag.ORDER_DETAIL_ITEM);
        mOperateType = getIntent().getIntExtra(Const.IntentDataTag.OPERATE_ORDER_TYPE, Const.OperateOrderType.TYPE_ARRIVE);
        boolean isArrive = mOperateType == Const.OperateOrderType.TYPE_ARRIVE;
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_title)).setText(isArrive ? R.string.caption_operate_arrive : R.string.caption_operate_overturn);
        ((TextView) findViewById(R.id.btn_confirm)).setText(isArrive ? R.string.caption_operate_arrive : R.string.caption_operate_overturn);
        RecyclerView rv = findViewById(R.id.rv_reserved_tables);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new DetailOperateRecyAdapter(this);
        mAdapter.setResModelsRecordList(mItems);
        mAdapter.setTypeList(mTypes);
        mAdapter.setOnItemClickedListener((view, position) -> {
            // Negative positions and tables that cannot change status ignore taps.
            if (position < 0 || mTypes.get(position) == DetailOperateRecyAdapter.TYPE_NOT_CLICKABLE) return;
            // Flips selected to unselected and back. Only that one cell is redrawn.
            mTypes.set(position, mTypes.get(position) == DetailOperateRecyAdapter.TYPE_SELECTED
                    ? DetailOperateRecyAdapter.TYPE_UN_SELECTE : DetailOperateRecyAdapter.TYPE_SELECTED);
            mAdapter.notifyItemChanged(position);
        });
        rv.setAdapter(mAdapter);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());

        mPresenter = new OperateOrderPresenter();
        mPresenter.setView(this);
        // The grid stays empty until onOrderItemDetailList delivers the items.
        mPresenter.requestOrderItemList(mRecord);
    }

    private void confirm() {
        // Collects the selected item ids in list order. Example: ids 11, 12, 13 with types
        // selected, not clickable, selected give the string "11,13".
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mTypes.get(i) == DetailOperateRecyAdapter.TYPE_SELECTED) {
                ids.add(String.valueOf(mItems.get(i).getId()));
            }
        }
        // With nothing selected, a hint is shown and no request is sent.
        if (ids.isEmpty()) {
            showToast(getStringRes(R.string.hint_operate_choose_table));
            return;
        }
        // Date, meal period and order id come from the record this screen was opened with. The
        // target status follows the operation type.
        mPresenter.requestChangeOrderStatus(mRecord.getMealDate(), mRecord.getMealTimeTypeID(), String.valueOf(mRecord.getOrderID()),
                TextUtils.join(",", ids), mOperateType == Const.OperateOrderType.TYPE_ARRIVE
                        ? Const.TableStatus.STATUS_ARRIVE : Const.TableStatus.STATUS_OVERTURN);
    }

    @Override
    public void onOrderItemDetailList(List<ResModelsRecord> data) {
        // Only items currently in this source status can be changed: reserved for arrive, arrived
        // for overturn.
        int from = mOperateType == Const.OperateOrderType.TYPE_ARRIVE ? Const.TableStatus.STATUS_RESERVE : Const.TableStatus.STATUS_ARRIVE;
        // Both lists are cleared together so their indices stay aligned.
        mItems.clear();
        mTypes.clear();
        for (ResModelsRecord item : data) {
            mItems.add(item);
            // Items in another status are locked. Among eligible items, only the one whose id
            // matches the opening record starts selected.
            mTypes.add(item.getOrderStatus() != from ? DetailOperateRecyAdapter.TYPE_NOT_CLICKABLE
                    : item.getId() == mRecord.getId() ? DetailOperateRecyAdapter.TYPE_SELECTED : DetailOperateRecyAdapter.TYPE_UN_SELECTE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderStatusModified() {
        showToast(getStringRes(R.string.hint_detail_modify_success));
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public void onCancelOrder() {
        // Cancellation also reports RESULT_OK, so the caller refreshes as it would after a change.
        setResult(RESULT_OK);
        finishView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public OperateOrderPresenter getPresenter() {
        return mPresenter;
    }
}
