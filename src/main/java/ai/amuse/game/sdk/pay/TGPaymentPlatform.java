/*
 * Maps payment channel codes, the numeric strings "1" to "11", to platforms; getPaymentPlatform
 * scans the values in declaration order and returns GOOGLE_PAY when no code matches, e.g. for "12"
 * or null.
 */
package ai.amuse.game.sdk.pay;

public enum TGPaymentPlatform {

    GOOGLE_PAY("1"),
    PAY_BY_H5("2"),
    HUAWEI_PAY("3"),
    PAY_BY("4"),
    KHALAS_PAY("5"),
    XSOLLA_PAY("6"),
    PAY_PAL("7"),
    RAZER_GOLD_PAY("8"),
    PIX_PAY("9"),
    SOO_PAY("10"),
    /**
     * TGPaymentController.createOrder sends this code and any higher number down the third-party
     * order path.
     */
    UGAME_DEAL("11");

    //支付类型
    private String paymentType;

    TGPaymentPlatform(String paymentType) {
        this.paymentType = paymentType;
    }

    public static TGPaymentPlatform getPaymentPlatform(String paymentType) {
        for (TGPaymentPlatform paymentPlatform : values()) {
            if (paymentPlatform.getPaymentType().equals(paymentType)) {
                return paymentPlatform;
            }
        }
        return GOOGLE_PAY;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
