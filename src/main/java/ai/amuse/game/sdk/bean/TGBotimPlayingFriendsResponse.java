/*
 * Turns a JSON reply into a list of friends who are playing. parsJson fills code and msg and
 * passes the data array to parsData. parsData maps each element to a TGBotimPlayingFriendInfo,
 * copying userId, thirdUid, photoUrl and nickname when present. parsJson returns null for empty
 * input, for malformed JSON, or when data is not an array. A bad element inside data empties only
 * the list and keeps the rest of the response.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.api.bean.user.TGBotimPlayingFriendInfo;
import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TGBotimPlayingFriendsResponse extends BaseResponse {
    private List<TGBotimPlayingFriendInfo> data;

    /**
     * One element that is not an object throws, the catch returns null, and every friend already
     * parsed is lost.
     */
    private static List<TGBotimPlayingFriendInfo> parsData(JSONArray obj) {
        if (obj != null) {
            try {
                List<TGBotimPlayingFriendInfo> playingfriendList = new ArrayList<>();
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject friendJO = obj.getJSONObject(i);
                    if (friendJO != null) {
                        TGBotimPlayingFriendInfo friendInfo = new TGBotimPlayingFriendInfo();
                        // Each key is optional, so a friend may come back with only some fields
                        // set.
                        if (friendJO.has("userId")) {
                            friendInfo.setUserId(friendJO.getString("userId"));
                        }
                        // thirdUid is stored through setBotimUid, so the field name differs from
                        // the key.
                        if (friendJO.has("thirdUid")) {
                            friendInfo.setBotimUid(friendJO.getString("thirdUid"));
                        }
                        if (friendJO.has("photoUrl")) {
                            friendInfo.setPhotoUrl(friendJO.getString("photoUrl"));
                        }
                        // The name field comes from nickname here, not from name as in the other
                        // friend lists.
                        if (friendJO.has("nickname")) {
                            friendInfo.setName(friendJO.getString("nickname"));
                        }
                        playingfriendList.add(friendInfo);
                    }
                }
                return playingfriendList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public static TGBotimPlayingFriendsResponse parsJson(String json) {
        // null and "" both return null before any parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                TGBotimPlayingFriendsResponse res = new TGBotimPlayingFriendsResponse();
                if (obj.has("code")) {
                    res.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    res.setMsg(obj.getString("msg"));
                }
                // For {"code":0,"data":[]} the result has code 0, msg unset and an empty, non-null
                // list.
                if (obj.has("data")) {
                    // getJSONArray throws when data is present but not an array, so the whole call
                    // returns null.
                    List<TGBotimPlayingFriendInfo> friends = parsData(obj.getJSONArray("data"));
                    // On a null list the data field stays null instead of holding an empty list.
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

    public List<TGBotimPlayingFriendInfo> getData() {
        return this.data;
    }

    public void setData(List<TGBotimPlayingFriendInfo> list) {
        this.data = list;
    }
}
