/*
 * The tokens of a token refresh, as RefreshTokenParser and TGRefreshTokenResponse read them.
 */
package ai.amuse.game.sdk.bean;

/**
 * A plain holder: fields stay null, or zero for accessExpire, until their setters run, and nothing
 * here checks or converts a value.
 */
public class RefreshTokenBean {
    private String accessToken;
    private long accessExpire;
    private String refreshToken;
    /**
     * The user id is held as text, the same form AuthInfo.setUserId takes.
     */
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getAccessExpire() {
        return accessExpire;
    }

    public void setAccessExpire(long accessExpire) {
        this.accessExpire = accessExpire;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
