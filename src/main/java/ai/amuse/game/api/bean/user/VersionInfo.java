/*
 * Describes an app version with a display name, an integer code, descriptive text and a
 * force-update flag. Until set, forceUpdate reads false, versionCode 0 and the String fields null.
 */
package ai.amuse.game.api.bean.user;

public class VersionInfo {
    private String versionName;
    /**
     * Numeric, so versions can be ordered by this code without comparing versionName strings.
     */
    private int versionCode;
    private String versionInfo;
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
