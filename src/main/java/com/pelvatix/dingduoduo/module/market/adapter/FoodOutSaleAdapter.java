/*
 * Renders a list of takeout content blocks in which each item's view type picks one of three
 * layouts: HTML text, a full-width image, or a dish card. The constructor registers a layout for
 * each type code, and convert dispatches every row to the matching helper. The image rows resize
 * their ImageView from the decoded bitmap so the picture spans the screen width. The dish rows
 * show the name, price, photo and an optional per-order limit.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.market.ActivityDetailWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ScreenUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.base.ui.view.RoundedCorners;

import java.util.List;

public class FoodOutSaleAdapter extends BaseMultiItemQuickAdapter<ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO, BaseViewHolder> {

    /**
     * These codes must match the type each content block reports. convert's switch has no default,
     * so an item reporting any other code is not filled in.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_FOOD = 2;

    public FoodOutSaleAdapter(List<ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.item_food_outsale_web_text);
        addItemType(TYPE_IMAGE, R.layout.item_food_outsale_image);
        addItemType(TYPE_FOOD, R.layout.item_food_outsale_food);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO model) {
        switch (helper.getItemViewType()) {
            case TYPE_TEXT:
                convertText(helper, model);
                break;
            case TYPE_IMAGE:
                convertImage(helper, model);
                break;
            case TYPE_FOOD:
                convertFood(helper, model);
                break;
        }
    }

    private void convertText(BaseViewHolder helper, ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO model) {
        WebView wvText = helper.getView(R.id.wv_text);
        // The block's text is loaded as an HTML document in UTF-8 with no base URL and no history
        // URL, so relative links inside it have nothing to resolve against.
        wvText.loadDataWithBaseURL(null, model.getPlainText(), "text/html", "utf-8", null);
    }

    private void convertImage(BaseViewHolder helper, ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO model) {
        ImageView imImage = helper.getView(R.id.im_image);
        // The image is loaded as a Bitmap into a custom target rather than straight into the view,
        // so the callback can read the decoded size and set the view height before showing it.
        Glide.with(mContext)
                .asBitmap()
                .load(model.getImgUrl())
                .apply(new RequestOptions()
                        .transform(new RoundedCorners((int) ViewUtil.dpToPx(4), false))
                        .placeholder(R.drawable.image_common_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Scale the image height to the screen width, keeping its aspect ratio
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        // Height is the screen width divided by the bitmap width, times the bitmap
                        // height. For example, a 1080 px screen and a 540 x 300 bitmap give 1080 /
                        // 540 * 300 = 600 px. The 1F forces float division, so a bitmap wider than
                        // the screen does not truncate to a zero ratio.
                        int bottomHeight = (int) (ScreenUtil.getScreenWidth(mContext) * 1F / intrinsicWidth * intrinsicHeight);
                        imImage.getLayoutParams().height = bottomHeight;
                        imImage.setImageBitmap(resource);
                    }
                });
    }

    private void convertFood(BaseViewHolder helper, ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO model) {
        // Every dish-type block is expected to carry a food model, since the name, price and image
        // all come from it.
        ActivityDetailWrapModel.DataDTO.ResModelDTO.TakeoutContentListDTO.FoodModelDTO foodModel = model.getFoodModel();
        helper.setText(R.id.tv_food_title, foodModel.getMenuItemName());
        // The price text is a yuan sign followed by the formatted sku price.
        helper.setText(R.id.tv_food_price, "￥" + TextFormatUtil.formatDoubleNoZero(foodModel.getSkuPrice()));
        Glide
                .with(mContext)
                .load(foodModel.getImgUrl())
                .apply(new RequestOptions()
                        .transform(new RoundedCorners((int) ViewUtil.dpToPx(4), true))
                        .placeholder(R.drawable.ic_pre_order_dishes_default))
                .into((ImageView) helper.getView(R.id.im_food_icon));

        // The limit label shows only for a positive count: "5" gives 限购5份. The string "0", a
        // negative number, or an empty or null string hides the label with GONE. setGone's second
        // argument means visible, so true shows it.
        String foodAmountMax = foodModel.getFoodAmountMax();
        if (!TextUtils.isEmpty(foodAmountMax)) {
            int value = Integer.parseInt(foodAmountMax);
            if (value > 0) {
                helper.setGone(R.id.tv_food_limit, true);
                helper.setText(R.id.tv_food_limit, "限购" + value + "份");
            } else {
                helper.setGone(R.id.tv_food_limit, false);
            }
        } else {
            helper.setGone(R.id.tv_food_limit, false);
        }
    }
}
