/*
 * Turns a payment JSON reply into a response that holds code, msg and a data string. Empty input,
 * malformed JSON, or a failed typed read make parsJson return null.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGPayResponse extends BaseResponse {
    private String data;

    public static TGPayResponse parsJson(String json) {
        // TextUtils.isEmpty is true for null and "", so both return null.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                TGPayResponse res = new TGPayResponse();
                if (obj.has("code")) {
                    // getInt throws on a code that is not numeric, and the catch then returns
                    // null.
                    res.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    res.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    // data is read with getString, so any structure inside it stays as raw text
                    // for the caller to parse.
                    res.setData(obj.getString("data"));
                }
                return res;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
