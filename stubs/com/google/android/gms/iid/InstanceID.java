// Stand-in for Google Play services' InstanceID: the id and tokens are digests of the device id
// (Settings.Secure ANDROID_ID), the latter with the sender id and scope; nothing is fetched.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.io.IOException;

import standin.StandIns;

public class InstanceID {
    private final String deviceId;

    private InstanceID(String deviceId) {
        this.deviceId = deviceId;
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(String.valueOf(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
    }

    public String getId() {
        return StandIns.digest(deviceId).substring(0, 22);
    }

    public String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        return getId() + ":" + StandIns.digest(deviceId + "|" + authorizedEntity + "|" + scope);
    }
}
