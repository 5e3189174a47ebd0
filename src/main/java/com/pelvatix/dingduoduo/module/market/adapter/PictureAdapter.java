/*
 * Binds activity-detail pictures. Each one is loaded as a bitmap at its original size, and its
 * ImageView is stretched to the screen width with the height scaled to match. Entries with an
 * image URL load from that URL; others load from a local drawable id.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;

public class PictureAdapter extends BaseQuickAdapter<ActivityDetailWrapModel.DataDTO.ResModelDTO.MarketingActivityImgsListDTO, BaseViewHolder> {
    public PictureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActivityDetailWrapModel.DataDTO.ResModelDTO.MarketingActivityImgsListDTO model) {
        // The view's height is set from each bitmap rather than by the layout, because every row's
        // height depends on its own picture's proportions.
        ImageView imPicture = helper.getView(R.id.im_picture);

        // Falls back to a local drawable resource when no image URL is given
        Glide.with(mContext)
                .asBitmap()
                .load(TextUtils.isEmpty(model.getImageUrl()) ? (Object) Integer.valueOf(model.getImageResId()) : (Object) model.getImageUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL))
                .into(new ViewTarget<ImageView, Bitmap>(imPicture) {
                    // Binding through a ViewTarget keeps the request attached to imPicture, so
                    // Glide can clear an older request when the row is reused. This callback both
                    // sizes and shows the bitmap.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        // Because of SIZE_ORIGINAL, these are the picture's real pixel sizes. A
                        // 750 x 1500 picture on a 1080 px wide screen gets a height of 1080 / 750
                        // * 1500 = 2160 px.
                        int bottomHeight = (int) (ScreenUtil.getScreenWidth(mContext) * 1F / intrinsicWidth * intrinsicHeight);
                        imPicture.getLayoutParams().height = bottomHeight;
                        imPicture.setImageBitmap(resource);

                    }
                });

    }
}
