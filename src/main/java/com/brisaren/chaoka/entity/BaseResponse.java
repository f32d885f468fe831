package com.brisaren.chaoka.entity;

/**
 * Common part of every answer: code and message, both text. Subclasses declare their own data
 * (and success), so this class must not.
 */
public class BaseResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
