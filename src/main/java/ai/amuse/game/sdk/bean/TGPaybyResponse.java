/*
 * Turns a JSON response body into a TGPaybyResponse. parsJson reads the envelope's code and msg
 * into the BaseResponse fields, then hands the data object to parsData, which copies orderRef,
 * orderId and tokenUrl into a TGPaybyOrderInfo; absent keys are skipped, so those fields keep
 * their initial values.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGPaybyResponse extends BaseResponse {
    private TGPaybyOrderInfo data;

    /**
     * Public, unlike the parsers in the friends, token and user responses, so a bare order object
     * can be parsed alone; it returns null for a null input or on a JSONException.
     */
    public static TGPaybyOrderInfo parsData(JSONObject obj) {
        if (obj != null) {
            try {
                TGPaybyOrderInfo order = new TGPaybyOrderInfo();
                if (obj.has("orderRef")) {
                    order.setOrderRef(obj.getString("orderRef"));
                }
                if (obj.has("orderId")) {
                    order.setOrderId(obj.getString("orderId"));
                }
                if (obj.has("tokenUrl")) {
                    order.setTokenUrl(obj.getString("tokenUrl"));
                }
                return order;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty or null string and for malformed JSON; a data value that is not an
     * object makes getJSONObject throw, so the whole result is null.
     */
    public static TGPaybyResponse parsJson(String jsData) {
        if (!TextUtils.isEmpty(jsData)) {
            try {
                JSONObject obj = new JSONObject(jsData);
                TGPaybyResponse response = new TGPaybyResponse();
                if (obj.has("code")) {
                    response.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    response.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    TGPaybyOrderInfo order = parsData(obj.getJSONObject("data"));
                    if (order != null) {
                        response.setData(order);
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

    public TGPaybyOrderInfo getData() {
        return data;
    }

    public void setData(TGPaybyOrderInfo data) {
        this.data = data;
    }
}
