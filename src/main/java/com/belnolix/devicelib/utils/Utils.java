/*
 * Rounds doubles to a fixed number of decimal places through BigDecimal.
 */
package com.belnolix.devicelib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /**
     * 保留digits位小数,四舍五入
     */
    public static double getReservedDecimal(double value, int digits) {
        // BigDecimal.valueOf starts from the double's shortest decimal form, so 2.345 at 2 digits
        // rounds half-up to 2.35 instead of the 2.34 its binary value would give; negative digits
        // round left of the point, so 1234.5 at -2 gives 1200.0.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }
}
