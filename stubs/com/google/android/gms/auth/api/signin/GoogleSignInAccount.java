// Stand-in for Google sign-in's GoogleSignInAccount: the account of stubs/account.properties.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String name;
    private final String email;

    public GoogleSignInAccount(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    /** The first word of the name. */
    public String getGivenName() {
        int space = name.indexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }

    /** The rest of the name after the first word; null for a one-word name. */
    public String getFamilyName() {
        int space = name.indexOf(' ');
        return space < 0 ? null : name.substring(space + 1).trim();
    }

    /** The stand-in account has no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
