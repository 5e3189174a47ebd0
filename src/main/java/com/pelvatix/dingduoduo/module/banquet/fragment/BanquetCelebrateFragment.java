/*
 * Keeps a working list of the cached order's ceremony periods, draws it as cards and shows its
 * money total. The list is read from the cached order when the view is built. The event handlers
 * trim it and the editor activity's result replaces it as a whole. It reaches the order again only
 * through refreshCelebrateParams. Each change ends in showCards, which rebuilds every card and
 * then recomputes the total. EventBus registration lasts from onCreateView to onDestroyView, so
 * events posted while the view is gone are not handled here.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.ModifyBanquetCelebrateActivity;
import com.pelvatix.dingduoduo.module.banquet.event.CalculateMoneyEvent;
import com.pelvatix.dingduoduo.module.banquet.event.DelFacilityEvent;
import com.pelvatix.dingduoduo.module.banquet.event.DelPackageTreeEvent;
import com.pelvatix.dingduoduo.module.banquet.event.DelProjectEvent;
import com.pelvatix.dingduoduo.module.banquet.event.ModifyProjectEvent;
import com.pelvatix.dingduoduo.module.banquet.provider.EtiquettePackageProvider;
import com.pelvatix.dingduoduo.module.banquet.provider.EtiquetteProjectGroupContentProvider;
import com.pelvatix.dingduoduo.module.banquet.provider.EtiquetteProjectGroupTitleProvider;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.view.MaterialListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The ceremony tab of the banquet order: per ceremony period its facilities (count, agreed price,
 * remark) and packages, shown as cards. A period is added or changed on
 * ModifyBanquetCelebrateActivity (request 130); the cards post delete and money events here.
 */
public class BanquetCelebrateFragment extends BaseFragment {

    /**
     * The order shared through DataCacheUtil. This tab reads its budget and remark on creation and
     * writes back only in refreshCelebrateParams.
     */
    private BanquetOrderDetailResModel.BanquetOrderDetailModel mModel;
    /**
     * The working list that the cards show and the event handlers edit. After onActivityResult it
     * is the list the editor returned.
     */
    private ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> mTimeList;
    private MaterialListView mlvCelebrate;
    private TextView tvCelebrateBudget, tvCelebrateConsume;
    private EditText etCelebrateRemark;
    /**
     * Total from the last calculateMoney run. refreshCelebrateParams stores it as the order's
     * ceremony fee.
     */
    private double mConsume;

    public static BanquetCelebrateFragment newInstance(boolean isCanModify) {
        BanquetCelebrateFragment fragment = new BanquetCelebrateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET, isCanModify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet_celebrate, container, false);
        // Without arguments the flag is false, so the cover is shown.
        boolean isCanModify = getArguments() != null && getArguments().getBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET);
        mModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // A missing list becomes an empty one, so the loops in showCards and calculateMoney simply
        // run zero times.
        mTimeList = mModel.getRiteListReq() == null ? new ArrayList<>() : mModel.getRiteListReq();
        mlvCelebrate = view.findViewById(R.id.mlv_celebrate);
        tvCelebrateBudget = view.findViewById(R.id.tv_celebrate_budget);
        tvCelebrateConsume = view.findViewById(R.id.tv_celebrate_consume);
        etCelebrateRemark = view.findViewById(R.id.et_celebrate_remark);
        tvCelebrateBudget.setText(mModel.getRiteBudget());
        etCelebrateRemark.setText(mModel.getRiteRemark());
        view.findViewById(R.id.btn_cover).setVisibility(isCanModify ? View.GONE : View.VISIBLE);
        // Passes a null id, whereas onModifyProject passes the id of an existing period.
        view.findViewById(R.id.tv_add_celebrate).setOnClickListener(v -> openCelebrateTime(null));
        showCards();
        // Registered only after the views exist, since handlers such as calculateMoney write to
        // tvCelebrateConsume.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView. A recreated view would otherwise register the
        // same subscriber twice, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }

    private void openCelebrateTime(String timeModelId) {
        Intent intent = new Intent(getActivity(), ModifyBanquetCelebrateActivity.class)
                .putExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_LIST, mTimeList)
                .putExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_MODEL_ID, timeModelId);
        // The request is started on the host activity, so this fragment's onActivityResult runs
        // only if the host passes the result on.
        getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_BANQUET_CELEBRATE);
    }

    /** One title card per period (tagged with it), then its facilities and packages. */
    private void showCards() {
        MaterialListView.MaterialListAdapter adapter = mlvCelebrate.getAdapter();
        // Clearing first keeps each rebuild from appending to the previous cards.
        adapter.clearAll();
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel time : mTimeList) {
            // Start and end are year-to-minute numbers. They are turned into strings, reformatted
            // to month, day and time, and joined with a hyphen.
            String date = TimeUtil.getDateTextByFormatTransform(String.valueOf(time.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm")
                    + "-" + TimeUtil.getDateTextByFormatTransform(String.valueOf(time.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm");
            adapter.add(new Card.Builder(getActivity()).setTag(time)
                    .withProvider(new EtiquetteProjectGroupTitleProvider(date))
                    .setLayout(R.layout.item_banquet_celebrate_title).endConfig().build());
            // Both lists of a period are iterated without null checks, so each period must carry
            // non-null facility and package lists.
            for (BanquetCelebrateListResModel.Facility facility : time.getRiteListReq()) {
                adapter.add(new Card.Builder(getActivity()).setTag(time)
                        .withProvider(new EtiquetteProjectGroupContentProvider(facility))
                        .setLayout(R.layout.item_banquet_celebrate_content).endConfig().build());
            }
            for (BanquetCelebrateListResModel.PackageTree tree : time.getTreeVOList()) {
                adapter.add(new Card.Builder(getActivity()).setTag(time)
                        .withProvider(new EtiquettePackageProvider(tree, true))
                        .setLayout(R.layout.item_banquet_celebrate_package).endConfig().build());
            }
        }
        // Every handler that calls showCards therefore also refreshes the total.
        calculateMoney(null);
    }

    /**
     * Resets the total before summing, so repeated posts do not pile up. Facilities count agreed
     * price times input count; packages count their agreed price. For example, 100 × 3 plus 50 × 2
     * plus a package at 800 gives 300 + 100 + 800 = 1200.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calculateMoney(CalculateMoneyEvent event) {
        mConsume = 0;
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel time : mTimeList) {
            for (BanquetCelebrateListResModel.Facility facility : time.getRiteListReq()) {
                mConsume += facility.getAgreePrice() * facility.getFacilityCountInput();
            }
            for (BanquetCelebrateListResModel.PackageTree tree : time.getTreeVOList()) {
                mConsume += tree.getAgreePrice();
            }
        }
        tvCelebrateConsume.setText(TextFormatUtil.formatDouble(mConsume));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelProject(DelProjectEvent event) {
        // Removal goes by equals, and the period's cards disappear on the rebuild.
        mTimeList.remove(event.getCelebrateTimeModel());
        showCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyProject(ModifyProjectEvent event) {
        openCelebrateTime(event.getCelebrateTimeModel().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelFacility(DelFacilityEvent event) {
        // Loops over a copy because periods are removed from mTimeList inside the loop. Removing
        // while iterating the list itself would throw ConcurrentModificationException.
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel time : new ArrayList<>(mTimeList)) {
            // The facility is removed from whichever period holds an equal one. Any period left
            // with neither facilities nor packages is dropped.
            time.getRiteListReq().remove(event.getFacility());
            if (time.getRiteListReq().isEmpty() && time.getTreeVOList().isEmpty()) mTimeList.remove(time);
        }
        showCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelPackage(DelPackageTreeEvent event) {
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel time : new ArrayList<>(mTimeList)) {
            // As with facilities, a period left with no packages and no facilities is removed.
            time.getTreeVOList().remove(event.getPackageTree());
            if (time.getRiteListReq().isEmpty() && time.getTreeVOList().isEmpty()) mTimeList.remove(time);
        }
        showCards();
    }

    /**
     * Only the label changes; the budget value is not written to the order here.
     */
    public void modifyCelebrateBudget(String budget) {
        tvCelebrateBudget.setText(budget);
    }

    /** Writes the periods, their total and the remark back into the cached order. */
    public void refreshCelebrateParams() {
        // Recalculated first, so the stored fee matches the current input counts.
        calculateMoney(null);
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel time : mTimeList) {
            for (BanquetCelebrateListResModel.Facility facility : time.getRiteListReq()) {
                // The edited input count becomes the saved count; for example, input 4 over a
                // saved 2 stores 4.
                facility.setFacilityCount(facility.getFacilityCountInput());
            }
        }
        mModel.setRiteListReq(mTimeList);
        mModel.setRiteFeeTotal(mConsume);
        // The remark box has no watcher, so this is the only place its text reaches the order.
        mModel.setRiteRemark(etCelebrateRemark.getText().toString());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not examined. A result counts only when the request code matches and
        // the list extra is present.
        if (requestCode == Const.JumpRequestCode.REQUEST_BANQUET_CELEBRATE && data != null
                && data.hasExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_LIST)) {
            // Replaces the whole working list with the editor's version, which began as the list
            // passed in openCelebrateTime.
            mTimeList = (ArrayList<BanquetOrderDetailResModel.BanquetCelebrateTimeModel>) data.getSerializableExtra(Const.IntentDataTag.SELECT_CELEBRATE_TIME_LIST);
            // A null extra value becomes an empty list so that showCards can loop over it.
            if (mTimeList == null) mTimeList = new ArrayList<>();
            showCards();
        }
    }
}
