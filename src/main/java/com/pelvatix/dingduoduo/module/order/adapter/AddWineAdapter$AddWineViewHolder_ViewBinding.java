/*
 * Looks up each child view of one add-wine list row by id inside a given root view and stores it
 * in the matching field of an AddWineAdapter.AddWineViewHolder, then sets those fields back to
 * null on unbind. The constructor fills every field, and Utils.findRequiredViewAsType fails with
 * an exception if an id is missing or the view has a different type. The string passed with each
 * id names the field, so that failure message says which field could not be bound. The holder is
 * kept in target until unbind clears it, so a binding can be unbound only once.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class AddWineAdapter$AddWineViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, and that null is how a
   * second unbind is detected.
   */
  private AddWineAdapter.AddWineViewHolder target;

  /**
   * source is the root view that is searched, normally the row view handed to the holder; the
   * lookups do not depend on each other, so their order does not matter.
   */
  @UiThread
  public AddWineAdapter$AddWineViewHolder_ViewBinding(AddWineAdapter.AddWineViewHolder target,
      View source) {
    this.target = target;

    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etBarman = Utils.findRequiredViewAsType(source, R.id.et_barman, "field 'etBarman'", EditText.class);
    target.tvBarman = Utils.findRequiredViewAsType(source, R.id.tv_barman, "field 'tvBarman'", TextView.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", EditText.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The field name tvAddImag differs from the id name tv_add_img, so a rename on either side
    // must keep this pairing.
    target.tvAddImag = Utils.findRequiredViewAsType(source, R.id.tv_add_img, "field 'tvAddImag'", TextView.class);
    target.clImage = Utils.findRequiredViewAsType(source, R.id.cl_image, "field 'clImage'", ConstraintLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivOneDelete = Utils.findRequiredViewAsType(source, R.id.iv_one_delete, "field 'ivOneDelete'", ImageView.class);
    target.ivTwoDelete = Utils.findRequiredViewAsType(source, R.id.iv_two_delete, "field 'ivTwoDelete'", ImageView.class);
    target.ivThreeDelete = Utils.findRequiredViewAsType(source, R.id.iv_three_delete, "field 'ivThreeDelete'", ImageView.class);
    target.ivFourDelete = Utils.findRequiredViewAsType(source, R.id.iv_four_delete, "field 'ivFourDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWineAdapter.AddWineViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views, so a holder
    // that outlives them does not keep them alive.
    target.ivDelete = null;
    target.tvCreateUser = null;
    target.rlDate = null;
    target.tvDate = null;
    target.etBarman = null;
    target.tvBarman = null;
    target.etBrand = null;
    target.etUnit = null;
    target.etNumber = null;
    target.etDuration = null;
    target.etRoom = null;
    target.etRemark = null;
    target.tvAddImag = null;
    target.clImage = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivOneDelete = null;
    target.ivTwoDelete = null;
    target.ivThreeDelete = null;
    target.ivFourDelete = null;
  }
}
