/*
 * Formats an amount with two decimals, rounding half up: "4.990000" and "4.0" give "4.99" and "4.00".
 */
package ai.amuse.game.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AmountFormatter {
    public static String format(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
