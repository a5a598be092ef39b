package com.melvolix.andorid.app.melvolix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;

/**
 * This class is responsible for checking permission needed for your app and
 * reporting the result through a callback
 *
 */
public class PermissionUtil {

    /**
     * Check the API Level
     *
     * @return "Boolean" : Return true if runtime permissions exist on this device (Android 23+).
     */
    public static boolean shouldAskPermission() {

        // LOLLIPOP_MR1 is API 22, so this is true only from API 23, where runtime permissions
        // apply.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Check Permission for given context and permissionDenied
     *
     * @param context          context
     * @param permissionDenied permission
     * @return "Boolean" : Return "false" if given permission is already granted for Android 23+
     * & Returns "true" if permission is not granted
     */
    private static boolean shouldAskPermission(Context context, String permissionDenied) {

        // Below API 23 permissions are granted at install, so there is never a need to ask.
        if (shouldAskPermission()) {
            return ActivityCompat.checkSelfPermission(context, permissionDenied) != PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * This method is called to check a permission and reports the state to the callback
     *
     * @param context      context
     * @param permission   permission required by application
     * @param callback     this interface provides listener for response of permissionCallback
     */
    public static void checkPermission(Activity context, String permission, PermissionAskListener callback) {

        // The flag is stored under the permission string itself. A missing key reads as true,
        // meaning the permission was never asked for.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (shouldAskPermission(context.getApplicationContext(), permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                // The user denied the permission before and needs an explanation
                callback.onPermissionPreviouslyDenied();
                // Clearing the flag means a later check with no rationale reports
                // onPermissionDisabled instead of onNeedPermission.
                sharedPreferences.edit().putBoolean(permission, false).apply();
            } else {
                // The very first callback to the user for permitting "Dangerous Permission"
                if (sharedPreferences.getBoolean(permission, true)) {
                    callback.onNeedPermission();
                } else {
                    // Asked before and no rationale is shown anymore: permission is disabled
                    callback.onPermissionDisabled();
                }
            }
        } else {
            // This is also cleared when granted. A later check that finds the permission revoked
            // with no rationale therefore reports onPermissionDisabled.
            sharedPreferences.edit().putBoolean(permission, false).apply();
            callback.onPermissionGranted();
        }
    }

    /**
     * Permission Callback Listener
     */
    public interface PermissionAskListener {

        /**
         * The permission is granted, or the device is below API 23. Each checkPermission call
         * fires exactly one of these four callbacks.
         */
        void onPermissionGranted();

        /**
         * The permission is not granted, no rationale is due, and the stored flag is true or
         * absent.
         */
        void onNeedPermission();

        /**
         * The permission is not granted and the system asks for a rationale to be shown.
         */
        void onPermissionPreviouslyDenied();

        /**
         * The permission is not granted, no rationale is due, and the stored flag is false.
         */
        void onPermissionDisabled();
    }

}
