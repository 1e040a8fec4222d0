/*
 * The account API: startLogin opens the login screen, whose result reaches the kept callback;
 * logout ends the session on the server; deleteAccount deletes the logged-in account.
 */
package ai.amuse.game.api;

import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.api.callback.AmuseUserInfoCallback;
import ai.amuse.game.api.callback.UserDeleteCallback;
import ai.amuse.game.sdk.user.GameLoginActivity;
import ai.amuse.game.sdk.user.TGUserLogic;
import ai.amuse.game.sdk.user.UserRepository;

import android.app.Activity;

public abstract class AmuseGameUserCenter {
    public static AmuseUserInfoCallback callback;

    public static void startLogin(Activity activity, AmuseUserInfoCallback userInfoCallback) {
        callback = userInfoCallback;
        GameLoginActivity.launch(activity);
    }

    public static void logout(Activity activity, AmuseBaseCallback baseCallback) {
        new TGUserLogic().logout(activity, baseCallback);
    }

    public static void deleteAccount(UserDeleteCallback deleteCallback) {
        new UserRepository().deleteAccount(deleteCallback);
    }
}
