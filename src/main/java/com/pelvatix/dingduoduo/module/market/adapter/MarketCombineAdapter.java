/*
 * Shows marketing activities in a multi-type list and lets callers filter them by name. Each
 * item's view type picks a layout: types 1 and 3 share the promotion layout and binder, and type 2
 * uses the welfare layout. setAllData flattens a list of groups into one master list.
 * setFilterData then replaces the shown data with either that whole list or the entries whose name
 * contains a key, so filtering has nothing to work with until setAllData has run. The
 * constructor's type value only changes the promotion button's label.
 */
package com.pelvatix.dingduoduo.module.market.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.data.model.market.MarketActivityWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketCombineAdapter extends BaseMultiItemQuickAdapter<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO, BaseViewHolder> {


    public static final int TYPE_01 = 1;
    public static final int TYPE_02 = 2;
    public static final int TYPE_03 = 3;

    /**
     * A mode flag from the constructor: 0 labels the promotion button 分享 (share), and any other
     * value labels it 查看 (view).
     */
    private int mType;
    /**
     * The master list built by setAllData. Filtering always starts from it, so a second key is
     * matched against every activity, not against the previous filter's result.
     */
    private List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> mAllResModels;

    public MarketCombineAdapter(List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> data, int type) {
        super(data);
        mType = type;
        addItemType(TYPE_01, R.layout.item_promotion);
        addItemType(TYPE_02, R.layout.item_walfare);
        addItemType(TYPE_03, R.layout.item_promotion);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO model) {
        switch (helper.getItemViewType()) {
            case TYPE_01:
            case TYPE_03:
                convertPromotion(helper, model);
                break;
            case TYPE_02:
                convertWelfare(helper, model);
                break;
        }
    }


    private void convertPromotion(BaseViewHolder helper, MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO model) {
        // Registers the button for the adapter's child-click callback. The label set below is the
        // only thing mType changes.
        helper.addOnClickListener(R.id.tv_see_or_share);
        helper.setText(R.id.tv_see_or_share, mType == 0 ? "分享" : "查看");
        Glide.with(mContext)
                .load(model.getImageUrl())
                .into((ImageView) helper.getView(R.id.im_cover));
        helper.setText(R.id.tv_title, model.getActivityName());
        // The start and end values are turned into text, read as yyyyMMdd digits and rewritten as
        // yyyy/MM/dd, then joined with " - " into one range string.
        helper.setText(R.id.tv_date_limits, TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getStartDate()), "yyyyMMdd", "yyyy/MM/dd") + " - " + TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getEndDate()), "yyyyMMdd", "yyyy/MM/dd"));


    }

    private void convertWelfare(BaseViewHolder helper, MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO model) {
        helper.addOnClickListener(R.id.tv_share);

        // The icon gets 3 dp rounded corners from Glide's own one-argument RoundedCorners, and
        // dontAnimate shows it without a transition.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .transform(new RoundedCorners((int) (ViewUtil.dpToPx(3))))
                .dontAnimate();

        Glide.with(mContext)
                .load(model.getImageUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.im_icon));

        helper.setText(R.id.tv_title, model.getActivityName());
        helper.setText(R.id.tv_date_limits, TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getStartDate()), "yyyyMMdd", "yyyy/MM/dd") + " - " + TimeUtil.getDateTextByFormatTransform(String.valueOf(model.getEndDate()), "yyyyMMdd", "yyyy/MM/dd"));

    }

    /**
     * A null argument clears the master list. Otherwise each non-null group's activities are
     * appended in order into one flat list. The displayed data is not changed here; setFilterData
     * shows it.
     */
    public void setAllData(List<MarketActivityWrapModel.DataDTO.ResModelsDTO> allResModels) {
        if (allResModels == null) {
            mAllResModels = null;
        } else {
            List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> list = new ArrayList<>();
            for (int i = 0; i < allResModels.size(); i++) {
                MarketActivityWrapModel.DataDTO.ResModelsDTO resModelsDTO = allResModels.get(i);
                if (resModelsDTO != null) {
                    list.addAll(resModelsDTO.getMarketingActivityList());
                }
            }

            mAllResModels = list;
        }
    }

    public void setFilterData(String key) {
        // An empty or null key shows the whole master list again. This is also how the data gets
        // displayed right after setAllData.
        if (TextUtils.isEmpty(key)) {
            setNewData(mAllResModels);
            return;
        }

        // With a key but no master list, the shown data stays as it was.
        if (mAllResModels == null) return;
        List<MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO> list = new ArrayList<>();
        for (int i = 0; i < mAllResModels.size(); i++) {
            MarketActivityWrapModel.DataDTO.ResModelsDTO.MarketingActivityListDTO resModelsDTO = mAllResModels.get(i);
            // Matching is a case-sensitive substring test on the activity name. For example, the
            // key "sale" keeps "Flash sale" but not "SALE".
            if (!TextUtils.isEmpty(key) && resModelsDTO.getActivityName().contains(key)) {
                list.add(resModelsDTO);
            }
        }
        setNewData(list);

    }
}
