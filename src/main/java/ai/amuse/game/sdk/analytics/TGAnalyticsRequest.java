/*
 * Sends one named analytics event to the event upload URL as a signed form post and reports the
 * outcome to an optional TrackEventCallback. Any event attributes travel as a single JSON string
 * in the properties field. The reply is parsed by the default StringResponseParser inside
 * StringDataCallback, whose code switch picks which of the two overrides below runs.
 */
package ai.amuse.game.sdk.analytics;

import ai.amuse.game.api.callback.TrackEventCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.util.Logger;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.network.RequestUtils;
import ai.amuse.game.network.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class TGAnalyticsRequest {

    public static void trackEvent(final String eventId, Map eventAttrMap, final TrackEventCallback trackEventCallback) {
        Map params = new HashMap<>();
        params.put("name", eventId);
        // With a null map the properties key is left out entirely rather than sent empty.
        if (eventAttrMap != null) {
            params.put("properties", new JSONObject(eventAttrMap).toString());
        }

        // Nothing is returned; the outcome reaches trackEventCallback only through the anonymous
        // callback below.
        HttpClient.getInstance().newFormBuilder()
                .setUrl(ApiUrls.eventUpUrl())
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new StringDataCallback<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        Logger.info("trackEvent==> Failed   eventTypeName:" + eventId);
                        // A null callback is allowed, and the outcome is then only logged with the
                        // event name.
                        if (trackEventCallback != null) {
                            trackEventCallback.onTrackFailed(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        Logger.info("trackEvent==> Success   eventTypeName:" + eventId);
                        if (trackEventCallback != null) {
                            trackEventCallback.onTrackSuccess();
                        }
                    }
                });


    }



}
