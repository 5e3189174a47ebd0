/*
 * Binds a month cell's label and underline view, then clears both when unbind is called. The
 * underline is fetched as a plain View, so no cast is involved. A second unbind throws
 * IllegalStateException because the stored holder is already null.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MonthAdapter$MonthViewHolder_ViewBinding implements Unbinder {
   @UiThread
   public MonthAdapter$MonthViewHolder_ViewBinding(MonthAdapter.MonthViewHolder target, View source) {
      this.target = target;
      target.tvMonth = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
      target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
   }

   @Override
   @CallSuper
   public void unbind() {
      MonthAdapter.MonthViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvMonth = null;
      target.vLine = null;
   }

   private MonthAdapter.MonthViewHolder target;
}
