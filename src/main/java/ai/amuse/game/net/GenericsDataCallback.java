/*
 * Turns an already-typed server response into one of two outcomes: subclasses implement onSuccess
 * for the data and onFailed for a code and message. onResponse looks up the response's numeric
 * code in ResponseCode and hands the data on for SUCCESS. For six login-related codes it reports
 * the enum's own code and text, then runs clearAuthInfo. Unknown codes and other known ones pass
 * the server's code and message through unchanged, and transport errors arrive at onError as code
 * -1.
 */
package ai.amuse.game.net;

import ai.amuse.game.api.bean.user.AmuseLoginType;
import ai.amuse.game.base.net.BaseGenericsResponse;
import ai.amuse.game.base.net.callback.GenericsCallback;
import ai.amuse.game.callback.ApiCallback;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.util.Logger;
import ai.amuse.game.network.DefaultListener;

import okhttp3.Call;

public abstract class GenericsDataCallback<T> extends GenericsCallback<T> {


    /**
     * The listener goes straight to GenericsCallback; the no-argument constructor below supplies a
     * DefaultListener instead.
     */
    public GenericsDataCallback(ApiCallback listener) {
        super(listener);
    }

    /**
     * Builds a fresh AuthInfo with empty token and user fields, expiry -1 and the NOT_LOGIN type
     * value; in every case that uses it, it runs after onFailed has already been called.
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
        // String concatenation turns a null exception message into the text "null", so onFailed
        // never receives a null msg from this path.
        onFailed(-1, "" + e.getMessage());
    }

    public abstract void onSuccess(T response);

    public abstract void onFailed(int code, String msg);

    public GenericsDataCallback() {
        this(new DefaultListener());
    }

    @Override
    public void onResponse(BaseGenericsResponse<T> response, int requestId) {
        Logger.debug("GenericsDataCallback onResponse: " + response);
        // getByCode returns null for any code not in the enum, for example 500, which then falls
        // to the else branch at the end.
        ResponseCode codeResponse = ResponseCode.getByCode(response.getCode());
        if (codeResponse != null) {
            switch (codeResponse) {
                case SUCCESS:
                    onSuccess(response.getData());
                    break;

                case NOT_LOGIN:
                    // In these cases the message comes from the enum, not the server, so whatever
                    // text the server sent with code 920 is replaced by "unauthorized request,
                    // need login.".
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
                    // Known codes without their own case, such as 999, keep the server's code and
                    // message exactly as received.
                    onFailed(response.getCode(), response.getMsg());
                    break;
            }
        } else {
            onFailed(response.getCode(), response.getMsg());
        }


    }
}
