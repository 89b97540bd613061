/*
 * Holds the reply to creating an order: an order number, an optional payUrl, and a nested set of
 * payment parameters. All values are read-only strings or objects filled from the response. The
 * type parameter T is not used by any member.
 */
package com.solvodor.scanner.entity;

/**
 * 创建订单返回：有 payUrl 时走网页支付，否则用 payParam 调起微信支付
 */
public class OrderEntity<T> {

    private String orderNo;
    private String payUrl;
    private PayParamBean payParam;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    /**
     * Holds the payment parameters as strings, timestamp included. A caller that needs a number
     * must parse it.
     */
    public static class PayParamBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Gson matches this field by name, so the JSON key must be paypackage exactly.
         */
        private String paypackage;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPaypackage() {
            return paypackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
