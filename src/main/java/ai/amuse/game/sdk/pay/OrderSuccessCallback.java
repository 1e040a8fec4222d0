/*
 * Finishes a confirmed payment: after queryOrder returns the order, its id is saved through
 * AuthInfo and the order plus cpOrderId go to the game's TGPayCallback, while a failed query is
 * passed on as a failure.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.util.AuthInfo;

public class OrderSuccessCallback implements TGOrderCallback {

    public final ConfirmOrderCallback outer;

    public OrderSuccessCallback(ConfirmOrderCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFailed(int code, String desc) {
        outer.callback.onFailed(code, desc);
    }

    @Override
    public void onSuccess(OrderInfo orderInfo) {
        AuthInfo authInfo = new AuthInfo();
        authInfo.saveOrderId(orderInfo.getOrderId());
        outer.callback.onSuccess(orderInfo, outer.cpOrderId);
    }
}
