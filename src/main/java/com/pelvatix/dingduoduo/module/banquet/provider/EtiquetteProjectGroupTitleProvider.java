/*
 * Shows a group title card with a date string and two icons that post ModifyProjectEvent and
 * DelProjectEvent on the EventBus. Both events carry the card's tag cast to
 * BanquetCelebrateTimeModel. Whoever builds the card must set a tag of that type: any other type
 * throws ClassCastException when an icon is tapped, and a missing tag passes null into the event.
 */
package com.pelvatix.dingduoduo.module.banquet.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.CardProvider;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.event.DelProjectEvent;
import com.pelvatix.dingduoduo.module.banquet.event.ModifyProjectEvent;

import org.greenrobot.eventbus.EventBus;

public class EtiquetteProjectGroupTitleProvider extends CardProvider<EtiquetteProjectGroupTitleProvider> {

    private String mDate;

    public EtiquetteProjectGroupTitleProvider(String date) {
        mDate = date;
    }

    @Override
    public void render(@NonNull View view, @NonNull Card card) {
        super.render(view, card);

        final TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(mDate);

        ImageView iv_modify_celebrate = view.findViewById(R.id.iv_modify_celebrate);
        // The tag is read and cast at click time, not during render, so a tag set on the card
        // after rendering is still the one used.
        iv_modify_celebrate.setOnClickListener(v -> EventBus.getDefault().post(new ModifyProjectEvent((BanquetOrderDetailResModel.BanquetCelebrateTimeModel) card.getTag())));

        ImageView iv_delete_celebrate = view.findViewById(R.id.iv_delete_celebrate);
        iv_delete_celebrate.setOnClickListener(v -> EventBus.getDefault().post(new DelProjectEvent((BanquetOrderDetailResModel.BanquetCelebrateTimeModel) card.getTag())));
    }

}
