/*
 * Edits the list of preparation tasks of the banquet order held in DataCacheUtil. The list is read
 * from the cached order when the view is built and changed in place by row delete and by results
 * from ModifyBanquetPrepareActivity, which receives the chosen item and its row position and sends
 * both back. The edit screen is started from the host activity, so its result reaches
 * onActivityResult here only when that activity passes it on. refreshPrepareParams writes the list
 * back into the cached order.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.ModifyBanquetPrepareActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetPrepareRecyAdapter;
import com.pelvatix.dingduoduo.util.DataCacheUtil;

import java.util.ArrayList;

/**
 * The preparation tab of the banquet order: the departments that prepare the banquet, each with
 * its leader, the days before the banquet and a note. A task is added or changed on
 * ModifyBanquetPrepareActivity (request 143).
 */
public class BanquetPrepareFragment extends BaseFragment {

    /**
     * Row position sent to the edit screen and expected back, so the result knows which row to
     * replace; -1 marks a new task.
     */
    private static final String EXTRA_POSITION = "select_prepare_position";

    private BanquetOrderDetailResModel.BanquetOrderDetailModel mModel;
    private ArrayList<BanquetOrderDetailResModel.BanquetPrepareModel> mPrepareList;
    private BanquetPrepareRecyAdapter mAdapter;

    public static BanquetPrepareFragment newInstance(boolean isCanModify) {
        BanquetPrepareFragment fragment = new BanquetPrepareFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET, isCanModify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet_prepare, container, false);
        // Without arguments the tab counts as read-only, and the cover view is shown.
        boolean isCanModify = getArguments() != null && getArguments().getBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET);
        view.findViewById(R.id.btn_cover).setVisibility(isCanModify ? View.GONE : View.VISIBLE);
        // The cached order must already be set. Its own prepare list is used when present, so
        // edits land in the cached order directly; a missing list is replaced by a new one that
        // reaches the order only through refreshPrepareParams.
        mModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        mPrepareList = mModel.getPrepareListReq() == null ? new ArrayList<>() : mModel.getPrepareListReq();
        RecyclerView rvPrepareList = view.findViewById(R.id.rv_prepare_list);
        rvPrepareList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BanquetPrepareRecyAdapter();
        mAdapter.setItemClickedListener(new BanquetPrepareRecyAdapter.OnItemClickedListener() {
            @Override
            public void onClickModify(View v, int position) {
                openPrepare(mPrepareList.get(position), position);
            }

            @Override
            public void onClickDelete(View v, int position) {
                // Removes from the same list object the adapter shows, so the refresh that follows
                // matches the data.
                mPrepareList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvPrepareList.setAdapter(mAdapter);
        mAdapter.setBanquetPrepareModelList(mPrepareList);
        // A null item with position -1 opens the edit screen in add mode.
        view.findViewById(R.id.tv_add_prepare).setOnClickListener(v -> openPrepare(null, -1));
        return view;
    }

    private void openPrepare(BanquetOrderDetailResModel.BanquetPrepareModel item, int position) {
        // The modify flag is derived from whether an item is passed, so the edit screen and the
        // position extra always agree.
        getActivity().startActivityForResult(new Intent(getActivity(), ModifyBanquetPrepareActivity.class)
                .putExtra(Const.IntentDataTag.IS_MODIFY_BANQUET_PREPARE, item != null)
                .putExtra(Const.IntentDataTag.SELECT_PREPARE_ITEM, item)
                .putExtra(EXTRA_POSITION, position), Const.JumpRequestCode.REQUEST_MODIFY_PREPARE);
    }

    /**
     * Needed when the list was created here because the order had none; otherwise it sets the same
     * list back.
     */
    public void refreshPrepareParams() {
        mModel.setPrepareListReq(mPrepareList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not checked: any result carrying an item is applied.
        if (requestCode == Const.JumpRequestCode.REQUEST_MODIFY_PREPARE && data != null
                && data.hasExtra(Const.IntentDataTag.SELECT_PREPARE_ITEM)) {
            BanquetOrderDetailResModel.BanquetPrepareModel item =
                    (BanquetOrderDetailResModel.BanquetPrepareModel) data.getSerializableExtra(Const.IntentDataTag.SELECT_PREPARE_ITEM);
            int position = data.getIntExtra(EXTRA_POSITION, -1);
            // A position inside the list replaces that row; -1 or a position past the end appends.
            // For example, with three tasks, position 1 replaces the second task, while -1 adds a
            // fourth.
            if (position >= 0 && position < mPrepareList.size()) {
                mPrepareList.set(position, item);
            } else {
                mPrepareList.add(item);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
