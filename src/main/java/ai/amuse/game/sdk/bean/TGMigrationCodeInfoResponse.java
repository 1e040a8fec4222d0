/*
 * Turns a migration-code JSON reply into a response that holds a MigrationCodeInfo. parsJson fills
 * code and msg and passes the data object to parsData. parsData copies migrationCode and the int
 * status. Empty input, malformed JSON, or data that is not an object make parsJson return null. A
 * failure inside data leaves only data null.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.base.BaseResponse;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TGMigrationCodeInfoResponse extends BaseResponse {
    private MigrationCodeInfo data;

    /**
     * Returns null if obj is null or status cannot be read as an int; missing keys leave fields at
     * null or 0.
     */
    private static MigrationCodeInfo parsData(JSONObject obj) {
        if (obj != null) {
            try {
                MigrationCodeInfo info = new MigrationCodeInfo();
                if (obj.has("migrationCode")) {
                    info.setMigrationCode(obj.getString("migrationCode"));
                }
                if (obj.has("status")) {
                    // getInt throws for a value that is not numeric, which turns the whole info
                    // into null.
                    info.setStatus(obj.getInt("status"));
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

    public static TGMigrationCodeInfoResponse parsJson(String json) {
        // TextUtils.isEmpty rejects null and "" before parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                TGMigrationCodeInfoResponse infoResponse = new TGMigrationCodeInfoResponse();
                if (obj.has("code")) {
                    infoResponse.setCode(obj.getInt("code"));
                }
                if (obj.has("msg")) {
                    infoResponse.setMsg(obj.getString("msg"));
                }
                if (obj.has("data")) {
                    // A non-object data value throws here and the response becomes null.
                    MigrationCodeInfo info = parsData(obj.getJSONObject("data"));
                    if (info != null) {
                        infoResponse.setData(info);
                    }
                }
                // For {"code":1,"msg":"x"} the result has code 1, msg "x" and data null.
                return infoResponse;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public MigrationCodeInfo getData() {
        return this.data;
    }

    public void setData(MigrationCodeInfo migrationCodeInfo) {
        this.data = migrationCodeInfo;
    }
}
