/*
 * Robolectric tests for the work the app does outside its screens: links followed from a browser,
 * push messages and the notifications they post, token and device registration, the location check
 * after boot, the restore after an update, and a browsed place reported for the device. Each test
 * plays the system's part by hand: it sends broadcasts, builds services with the intents the app
 * started, fires scheduled alarms and hands queued work to its service. Results are read from the
 * notification manager, the job scheduler, shared preferences, the local database or the backend
 * through Host.backend. startDevice runs before each test and closeApp after it.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.JobIntentService;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.services.AppUpdateService;
import com.melvolix.andorid.app.melvolix.services.RegisterDeviceIdService;
import com.melvolix.andorid.app.melvolix.ui.ActivityOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.BlogWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.CollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.DedicatedAnswerActivity;
import com.melvolix.andorid.app.melvolix.ui.DedicatedQuestionActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.HotelWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.ui.MarkVisitedPlaces;
import com.melvolix.andorid.app.melvolix.ui.MelvolixNowActivity;
import com.melvolix.andorid.app.melvolix.ui.ProfilePageActivity;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.StateDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.ui.UserRecommendationCollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.WishlistActivity;
import com.melvolix.response.pojo.UserProfileDataResponse;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System jobs S1-S7: deep links, push messages, device registration, the location watch, updates, device events. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /**
     * Written as the device's secure ANDROID_ID and as hardware_id, and compared with what the
     * backend reports.
     */
    private static final String DEVICE_ID = "5e1f0c2a9b7d4e83";

    /** The host is a device with an id, in a fresh process (JobIntentService keeps its job scheduler in a static map). */
    @Before
    public void startDevice() throws Exception {
        // Code reading the platform's secure ANDROID_ID gets DEVICE_ID.
        Settings.Secure.putString(Host.app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        // The map is private, so it is reached by reflection and emptied, leaving no enqueuer
        // bound to an earlier test's application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @After
    public void closeApp() {
        Host.closeApp();
    }

    /**
     * The screen a link opens: Android hands the VIEW intent to the activity its filters name, which
     * shows it, or, for the app's link resolver, opens the screen the link names.
     */
    private static Intent follow(String link) throws Exception {
        Application app = Host.app();
        // BROWSABLE is added as a browser adds it, so only filters that accept browser links
        // match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The package manager matches the link against the manifest's intent filters, as the
        // system does, and names the activity that takes it.
        String screen = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        Activity shown = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), view).setup().get();
        // The link resolver starts another screen, whose intent is the answer.
        if (shown instanceof IntentResolverActivity) {
            return Host.nextActivity();
        }
        // A screen that finishes at once has refused the link; the link is the failure message.
        assertFalse(link, shown.isFinishing());
        // The view intent with the shown class set stands for the opened screen.
        return view.setClassName(app, screen);
    }

    /** Delivers a push message as Intent to the app's listener, as the push service does. */
    private static void push(String type, String dataUrl) {
        // notificationType picks the screen, dataUrl carries its key, and each type gets its own
        // notificationId.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setClass(Host.app(), MyGcmListenerService.class)
                .putExtra("from", "sender").putExtra("notificationType", type).putExtra("title", "Melvolix")
                .putExtra("shortMessage", "Something new for you").putExtra("notificationId", "n-" + type)
                .putExtra("dataUrl", dataUrl);
        // One start command, as the system sends for a delivered message.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
    }

    /** The one notification posted; returns the intent its tap starts. */
    private static Intent onlyNotification() {
        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one must be posted; cancelAll then clears it so the next push is counted on its
        // own.
        assertEquals(1, posted.size());
        manager.cancelAll();
        // The PendingIntent's shadow returns the intent it was made from, the one a tap would
        // start.
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    private static Intent nextService(Class<?> type) throws Exception {
        // The wait yields the first recorded service start; if another service started first, the
        // class check fails.
        Intent started = Host.waitFor(type.getSimpleName(), () -> shadowOf(Host.app()).getNextStartedService());
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void registrationWorkIsQueued() {
        JobScheduler jobs = (JobScheduler) Host.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The queued work is looked up under job id 10 and must name RegistrationIntentService.
        assertEquals(RegistrationIntentService.class.getName(), jobs.getPendingJob(10).getService().getClassName());
    }

    @Test
    public void s2EachPushTypePostsANotificationWhoseTapOpensItsScreen() throws Exception {
        Host.app();
        // Each row: push type, dataUrl, expected screen, an extra's key and its value. dataUrl may
        // pack two values with '|', e.g. 12|34 yields answer_id 34, and a trailing slash is
        // dropped, so beach-trips/ gives beach-trips.
        Object[][] types = {
                {"updateCollections", "", MainActivityRevamp.class, "clear_cache", true},
                {"notification_new_blog", "https://www.melvolix.com/blog/old-delhi-food", BlogWebViewActivity.class,
                        "collection_url", "https://www.melvolix.com/blog/old-delhi-food"},
                {"notification_open_destination", "GOA", DestinationActivity.class, "place_code", "GOA"},
                {"notification_open_state", "RAJASTHAN", StateActivity.class, "state_code", "RAJASTHAN"},
                {"notification_collection", "beach-trips/", CollectionActivity.class, "collection_url", "beach-trips"},
                {"notification_recommendation", "", UserRecommendationCollectionActivity.class, "from_notification", true},
                {"notification_melvolix_now", "", MelvolixNowActivity.class, "from_notification", true},
                {"notification_open_attractions", "GOA", DestinationDetailActivity.class, "value", 0},
                {"notification_open_what_to_eat", "GOA", DestinationDetailActivity.class, "value", 1},
                {"notification_open_how_to_reach", "GOA", DestinationDetailActivity.class, "value", 2},
                {"notification_open_where_to_stay", "GOA", DestinationDetailActivity.class, "value", 3},
                {"notification_open_city_map", "GOA", DestinationDetailActivity.class, "value", 4},
                {"notification_open_all_questions", "GOA", DestinationDetailActivity.class, "value", 5},
                {"notification_best_time_to_visit", "GOA", DestinationDetailActivity.class, "value", 7},
                {"notification_new_question_asked", "12", DedicatedQuestionActivity.class, "question_id", "12"},
                {"notification_new_answer", "12|34", DedicatedAnswerActivity.class, "answer_id", "34"},
                {"notification_open_profile", "1001|asha", ProfilePageActivity.class, "fb_user_id", "asha"}};
        for (Object[] type : types) {
            // Pushes arrive apart in time: the app keys each notification and its tap by the clock.
            Thread.sleep(2);
            push((String) type[0], (String) type[1]);
            Intent tap = onlyNotification();
            assertEquals((String) type[0], ((Class<?>) type[2]).getName(), tap.getComponent().getClassName());
            // The type is the failure message; values compare as objects, so 0 must come back as
            // an Integer and true as a Boolean.
            assertEquals((String) type[0], type[4], tap.getExtras().get((String) type[3]));
            // Every tap intent, whatever the type, carries from_notification true.
            assertTrue(tap.getBooleanExtra("from_notification", false));
        }
    }

    @Test
    public void s3ARefreshedTokenIsRegisteredAtTheBackend() throws Exception {
        // A stored hardware_id is in place before the token refresh arrives.
        Host.prefs().edit().putString("hardware_id", DEVICE_ID).commit();
        // A token refresh is delivered to the instance ID listener, which must queue the
        // registration work checked next.
        Robolectric.buildService(MyInstanceIDListenerService.class, new Intent("com.google.android.gms.iid.InstanceID"))
                .create().startCommand(0, 1);
        registrationWorkIsQueued();
        // The job scheduler hands the queued work to the service.
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        // Registration counts as done once sent_to_server is true in the preferences.
        Host.waitFor("the registration", () -> Host.prefs().getBoolean("sent_to_server", false));
    }

    @Test
    public void s4ADeviceIdPushLinksThisDeviceToTheSignedInUser() throws Exception {
        Host.signIn("device-traveller");
        // This push must start RegisterDeviceIdService, whose start is taken next.
        push("notification_device_id_update", "");
        // Built with the very intent that was started, so the service sees its extras.
        Robolectric.buildService(RegisterDeviceIdService.class, nextService(RegisterDeviceIdService.class)).create();
        // The profile is asked for with the signed-in user's stored id and hash.
        String profileUrl = "https://app.tripplanner.example/rest/userProfile/getProfileOverview.hdfy?appUserID="
                + Host.prefs().getString("user_id", "") + "&appUserHash=" + Host.prefs().getString("user_hash", "");
        // Waits until the profile the backend returns carries DEVICE_ID as its device id.
        Host.waitFor("the device id at the backend", () -> DEVICE_ID.equals(new Gson().fromJson(Host.backend(profileUrl),
                UserProfileDataResponse.class).getUserProfileData().getDeviceId()));
    }

    @Test
    public void s5AfterBootAFix100KmFromHomePostsTheMelvolixNowNotification() throws Exception {
        Application app = Host.app();
        // Both the runtime permission and the stored location_permission flag are granted before
        // boot.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The stored origin city and the fix set next lie far enough apart for the notification to
        // be posted.
        Host.prefs().edit().putBoolean("location_permission", true).putFloat("origin_city_latitude", 28.6139f)
                .putFloat("origin_city_longitude", 77.209f).commit();
        Host.hostIsAt(26.9124, 75.7873);

        // After boot completes the app must schedule the location job as an alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Waits for that alarm and fires it, which must start LocationWatcherService.
        alarms.fireAlarm(Host.waitFor("the location job", alarms::peekNextScheduledAlarm));
        // The clock before the check runs is the base for the next alarm's three-day wait.
        long checked = android.os.SystemClock.elapsedRealtime();
        Robolectric.buildService(LocationWatcherService.class, nextService(LocationWatcherService.class)).create().startCommand(0, 1);
        Host.waitFor("the notification", () -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
        Intent tap = onlyNotification();
        assertEquals(MelvolixNowActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("from_notification", false));
        // The next check waits 3 days.
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() >= checked + 259200000L);
    }

    @Test
    public void s6AfterAnUpdateTheBundledDataIsBackAndRegistrationIsQueued() throws Exception {
        Application app = Host.app();
        // The platform's package-replaced broadcast is what an updated app receives.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        Robolectric.buildService(AppUpdateService.class, nextService(AppUpdateService.class)).create().startCommand(0, 1);
        // An update also queues registration work under the same job id.
        registrationWorkIsQueued();
        Host.waitFor("the bundled data", () -> {
            // More than one Destinations row means the bundled data is back in the local database.
            Cursor cursor = MelvolixDB.getDatabase(app).getReadableDatabase().rawQuery("SELECT count(*) FROM Destinations", null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            // Closed on every poll, as the condition may run many times.
            cursor.close();
            return count > 1;
        });
    }

    @Test
    public void s7ABrowsedDestinationIsReportedAsThisDevicesEvent() throws Exception {
        Host.seedDatabase();
        Host.prefs().edit().putString("hardware_id", DEVICE_ID).commit();
        // Opening the GOA destination screen is the browsing to be reported.
        Robolectric.buildActivity(DestinationActivity.class, new Intent(Host.app(), DestinationActivity.class)
                .putExtra("place_code", "GOA")).setup();
        // The home feed is asked for with this device's id, so its Recently Browsed category
        // reflects this device.
        String home = "https://app.travelguide.example/rest/homepage/homepageByCategory.hdfy?latitude=28.6&longitude=77.2&deviceId=" + DEVICE_ID;
        Host.waitFor("the browsed event at the backend", () -> {
            JSONArray rows = new JSONArray(Host.backend(home));
            for (int i = 0; i < rows.length(); i++) {
                // Only the first Recently Browsed category is checked; its items must mention Goa.
                if (rows.getJSONObject(i).getString("category").equals("Recently Browsed")) {
                    return rows.getJSONObject(i).getJSONArray("items").toString().contains("Goa");
                }
            }
            // No such category yet keeps the wait going.
            return false;
        });
    }

    @Test
    public void linksReachTheirOwnScreens() throws Exception {
        // Each row: link, expected screen, an extra's key and value. A null value means the extra
        // is absent, e.g. the wishlist link opens its screen with nothing under value.
        Object[][] links = {
                {"https://www.melvolix.com/blog/old-delhi-food", BlogWebViewActivity.class, "collection_url", "https://www.melvolix.com/blog/old-delhi-food"},
                {"https://www.melvolix.com/redirect?url=https%3A%2F%2Fwww.booking.com%2Fhotel%2Fin%2Fsea-view.html", HotelWebViewActivity.class,
                        "action", Intent.ACTION_VIEW},
                {"https://www.melvolix.com/collections/beach-trips/", CollectionActivity.class, "collection_url", "beach-trips"},
                {"https://www.melvolix.com/collections/all-collections.php", MainActivityRevamp.class, "value", null},
                {"https://www.melvolix.com/state/RAJASTHAN/", StateActivity.class, "state_code", "RAJASTHAN"},
                {"https://www.melvolix.com/state/RAJASTHAN/map-view.html", StateDetailActivity.class, "value", 3},
                {"https://www.melvolix.com/country/NEPAL/", CountryOverviewActivity.class, "country_code", "NEPAL"},
                {"https://www.melvolix.com/country/NEPAL/visa-requirements.html", CountryDetailActivity.class, "value", 3},
                {"https://melvolix.com/", MainActivityRevamp.class, "value", null},
                {"https://www.melvolix.com/mobile/", MainActivityRevamp.class, "value", null},
                {"https://www.melvolix.com/weekend-getaways/from-jaipur.html", MainActivityRevamp.class, "weekend_getaway_from_placecode", "JAIPUR"},
                {"https://www.melvolix.com/places/goa/", DestinationActivity.class, "place_code", "GOA"},
                {"https://www.melvolix.com/places/goa/sightseeing-and-things-to-do.html", DestinationDetailActivity.class, "value", 0},
                {"https://www.melvolix.com/places/goa/sightseeing/fort-aguada-131.html", ThingsToDoFullscreenActivity.class, "attraction_data", 131},
                {"https://www.melvolix.com/places/goa/how-to-reach.html", DestinationDetailActivity.class, "value", 2},
                {"https://www.melvolix.com/places/", MainActivityRevamp.class, "value", null},
                {"https://www.melvolix.com/been-there", MarkVisitedPlaces.class, "value", null},
                {"https://www.melvolix.com/wishlist", WishlistActivity.class, "value", null},
                {"https://www.melvolix.com/activities/rishikesh-rafting", ActivityOverviewActivity.class, "value", null}};
        for (Object[] link : links) {
            Intent opened = follow((String) link[0]);
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), opened.getComponent().getClassName());
            // getExtras is null for an intent without extras, so an expected null covers that case
            // as well as a missing key.
            assertEquals((String) link[0], link[3], opened.getExtras() == null ? null : opened.getExtras().get((String) link[2]));
        }
    }
}
