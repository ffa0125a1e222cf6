package com.garterex.right_core.exception;

import com.garterex.right_core.http.ErrorType;

/**
 * Error of an API call. It carries either a local ErrorType (with no code or message of its own)
 * or an error code and message, e.g. from the server's answer.
 */
public class ApiException extends RuntimeException {

    private ErrorType errorType;
    private int errCode;
    private String errMessage;

    public ApiException(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }

    public ApiException(int errCode, String errMessage) {
        super(errMessage);
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
