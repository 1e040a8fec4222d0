package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.pay.OrderInfo;

/**
 * 订单查询回调
 */
public interface TGOrderCallback {
    /**
     * 查询订单成功
     *
     * @param orderInfo 订单信息
     */
    void onSuccess(OrderInfo orderInfo);

    /**
     * 查询订单失败
     *
     * @param code 错误码
     * @param desc 描述
     */
    void onFailed(int code, String desc);
}
