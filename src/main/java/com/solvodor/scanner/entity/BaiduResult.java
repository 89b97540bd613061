/*
 * Response wrapper with an error code, message, nested result and foreground string.
 */
package com.solvodor.scanner.entity;

public class BaiduResult {

    public int error_code;
    public String error_msg;
    public BaiduFileEntity result;
    public String foreground;

}
