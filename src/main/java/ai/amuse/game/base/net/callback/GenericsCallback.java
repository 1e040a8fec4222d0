/*
 * Parses the reply envelope {"code","msg","data"} with Gson into a BaseGenericsResponse<T>, T being
 * the type argument that the concrete subclass gives, e.g. new GenericsDataCallback<TGLoginInfo>(){}.
 */
package ai.amuse.game.base.net.callback;

import ai.amuse.game.base.net.BaseGenericsResponse;
import ai.amuse.game.callback.ApiCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends BaseCallback<BaseGenericsResponse<T>> {
    public final ApiCallback apiCallback;

    public GenericsCallback(ApiCallback listener) {
        this.apiCallback = listener;
    }

    @Override
    public BaseGenericsResponse<T> parseNetworkResponse(Response response, int id) throws Exception {
        Type type = TypeToken.getParameterized(BaseGenericsResponse.class, dataType()).getType();
        return new Gson().fromJson(response.body().string(), type);
    }

    /** The first type argument found walking up from the concrete class. */
    public Type dataType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
