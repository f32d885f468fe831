/*
 * Mirrors the nested JSON of the diversion answer: data holds the flags and a list of advertising
 * positions, and each position holds its own list of products.
 */
package com.brisaren.chaoka.entity;

import java.util.List;

/**
 * Diversion advertising: the switch, the "more" flag and the positions with their products.
 */
public class DiversionResponse extends BaseResponse{

    /**
     * Null when the answer has no data field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both flags are kept as text, exactly as sent, not as booleans.
         */
        private String switchValue;
        private String more;
        private List<AdvertisingPositionsBean> advertisingPositions;

        public String getSwitchValue() {
            return switchValue;
        }

        public String getMore() {
            return more;
        }

        public List<AdvertisingPositionsBean> getAdvertisingPositions() {
            return advertisingPositions;
        }

        public static class AdvertisingPositionsBean {

            /**
             * Products are grouped under their position, so they are read position by position.
             */
            private List<TrailDiversionsBeanX> trailDiversions;

            public List<TrailDiversionsBeanX> getTrailDiversions() {
                return trailDiversions;
            }

            public static class TrailDiversionsBeanX {

                /**
                 * Each product carries display text, a logo URL and a partyUrl, all as strings
                 * that are null when absent.
                 */
                private String productName;
                private String productIntroduction;
                private String logoUrl;
                private String partyUrl;

                public String getProductName() {
                    return productName;
                }

                public String getProductIntroduction() {
                    return productIntroduction;
                }

                public String getLogoUrl() {
                    return logoUrl;
                }

                public String getPartyUrl() {
                    return partyUrl;
                }
            }
        }
    }
}
