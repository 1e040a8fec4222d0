package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.pay.TGSkuDetails;

import java.util.List;

/**
 * TG 商品信息请求回调
 */
public interface AmuseSkuCallback {
    /**
     * 请求成功
     *
     * @param skuDetails 商品列表
     */
    void onSuccess(List<TGSkuDetails> skuDetails);

    /**
     * 请求失败
     *
     * @param code 错误码
     * @param msg  说明
     */
    void onFailed(int code, String msg);
}
