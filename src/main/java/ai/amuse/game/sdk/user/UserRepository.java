/*
 * Wraps the SDK's account HTTP endpoints: each method builds a form request through the inherited
 * HTTP client, signs its parameters with RequestUtils.signParams, enqueues it, and reports the
 * outcome in one of two ways. Some methods post a DataResult to a fresh LiveData that they return;
 * others call a callback the caller passes in. Guest, id-token and password sign-ins all go
 * through doLogin, which adds device identifiers and, on success, saves the TGLoginInfo into the
 * shared authInfo, then fetches the push token. User-info requests write the parsed thirdType
 * into that same authInfo. The second signParams argument is true for user-info, deletion and
 * role reporting, and false for registration and login calls.
 */
package ai.amuse.game.sdk.user;

import ai.amuse.game.api.bean.user.TGUserInfo;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.api.callback.AmuseUserInfoCallback;
import ai.amuse.game.api.callback.UserDeleteCallback;
import ai.amuse.game.base.DataResult;
import ai.amuse.game.net.GenericsDataCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.network.RequestUtils;
import ai.amuse.game.network.StringResponseParser;
import ai.amuse.game.push.PushManager;
import ai.amuse.game.repository.BaseRepository;
import ai.amuse.game.sdk.bean.QuickRegisterBean;
import ai.amuse.game.sdk.bean.TGLoginInfo;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.util.DensityUtil;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class UserRepository extends BaseRepository {
    /**
     * Calls passwordKeyUrl with only the signed default parameters and exposes the raw response
     * body as a String DataResult; the returned LiveData holds no value until the request
     * finishes.
     */
    public LiveData fetchRawString() {
        MutableLiveData<DataResult<String>> liveData = new MutableLiveData();
        getHttpClient().newRequest(ApiUrls.passwordKeyUrl())
                .setParams(RequestUtils.signParams(null, false))
                .build().enqueue(new StringDataCallback<String>(new StringResponseParser()) {
            @Override
            public void onFailed(int code, String msg) {
                // postValue rather than setValue lets the callback deliver from any thread;
                // observers receive the value on the main thread.
                liveData.postValue(new DataResult<>(DataResult.Status.FAILED, code, msg));
            }

            @Override
            public void onSuccess(String bean) {
                liveData.postValue(new DataResult<>(DataResult.Status.SUCCESS, bean));
            }
        });
        return liveData;
    }

    /**
     * 一键注册
     */
    public MutableLiveData quickRegister() {
        MutableLiveData<DataResult<QuickRegisterBean>> liveData = new MutableLiveData();
        getHttpClient()
                .newRequest(ApiUrls.quickSignUpUrl())
                .setParams(RequestUtils.signParams(null, false))
                .build().enqueue(new GenericsDataCallback<QuickRegisterBean>() {
            @Override
            public void onFailed(int code, String msg) {
                liveData.postValue(new DataResult<>(DataResult.Status.FAILED, code, msg));
            }

            @Override
            public void onSuccess(QuickRegisterBean t) {
                liveData.postValue(new DataResult<>(DataResult.Status.SUCCESS, t));
            }
        });
        return liveData;
    }

    /**
     * Sends username and password to customAccountRegisterUrl and returns the raw response string;
     * unlike doLogin, it adds no device ids and stores nothing in authInfo.
     */
    public MutableLiveData login(String name, String password) {
        MutableLiveData<DataResult<String>> liveData = new MutableLiveData();
        Map<String, String> params = new HashMap<>();
        params.put("username", name);
        params.put("password", password);
        getHttpClient()
                .newRequest(ApiUrls.customAccountRegisterUrl())
                .setParams(RequestUtils.signParams(params, false))
                .build()
                .enqueue(new StringDataCallback<String>(new StringResponseParser()) {
                    @Override
                    public void onFailed(int code, String msg) {
                        liveData.postValue(new DataResult<String>(DataResult.Status.FAILED, code, msg));
                    }

                    @Override
                    public void onSuccess(String s) {
                        liveData.postValue(new DataResult<String>(DataResult.Status.SUCCESS, s));
                    }
                });

        return liveData;
    }

    /**
     * idToken is always put, even when null or empty, while inviter and channel are added only
     * when non-empty, so null and "" are treated alike for them.
     */
    public LiveData loginByIdToken(String idToken, String userId, String channel) {
        Map<String, String> params = new HashMap<>();
        params.put("idToken", idToken);
        if (!TextUtils.isEmpty(userId)) {
            params.put("inviterUserId", userId);
        }
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        return doLogin(params, ApiUrls.googleAuthUrl());
    }

    /**
     * Fetches the current user's profile into a LiveData and also records its thirdType in the
     * shared authInfo.
     */
    public LiveData getUserInfo() {
        MutableLiveData<DataResult<TGUserInfo>> liveData = new MutableLiveData();
        getHttpClient()
                .newRequest(ApiUrls.userInfoUrl())
                .setParams(RequestUtils.signParams(null, true))
                .build()
                .enqueue(new GenericsDataCallback<TGUserInfo>() {

                    @Override
                    public void onFailed(int code, String msg) {
                        liveData.postValue(new DataResult(DataResult.Status.FAILED, code, msg));
                    }

                    @Override
                    public void onSuccess(TGUserInfo t) {
                        // thirdType arrives as a string: "2" stores 2, while "abc" or null throws
                        // NumberFormatException, which is only printed, so the stored thirdType
                        // keeps its old value and SUCCESS is still posted.
                        try {
                            getLoginStore(UserRepository.this).setThirdType(Integer.parseInt(t.getThirdType()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        liveData.postValue(new DataResult<TGUserInfo>(DataResult.Status.SUCCESS, t));
                    }
                });
        return liveData;
    }

    /**
     * @param userId  inviterUserId
     * @param channel channel
     * @return LiveData
     */
    public LiveData guestLogin(String userId, String channel) {
        Map<String, String> params = new HashMap<>();
        // The unique device id is the identity sent to guestAuthUrl; channel and inviter are added
        // only when non-empty.
        String uniqDeviceId = DensityUtil.getUniqueDeviceId();
        params.put("uniqDeviceId", uniqDeviceId);
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("inviterUserId", userId);
        }
        return doLogin(params, ApiUrls.guestAuthUrl());
    }


    /**
     * Password registration may carry a guest access token plus optional inviter and channel, each
     * omitted when empty; doLogin then stores the resulting login info.
     */
    public LiveData registerWithPassword(String userName, String password, String guestAccessToken, String inviterUserId, String channel) {
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        if (!TextUtils.isEmpty(guestAccessToken)) {
            params.put("guestAccessToken", guestAccessToken);
        }
        if (!TextUtils.isEmpty(inviterUserId)) {
            params.put("inviterUserId", inviterUserId);
        }
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        return doLogin(params, ApiUrls.customGroupAuthUrl());
    }

    /**
     * Callback form of getUserInfo: it sends the same request and handles thirdType the same way,
     * but results go to the caller's callback. getSessionStore returns the same authInfo as
     * getLoginStore, so both paths write the same field.
     */
    public void requestUserInfo(AmuseUserInfoCallback callback) {
        getHttpClient().newRequest(ApiUrls.userInfoUrl())
                .setParams(RequestUtils.signParams(null, true))
                .build().enqueue(new GenericsDataCallback<TGUserInfo>() {

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }

            @Override
            public void onSuccess(TGUserInfo t) {
                try {
                    getSessionStore(UserRepository.this).setThirdType(Integer.parseInt(t.getThirdType()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                callback.onSuccess(t);
            }
        });
    }

    /**
     * Shared sign-in path. It changes the caller's params map in place, adding android_id,
     * appsflyer_id and adId for each one that is non-empty. For example, {uniqDeviceId} with only
     * an Android id available becomes {uniqDeviceId, android_id} before signing.
     */
    public final MutableLiveData doLogin(final Map<String, String> params, String url) {
        String androidId = DensityUtil.getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            params.put("android_id", androidId);
        }
        String appsFlyerId = DensityUtil.getAppsFlyerId();
        if (!TextUtils.isEmpty(appsFlyerId)) {
            params.put("appsflyer_id", appsFlyerId);
        }
        String adId = StringResponseParser.getAdId();
        if (!TextUtils.isEmpty(adId)) {
            params.put("adId", adId);
        }
        MutableLiveData<DataResult<TGLoginInfo>> mutableLiveData = new MutableLiveData();
        // Signed only after the device ids are added, so the signed map includes them.
        getHttpClient().newRequest(url)
                .setParams(RequestUtils.signParams(params, false))
                .build()
                .enqueue(new GenericsDataCallback<TGLoginInfo>() {

                    @Override
                    public void onFailed(int code, String msg) {
                        mutableLiveData.postValue(new DataResult<>(DataResult.Status.FAILED, code, msg));
                    }

                    @Override
                    public void onSuccess(TGLoginInfo bean) {
                        // Login info is saved before the result is posted, so anything that reads
                        // authInfo after seeing SUCCESS finds the new session.
                        UserRepository.getAccountStore(UserRepository.this).saveLoginInfo(bean);
                        PushManager.fetchPushToken();
                        mutableLiveData.postValue(new DataResult<>(DataResult.Status.SUCCESS, bean));
                    }
                });
        return mutableLiveData;
    }

    /**
     * Sends an otherwise empty signed map; the response body is discarded, and only success or
     * failure reaches the callback.
     */
    public void deleteAccount(UserDeleteCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        getHttpClient().newRequest(ApiUrls.deleteAccountUrl())
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new StringDataCallback<String>(new StringResponseParser()) {
                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess();
                    }
                });
    }

    /**
     * Reports the chosen zone and role ids; on success it writes both into a new AuthInfo before
     * notifying the callback.
     */
    public void reportGameRole(String gameZoneId, String gameRoleId, AmuseBaseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gameZoneId", gameZoneId);
        params.put("gameRoleId", gameRoleId);
        getHttpClient().newRequest(ApiUrls.loginRoleUrl())
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new StringDataCallback<String>(new StringResponseParser()) {
                    @Override
                    public void onSuccess(String resultData) {
                        AuthInfo info = new AuthInfo();
                        info.setGameZoneId(gameZoneId);
                        info.setGameRoleId(gameRoleId);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                    }
                });
    }

    /**
     * getLoginStore, getAccountStore and getSessionStore all return the same inherited authInfo,
     * so writes through any of them land in one object; the anonymous callbacks reach it via
     * UserRepository.this.
     */
    public static AuthInfo getLoginStore(UserRepository repository) {
        return repository.authInfo;
    }

    public static AuthInfo getAccountStore(UserRepository repository) {
        return repository.authInfo;
    }

    public static AuthInfo getSessionStore(UserRepository repository) {
        return repository.authInfo;
    }

}
