/*
 * Holds the result of a login: user and open ids, access and refresh tokens, the token expiry and
 * a login-type code. TGLoginResponse fills it from the data object of a reply, and it has no logic
 * of its own.
 */
package ai.amuse.game.sdk.bean;

public class TGLoginInfo {
    /**
     * Copied as a long straight from accessExpire; no unit is fixed here, and it reads 0 when
     * absent.
     */
    private long accessExpire;
    private String accessToken;
    private String openId;
    private String refreshToken;
    /**
     * Holds the numeric string "1" to "7" that TGLoginResponse maps from the server's type name,
     * or null for any other name.
     */
    private String thirdType;
    private String userId;

    public long getAccessExpire() {
        return this.accessExpire;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getThirdType() {
        return this.thirdType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAccessExpire(long accessExpire) {
        this.accessExpire = accessExpire;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
