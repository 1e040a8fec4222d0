/*
 * Turns the data part of a token-refresh response into a RefreshTokenBean by reading up to four
 * named keys from a JSON string. Absent keys leave the matching bean field unset instead of
 * failing.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.network.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenParser extends ResponseParser<RefreshTokenBean> {

    @Override
    public RefreshTokenBean parseData(Object data) throws JSONException {
        RefreshTokenBean refreshTokenBean=new RefreshTokenBean();
        // data must be a String of JSON text: another type throws ClassCastException, and
        // malformed text throws JSONException.
        JSONObject jsonObject=new JSONObject((String) data);
        if(jsonObject.has("accessToken")){
            refreshTokenBean.setAccessToken(jsonObject.getString("accessToken"));
        }
        if(jsonObject.has("accessExpire")){
            // getLong accepts a number or a numeric string; anything else throws JSONException,
            // which parseData declares.
            refreshTokenBean.setAccessExpire(jsonObject.getLong("accessExpire"));
        }
        if(jsonObject.has("refreshToken")){
            refreshTokenBean.setRefreshToken(jsonObject.getString("refreshToken"));
        }
        if(jsonObject.has("userId")){
            refreshTokenBean.setUserId(jsonObject.getString("userId"));
        }
        return refreshTokenBean;
    }
}
