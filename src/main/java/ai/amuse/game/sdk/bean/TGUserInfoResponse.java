/*
 * Parses a user-info response: parsJson reads code and msg, then parsData copies the user's id,
 * third-party id, nickname, photo, age and gender from the data object into a TGUserInfo. The
 * incoming thirdType code is renumbered into a different set of values before it is stored. Absent
 * keys are skipped, leaving those fields at their initial values.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.api.bean.user.TGUserInfo;
import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGUserInfoResponse extends BaseResponse {
    private TGUserInfo data;

    private static TGUserInfo parsData(JSONObject obj) {
        if (obj != null) {
            try {
                TGUserInfo info = new TGUserInfo();
                if (obj.has("userId")) {
                    info.setUserId(obj.getString("userId"));
                }
                if (obj.has("thirdUid")) {
                    info.setThirdUid(obj.getString("thirdUid"));
                }
                if (obj.has("nickname")) {
                    info.setNickname(obj.getString("nickname"));
                }
                if (obj.has("photoUrl")) {
                    info.setPhotoUrl(obj.getString("photoUrl"));
                }
                if (obj.has("age")) {
                    // age is read with getString, so it is kept as text rather than parsed into a
                    // number.
                    info.setAge(obj.getString("age"));
                }
                if (obj.has("gender")) {
                    info.setGender(obj.getString("gender"));
                }
                // Each received code is renumbered, for example "0" becomes "1", "5" becomes "3"
                // and "2" becomes "4"; a code outside the listed seven, such as "3" or "4", or an
                // empty string, leaves thirdType unset.
                if (obj.has("thirdType")) {
                    String thirdType = obj.getString("thirdType");
                    if (!TextUtils.isEmpty(thirdType)) {
                        if ("0".equals(thirdType)) {
                            info.setThirdType("1");
                        } else if ("1".equals(thirdType)) {
                            info.setThirdType("2");
                        } else if ("5".equals(thirdType)) {
                            info.setThirdType("3");
                        } else if ("2".equals(thirdType)) {
                            info.setThirdType("4");
                        } else if ("6".equals(thirdType)) {
                            info.setThirdType("5");
                        } else if ("7".equals(thirdType)) {
                            info.setThirdType("6");
                        } else if ("8".equals(thirdType)) {
                            info.setThirdType("7");
                        }
                    }
                }
                return info;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static TGUserInfoResponse parsJson(String jsData) {
        if (!TextUtils.isEmpty(jsData)) {
            try {
                JSONObject obj = new JSONObject(jsData);
                TGUserInfoResponse response = new TGUserInfoResponse();
                if (obj.has("code")) {
                    response.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    response.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    // A data value that is not an object throws here and nulls the whole response;
                    // a failure inside parsData instead keeps code and msg with data null.
                    TGUserInfo data = parsData(obj.getJSONObject("data"));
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

    public TGUserInfo getData() {
        return data;
    }

    public void setData(TGUserInfo data) {
        this.data = data;
    }
}
