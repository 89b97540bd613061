/*
 * Account storage figures kept as strings, with two getters that convert byte counts into
 * megabytes.
 */
package com.solvodor.scanner.entity;

import com.solvodor.scanner.utils.ArithUtil;

public class BaseInfoEntity {

    private String data;
    private String usedCapacity;//已使用文件存储大小
    private String cpc;//cpc容量（字节）
    private String usedCpc;//已使用cpc容量（字节）
    private String capacity;//文件存储大小（字节）

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    /**
     * Divides the byte string by 1048576 (bytes per MiB) through ArithUtil and parses the quotient
     * as an int.
     */
    public int getCpc() {
        return Integer.parseInt(ArithUtil.div(cpc, "1048576", 0));
    }

    public void setCpc(String cpc) {
        this.cpc = cpc;
    }

    /**
     * Rounds the quotient up with Math.ceil, so any partial megabyte counts as a whole one. For
     * example, 1.2 becomes 2.
     */
    public int getUsedCpc() {
        return (int) Math.ceil(Double.parseDouble(ArithUtil.div(usedCpc, "1048576", 1)));
    }

    public void setUsedCpc(String usedCpc) {
        this.usedCpc = usedCpc;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
