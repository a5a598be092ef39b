// Stand-in for Google Mobile Ads' MobileAds: an ad service is not rebuilt; initialising only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.d("MobileAds", "initialize " + applicationCode);
    }
}
