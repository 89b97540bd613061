package com.solvodor.scanner.entity;

/**
 * 会员权益说明（/api/vip/desc/list）
 */
public class DescListEntity {
}
