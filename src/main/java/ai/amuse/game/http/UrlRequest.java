/*
 * A GET of the url; RequestBuilder has already put the params into its query string.
 */
package ai.amuse.game.http;

import java.util.Map;

import okhttp3.Headers;

public class UrlRequest {
    public final String url;
    public final Object tag;
    public final Map params;
    public final Map headers;
    public final int method;

    public UrlRequest(String url, Object tag, Map params, Map headers, int method) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.method = method;
    }

    public Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag).get();
        return new Request(builder.headers(toHeaders(headers)).build(), method);
    }

    /** The given headers, none when the map is null. */
    static Headers toHeaders(Map headers) {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (Object key : headers.keySet()) {
                builder.add(String.valueOf(key), String.valueOf(headers.get(key)));
            }
        }
        return builder.build();
    }
}
