/*
 * Stand-in (stubs/) for the Unity host's message channel back to the game: the two forms that
 * AmuseGameSdkController calls. UnityPlayerActivity's sender prints them.
 */
package com.sdk;

import org.json.JSONObject;

public interface ISendToUnity {
    void send(String key, boolean success);

    void send(String key, boolean success, JSONObject json);
}
