/*
 * Maps the translation response. The field name trans_result must match the JSON key for Gson to
 * fill it. Each item exposes only its dst text.
 */
package com.solvodor.scanner.entity;

import java.util.List;

/**
 * 百度翻译结果
 */
public class BaiduFanyiEntity {

    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
