/*
 * Does exact decimal subtraction and multiplication on numeric strings through BigDecimal, and
 * rounds floats up or down to one decimal place.
 */
package com.tortenex.gamecenter.utils;

import java.math.BigDecimal;

public class CalcUtils {

    public static String subtract2(String strA, String strB) {
        BigDecimal a = new BigDecimal(strA);
        BigDecimal b = new BigDecimal(strB);
        return a.subtract(b).toString();
    }

    public static String multiply2(String strA, String strB) {
        BigDecimal a = new BigDecimal(strA);
        BigDecimal b = new BigDecimal(strB);
        return a.multiply(b).toString();
    }

    public static float ceilTo1f(float val) {
        // Scales by ten, rounds, then scales back, so 2.31 goes to 23.1, then 24, then 2.4.
        return (float) Math.ceil(val * 10) / 10;
    }

    public static float floorTo1f(float val) {
        // Same scaling, rounding down: 2.38 becomes 2.3.
        return (float) Math.floor(val * 10) / 10;
    }
}
