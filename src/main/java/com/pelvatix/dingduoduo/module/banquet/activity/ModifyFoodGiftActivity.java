/*
 * Lets the user tick the gifts for one meal period and returns them as SELECT_GIFT_LIST. The
 * incoming selection is kept in mSelectGiftList. The use case fetches the shop's gifts, and
 * showGiftList ticks the ones found in that selection and copies their sign, count and agreed
 * price. Taps only flip the ticked flag. confirm returns every ticked gift from the fetched list,
 * so a previously chosen gift that the shop list lacks is not returned.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.place.GetBanquetGiftListUseCase;
import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetFoodAddGiftRecyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the gifts of a meal period from the shop's gift list: a ticked gift is free or charged,
 * with a count and an agreed price. The gifts already on the period come in and go back as
 * select_gift_list.
 */
public class ModifyFoodGiftActivity extends BaseActivity {

    private BanquetFoodAddGiftRecyAdapter mAdapter;
    private GetBanquetGiftListUseCase mGetBanquetGiftListUseCase;
    /**
     * Holds the fetched gifts shown in the list; confirm reads from here, not from
     * mSelectGiftList.
     */
    private final List<BanquetGiftListResModel.BanquetGiftModel> mGiftList = new ArrayList<>();
    private ArrayList<BanquetGiftListResModel.BanquetGiftModel> mSelectGiftList;
    private TextView tvEmpty;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_food_gift);
        mSelectGiftList = (ArrayList<BanquetGiftListResModel.BanquetGiftModel>) getIntent().getSerializableExtra(Const.IntentDataTag.SELECT_GIFT_LIST);
        if (mSelectGiftList == null) {
            mSelectGiftList = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_banquet_select_gift);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvGiftList = findViewById(R.id.rv_gift_list);
        rvGiftList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BanquetFoodAddGiftRecyAdapter(this);
        mAdapter.setOnItemClickedListener((view, position) -> {
            BanquetGiftListResModel.BanquetGiftModel gift = mAdapter.getItem(position);
            if (gift != null) {
                gift.setSelected(!gift.isSelected());
                // The refresh is posted to the list's queue, so it runs after the current click
                // dispatch has returned.
                rvGiftList.post(() -> mAdapter.notifyDataSetChanged());
            }
        });
        rvGiftList.setAdapter(mAdapter);

        mGetBanquetGiftListUseCase = App.getDingduoduoService().create(GetBanquetGiftListUseCase.class);
        mGetBanquetGiftListUseCase.execute(new GiftListObserver(), new GetBanquetGiftListUseCase.Params.Builder().flag(1).build());
        // The loading indicator is cleared in onNext or onError of GiftListObserver.
        showLoading();
    }

    /** The shop's gifts, with those already on the period ticked and carrying their values. */
    private void showGiftList(List<BanquetGiftListResModel.BanquetGiftModel> gifts) {
        mGiftList.clear();
        if (gifts != null) {
            for (BanquetGiftListResModel.BanquetGiftModel gift : gifts) {
                // A gift whose giftID is 0 takes its id, so gifts from the shop list can match the
                // saved selection, which is compared by giftID.
                if (gift.getGiftID() == 0) {
                    gift.setGiftID(gift.getId());
                }
                // A matched gift takes over the saved sign, count and agreed price, so earlier
                // edits survive the reload.
                for (BanquetGiftListResModel.BanquetGiftModel selected : mSelectGiftList) {
                    if (selected.getGiftID() == gift.getGiftID()) {
                        gift.setSelected(true);
                        gift.setGiftSign(selected.getGiftSign());
                        gift.setGiftCount(selected.getGiftCount());
                        gift.setAgreePrice(selected.getAgreePrice());
                    }
                }
                mGiftList.add(gift);
            }
        }
        tvEmpty.setVisibility(mGiftList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setGiftList(mGiftList);
    }

    private void confirm() {
        ArrayList<BanquetGiftListResModel.BanquetGiftModel> result = new ArrayList<>();
        for (BanquetGiftListResModel.BanquetGiftModel gift : mGiftList) {
            if (gift.isSelected()) {
                // A ticked gift with no sign set (0) is given sign 2 before it is returned.
                if (gift.getGiftSign() == 0) {
                    gift.setGiftSign(2);
                }
                result.add(gift);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(Const.IntentDataTag.SELECT_GIFT_LIST, result));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the use case keeps a late reply from reaching showGiftList after the screen is
        // gone.
        mGetBanquetGiftListUseCase.dispose();
    }

    private final class GiftListObserver extends DefaultObserver<BanquetGiftListResModel> {
        @Override
        public void onNext(BanquetGiftListResModel model) {
            hideLoading();
            // A reply without data shows the empty message, like a failure does.
            showGiftList(model.getData() == null ? null : model.getData().getResModel());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // On failure the list is cleared, so confirm can then only return an empty selection.
            showGiftList(null);
            ErrorUtil.getInstance().handle(ModifyFoodGiftActivity.this, e);
        }
    }
}
