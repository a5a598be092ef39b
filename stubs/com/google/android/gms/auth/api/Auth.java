// Stand-in for Google Play services' Auth: Google sign-in as a sign-in service that signs in the one
// account of stubs/account.properties. The sign-in Intent's result is read back with
// getSignInResultFromIntent; no result (cancelled) or an unreadable account file gives an unsuccessful
// result.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Properties;

import standin.StandIns;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            Properties account = data == null ? null : StandIns.account();
            if (account == null) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(account.getProperty("id"),
                    account.getProperty("name", ""), account.getProperty("email")));
        }
    };

    private Auth() {
    }
}
