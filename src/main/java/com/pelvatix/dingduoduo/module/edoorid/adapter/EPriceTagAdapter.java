/*
 * Binds menu items as electronic price tags. Their logo, colors and description visibility come
 * from the Config singleton rather than from the item. Each bind posts a task that, once the
 * RecyclerView is measured, sizes rows to fill its height, so the tags cover the screen without
 * scrolling. The price is split at the decimal point into two text views so the whole and
 * fractional parts can be styled apart.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.common.Config;

public class EPriceTagAdapter extends BaseQuickAdapter<MenuItemDTO, BaseViewHolder> {

    public EPriceTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuItemDTO item) {

        mContext.getResources();
        Config config = Config.getInstance();

        ViewGroup root = (ViewGroup) holder.getView(R.id.v_root);
        RecyclerView recyclerView = getRecyclerView();
        // Split the list height evenly between the items once it has been measured
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int recyclerHeight = recyclerView.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                // With one item, the row keeps its layout height; with two or more, each row gets
                // an equal share. For example, 900 px and 3 items gives 300 px per row.
                // mData.size() is read when the task runs, not when it is posted.
                if (mData.size() >= 2) {
                    layoutParams.height = recyclerHeight / mData.size();
                    root.setLayoutParams(layoutParams);
                }
            }
        });

        ImageView icon = (ImageView) holder.getView(R.id.im_icon);
        TextView name = (TextView) holder.getView(R.id.tv_goods_name);
        WebView desc = (WebView) holder.getView(R.id.wv_goods_desc);
        TextView priceLeft = (TextView) holder.getView(R.id.tv_goods_price_left);
        TextView priceRight = (TextView) holder.getView(R.id.tv_goods_price_right);
        TextView unit = (TextView) holder.getView(R.id.tv_goods_unit);

        // The bottom divider v_btm is optional in the layout and is hidden only under the last
        // row.
        View btm = holder.getView(R.id.v_btm);
        int position = holder.getAdapterPosition();
        if (btm != null) {
            if (position == mData.size() - 1) {
                btm.setVisibility(View.GONE);
            } else {
                btm.setVisibility(View.VISIBLE);
            }
        }

        String eScreenEtagLogo = config.getEScreenEtagLogo();
        // The logo URL comes from Config, and the icon is gone when the URL is empty. While
        // loading, and on error, Glide shows the grayA0 color.
        if (!TextUtils.isEmpty(eScreenEtagLogo)) {
            icon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(eScreenEtagLogo)
                    .apply(new RequestOptions().error(R.color.grayA0).placeholder(R.color.grayA0)).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        name.setText(item.getMenuItemName());
        // The configured name and price colors must be strings that Color.parseColor accepts, such
        // as "#RRGGBB".
        name.setTextColor(Color.parseColor(config.getEScreenEtagNameColor()));
        int showDesc = config.getEScreenEtagShowDesc();
        String menuItemDetail = item.getMenuItemDetail();
        // The description appears only when the config flag is exactly 1 and the item has detail
        // text. The text is rendered as HTML in the WebView with no base URL.
        if (showDesc == 1 && !TextUtils.isEmpty(menuItemDetail)) {
            desc.setVisibility(View.VISIBLE);
            desc.loadDataWithBaseURL(null, menuItemDetail,
                    "text/html", "utf-8", null);
        } else {
            desc.setVisibility(View.GONE);
        }

        unit.setText("元/" + item.getSkuUnit());
        priceLeft.setTextColor(Color.parseColor(config.getEScreenEtagPriceColor()));
        priceRight.setTextColor(Color.parseColor(config.getEScreenEtagPriceColor()));

        String skuPrice = item.getSkuPrice();
        if (!TextUtils.isEmpty(skuPrice)) {
            // skuPrice must parse as a double. If the formatted text is "12.50", the left view
            // gets "12." and the right gets "50". Text without a dot goes entirely to the left
            // view, and the right view is emptied.
            String format = TextFormatUtil.formatDouble2(Double.parseDouble(skuPrice));
            if (format.contains(".")) {
                String[] split = format.split("\\.");
                priceLeft.setText(split[0] + ".");
                priceRight.setText(split[1]);
            } else {
                priceLeft.setText(format);
                priceRight.setText("");
            }
        } else {
            // An empty price clears both views so a recycled row shows no stale price.
            priceLeft.setText("");
            priceRight.setText("");
        }

    }
}
