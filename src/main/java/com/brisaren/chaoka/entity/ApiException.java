/*
 * Unchecked exception that pairs a numeric error code with its message.
 */
package com.brisaren.chaoka.entity;

public class ApiException extends RuntimeException{

    private int mErrorCode;


    public ApiException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.mErrorCode = errorCode;
    }

    /**
     * True only for error code -14; any other code gives false.
     */
    public boolean isTokenExpried(){
        return mErrorCode == -14;
    }
}
