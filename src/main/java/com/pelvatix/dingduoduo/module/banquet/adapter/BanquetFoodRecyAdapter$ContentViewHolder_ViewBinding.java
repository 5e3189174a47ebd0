/*
 * Connects the views of one item_banquet_food card to the fields of a
 * BanquetFoodRecyAdapter.ContentViewHolder, and later releases them. The constructor looks up each
 * view in source by its R.id, casts it to the field's declared type and assigns it to the holder.
 * unbind sets the same 31 fields back to null and drops the stored target. ButterKnife.bind(this,
 * itemView) in the holder's constructor is what reaches this class, so each new @BindView field
 * there needs a matching line in both methods here.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Implements Unbinder so the result of a bind can release the views. ButterKnife finds this class
 * from the holder's class name plus the _ViewBinding suffix, so this name has to match the
 * holder's name exactly, including the $ between the outer and inner class.
 */
public class BanquetFoodRecyAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is kept only so unbind can clear them, and it is set to
   * null there to mark the binding as released.
   */
  private BanquetFoodRecyAdapter.ContentViewHolder target;

  /**
   * Must run on the main thread. Each lookup goes through findRequiredViewAsType, which throws
   * IllegalStateException when the id is missing from source or the view has the wrong type, and
   * the quoted field description becomes part of that error. A layout missing any of these ids
   * therefore fails when the holder is created, not later when the field is used.
   */
  @UiThread
  public BanquetFoodRecyAdapter$ContentViewHolder_ViewBinding(
      BanquetFoodRecyAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Views are assigned straight into the holder's fields, which is why those fields are
    // package-private and not private.
    target.tvFoodTime = Utils.findRequiredViewAsType(source, R.id.tv_food_time, "field 'tvFoodTime'", TextView.class);
    target.ivModifyFood = Utils.findRequiredViewAsType(source, R.id.iv_modify_food, "field 'ivModifyFood'", ImageView.class);
    target.ivDeleteFood = Utils.findRequiredViewAsType(source, R.id.iv_delete_food, "field 'ivDeleteFood'", ImageView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'tvMealTime'", TextView.class);
    target.tvTableStyle = Utils.findRequiredViewAsType(source, R.id.tv_table_style, "field 'tvTableStyle'", TextView.class);
    target.etTableRemark = Utils.findRequiredViewAsType(source, R.id.et_table_remark, "field 'etTableRemark'", EditText.class);
    target.rvSelectTableList = Utils.findRequiredViewAsType(source, R.id.rv_select_table_list, "field 'rvSelectTableList'", RecyclerView.class);
    target.tvAddPackage = Utils.findRequiredViewAsType(source, R.id.tv_add_package, "field 'tvAddPackage'", TextView.class);
    target.rvPackageList = Utils.findRequiredViewAsType(source, R.id.rv_package_list, "field 'rvPackageList'", RecyclerView.class);
    target.llPackagePic = Utils.findRequiredViewAsType(source, R.id.ll_package_pic, "field 'llPackagePic'", LinearLayout.class);
    target.cbPackagePos = Utils.findRequiredViewAsType(source, R.id.cb_package_pos, "field 'cbPackagePos'", CheckBox.class);
    target.cbPackagePic = Utils.findRequiredViewAsType(source, R.id.cb_package_pic, "field 'cbPackagePic'", CheckBox.class);
    target.rvPackagePicList = Utils.findRequiredViewAsType(source, R.id.rv_package_pic_list, "field 'rvPackagePicList'", RecyclerView.class);
    target.etPackageStandard = Utils.findRequiredViewAsType(source, R.id.et_package_standard, "field 'etPackageStandard'", EditText.class);
    target.etPackageRemark = Utils.findRequiredViewAsType(source, R.id.et_package_remark, "field 'etPackageRemark'", EditText.class);
    target.tvAddLiquor = Utils.findRequiredViewAsType(source, R.id.tv_add_liquor, "field 'tvAddLiquor'", TextView.class);
    target.rvLiquorList = Utils.findRequiredViewAsType(source, R.id.rv_liquor_list, "field 'rvLiquorList'", RecyclerView.class);
    target.cbLiquorPos = Utils.findRequiredViewAsType(source, R.id.cb_liquor_pos, "field 'cbLiquorPos'", CheckBox.class);
    target.cbLiquorPic = Utils.findRequiredViewAsType(source, R.id.cb_liquor_pic, "field 'cbLiquorPic'", CheckBox.class);
    target.llLiquorPic = Utils.findRequiredViewAsType(source, R.id.ll_liquor_pic, "field 'llLiquorPic'", LinearLayout.class);
    target.rvLiquorPicList = Utils.findRequiredViewAsType(source, R.id.rv_liquor_pic_list, "field 'rvLiquorPicList'", RecyclerView.class);
    target.etLiquorStandard = Utils.findRequiredViewAsType(source, R.id.et_liquor_standard, "field 'etLiquorStandard'", EditText.class);
    target.etLiquorRemark = Utils.findRequiredViewAsType(source, R.id.et_liquor_remark, "field 'etLiquorRemark'", EditText.class);
    target.tvAddGift = Utils.findRequiredViewAsType(source, R.id.tv_add_gift, "field 'tvAddGift'", TextView.class);
    target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", RecyclerView.class);
    target.etGiftRemark = Utils.findRequiredViewAsType(source, R.id.et_gift_remark, "field 'etGiftRemark'", EditText.class);
    target.btnOccupy = Utils.findRequiredViewAsType(source, R.id.btn_occupy, "field 'btnOccupy'", Button.class);
    target.btnPackageLiquorCover = Utils.findRequiredViewAsType(source, R.id.btn_package_liquor_cover, "field 'btnPackageLiquorCover'", Button.class);
    target.etTableTotalCount = Utils.findRequiredViewAsType(source, R.id.et_table_total_count, "field 'etTableTotalCount'", EditText.class);
    target.etTableTotalReadyCount = Utils.findRequiredViewAsType(source, R.id.et_table_total_ready_count, "field 'etTableTotalReadyCount'", EditText.class);
    target.ivTableTotalCountConfirm = Utils.findRequiredViewAsType(source, R.id.iv_table_total_count_confirm, "field 'ivTableTotalCountConfirm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanquetFoodRecyAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target is what makes a later unbind fail the check above. The nulling that follows
    // removes the holder's references to its views, after which any access to them in the holder
    // sees null.
    this.target = null;

    target.tvFoodTime = null;
    target.ivModifyFood = null;
    target.ivDeleteFood = null;
    target.tvMealTime = null;
    target.tvTableStyle = null;
    target.etTableRemark = null;
    target.rvSelectTableList = null;
    target.tvAddPackage = null;
    target.rvPackageList = null;
    target.llPackagePic = null;
    target.cbPackagePos = null;
    target.cbPackagePic = null;
    target.rvPackagePicList = null;
    target.etPackageStandard = null;
    target.etPackageRemark = null;
    target.tvAddLiquor = null;
    target.rvLiquorList = null;
    target.cbLiquorPos = null;
    target.cbLiquorPic = null;
    target.llLiquorPic = null;
    target.rvLiquorPicList = null;
    target.etLiquorStandard = null;
    target.etLiquorRemark = null;
    target.tvAddGift = null;
    target.rvGiftList = null;
    target.etGiftRemark = null;
    target.btnOccupy = null;
    target.btnPackageLiquorCover = null;
    target.etTableTotalCount = null;
    target.etTableTotalReadyCount = null;
    target.ivTableTotalCountConfirm = null;
  }
}
