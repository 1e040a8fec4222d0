/*
 * A POST of the params as a form body to the url.
 */
package ai.amuse.game.http;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * build turns this into a Request whose id is the method field, so every callback of that call
 * receives this number back as its id.
 */
public class FormRequest {
    public final String url;
    public final Object tag;
    public final Map params;
    public final Map headers;
    public final List items;
    public final int method;

    public FormRequest(String url, Object tag, Map params, Map headers, List items, int method) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.items = items;
        this.method = method;
    }

    public Request build() {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Keys and values become text through String.valueOf, so a null value is sent as
                // the text "null"; FormBody does the URL encoding.
                body.add(String.valueOf(key), String.valueOf(params.get(key)));
            }
        }
        // headers() on the OkHttp builder replaces all headers set so far with the converted map,
        // and the tag rides on the request for later lookup or cancellation.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag).post(body.build());
        return new Request(builder.headers(UrlRequest.toHeaders(headers)).build(), method);
    }
}
