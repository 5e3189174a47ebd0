/*
 * A Glide BitmapTransformation. transform optionally centre-crops to the requested size and then
 * rounds the corners by the radius. equals, hashCode and updateDiskCacheKey all use both the
 * radius and the crop flag. Instances with equal values therefore share memory and disk cache
 * entries, and instances with different values get separate ones.
 */
package com.pelvatix.dingduoduo.base.ui.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the picture's corners by a radius in px, optionally
 * centre-cropping it to the target size first.
 */
public class RoundedCorners extends BitmapTransformation {
    private static final String ID = "com.pelvatix.dingduoduo.base.ui.view.RoundedCorners";
    private final int mRadius;
    private final boolean mCenterCrop;

    public RoundedCorners(int radius, boolean centerCrop) {
        mRadius = radius;
        mCenterCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on a bitmap of the target size; without
        // cropping, the source keeps its own size and aspect ratio.
        Bitmap source = mCenterCrop ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
        return TransformationUtils.roundedCorners(pool, source, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && ((RoundedCorners) o).mRadius == mRadius
                && ((RoundedCorners) o).mCenterCrop == mCenterCrop;
    }

    @Override
    public int hashCode() {
        // Matches equals: instances with the same radius and flag give the same hash.
        return ID.hashCode() + mRadius * 31 + (mCenterCrop ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the id, the radius and the flag; radius 12 with cropping appends "12true"
        // to the id.
        messageDigest.update((ID + mRadius + mCenterCrop).getBytes(Charset.forName("UTF-8")));
    }
}
