/*
 * Signals a response rejected by a precondition check, carrying the server text as the exception
 * message plus the response code.
 */
package com.pelvatix.core.domain.exception;

/**
 * 请求返回错误
 */
public class RequestFailedException extends RuntimeException {

    private final String mCode;

    /**
     * Fixed codes that callers can compare with getCode().
     */
    public static final String CODE_WRONG_PASSWORD = "010103020102";
    public static final String CODE_AUTH_FAILURE = "3000000002";

    public RequestFailedException(String detailMessage) {
        super(detailMessage);
        // The code defaults to empty, so getCode is non-null on this path.
        mCode = "";
    }

    public RequestFailedException(String detailMessage, String code) {
        super(detailMessage);
        mCode = code;
    }

    @Override
    public String toString() {
        // Prints, for example, RequestFailedException{Message='x'Code='y'}.
        return "RequestFailedException" +
                "{" +
                "Message='" + getMessage() + '\'' +
                "Code='" + mCode + '\'' +
                '}';
    }

    public String getCode() {
        return mCode;
    }
}
