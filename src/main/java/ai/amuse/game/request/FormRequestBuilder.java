/*
 * Builds a form request. Unlike the URL builder, it never moves params into the URL. It passes
 * url, tag, params, headers, the items list and method straight to FormRequest.
 */
package ai.amuse.game.request;

import ai.amuse.game.http.FormRequest;
import ai.amuse.game.http.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormRequestBuilder extends BaseRequestBuilder {
    public List items;

    public FormRequestBuilder() {
        // Items starts as an empty list and is never null, so callers may add to it directly.
        this.items = new ArrayList<>();
    }

    @Override
    public FormRequestBuilder setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    public FormRequestBuilder setParams(Map params) {
        this.params = params;
        return this;
    }

    public Request build() {
        return new FormRequest(url, tag, params, headers, items, method).build();
    }
}
