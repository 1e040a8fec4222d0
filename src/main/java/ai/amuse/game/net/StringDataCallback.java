/*
 * Handles responses that arrive as raw strings. A ResponseParser turns the text into a
 * BaseGenericsResponse, and the same code-to-outcome switch as the generic callback then calls the
 * subclass's onSuccess or onFailed. The default constructor uses a StringResponseParser, while
 * callers with another payload format pass their own parser. Transport errors are reported as code
 * -1 with the exception message.
 */
package ai.amuse.game.net;

import ai.amuse.game.api.bean.user.AmuseLoginType;
import ai.amuse.game.base.net.BaseGenericsResponse;
import ai.amuse.game.base.net.callback.StringCallback;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.network.ResponseParser;
import ai.amuse.game.network.StringResponseParser;

import okhttp3.Call;

public abstract class StringDataCallback<T> extends StringCallback {

    /**
     * Package-private and set only by the constructor; every response string is parsed through it.
     */
    ResponseParser dataParser;

    public abstract void onSuccess(T response);

    public abstract void onFailed(int code, String msg);

    public StringDataCallback() {
        this(new StringResponseParser());
    }


    /**
     * Same as the generic callback's version.
     */
    private void clearAuthInfo() {

        AuthInfo info = new AuthInfo();
        info.setAccessToken("");
        info.setAccessExpire(-1L);
        info.setRefreshToken("");
        info.setUserId("");
        info.setLoginType(AmuseLoginType.NOT_LOGIN.getTypeValue());
    }

    @Override
    public void onError(Call call, Exception e, int requestId) {
        // "" + null yields "null", so msg is never null on this path.
        onFailed(-1, "" + e.getMessage());
    }

    @Override
    public void onResponse(Object response, int requestId) {
        // The cast assumes the base class delivers a String; any other object throws
        // ClassCastException before parsing starts.
        onResponse((String) response, requestId);
    }

    public StringDataCallback(ResponseParser dataParser) {
        this.dataParser = dataParser;
    }

    public void onResponse(String response, int requestId) {

        // Both the code checked below and the payload given to onSuccess come from this parsed
        // object, so the parser decides at run time what the data really is.
        BaseGenericsResponse<Object> baseResponse = dataParser.parse(response);

        ResponseCode codeResponse = ResponseCode.getByCode(baseResponse.getCode());
        if (codeResponse != null) {
            switch (codeResponse) {
                case SUCCESS:
                    // Unchecked cast: after erasure nothing is verified here, so data that does
                    // not match T fails only when the subclass's onSuccess receives it.
                    onSuccess((T) baseResponse.getData());
                    break;

                case NOT_LOGIN:
                    onFailed(ResponseCode.NOT_LOGIN.getCode(), ResponseCode.NOT_LOGIN.getMsg());
                    clearAuthInfo();
                    break;
                case USER_BLOCKED:
                    onFailed(ResponseCode.USER_BLOCKED.getCode(), ResponseCode.USER_BLOCKED.getMsg());
                    clearAuthInfo();
                    break;
                case UNAUTHORIZED:
                    onFailed(ResponseCode.UNAUTHORIZED.getCode(), ResponseCode.UNAUTHORIZED.getMsg());
                    clearAuthInfo();
                    break;
                case NO_PERMISSION:
                    onFailed(ResponseCode.NO_PERMISSION.getCode(), ResponseCode.NO_PERMISSION.getMsg());
                    clearAuthInfo();
                    break;
                case INVALID_ACCESS_TOKEN:
                    onFailed(ResponseCode.INVALID_ACCESS_TOKEN.getCode(), ResponseCode.INVALID_ACCESS_TOKEN.getMsg());
                    clearAuthInfo();
                    break;

                case ACCESS_TOKEN_EXPIRED:
                    onFailed(ResponseCode.ACCESS_TOKEN_EXPIRED.getCode(), ResponseCode.ACCESS_TOKEN_EXPIRED.getMsg());
                    clearAuthInfo();
                    break;
                default:
                    onFailed(baseResponse.getCode(), baseResponse.getMsg());
                    break;
            }
        } else {
            // A code missing from ResponseCode, for example 404, is reported with the parsed code
            // and message untouched.
            onFailed(baseResponse.getCode(), baseResponse.getMsg());
        }
    }
}
