/*
 * Carries one friend entry as a mutable bean with a name, a photo URL and two separate
 * identifiers, ttkUid and userId. A list of these reaches TGPlayingFriendsCallback together with a
 * TGResult. Every field stays null until set.
 */
package ai.amuse.game.api.bean.user;

public class TGPlayingFriendInfo {
    private String name;
    private String photoUrl;
    private String ttkUid;
    private String userId;

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTtkUid() {
        return ttkUid;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTtkUid(String ttkUid) {
        this.ttkUid = ttkUid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
