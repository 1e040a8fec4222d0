/*
 * Turns a JSON reply string into a friends-list response. parsJson reads code, msg and the data
 * array, then hands data to parsData, which builds one TGBotimFriendInfo per array element. Keys
 * that are missing are skipped and leave their fields unset. parsJson returns null for empty input
 * or any parse failure at the top level. A failure inside the array drops only the list and keeps
 * code and msg.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.api.bean.user.TGBotimFriendInfo;
import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TGBotimFriendsListResponse extends BaseResponse {
    private List<TGBotimFriendInfo> data;

    /**
     * Returns a new list or null; null means the array itself was null or one of its elements
     * failed to parse, and in that case every friend is dropped, not just the bad one.
     */
    private static List<TGBotimFriendInfo> parsData(JSONArray obj) {
        if (obj != null) {
            try {
                List<TGBotimFriendInfo> friendList = new ArrayList<>();
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject friendJO = obj.getJSONObject(i);
                    if (friendJO != null) {
                        TGBotimFriendInfo friendInfo = new TGBotimFriendInfo();
                        // The ttkUid key fills the Botim uid field. For example
                        // {"ttkUid":"a","name":"b"} gives botimUid "a", name "b" and photoUrl left
                        // null.
                        if (friendJO.has("ttkUid")) {
                            friendInfo.setBotimUid(friendJO.getString("ttkUid"));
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

    public static TGBotimFriendsListResponse parsJson(String json) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the JSON parser.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                TGBotimFriendsListResponse res = new TGBotimFriendsListResponse();
                if (obj.has("code")) {
                    res.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    res.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    // getJSONArray throws if data is not an array, and that reaches the outer
                    // catch, so the whole response becomes null.
                    List<TGBotimFriendInfo> friends = parsData(obj.getJSONArray("data"));
                    // When parsData returns null, data stays null while code and msg are still
                    // returned.
                    if (friends != null) {
                        res.setData(friends);
                    }
                }
                // A reply with no data key still returns a response with data left null.
                return res;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public List<TGBotimFriendInfo> getData() {
        return this.data;
    }

    public void setData(List<TGBotimFriendInfo> list) {
        this.data = list;
    }
}
