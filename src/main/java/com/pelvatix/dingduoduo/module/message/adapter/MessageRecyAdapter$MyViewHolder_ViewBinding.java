/*
 * Looks up the seven views of one message-list row and stores them on the row holder, then clears
 * them again on unbind. Each lookup goes through Butter Knife's Utils by resource id and throws if
 * the row layout lacks that id. Typed lookups also throw if the view is of another class.
 */
package com.pelvatix.dingduoduo.module.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class MessageRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageRecyAdapter.MyViewHolder target;

  @UiThread
  public MessageRecyAdapter$MyViewHolder_ViewBinding(MessageRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llItemView = Utils.findRequiredViewAsType(source, R.id.ll_item_view, "field 'llItemView'", LinearLayout.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlToDetail = Utils.findRequiredViewAsType(source, R.id.rl_to_detail, "field 'rlToDetail'", RelativeLayout.class);
    // The read-state marker is looked up untyped because the holder field is a plain View.
    target.vReadState = Utils.findRequiredView(source, R.id.v_read_state, "field 'vReadState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRecyAdapter.MyViewHolder target = this.target;
    // unbind may run only once per binding; a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks this binding as spent, so the check above catches
    // any later call.
    this.target = null;

    target.tvDate = null;
    target.llItemView = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.tvContent = null;
    target.rlToDetail = null;
    target.vReadState = null;
  }
}
