package com.brisaren.chaoka.entity;

import java.io.Serializable;

/**
 * One district of province.dat: its name and its six-digit area code (e.g. 110101). The first two
 * digits followed by "0000" give the province code, the first four followed by "00" the city code.
 */
public class DistrictDataModel implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
