/*
 * Stand-in (stubs/) for the Unity player's Android activity, which does not run here. It does the
 * host's part and no more: it creates AmuseGameSdkController with itself and a sender, forwards the
 * lifecycle calls the controller has, and hands Unity messages to performUnityMessage. The sender
 * prints each message as Unity would receive it (key, success, json) and keeps it in received.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sdk.amuseGame.AmuseGameSdkController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {
    public final List<String> received = new ArrayList<>();
    public AmuseGameSdkController controller;

    public final ISendToUnity sender = new ISendToUnity() {
        @Override
        public void send(String key, boolean success) {
            send(key, success, null);
        }

        @Override
        public void send(String key, boolean success, JSONObject json) {
            String message = key + " " + success + (json == null ? "" : " " + json);
            received.add(message);
            System.out.println("to Unity: " + message);
        }
    };

    /** What the Unity game calls with each of its messages. */
    public void sendMessage(JSONObject unityMessage) {
        controller.performUnityMessage(unityMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new AmuseGameSdkController(this, sender);
        controller.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        controller.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    protected void onPause() {
        controller.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        controller.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        controller.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        controller.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controller.onActivityResult(requestCode, resultCode, data == null ? new Intent() : data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        controller.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        controller.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        controller.onConfigurationChanged(newConfig);
    }
}
