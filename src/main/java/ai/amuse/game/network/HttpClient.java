/*
 * Process-wide HTTP client setup. The Holder class creates the single instance on first
 * getInstance(). Construction builds an OkHttpClient with 10-second connect, read and write
 * timeouts, the SDK default headers and logging, then registers it with ServiceLocator. Request
 * builders come from ServiceLocator, not from this class.
 */
package ai.amuse.game.network;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.interceptor.HeaderInterceptor;
import ai.amuse.game.locator.ServiceLocator;
import ai.amuse.game.logging.LogInterceptor;
import ai.amuse.game.request.FormRequestBuilder;
import ai.amuse.game.request.RequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

    public OkHttpClient client;

    public abstract static class Holder {
        public static final HttpClient instance = new HttpClient();

        public static HttpClient getInstance() {
            return instance;
        }
    }

    public static HttpClient getInstance() {
        return Holder.getInstance();
    }

    public HttpClient() {
        initClient();
    }

    public final void initClient() {

        // defaultHeaders() is evaluated only when initClient runs, so it reads the device id and
        // version at that moment.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor.Builder().headers(RequestUtils.defaultHeaders()).build();
        LogInterceptor loggingInterceptor = new LogInterceptor("AmuseGameSdk", true, AmuseGameSdk.isShowLog);
        client = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();

        // The client is handed to ServiceLocator as well, so calling initClient again replaces
        // both the field and the registered client.
        ServiceLocator.setClient(client);
    }


    public RequestBuilder newUrlBuilder() {
        return ServiceLocator.urlRequestBuilder();
    }

    public FormRequestBuilder newFormBuilder() {
        return ServiceLocator.formRequestBuilder();
    }

    public FormRequestBuilder newRequest(String url) {
        return newFormBuilder().setUrl(url);
    }
}
