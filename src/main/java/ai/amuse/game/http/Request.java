/*
 * One built HTTP call. enqueue runs it on the OkHttpClient that ServiceLocator holds; the callback
 * turns the response into its result on OkHttp's thread, and onResponse or onError is then
 * delivered through Platform, which on Android is the main thread.
 */
package ai.amuse.game.http;

import ai.amuse.game.base.net.callback.BaseCallback;
import ai.amuse.game.locator.ServiceLocator;
import ai.amuse.game.util.Platform;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Request {
    public final okhttp3.Request request;
    public final int id;

    public Request(okhttp3.Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public <T> void enqueue(final BaseCallback<T> callback) {
        ServiceLocator.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Platform.get().execute(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    T result = callback.parseNetworkResponse(response, id);
                    Platform.get().execute(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    Platform.get().execute(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
