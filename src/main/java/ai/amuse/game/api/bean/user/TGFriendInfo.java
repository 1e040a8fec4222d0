/*
 * One friend of TGFriendsListResponse.
 */
package ai.amuse.game.api.bean.user;

/**
 * A plain holder of three strings; each getter returns null until its field is set.
 */
public class TGFriendInfo {
    private String ttkUid;
    private String name;
    private String photoUrl;

    public String getTtkUid() {
        return ttkUid;
    }

    public void setTtkUid(String ttkUid) {
        this.ttkUid = ttkUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as given, with no check that the text is a URL.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
