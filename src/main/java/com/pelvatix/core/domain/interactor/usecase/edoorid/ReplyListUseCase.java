/*
 * Fetches one page of replies from the cloud repository through replyList. The Builder turns the
 * page number and page size into decimal strings, and build() wraps that same map in Params. The
 * reply then passes three Precondition map steps, and any step that throws ends the stream with
 * onError.
 */
package com.pelvatix.core.domain.interactor.usecase.edoorid;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.edoorid.ReplyListWrapModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :饿到app回复列表
 */

public class ReplyListUseCase extends DingduoduoUseCase<ReplyListWrapModel, ReplyListUseCase.Params> {

    public ReplyListUseCase(Context cxt) {
        super(cxt);
    }

    @Override
    public Observable buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .replyList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkMessageSuccess)
                .map(Precondition::checkDataNotNull);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static class Builder {
            private Map<String, String> params;

            public Builder() {
                this.params = new HashMap<>();
            }

            /**
             * No range check is applied, so 0 or negative values are sent as they are. For
             * example, pageNo(1).pageSize(20) yields {"pageNo":"1","pageSize":"20"}.
             */
            public Builder pageNo(int pageNo) {
                params.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            /**
             * Leaving this out omits the key entirely. The page size then depends on whatever the
             * server does when it is missing.
             */
            public Builder pageSize(int pageSize) {
                params.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
