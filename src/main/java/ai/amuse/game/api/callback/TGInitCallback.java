package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.push.TGMessage;
import ai.amuse.game.api.result.TGResult;

/**
 * TG初始化回调
 */
public interface TGInitCallback {
    /**
     * 初始化状态
     *
     * @param result 初始化结果
     */
    void initComplete(TGResult result);

    /**
     * 登录过期回调，登录态过期时触发，提示用户重新登录
     */
    void onLoginExpired();

    /**
     * 被禁用问题提醒 用于提示玩家账号被禁措施
     */
    void onForbiddenCallback(long timestamp, String message);

    /**
     * 收到消息回调
     */
    void onMessageReceived(TGMessage message);
}
