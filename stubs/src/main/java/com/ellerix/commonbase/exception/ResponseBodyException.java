package com.ellerix.commonbase.exception;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: an error that carries a response code.
 */
public class ResponseBodyException extends RuntimeException {

    private final String errCode;

    public ResponseBodyException(String errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
