/*
 * Sends mealDate, mealTimeTypeID and type to the cloud repository's cancelPosOperate call and
 * emits the CommonModel reply. Only checkSuccess and checkMessageSuccess are chained, with no
 * checkDataNotNull stage. An exception from either check ends the stream with onError.
 */
package com.pelvatix.core.domain.interactor.usecase.base;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.base.CommonModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：预结算订单撤回出品
 */
public class CancelPosOperateUseCase extends DingduoduoUseCase<CommonModel, CancelPosOperateUseCase.Params> {

    public CancelPosOperateUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        // The two checks run in the written order, and the second receives the first's result.
        return mRepositoryFactory.getCloudRepository().cancelPosOperate(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                // No setter is enforced in code: a key exists only if its setter ran, even where
                // the comment marks the field as required.
                params = new HashMap<String, String>();
            }

            /**
             * 出品时间（必填，format：yyyyMMdd）
             */
            public Builder mealDate(String mealDate) {
                // The value is stored as given, with no format check, so a date not in yyyyMMdd,
                // or null, is passed through unchanged.
                params.put("mealDate", mealDate);
                return this;
            }

            public Builder mealTimeTypeID(int mealTimeTypeID) {
                params.put("mealTimeTypeID", String.valueOf(mealTimeTypeID));
                return this;
            }

            /**
             * 操作类型（必填）
             * 0：撤回打印（当单据来源为POS且状态为已出品时可撤消出品并生成菜品）
             * 1：取消加菜单
             * 2：取消会员撤回退菜单
             * 3：撤回整单已退
             * 4：撤回出品进预结算（当单据来源为POS且状态为已出品时可撤消出品）
             */
            public Builder type(int type) {
                // Any int is accepted and sent as text, so type(4) stores "4". The code does not
                // limit type to the documented codes.
                params.put("type", String.valueOf(type));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
