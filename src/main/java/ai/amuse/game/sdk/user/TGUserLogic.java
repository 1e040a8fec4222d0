/*
 * Session calls that report to an AmuseBaseCallback: logout ends the token on the server, then
 * signs the stored session out and leaves the online push topic; bindPushToken uploads the push
 * token for the logged-in user.
 */
package ai.amuse.game.sdk.user;

import ai.amuse.game.api.bean.user.AmuseLoginType;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.network.HttpClient;
import ai.amuse.game.network.RequestUtils;
import ai.amuse.game.push.PushManager;
import ai.amuse.game.util.AuthInfo;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TGUserLogic {

    public void logout(Activity activity, final AmuseBaseCallback callback) {
        // The stored session is cleared only after the server accepts the unauthorize call; on
        // failure the tokens stay stored and only the callback hears of it.
        post(ApiUrls.unauthorizeUrl(), new HashMap<>(), new AmuseBaseCallback() {
            @Override
            public void onSuccess() {
                AuthInfo info = new AuthInfo();
                info.setAccessToken("");
                // An expiry of -1, empty tokens and user id, and NOT_LOGIN as login type are what
                // a logged-out session looks like in AuthInfo.
                info.setAccessExpire(-1L);
                info.setRefreshToken("");
                info.setUserId("");
                info.setLoginType(AmuseLoginType.NOT_LOGIN.getTypeValue());
                // The topic is left after the stored session is cleared and before the caller's
                // onSuccess, so the caller already sees the logged-out state.
                PushManager.unsubscribeOnlineTopic();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    public void bindPushToken(String pushToken, AmuseBaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pushToken", pushToken);
        // The server's answer body is dropped by post; the caller learns only success or the
        // failure code and message.
        post(ApiUrls.bindDeviceUrl(), params, callback);
    }

    /**
     * Both calls go through here: params are passed through RequestUtils.signParams with true and
     * sent as a form POST, and the response text is ignored, so callbacks get no data.
     */
    private void post(String url, Map<String, String> params, final AmuseBaseCallback callback) {
        HttpClient.getInstance().newFormBuilder()
                .setUrl(url)
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new StringDataCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                    }
                });
    }
}
