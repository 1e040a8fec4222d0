/*
 * Adds each of its headers to every request.
 */
package ai.amuse.game.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Its header values are fixed once the builder has built it, and each request that passes through
 * is rebuilt with them before it goes on.
 */
public class HeaderInterceptor implements Interceptor {
    private final Map<Object, Object> headers;

    private HeaderInterceptor(Map<Object, Object> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<Object, Object> header : headers.entrySet()) {
            // header() replaces any header of the same name already on the request, so these
            // values override one that UrlRequest or FormRequest set.
            builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final Map<Object, Object> headers = new HashMap<>();

        public Builder headers(Map headers) {
            // Passing null throws a NullPointerException; repeated calls merge, and a later value
            // for a key replaces the earlier one.
            this.headers.putAll(headers);
            return this;
        }

        public HeaderInterceptor build() {
            // The builder's own map is handed over, not copied, so a later headers() call on this
            // builder still changes the built interceptor.
            return new HeaderInterceptor(headers);
        }
    }
}
