/*
 * Lists celebration facilities with a checkbox each, so the user can add them to or drop them from
 * the facility list of one selected booking time slot. The slot and the list of all slots are held
 * by reference, so ticks change those caller-owned models directly. When a box is ticked, each
 * slot in the list whose time range overlaps the selected one is searched for the same facility
 * ID. A match unticks the box and shows a toast; otherwise the facility is put first in the
 * selected slot's list. Unticking removes it from that list.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import com.peldavan.materialList.adapter.BaseListViewAdapter;
import com.peldavan.materialList.adapter.ViewHolder;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;

import java.util.List;

public class EtiquetteProjectCardProviderAdapter extends BaseListViewAdapter<BanquetCelebrateListResModel.Facility> {

    /**
     * Slot being edited. Its getRiteListReq list is read to set the initial checks, and ticks add
     * to or remove from it.
     */
    private BanquetOrderDetailResModel.BanquetCelebrateTimeModel mSelectedBanquetCelebrateTimeModel;
    /**
     * All slots, checked for time overlap and duplicate facilities before a tick is accepted.
     */
    private List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> mSelectedBanquetCelebrateTimeModelList;

    public EtiquetteProjectCardProviderAdapter(Context context,
                                               List<BanquetCelebrateListResModel.Facility> facilityList, int resourceId
            , List<BanquetOrderDetailResModel.BanquetCelebrateTimeModel> selectedBanquetCelebrateTimeModelList
            , BanquetOrderDetailResModel.BanquetCelebrateTimeModel selectedBanquetCelebrateTimeModel) {
        super(context, facilityList, resourceId);
        this.mSelectedBanquetCelebrateTimeModelList = selectedBanquetCelebrateTimeModelList;
        this.mSelectedBanquetCelebrateTimeModel = selectedBanquetCelebrateTimeModel;
    }

    @Override
    protected void convert(ViewHolder viewHolder, BanquetCelebrateListResModel.Facility item) {
        CheckBox cbSelect = viewHolder.getConvertView().findViewById(R.id.cb_select);
        // The listener is cleared before setChecked so that restoring a recycled checkbox's state
        // does not fire the previous row's listener and edit the models.
        cbSelect.setOnCheckedChangeListener(null);
        boolean isInit = false;
        // The box starts ticked when any facility already in the selected slot has this item's ID.
        for (BanquetCelebrateListResModel.Facility facility : mSelectedBanquetCelebrateTimeModel.getRiteListReq()) {
            if (item.getFacilityID() == facility.getFacilityID()) {
                isInit = true;
            }
        }
        cbSelect.setChecked(isInit);

        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (BanquetOrderDetailResModel.BanquetCelebrateTimeModel banquetCelebrateTimeModel : mSelectedBanquetCelebrateTimeModelList) {
                    long s = banquetCelebrateTimeModel.getBookStartDate();
                    long e = banquetCelebrateTimeModel.getBookEndDate();
                    long ss = mSelectedBanquetCelebrateTimeModel.getBookStartDate();
                    long ee = mSelectedBanquetCelebrateTimeModel.getBookEndDate();
                    // Slots with a null or empty facility list are skipped, since they cannot hold
                    // a duplicate.
                    if (null != banquetCelebrateTimeModel.getRiteListReq() && !banquetCelebrateTimeModel.getRiteListReq().isEmpty()) {
                        // Two slots count as overlapping when the selected start or end lies
                        // inside another slot's inclusive range, or the selected slot covers it.
                        // For example, s=10 and e=20 overlap with ss=15, with ee=20, or with
                        // ss=5 and ee=25.
                        if ((ss >= s && ss <= e)
                                || (ee >= s && ee <= e)
                                || (ss <= s && ee >= e)) {
                            //比较设备
                            List<BanquetCelebrateListResModel.Facility> riteListReq = banquetCelebrateTimeModel.getRiteListReq();
                            for (BanquetCelebrateListResModel.Facility facility : riteListReq) {
                                if (item.getFacilityID() == facility.getFacilityID()) {
                                    // setChecked(false) here runs this listener again with
                                    // isChecked false. Its removal branch then looks for this item
                                    // in the selected slot, which it has not been added to yet.
                                    buttonView.setChecked(false);
                                    isChecked = false;
                                    Toast.makeText(getContext(), "已经添加了该设备", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            // Once a conflict is found, the remaining slots are not checked.
                            if (!isChecked) break;
                        }
                    }
                }
                if (isChecked) {
                    // Index 0 puts the newest choice at the head of the slot's list.
                    mSelectedBanquetCelebrateTimeModel.getRiteListReq().add(0, item);
                }
            } else {
                for (BanquetCelebrateListResModel.Facility facility : mSelectedBanquetCelebrateTimeModel.getRiteListReq()) {
                    if (item.getFacilityID() == facility.getFacilityID()) {
                        // The break right after remove ends the for-each before it can step over
                        // the modified list.
                        mSelectedBanquetCelebrateTimeModel.getRiteListReq().remove(item);
                        break;
                    }
                }
            }
        });

        viewHolder.setText(R.id.tv_celebrate_name, TextUtils.isEmpty(item.getFacilityName()) ? "" : item.getFacilityName());
        // The count format takes the facility count and its unit. The prices below go through
        // TextFormatUtil.formatDouble before formatting.
        viewHolder.setText(R.id.tv_celebrate_count, String.format(getContext().getString(R.string.caption_celebrate_count), item.getFacilityCount(), item.getUnit()));
        viewHolder.setText(R.id.tv_celebrate_reference_money, String.format(getContext().getString(R.string.caption_celebrate_reference_money), TextFormatUtil.formatDouble(item.getReferencePrice())));
        viewHolder.setText(R.id.tv_celebrate_agree_money, String.format(getContext().getString(R.string.caption_celebrate_agree_money), TextFormatUtil.formatDouble(item.getAgreePrice())));
        viewHolder.setText(R.id.tv_celebrate_vip_money, String.format(getContext().getString(R.string.caption_celebrate_vip_money), TextFormatUtil.formatDouble(item.getVipPrice())));
    }

}
