/*
 * Membership offer data pairing the list of purchasable products with the list of available
 * payment methods. Both lists are null until set.
 */
package com.solvodor.scanner.entity;

import java.util.List;

public class MemberEntity {

    private List<ProductEntity> payPrices;
    private List<PayWayEntity> payWays;

    public List<ProductEntity> getPayPrices() {
        return payPrices;
    }

    public void setPayPrices(List<ProductEntity> payPrices) {
        this.payPrices = payPrices;
    }

    public List<PayWayEntity> getPayWays() {
        return payWays;
    }

    public void setPayWays(List<PayWayEntity> payWays) {
        this.payWays = payWays;
    }
}
