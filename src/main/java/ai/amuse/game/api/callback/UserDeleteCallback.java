package ai.amuse.game.api.callback;

/**
 * TG删除用户信息回调
 */
public interface UserDeleteCallback {
    /**
     * 删除用户成功
     */
    void onSuccess();

    /**
     * 删除用户失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);
}
