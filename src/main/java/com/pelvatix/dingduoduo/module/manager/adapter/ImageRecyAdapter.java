/*
 * Shows photo slots. Each item is either an empty placeholder for taking a photo or a loaded image
 * with an optional delete icon. Glide loads from the item's file object when one is present,
 * otherwise from its URL. Each bind stamps the image view with a fresh token, so results from a
 * load started for an earlier item in a recycled row are dropped. setCanDelete controls the delete
 * icon for rows bound afterwards.
 */
package com.pelvatix.dingduoduo.module.manager.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.manage.ImageModel;
import com.pelvatix.dingduoduo.R;

public class ImageRecyAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    /**
     * Defaults to true and is read only at bind time, so changing it affects rows already on
     * screen only after they are rebound.
     */
    private boolean mCanDelete = true;

    public ImageRecyAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageModel item) {
        String imgUrl = item.getImgUrl();
        Object fileUri = item.getFile();
        // Each bind tags the image view, so a load started for an earlier bind of this row is ignored.
        final Object bindToken = new Object();
        helper.getView(R.id.iv_take_photo).setTag(R.id.iv_take_photo, bindToken);
        // An empty or null URL marks a placeholder slot: the delete icon is hidden and the
        // take-photo drawable is shown.
        if (TextUtils.isEmpty(imgUrl)) {
            helper.setGone(R.id.iv_delete, false);
            helper.setImageResource(R.id.iv_take_photo, R.drawable.ic_detail_take_photo);
        } else {
            // setGone shows the view when passed true, so the delete icon follows mCanDelete.
            helper.setGone(R.id.iv_delete, mCanDelete);
            RequestOptions options = new RequestOptions().error(R.drawable.shape_bg_round_gray_solid).dontAnimate();
            // When both are set, the file object takes priority over the URL.
            Glide.with(mContext).load(fileUri == null ? imgUrl : fileUri).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (!TextUtils.isEmpty(imgUrl)
                            && bindToken == helper.getView(R.id.iv_take_photo).getTag(R.id.iv_take_photo)) {
                        helper.setImageDrawable(R.id.iv_take_photo, resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure the error drawable from the options is shown, but only if this
                    // bind still owns the view.
                    if (bindToken == helper.getView(R.id.iv_take_photo).getTag(R.id.iv_take_photo)) {
                        helper.setImageDrawable(R.id.iv_take_photo, errorDrawable);
                    }
                }
            });
        }

        // Taps on the whole cell and on the delete icon both go to the adapter's child click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.rl_parent, R.id.iv_delete);
    }

    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }
}
