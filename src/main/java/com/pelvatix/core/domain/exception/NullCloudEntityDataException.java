/*
 * Records the code, msg, trace id and concrete response class for a response that came back
 * without data, so the failing request type can be identified from the exception.
 */
package com.pelvatix.core.domain.exception;

import com.pelvatix.data.entity.BaseResponse;

/**
 * 空数据异常
 */
public class NullCloudEntityDataException extends RuntimeException {

    private final String mCode;

    private final String mMsg;

    private final String mTraceID;

    private final Class<? extends BaseResponse> mEntityClass;

    /**
     * The response must be non-null, since every field is read from it. As in
     * MessageFailedException, no detail message reaches RuntimeException.
     */
    public NullCloudEntityDataException(BaseResponse response) {
        mCode = response.getCode();
        mMsg = response.getMsg();
        mTraceID = response.getTraceID();
        mEntityClass = response.getClass();
    }

    @Override
    public String toString() {
        return "NullCloudEntityDataException(mCode=" + this.getCode() + ", mMsg=" + this.getMsg() + ", mTraceID=" + this.getTraceID() + ", mEntityClass=" + this.getEntityClass() + ")";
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
