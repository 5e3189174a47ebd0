/*
 * Builds the sign tab from the banquet order cached in DataCacheUtil. It shows what the other tabs
 * booked, the contract, the deposits, the guarantor and the signed amounts. calculateConsume
 * derives the amounts from the order's fee totals, subtractions, service fee and deposits, and
 * showAmounts reruns it before each display, so every deposit change and each return to the tab
 * refreshes the figures. Deposits are edited in a dialog against a list shared with the cached
 * order. The guarantor is picked from a user service list the presenter loads on the first tap,
 * and an EventBus subscription, held from view creation to view destruction, lets a refused save
 * replace the deposits. refreshSignParams writes the guarantor remark and the deposits back into
 * the order.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetContractActivity;
import com.pelvatix.dingduoduo.module.banquet.activity.BigPictureActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetDepositRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetPicDishesRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.SignFoodRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.SignPlaceRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.SignRoomParentRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.event.ResetDepositListEvent;
import com.pelvatix.dingduoduo.module.banquet.popup.BusinessUserServicePopupWindow;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetSignPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetSignView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign tab of the banquet order: what is booked (meal periods, venues, rooms), the contract
 * (edited on BanquetContractActivity, request 136), the deposits, the guarantor and the signed
 * amounts.
 */
public class BanquetSignFragment extends BaseFragment implements BanquetSignView, HasPresenter<BanquetSignPresenter> {

    private BanquetSignPresenter mPresenter;
    private BanquetOrderDetailResModel.BanquetOrderDetailModel mModel;
    /**
     * The same list object the cached order holds (see onCreateView), so deposits added here are
     * seen at once by calculateConsume, which reads the order.
     */
    private ArrayList<BanquetOrderDetailResModel.BanquetDepositModel> mDepositList;
    private BanquetDepositRecyAdapter mDepositAdapter;
    /**
     * Null until the presenter answers; the first guarantor tap fetches it, and each later tap
     * opens the chooser directly.
     */
    private List<StoreUserServiceListModel.StoreUserServiceModel> mUserServices;
    /**
     * Null before onCreateView; onHiddenChanged checks it before touching views.
     */
    private View mRoot;
    private SignFoodRecyAdapter mFoodAdapter;
    private SignPlaceRecyAdapter mPlaceAdapter;
    private SignRoomParentRecyAdapter mRoomAdapter;

    public static BanquetSignFragment newInstance(boolean isCanModify) {
        BanquetSignFragment fragment = new BanquetSignFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET, isCanModify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_banquet_sign, container, false);
        boolean isCanModify = getArguments() != null && getArguments().getBoolean(Const.IntentDataTag.IS_CAN_MODIFY_BANQUET);
        mRoot.findViewById(R.id.btn_cover).setVisibility(isCanModify ? View.GONE : View.VISIBLE);
        mPresenter = new BanquetSignPresenter();
        mPresenter.setView(this);
        mModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        mDepositList = mModel.getChargeItemListReq() == null ? new ArrayList<>() : mModel.getChargeItemListReq();
        // Set back even when it was already there, so the order always holds this exact list and a
        // missing one is created here.
        mModel.setChargeItemListReq(mDepositList);

        RecyclerView rvDepositList = mRoot.findViewById(R.id.rv_deposit_list);
        rvDepositList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDepositAdapter = new BanquetDepositRecyAdapter(getActivity(), isCanModify);
        mDepositAdapter.setOnDepositLayoutClickListener(new BanquetDepositRecyAdapter.OnDepositLayoutChangeListener() {
            @Override
            public void onModifyClicked(View view, int position) {
                BanquetOrderDetailResModel.BanquetDepositModel deposit = mDepositAdapter.getItem(position);
                if (deposit != null) editDeposit(deposit);
            }

            @Override
            public void onDeleteClicked(View view, int position) {
                // Only the amounts are recomputed here, from the order's deposit list.
                showAmounts();
            }
        });
        rvDepositList.setAdapter(mDepositAdapter);
        mDepositAdapter.setDepositList(mDepositList);

        mFoodAdapter = new SignFoodRecyAdapter(getActivity());
        mFoodAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
            @Override
            public void onClickDishes(View view, String picUrl, String picName) {
                // Tapping a dish picture opens it full size; the name delete and rename callbacks
                // do nothing on this tab.
                startActivity(new Intent(getActivity(), BigPictureActivity.class).putExtra(Const.IntentDataTag.IMAGE_URL, picUrl));
            }

            @Override
            public void onDeleteImgName(View view, int position) {
            }

            @Override
            public void onModifyImgName(View view, int position) {
            }
        });
        mPlaceAdapter = new SignPlaceRecyAdapter(getActivity());
        mRoomAdapter = new SignRoomParentRecyAdapter(getActivity());
        list(R.id.rv_sign_food_order_list, mFoodAdapter);
        list(R.id.rv_sign_place_order_list, mPlaceAdapter);
        list(R.id.rv_sign_room_order_list, mRoomAdapter);

        mRoot.findViewById(R.id.tv_add_deposit).setOnClickListener(v -> editDeposit(null));
        // Started from the host activity, so the new contract reaches onActivityResult here only
        // if the activity passes the result on.
        mRoot.findViewById(R.id.tv_modify_contract).setOnClickListener(v -> getActivity().startActivityForResult(
                new Intent(getActivity(), BanquetContractActivity.class).putExtra(Const.IntentDataTag.BANQUET_ORDER_ID, mModel.getId()),
                Const.JumpRequestCode.REQUEST_MODIFY_SIGN_CONTRACT));
        mRoot.findViewById(R.id.tv_guarantor).setOnClickListener(v -> {
            // The list is fetched only on the first tap, and its answer opens the chooser through
            // getStoreUserServiceList.
            if (mUserServices == null) mPresenter.requestStoreUserServiceList();
            else chooseGuarantor();
        });
        // signParams creates the sign record if the order has none, so the getters below always
        // have an object.
        BanquetOrderDetailResModel.BanquetSignParamsModel sign = signParams();
        ((TextView) mRoot.findViewById(R.id.tv_guarantor)).setText(sign.getGuarantorName());
        ((EditText) mRoot.findViewById(R.id.et_guarantee_remark)).setText(sign.getGuaranteeRemark());
        showContract();
        showBooked();
        showAmounts();
        // Registered once per view and unregistered in onDestroyView, so a rebuilt view never
        // registers the same fragment twice.
        EventBus.getDefault().register(this);
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The other tabs may have changed the order while this one was hidden, so the booked lists
        // and amounts are read again when it shows.
        if (!hidden && mRoot != null) {
            showBooked();
            showAmounts();
        }
    }

    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = mRoot.findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    /** What the other tabs have booked, as they stand now. */
    private void showBooked() {
        // Missing lists show as empty; present lists are handed to the adapters as they are.
        mFoodAdapter.setBanquetFoodList(mModel.getBookOrderModels() == null ? new ArrayList<>() : mModel.getBookOrderModels());
        mPlaceAdapter.setChosedPlaceOrderList(mModel.getPlaceItemListReq() == null ? new ArrayList<>() : mModel.getPlaceItemListReq());
        mRoomAdapter.setBanquetRoomTimeList(mModel.getRoomListReq() == null ? new ArrayList<>() : mModel.getRoomListReq());
    }

    private BanquetOrderDetailResModel.BanquetSignParamsModel signParams() {
        // Creates the sign record on first use and stores it in the order, so later reads and
        // writes share one object.
        if (mModel.getSignbillReq() == null) mModel.setSignbillReq(new BanquetOrderDetailResModel.BanquetSignParamsModel());
        return mModel.getSignbillReq();
    }

    private void showContract() {
        BanquetOrderDetailResModel.BanquetContractModel contract = mModel.getContractReq();
        // With no contract, or one with an empty name, a fixed caption is shown; otherwise name,
        // number and signer are formatted in, with null number or signer shown as empty.
        String text = contract == null || TextUtils.isEmpty(contract.getContractName()) ? getString(R.string.caption_banquet_sign_no_contract)
                : getString(R.string.caption_banquet_sign_contract, contract.getContractName(),
                contract.getContractNo() == null ? "" : contract.getContractNo(), contract.getSigner() == null ? "" : contract.getSigner());
        ((TextView) mRoot.findViewById(R.id.tv_contract)).setText(text);
    }

    private void showAmounts() {
        // Amounts are recalculated first, so the labels never show stale values.
        calculateConsume();
        BanquetOrderDetailResModel.BanquetSignParamsModel sign = signParams();
        setText(R.id.tv_sign_setmeal, sign.getSetmealRealAmount());
        setText(R.id.tv_sign_wine, sign.getWineRealAmount());
        setText(R.id.tv_sign_field, sign.getFieldRealAmount());
        setText(R.id.tv_sign_room, sign.getRoomRealAmount());
        setText(R.id.tv_sign_rite, sign.getRiteRealAmount());
        setText(R.id.tv_sign_total, sign.getTotalAmount());
        setText(R.id.tv_sign_real_amount, sign.getRealAmount());
        setText(R.id.tv_sign_pre_amount, sign.getPreAmount());
    }

    private void setText(int id, double value) {
        ((TextView) mRoot.findViewById(id)).setText(TextFormatUtil.formatDouble(value));
    }

    /** Adds a deposit (deposit == null) or changes one; the amount must be filled in. */
    private void editDeposit(BanquetOrderDetailResModel.BanquetDepositModel deposit) {
        // Inflated without a parent because the dialog becomes its container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_banquet_deposit, null);
        EditText etName = view.findViewById(R.id.et_deposit_name);
        EditText etAmount = view.findViewById(R.id.et_deposit_amount);
        EditText etPayWay = view.findViewById(R.id.et_deposit_pay_way);
        EditText etRemark = view.findViewById(R.id.et_deposit_remark);
        if (deposit != null) {
            etName.setText(deposit.getChargeName());
            etAmount.setText(TextFormatUtil.formatDouble(deposit.getAmount()));
            etPayWay.setText(deposit.getPayMethod());
            etRemark.setText(deposit.getRemark());
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.caption_banquet_sign_deposit)
                .setView(view)
                .setNegativeButton(R.string.caption_common_cancel, null)
                .setPositiveButton(R.string.caption_common_confirm, null)
                .show();
        // The click listener is set on the button after show() instead of through the builder, so
        // an empty amount shows a toast and leaves the dialog open rather than dismissing it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String amount = etAmount.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                showToast(getString(R.string.tips_banquet_input_deposit_amount));
                return;
            }
            BanquetOrderDetailResModel.BanquetDepositModel target = deposit;
            // A new deposit gets a fresh uuid, today's date as the digits of yyyyMMdd read as an
            // int, and the logged-in user as receiver, and is added to the shared list before its
            // fields are filled.
            if (target == null) {
                target = new BanquetOrderDetailResModel.BanquetDepositModel();
                target.setUuid(DeviceInfoUtil.getNewUUID());
                target.setPayDate(Integer.parseInt(TimeUtil.getRealNowTimeString("yyyyMMdd")));
                target.setReceiveUser(DataCacheUtil.getInstance().getLoginUserBean().getId());
                target.setReceiveUserName(DataCacheUtil.getInstance().getLoginUserBean().getRealName());
                mDepositList.add(target);
            }
            // Fields are written onto the same object for both new and existing deposits, so
            // editing changes the row in place.
            target.setChargeName(etName.getText().toString().trim());
            target.setAmount(Double.parseDouble(amount));
            target.setPayMethod(etPayWay.getText().toString().trim());
            target.setRemark(etRemark.getText().toString().trim());
            mDepositAdapter.notifyDataSetChanged();
            showAmounts();
            dialog.dismiss();
        });
    }

    private void chooseGuarantor() {
        BusinessUserServicePopupWindow popup = new BusinessUserServicePopupWindow(getActivity(), mUserServices,
                BusinessUserServicePopupWindow.MODE_SINGLE_SELECT);
        // The popup is single-select, so ids holds one id, which is matched against each user's id
        // as text. A match fills the guarantor and takes the shop from the logged-in user.
        popup.setOnSelectFinishListener((result, ids) -> {
            BanquetOrderDetailResModel.BanquetSignParamsModel sign = signParams();
            for (StoreUserServiceListModel.StoreUserServiceModel user : mUserServices) {
                if (String.valueOf(user.getId()).equals(ids)) {
                    sign.setGuarantorID(user.getId());
                    sign.setGuarantorName(user.getRealName());
                    sign.setGuarantorShopID(DataCacheUtil.getInstance().getLoginUserBean().getShopID());
                    sign.setGuarantorShopName(DataCacheUtil.getInstance().getLoginUserBean().getShopName());
                }
            }
            ((TextView) mRoot.findViewById(R.id.tv_guarantor)).setText(result);
        });
        popup.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Works out the signed amounts of the cached order from its fee totals, without any view, so a
     * new instance can run it before the order is saved.
     */
    public void calculateConsume() {
        // Reads the cached order rather than mModel, so it runs on an instance that has no view.
        BanquetOrderDetailResModel.BanquetOrderDetailModel model = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        if (model == null) return;
        BanquetOrderDetailResModel.BanquetSignParamsModel sign = model.getSignbillReq();
        if (sign == null) {
            sign = new BanquetOrderDetailResModel.BanquetSignParamsModel();
            model.setSignbillReq(sign);
        }
        // Each category's real amount is its fee total minus its own subtraction. For example, a
        // set-menu total of 5000 with 300 subtracted gives 4700.
        sign.setSetmealRealAmount(model.getSetMenuFeeTotal() - sign.getSetmealSubtractAmount());
        sign.setWineRealAmount(model.getWineFeeTotal() - sign.getWineSubtractAmount());
        sign.setFieldRealAmount(model.getFieldFeeTotal() - sign.getFieldSubtractAmount());
        sign.setRoomRealAmount(model.getRoomFeeTotal() - sign.getRoomSubtractAmount());
        sign.setRiteRealAmount(model.getRiteFeeTotal() - sign.getRiteSubtractAmount());
        sign.setOtherRealAmount(model.getGiftFeeTotal() - sign.getOtherSubtractAmount());
        // The total is food, field, room and rite fees. The real amount subtracts all six
        // subtractions and adds the service fee. For example, 8000 + 2000 + 1050 + 500 = 11550;
        // with 600 subtracted and a 200 service fee, the real amount is 11150.
        double total = model.getFoodFeeTotal() + model.getFieldFeeTotal() + model.getRoomFeeTotal() + model.getRiteFeeTotal();
        sign.setTotalAmount(total);
        sign.setFeeTotal(total);
        sign.setRealAmount(total - sign.getSetmealSubtractAmount() - sign.getWineSubtractAmount() - sign.getFieldSubtractAmount()
                - sign.getRoomSubtractAmount() - sign.getRiteSubtractAmount() - sign.getOtherSubtractAmount() + sign.getServiceFeeAmount());
        // The prepaid amount is the sum of all deposits, or 0 when the order has none.
        double paid = 0;
        if (model.getChargeItemListReq() != null) {
            for (BanquetOrderDetailResModel.BanquetDepositModel deposit : model.getChargeItemListReq()) {
                paid += deposit.getAmount();
            }
        }
        sign.setPreAmount(paid);
    }

    /** Writes the guarantor note and the deposits back into the cached order. */
    public void refreshSignParams() {
        // Reads the remark from the view, so it works only after onCreateView.
        signParams().setGuaranteeRemark(((EditText) mRoot.findViewById(R.id.et_guarantee_remark)).getText().toString());
        mModel.setChargeItemListReq(mDepositList);
    }

    /** The server refused a save and answered the deposits it holds: they replace the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetDepositList(ResetDepositListEvent event) {
        // The list is cleared and refilled rather than replaced, so the cached order and the
        // adapter keep sharing it; each deposit gets a fresh uuid.
        mDepositList.clear();
        for (BanquetOrderDetailResModel.BanquetDepositModel deposit : event.getDepositList()) {
            deposit.setUuid(DeviceInfoUtil.getNewUUID());
            mDepositList.add(deposit);
        }
        mDepositAdapter.notifyDataSetChanged();
        showAmounts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code is not checked: any result carrying a contract replaces the order's
        // contract.
        if (requestCode == Const.JumpRequestCode.REQUEST_MODIFY_SIGN_CONTRACT && data != null
                && data.hasExtra(Const.IntentDataTag.BANQUET_SIGN_CONTRACT_MODEL)) {
            mModel.setContractReq((BanquetOrderDetailResModel.BanquetContractModel) data.getSerializableExtra(Const.IntentDataTag.BANQUET_SIGN_CONTRACT_MODEL));
            showContract();
        }
    }

    @Override
    public void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels) {
        // Stores the list for later taps and opens the chooser right away, completing the first
        // tap that asked for it.
        mUserServices = storeUserServiceModels;
        chooseGuarantor();
    }

    @Override
    public BanquetSignPresenter getPresenter() {
        return mPresenter;
    }
}
