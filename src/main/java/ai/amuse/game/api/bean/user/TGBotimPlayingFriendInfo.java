/*
 * One playing friend of TGBotimPlayingFriendsResponse.
 */
package ai.amuse.game.api.bean.user;

/**
 * The same shape as the friend record, with userId kept alongside botimUid; each getter returns
 * null until its field is set.
 */
public class TGBotimPlayingFriendInfo {
    /**
     * Kept separately from botimUid; the two are never derived from each other.
     */
    private String userId;
    private String botimUid;
    private String name;
    private String photoUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBotimUid() {
        return botimUid;
    }

    public void setBotimUid(String botimUid) {
        this.botimUid = botimUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
