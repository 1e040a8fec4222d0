package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.pay.OrderInfo;

/**
 * 支付回调
 */
public interface TGPayCallback {
    /**
     * 支付成功
     *
     * @param orderInfo 订单信息
     * @param msg       说明
     */
    void onSuccess(OrderInfo orderInfo, String msg);

    /**
     * 支付失败
     *
     * @param code 错误码
     * @param msg  描述
     */
    void onFailed(int code, String msg);
}
