/*
 * Carries only a real name, plus whatever BaseRequest declares.
 */
package com.brisaren.chaoka.entity;

public class RealNameRequest extends BaseRequest{

    private String realName;

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
