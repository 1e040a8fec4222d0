/*
 * Parses a token-refresh response: parsJson reads code and msg, then parsData copies accessToken,
 * accessExpire, refreshToken and userId from the data object into a RefreshTokenBean. Keys that
 * are absent are skipped rather than treated as errors.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGRefreshTokenResponse extends BaseResponse {
    private RefreshTokenBean data;

    private static RefreshTokenBean parsData(JSONObject obj) {
        if (obj != null) {
            try {
                RefreshTokenBean access = new RefreshTokenBean();
                if (obj.has("accessToken")) {
                    access.setAccessToken(obj.getString("accessToken"));
                }
                // accessExpire is read as a long, unlike the other fields; a value that cannot be
                // read as a number throws and makes parsData return null, discarding the tokens
                // read before it.
                if (obj.has("accessExpire")) {
                    access.setAccessExpire(obj.getLong("accessExpire"));
                }
                if (obj.has("refreshToken")) {
                    access.setRefreshToken(obj.getString("refreshToken"));
                }
                if (obj.has("userId")) {
                    access.setUserId(obj.getString("userId"));
                }
                return access;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty string, malformed JSON, or a data value that is not an object.
     */
    public static TGRefreshTokenResponse parsJson(String jsData) {
        if (!TextUtils.isEmpty(jsData)) {
            try {
                JSONObject obj = new JSONObject(jsData);
                TGRefreshTokenResponse response = new TGRefreshTokenResponse();
                if (obj.has("code")) {
                    response.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    response.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    RefreshTokenBean data = parsData(obj.getJSONObject("data"));
                    // When parsData returns null the response is still returned with code and msg
                    // set, so callers must check getData for null before using the tokens.
                    if (data != null) {
                        response.setData(data);
                    }
                }
                return response;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public RefreshTokenBean getData() {
        return data;
    }

    public void setData(RefreshTokenBean data) {
        this.data = data;
    }
}
