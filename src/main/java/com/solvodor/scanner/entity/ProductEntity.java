/*
 * Holds a purchasable product. Both prices are strings in cents, so code that shows or compares
 * them must parse and divide them. For example, "1990" is 19.90. quantity counts either days or
 * uses. select marks the chosen item in the list.
 */
package com.solvodor.scanner.entity;

/**
 * 会员/次数商品：价格单位为分，quantity 为天数或次数
 */
public class ProductEntity {

    private String id;
    private String name;
    /**
     * A string, so comparing prices needs parsing; an empty or null value would fail to parse.
     */
    private String discountPrice;
    private String initialPrice;
    private String intro;
    private int quantity;
    private String remark;
    /**
     * Public and also reachable through the accessors. It is UI state only, and a new object
     * starts false.
     */
    public boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public String getIntro() {
        return intro;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
