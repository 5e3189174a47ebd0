/*
 * Looks up the ten views of one follow-up record row in the given root view and stores them in the
 * holder's fields. The text fields are typed as TextView, and the status line is kept as a plain
 * View. unbind clears every field and the stored target. A missing id in the layout makes the
 * constructor throw, and calling unbind a second time throws as well.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetFollowRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetFollowRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetFollowRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetFollowRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvFollowTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'tvFollowTitle'", TextView.class);
    target.tvModifyFollow = Utils.findRequiredViewAsType(source, R.id.tv_modify_follow, "field 'tvModifyFollow'", TextView.class);
    target.tvFollowPerson = Utils.findRequiredViewAsType(source, R.id.tv_follow_person, "field 'tvFollowPerson'", TextView.class);
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tv_follow_date, "field 'tvFollowDate'", TextView.class);
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'tvFollowType'", TextView.class);
    target.tvFollowEvent = Utils.findRequiredViewAsType(source, R.id.tv_follow_event, "field 'tvFollowEvent'", TextView.class);
    target.tvFollowContent = Utils.findRequiredViewAsType(source, R.id.tv_follow_content, "field 'tvFollowContent'", TextView.class);
    target.tvFollowWarning = Utils.findRequiredViewAsType(source, R.id.tv_follow_warning, "field 'tvFollowWarning'", TextView.class);
    // Only a background is set on this view, so it is looked up without a type cast.
    target.vLineState = Utils.findRequiredView(source, R.id.view_line_state, "field 'vLineState'");
    target.tvLeaderAdvice = Utils.findRequiredViewAsType(source, R.id.tv_leader_advice, "field 'tvLeaderAdvice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetFollowRecyAdapter.ContentViewHolder target = this.target;
    // Setting target to null first is what lets a repeated unbind call be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollowTitle = null;
    target.tvModifyFollow = null;
    target.tvFollowPerson = null;
    target.tvFollowDate = null;
    target.tvFollowType = null;
    target.tvFollowEvent = null;
    target.tvFollowContent = null;
    target.tvFollowWarning = null;
    target.vLineState = null;
    target.tvLeaderAdvice = null;
  }
}
