/*
 * Drives the splash screen through Robolectric as a first start would. Each test sets shared
 * preferences, permissions and the simulated location, builds SplashActivity, and then checks
 * which activity it started or which dialog it showed. launch grants both location permissions,
 * checks that the launcher intent resolves to the splash, and returns the class of the next
 * started activity, so one test can call it several times while preferences build up. count reads
 * row totals from the app database, and homeCity stores a home city so the splash does not have to
 * ask for one.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.app.Fragment;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.HostGeocoder;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: first launch from the launcher, the home city, and where the splash goes next. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class LaunchJobsTest {

    /**
     * The tests share prefs and database rows through Host, so the app is closed after every test.
     */
    @After
    public void closeApp() {
        Host.closeApp();
    }

    private static int count(String table) {
        // The argument is pasted straight after FROM, so it may be a table name or a parenthesised
        // subquery, as the distinct-code check below uses. count(*) always yields exactly one row,
        // so moveToFirst needs no check.
        Cursor cursor = MelvolixDB.getDatabase(Host.app()).getReadableDatabase().rawQuery("SELECT count(*) FROM " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Writes a name and coordinates but no place code, and commits synchronously so a splash built
     * right after can read them. Callers may pass an editor that already carries other keys, such
     * as login_skip.
     */
    private static void homeCity(SharedPreferences.Editor editor) {
        editor.putString("origin_city_name", "Delhi").putFloat("origin_city_latitude", 28.6139f)
                .putFloat("origin_city_longitude", 77.209f).commit();
    }

    private static String launch() throws Exception {
        Application app = Host.app();
        // Granted on every call, so location permission is never what changes the route under
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry stops pointing at the splash.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // setup runs create, start and resume, and only then is the started intent read, so the
        // splash must route within those calls.
        return Host.nextActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchSeedsTheTablesFetchesTheCityListAndOpensHome() throws Exception {
        // A stored home city together with login_skip is what lets this first start go to the main
        // screen instead of sign-in.
        homeCity(Host.prefs().edit().putBoolean("login_skip", true));
        // A city list that changed since it was stored replaces the stored one, each city once.
        ContentValues stale = new ContentValues();
        stale.put("place_name", "Old Town");
        stale.put("place_code", "OLD-TOWN");
        // Seeded before launch with a code the later check excludes, so the test can see the row
        // gone afterwards.
        MelvolixDB.getDatabase(Host.app()).getWriteDatabase().insert("AllCitiesRevamp", null, stale);
        assertEquals(MainActivityRevamp.class.getName(), launch());
        assertTrue(count("Destinations") > 1);
        assertTrue(count("StateCodes") > 1);
        assertTrue(count("DestinationContent") > 1);
        assertTrue(count("AllCitiesRevamp") > 1);
        // With, say, 40 fetched cities, the left side is 40. The right side would be 41 if the
        // stale row survived, or more if any code were stored twice, so equality means both
        // replacement and one row per city.
        assertEquals(count("(SELECT DISTINCT place_code FROM AllCitiesRevamp WHERE place_code != 'OLD-TOWN')"), count("AllCitiesRevamp"));
        // The empty default makes a missing key fail as well as an empty one.
        assertFalse(Host.prefs().getString("hardware_id", "").isEmpty());
        // The default is false, so true can only come from the app recording the granted
        // permission.
        assertTrue(Host.prefs().getBoolean("location_permission", false));
    }

    @Test
    public void homeCityComesFromTheHostsLocationOnceTheUserConfirmsIt() throws Exception {
        Application app = Host.app();
        // Host.hostIsAt sets the device's position, and HostGeocoder, registered as a shadow in
        // @Config, resolves the same coordinates to the city name.
        Host.hostIsAt(28.6139, 77.2090);
        HostGeocoder.hostIsIn("Delhi", 28.6139, 77.2090);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Prefs hold no home city and no signed-in user, so once the city is confirmed the splash
        // goes to sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.shown(splash, SelectHomeLocationDialog.class).getDialog().findViewById(R.id.ok_text).performClick();
        assertEquals(LoginScreen.class.getName(), Host.nextActivity().getComponent().getClassName());
        SharedPreferences prefs = Host.prefs();
        assertEquals("Delhi", prefs.getString("origin_city_name", ""));
        // The stored place code is the upper-cased city name: Delhi becomes DELHI.
        assertEquals("DELHI", prefs.getString("origin_city_place_code", ""));
        assertEquals(28.6139f, prefs.getFloat("origin_city_latitude", 0), 0.0001f);
    }

    @Test
    public void withoutLocationPermissionTheUserPicksTheHomeCityByHand() throws Exception {
        Application app = Host.app();
        // The user denied the location permission on an earlier start.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Fragment dialog = Host.waitFor("the manual city dialog",
                () -> splash.getSupportFragmentManager().findFragmentByTag("SelectLocationManualDialog"));
        // The default here is true, so the assertion passes only if false was actually written.
        assertFalse(Host.prefs().getBoolean("location_permission", true));

        ((SelectLocationManualDialog) dialog).getDialog().findViewById(R.id.select_city).performClick();
        Intent pick = Host.nextActivity();
        assertEquals(SelectHomeLocationActivity.class.getName(), pick.getComponent().getClassName());
        SelectHomeLocationActivity cities = Robolectric.buildActivity(SelectHomeLocationActivity.class, pick).setup().get();
        android.widget.ListView list = cities.findViewById(R.id.select_home_location_listview);
        Host.waitFor("the city list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Tapping the first city is what sets the list screen's result.
        list.performItemClick(null, 0, 0);
        // Robolectric does not deliver a finished activity's result by itself. The code and intent
        // the list screen set are therefore handed to the splash by hand, with the pick intent as
        // the original request.
        shadowOf(splash).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(LoginScreen.class.getName(), Host.nextActivity().getComponent().getClassName());
        // Whatever code the chosen row carried must be the one stored.
        assertEquals(shadowOf(cities).getResultIntent().getStringExtra("origin_city_place_code"),
                Host.prefs().getString("origin_city_place_code", ""));
    }

    @Test
    public void splashRoutesBySignInTagsAndVisitedPlaces() throws Exception {
        // All four launches share these prefs, and each step adds one key, so the steps must run
        // in this order.
        SharedPreferences prefs = Host.prefs();
        homeCity(prefs.edit());
        // A home city but no user_id or user_hash leads to sign-in.
        assertEquals(LoginScreen.class.getName(), launch());

        prefs.edit().putString("user_id", "7").putString("user_hash", "h").commit();
        // Once signed in, a user without the tags flag is sent to pick tags.
        assertEquals(MarkTags.class.getName(), launch());

        // The key is spelled as the app reads it.
        prefs.edit().putBoolean("has_maked_tags", true).commit();
        assertEquals(MarkVisitedPlaces.class.getName(), launch());

        prefs.edit().putBoolean("has_marked_visited", true).commit();
        // With every flag set, the splash finally reaches the main screen.
        assertEquals(MainActivityRevamp.class.getName(), launch());
    }
}
