/*
 * Holds the OkHttpClient that HttpClient registers and hands out new request builders.
 */
package ai.amuse.game.locator;

import ai.amuse.game.request.FormRequestBuilder;
import ai.amuse.game.request.RequestBuilder;

import okhttp3.OkHttpClient;

public abstract class ServiceLocator {
    /**
     * setClient must run before any Request.enqueue, because enqueue calls newCall on this field.
     */
    private static OkHttpClient client;

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Each call makes a fresh builder, so the state of one request never leaks into the next.
     */
    public static RequestBuilder urlRequestBuilder() {
        return new RequestBuilder();
    }

    public static FormRequestBuilder formRequestBuilder() {
        return new FormRequestBuilder();
    }
}
