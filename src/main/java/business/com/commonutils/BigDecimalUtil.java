package business.com.commonutils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money.
 */
public class BigDecimalUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * The amount with two decimals, rounded half up, e.g. "1.2" gives 1.20.
     */
    public static BigDecimal strToBigDecimal(String value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
