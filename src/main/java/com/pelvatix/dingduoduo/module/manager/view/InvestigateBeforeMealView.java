/*
 * Contract, beyond BaseView, that supplies a Context and receives an update signal and an uploaded
 * image's file with its preview URL.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.io.File;

public interface InvestigateBeforeMealView extends BaseView {

    
    Context getContext();

    void onUpdateInvestigateBefroMeal();

    void onUploadImageUrl(File file, String previewUrl);

}
