/*
 * Finishes the 255002 path of ConfirmOrderCallback: the re-read order goes to TGPayCallback with
 * cpOrderId, but unlike OrderSuccessCallback the order id is not saved through AuthInfo.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.callback.TGOrderCallback;

public class OrderRequeryCallback implements TGOrderCallback {
    public final ConfirmOrderCallback outer;

    public OrderRequeryCallback(ConfirmOrderCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFailed(int code, String desc) {
        outer.callback.onFailed(code, desc);
    }

    @Override
    public void onSuccess(OrderInfo orderInfo) {
        outer.callback.onSuccess(orderInfo, outer.cpOrderId);
    }
}
