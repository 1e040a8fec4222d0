package ai.amuse.game.api.callback;

import ai.amuse.game.sdk.bean.MigrationCodeInfo;

/**
 * TG获取迁移码回调
 */
public interface MigrationCodeCallback {
    /**
     * 请求成功
     *
     * @param migrationCodeInfo 迁移码信息
     */
    void onSuccess(MigrationCodeInfo migrationCodeInfo);

    /**
     * 请求失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);
}
