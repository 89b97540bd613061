/*
 * Builds each BigDecimal from a string so values like "0.1" stay exact, and toPlainString avoids
 * exponent notation. For example, div("10", "3", 2) gives "3.33" and sub("1.005", "0", 2) gives
 * "1.01".
 */
package com.solvodor.scanner.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串金额的精确运算，结果按 scale 位小数四舍五入
 */
public class ArithUtil {

    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
