/*
 * Requests a promotional background image model for a group account from the cloud repository,
 * keyed by one id set through Params.Builder, and passes the response through
 * Precondition.checkSuccess only.
 */
package com.pelvatix.core.domain.interactor.usecase.mine;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.mine.GroupAccountPromotionBackgroundImgModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取集团宣传背景图用例
 */
public class GetGroupAccountPromotionBackgroundImgUseCase extends DingduoduoUseCase<GroupAccountPromotionBackgroundImgModel, GetGroupAccountPromotionBackgroundImgUseCase.Params> {

    public GetGroupAccountPromotionBackgroundImgUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<GroupAccountPromotionBackgroundImgModel> buildUseCaseObservable(Params paramsModel) {
        // Unlike the other use cases here, no message check or null-data check follows, so
        // subscribers receive whatever checkSuccess returns.
        return  mRepositoryFactory.getCloudRepository().getGroupAccountPromotionBackgroundImg(paramsModel.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {

        private Map<String, Integer> mParamsMap;

        /**
         * Keeps the Builder's map itself, not a copy.
         */
        public Params(Map<String, Integer> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {

            private Map<String, Integer> params;

            public Builder() {
                params = new HashMap<>();
            }

            /**
             * Puts the id under "id", so new Builder().id(12).build() wraps a map holding id=12. A
             * second call overwrites it.
             */
            public Builder id(int id) {
                params.put("id", id);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
