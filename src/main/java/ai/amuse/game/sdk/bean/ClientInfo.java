/*
 * Plain holder with two int fields that stay 0 until their setters run, plus a string field.
 */
package ai.amuse.game.sdk.bean;

public class ClientInfo {
    private int androidLogin;
    private int minBotImVersion;
    private String botImAndroidDownloadUrl;

    public int getAndroidLogin() {
        return androidLogin;
    }

    public int getMinBotImVersion() {
        return minBotImVersion;
    }

    public void setAndroidLogin(int androidLogin) {
        this.androidLogin = androidLogin;
    }

    public void setMinBotImVersion(int minBotImVersion) {
        this.minBotImVersion = minBotImVersion;
    }
}
