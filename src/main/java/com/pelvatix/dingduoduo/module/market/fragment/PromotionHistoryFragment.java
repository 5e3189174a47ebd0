/*
 * Shows the marketing activities a customer has already joined, and opens a detail screen when one
 * is tapped. getInstance packs the customer phone and marketing area ID into the fragment
 * arguments. onCreateView binds the views, reads those arguments back, wires a presenter holding a
 * MarketHistoryListAction that points at this fragment, sets up the adapter and then requests the
 * list. The showListActivitiesHaveJoined view callback fills the adapter, and refreshData repeats
 * the same request.
 */
package com.pelvatix.dingduoduo.module.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.market.action.MarketHistoryListAction;
import com.pelvatix.dingduoduo.module.market.activity.PromotionsDetailActivity;
import com.pelvatix.dingduoduo.module.market.activity.WelfareDetailActivity;
import com.pelvatix.dingduoduo.module.market.adapter.PromotionsAdapter;
import com.pelvatix.dingduoduo.module.market.presenter.PromotionHistoryPresenter;
import com.pelvatix.dingduoduo.module.market.view.MarketHistoryListView;
import com.pelvatix.dingduoduo.module.market.view.PromotionHistoryView;

import java.util.List;

public class PromotionHistoryFragment extends BaseFragment implements HasPresenter<PromotionHistoryPresenter>, PromotionHistoryView,
        MarketHistoryListView {

    @BindView(R.id.rv_promotions)
    RecyclerView rvPromotions;

    private PromotionHistoryPresenter mPresenter;
    private PromotionsAdapter mPromotionsAdapter;
    private Unbinder unbinder;
    private String bookerTel;
    private long marketingAreaID;

    /**
     * The keys written here must match those read in onCreateView; a mismatched key yields the
     * Bundle defaults, a null phone and area ID 0.
     */
    public static PromotionHistoryFragment getInstance(String bookerTel, long marketingAreaID) {
        PromotionHistoryFragment fragment = new PromotionHistoryFragment();
        Bundle args = new Bundle();
        args.putString("customer_phone", bookerTel);
        args.putLong("intent_marketing_area_id", marketingAreaID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires arguments set through getInstance; without them getArguments() returns null and
        // this line fails.
        this.bookerTel = getArguments().getString("customer_phone");
        this.marketingAreaID = getArguments().getLong("intent_marketing_area_id");
        // Order matters: the presenter must exist before requestData looks up its action, and the
        // adapter must be set before results reach showListActivitiesHaveJoined.
        initPresenter();

        initView();

        requestData();
        return view;
    }

    public void refreshData() {
        requestData();
    }

    private void requestData() {
        // Looks up the action registered in initPresenter by its class; the cast depends on that
        // registration having been made.
        MarketHistoryListAction action = (MarketHistoryListAction) mPresenter.getActionByType(MarketHistoryListAction.class);
        action.requestListActivitiesHaveJoined(bookerTel, marketingAreaID);
    }

    private void initView() {

        mPromotionsAdapter = new PromotionsAdapter(R.layout.item_promotion, 1);
        mPromotionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks and child-view clicks both go to the same routing, so tapping a
                // control inside a row acts like tapping the row itself.
                startActivityDetails((MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO) adapter.getItem(position));
            }

        });
        mPromotionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityDetails((MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO) adapter.getItem(position));
            }
        });
        rvPromotions.setAdapter(mPromotionsAdapter);
    }

    private void startActivityDetails(MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO marketingActivity) {
        // Uses the row's own area ID, which shadows the fragment field; for example, a row with
        // area 2 opens welfare details even in a fragment created for area 1, and any value other
        // than 1 or 2 opens nothing.
        long marketingAreaID = marketingActivity.getMarketingAreaID();
        // area 1 opens the promotion details, area 2 the welfare details
        if (marketingAreaID == 1L) {
            PromotionsDetailActivity.start(requireActivity(), marketingActivity.getId());
        } else if (marketingAreaID == 2L) {
            WelfareDetailActivity.start(requireActivity(), marketingActivity.getId());
        }
    }

    private void initPresenter() {
        // A presenter that survives a view recreation is reused, so no second action is
        // registered; only the view reference is set again each time.
        if (mPresenter == null) {
            mPresenter = new PromotionHistoryPresenter();

            MarketHistoryListAction action = new MarketHistoryListAction();
            action.setView(this);
            mPresenter.addAction(action);
        }

        mPresenter.setView(this);
    }

    @Override
    public PromotionHistoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound RecyclerView field so the destroyed view hierarchy is no
        // longer referenced; the presenter is kept for the next onCreateView.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showListActivitiesHaveJoined(List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> activities) {
        // Replaces the whole list rather than appending, so each refreshData shows exactly the
        // latest result.
        mPromotionsAdapter.setNewData(activities);
    }
}
