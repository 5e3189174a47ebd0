/*
 * Shows one banquet order's EO sheet and lets a department confirm its preparation. onCreate reads
 * the order id, attaches five recycler adapters and asks the presenter for the sheet. The
 * presenter answers in showEoOrderDetail, which fills the header texts, the money lines and the
 * lists; a null answer closes the screen with a toast. Ceremony periods go to a MaterialListView
 * through showCelebrate. Tapping a preparation row confirms it through the presenter, and
 * onPrepareConfirmed reloads the whole sheet, so mPrepareList and the preparation adapter's rows
 * must stay the same list.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetEoOrderResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetEoGuestRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetEoPlaceRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetEoPrepareRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetEoRoomOutRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetEoTableRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.EtiquetteProjectWorkOrderGroupByDateCardProviderAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetEoOrderPresenter;
import com.pelvatix.dingduoduo.module.banquet.provider.EtiquettePackageForEOProvider;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetEoOrderView;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A banquet order's EO (event order) sheet, opened from the banquet order lists (extra
 * banquet_order_id). A department leader confirms the preparation asked of the department.
 */
public class BanquetEoOrderActivity extends BaseActivity implements BanquetEoOrderView, HasPresenter<BanquetEoOrderPresenter> {

    /**
     * Header and section text views that showEoOrderDetail fills; the three names after them are
     * the sheet's lists and its bottom divider.
     */
    TextView tvTitle, tvAcceptPerson, tvFollowPerson, tvReceptPerson, tvPlanMaster, tvSupervisor, tvBanquetTheme,
            tvBanquetType, tvBanquetTime, tvMealType, tvFoodRemark, tvFoodConsume, tvBanquetDeposit, tvDepositRemark,
            tvWholeConsum, tvFinalConsume, tvBanquetPreMoney, tvPlaceRemark, tvPlaceConsume, tvRoomRemark, tvRoomConsume,
            tvCelebrateRemark, tvCelebrateConsume, tvCreateExcelTime, tvBanquetReceivePerson, tvBanquetUserServicePerson,
            tvBanquetWatery, tvBanquetCard;
    RecyclerView rvGuestList, rvFoodList, rvPlaceOrderList, rvRoomOrderList, rvPrepareDepartmentList;
    MaterialListView rvCelebrateOrderList;
    View viewLineBottom;

    /**
     * Created with the activity; its view is attached in onCreate before any request is made.
     */
    private final BanquetEoOrderPresenter mPresenter = new BanquetEoOrderPresenter();
    private BanquetEoGuestRecyAdapter mGuestAdapter;
    private BanquetEoTableRecyAdapter mFoodAdapter;
    private BanquetEoPlaceRecyAdapter mPlaceAdapter;
    private BanquetEoRoomOutRecyAdapter mRoomAdapter;
    private BanquetEoPrepareRecyAdapter mPrepareAdapter;
    /**
     * Order id from the intent, 0 when the extra is absent; it is sent both with the detail
     * request and with each preparation confirm.
     */
    private int mOrderID;
    /**
     * Rows behind the preparation adapter; the click handler looks rows up here by adapter
     * position, so showEoOrderDetail hands this same list to the adapter.
     */
    private List<BanquetEoOrderResModel.EoOrderPrepareModel> mPrepareList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banquet_eo_order);
        // Binding comes before tvTitle and the lists are first used below.
        ButterKnife.bind(this);
        // The view is attached before requestEoOrderDetail, so the presenter has somewhere to
        // deliver the answer.
        mPresenter.setView(this);
        tvTitle.setText(R.string.caption_banquet_eo_title);
        mOrderID = getIntent().getIntExtra(Const.IntentDataTag.BANQUET_ORDER_ID, 0);
        mGuestAdapter = new BanquetEoGuestRecyAdapter(this);
        // The guest adapter is put in EO mode before it gets any rows.
        mGuestAdapter.setIsEoOrder(true);
        mFoodAdapter = new BanquetEoTableRecyAdapter(this);
        mPlaceAdapter = new BanquetEoPlaceRecyAdapter(this);
        mRoomAdapter = new BanquetEoRoomOutRecyAdapter(this);
        mPrepareAdapter = new BanquetEoPrepareRecyAdapter(this);
        // The position indexes mPrepareList, and the row's own id is sent with the order id; the
        // presenter reports success through onPrepareConfirmed.
        mPrepareAdapter.setOnItemClickListener((item, position) -> {
            BanquetEoOrderResModel.EoOrderPrepareModel prepare = mPrepareList.get(position);
            mPresenter.confirmPrepare(prepare.getId(), mOrderID);
        });
        setList(rvGuestList, mGuestAdapter);
        setList(rvFoodList, mFoodAdapter);
        setList(rvPlaceOrderList, mPlaceAdapter);
        setList(rvRoomOrderList, mRoomAdapter);
        setList(rvPrepareDepartmentList, mPrepareAdapter);
        // Requested last, after every adapter is attached, so the answer can fill them all at
        // once.
        mPresenter.requestEoOrderDetail(mOrderID);
    }

    /**
     * Shared setup for the five lists: a vertical linear layout, nested scrolling turned off, then
     * the adapter.
     */
    private void setList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Turns a null or empty string into "" so no text view is given null.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Formats the amount with TextFormatUtil and appends the 元 suffix; every money line of the
     * sheet goes through here.
     */
    private static String money(double value) {
        return TextFormatUtil.formatDouble(value) + "元";
    }

    @Override
    public void showEoOrderDetail(BanquetEoOrderResModel.EoOrderModel order) {
        if (order == null) {
            // the order has no EO sheet (yet)
            showToast(getString(R.string.caption_banquet_eo_none));
            finish();
            return;
        }
        tvAcceptPerson.setText(text(order.getOrderReceiveUserName()));
        tvFollowPerson.setText(text(order.getOrderFollowUserName()));
        tvReceptPerson.setText(text(order.getReceptionUserName()));
        tvPlanMaster.setText(text(order.getPlannerName()));
        tvSupervisor.setText(text(order.getSupervisorName()));
        tvBanquetTheme.setText(text(order.getSubject()));
        tvBanquetType.setText(text(order.getBanquetType()));
        // The banquet time is a yyyyMMdd number, turned into yyyy-MM-dd text through its string
        // form.
        tvBanquetTime.setText(TimeUtil.getDateTextByFormatTransform(String.valueOf(order.getBanquetTime()), "yyyyMMdd", "yyyy-MM-dd"));
        tvMealType.setText(TimeUtil.getMealTimeType(order.getMealTimeTypeID()));

        // The service, receiving and following staff ids reach the guest adapter before its guest
        // list does.
        mGuestAdapter.setUserServiceID(order.getUserSeviceID());
        mGuestAdapter.setReceivePersonID(order.getOrderReceiveUser());
        mGuestAdapter.setFollowPersonID(order.getOrderFollowUser());
        // A missing list becomes an empty one, so each adapter always receives a list; the same is
        // done for food, places and rooms below.
        mGuestAdapter.setGuestList(order.getGuestList() != null ? order.getGuestList() : new ArrayList<>());
        mFoodAdapter.setFoodList(order.getFoodList() != null ? order.getFoodList() : new ArrayList<>());
        tvFoodRemark.setText(text(order.getFoodRemark()));
        tvFoodConsume.setText(money(order.getFoodFeeTotal()));
        tvBanquetDeposit.setText(money(order.getDeposit()));
        tvDepositRemark.setText(text(order.getDepositRemark()));
        tvWholeConsum.setText(money(order.getWholeConsume()));
        tvFinalConsume.setText(money(order.getFinalConsume()));
        tvBanquetPreMoney.setText(money(order.getPreMoney()));
        mPlaceAdapter.setPlaceList(order.getPlaceList() != null ? order.getPlaceList() : new ArrayList<>());
        tvPlaceRemark.setText(text(order.getFieldRemark()));
        tvPlaceConsume.setText(money(order.getFieldFeeTotal()));
        mRoomAdapter.setRoomTimeList(order.getRoomList() != null ? order.getRoomList() : new ArrayList<>());
        tvRoomRemark.setText(text(order.getRoomRemark()));
        tvRoomConsume.setText(money(order.getRoomFeeTotal()));
        // Ceremony periods are rebuilt as cards; a null list leaves the section empty.
        showCelebrate(order.getRiteList());
        tvCelebrateRemark.setText(text(order.getRiteRemark()));
        tvCelebrateConsume.setText(money(order.getRiteFeeTotal()));

        // A create time of 0 or less shows nothing; otherwise the yyyyMMddHHmm number becomes
        // yyyy-MM-dd HH:mm.
        tvCreateExcelTime.setText(order.getCreateTime() > 0
                ? TimeUtil.getDateTextByFormatTransform(String.valueOf(order.getCreateTime()), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm") : "");
        tvBanquetReceivePerson.setText(text(order.getOrderReceiveUserName()));
        tvBanquetUserServicePerson.setText(text(order.getUserSeviceName()));
        tvBanquetWatery.setText(text(order.getWaterLabel()));
        tvBanquetCard.setText(text(order.getCardNO()));

        // mPrepareList is replaced before the adapter gets it, so the click handler and the rows
        // stay in step after each reload.
        mPrepareList = order.getPrepareList() != null ? order.getPrepareList() : new ArrayList<>();
        // The order status reaches the adapter before the rows, so it is already set when they
        // bind.
        mPrepareAdapter.setBanquetOrderStatus(order.getOrderStatus());
        mPrepareAdapter.setPrepareList(mPrepareList);
        // The bottom divider shows only when there is at least one preparation row.
        viewLineBottom.setVisibility(mPrepareList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** One card per ceremony period with its facilities, then a card per package of it. */
    private void showCelebrate(List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> times) {
        // The list's existing adapter is reused and emptied first, so a reload after a confirm
        // does not stack a second set of cards.
        MaterialListView.MaterialListAdapter adapter = rvCelebrateOrderList.getAdapter();
        adapter.clearAll();
        if (times == null) return;
        for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel time : times) {
            adapter.add(new Card.Builder(this).setTag(time)
                    .withProvider(new CelebrateTimeProvider(time))
                    .setLayout(R.layout.item_banquet_eo_celebrate_group).endConfig().build());
            // Each package of the period gets its own card right after the period's card, tagged
            // with the same period.
            for (BanquetCelebrateListResModel.PackageTree tree : time.getTreeVOList()) {
                adapter.add(new Card.Builder(this).setTag(time)
                        .withProvider(new EtiquettePackageForEOProvider(tree, false))
                        .setLayout(R.layout.item_banquet_celebrate_package).endConfig().build());
            }
        }
    }

    @Override
    public void onPrepareConfirmed() {
        showToast(getString(R.string.caption_banquet_eo_prepare_confirmed));
        // The sheet is fetched again so the confirmed row shows its new state.
        mPresenter.requestEoOrderDetail(mOrderID);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BanquetEoOrderPresenter getPresenter() {
        return mPresenter;
    }

    /** A ceremony period's card: its span and its facilities (work order). */
    private static class CelebrateTimeProvider extends CardProvider<CelebrateTimeProvider> {
        /**
         * The ceremony period this card renders.
         */
        private final BanquetOrderDetailResModel.BanquetCelebrateTimeModel mTime;

        CelebrateTimeProvider(BanquetOrderDetailResModel.BanquetCelebrateTimeModel time) {
            mTime = time;
        }

        @Override
        public void render(@NonNull View view, @NonNull Card card) {
            // The base render runs first; the range text and the facility list are then filled on
            // the card's view.
            super.render(view, card);
            ((TextView) view.findViewById(R.id.tv_celebrate_time_range)).setText(
                    TimeUtil.getDateTextByFormatTransform(String.valueOf(mTime.getBookStartDate()), "yyyyMMddHHmm", "M月d日HH:mm")
                            + "-" + TimeUtil.getDateTextByFormatTransform(String.valueOf(mTime.getBookEndDate()), "yyyyMMddHHmm", "M月d日HH:mm"));
            ((ListView) view.findViewById(R.id.lv_celebrate_list)).setAdapter(new EtiquetteProjectWorkOrderGroupByDateCardProviderAdapter(
                    getContext(), mTime.getRiteListReq(), R.layout.item_banquet_eo_celebrate_in, false));
        }
    }
}
