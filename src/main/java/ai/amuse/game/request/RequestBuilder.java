/*
 * Builds a URL request. build() first folds every parameter into the URL's query string, then
 * passes the rewritten URL, tag, the same params, headers and method to UrlRequest and returns the
 * result of its build().
 */
package ai.amuse.game.request;

import ai.amuse.game.http.Request;
import ai.amuse.game.http.UrlRequest;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

public class RequestBuilder extends BaseRequestBuilder {

    public Request build() {
        if (null != params) {
            // This overwrites the url field, so calling build() twice on one builder appends the
            // parameters twice.
            url = appendQuery(url, params);
        }
        return new UrlRequest(url, tag, params, headers, method).build();
    }

    // Appends every parameter to the URL as a query parameter.
    public String appendQuery(String url, Map params) {
        if (url == null || null == params || params.isEmpty()) {
            return url;
        }
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Object value = params.get(key);
            // Each value is cast to String, so every value must be a String. Uri.Builder encodes
            // the pair and joins it after any existing query. For example, "…/x?a=1" with {b=2}
            // gives "…/x?a=1&b=2". The parameters follow the map's key iteration order.
            uriBuilder.appendQueryParameter(key, (String) value);
        }

        return uriBuilder.build().toString();
    }
}
