package ai.amuse.game.api.callback;

/**
 * TG返回响应类
 */
public abstract class AmuseBaseCallback {

    /**
     * 请求成功回调
     */
    public abstract void onSuccess();

    /**
     * 请求失败回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public abstract void onFailed(int code, String msg);
}
