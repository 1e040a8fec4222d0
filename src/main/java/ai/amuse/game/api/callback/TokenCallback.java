package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.user.TGTokenInfo;

/**
 * TG获取Token回调
 */
public interface TokenCallback {
    /**
     * 获取token成功
     *
     * @param tokenInfo token信息
     */
    void onSuccess(TGTokenInfo tokenInfo);

    /**
     * 获取token失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);
}
