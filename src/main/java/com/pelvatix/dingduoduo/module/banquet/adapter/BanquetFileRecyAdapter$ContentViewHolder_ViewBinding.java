/*
 * Looks up the picture view and the delete icon of one file row inside the given root view and
 * stores them in the holder's fields. unbind later sets those fields back to null. If the row
 * layout lacks either id, the constructor throws.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetFileRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetFileRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetFileRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetFileRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.imPic = Utils.findRequiredViewAsType(source, R.id.im_picture, "field 'imPic'", ImageView.class);
    target.ivDeleteContract = Utils.findRequiredViewAsType(source, R.id.iv_delete_contract, "field 'ivDeleteContract'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetFileRecyAdapter.ContentViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPic = null;
    target.ivDeleteContract = null;
  }
}
