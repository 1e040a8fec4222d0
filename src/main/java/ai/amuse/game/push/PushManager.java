/*
 * Gets the Firebase Cloud Messaging token, caches it in AuthInfo, and uploads it through
 * TGUserLogic when it is new or has changed; it also unsubscribes from the game's online topic.
 * fetchPushToken feeds storeToken, which decides whether bindDevice runs. All methods are static,
 * and the class keeps no state of its own.
 */
package ai.amuse.game.push;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.bean.user.AmuseLoginType;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.sdk.user.TGUserLogic;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.util.Logger;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class PushManager {
    // 获取Firebase的SDK的Push token
    public static void fetchPushToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A successful task with a null result is ignored, and a failed task is only
                    // logged, so storeToken runs only with a non-null token.
                    boolean isSuccessful = task.isSuccessful();
                    if (isSuccessful) {
                        Logger.log("Push==>isSuccessful:" + isSuccessful);
                        if (task.getResult() != null) {
                            String pushToken = task.getResult();
                            Logger.log("Push==>pushToken:" + pushToken);
                            storeToken(pushToken);
                        }
                    } else {
                        Logger.log("Push==>Get PushToken Exception:" + task.getException());
                    }
                });
    }

    // 缓存push token并上传到服务器
    public static void storeToken(String pushToken) {
        if (!TextUtils.isEmpty(pushToken)) {
            AuthInfo authInfo = new AuthInfo();
            // While nobody is logged in, the token is cached and bindDevice is not called.
            if (authInfo.getThirdType() == AmuseLoginType.NOT_LOGIN.getTypeValue()) {
                authInfo.setPushToken(pushToken);
                return;
            }
            // An upload happens when no token was cached or the new one differs; an identical
            // token leaves both storage and server untouched.
            String oldPushToken = authInfo.getPushToken();// 原来的 token
            // 是否需要重新上传
            if (TextUtils.isEmpty(oldPushToken)) {
                // 第一次上传
                authInfo.setPushToken(pushToken);
                bindDevice(pushToken);
            } else if (!pushToken.equals(oldPushToken)) {
                authInfo.setPushToken(pushToken);
                bindDevice(pushToken);// 上传
            }
        }
    }

    /**
     * storeToken calls this after the new token is already cached; a failed request clears the
     * cache again, so the next fetch uploads the token once more.
     */
    public static void bindDevice(String pushToken) {
        Logger.log("Push==>setBindDevice==" + pushToken);
        new TGUserLogic().bindPushToken(pushToken, new AmuseBaseCallback() {
            @Override
            public void onFailed(int code, String msg) {
                new AuthInfo().setPushToken("");
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public static void unsubscribeOnlineTopic() {
        try {
            // Looking up the class first makes the method return early when Firebase Messaging is
            // absent at runtime, rather than failing on the call below.
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
        } catch (ClassNotFoundException e) {
            return;
        }
        // The topic name is the game id plus "_online"; for example, game id 42 gives "42_online".
        FirebaseMessaging.getInstance().unsubscribeFromTopic(AmuseGameSdk.getConfigOptions().getGameId() + "_online")
                .addOnCompleteListener(task -> {});
    }

}
