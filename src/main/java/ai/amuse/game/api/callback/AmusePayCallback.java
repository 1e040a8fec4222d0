package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.pay.OrderInfo;

/**
 * 支付状态回调，
 * 请根据不同状态设置处理逻辑
 */
public abstract class AmusePayCallback {
    /**
     * 订单创建完成
     *
     * @param orderInfo 订单信息
     */
    public void onOrderCreated(OrderInfo orderInfo, String msg) {

    }

    /**
     * 支付完成
     *
     * @param orderInfo 订单信息
     * @param msg       说明
     */
    public abstract void onCompleted(OrderInfo orderInfo, String msg);

    /**
     * 支付取消
     */
    public abstract void onCancel();

    /**
     * 支付错误
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public abstract void onError(int code, String msg);
}
