/*
 * Lists customer memo log entries as a timeline. Each row shows a dot, a divider hidden on the
 * first row, the date and operator, optional text and an optional three-column image grid.
 * createBaseViewHolder builds each holder's inner image adapter once, with deletion off, and
 * forwards image taps to the listener given to setOnImageClickListener. convert only swaps that
 * inner adapter's data on each bind, and the delete icon is registered as a child click for the
 * host.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.CustomerMemoListModel;
import com.pelvatix.data.model.manage.ImageModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.module.manager.listener.OnImageClickListener;

public class CustomerMemoAdapter extends BaseQuickAdapter<CustomerMemoListModel.ResModel, BaseViewHolder> {
    private OnImageClickListener mOnImageClickListener;

    public CustomerMemoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomerMemoListModel.ResModel item) {
        // Position 0 hides the divider line (GONE); every later row shows it.
        holder.setGone(R.id.v_line, holder.getAdapterPosition() == 0 ? false : true);
        // The date is assembled as year/month/day followed by the operation time, with no zero
        // padding added here.
        holder.setText(R.id.tv_date, item.getYear() + "/" + item.getMonth() + "/" + item.getDay() + " " + item.getOptTime());
        holder.setText(R.id.tv_name, item.getOptUser());

        if (TextUtils.isEmpty(item.getLogContent())) {
            holder.setGone(R.id.tv_content, false);
        } else {
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, item.getLogContent());
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_image_list);
        // A null or empty image list hides the grid. Otherwise the grid's adapter installed in
        // createBaseViewHolder is reused and given this entry's images through setNewData.
        if (item.getImageModel()==null || item.getImageModel().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            ((BaseQuickAdapter)recyclerView.getAdapter()).setNewData(item.getImageModel());
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder baseViewHolder = super.createBaseViewHolder(view);
        View point = baseViewHolder.getView(R.id.v_point);
        if (point != null) {
            ViewUtil.initBackground(baseViewHolder.getView(R.id.v_point), R.color.color_03C090, new float[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 0);
            ViewUtil.initBackground(baseViewHolder.getView(R.id.tv_content), R.color.grayF8, new float[]{5, 5, 5, 5, 5, 5, 5, 5}, 0, 0);
            RecyclerView rvImage = baseViewHolder.getView(R.id.rv_image_list);
            rvImage.setLayoutManager(new GridLayoutManager(point.getContext(), 3));
            ImageRecyAdapter imageRecyAdapter = new ImageRecyAdapter(R.layout.item_order_detail_tailor_image);
            imageRecyAdapter.setCanDelete(false);
            // The listener field is read at tap time, so it may be set after holders exist; a tap
            // passes only the image URL.
            imageRecyAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (mOnImageClickListener!=null) {
                    mOnImageClickListener.onClick(((ImageModel) adapter.getItem(position)).getImgUrl());
                }
            });
            rvImage.setAdapter(imageRecyAdapter);
            // Delete taps reach the host's item-child click listener.
            baseViewHolder.addOnClickListener(R.id.iv_delete);
        }
        return baseViewHolder;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }
}
