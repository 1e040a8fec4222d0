/*
 * The SDK's entry point. init keeps the application, reads the app's options from the manifest's
 * meta-data, fetches the platform config and keeps it for getAppConfig(), then reports through the
 * InitListener. The push token is fetched after each successful login (UserRepository.doLogin).
 */
package ai.amuse.game.api;

import ai.amuse.game.net.GenericsDataCallback;
import ai.amuse.game.net.ResponseCode;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.network.HttpClient;
import ai.amuse.game.network.RequestUtils;
import ai.amuse.game.sdk.bean.TGAppConfig;
import ai.amuse.game.util.DensityUtil;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps SDK-wide state in static fields: init fills them, and the getters read them from anywhere.
 */
public abstract class AmuseGameSdk {
    public static boolean isShowLog;

    private static Application application;
    /**
     * Starts as four empty strings, so getConfigOptions returns an object even before init runs.
     */
    private static ConfigOptions configOptions = new ConfigOptions("", "", "", "");
    /**
     * Null until the platform config request succeeds; a failed init leaves the earlier value in
     * place.
     */
    private static TGAppConfig appConfig;
    private static boolean normalServer = true;
    /**
     * Bitmaps by URL; entries stay until they are replaced, since nothing here removes them.
     */
    private static final Map<String, Bitmap> imageCache = new HashMap<>();

    /**
     * The application is stored before the options are checked, so getApplication works even when
     * init fails.
     */
    public static void init(Application app, final InitListener listener) {
        application = app;
        String packageName = app.getPackageName();
        configOptions = new ConfigOptions(DensityUtil.getMetaString(app, packageName, "amuse_appId"),
                DensityUtil.getMetaString(app, packageName, "amuse_appSecret"),
                DensityUtil.getMetaString(app, packageName, "amuse_gameId"),
                DensityUtil.getMetaString(app, packageName, "amuse_channel"));
        // Null and empty both fail; gameId and channel are not checked.
        if (TextUtils.isEmpty(configOptions.getAppId()) || TextUtils.isEmpty(configOptions.getAppSecret())) {
            // Fails at once without sending any request, and appConfig is left as it was.
            listener.onInitFailed(ResponseCode.INVALID_PARAMETER.getCode(), "amuse_appId and amuse_appSecret are required");
            return;
        }
        HttpClient.getInstance().newFormBuilder()
                .setUrl(ApiUrls.platformConfigUrl())
                .setParams(RequestUtils.signParams(null, false))
                .build()
                .enqueue(new GenericsDataCallback<TGAppConfig>() {
                    @Override
                    public void onSuccess(TGAppConfig config) {
                        // Stored before the listener runs, so getAppConfig already returns it
                        // inside onInitSuccess.
                        appConfig = config;
                        listener.onInitSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onInitFailed(code, msg);
                    }
                });
    }

    public static Application getApplication() {
        return application;
    }

    public static ConfigOptions getConfigOptions() {
        return configOptions;
    }

    public static TGAppConfig getAppConfig() {
        return appConfig;
    }

    public static void setIsShowLog(boolean showLog) {
        isShowLog = showLog;
    }

    public static void setNormalServer(boolean isNormalServer) {
        normalServer = isNormalServer;
    }

    public static boolean isNormalServer() {
        return normalServer;
    }

    /**
     * Null for a URL that was never cached.
     */
    public static Bitmap getImgCache(String url) {
        return imageCache.get(url);
    }

    /**
     * A second bitmap for the same URL replaces the first.
     */
    public static void setImageCache(String url, Bitmap bitmap) {
        imageCache.put(url, bitmap);
    }

    /**
     * The app's options as its manifest gives them.
     */
    public static class ConfigOptions {
        private final String appId;
        private final String appSecret;
        private final String gameId;
        private final String channel;

        public ConfigOptions(String appId, String appSecret, String gameId, String channel) {
            this.appId = appId;
            this.appSecret = appSecret;
            this.gameId = gameId;
            this.channel = channel;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getGameId() {
            return gameId;
        }

        public String getChannel() {
            return channel;
        }
    }
}
