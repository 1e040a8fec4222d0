/*
 * Prepares outgoing request data. signParams adds common fields to a parameter map and signs it,
 * and defaultHeaders builds the fixed identification headers that HttpClient installs once through
 * its header interceptor. Both read SDK configuration and stored auth state, so the SDK must be
 * configured first.
 */
package ai.amuse.game.network;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.util.DensityUtil;
import ai.amuse.game.util.StringUtils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class RequestUtils {
    /**
     * Gives wall-clock milliseconds since the epoch. signParams sends it as the timestamp
     * parameter.
     */
    public static long timestampMillis() {
        return new Date().getTime();
    }

    // Adds app id, nonce, timestamp and optionally the access token, then signs
    // the key-sorted parameters together with the app secret.
    public static Map signParams(Map params, boolean useToken) {
        // A non-null map is changed in place and returned, so the caller's map gains the added
        // keys and the signature.
        if (params == null) {
            params = new HashMap();
        }
        params.put("appId", AmuseGameSdk.getConfigOptions().getAppId());
        params.put("nonce", StringUtils.randomString(10));
        params.put("timestamp", String.valueOf(timestampMillis()));
        if (useToken) {
            String accessToken = new AuthInfo().getAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                // An empty or missing token is simply left out, so the request is signed without
                // it.
                params.put("accessToken", accessToken);
            }
        }

        StringBuffer forSignatureBuffer = new StringBuffer();

        Object[] keyArray = params.keySet().toArray();
        // Keys must be mutually comparable, which in practice means Strings, and they are sorted
        // in natural order. With {b=2}, the string is
        // "accessToken=…&appId=…&b=2&nonce=…&timestamp=…".
        Arrays.sort(keyArray);
        for (int k = 0; k < keyArray.length; k++) {
            if (forSignatureBuffer.length() != 0)
                forSignatureBuffer.append("&");
            forSignatureBuffer.append(keyArray[k]).append("=").append((String) params.get(keyArray[k]));
        }
        String forSignature = forSignatureBuffer.toString();

        // The secret goes straight after the last pair with no separator. Because signature is
        // added only afterwards, it never covers itself.
        forSignature += AmuseGameSdk.getConfigOptions().getAppSecret();

        String signature = DigestUtils.digest(forSignature);
        params.put("signature", signature);
        return params;
    }


    public static Map defaultHeaders() {
        Map headers = new HashMap();
        String deviceId = new AuthInfo().getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            // The device header is sent only when a device id is stored.
            headers.put("x-device", deviceId);
        }
        headers.put("User-Agent", "GameSDK/" + DensityUtil.getSdkVersion());
        headers.put("x-platform", "Android");
        headers.put("x-version", DensityUtil.getVersionName(AmuseGameSdk.getApplication()));
        return headers;
    }
}
