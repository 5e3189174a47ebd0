/*
 * Response wrapper whose payload holds a list of user entries typed with the nested model from
 * StoreUserServiceListModel.
 */
package com.pelvatix.data.model.manage;

import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.model.order.StoreUserServiceListModel;

import java.util.List;

public class ExcutorListModel extends BaseResponse<ExcutorListModel.Data> {

    @lombok.Getter
    @lombok.Setter
    @lombok.ToString
    public static class Data {

        private List<StoreUserServiceListModel.StoreUserServiceModel> userBeans;
    }

}
