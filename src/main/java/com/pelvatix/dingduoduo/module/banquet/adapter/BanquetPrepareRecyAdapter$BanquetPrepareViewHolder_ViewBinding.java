/*
 * Binds the seven views of a banquet-prepare row to the fields of its view holder, and later
 * clears them. The constructor finds each view by resource id in the source view and casts it to
 * the field's type. unbind sets the same fields to null and works only once.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetPrepareRecyAdapter$BanquetPrepareViewHolder_ViewBinding implements Unbinder {
  private BanquetPrepareRecyAdapter.BanquetPrepareViewHolder target;

  @UiThread
  public BanquetPrepareRecyAdapter$BanquetPrepareViewHolder_ViewBinding(
      BanquetPrepareRecyAdapter.BanquetPrepareViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so the layout and the field types must match.
    target.ivModifyPrepare = Utils.findRequiredViewAsType(source, R.id.iv_modify_prepare, "field 'ivModifyPrepare'", ImageView.class);
    target.ivDeletePrepare = Utils.findRequiredViewAsType(source, R.id.iv_delete_prepare, "field 'ivDeletePrepare'", ImageView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetPrepareRecyAdapter.BanquetPrepareViewHolder target = this.target;
    // The target is cleared before the fields are, so a second call to unbind fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModifyPrepare = null;
    target.ivDeletePrepare = null;
    target.tvDepartmentName = null;
    target.tvServiceName = null;
    target.tvDate = null;
    target.tvDay = null;
    target.tvDescription = null;
  }
}
