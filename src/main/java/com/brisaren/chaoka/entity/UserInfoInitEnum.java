/*
 * Maps the user status codes "0" to "7" onto constants, each with a display name, and finds the
 * constant for a given code. Lookups go by code only. UN_ACTIVATION and UNPASS share the same name
 * text, so names cannot tell them apart.
 */
package com.brisaren.chaoka.entity;

import android.support.annotation.Nullable;

public enum UserInfoInitEnum {
    UNLOGIN("0","未登入"),
    HASLOGIN("1","已登入，认证资料未填完"),
    CALCULATE_BALANCE("2","正在计算专属额度"),
    UN_ACTIVATION("3","去激活"),
    ACTIVATING("4","激活中"),
    UNPASS("5","去激活"),
    PASSED("6","已激活，未借款"),
    HAS_LOAN("7","有借款")
    ;

    private final String code;
    private final String name;

    UserInfoInitEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose code matches, e.g.
     * "6" gives PASSED. An unknown code or null gives null, since String.equals(null) is false.
     */
    @Nullable
    public static UserInfoInitEnum getUserStatus(String status){
        UserInfoInitEnum[] userInfoInitEnums = values();
        for(int i = 0; i<userInfoInitEnums.length;i++){
            if (userInfoInitEnums[i].isEquals(status)){
                return userInfoInitEnums[i];
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match against the stored code; null input yields false.
     */
    public boolean isEquals(String code){
        return this.code.equals(code);
    }
}
