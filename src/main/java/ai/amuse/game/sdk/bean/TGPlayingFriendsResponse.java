/*
 * Parses the response to a playing-friends request: parsJson fills code and msg, then passes the
 * data array to parsData, which builds one TGPlayingFriendInfo per element from userId, thirdUid,
 * photoUrl and nickname. Keys missing from an element are skipped, so an element like
 * {"userId":"7"} yields an info with only its user id set.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.api.bean.user.TGPlayingFriendInfo;
import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TGPlayingFriendsResponse extends BaseResponse {
    private List<TGPlayingFriendInfo> data;

    /**
     * An empty array gives an empty list, not null; any element that is not an object throws
     * inside the loop, so the whole list becomes null and earlier elements are discarded.
     */
    private static List<TGPlayingFriendInfo> parsData(JSONArray objs) {
        if (objs != null) {
            try {
                List<TGPlayingFriendInfo> infos = new ArrayList<>();
                for (int i = 0; i < objs.length(); i++) {
                    JSONObject obj = objs.getJSONObject(i);
                    if (obj != null) {
                        TGPlayingFriendInfo info = new TGPlayingFriendInfo();
                        if (obj.has("userId")) {
                            info.setUserId(obj.getString("userId"));
                        }
                        if (obj.has("thirdUid")) {
                            // The JSON key thirdUid is stored through setTtkUid, and nickname
                            // through setName, so the setter names do not match the keys.
                            info.setTtkUid(obj.getString("thirdUid"));
                        }
                        if (obj.has("photoUrl")) {
                            info.setPhotoUrl(obj.getString("photoUrl"));
                        }
                        if (obj.has("nickname")) {
                            info.setName(obj.getString("nickname"));
                        }
                        infos.add(info);
                    }
                }
                return infos;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static TGPlayingFriendsResponse parsJson(String jsData) {
        if (!TextUtils.isEmpty(jsData)) {
            try {
                JSONObject obj = new JSONObject(jsData);
                TGPlayingFriendsResponse response = new TGPlayingFriendsResponse();
                if (obj.has("code")) {
                    response.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    response.setMsg(obj.getString("msg"));
                }
                // If data is not an array, getJSONArray throws and the whole response is null; if
                // one element is bad, parsData returns null and the response keeps code and msg
                // with data left null.
                if (obj.has("data")) {
                    List<TGPlayingFriendInfo> infos = parsData(obj.getJSONArray("data"));
                    if (infos != null) {
                        response.setData(infos);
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

    public List<TGPlayingFriendInfo> getData() {
        return data;
    }

    public void setData(List<TGPlayingFriendInfo> data) {
        this.data = data;
    }
}
