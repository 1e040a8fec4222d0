/*
 * Enumerates payment states, each holding an integer code from -1 for unpaid through 2 for failed.
 */
package ai.amuse.game.sdk.pay;

/**
 * 支付状态枚举
 */
public enum PayState {
    /**
     * 未支付
     */
    UNPAID(-1),
    /**
     * 支付中
     */
    PAYING(0),
    /**
     * 支付成功
     */
    SUCCESS(1),
    /**
     * 支付失败
     */
    FAILED(2);
    private int state;

    PayState(int state) {
        this.state = state;
    }
}
