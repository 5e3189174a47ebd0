/*
 * Shows one facility line as a card, with editable count, agreed price and remark fields. Each
 * watcher writes into the Facility passed to the constructor, which is the state shared with the
 * rest of the screen. Price edits always post a CalculateMoneyEvent. Count edits post one only
 * when the facility's original count value is 1. The delete icon posts a DelFacilityEvent with the
 * same instance. Rendering can itself change the model: a zero agreed price is replaced by the
 * reference price before the field is filled.
 */
package com.pelvatix.dingduoduo.module.banquet.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.module.banquet.event.CalculateMoneyEvent;
import com.pelvatix.dingduoduo.module.banquet.event.DelFacilityEvent;

import org.greenrobot.eventbus.EventBus;

public class EtiquetteProjectGroupContentProvider extends CardProvider<EtiquetteProjectGroupContentProvider> {

    /**
     * Mutated in place by the three watchers below and by the zero-price substitution during
     * render.
     */
    private BanquetCelebrateListResModel.Facility mFacility;

    public EtiquetteProjectGroupContentProvider(BanquetCelebrateListResModel.Facility facility) {
        mFacility = facility;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        // With no facility nothing is bound, and no watchers are attached to this view.
        if (null == mFacility) return;

        TextView tv_celebrate_name = view.findViewById(R.id.tv_celebrate_name);
        // A null or empty name shows as an empty string instead of the text "null".
        tv_celebrate_name.setText(TextUtils.isEmpty(mFacility.getFacilityName()) ? "" : mFacility.getFacilityName());

        TextView tv_celebrate_reference_money = view.findViewById(R.id.tv_celebrate_reference_money);
        // Each caption resource is a format string with one placeholder, filled with the price
        // formatted by TextFormatUtil.
        tv_celebrate_reference_money.setText(String.format(getContext().getString(R.string.caption_celebrate_reference_money),
                TextFormatUtil.formatDouble(mFacility.getReferencePrice())));

        TextView tv_celebrate_agree_money = view.findViewById(R.id.tv_celebrate_agree_money);
        tv_celebrate_agree_money.setText(String.format(getContext().getString(R.string.caption_celebrate_agree_money),
                TextFormatUtil.formatDouble(mFacility.getAgreePrice())));

        TextView tv_celebrate_vip_money = view.findViewById(R.id.tv_celebrate_vip_money);
        tv_celebrate_vip_money.setText(String.format(getContext().getString(R.string.caption_celebrate_vip_money),
                TextFormatUtil.formatDouble(mFacility.getVipPrice())));

        ImageView iv_modify_celebrate = view.findViewById(R.id.iv_delete_celebrate);
        // Clicking posts a DelFacilityEvent carrying this provider's facility instance.
        iv_modify_celebrate.setOnClickListener(v -> EventBus.getDefault().post(new DelFacilityEvent(mFacility)));

        EditText et_celebrate_numbers = view.findViewById(R.id.et_celebrate_numbers);
        EditTextUtil.detachTextWatcher(et_celebrate_numbers);
        // A count of 0 leaves the field empty, so a stored 0 and a blank field look the same; 3
        // shows as "3".
        et_celebrate_numbers.setText(mFacility.getFacilityCountInput() == 0 ? "" : String.valueOf(mFacility.getFacilityCountInput()));
        EditTextUtil.attachTextWatcher(et_celebrate_numbers, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                int value;
                try {
                    // Empty text, decimals such as "2.5", and digit strings beyond the int range
                    // all store 0.
                    value = Integer.parseInt(str);
                } catch (NumberFormatException ignored) {
                    value = 0;
                }

                mFacility.setFacilityCountInput(value);
                // Only a facility whose original count is 1 triggers recalculation on count edits;
                // for any other value the count is stored silently.
                if (mFacility.getFacilityCountOri() == 1) {
                    EventBus.getDefault().post(new CalculateMoneyEvent());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EditText et_celebrate_protocol_money = view.findViewById(R.id.et_celebrate_protocol_money);
        // Compares bit patterns, so only an exact +0.0 matches; for example, agreed 0.0 with
        // reference 880 becomes agreed 880 before the field is shown. This runs on every render,
        // so the model changes even if the user never edits.
        if (Double.doubleToLongBits(mFacility.getAgreePrice()) == Double.doubleToLongBits(0.00d)) {
            mFacility.setAgreePrice(mFacility.getReferencePrice());
        }
        EditTextUtil.detachTextWatcher(et_celebrate_protocol_money);
        et_celebrate_protocol_money.setText(TextFormatUtil.formatDouble(mFacility.getAgreePrice()));
        EditTextUtil.attachTextWatcher(et_celebrate_protocol_money, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                double value;
                try {
                    // Clearing the field stores 0.0. On the next render the check above refills it
                    // with the reference price.
                    value = Double.parseDouble(str);
                } catch (NumberFormatException ignored) {
                    value = (double) 0;
                }

                mFacility.setAgreePrice(value);
                // Posted on every text change, after the new price has been stored, so totals
                // follow each keystroke.
                EventBus.getDefault().post(new CalculateMoneyEvent());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        EditText et_celebrate_remark = view.findViewById(R.id.et_celebrate_remark);
        EditTextUtil.detachTextWatcher(et_celebrate_remark);
        et_celebrate_remark.setText(TextUtils.isEmpty(mFacility.getRemark()) ? "" : mFacility.getRemark());
        EditTextUtil.attachTextWatcher(et_celebrate_remark, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed text is stored on each change, so leading or trailing spaces never reach
                // the model.
                String str = s.toString().trim();
                mFacility.setRemark(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
