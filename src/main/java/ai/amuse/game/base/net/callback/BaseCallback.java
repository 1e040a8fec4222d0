/*
 * What Request.enqueue takes: parseNetworkResponse turns the HTTP response into T off the main
 * thread, then onResponse gets it, or onError gets the failure, on the main thread.
 */
package ai.amuse.game.base.net.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseCallback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);
}
