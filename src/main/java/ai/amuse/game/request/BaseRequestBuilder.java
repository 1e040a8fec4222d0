/*
 * Shared mutable state for request builders: public fields that subclasses read in build(), plus
 * fluent setters that return this.
 */
package ai.amuse.game.request;

import java.util.Map;

public abstract class BaseRequestBuilder {
    public String url;
    public int method;
    public Object tag;
    public Map headers;
    public Map params;

    /**
     * Returns the base type, so a chained call after this needs a cast to reach a subclass's
     * build().
     */
    public BaseRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public BaseRequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

}
