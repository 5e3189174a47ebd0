/*
 * Connects the call dialog activity to its layout: thirty-six view fields are looked up and stored
 * on the activity, and seven tappable views are given click listeners. Every click listener calls
 * the activity's single onViewClicked with the tapped view, so that method receives all seven
 * taps. The binding keeps its own references to the seven tappable views so that unbind can detach
 * their listeners. unbind then nulls every field it set. It may run only once, and it must come
 * after the constructor has finished, because it dereferences the stored views without null
 * checks.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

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

public class CallDialogActivity_ViewBinding implements Unbinder {
  private CallDialogActivity target;

  /**
   * Each of these seven fields holds one clickable view found in the constructor. They exist only
   * so unbind can remove that view's listener later.
   */
  private View viewCreatOrder;

  private View viewTreatFinish;

  private View viewUntreatedOrder;

  private View viewCustomerCard;

  private View viewCustomerOrder;

  private View viewClose;

  private View viewEvaluation;

  @UiThread
  public CallDialogActivity_ViewBinding(CallDialogActivity target) {
    // Uses the activity window's decor view as the root to search. The activity's content view
    // must already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDialogActivity_ViewBinding(final CallDialogActivity target, View source) {
    this.target = target;

    // The customer profile texts are all looked up as TextView and throw if the layout holds
    // another view class under the id.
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
    // The tab indicator views are stored as plain View, so any view class under these ids is
    // accepted.
    target.viewTabUntreatedOrder = Utils.findRequiredView(source, R.id.view_tab_untreated_order, "field 'viewTabUntreatedOrder'");
    // The three tab lists and the dish list below are typed as RecyclerView, so the activity can
    // attach adapters to them directly.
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
    // Three separate empty-state texts are bound, one looked up next to each of the
    // untreated-order, customer-card and customer-order lists.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEmptyPos = Utils.findRequiredViewAsType(source, R.id.tv_empty_pos, "field 'tvEmptyPos'", TextView.class);
    target.tvEmptyOrder = Utils.findRequiredViewAsType(source, R.id.tv_empty_order, "field 'tvEmptyOrder'", TextView.class);
    target.tvPosNotBind = Utils.findRequiredViewAsType(source, R.id.tv_pos_not_bind, "field 'tvPosNotBind'", TextView.class);
    target.tvDishesLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_dishes_like_title, "field 'tvDishesLikeTitle'", TextView.class);
    target.rvDishesLikeList = Utils.findRequiredViewAsType(source, R.id.rv_dishes_like_list, "field 'rvDishesLikeList'", RecyclerView.class);
    target.tvDishesLike = Utils.findRequiredViewAsType(source, R.id.tv_dishes_like, "field 'tvDishesLike'", TextView.class);
    target.tvCustomerClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_customer_classify_name, "field 'tvCustomerClassifyName'", TextView.class);
    target.tvCustomerCardTips = Utils.findRequiredViewAsType(source, R.id.tv_customer_card_tips, "field 'tvCustomerCardTips'", TextView.class);
    // One local is reused for each clickable view in turn. The field copy made right after each
    // lookup is what unbind relies on.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_creat_order, "method 'onViewClicked'");
    viewCreatOrder = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread re-enables
    // them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: look up the view, keep it for unbind, and forward its taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_treat_finish, "method 'onViewClicked'");
    viewTreatFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_untreated_order, "method 'onViewClicked'");
    viewUntreatedOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_card, "method 'onViewClicked'");
    viewCustomerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_order, "method 'onViewClicked'");
    viewCustomerOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button goes through the same onViewClicked as the order and tab views. Only the
    // view passed in tells the calls apart.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The evaluation row is the last click target. Any exception here leaves the earlier six
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "method 'onViewClicked'");
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDialogActivity target = this.target;
    // A second unbind fails here rather than dereferencing the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views once the binding is
    // released.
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

    // Each anonymous listener captured the final target, so clearing listeners stops the views
    // from keeping the activity reachable. Each field is then nulled so the binding drops the view
    // as well.
    viewCreatOrder.setOnClickListener(null);
    viewCreatOrder = null;
    viewTreatFinish.setOnClickListener(null);
    viewTreatFinish = null;
    viewUntreatedOrder.setOnClickListener(null);
    viewUntreatedOrder = null;
    viewCustomerCard.setOnClickListener(null);
    viewCustomerCard = null;
    viewCustomerOrder.setOnClickListener(null);
    viewCustomerOrder = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
  }
}
