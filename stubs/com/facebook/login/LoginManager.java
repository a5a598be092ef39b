// Stand-in for the Facebook SDK's LoginManager: a sign-in service that signs in the one account of
// stubs/account.properties (logIn, used by the stand-in LoginButton) and keeps its token until logOut.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Properties;

import standin.StandIns;

public class LoginManager {
    private static LoginManager instance;
    private AccessToken currentToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Signs in the account; null when stubs/account.properties can't be read. */
    public synchronized LoginResult logIn() {
        Properties account = StandIns.account();
        if (account == null) {
            return null;
        }
        String id = account.getProperty("id");
        currentToken = new AccessToken(StandIns.digest("facebook|" + id + "|" + System.nanoTime()), id);
        return new LoginResult(currentToken);
    }

    public synchronized void logOut() {
        currentToken = null;
    }
}
