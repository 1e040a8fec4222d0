package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.user.TGUserInfo;

/**
 * TG获取用户信息回调
 */
public interface AmuseUserInfoCallback {
    /**
     * 用户信息获取成功
     *
     * @param tgUserInfo 用户信息
     */
    void onSuccess(TGUserInfo tgUserInfo);

    /**
     * 用户信息获取失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);
}
