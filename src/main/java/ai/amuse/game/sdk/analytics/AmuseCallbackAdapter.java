/*
 * Bridges a StringDataCallback to an AmuseBaseCallback: failures forward their code and message,
 * while success forwards only the fact of success and drops the parsed payload. A null
 * resultCallback turns both outcomes into no-ops.
 */
package ai.amuse.game.sdk.analytics;

import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ResponseParser;

class AmuseCallbackAdapter extends StringDataCallback<String> {
    final AmuseBaseCallback resultCallback;

    /**
     * The parser goes to the base class, which uses it on every response string.
     */
    public AmuseCallbackAdapter(ResponseParser dataParser, AmuseBaseCallback resultCallback) {
        super(dataParser);
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailed(int code, String msg) {
        if (resultCallback != null)
            resultCallback.onFailed(code, msg);
    }

    @Override
    public void onSuccess(String response) {
        if (resultCallback != null)
            resultCallback.onSuccess();
    }
}
