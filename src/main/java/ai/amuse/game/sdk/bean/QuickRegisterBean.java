/*
 * The guest account that sign_up_quick made: its username and its password in base64.
 */
package ai.amuse.game.sdk.bean;

public class QuickRegisterBean {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
