/*
 * Wires a CallWindow to its layout with Butterknife. The constructor looks up each required child
 * view under source and stores it in the matching CallWindow field. It also attaches debounced
 * click listeners, and every one of them forwards to target.onViewClicked. Clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners. unbind nulls every
 * injected field and listener and may run only once per binding. The constructor must run on the
 * UI thread, and CallWindow's view fields stay unset until it has run.
 */
package com.pelvatix.dingduoduo.module.mine.window;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.view.MaxHeightScrollNestScrollView;

public class CallWindow_ViewBinding implements Unbinder {
  /**
   * The bound window. unbind sets it to null and uses that null to reject a second call.
   */
  private CallWindow target;

  /**
   * This field and the six below hold clickable views only so that unbind can remove the listeners
   * attached to them.
   */
  private View tvCreatOrder;

  private View tvTreatFinish;

  private View rlUntreatedOrder;

  private View rlCustomerCard;

  private View rlCustomerOrder;

  private View ivClose;

  private View llEvaluation;

  /**
   * Looks up every view by resource id. findRequiredView throws if an id is absent from source,
   * and findRequiredViewAsType also throws if the view is of the wrong class. The quoted
   * description names the field or method in that error, so a layout change that drops an id fails
   * here.
   */
  @UiThread
  public CallWindow_ViewBinding(CallWindow target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before its listener is attached.
    View view;
    // Display-only views go straight into CallWindow's fields with no listener. They are not kept
    // here, so unbind only has to null them on target.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", MaxHeightScrollNestScrollView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvPhoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_phone_address, "field 'tvPhoneAddress'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvValueType = Utils.findRequiredViewAsType(source, R.id.tv_value_type, "field 'tvValueType'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvCancelCount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_count, "field 'tvCancelCount'", TextView.class);
    target.tvAveragePeopleCost = Utils.findRequiredViewAsType(source, R.id.tv_average_people_cost, "field 'tvAveragePeopleCost'", TextView.class);
    target.tvCustomerLastDate = Utils.findRequiredViewAsType(source, R.id.tv_customer_last_date, "field 'tvCustomerLastDate'", TextView.class);
    target.tvCustomerLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_like_title, "field 'tvCustomerLikeTitle'", TextView.class);
    target.tvCustomerLike = Utils.findRequiredViewAsType(source, R.id.tv_customer_like, "field 'tvCustomerLike'", TextView.class);
    target.tvCustomerHateTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_hate_title, "field 'tvCustomerHateTitle'", TextView.class);
    target.tvCustomerHate = Utils.findRequiredViewAsType(source, R.id.tv_customer_hate, "field 'tvCustomerHate'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    target.tvUntreatedOrder = Utils.findRequiredViewAsType(source, R.id.tv_untreated_order, "field 'tvUntreatedOrder'", TextView.class);
    // The viewTab fields are looked up untyped, so any View class is accepted for them.
    target.viewTabUntreatedOrder = Utils.findRequiredView(source, R.id.view_tab_untreated_order, "field 'viewTabUntreatedOrder'");
    target.rvUntreatedOrderList = Utils.findRequiredViewAsType(source, R.id.rv_untreated_order_list, "field 'rvUntreatedOrderList'", RecyclerView.class);
    target.tvCustomerCard = Utils.findRequiredViewAsType(source, R.id.tv_customer_card, "field 'tvCustomerCard'", TextView.class);
    target.viewTabCustomerCard = Utils.findRequiredView(source, R.id.view_tab_customer_card, "field 'viewTabCustomerCard'");
    target.rvCustomerCardList = Utils.findRequiredViewAsType(source, R.id.rv_customer_card_list, "field 'rvCustomerCardList'", RecyclerView.class);
    target.llRgjCustomerMsg = Utils.findRequiredViewAsType(source, R.id.ll_rgj_customer_msg, "field 'llRgjCustomerMsg'", LinearLayout.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvMemberIdentity = Utils.findRequiredViewAsType(source, R.id.tv_member_identity, "field 'tvMemberIdentity'", TextView.class);
    target.tvCustomerOrder = Utils.findRequiredViewAsType(source, R.id.tv_customer_order, "field 'tvCustomerOrder'", TextView.class);
    target.viewTabCustomerOrder = Utils.findRequiredView(source, R.id.view_tab_customer_order, "field 'viewTabCustomerOrder'");
    target.rvCustomerOrderList = Utils.findRequiredViewAsType(source, R.id.rv_customer_order_list, "field 'rvCustomerOrderList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmptyPos = Utils.findRequiredViewAsType(source, R.id.tv_empty_pos, "field 'tvEmptyPos'", TextView.class);
    target.tvEmptyOrder = Utils.findRequiredViewAsType(source, R.id.tv_empty_order, "field 'tvEmptyOrder'", TextView.class);
    target.tvPosNotBind = Utils.findRequiredViewAsType(source, R.id.tv_pos_not_bind, "field 'tvPosNotBind'", TextView.class);
    target.tvDishesLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_dishes_like_title, "field 'tvDishesLikeTitle'", TextView.class);
    target.rvDishesLikeList = Utils.findRequiredViewAsType(source, R.id.rv_dishes_like_list, "field 'rvDishesLikeList'", RecyclerView.class);
    target.tvDishesLike = Utils.findRequiredViewAsType(source, R.id.tv_dishes_like, "field 'tvDishesLike'", TextView.class);
    target.tvCustomerClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_customer_classify_name, "field 'tvCustomerClassifyName'", TextView.class);
    target.tvCustomerCardTips = Utils.findRequiredViewAsType(source, R.id.tv_customer_card_tips, "field 'tvCustomerCardTips'", TextView.class);
    // Each clickable view is found, remembered in its field, and given a listener. All seven share
    // target.onViewClicked, which receives the clicked view and must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.tv_creat_order, "method 'onViewClicked'");
    tvCreatOrder = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // re-enables it after the current click. A quick double tap therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the captured constructor parameter rather than this.target, so clearing this.target
        // would not stop it. Only unbind detaching the listener does.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treat_finish, "method 'onViewClicked'");
    tvTreatFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_untreated_order, "method 'onViewClicked'");
    rlUntreatedOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_card, "method 'onViewClicked'");
    rlCustomerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_order, "method 'onViewClicked'");
    rlCustomerOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon goes through the same shared handler and debouncing as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "method 'onViewClicked'");
    llEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallWindow target = this.target;
    // A second call finds target null and throws, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before any field is touched, so a repeat call fails fast even if a later step
    // throws.
    this.target = null;

    // Works on the local copy of target. After this, CallWindow code that reads these fields gets
    // null.
    target.llTitle = null;
    target.svContainer = null;
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.tvCustomerPhone = null;
    target.tvPhoneAddress = null;
    target.tvCustomerType = null;
    target.tvValueType = null;
    target.tvOrderCount = null;
    target.tvCancelCount = null;
    target.tvAveragePeopleCost = null;
    target.tvCustomerLastDate = null;
    target.tvCustomerLikeTitle = null;
    target.tvCustomerLike = null;
    target.tvCustomerHateTitle = null;
    target.tvCustomerHate = null;
    target.tvCustomerService = null;
    target.tvUntreatedOrder = null;
    target.viewTabUntreatedOrder = null;
    target.rvUntreatedOrderList = null;
    target.tvCustomerCard = null;
    target.viewTabCustomerCard = null;
    target.rvCustomerCardList = null;
    target.llRgjCustomerMsg = null;
    target.tvMemberLevel = null;
    target.tvMemberIdentity = null;
    target.tvCustomerOrder = null;
    target.viewTabCustomerOrder = null;
    target.rvCustomerOrderList = null;
    target.tvEmpty = null;
    target.tvEmptyPos = null;
    target.tvEmptyOrder = null;
    target.tvPosNotBind = null;
    target.tvDishesLikeTitle = null;
    target.rvDishesLikeList = null;
    target.tvDishesLike = null;
    target.tvCustomerClassifyName = null;
    target.tvCustomerCardTips = null;

    // Each listener is removed before its reference is dropped. Otherwise the still-attached views
    // would keep calling onViewClicked on the unbound window.
    tvCreatOrder.setOnClickListener(null);
    tvCreatOrder = null;
    tvTreatFinish.setOnClickListener(null);
    tvTreatFinish = null;
    rlUntreatedOrder.setOnClickListener(null);
    rlUntreatedOrder = null;
    rlCustomerCard.setOnClickListener(null);
    rlCustomerCard = null;
    rlCustomerOrder.setOnClickListener(null);
    rlCustomerOrder = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
    llEvaluation.setOnClickListener(null);
    llEvaluation = null;
  }
}
