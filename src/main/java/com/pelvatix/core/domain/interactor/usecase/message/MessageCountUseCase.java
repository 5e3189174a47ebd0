/*
 * Requests the message count from the cloud repository and maps each response through
 * Precondition.checkSuccess.
 */
package com.pelvatix.core.domain.interactor.usecase.message;

import com.pelvatix.core.core.Context;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.interactor.DingduoduoUseCase;
import com.pelvatix.data.model.message.MessageCountResModel;

import io.reactivex.Observable;

import java.util.HashMap;

public class MessageCountUseCase extends DingduoduoUseCase<MessageCountResModel, Object> {

    public MessageCountUseCase(Context aContext) {
        super(aContext);
    }

    /**
     * The argument is ignored. Each call builds the request from a new, empty HashMap, so no
     * parameters are ever sent and null is an acceptable argument.
     */
    @Override
    public Observable<MessageCountResModel> buildUseCaseObservable(Object object) {
        return mRepositoryFactory.getCloudRepository()
                .getMessageCount(new HashMap<>())
                .map(Precondition::checkSuccess);
    }
}
