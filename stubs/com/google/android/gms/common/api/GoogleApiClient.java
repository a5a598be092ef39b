// Stand-in for Google Play services' GoogleApiClient: the stand-in APIs need no connection, so there is
// nothing to connect, manage or disconnect.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class GoogleApiClient {

    GoogleApiClient() {
    }

    public void disconnect() {
    }

    public void stopAutoManage(FragmentActivity activity) {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
    }
}
