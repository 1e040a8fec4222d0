/*
 * Stand-in (stubs/) for Google sign-in: the result Intent carries the id token; one without it is
 * a cancelled sign-in (ApiException 12501).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public abstract class GoogleSignIn {
    static final String EXTRA_ID_TOKEN = "idToken";

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) {
            return Task.forException(new ApiException(12501, "sign in cancelled"));
        }
        return Task.forResult(new GoogleSignInAccount(idToken));
    }
}
