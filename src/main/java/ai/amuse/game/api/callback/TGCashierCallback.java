package ai.amuse.game.api.callback;

import ai.amuse.game.sdk.bean.TGAppConfig;

/**
 * Reports either the payment method the user picked or that the payment was cancelled.
 */
public interface TGCashierCallback {
    void onSelectPayment(TGAppConfig.PaymentConfig.PaymentMethod payment);

    void onCancelPayment();
}
