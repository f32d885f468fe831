/*
 * Holds a success flag and a DataBean with the user's quota and order status, ad settings, a
 * message count, several flags, and lists of news items and carousel slides. All nested classes
 * are static, so each can be created without an enclosing instance. Primitive fields default to
 * false or 0 when never set. String, Boolean and List fields default to null, so callers must
 * check for null before using them.
 */
package com.brisaren.chaoka.entity;

import java.util.List;

public class HomeInitResponse extends BaseResponse{


    /**
     * Null until setData is called or the field is filled, so getData can return null.
     */
    private DataBean data;
    /**
     * Declared as a primitive, so an unset value reads as false rather than null.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static, unlike the Data classes of the other responses, so it needs no outer
     * HomeInitResponse instance.
     */
    public static class DataBean {

        private UserBean user;
        /**
         * Primitive, so it reads false when never set.
         */
        private boolean adIfShow;
        private String adJumpUrl;
        /**
         * Primitive int, so a missing count reads as 0, not null.
         */
        private int messageNum;
        /**
         * Stored as a String, not a number or flag, and returned unchanged.
         */
        private String overdue;
        /**
         * A String passed through unchanged; neither its getter nor its setter transforms it.
         */
        private String seed;
        /**
         * Spelled oldUserFlage, and the getter and setter keep that spelling.
         */
        private String oldUserFlage;
        /**
         * Has a getter but no setter, so only field-level access can fill it. It is spelled
         * quatoFlag, unlike availQuota.
         */
        private String quatoFlag;
        private String appAdImgUrl;
        private String appAdJumpUrl;
        /**
         * The setters store the given list reference directly and the getters return that same
         * reference, so changes made through either are seen by the other. Both lists may be null.
         */
        private List<NewsBean> news;
        private List<CarouselBean> carousel;

        public String getQuatoFlag() {
            return quatoFlag;
        }

        public String getOldUserFlage() {
            return oldUserFlage;
        }

        public void setOldUserFlage(String oldUserFlage) {
            this.oldUserFlage = oldUserFlage;
        }

        public String getAppAdJumpUrl() {
            return appAdJumpUrl;
        }

        public void setAppAdJumpUrl(String appAdJumpUrl) {
            this.appAdJumpUrl = appAdJumpUrl;
        }

        public String getSeed() {
            return seed;
        }

        public void setSeed(String seed) {
            this.seed = seed;
        }

        public String getAppAdImgUrl() {
            return appAdImgUrl;
        }

        public void setAppAdImgUrl(String appAdImgUrl) {
            this.appAdImgUrl = appAdImgUrl;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public String getAdJumpUrl() {
            return adJumpUrl;
        }

        public void setAdJumpUrl(String adJumpUrl) {
            this.adJumpUrl = adJumpUrl;
        }

        public int getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(int messageNum) {
            this.messageNum = messageNum;
        }

        public boolean isAdIfShow() {
            return adIfShow;
        }

        public void setAdIfShow(boolean adIfShow) {
            this.adIfShow = adIfShow;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        /**
         * Quota and status values are all Strings, so amounts such as availQuota and totalQuata
         * must be parsed by callers. totalQuata keeps that spelling in its accessors.
         */
        public static class UserBean {

            private String availQuota;
            /**
             * The only boxed field in UserBean, holding null, true or false. Unboxing it in a
             * condition throws NullPointerException when it is null.
             */
            private Boolean hasWithdrawOrder;
            private String infoExpire;
            private String orderAppStatus;
            private String orderStatus;
            private String overdueDay;
            private String status;
            private String totalQuata;
            /**
             * Spelled waittingPaied, and its accessor names follow that spelling.
             */
            private String waittingPaied;
            /**
             * Stored as plain text, like infoExpire; nothing here interprets either value.
             */
            private String warning;

            public Boolean getHasWithdrawOrder() {
                return hasWithdrawOrder;
            }

            public void setHasWithdrawOrder(Boolean hasWithdrawOrder) {
                this.hasWithdrawOrder = hasWithdrawOrder;
            }

            public String getOrderAppStatus() {
                return orderAppStatus;
            }

            public void setOrderAppStatus(String orderAppStatus) {
                this.orderAppStatus = orderAppStatus;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getWaittingPaied() {
                return waittingPaied;
            }

            public void setWaittingPaied(String waittingPaied) {
                this.waittingPaied = waittingPaied;
            }

            public String getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(String overdueDay) {
                this.overdueDay = overdueDay;
            }

            public String getWarning() {
                return warning;
            }

            public void setWarning(String warning) {
                this.warning = warning;
            }

            public String getInfoExpire() {
                return infoExpire;
            }

            public void setInfoExpire(String infoExpire) {
                this.infoExpire = infoExpire;
            }

            public String getTotalQuata() {
                return totalQuata;
            }

            public void setTotalQuata(String totalQuata) {
                this.totalQuata = totalQuata;
            }

            public String getAvailQuota() {
                return availQuota;
            }

            public void setAvailQuota(String availQuota) {
                this.availQuota = availQuota;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * One news entry. It holds jumpUrl and appJumpUrl as separate strings, and neither is
         * derived from the other.
         */
        public static class NewsBean {

            private String jumpUrl;
            private String appPicUrl;
            private String appJumpUrl;
            private String nowDate;
            private String title;
            /**
             * Primitive int, so a missing read count reads as 0.
             */
            private int totalRead;

            public String getAppJumpUrl() {
                return appJumpUrl;
            }

            public void setAppJumpUrl(String appJumpUrl) {
                this.appJumpUrl = appJumpUrl;
            }

            public String getNowDate() {
                return nowDate;
            }

            public void setNowDate(String nowDate) {
                this.nowDate = nowDate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTotalRead() {
                return totalRead;
            }

            public void setTotalRead(int totalRead) {
                this.totalRead = totalRead;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getAppPicUrl() {
                return appPicUrl;
            }

            public void setAppPicUrl(String appPicUrl) {
                this.appPicUrl = appPicUrl;
            }
        }

        /**
         * One carousel slide. Like NewsBean, it keeps jumpUrl and appJumpUrl apart, and it has
         * picName instead of a title and counts.
         */
        public static class CarouselBean {

            private String jumpUrl;
            private String appPicUrl;
            private String appJumpUrl;
            private String picName;

            public String getAppPicUrl() {
                return appPicUrl;
            }

            public void setAppPicUrl(String appPicUrl) {
                this.appPicUrl = appPicUrl;
            }

            public String getAppJumpUrl() {
                return appJumpUrl;
            }

            public void setAppJumpUrl(String appJumpUrl) {
                this.appJumpUrl = appJumpUrl;
            }

            public String getPicName() {
                return picName;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
