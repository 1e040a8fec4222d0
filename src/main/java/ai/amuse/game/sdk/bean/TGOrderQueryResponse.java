/*
 * Turns an order-query JSON reply into a response that holds an OrderInfo. parsJson reads code and
 * msg and passes the data object to parsData. parsData copies each order key that is present into
 * OrderInfo. parsJson returns null for empty input, malformed JSON, or data that is not an object.
 * Missing keys leave their fields unset.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGOrderQueryResponse extends BaseResponse {
    private OrderInfo data;

    /**
     * Returns null for a null object or when any typed read fails; otherwise each key present is
     * copied.
     */
    private static OrderInfo parsData(JSONObject obj) {
        if (obj != null) {
            try {
                OrderInfo info = new OrderInfo();
                if (obj.has("orderId")) {
                    info.setOrderId(obj.getString("orderId"));
                }
                if (obj.has("orderRef")) {
                    info.setOrderRef(obj.getString("orderRef"));
                }
                if (obj.has("env")) {
                    info.setEnv(obj.getString("env"));
                }
                if (obj.has("sku")) {
                    info.setSku(obj.getString("sku"));
                }
                if (obj.has("amount")) {
                    // amount is read with getString, so it stays text and its number format is not
                    // checked here.
                    info.setAmount(obj.getString("amount"));
                }
                if (obj.has("createTime")) {
                    info.setCreateTime(obj.getString("createTime"));
                }
                if (obj.has("payTime")) {
                    info.setPayTime(obj.getString("payTime"));
                }
                if (obj.has("cancelTime")) {
                    info.setCancelTime(obj.getString("cancelTime"));
                }
                if (obj.has("status")) {
                    // status is kept as a string, not a number.
                    info.setStatus(obj.getString("status"));
                }
                if (obj.has("currency")) {
                    info.setCurrency(obj.getString("currency"));
                }
                if (obj.has("checked")) {
                    // checked is the only int field; a value that is not numeric throws and the
                    // whole info becomes null.
                    info.setChecked(obj.getInt("checked"));
                }
                if (obj.has("tokenUrl")) {
                    info.setTokenUrl(obj.getString("tokenUrl"));
                }
                return info;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static TGOrderQueryResponse parsJson(String json) {
        // null and "" both return null.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                TGOrderQueryResponse res = new TGOrderQueryResponse();
                if (obj.has("code")) {
                    res.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    res.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    // getJSONObject throws when data is not an object, so the whole response
                    // becomes null.
                    OrderInfo info = parsData(obj.getJSONObject("data"));
                    if (info != null) {
                        res.setData(info);
                    }
                }
                // With no data key, or when parsData fails, the returned response has data null.
                return res;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public OrderInfo getData() {
        return this.data;
    }

    public void setData(OrderInfo orderInfo) {
        this.data = orderInfo;
    }
}
