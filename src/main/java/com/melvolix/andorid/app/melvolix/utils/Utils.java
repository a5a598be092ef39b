/*
 * Static helpers shared across the app's screens, covering rating colours, list sizing, a loading
 * dialog, map marker bitmaps, a device-event POST request, emptiness and string checks, JSON
 * output, unit conversion, date formatting and profile levels. The only shared state is the
 * progress dialog field, which both showProgressDialog overloads create or reuse and
 * hideProgressDialog cancels and clears. The output of getProfileStep is meant to be fed to
 * getProfileStepName. All other methods are stateless and depend only on their arguments, the
 * given context or system resources.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.response.pojo.MelvolixListResponseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * The one dialog held across calls; null means none is held, and a show call from a different
     * Activity replaces it.
     */
    private static CustomProgressDialog mPDialog = null;

    /**
     * Year-month-day pattern, suitable as the dateFormat argument of getDate.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Each band excludes its lower bound and includes its upper bound, so 4.0 maps to rating_good
     * and 4.01 to rating_excellent. Values at or below 1, above 5, or NaN (every comparison is
     * false) fall through to rating_pathetic.
     */
    public static int getRatingColor(Context context, double rating) {
        if (rating > 4 && rating <= 5) {
            return context.getResources().getColor(R.color.rating_excellent);
        } else if (rating > 3 && rating <= 4) {
            return context.getResources().getColor(R.color.rating_good);
        } else if (rating > 2 && rating <= 3) {
            return context.getResources().getColor(R.color.rating_average);
        } else if (rating > 1 && rating <= 2) {
            return context.getResources().getColor(R.color.rating_poor);
        } else {
            return context.getResources().getColor(R.color.rating_pathetic);
        }


    }

    /**** Method for Setting the Height of the ListView dynamically
     **** from the measured heights of all its items ****/
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // The mode is UNSPECIFIED, so rows are measured at their natural width and the size passed
        // here is only a hint.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous view is passed back as the convert view, so an adapter may reuse one
            // view for every row. Each height is read right after measuring, before the next
            // getView can rebind it.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, three rows of 40px with a 2px
        // divider give 120 + 2 × 2 = 124.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public static void hideProgressDialog() {
        // Cancels only a dialog that is showing, but the field is cleared either way, so the next
        // show call builds a fresh dialog.
        if (mPDialog != null) {
            if (mPDialog.isShowing()) {
                mPDialog.cancel();
            }
        }
        mPDialog = null;
    }

    /**
     * The context must be an Activity because of the cast. One dialog is shared across all callers
     * and is created again when a different Activity shows it or after hideProgressDialog clears it.
     */
    public static void showProgressDialog(Context context, boolean isCancellable) {
        if (context != null && !((Activity) context).isFinishing()) {
            // The existing dialog is reused only when the same Activity owns it. Otherwise a new
            // one is built and tied to this Activity.
            if (mPDialog == null || mPDialog.getOwnerActivity() != context) {
                mPDialog = CustomProgressDialog.init(context);
                mPDialog.setOwnerActivity((Activity) context);
            }
            CustomProgressDialog pDialog = mPDialog;
            pDialog.show();
            // Dim and window settings are applied on every call, including when the dialog is
            // reused.
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7F;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(2);
            pDialog.setCancelable(isCancellable);
            return;
        }
    }

    /**
     * Same flow as the overload above, but it also sets the message text before applying the
     * cancelable flag.
     */
    public static void showProgressDialog(Context context, boolean isCancellable, String message) {
        if (context != null && !((Activity) context).isFinishing()) {
            if (mPDialog == null || mPDialog.getOwnerActivity() != context) {
                mPDialog = CustomProgressDialog.init(context);
                mPDialog.setOwnerActivity((Activity) context);
            }
            CustomProgressDialog pDialog = mPDialog;
            pDialog.show();
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7F;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(2);
            pDialog.setMessage(message);
            pDialog.setCancelable(isCancellable);
        }
    }

    /**
     * Returns null for null or blank names. Every ".png" substring is removed before matching, so
     * "Temple.png" becomes "temple" and resolves to religious_marker. Each comparison ignores
     * case, so the lowercasing has no effect on which branch matches.
     */
    public static Bitmap getBitmap(Context context, String markerName) {
        if (isEmpty(markerName)) {
            return null;
        }
        markerName = markerName.replace(".png", "").toLowerCase();
        // Six religious categories share one marker.
        if (markerName.equalsIgnoreCase("Religious") ||
                markerName.equalsIgnoreCase("temple") ||
                markerName.equalsIgnoreCase("Mosque") ||
                markerName.equalsIgnoreCase("gurudwara") ||
                markerName.equalsIgnoreCase("church") ||
                markerName.equalsIgnoreCase("buddhist")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.religious_marker);
        } else if (markerName.equalsIgnoreCase("hills & valleys")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.hills_marker);
        } else if (markerName.equalsIgnoreCase("heritage")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.heritage_marker);
        } else if (markerName.equalsIgnoreCase("shopping")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.shopping_marker);
        } else if (markerName.equalsIgnoreCase("Sightseeing")) {
            // Sightseeing and Museum reuse heritage_marker rather than a marker of their own.
            return
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.heritage_marker);
        } else if (markerName.equalsIgnoreCase("Museum")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.heritage_marker);
        } else if (markerName.equalsIgnoreCase("rivers & lakes")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.river_marker);
        } else if (markerName.equalsIgnoreCase("greenery")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.sightseeing_marker);
        } else if (markerName.equalsIgnoreCase("waterfall")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.river_marker);
        } else if (markerName.equalsIgnoreCase("beaches")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.beach_marker);
        } else if (markerName.equalsIgnoreCase("activity")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.adventure_marker);
        } else if (markerName.equalsIgnoreCase("caves")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.adventure_marker);
        } else if (markerName.equalsIgnoreCase("nightlife")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.shopping_marker);
        } else if (markerName.equalsIgnoreCase("deserts")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.desert_marker);
        } else if (markerName.equalsIgnoreCase("trekking")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.adventure_marker);
        } else if (markerName.equalsIgnoreCase("eat")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_food_marker);
        } else if (markerName.equalsIgnoreCase("utility")) {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.utility_marker);
        } else {
            return BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.sightseeing_marker);
        }
    }

    /**
     * Builds the POST request and returns it without queuing it, so nothing is sent until the
     * caller adds it to a request queue.
     */
    public static CustomRequestPost addDeviceEvent(final Context context
            , final String TAG
            , String event
            , String value1
            , String value2
            , String value3
            , String value4
            , String value5) {
        // If the package lookup fails, the version is reported as 0.
        int versionCode = 0;
        try {
            PackageInfo tempPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = tempPackageInfo.versionCode;


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The device id comes from default shared preferences and is an empty string when nothing
        // is stored under that key.
        String hardwareId = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("hardware_id", "");

        StringBuilder url = new StringBuilder("https://api.travelapp.example/rest/userProfile/addDeviceEventTracking.hdfy");

        // The five value arguments go into the map as they are, including nulls, because HashMap
        // accepts null values.
        Map<String, String> deviceEventMap = new HashMap<>();
        deviceEventMap.put("deviceId", hardwareId);
        deviceEventMap.put("eventType", event);
        deviceEventMap.put("version", versionCode + "");
        deviceEventMap.put("value1", value1);
        deviceEventMap.put("value2", value2);
        deviceEventMap.put("value3", value3);
        deviceEventMap.put("value4", value4);
        deviceEventMap.put("value5", value5);

        return new CustomRequestPost(Request.Method.POST,
                url.toString(),
                deviceEventMap
                , new Response.Listener<String>() {
            // Both listeners only log and ignore the response body, so the caller gets no signal
            // of success or failure.
            @Override
            public void onResponse(String response) {
                LogUtils.logDebug(TAG, "added to browsed destination");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logDebug(TAG, "error in adding to browsed destination");
            }
        });
    }

    /**
     * Whitespace-only input counts as empty, so "  " gives true.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().equals("");
    }

    public static boolean isNotEmpty(String string) {
        return string != null && !string.trim().equals("");
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Object[] objects) {
        return objects != null && objects.length > 0;
    }

    /**
     * A new Gson instance is built on every call. HTML escaping is off, so characters such as <
     * and & appear literally instead of as unicode escapes.
     */
    public static <T> String toJson(T object) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(object);
    }

    /**
     * Returns the text before the first comma, so "Goa, India" gives "Goa". A name without a comma
     * is returned whole. The argument must not be null.
     */
    public static String getFirstName(String strName) {

        String n = null;

        if (strName.contains(",")) {

            String str[] = strName.split(",");

            n = str[0];

        } else {

            n = strName;
        }

        return n;

    }

    public static String getFirstTwoTags(String strResponse) {

        String mResponseValue = strResponse;

        if (strResponse.contains(",")) {

            // A limit of -1 keeps empty trailing parts, so any string containing a comma yields at
            // least two elements.
            String mValueName[] = strResponse.split(",", -1);

            // Parts are not trimmed: "a,b,c" gives "a, b", but "a, b" gives "a,  b" with two
            // spaces, and "a," gives "a, ".
            strResponse = mValueName[0] + ", " + mValueName[1];

            mResponseValue = strResponse;
        }

        return mResponseValue;
    }

    /**
     * Returns a new list of only the DESTINATION, TRIP and STATE entries, matched by enum name
     * ignoring case, in input order. The input list is not changed. Every entry must have a
     * non-null type.
     */
    public static Collection<? extends MelvolixListResponseVO> getSupportedHolidayOptions(List<MelvolixListResponseVO> openTripPlannerStaticVOs) {
        List<MelvolixListResponseVO> supportedList = new ArrayList<>();
        for (MelvolixListResponseVO openTripPlannerStaticVO : openTripPlannerStaticVOs) {
            if (openTripPlannerStaticVO.getType().equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.DESTINATION.name())
                    || openTripPlannerStaticVO.getType().equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.TRIP.name())
                    || openTripPlannerStaticVO.getType().equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.STATE.name())) {
                supportedList.add(openTripPlannerStaticVO);
            }
        }
        return supportedList;
    }

    /**
     * Accepts only text that parses as an int. "3.5", "2147483648", blank input and null give
     * false.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //Select first string if not empty else second one
    public static String coalesce(String a, String b) {
        // A blank first argument counts as missing, so coalesce("  ", "x") gives "x". The second
        // argument is returned as is, even when it is null or blank.
        if (isNotEmpty(a)) {
            return a;
        } else {
            return b;
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics rather than an app context. The cast truncates, so 3dp
        // at density 1.5 gives 4.5, which becomes 4.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.density));
        return px;
    }

    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Also truncates, so 5px at density 1.5 gives 3. A dp-to-px-to-dp round trip can lose a
        // unit.
        int dp = (int) (px / (displayMetrics.density));
        return dp;
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date according to a format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Points map to levels: up to 50 is 1, 51–150 is 2, 151–250 is 3, 251–350 is 4, 351–450 is 5,
     * and above 450 is 6. Zero and negative points give level 1.
     */
    public static int getProfileStep(int noOfPoints) {

        if (noOfPoints <= 50) {
            return 1;
        } else if (noOfPoints > 50 && noOfPoints <= 150) {
            return 2;
        } else if (noOfPoints > 150 && noOfPoints <= 250) {
            return 3;
        } else if (noOfPoints > 250 && noOfPoints <= 350) {
            return 4;
        } else if (noOfPoints > 350 && noOfPoints <= 450) {
            return 5;
        } else {
            return 6;
        }


    }


    /**
     * Names levels 1 to 6. Any other value, which getProfileStep never returns, gives "Banjara".
     */
    public static String getProfileStepName(int stepCount) {
        if (stepCount == 1) {
            return "Couch Potato";
        } else if (stepCount == 2) {
            return "Tourist";
        } else if (stepCount == 3) {
            return "Traveler";
        } else if (stepCount == 4) {
            return "Explorer";
        } else if (stepCount == 5) {
            return "Vagabond";
        } else if (stepCount == 6) {
            return "Nomad";
        } else {
            return "Banjara";
        }


    }
}
