/*
 * Delivers the response body as text to onResponse(Object, int).
 */
package ai.amuse.game.base.net.callback;

import okhttp3.Response;

public abstract class StringCallback extends BaseCallback<Object> {
    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
