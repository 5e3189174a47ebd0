/*
 * Connects the views of BanquetEoOrderActivity's layout to its fields and wires one click handler.
 * The constructor finds each required view by id within the root, checks and casts it to the
 * field's type, and gives tv_left a debouncing listener that calls onViewClicked without
 * arguments. unbind may run only once. It nulls every bound field and detaches that listener so
 * the views stop referring to the activity. Each lookup throws if the layout lacks the id or the
 * view has another type, so construction stops at the first bad view.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavan.materialList.view.MaterialListView;
import com.pelvatix.dingduoduo.R;

public class BanquetEoOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private BanquetEoOrderActivity target;

  /**
   * Holds tv_left, the only view given a listener here, so unbind can detach it.
   */
  private View view2131297231;

  @UiThread
  public BanquetEoOrderActivity_ViewBinding(BanquetEoOrderActivity target) {
    // The window's decor view is the search root, so the activity's content view has to be set
    // before this call or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanquetEoOrderActivity_ViewBinding(final BanquetEoOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are independent of each other. If one throws, the fields assigned before it stay set
    // and those after it stay null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAcceptPerson = Utils.findRequiredViewAsType(source, R.id.tv_accept_person, "field 'tvAcceptPerson'", TextView.class);
    target.tvFollowPerson = Utils.findRequiredViewAsType(source, R.id.tv_follow_person, "field 'tvFollowPerson'", TextView.class);
    target.tvReceptPerson = Utils.findRequiredViewAsType(source, R.id.tv_recept_person, "field 'tvReceptPerson'", TextView.class);
    target.tvPlanMaster = Utils.findRequiredViewAsType(source, R.id.tv_plan_master, "field 'tvPlanMaster'", TextView.class);
    target.tvSupervisor = Utils.findRequiredViewAsType(source, R.id.tv_supervisor, "field 'tvSupervisor'", TextView.class);
    target.tvBanquetTheme = Utils.findRequiredViewAsType(source, R.id.tv_banquet_theme, "field 'tvBanquetTheme'", TextView.class);
    target.tvBanquetType = Utils.findRequiredViewAsType(source, R.id.tv_banquet_type, "field 'tvBanquetType'", TextView.class);
    target.tvBanquetTime = Utils.findRequiredViewAsType(source, R.id.tv_banquet_time, "field 'tvBanquetTime'", TextView.class);
    target.tvMealType = Utils.findRequiredViewAsType(source, R.id.tv_meal_type, "field 'tvMealType'", TextView.class);
    // These RecyclerViews are bound only as views. This binding sets no adapter or layout manager
    // on them.
    target.rvGuestList = Utils.findRequiredViewAsType(source, R.id.rv_guest_list, "field 'rvGuestList'", RecyclerView.class);
    target.rvFoodList = Utils.findRequiredViewAsType(source, R.id.rv_food_list, "field 'rvFoodList'", RecyclerView.class);
    target.tvFoodRemark = Utils.findRequiredViewAsType(source, R.id.tv_food_remark, "field 'tvFoodRemark'", TextView.class);
    target.tvFoodConsume = Utils.findRequiredViewAsType(source, R.id.tv_food_consume, "field 'tvFoodConsume'", TextView.class);
    target.tvBanquetDeposit = Utils.findRequiredViewAsType(source, R.id.tv_banquet_deposit, "field 'tvBanquetDeposit'", TextView.class);
    target.tvDepositRemark = Utils.findRequiredViewAsType(source, R.id.tv_deposit_remark, "field 'tvDepositRemark'", TextView.class);
    // The field name tvWholeConsum and the id tv_whole_consume differ, and only the id drives the
    // lookup, so renaming either side means updating this line.
    target.tvWholeConsum = Utils.findRequiredViewAsType(source, R.id.tv_whole_consume, "field 'tvWholeConsum'", TextView.class);
    target.tvFinalConsume = Utils.findRequiredViewAsType(source, R.id.tv_final_consume, "field 'tvFinalConsume'", TextView.class);
    target.tvBanquetPreMoney = Utils.findRequiredViewAsType(source, R.id.tv_banquet_pre_money, "field 'tvBanquetPreMoney'", TextView.class);
    target.rvPlaceOrderList = Utils.findRequiredViewAsType(source, R.id.rv_place_order_list, "field 'rvPlaceOrderList'", RecyclerView.class);
    target.tvPlaceRemark = Utils.findRequiredViewAsType(source, R.id.tv_place_remark, "field 'tvPlaceRemark'", TextView.class);
    target.tvPlaceConsume = Utils.findRequiredViewAsType(source, R.id.tv_place_consume, "field 'tvPlaceConsume'", TextView.class);
    target.rvRoomOrderList = Utils.findRequiredViewAsType(source, R.id.rv_room_order_list, "field 'rvRoomOrderList'", RecyclerView.class);
    target.tvRoomRemark = Utils.findRequiredViewAsType(source, R.id.tv_room_remark, "field 'tvRoomRemark'", TextView.class);
    target.tvRoomConsume = Utils.findRequiredViewAsType(source, R.id.tv_room_consume, "field 'tvRoomConsume'", TextView.class);
    // rv_celebrate_order_list must be a MaterialListView in the layout. Any other class fails the
    // type check here.
    target.rvCelebrateOrderList = Utils.findRequiredViewAsType(source, R.id.rv_celebrate_order_list, "field 'rvCelebrateOrderList'", MaterialListView.class);
    target.tvCelebrateRemark = Utils.findRequiredViewAsType(source, R.id.tv_celebrate_remark, "field 'tvCelebrateRemark'", TextView.class);
    target.tvCelebrateConsume = Utils.findRequiredViewAsType(source, R.id.tv_celebrate_consume, "field 'tvCelebrateConsume'", TextView.class);
    target.tvCreateExcelTime = Utils.findRequiredViewAsType(source, R.id.tv_create_excel_time, "field 'tvCreateExcelTime'", TextView.class);
    target.tvBanquetReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_banquet_receive_person, "field 'tvBanquetReceivePerson'", TextView.class);
    target.tvBanquetUserServicePerson = Utils.findRequiredViewAsType(source, R.id.tv_banquet_user_service_person, "field 'tvBanquetUserServicePerson'", TextView.class);
    target.tvBanquetWatery = Utils.findRequiredViewAsType(source, R.id.tv_banquet_watery, "field 'tvBanquetWatery'", TextView.class);
    target.tvBanquetCard = Utils.findRequiredViewAsType(source, R.id.tv_banquet_card, "field 'tvBanquetCard'", TextView.class);
    target.rvPrepareDepartmentList = Utils.findRequiredViewAsType(source, R.id.rv_prepare_department_list, "field 'rvPrepareDepartmentList'", RecyclerView.class);
    // view_line_bottom is bound as a plain View with no cast, so any view class in the layout is
    // accepted.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    // tv_left has no field in this activity. It is looked up only to attach the click handler, and
    // the string names just the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because onViewClicked takes no arguments. A second clickable
        // view could not be told apart through this method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetEoOrderActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields keeps the binder marked as cleared even if a later step
    // fails.
    this.target = null;

    // Nulling the fields releases the views so the activity does not hold a torn-down layout.
    // Activity code must not use these fields after unbind.
    target.tvTitle = null;
    target.tvAcceptPerson = null;
    target.tvFollowPerson = null;
    target.tvReceptPerson = null;
    target.tvPlanMaster = null;
    target.tvSupervisor = null;
    target.tvBanquetTheme = null;
    target.tvBanquetType = null;
    target.tvBanquetTime = null;
    target.tvMealType = null;
    target.rvGuestList = null;
    target.rvFoodList = null;
    target.tvFoodRemark = null;
    target.tvFoodConsume = null;
    target.tvBanquetDeposit = null;
    target.tvDepositRemark = null;
    target.tvWholeConsum = null;
    target.tvFinalConsume = null;
    target.tvBanquetPreMoney = null;
    target.rvPlaceOrderList = null;
    target.tvPlaceRemark = null;
    target.tvPlaceConsume = null;
    target.rvRoomOrderList = null;
    target.tvRoomRemark = null;
    target.tvRoomConsume = null;
    target.rvCelebrateOrderList = null;
    target.tvCelebrateRemark = null;
    target.tvCelebrateConsume = null;
    target.tvCreateExcelTime = null;
    target.tvBanquetReceivePerson = null;
    target.tvBanquetUserServicePerson = null;
    target.tvBanquetWatery = null;
    target.tvBanquetCard = null;
    target.rvPrepareDepartmentList = null;
    target.viewLineBottom = null;

    // The anonymous listener captures the activity, so removing it breaks the link from tv_left
    // back to the activity.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
