package com.brisaren.chaoka.entity;

/**
 * Answer of login, user seed query and super token exchange; data is the token text.
 */
public class LoginResponse extends BaseResponse{

    private String data;

    public String getData() {
        return data;
    }
}
