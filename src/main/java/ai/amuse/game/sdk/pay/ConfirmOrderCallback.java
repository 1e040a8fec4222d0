/*
 * Handles the server reply to reportPayResult and re-reads the order before telling the game.
 * Success queries the order through OrderSuccessCallback, failure code 255002 queries it through
 * OrderRequeryCallback, and any other failure goes straight to the TGPayCallback.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ResponseParser;

class ConfirmOrderCallback extends StringDataCallback<String> {

    /**
     * Read directly by OrderSuccessCallback and OrderRequeryCallback, which report through
     * callback together with cpOrderId.
     */
    final String orderId;
    final TGPayCallback callback;
    final String cpOrderId;

    public ConfirmOrderCallback(ResponseParser responseParser, String orderId, TGPayCallback callback, String cpOrderId) {
        super(responseParser);
        this.orderId = orderId;
        this.callback = callback;
        this.cpOrderId = cpOrderId;
    }

    @Override
    public void onFailed(int code, String desc) {
        if (code == 255002) {
            // this error code re-queries the order instead of failing
            TGPaymentController.queryOrder(orderId, new OrderRequeryCallback(this));
        } else {
            callback.onFailed(code, desc);
        }
    }

    @Override
    public void onSuccess(String body) {
        TGPaymentController.queryOrder(orderId, new OrderSuccessCallback(this));
    }

}
