/*
 * Callback contract for a screen that edits banquet celebrations; it is handed the celebration
 * list data.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.place.BanquetCelebrateListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface ModifyBanquetCelebrateView extends BaseView {
    Context getContext();

    void getBanquetCelebrateList(BanquetCelebrateListResModel.Data data);
}
