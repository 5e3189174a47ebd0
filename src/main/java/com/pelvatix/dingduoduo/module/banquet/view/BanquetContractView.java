/*
 * Callbacks a presenter uses to hand contract-screen results back. Some carry data: order detail,
 * shop e-signing settings, person e-signing validation, contract settings and a generated
 * contract. Others only signal that an SMS was sent, a contract was deleted, or a modification
 * finished. Every method other than getContext returns nothing.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;
import com.pelvatix.data.model.banquet.ElectronContractWrapModel;
import com.pelvatix.data.model.banquet.EsigningSettingWrapModel;
import com.pelvatix.data.model.banquet.ValidatePersonEsigningModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

public interface BanquetContractView extends BaseView {

  Context getContext();

  void getBanquetOrderDetail(BanquetOrderDetailResModel.BanquetOrderDetailModel data);

  void sendEsigningSmsSuccess();

  /**
   * The int is handed back unchanged with the settings data, so the implementation can tell which
   * shop option the result belongs to.
   */
  void showGetCompanyEsigningSettingOfShop(EsigningSettingWrapModel.DataDTO data,
      int mCurrentGetShopOption);

  void showValidatePersonEsigning(ValidatePersonEsigningModel.DataDTO data);

  void showGetElectronContractSetting(ElectronContractSettingWrapModel.DataDTO data);

  void showGenerateElectronContract(ElectronContractWrapModel.DataDTO data);

  void deleteElectronContractSuccess();

  void modifyFinished();
}
