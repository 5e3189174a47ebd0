/*
 * Callback contract for a banquet preparation edit screen. It receives departments, the users of a
 * department and store user services as separate lists, each through its own callback.
 */
package com.pelvatix.dingduoduo.module.banquet.view;

import android.content.Context;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.data.model.place.DepartmentListResMode;
import com.pelvatix.data.model.place.DepartmentUserListResModel;
import com.pelvatix.dingduoduo.base.ui.BaseView;

import java.util.List;

public interface ModifyBanquetPrepareView extends BaseView {
    Context getContext();

    void getDepartmentList(List<DepartmentListResMode.DepartmentModel> list);

    void onDepartmentUserList(List<DepartmentUserListResModel.UserModel> list);

    void getStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> list);
}
