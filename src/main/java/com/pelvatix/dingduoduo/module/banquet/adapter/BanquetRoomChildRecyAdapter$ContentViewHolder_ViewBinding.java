/*
 * Binds the row holder of the child room list to its views and releases them again. The
 * constructor looks up each of the eight ids in the inflated row with findRequiredViewAsType and
 * stores the result in the matching holder field. That call fails if the id is absent or the view
 * has another type, and the quoted string names the field in that error. unbind clears the target
 * and every field, and may run only once per binding.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetRoomChildRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetRoomChildRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetRoomChildRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetRoomChildRecyAdapter.ContentViewHolder target, View source) {
    // The holder is kept so that unbind can later null out the same fields this constructor
    // filled.
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomReferenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_room_reference_money, "field 'tvRoomReferenceMoney'", TextView.class);
    target.ivDeleteRoom = Utils.findRequiredViewAsType(source, R.id.iv_delete_room, "field 'ivDeleteRoom'", ImageView.class);
    target.etRoomNumbers = Utils.findRequiredViewAsType(source, R.id.et_room_numbers, "field 'etRoomNumbers'", EditText.class);
    target.etRoomProtocolMoney = Utils.findRequiredViewAsType(source, R.id.et_room_protocol_money, "field 'etRoomProtocolMoney'", EditText.class);
    target.etRoomCode = Utils.findRequiredViewAsType(source, R.id.et_room_code, "field 'etRoomCode'", EditText.class);
    target.etRoomRemark = Utils.findRequiredViewAsType(source, R.id.et_room_remark, "field 'etRoomRemark'", EditText.class);
    target.tvRoomPriceType = Utils.findRequiredViewAsType(source, R.id.tv_room_price_type, "field 'tvRoomPriceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetRoomChildRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, which is what makes any later call fail
    // the check above.
    this.target = null;

    target.tvRoomName = null;
    target.tvRoomReferenceMoney = null;
    target.ivDeleteRoom = null;
    target.etRoomNumbers = null;
    target.etRoomProtocolMoney = null;
    target.etRoomCode = null;
    target.etRoomRemark = null;
    target.tvRoomPriceType = null;
  }
}
