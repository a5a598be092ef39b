package com.melvolix.andorid.app.melvolix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.melvolix.andorid.app.melvolix.utils.InitializeAssets;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests need of the host: the backend replacement, its answers, time passing. */
public final class Host {

    private Host() {
    }

    public static Application app() {
        BackendServer.start();
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** Lets the main looper run (and its clock pass) until the condition holds; 20 s at most. */
    public static <T> T waitFor(String what, Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(40);
        }
    }

    /**
     * Drags a finger up through the middle of the window, as a user does to see more, until the
     * bottom edge of the view that the lookup finds is on the screen, and returns the view; 40 drags
     * at most.
     */
    public static View dragUntilEndShown(Activity activity, String what, Callable<View> lookup) throws Exception {
        View window = activity.getWindow().getDecorView();
        float x = window.getWidth() / 2f, from = window.getHeight() * 3 / 4f, to = window.getHeight() / 4f;
        for (int drags = 0; drags <= 40; drags++) {
            View view = lookup.call();
            Rect seen = new Rect();
            int[] at = new int[2];
            if (view != null && view.isShown() && view.getGlobalVisibleRect(seen)) {
                view.getLocationInWindow(at);
                if (seen.bottom == at[1] + view.getHeight()) {
                    return view;
                }
            }
            long time = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            // The finger rests before it lifts, so the content stops where the finger left it.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_MOVE, x, to, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x, to, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError(what + " is not reached by dragging");
    }

    /**
     * Drags a finger through the window along the slider, from its thumb to the spot of the value,
     * quicker than the backend answers: the answers come after the finger lifts.
     */
    public static void slide(Activity activity, SeekBar slider, int value) {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        float track = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        float y = at[1] + slider.getHeight() / 2f, left = at[0] + slider.getPaddingLeft();
        float from = left + track * slider.getProgress() / slider.getMax();
        float to = left + track * (value + 0.25f) / slider.getMax();
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 50, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The host has a location fix at the point. */
    public static void hostIsAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Waits for the screen to show a fragment of the type (a dialog, a step) and returns it. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws Exception {
        return waitFor(type.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
            return null;
        });
    }

    /** Waits for the app to start its next activity and returns that intent. */
    public static Intent nextActivity() throws Exception {
        return waitFor("the next activity", () -> shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Signs a user in at the backend replacement as the app's Facebook sign-in does, and stores the
     * id and hash it issues in the prefs, as LoginScreen does. Returns the user id.
     */
    public static String signIn(String facebookId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "https://app.tripguide.example/rest/userProfile/userLoginViaFB.hdfy").openConnection();
        connection.setDoOutput(true);
        String body = "FBresponse=" + URLEncoder.encode("{\"id\":\"" + facebookId + "\",\"name\":\"Ravi Kumar\"}", "UTF-8");
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        JSONObject reply = new JSONObject(read(connection.getInputStream()));
        prefs().edit().putString("user_id", reply.getString("userID"))
                .putString("user_hash", reply.getString("userHash")).commit();
        return reply.getString("userID");
    }

    /** Seeds the local tables from the bundled assets, as the first launch does, when they are empty. */
    public static void seedDatabase() throws Exception {
        Cursor cursor = MelvolixDB.getDatabase(app())
                .getReadableDatabase().rawQuery("SELECT count(*) FROM Destinations", null);
        cursor.moveToFirst();
        if (cursor.getInt(0) == 0) {
            new InitializeAssets(app()).initialize();
        }
        cursor.close();
    }

    /**
     * Closes what the app keeps in static fields beyond one screen (its shared progress dialog and
     * the requests still under way in its request queue), as the app's process ending would, so
     * that the next test's host starts clean.
     */
    public static void closeApp() {
        Utils.hideProgressDialog();
        VolleyImageSingleton.getInstance(app()).getRequestQueue().cancelAll(request -> true);
    }

    /** What the backend replacement has kept in one of its logs (feedback, search clicks, package queries), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> logged(String log) throws Exception {
        Field kept = Class.forName("server.Store").getDeclaredField(log);
        kept.setAccessible(true);
        return new ArrayList<>((List<JsonObject>) kept.get(null));
    }

    /** What the backend replacement answers to a GET, read the way the app reads it. */
    public static String backend(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        return read(connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream());
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; input != null && (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
