/*
 * Loads one page of messages from the cloud repository. Paging values go into an Integer map
 * through the Builder, which is the only way to create Params because its constructor is private.
 * buildUseCaseObservable passes that map to getMessageList and applies checkSuccess to each
 * response.
 */
package com.pelvatix.core.domain.interactor.usecase.message;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.message.MessageListResModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MessageListUseCase extends DingduoduoUseCase<MessageListResModel, MessageListUseCase.Params> {

    public MessageListUseCase(Context aContext) {
        super(aContext);
    }

    @Override
    public Observable<MessageListResModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getMessageList(params.mParamsMap)
                .map(Precondition::checkSuccess);
    }

    public static final class Params {
        private Map<String, Integer> mParamsMap;

        private Params(Map<String, Integer> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, Integer> params = new HashMap<>();

            /**
             * Takes a boxed Integer, so null is accepted and stored as a null value. A repeated
             * call replaces the earlier page number.
             */
            public Builder setPageNo(Integer pageNo) {
                params.put("pageNo", pageNo);
                return this;
            }

            public Builder setPageSize(Integer pageSize) {
                params.put("pageSize", pageSize);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }
    }
}
