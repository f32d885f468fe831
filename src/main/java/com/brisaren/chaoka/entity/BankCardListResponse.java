package com.brisaren.chaoka.entity;

/**
 * The user's bound cards: the capital card and the p2p card, each null when absent.
 */
public class BankCardListResponse extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CapitalBankInfoBean capitalBankInfo;
        private P2pBankInfoBean p2pBankInfo;

        public CapitalBankInfoBean getCapitalBankInfo() {
            return capitalBankInfo;
        }

        public P2pBankInfoBean getP2pBankInfo() {
            return p2pBankInfo;
        }

        public static class CapitalBankInfoBean {

            private String belongedBankcard;
            private boolean showEditBankButton;
            private String logoUrl;
            private String cardNo;

            public String getBelongedBankcard() {
                return belongedBankcard;
            }

            public boolean isShowEditBankButton() {
                return showEditBankButton;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getCardNo() {
                return cardNo;
            }
        }

        /**
         * The p2p (deposit) card carries the same fields as the capital card.
         */
        public static class P2pBankInfoBean extends CapitalBankInfoBean {
        }
    }
}
