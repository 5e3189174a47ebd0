package com.pelvatix.core.domain.exception;

import com.pelvatix.data.entity.BaseResponse;

/**
 * Records the code, msg, trace id and concrete class of a response whose message check failed. The
 * values are copied at construction, and the response itself is not stored.
 */
public class MessageFailedException extends RuntimeException {
    private final String mCode;

    private final String mMsg;

    private final String mTraceID;

    private final Class<? extends BaseResponse> mEntityClass;

    /**
     * No detail message is passed to RuntimeException, so getMessage returns null; the fields are
     * read through the getters or toString.
     */
    public MessageFailedException(BaseResponse response) {
        mCode = response.getCode();
        mMsg = response.getMsg();
        mTraceID = response.getTraceID();
        mEntityClass = response.getClass();
    }

    @Override
    public String toString() {
        return "MessageFailedException(mCode=" + this.getCode() + ", mMsg=" + this.getMsg() + ", mTraceID=" + this.getTraceID() + ", mEntityClass=" + this.getEntityClass() + ")";
    }

    public String getCode() {
        return this.mCode;
    }

    public String getMsg() {
        return this.mMsg;
    }

    public String getTraceID() {
        return this.mTraceID;
    }

    public Class<? extends BaseResponse> getEntityClass() {
        return this.mEntityClass;
    }
}
