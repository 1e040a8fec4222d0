/*
 * Stand-in (stubs/) for Google sign-in's client. Google's sign-in screen does not run here: the
 * sign-in Intent already carries the id token that picking this device's one Google account would
 * give, "gsi." + client id + "." + the account's id, and whoever plays the screen returns it as the
 * result (or returns none to cancel).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.util.UUID;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String ACCOUNT_ID = UUID.randomUUID().toString();
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "gsi." + options.serverClientId + "." + ACCOUNT_ID);
    }
}
