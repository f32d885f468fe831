/*
 * Describes an available update: the APK URL, the detail text and whether the update can be
 * skipped.
 */
package com.brisaren.chaoka.entity;

public class VersionCheckResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * apkUrl and detail are null when the answer omits them.
         */
        private String apkUrl;
        private String detail;
        /**
         * Primitive, so false when absent.
         */
        private boolean canSkip;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getDetail() {
            return detail;
        }

        public boolean getCanSkip() {
            return canSkip;
        }
    }
}
