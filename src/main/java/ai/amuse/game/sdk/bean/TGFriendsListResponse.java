/*
 * Turns a JSON friends-list reply into TGFriendInfo objects. parsJson reads code and msg and
 * passes the data array to parsData. parsData builds one TGFriendInfo per element from the ttkUid,
 * name and photoUrl keys. parsJson returns null for empty input, malformed JSON, or data that is
 * not an array. A failure inside the array drops only the list.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.api.bean.user.TGFriendInfo;
import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TGFriendsListResponse extends BaseResponse {
    private List<TGFriendInfo> data;

    /**
     * Returns a list whose order matches the array, or null if the array is null or any element
     * fails to parse.
     */
    private static List<TGFriendInfo> parsData(JSONArray obj) {
        if (obj != null) {
            try {
                List<TGFriendInfo> friendList = new ArrayList<>();
                for (int i = 0; i < obj.length(); i++) {
                    // Throws JSONException for a non-object element, and the catch turns that into
                    // a null list.
                    JSONObject friendJO = obj.getJSONObject(i);
                    if (friendJO != null) {
                        TGFriendInfo friendInfo = new TGFriendInfo();
                        // Unlike the Botim list, ttkUid goes into setTtkUid here.
                        if (friendJO.has("ttkUid")) {
                            friendInfo.setTtkUid(friendJO.getString("ttkUid"));
                        }
                        if (friendJO.has("name")) {
                            friendInfo.setName(friendJO.getString("name"));
                        }
                        if (friendJO.has("photoUrl")) {
                            friendInfo.setPhotoUrl(friendJO.getString("photoUrl"));
                        }
                        friendList.add(friendInfo);
                    }
                }
                return friendList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static TGFriendsListResponse parsJson(String json) {
        // TextUtils.isEmpty catches both null and the empty string.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                TGFriendsListResponse res = new TGFriendsListResponse();
                if (obj.has("code")) {
                    res.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    res.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    // A data value that is not an array makes getJSONArray throw, and the outer
                    // catch returns null for the whole response.
                    List<TGFriendInfo> friends = parsData(obj.getJSONArray("data"));
                    // A null list leaves data null, so callers must null-check getData even when
                    // code is set.
                    if (friends != null) {
                        res.setData(friends);
                    }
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

    public List<TGFriendInfo> getData() {
        return this.data;
    }

    public void setData(List<TGFriendInfo> list) {
        this.data = list;
    }
}
