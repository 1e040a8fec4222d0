/*
 * Package-private StringDataCallback for String results that hands its parser to the superclass;
 * onSuccess and onFailed have empty bodies, so results are ignored.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ResponseParser;

class OrderRequestCallback extends StringDataCallback<String> {
    /**
     * Create a callback with the appropriate response parser for your response type
     */
    public OrderRequestCallback(ResponseParser<String> responseParser) {
        super(responseParser);
    }

    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onFailed(int code, String msg) {

    }
}
