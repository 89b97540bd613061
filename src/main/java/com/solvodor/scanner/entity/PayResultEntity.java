/*
 * Holds a single int status. If the field is absent, it reads 0, the same as the unpaid value.
 */
package com.solvodor.scanner.entity;

/**
 * 订单查询结果：orderStatus 1 已支付，0 未支付
 */
public class PayResultEntity {

    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }
}
