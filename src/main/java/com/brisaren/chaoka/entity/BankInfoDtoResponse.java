/*
 * Holds the bank list sent by the server; Gson fills the private fields by reflection, so there
 * are no setters.
 */
package com.brisaren.chaoka.entity;

import java.util.List;

/**
 * The banks a card can be bound with.
 */
public class BankInfoDtoResponse extends BaseResponse{

    /**
     * Null when the answer carries no data field.
     */
    private List<BankInfoDto> data;

    public List<BankInfoDto> getData() {
        return data;
    }

    public static class BankInfoDto {

        private String shortName;
        private String code;
        private String logoUrl;

        public String getShortName() {
            return shortName;
        }

        public String getCode() {
            return code;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
