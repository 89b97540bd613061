/*
 * Label for a dialog entry: text color, title, and flags for VIP and ad badges, with an optional
 * id and text size.
 */
package com.solvodor.scanner.entity;

public class DialogLabelEntity {

    /**
     * Stays 0 when built with a constructor that takes no id; only the id constructors or setId
     * set it.
     */
    private int id;//主键id（便于获取）
    private int textColor;//标签字体颜色
    private String title;//标签名称
    /**
     * No constructor sets this, so it stays 0 until setTextSizeDp is called; 0 therefore means it
     * was never set.
     */
    private int textSizeDp;//标签字体大小，单位dp
    /**
     * Both flags default to false. isShowAd is set only by the constructor taking two booleans, or
     * by its setter.
     */
    private boolean isShowVip;//是否显示VIP
    private boolean isShowAd;//是否显示广告

    /**
     * Constructors differ only in which fields they fill; any field left out keeps its Java
     * default.
     */
    public DialogLabelEntity(int textColor, String title) {
        this.textColor = textColor;
        this.title = title;
    }

    public DialogLabelEntity(int id, int textColor, String title) {
        this.id = id;
        this.textColor = textColor;
        this.title = title;
    }

    public DialogLabelEntity(int id, int textColor, String title, boolean isShowVip) {
        this.id = id;
        this.textColor = textColor;
        this.title = title;
        this.isShowVip = isShowVip;
    }

    public DialogLabelEntity(int textColor, String title, boolean isShowVip) {
        this.textColor = textColor;
        this.title = title;
        this.isShowVip = isShowVip;
    }

    public DialogLabelEntity(int textColor, String title, boolean isShowVip, boolean isShowAd) {
        this.textColor = textColor;
        this.title = title;
        this.isShowVip = isShowVip;
        this.isShowAd = isShowAd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextSizeDp() {
        return textSizeDp;
    }

    public void setTextSizeDp(int textSizeDp) {
        this.textSizeDp = textSizeDp;
    }

    public boolean isShowVip() {
        return isShowVip;
    }

    public void setShowVip(boolean showVip) {
        isShowVip = showVip;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }
}
