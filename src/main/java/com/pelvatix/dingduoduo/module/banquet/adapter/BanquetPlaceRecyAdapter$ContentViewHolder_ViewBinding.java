/*
 * Fills the fifteen view fields of one banquet-place row from its row view by resource id, and
 * clears them again on unbind. The holder constructor depends on this binding having run, because
 * it attaches filters, watchers, click handlers and a nested list adapter to these fields straight
 * after binding. Each required view must be present and of the declared type, or binding fails
 * with an exception that names the field. unbind clears the stored target before the fields, so it
 * can run only once per binding.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.dingduoduo.R;

public class BanquetPlaceRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private BanquetPlaceRecyAdapter.ContentViewHolder target;

  @UiThread
  public BanquetPlaceRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetPlaceRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.ivModifyPlace = Utils.findRequiredViewAsType(source, R.id.iv_modify_place, "field 'ivModifyPlace'", ImageView.class);
    target.ivDeletePlace = Utils.findRequiredViewAsType(source, R.id.iv_delete_place, "field 'ivDeletePlace'", ImageView.class);
    target.tvPlaceTime = Utils.findRequiredViewAsType(source, R.id.tv_place_time, "field 'tvPlaceTime'", TextView.class);
    target.tvPlaceReferenceMoney = Utils.findRequiredViewAsType(source, R.id.tv_place_reference_money, "field 'tvPlaceReferenceMoney'", TextView.class);
    target.tvPlaceType = Utils.findRequiredViewAsType(source, R.id.tv_place_type, "field 'tvPlaceType'", TextView.class);
    target.tvPlaceEntryTime = Utils.findRequiredViewAsType(source, R.id.tv_place_entry_time, "field 'tvPlaceEntryTime'", TextView.class);
    // The four edit fields bound here each get a text watcher in the holder, which writes typed
    // values back into the row's model.
    target.etPutTableNum = Utils.findRequiredViewAsType(source, R.id.et_put_table_num, "field 'etPutTableNum'", EditText.class);
    target.etPlaceAttendance = Utils.findRequiredViewAsType(source, R.id.et_place_attendance, "field 'etPlaceAttendance'", EditText.class);
    target.etPlaceProtocolMoney = Utils.findRequiredViewAsType(source, R.id.et_place_protocol_money, "field 'etPlaceProtocolMoney'", EditText.class);
    target.etPlaceRemark = Utils.findRequiredViewAsType(source, R.id.et_place_remark, "field 'etPlaceRemark'", EditText.class);
    // The divider is bound as a plain View without a type cast, since the holder only toggles its
    // visibility.
    target.vLineAccessoryList = Utils.findRequiredView(source, R.id.v_line_accessory_list, "field 'vLineAccessoryList'");
    target.llPlaceAccessoryList = Utils.findRequiredViewAsType(source, R.id.ll_place_accessory_list, "field 'llPlaceAccessoryList'", LinearLayout.class);
    // This nested list receives its own adapter, layout manager and animator in the holder
    // constructor, after this lookup.
    target.rvPlaceAccessoryList = Utils.findRequiredViewAsType(source, R.id.rv_place_accessory_list, "field 'rvPlaceAccessoryList'", RecyclerView.class);
    target.btnOccupy = Utils.findRequiredViewAsType(source, R.id.btn_occupy, "field 'btnOccupy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetPlaceRecyAdapter.ContentViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceName = null;
    target.ivModifyPlace = null;
    target.ivDeletePlace = null;
    target.tvPlaceTime = null;
    target.tvPlaceReferenceMoney = null;
    target.tvPlaceType = null;
    target.tvPlaceEntryTime = null;
    target.etPutTableNum = null;
    target.etPlaceAttendance = null;
    target.etPlaceProtocolMoney = null;
    target.etPlaceRemark = null;
    target.vLineAccessoryList = null;
    target.llPlaceAccessoryList = null;
    target.rvPlaceAccessoryList = null;
    target.btnOccupy = null;
  }
}
