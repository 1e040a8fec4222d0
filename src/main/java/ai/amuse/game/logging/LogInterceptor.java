/*
 * Logs each request, and its response when showResponse, through DebugLog while showLog is set.
 */
package ai.amuse.game.logging;

import ai.amuse.game.util.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LogInterceptor(String tag, boolean showResponse, boolean showLog) {
        this.tag = tag;
        this.showResponse = showResponse;
        // The flag is static on DebugLog, so building any LogInterceptor turns logging on or off
        // for every DebugLog user, the last one built deciding.
        DebugLog.enabled = showLog;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        DebugLog.log(tag + " --> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        if (showResponse) {
            // peekBody copies at most 65536 bytes without consuming the body, so the callback
            // still reads the whole response; a longer body is logged cut off.
            DebugLog.log(tag + " <-- " + response.code() + " " + response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
