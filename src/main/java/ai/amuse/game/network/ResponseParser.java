/*
 * Turns a JSON response body into a BaseGenericsResponse. It copies code and msg when present and
 * hands the raw data value to the subclass's parseData.
 */
package ai.amuse.game.network;

import ai.amuse.game.base.net.BaseGenericsResponse;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser<T> {
    public BaseGenericsResponse<T> parse(String json) {
        BaseGenericsResponse<T> response = new BaseGenericsResponse<T>();
        try {
            JSONObject responseJson = new JSONObject(json);
            if (responseJson.has("code")) {
                response.setCode(responseJson.getInt("code"));
            }
            if (responseJson.has("msg")) {
                response.setMsg(responseJson.getString("msg"));
            }
            if (responseJson.has("data")) {
                response.setData(parseData(responseJson.get("data")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public abstract T parseData(Object data) throws JSONException;
}
