// Stand-in for the Facebook SDK's LoginButton: a Button whose click signs in through the stand-in
// LoginManager and tells the registered FacebookCallback (onSuccess, or onError when no account can be
// read).
package com.facebook.login.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Continue with Facebook");
        }
    }

    public void setFragment(Fragment fragment) {
    }

    public void setReadPermissions(List<String> permissions) {
    }

    /**
     * The CallbackManager is ignored here, though the Facebook SDK registers the callback with it.
     * In this stub, performClick calls the callback directly.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (callback != null) {
            LoginResult result = LoginManager.getInstance().logIn();
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(new FacebookException("no account in stubs/account.properties"));
            }
        }
        return true;
    }
}
