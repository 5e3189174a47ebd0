/*
 * Shows wine records in a RecyclerView in one of two modes, picked by the status string given to
 * setWineModelList. In status "1" each row has a checkbox, a take-quantity field and a delete
 * icon. Checking a row reports it through OnWineClickListener and fills the field with the
 * remaining amount, and each edit is written back to the model's take number. Whether a row starts
 * checked depends on the list passed to the constructor, which the adapter only reads. Any other
 * status shows the take-side date, room and staff and hides those controls. Both modes load up to
 * four comma-separated images with Glide.
 */
package com.pelvatix.dingduoduo.module.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.order.listener.OnWineClickListener;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FloatInputFilter;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.WineListViewHolder> {

    /**
     * Empty until setWineModelList runs, so getItemCount returns 0 before then; setWineModelList
     * replaces the reference itself.
     */
    private List<WineListModel.WineModel> mWineModelList = new ArrayList<>();
    private OnWineClickListener mOnWineClickListener;
    /**
     * Only the exact string "1" selects the store-side mode; any other value, null included,
     * selects the take-side mode.
     */
    private String mStatus;
    /**
     * Shared with the caller; the adapter only calls contains on it, which relies on WineModel
     * equality.
     */
    private List<WineListModel.WineModel> mSelectWineList;
    private boolean mUnableDeleteWine;

    public WineListAdapter(List<WineListModel.WineModel> selectWineList) {
        mSelectWineList = selectWineList;
        // The permission is read once here, so a later change to it does not reach an adapter that
        // already exists.
        mUnableDeleteWine = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission().getPermissUnableDeleteWine() == 1;
    }

    @NonNull
    @Override
    public WineListAdapter.WineListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wine, parent, false);
        return new WineListViewHolder(view);
    }

    public void setWineModelList(String status, List<WineListModel.WineModel> wineModelList) {
        mStatus = status;
        mWineModelList = wineModelList;
        // Every row is rebound, so a new status changes the layout of all visible rows at once.
        notifyDataSetChanged();
    }

    public void setOnWineClickListener(OnWineClickListener onWineClickListener) {
        mOnWineClickListener = onWineClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull WineListAdapter.WineListViewHolder holder, int position) {
        String dateLabel;
        String dateString;
        String roomLabel;
        String room;
        String barman;
        String lastBarmanLabel;
        String lastBarman;
        WineListModel.WineModel wineModel = mWineModelList.get(position);
        //判断是否可以取酒
        if ("1".equals(mStatus)) {
            holder.cbWine.setVisibility(View.VISIBLE);
            dateLabel = "存酒日期：";
            dateString = wineModel.getStoreTime() + wineModel.getStoreTimeHHmmss();
            roomLabel = "存酒房号：";
            room = wineModel.getStoreRoom();
            barman = wineModel.getStoreBarman();
            lastBarmanLabel = "经办人：";
            lastBarman = wineModel.getCreateUser();
            //清除复用视图上旧数据项的监听
            holder.cbWine.setOnCheckedChangeListener(null);
            // The old watcher is removed before setText below, so filling the field for this item
            // cannot write into the take number of the model this view showed before.
            if (holder.takeNumWatcher != null) {
                holder.etTakeNum.removeTextChangedListener(holder.takeNumWatcher);
            }
            //判断是否是选中存酒项
            if (mSelectWineList.contains(wineModel)) {
                holder.cbWine.setChecked(true);
                holder.llTakeNum.setVisibility(View.VISIBLE);
                String remain = String.valueOf(wineModel.getRemainNumber());
                holder.etTakeNum.setText(remain);
                // Puts the cursor after the prefilled text so the user can edit it straight away.
                holder.etTakeNum.setSelection(remain.length());
                holder.tvUnitRemain.setText(wineModel.getUnit() + "        余量：" + remain);
            } else {
                holder.cbWine.setChecked(false);
                holder.llTakeNum.setVisibility(View.GONE);
            }
            //输入框添加监听
            holder.etTakeNum.setFilters(new InputFilter[]{new FloatInputFilter(2, 4)});
            // The watcher captures this row's wineModel and is stored on the holder, so the next
            // bind of this view can remove it.
            holder.takeNumWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String takeNum = s.toString();
                    // An empty field is stored as 0. Otherwise the text is parsed, so "1.5"
                    // becomes 1.5.
                    wineModel.setTakeNumber(TextUtils.isEmpty(takeNum) ? 0 : Double.parseDouble(takeNum));
                }
            };
            holder.etTakeNum.addTextChangedListener(holder.takeNumWatcher);
            // A value of 1 for the permission hides the delete icon in this mode; the take-side
            // mode always hides it.
            if (mUnableDeleteWine) {
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
            }
            // The listener is set after setChecked above, so restoring the checked state does not
            // trigger the select or unselect callbacks.
            holder.cbWine.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // With no listener set, a tap toggles only the checkbox, and the quantity row
                // stays as it was.
                if (mOnWineClickListener != null) {
                    if (isChecked) {
                        mOnWineClickListener.onSelectWine(wineModel);
                        holder.llTakeNum.setVisibility(View.VISIBLE);
                        String remain = String.valueOf(wineModel.getRemainNumber());
                        // This setText goes through the watcher added above, so checking a row
                        // also sets the model's take number to the remaining amount.
                        holder.etTakeNum.setText(remain);
                        holder.etTakeNum.setSelection(remain.length());
                        holder.tvUnitRemain.setText(wineModel.getUnit() + "        余量：" + remain);
                    } else {
                        mOnWineClickListener.onUnSelectWine(wineModel);
                        holder.llTakeNum.setVisibility(View.GONE);
                    }
                }
            });
            // Only reports the model; the adapter removes nothing, so the caller must update the
            // list and call setWineModelList.
            holder.ivDelete.setOnClickListener(view -> {
                if (mOnWineClickListener != null) {
                    mOnWineClickListener.onDeleteWine(wineModel);
                }
            });
        } else {
            holder.cbWine.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.llTakeNum.setVisibility(View.GONE);
            dateLabel = "取酒日期：";
            // The date and time parts are joined into one string, which the length check further
            // down tells apart.
            dateString = wineModel.getTakeTime() + wineModel.getTakeTimeHHmmss();
            roomLabel = "取酒房号：";
            room = wineModel.getTakeRoom();
            barman = wineModel.getTakeBarman();
            lastBarmanLabel = "经办人：";
            lastBarman = wineModel.getModUser();
        }
        //图片
        if (TextUtils.isEmpty(wineModel.getImageUrl())) {
            holder.clImage.setVisibility(View.GONE);
        } else {
            Context context = holder.clImage.getContext();
            // split drops trailing empty strings, so "a," gives one URL and "," gives an empty
            // array, which is case 0.
            String[] images = wineModel.getImageUrl().split(",");
            switch (images.length) {
                case 0:
                    holder.clImage.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.clImage.setVisibility(View.VISIBLE);
                    // Each image is fitted centred, given 10-pixel rounded corners, not animated,
                    // and replaced by a placeholder drawable if it fails to load. Clearing the
                    // unused slots stops loads and removes images left by the item this recycled
                    // view showed before.
                    Glide.with(context).load(images[0]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivOne);
                    Glide.with(context).clear(holder.ivTwo);
                    Glide.with(context).clear(holder.ivThree);
                    Glide.with(context).clear(holder.ivFour);
                    break;
                case 2:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(images[0]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivOne);
                    Glide.with(context).load(images[1]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivTwo);
                    Glide.with(context).clear(holder.ivThree);
                    Glide.with(context).clear(holder.ivFour);
                    break;
                case 3:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(images[0]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivOne);
                    Glide.with(context).load(images[1]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivTwo);
                    Glide.with(context).load(images[2]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivThree);
                    Glide.with(context).clear(holder.ivFour);
                    break;
                case 4:
                    holder.clImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(images[0]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivOne);
                    Glide.with(context).load(images[1]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivTwo);
                    Glide.with(context).load(images[2]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivThree);
                    Glide.with(context).load(images[3]).apply(new RequestOptions().error(R.drawable.ic_detail_take_photo).fitCenter().transform(new RoundedCorners(10)).dontAnimate()).into(holder.ivFour);
                    break;
                // Five or more URLs land here: no image is loaded and the block's visibility is
                // not changed.
                default:
                    break;
            }
        }
        //设置信息
        holder.tvDate.setText(dateLabel + TimeUtil.getDateTextByFormatTransform(dateString, dateString.length() == 14 ? "yyyyMMddHHmmss" : "yyyyMMdd", "yyyy年M月d日 HH:mm:ss"));
        holder.tvShopName.setText("店铺名称："+wineModel.getShopName());
        holder.tvBrandUnit.setText("品种：" + wineModel.getBrandName() + "        数量规格：" + wineModel.getNumber() + "/" + wineModel.getUnit());
        // roomLabel and room come from the branch above, so this line shows the store room or the
        // take room depending on the status.
        holder.tvDurationRoom.setText("寄存时长：" + wineModel.getDuration() + "天        " + roomLabel + room);
        holder.tvBarmanMod.setText("酒吧员：" + barman + "        " + lastBarmanLabel + lastBarman);
        holder.tvRemark.setText("备注：" + wineModel.getRemark());
    }

    @Override
    public int getItemCount() {
        // Follows the current list, so every change to it needs a notify call to keep the view in
        // step.
        return mWineModelList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its annotated
     * fields are filled by the generated binding class.
     */
    class WineListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_wine)
        CheckBox cbWine;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_brand_unit)
        TextView tvBrandUnit;
        @BindView(R.id.ll_take_num)
        LinearLayout llTakeNum;
        @BindView(R.id.et_take_num)
        EditText etTakeNum;
        @BindView(R.id.tv_duration_room)
        TextView tvDurationRoom;
        @BindView(R.id.tv_barman_mod)
        TextView tvBarmanMod;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.cl_image)
        ConstraintLayout clImage;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.iv_four)
        ImageView ivFour;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_unit_remain)
        TextView tvUnitRemain;
        //当前绑定数据项的取酒数量监听
        TextWatcher takeNumWatcher;

        public WineListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all the annotated fields; this must run before onBindViewHolder touches any of
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
