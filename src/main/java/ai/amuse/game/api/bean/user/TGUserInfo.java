/*
 * Holds a user's profile and access token as a mutable bean; it is the value passed to
 * AmuseUserInfoCallback.onSuccess. Every field is a String, so age arrives as text and gender is
 * not limited to any set of values. The setters store their argument without validation.
 */
package ai.amuse.game.api.bean.user;

public class TGUserInfo {
    private String accessToken;
    private String userId;
    private String nickname;
    private String photoUrl;
    private String gender;
    private String age;
    /**
     * Free text; nothing here ties it to the names or codes in AmuseLoginType, so any mapping must
     * be done by the caller.
     */
    private String thirdType;
    private String thirdUid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getThirdType() {
        return thirdType;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setThirdUid(String thirdUid) {
        this.thirdUid = thirdUid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
