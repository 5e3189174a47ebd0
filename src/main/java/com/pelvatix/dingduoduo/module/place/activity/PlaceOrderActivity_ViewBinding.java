/*
 * Connects PlaceOrderActivity's thirty-nine view fields to views found in a layout root and routes
 * taps on nine views into the activity's single onViewClicked method. Three of the clickable views
 * are also stored as activity fields; the other six, such as the back item and the budget rows,
 * are held only here. The constructor fills the fields in lookup order and installs debouncing
 * listeners; unbind then nulls every field, removes all nine listeners and rejects a second call.
 * The activity may use its fields only between these two calls.
 */
package com.pelvatix.dingduoduo.module.place.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelvatix.dingduoduo.R;

/**
 * One instance binds one activity on the UI thread; unbind is the only way to release what it
 * holds.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as the sign that the
   * bindings were already cleared.
   */
  private PlaceOrderActivity target;

  /**
   * Each of these nine keeps a clicked view so unbind can detach its listener; for the back item,
   * the contact icon, the enroll-end-time row and the three budget rows it is the only stored
   * reference.
   */
  private View changePlaceView;
  private View userServiceView;
  private View autoFitView;
  private View leftView;
  private View contactView;
  private View enrollEndTimeView;
  private View venueBudgetView;
  private View foodBudgetView;
  private View roomBudgetView;

  /**
   * Looks up views from the window's decor view, which holds the whole window; setContentView must
   * have run first or the first required lookup, rl_parent, throws.
   */
  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root containing every id below; a missing id or a view of the wrong class
   * stops construction with an exception, leaving the fields assigned before it set.
   */
  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup with a type check, so rl_parent must be a
    // RelativeLayout; the quoted text appears in the error if it is not.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.rlReject = Utils.findRequiredViewAsType(source, R.id.rl_reject, "field 'rlReject'", RelativeLayout.class);
    // The change-place text is both a field and a click target, so it is fetched once with
    // findRequiredView and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_change_place, "field 'tvChangePlace' and method 'onViewClicked'");
    target.tvChangePlace = Utils.castView(view, R.id.tv_change_place, "field 'tvChangePlace'", TextView.class);
    changePlaceView = view;
    // The listener refers to the constructor argument, not the field, so it holds its own
    // reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrow icon is bound as a field only; taps on it reach no handler from this class.
    target.ivChangeArrow = Utils.findRequiredViewAsType(source, R.id.iv_change_arrow, "field 'ivChangeArrow'", ImageView.class);
    target.rvChosedPlaceList = Utils.findRequiredViewAsType(source, R.id.rv_chosed_place_list, "field 'rvChosedPlaceList'", RecyclerView.class);
    target.rgPlacePurpose = Utils.findRequiredViewAsType(source, R.id.rg_place_purpose, "field 'rgPlacePurpose'", RadioGroup.class);
    target.tvCustomerMsgLine1 = Utils.findRequiredViewAsType(source, R.id.tv_customer_msg_line1, "field 'tvCustomerMsgLine1'", TextView.class);
    target.tvCustomerMsgLine2 = Utils.findRequiredViewAsType(source, R.id.tv_customer_msg_line2, "field 'tvCustomerMsgLine2'", TextView.class);
    target.tvCustomerMsgLine3 = Utils.findRequiredViewAsType(source, R.id.tv_customer_msg_line3, "field 'tvCustomerMsgLine3'", TextView.class);
    target.llCustomerHistory = Utils.findRequiredViewAsType(source, R.id.ll_customer_history, "field 'llCustomerHistory'", LinearLayout.class);
    // Phone, name and head count inputs are bound as EditText fields; no listeners are attached to
    // them here.
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    target.rgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'rgSelectSex'", RadioGroup.class);
    target.etCustomerNum = Utils.findRequiredViewAsType(source, R.id.et_customer_num, "field 'etCustomerNum'", EditText.class);
    target.tvUserService = Utils.findRequiredViewAsType(source, R.id.tv_user_service, "field 'tvUserService'", TextView.class);
    target.tvUserServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_service_title, "field 'tvUserServiceTitle'", TextView.class);
    // For the user-service block the RelativeLayout takes the tap, while the two TextViews bound
    // just above, tvUserService and tvUserServiceTitle, get no listener.
    view = Utils.findRequiredView(source, R.id.rl_user_service, "field 'rlUserService' and method 'onViewClicked'");
    target.rlUserService = Utils.castView(view, R.id.rl_user_service, "field 'rlUserService'", RelativeLayout.class);
    userServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMeetingTheme = Utils.findRequiredViewAsType(source, R.id.et_meeting_theme, "field 'etMeetingTheme'", EditText.class);
    target.tvEnrollEndTime = Utils.findRequiredViewAsType(source, R.id.tv_enroll_end_time, "field 'tvEnrollEndTime'", TextView.class);
    // tv_auto_fit is another view that is both stored as a field and reports taps through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_auto_fit, "field 'tvAutoFit' and method 'onViewClicked'");
    target.tvAutoFit = Utils.castView(view, R.id.tv_auto_fit, "field 'tvAutoFit'", TextView.class);
    autoFitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReserveMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_reserve_money_sum, "field 'tvReserveMoneySum'", TextView.class);
    target.rvReserveList = Utils.findRequiredViewAsType(source, R.id.rv_reserve_list, "field 'rvReserveList'", RecyclerView.class);
    // Each budget TextView here is a plain field; taps are caught instead on the separate
    // rl_venue_budget, rl_food_budget and rl_room_budget views bound further down.
    target.tvVenueBudget = Utils.findRequiredViewAsType(source, R.id.tv_venue_budget, "field 'tvVenueBudget'", TextView.class);
    target.etVenueRequest = Utils.findRequiredViewAsType(source, R.id.et_venue_request, "field 'etVenueRequest'", EditText.class);
    target.tvVenueRequestNum = Utils.findRequiredViewAsType(source, R.id.tv_venue_request_num, "field 'tvVenueRequestNum'", TextView.class);
    target.tvFoodBudget = Utils.findRequiredViewAsType(source, R.id.tv_food_budget, "field 'tvFoodBudget'", TextView.class);
    target.etFoodRequest = Utils.findRequiredViewAsType(source, R.id.et_food_request, "field 'etFoodRequest'", EditText.class);
    target.tvFoodRequestNum = Utils.findRequiredViewAsType(source, R.id.tv_food_request_num, "field 'tvFoodRequestNum'", TextView.class);
    target.tvRoomBudget = Utils.findRequiredViewAsType(source, R.id.tv_room_budget, "field 'tvRoomBudget'", TextView.class);
    target.etRoomRequest = Utils.findRequiredViewAsType(source, R.id.et_room_request, "field 'etRoomRequest'", EditText.class);
    target.tvRoomRequestNum = Utils.findRequiredViewAsType(source, R.id.tv_room_request_num, "field 'tvRoomRequestNum'", TextView.class);
    target.etCustomerSpecial = Utils.findRequiredViewAsType(source, R.id.et_customer_special, "field 'etCustomerSpecial'", EditText.class);
    target.tvRequirementNum = Utils.findRequiredViewAsType(source, R.id.tv_requirement_num, "field 'tvRequirementNum'", TextView.class);
    target.fblSpecial = Utils.findRequiredViewAsType(source, R.id.fbl_special, "field 'fblSpecial'", FlexboxLayout.class);
    // Both create buttons are bound as fields without listeners, so their click handling, if any,
    // is set up outside this class.
    target.btnCreateAsk = Utils.findRequiredViewAsType(source, R.id.btn_create_ask, "field 'btnCreateAsk'", Button.class);
    target.btnCreatePlace = Utils.findRequiredViewAsType(source, R.id.btn_create_place, "field 'btnCreatePlace'", Button.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    // The description mentions only the method, because no activity field is filled;
    // findRequiredView still throws if tv_left is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The enroll-end-time tap is taken by this row, not by the tvEnrollEndTime field bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.rl_enroll_end_time, "method 'onViewClicked'");
    enrollEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_venue_budget, "method 'onViewClicked'");
    venueBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_food_budget, "method 'onViewClicked'");
    foodBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_budget, "method 'onViewClicked'");
    roomBudgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases in a fixed order: the target reference first, then all thirty-nine fields, then the
   * nine listeners and their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // Because this.target is cleared right after the check, any second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; activity code that dereferences them
    // after this gets NullPointerException.
    target.rlParent = null;
    target.tvTitle = null;
    target.tvRejectReason = null;
    target.rlReject = null;
    target.tvChangePlace = null;
    target.ivChangeArrow = null;
    target.rvChosedPlaceList = null;
    target.rgPlacePurpose = null;
    target.tvCustomerMsgLine1 = null;
    target.tvCustomerMsgLine2 = null;
    target.tvCustomerMsgLine3 = null;
    target.llCustomerHistory = null;
    target.etCustomerPhone = null;
    target.etCustomerName = null;
    target.rgSelectSex = null;
    target.etCustomerNum = null;
    target.tvUserService = null;
    target.tvUserServiceTitle = null;
    target.rlUserService = null;
    target.etMeetingTheme = null;
    target.tvEnrollEndTime = null;
    target.tvAutoFit = null;
    target.tvReserveMoneySum = null;
    target.rvReserveList = null;
    target.tvVenueBudget = null;
    target.etVenueRequest = null;
    target.tvVenueRequestNum = null;
    target.tvFoodBudget = null;
    target.etFoodRequest = null;
    target.tvFoodRequestNum = null;
    target.tvRoomBudget = null;
    target.etRoomRequest = null;
    target.tvRoomRequestNum = null;
    target.etCustomerSpecial = null;
    target.tvRequirementNum = null;
    target.fblSpecial = null;
    target.btnCreateAsk = null;
    target.btnCreatePlace = null;
    target.llConfirm = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so these
    // views no longer hold it; nulling the fields afterwards drops this binding's own hold on the
    // views.
    changePlaceView.setOnClickListener(null);
    changePlaceView = null;
    userServiceView.setOnClickListener(null);
    userServiceView = null;
    autoFitView.setOnClickListener(null);
    autoFitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    enrollEndTimeView.setOnClickListener(null);
    enrollEndTimeView = null;
    venueBudgetView.setOnClickListener(null);
    venueBudgetView = null;
    foodBudgetView.setOnClickListener(null);
    foodBudgetView = null;
    roomBudgetView.setOnClickListener(null);
    roomBudgetView = null;
  }
}
