/*
 * Shows a card for an incoming caller's number: the customer's profile, tags, dish preferences and
 * three tabs for untreated orders, member cards and POS consumption records. showCall resets all
 * per-call state, draws a new-customer placeholder and starts three presenter requests. The
 * presenter answers through getCustomerMsg, getUntreatedOrderList, getIsBindPosShop and
 * getPosOrderList. Each callback stores its list or flag and then calls showTab with the current
 * tab, so visibility is always recomputed from the same fields. POS records are requested only
 * after the binding check reports a bound shop, and later pages load as the list is scrolled to
 * its end. onNewIntent runs the same flow for a new number.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.base.PageInfo;
import com.pelvatix.data.model.mine.PosOrderListResModel;
import com.pelvatix.data.model.mine.PosShopMessageResModel;
import com.pelvatix.data.model.mine.UntreatedOrderListResModel;
import com.pelvatix.data.model.order.CustomerMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.activity.CustomerMsgActivity;
import com.pelvatix.dingduoduo.module.mine.adapter.CallCustomerCardRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.adapter.PosOrderRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.adapter.UntreatedOrderRecyAdapter;
import com.pelvatix.dingduoduo.module.mine.presenter.CallDialogPresenter;
import com.pelvatix.dingduoduo.module.mine.view.CallDialogView;
import com.pelvatix.dingduoduo.module.mine.window.CallWindow;
import com.pelvatix.dingduoduo.module.order.adapter.DishLikeAdapter;
import com.pelvatix.dingduoduo.module.order.event.CleanCallEvent;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.valnevan.lib.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 来电客户卡片（对话框界面）：没有悬浮窗权限时代替 CallWindow 显示来电客户的档案、未处理订单、会员卡和POS消费记录。
 */
public class CallDialogActivity extends BaseActivity implements CallDialogView {

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_sex)
    TextView tvCustomerSex;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_phone_address)
    TextView tvPhoneAddress;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_value_type)
    TextView tvValueType;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_cancel_count)
    TextView tvCancelCount;
    @BindView(R.id.tv_average_people_cost)
    TextView tvAveragePeopleCost;
    @BindView(R.id.tv_customer_last_date)
    TextView tvCustomerLastDate;
    @BindView(R.id.tv_customer_like_title)
    TextView tvCustomerLikeTitle;
    @BindView(R.id.tv_customer_like)
    TextView tvCustomerLike;
    @BindView(R.id.tv_customer_hate_title)
    TextView tvCustomerHateTitle;
    @BindView(R.id.tv_customer_hate)
    TextView tvCustomerHate;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_untreated_order)
    TextView tvUntreatedOrder;
    @BindView(R.id.view_tab_untreated_order)
    View viewTabUntreatedOrder;
    @BindView(R.id.rv_untreated_order_list)
    RecyclerView rvUntreatedOrderList;
    @BindView(R.id.tv_customer_card)
    TextView tvCustomerCard;
    @BindView(R.id.view_tab_customer_card)
    View viewTabCustomerCard;
    @BindView(R.id.rv_customer_card_list)
    RecyclerView rvCustomerCardList;
    @BindView(R.id.ll_rgj_customer_msg)
    LinearLayout llRgjCustomerMsg;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_member_identity)
    TextView tvMemberIdentity;
    @BindView(R.id.tv_customer_order)
    TextView tvCustomerOrder;
    @BindView(R.id.view_tab_customer_order)
    View viewTabCustomerOrder;
    @BindView(R.id.rv_customer_order_list)
    RecyclerView rvCustomerOrderList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_pos)
    TextView tvEmptyPos;
    @BindView(R.id.tv_empty_order)
    TextView tvEmptyOrder;
    @BindView(R.id.tv_pos_not_bind)
    TextView tvPosNotBind;
    @BindView(R.id.tv_dishes_like_title)
    TextView tvDishesLikeTitle;
    @BindView(R.id.rv_dishes_like_list)
    RecyclerView rvDishesLikeList;
    @BindView(R.id.tv_dishes_like)
    TextView tvDishesLike;
    @BindView(R.id.tv_customer_classify_name)
    TextView tvCustomerClassifyName;
    @BindView(R.id.tv_customer_card_tips)
    TextView tvCustomerCardTips;

    /**
     * Created in onCreate and destroyed in onDestroy; every request and its callback goes through
     * it.
     */
    private CallDialogPresenter mPresenter;
    private UntreatedOrderRecyAdapter mUntreatedOrderAdapter;
    private CallCustomerCardRecyAdapter mCustomerCardAdapter;
    private PosOrderRecyAdapter mPosOrderAdapter;
    /**
     * POS records gathered across pages; the same list instance is handed to the adapter and is
     * cleared on page 1 or on a new call.
     */
    private final List<PosOrderListResModel.PosOrderModel> mPosOrderList = new ArrayList<>();
    /**
     * Binding info, null until getIsBindPosShop answers; the POS tab and POS requests need it
     * non-null with isFlag true.
     */
    private PosShopMessageResModel.PosShopMessageModel mPosShop;
    private String mPhone;
    /**
     * Booker name passed on to the booking screen; stays "" for a new customer.
     */
    private String mUserName = "";
    /**
     * 0 means no customer profile, in which case the evaluation row does nothing.
     */
    private int mCustomerId;
    /** 0 未处理订单, 1 会员卡, 2 POS消费 */
    private int mTab;
    /**
     * Last loaded POS page and the page total; a further page is requested only while mPosPageNo <
     * mPosPageCount, so with page 2 of 3 loaded a scroll to the end asks for page 3 and then
     * stops.
     */
    private int mPosPageNo = 1;
    private int mPosPageCount = 1;
    /**
     * Whether the untreated-order and card lists are non-empty; showTab uses them to pick between
     * each list and its empty hint.
     */
    private boolean mHasUntreatedOrder;
    private boolean mHasCustomerCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_call_card);
        // The dialog window is stretched to full width and wraps its content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        mPresenter = new CallDialogPresenter();
        mPresenter.setView(this);
        mUntreatedOrderAdapter = new UntreatedOrderRecyAdapter(this);
        // The edit button opens that order's detail through the intent CallWindow builds.
        mUntreatedOrderAdapter.setOnEditClickListener((view, position) ->
                startActivity(CallWindow.orderDetailIntent(this, mUntreatedOrderAdapter.getItem(position))));
        rvUntreatedOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvUntreatedOrderList.setAdapter(mUntreatedOrderAdapter);
        mCustomerCardAdapter = new CallCustomerCardRecyAdapter(this);
        rvCustomerCardList.setLayoutManager(new LinearLayoutManager(this));
        rvCustomerCardList.setAdapter(mCustomerCardAdapter);
        mPosOrderAdapter = new PosOrderRecyAdapter(this);
        rvCustomerOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvCustomerOrderList.setAdapter(mPosOrderAdapter);
        // Opens a POS order's detail with the group and shop ids from the binding info and the
        // order's key; a null item is ignored.
        mPosOrderAdapter.setOnItemClickedListener((view, position) -> {
            PosOrderListResModel.PosOrderModel order = mPosOrderAdapter.getItem(position);
            if (order == null) {
                return;
            }
            startActivity(new Intent(this, PosOrderDetailActivity.class)
                    .putExtra("group_id", mPosShop.getHLLGroupID())
                    .putExtra("shop_id", mPosShop.getHLLShopID())
                    .putExtra("saas_order_key", order.getSaasOrderKey()));
        });
        // canScrollVertically(1) is false once the list is at its end, which is when the next page
        // is requested.
        rvCustomerOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 滑到底部加载下一页POS消费记录
                if (!recyclerView.canScrollVertically(1) && mPosPageNo < mPosPageCount && mPosShop != null) {
                    // This can fire several times before a reply arrives; getPosOrderList drops
                    // the repeated pages.
                    mPresenter.requestPosOrderList(mPosPageNo + 1, mPosShop.getHLLGroupID(), mPosShop.getHLLShopID(), mPhone, false);
                }
            }
        });
        // Only the layout manager is set here; showDishesLike sets a new adapter each time there
        // is member data.
        rvDishesLikeList.setLayoutManager(new LinearLayoutManager(this));
        showCall(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new caller, then the whole card is rebuilt
        // for that number.
        setIntent(intent);
        showCall(intent);
    }

    /** 显示该来电号码的客户卡片并查询客户信息 */
    private void showCall(Intent intent) {
        // Clears the previous caller's data and draws the placeholder before any request, so
        // nothing from the last call stays on screen while the new replies are pending.
        mPhone = intent.getStringExtra("customer_phone");
        mUserName = "";
        // With mPosShop null the POS tab shows the not-bound hint until the binding check answers.
        mPosShop = null;
        mPosOrderList.clear();
        mPosOrderAdapter.setPosOrderList(mPosOrderList);
        mHasUntreatedOrder = false;
        mHasCustomerCard = false;
        getCustomerMsg(null);
        showTab(0);
        showLoading();
        mPresenter.requestCustomerMsgByPhone(mPhone);
        mPresenter.requestUntreatedOrderList(mPhone);
        // The POS record request is not made here but from getIsBindPosShop, once a bound shop is
        // known.
        mPresenter.requestIsBindPosShop();
    }

    /**
     * Routes taps: the tab rows switch the visible list, close just finishes, and finish also
     * clears the call on the home screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_treat_finish:
                // 处理完成：首页的来电信息一并清除
                EventBus.getDefault().post(new CleanCallEvent());
                finishView();
                break;
            case R.id.rl_untreated_order:
                showTab(0);
                break;
            case R.id.rl_customer_card:
                showTab(1);
                break;
            case R.id.rl_customer_order:
                showTab(2);
                break;
            case R.id.iv_close:
                finishView();
                break;
            case R.id.tv_creat_order:
                // Without create-order permission a toast is shown and booking is not opened;
                // otherwise the booking screen is pre-filled with the phone and name.
                if (!PermissionUtil.isHaveCreateOrderPermission()) {
                    showToast(getString(R.string.dialog_no_create_order_permission));
                    break;
                }
                startActivity(CallWindow.bookIntent(this, mPhone, mUserName));
                break;
            case R.id.ll_evaluation:
                // 客户档案（新客户没有档案）
                if (mCustomerId != 0) {
                    startActivity(new Intent(this, CustomerMsgActivity.class).putExtra(Const.IntentDataTag.CUSTOMER_ID, mCustomerId));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The single place that decides visibility. The POS tab has three states: not bound shows the
     * not-bound hint, bound with no records shows the empty hint, and bound with records shows the
     * list. For example, tab 1 with cards shows the list and its tips and hides the empty text.
     */
    private void showTab(int tab) {
        mTab = tab;
        boolean posBound = mPosShop != null && mPosShop.isFlag();
        tvUntreatedOrder.setSelected(tab == 0);
        tvCustomerCard.setSelected(tab == 1);
        tvCustomerOrder.setSelected(tab == 2);
        visible(viewTabUntreatedOrder, tab == 0);
        visible(viewTabCustomerCard, tab == 1);
        visible(viewTabCustomerOrder, tab == 2);
        visible(rvUntreatedOrderList, tab == 0 && mHasUntreatedOrder);
        visible(tvEmptyOrder, tab == 0 && !mHasUntreatedOrder);
        visible(rvCustomerCardList, tab == 1 && mHasCustomerCard);
        visible(tvCustomerCardTips, tab == 1 && mHasCustomerCard);
        visible(tvEmpty, tab == 1 && !mHasCustomerCard);
        visible(rvCustomerOrderList, tab == 2 && posBound && !mPosOrderList.isEmpty());
        visible(tvEmptyPos, tab == 2 && posBound && mPosOrderList.isEmpty());
        visible(tvPosNotBind, tab == 2 && !posBound);
    }

    /**
     * VISIBLE or GONE, so hidden views take no space.
     */
    private static void visible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCustomerMsg(CustomerMsgModel.CustomerModel customer) {
        mCustomerId = customer == null ? 0 : customer.getId();
        tvCustomerPhone.setText(mPhone);
        // Number attribution is looked up only for a non-empty phone.
        tvPhoneAddress.setText(TextUtils.isEmpty(mPhone) ? "" : PhoneUtil.getPhoneAttribution(mPhone));
        if (customer == null) {
            tvCustomerName.setText(getString(R.string.caption_call_new_customer));
            tvCustomerSex.setText("");
            tvCustomerClassifyName.setText("");
            tvCustomerType.setText("");
            tvValueType.setText("");
            tvCustomerService.setText("");
            tvOrderCount.setText(getString(R.string.caption_call_order_count, 0));
            tvCancelCount.setText(getString(R.string.caption_call_cancel_count, 0));
            tvAveragePeopleCost.setText(getString(R.string.caption_call_average_cost, "0"));
            tvCustomerLastDate.setText(getString(R.string.caption_call_last_date, ""));
            showTags(null);
            llRgjCustomerMsg.setVisibility(View.GONE);
            showDishesLike(null, null);
            mCustomerCardAdapter.setCustomerCardList(new ArrayList<>());
            mHasCustomerCard = false;
            showTab(mTab);
            return;
        }
        mUserName = TextUtils.isEmpty(customer.getBookerName()) ? "" : customer.getBookerName();
        tvCustomerName.setText(mUserName);
        // Any gender value other than male is shown as 女士.
        tvCustomerSex.setText(customer.getBookerGender() == Const.SexType.SEX_MALE ? "先生" : "女士");
        tvCustomerClassifyName.setText(TextUtils.isEmpty(customer.getBookerTypeName()) ? "" : customer.getBookerTypeName());
        tvCustomerType.setText(TextUtils.isEmpty(customer.getRfmTypeName()) ? "" : customer.getRfmTypeName());
        // The value-type label comes from the presenter's lookup by RFM type id.
        tvValueType.setText(mPresenter.getRfmTypeName(customer.getRfmTypeID()));
        tvCustomerService.setText(getString(R.string.caption_call_customer_service,
                TextUtils.isEmpty(customer.getBookerOwnerName()) ? "" : customer.getBookerOwnerName()));
        tvOrderCount.setText(getString(R.string.caption_call_order_count, customer.getOrderCount()));
        tvCancelCount.setText(getString(R.string.caption_call_cancel_count, customer.getCancelOrderCount()));
        tvAveragePeopleCost.setText(getString(R.string.caption_call_average_cost,
                String.valueOf(customer.getPerPersonConsume())));
        tvCustomerLastDate.setText(getString(R.string.caption_call_last_date,
                TextUtils.isEmpty(customer.getRecentMealDateStr()) ? "" : customer.getRecentMealDateStr()));
        showTags(customer.getBookerTags());
        CustomerMsgModel.RgjMemberModel member = customer.getRongguanjiaMemberModel();
        // The member block is shown only when the customer has a member model.
        llRgjCustomerMsg.setVisibility(member == null ? View.GONE : View.VISIBLE);
        if (member != null) {
            tvMemberLevel.setText(TextUtils.isEmpty(member.getMemberLevelName()) ? "" : member.getMemberLevelName());
            tvMemberIdentity.setText(TextUtils.isEmpty(member.getMembershipName()) ? "" : member.getMembershipName());
        }
        showDishesLike(customer.getRongguanjiaMemberDishPreferenceList(), customer.getMemberDishPreferenceList());
        // A null card list is treated as empty, so the empty hint shows on the card tab.
        List<CustomerMsgModel.CustomerCardModel> cards = customer.getCardList() == null ? new ArrayList<>() : customer.getCardList();
        mCustomerCardAdapter.setCustomerCardList(cards);
        mHasCustomerCard = !cards.isEmpty();
        showTab(mTab);
    }

    /** 标签：0 喜好，1 忌口 */
    private void showTags(List<CustomerMsgModel.BookerTagsModel> tags) {
        // Tags of any other type are ignored; names are joined with a space and the trailing space
        // is trimmed, so love tags A and B become "A B". A title and its text are hidden when no
        // tag of that type exists.
        StringBuilder like = new StringBuilder();
        StringBuilder hate = new StringBuilder();
        if (tags != null) {
            for (CustomerMsgModel.BookerTagsModel tag : tags) {
                if (tag.getTagType() == Const.CustomerHobbyType.CUSTOMER_HOBBY_LOVE) {
                    like.append(tag.getTagName()).append(" ");
                } else if (tag.getTagType() == Const.CustomerHobbyType.CUSTOMER_HOBBY_HATE) {
                    hate.append(tag.getTagName()).append(" ");
                }
            }
        }
        tvCustomerLike.setText(like.toString().trim());
        tvCustomerHate.setText(hate.toString().trim());
        visible(tvCustomerLikeTitle, like.length() > 0);
        visible(tvCustomerLike, like.length() > 0);
        visible(tvCustomerHateTitle, hate.length() > 0);
        visible(tvCustomerHate, hate.length() > 0);
    }

    /** 菜品偏好：有门店会员的分店偏好时按列表显示，否则显示偏好菜品 */
    private void showDishesLike(List<CustomerMsgModel.RgjMemberDishPreferenceModel> rgjList, List<String> dishes) {
        // Member preferences win over the plain list. For example, with no member data and dishes
        // x and y, the title and the text "x、y" show and the list stays hidden; with neither, all
        // three are hidden.
        boolean hasRgj = rgjList != null && !rgjList.isEmpty();
        boolean hasDishes = dishes != null && !dishes.isEmpty();
        visible(tvDishesLikeTitle, hasRgj || hasDishes);
        visible(rvDishesLikeList, hasRgj);
        visible(tvDishesLike, !hasRgj && hasDishes);
        if (hasRgj) {
            rvDishesLikeList.setAdapter(new DishLikeAdapter(R.layout.item_call_dish_like, rgjList));
        } else if (hasDishes) {
            tvDishesLike.setText(TextUtils.join("、", dishes));
        }
    }

    @Override
    public void getUntreatedOrderList(List<UntreatedOrderListResModel.UntreatedOrderModel> orderList) {
        // A null list is treated as empty; the tab title shows the count, 0 in that case.
        List<UntreatedOrderListResModel.UntreatedOrderModel> list = orderList == null ? new ArrayList<>() : orderList;
        mUntreatedOrderAdapter.setUntreatedOrderList(list);
        mHasUntreatedOrder = !list.isEmpty();
        tvUntreatedOrder.setText(getString(R.string.caption_call_untreated_order, list.size()));
        showTab(mTab);
    }

    @Override
    public void getIsBindPosShop(PosShopMessageResModel.PosShopMessageModel posShopMessageModel) {
        // Only a bound shop resets the page number and requests page 1; showTab runs either way so
        // the POS tab shows the bound or not-bound state.
        mPosShop = posShopMessageModel;
        if (mPosShop != null && mPosShop.isFlag()) {
            mPosPageNo = 1;
            mPresenter.requestPosOrderList(1, mPosShop.getHLLGroupID(), mPosShop.getHLLShopID(), mPhone, false);
        }
        showTab(mTab);
    }

    @Override
    public void getPosOrderList(List<PosOrderListResModel.PosOrderModel> orderList, PageInfo pageInfo) {
        // Accepts only a fresh first page or the next page. With page 2 loaded, a reply for page 3
        // is kept and a second reply for page 3 is then dropped, because 3 is neither 1 nor 2 + 1.
        if (pageInfo.getPageNo() != 1 && pageInfo.getPageNo() != mPosPageNo + 1) {
            return;
        }
        // Page 1 replaces the list, and later pages append to it.
        if (pageInfo.getPageNo() == 1) {
            mPosOrderList.clear();
        }
        mPosPageNo = pageInfo.getPageNo();
        mPosPageCount = pageInfo.getPageCount();
        if (orderList != null) {
            mPosOrderList.addAll(orderList);
        }
        // The same list instance is set again so the adapter refreshes.
        mPosOrderAdapter.setPosOrderList(mPosOrderList);
        showTab(mTab);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown.
        mPresenter.destroy();
    }
}
