/*
 * Holds recognition result content returned as a JSON string.
 */
package com.solvodor.scanner.entity;

public class BaiduFileEntity {

    /**
     * 识别内容（json）
     */
    public String result_data;

}
