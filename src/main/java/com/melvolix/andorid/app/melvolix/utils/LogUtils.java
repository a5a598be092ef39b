/*
 * Wraps debug logging behind the static logEnabled switch and skips calls whose tag or message is
 * null or empty.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    static boolean logEnabled = true;

    public static void logDebug(String tag, String message) {
        if (logEnabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            Log.d(tag, message);
        }
    }
}
