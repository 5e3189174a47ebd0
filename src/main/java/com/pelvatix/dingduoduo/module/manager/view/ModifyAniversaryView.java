/*
 * Contract, beyond BaseView, that supplies a Context and receives anniversary data and operation
 * results.
 */
package com.pelvatix.dingduoduo.module.manager.view;

import android.content.Context;

import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ModifyAniversaryView extends BaseView {


    Context getContext();

    /**
     * Both the type list and the relation list arrive in one call rather than through separate
     * methods.
     */
    void getAnniversaryMsgList(List<AnniversaryMsgListResModel.AnniversaryTypeModel> anniversaryTypes,
                               List<AnniversaryMsgListResModel.AnniversaryRelationModel> members);

    /**
     * The int request code is the only data this result carries.
     */
    void getOperateAnniversaryResult(int requestCode);

    void getDeleteAnniversaryResult();

}
