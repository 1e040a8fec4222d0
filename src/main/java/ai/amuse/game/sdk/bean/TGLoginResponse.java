/*
 * Turns a login JSON reply into a TGLoginResponse. parsJson reads code and msg and passes the data
 * object to parsData. parsData copies the ids, tokens and expiry into a TGLoginInfo and turns the
 * thirdType name into a numeric string code. parsJson returns null for empty or malformed input,
 * or when data is not an object. A failure inside data leaves data null.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGLoginResponse extends BaseResponse {
    private TGLoginInfo data;

    /**
     * Returns null for a null object or for any JSONException, such as accessExpire not being a
     * number; otherwise the info holds only the keys that were present.
     */
    private static TGLoginInfo parsData(JSONObject obj) {
        if (obj != null) {
            try {
                TGLoginInfo info = new TGLoginInfo();
                if (obj.has("userId")) {
                    info.setUserId(obj.getString("userId"));
                }
                if (obj.has("thirdType")) {
                    // The match is case-sensitive against fixed names, with Google in mixed case.
                    // For example "FACEBOOK" becomes "4", while "facebook" or any name not listed
                    // leaves thirdType null.
                    String thirdType = obj.getString("thirdType");
                    if ("GUEST".equals(thirdType)) {
                        info.setThirdType("1");
                    } else if ("TOTOK".equals(thirdType)) {
                        info.setThirdType("2");
                    } else if ("Google".equals(thirdType)) {
                        info.setThirdType("3");
                    } else if ("FACEBOOK".equals(thirdType)) {
                        info.setThirdType("4");
                    } else if ("TWITTER".equals(thirdType)) {
                        info.setThirdType("5");
                    } else if ("HUAWEI".equals(thirdType)) {
                        info.setThirdType("6");
                    } else if ("BOTIM".equals(thirdType)) {
                        info.setThirdType("7");
                    }
                }
                if (obj.has("openId")) {
                    info.setOpenId(obj.getString("openId"));
                }
                if (obj.has("refreshToken")) {
                    info.setRefreshToken(obj.getString("refreshToken"));
                }
                if (obj.has("accessToken")) {
                    info.setAccessToken(obj.getString("accessToken"));
                }
                if (obj.has("accessExpire")) {
                    // getLong throws if the value cannot be read as a number, and parsData then
                    // returns null.
                    info.setAccessExpire(obj.getLong("accessExpire"));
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

    public static TGLoginResponse parsJson(String json) {
        // null and "" give null at once.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            TGLoginResponse loginResponse = new TGLoginResponse();
            if (obj.has("code")) {
                loginResponse.setCode(obj.getInt("code"));
            }
            if (obj.has("msg")) {
                loginResponse.setMsg(obj.getString("msg"));
            }
            if (obj.has("data")) {
                // getJSONObject throws when data is not an object, and the catch then makes the
                // whole response null.
                TGLoginInfo info = parsData(obj.getJSONObject("data"));
                // A null info leaves data unset while code and msg stay filled.
                if (info != null) {
                    loginResponse.setData(info);
                }
            }
            return loginResponse;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TGLoginInfo getData() {
        return this.data;
    }

    public void setData(TGLoginInfo loginInfo) {
        this.data = loginInfo;
    }
}
