/*
 * The stored session and device data, kept in the app's SharedPreferences so that every
 * new AuthInfo() sees the same values. The login type is -1 (AmuseLoginType.NOT_LOGIN) while
 * nobody is logged in; setLoginType and setThirdType write it, getLoginTypeValue and getThirdType
 * read it.
 */
package ai.amuse.game.util;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.bean.user.AmuseLoginType;
import ai.amuse.game.sdk.bean.QuickRegisterBean;
import ai.amuse.game.sdk.bean.TGLoginInfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Holds no state of its own: every getter and setter opens the "amuse_game_auth" preferences
 * afresh, so any instance sees the same values, and AmuseGameSdk.getApplication() must be set
 * before the first call.
 */
public class AuthInfo {
    private static final String LOGIN_TYPE = "login_type";

    private SharedPreferences prefs() {
        return AmuseGameSdk.getApplication().getSharedPreferences("amuse_game_auth", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A key never stored reads as "" rather than null, so callers test for emptiness, as
        // DensityUtil.getUniqueDeviceId does.
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        // apply writes to disk in the background, but the new value is in memory at once, so a get
        // right after a put already sees it.
        prefs().edit().putString(key, value).apply();
    }

    public String getAccessToken() {
        return get("access_token");
    }

    public void setAccessToken(String accessToken) {
        put("access_token", accessToken);
    }

    public void setAccessExpire(long accessExpire) {
        // Kept as a long under its own key; logout stores -1 here.
        prefs().edit().putLong("access_expire", accessExpire).apply();
    }

    public void setRefreshToken(String refreshToken) {
        put("refresh_token", refreshToken);
    }

    public String getUserId() {
        return get("user_id");
    }

    public void setUserId(String userId) {
        put("user_id", userId);
    }

    public String getOpenId() {
        return get("open_id");
    }

    public int getLoginTypeValue() {
        // With nothing stored, the value of NOT_LOGIN comes back.
        return prefs().getInt(LOGIN_TYPE, AmuseLoginType.NOT_LOGIN.getTypeValue());
    }

    public void setLoginType(int loginType) {
        prefs().edit().putInt(LOGIN_TYPE, loginType).apply();
    }

    /**
     * Third type and login type share the one LOGIN_TYPE key, so setThirdType(3) also makes
     * getLoginTypeValue() return 3.
     */
    public int getThirdType() {
        return getLoginTypeValue();
    }

    public void setThirdType(int thirdType) {
        setLoginType(thirdType);
    }

    public String getDeviceId() {
        return get("device_id");
    }

    public void setDeviceId(String deviceId) {
        put("device_id", deviceId);
    }

    public String getPushToken() {
        return get("push_token");
    }

    public void setPushToken(String pushToken) {
        put("push_token", pushToken);
    }

    public String getGameZoneId() {
        return get("game_zone_id");
    }

    public void setGameZoneId(String gameZoneId) {
        put("game_zone_id", gameZoneId);
    }

    public String getGameRoleId() {
        return get("game_role_id");
    }

    public void setGameRoleId(String gameRoleId) {
        put("game_role_id", gameRoleId);
    }

    public String getOrderId() {
        return get("order_id");
    }

    public void saveOrderId(String orderId) {
        put("order_id", orderId);
    }

    public String getPassword() {
        return get("password");
    }

    /**
     * Stored as the given text, which CheckPasswordDialog later shows.
     */
    public void savePassword(String password) {
        put("password", password);
    }

    public String getQuickRegisterJson() {
        return get("quick_register");
    }

    public void saveQuickRegister(QuickRegisterBean bean) {
        // Stored as the Gson JSON of the bean; getQuickRegisterJson returns that text unparsed, or
        // "" if nothing was saved.
        put("quick_register", new Gson().toJson(bean));
    }

    /**
     * Each field is written by its own edit and apply, in this order; the open id has no public
     * setter, so only this method sets it.
     */
    public void saveLoginInfo(TGLoginInfo info) {
        setAccessToken(info.getAccessToken());
        setRefreshToken(info.getRefreshToken());
        setAccessExpire(info.getAccessExpire());
        setUserId(info.getUserId());
        put("open_id", info.getOpenId());
        try {
            // thirdType arrives as text; null, "" or "abc" throw NumberFormatException, and the
            // login type is then recorded as NOT_LOGIN.
            setLoginType(Integer.parseInt(info.getThirdType()));
        } catch (NumberFormatException e) {
            setLoginType(AmuseLoginType.NOT_LOGIN.getTypeValue());
        }
    }
}
