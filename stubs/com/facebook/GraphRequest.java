// Stand-in for the Facebook SDK's GraphRequest: a "me" request answers, with no network, the fields asked
// for (id, name, email; any other is absent) of the account of stubs/account.properties, when the token
// is that account's; otherwise the callback gets null.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import standin.StandIns;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphRequestAsyncTask executeAsync() {
        // Unlike the Facebook SDK, which sends the request on a background thread, this stub
        // builds the answer at once on the calling thread. Only the callback is deferred, posted
        // to the main thread.
        GraphResponse response = answer();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response.getJSONObject(), response));
        }
        return new GraphRequestAsyncTask();
    }

    private GraphResponse answer() {
        Properties account = StandIns.account();
        if (account == null || accessToken == null || !account.getProperty("id").equals(accessToken.getUserId())) {
            return new GraphResponse(null, "invalid access token");
        }
        String fields = parameters.getString("fields", "id,name");
        Set<String> asked = new HashSet<>(Arrays.asList(fields.replace(" ", "").split(",")));
        JSONObject me = new JSONObject();
        try {
            for (String field : new String[]{"id", "name", "email"}) {
                if (asked.contains(field) && account.getProperty(field) != null) {
                    me.put(field, account.getProperty(field));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
        return new GraphResponse(me, null);
    }

    @Override
    public String toString() {
        return "GraphRequest{me, " + parameters + "}";
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
