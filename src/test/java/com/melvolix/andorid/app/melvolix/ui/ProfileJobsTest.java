/*
 * Exercises the settings screen, profile pages, a user's own lists, and the rating and feedback
 * flow against the Host backend. Tests first create a user and their data through
 * QuestionAnswerJobsTest.user and write or through mark. They then sign in a second user so the
 * profile is viewed by someone else, and build the screen with Robolectric. row binds a fresh view
 * holder for one position once a recycler adapter holds the expected number of rows.
 * homeCityQuestions drains the settings screen's main and background loopers before collecting the
 * home-city dialogs they added. Pausing and resuming an ActivityController stands in for the user
 * leaving the screen and coming back.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.HostGeocoder;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.comments.pojo.QnAResponseVO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.melvolix.andorid.app.melvolix.ui.QuestionAnswerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 66 to 72: settings, a profile and its three tabs, one's own lists, rating, feedback and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class ProfileJobsTest {

    @After
    public void closeApp() {
        Host.closeApp();
    }

    /** Puts a place on a user's wishlist or visited list, as the app's place pages do. */
    private static void mark(String[] user, String list, String placeCode) throws Exception {
        // The list name becomes the endpoint's last path segment (addToWishlist or markAsVisited
        // here). The id and hash returned by user() travel as query parameters.
        Host.backend("https://app.tripsite.example/rest/userProfile/" + list + ".hdfy?placeCode=" + placeCode
                + "&appUserID=" + user[0] + "&appUserHash=" + user[1]);
    }

    /** Opens the profile of a user signed in as "Ravi Kumar" (Host.signIn) and waits for its header. */
    private static ProfilePageActivity openProfile(String[] user, String facebookId) throws Exception {
        // The display-name extra is the text the header wait below matches.
        Intent intent = new Intent(Host.app(), ProfilePageActivity.class).putExtra("user_id", user[0])
                .putExtra("fb_user_id", facebookId).putExtra("fb_user_name", "Ravi Kumar");
        ProfilePageActivity page = Robolectric.buildActivity(ProfilePageActivity.class, intent).setup().get();
        // The wait ends once the header's name view shows the passed display name.
        Host.waitFor("the profile", () -> text(page.getWindow().getDecorView(), R.id.user_name).equals("Ravi Kumar"));
        return page;
    }

    /** Row `position` of a recycler list, as it is bound on screen, once the list has `count` rows. */
    private static View row(AppCompatActivity screen, int list, int count, int position) throws Exception {
        RecyclerView view = screen.findViewById(list);
        // The lambda returns the adapter only when it holds exactly count rows, and null
        // otherwise. A list that is still loading, or that has too many rows, keeps the wait
        // going; the matching adapter is what comes back.
        RecyclerView.Adapter adapter = Host.waitFor(count + " rows", () ->
                view.getAdapter() != null && view.getAdapter().getItemCount() == count ? view.getAdapter() : null);
        // The holder is created for the view type at that position, so lists mixing row layouts
        // get the right one. It is then bound directly, without needing a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The home-city questions the settings screen shows once all it has queued has run: the location
     * callbacks on the main thread, the address lookups on its background thread, the dialogs they add.
     */
    private static List<SelectHomeLocationDialog> homeCityQuestions(SettingsActivity settings) throws Exception {
        // The background handler is a private field reached by reflection, so renaming it in
        // SettingsActivity breaks this helper.
        Field lookups = SettingsActivity.class.getDeclaredField("mServiceHandler");
        lookups.setAccessible(true);
        // The order matters. Draining the main looper runs the location callbacks that queue
        // lookups, the handler's looper then runs those lookups, and they post their dialogs back
        // to main, which needs a second drain.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(((Handler) lookups.get(settings)).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        List<SelectHomeLocationDialog> questions = new ArrayList<>();
        // Every SelectHomeLocationDialog in the fragment manager is collected, so a count above
        // one would show the question asked twice.
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectHomeLocationDialog) {
                questions.add((SelectHomeLocationDialog) fragment);
            }
        }
        return questions;
    }

    @Test
    public void settingsSaveAValidPhoneAndAskForTheHomeCityOnlyWhenChanging() throws Exception {
        Application app = Host.app();
        Host.hostIsAt(31.1048, 77.1734);
        HostGeocoder.hostIsIn("Shimla", 31.1048, 77.1734);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only the name is stored, and the settings screen shows it in its location field.
        Host.prefs().edit().putString("origin_city_name", "Delhi").commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertEquals("Delhi", text(settings.getWindow().getDecorView(), R.id.location));

        // Signed out, changing tags asks for sign-in.
        settings.findViewById(R.id.change_tags).performClick();
        // Prefs hold no user in this test, so the sign-in prompt appears and is dismissed.
        Host.shown(settings, InstigateSignInDialog.class).dismiss();

        // Coming back asks nothing; "change location" asks once; after Back or an OK, coming back asks nothing again.
        controller.pause().resume();
        settings.findViewById(R.id.change_location).performClick();
        assertEquals(1, homeCityQuestions(settings).size());
        // Back dismisses without saving. The two resumes after it check that the question does not
        // return.
        homeCityQuestions(settings).get(0).getDialog().onBackPressed();
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(0, homeCityQuestions(settings).size());
        settings.findViewById(R.id.change_location).performClick();
        assertEquals(1, homeCityQuestions(settings).size());
        // OK saves the city from the simulated fix, replacing Delhi with Shimla in prefs and on
        // screen.
        homeCityQuestions(settings).get(0).getDialog().findViewById(R.id.ok_text).performClick();
        assertEquals("Shimla", Host.prefs().getString("origin_city_name", ""));
        assertEquals("Shimla", text(settings.getWindow().getDecorView(), R.id.location));
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(0, homeCityQuestions(settings).size());

        EditText phone = settings.findViewById(R.id.phone_number);
        // Five digits get the invalid-number toast and the screen stays open; the ten-digit number
        // below is accepted.
        phone.setText("12345");
        settings.findViewById(R.id.save_button_settings).performClick();
        assertEquals(settings.getString(R.string.invalid_mobilenumber), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        phone.setText("9876543210");
        ((EditText) settings.findViewById(R.id.email_id)).setText("ravi@example.com");
        settings.findViewById(R.id.save_button_settings).performClick();
        // A valid save writes phone and email to prefs and finishes the screen.
        assertEquals("9876543210", Host.prefs().getString("phone_number", ""));
        assertEquals("ravi@example.com", Host.prefs().getString("fb_user_email", ""));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void withLocationOffTheHomeCityIsTheFixFoundAfterTurningItOn() throws Exception {
        Application app = Host.app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the app cannot get a fix and must offer to turn location on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Host.prefs().edit().putString("origin_city_name", "Delhi").commit();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();

        settings.findViewById(R.id.change_location).performClick();
        LocationTurnOnDialog turnOn = Host.shown(settings, LocationTurnOnDialog.class);
        // Tapping OK opens the system location settings.
        DestinationJobsTest.touch(turnOn.getDialog().findViewById(R.id.ok_button_text));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Host.nextActivity().getAction());

        // The user turns location on and comes back with a fix in Jaipur: it is saved without a question.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Host.hostIsAt(26.9124, 75.7873);
        HostGeocoder.hostIsIn("Jaipur", 26.9124, 75.7873);
        // This is the return from system settings. homeCityQuestions drains the loopers so the new
        // fix is handled. No dialog and Jaipur saved means a fix found during this edit is stored
        // without confirmation.
        controller.pause().resume();
        assertEquals(0, homeCityQuestions(settings).size());
        assertEquals("Jaipur", Host.prefs().getString("origin_city_name", ""));
        assertEquals("Jaipur", text(settings.getWindow().getDecorView(), R.id.location));

        // The edit has ended: a later fix elsewhere changes nothing.
        Host.hostIsAt(15.2993, 74.124);
        HostGeocoder.hostIsIn("Goa", 15.2993, 74.124);
        // A second return with a fix in Goa leaves Jaipur in place, so only the fix that ends the
        // edit is saved.
        controller.pause().resume();
        assertEquals(0, homeCityQuestions(settings).size());
        assertEquals("Jaipur", Host.prefs().getString("origin_city_name", ""));
    }

    @Test
    public void anotherUsersProfileShowsTheirNameAndThreeTabs() throws Exception {
        // The owner is created first and the viewer last, so prefs hold the viewer when the
        // profile opens.
        String[] owner = QuestionAnswerJobsTest.user("profile-owner");
        QuestionAnswerJobsTest.user("profile-viewer");
        ProfilePageActivity page = openProfile(owner, "profile-owner");
        // The activity title is the profile's display name.
        assertEquals("Ravi Kumar", page.getTitle().toString());
        ViewPager pager = page.findViewById(R.id.pager);
        // The pager has three tabs; only the first and last titles are checked.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Stories", pager.getAdapter().getPageTitle(0));
        assertEquals("Contribution", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void theStoriesTabListsWhatTheUserDidNewestFirst() throws Exception {
        String[] owner = QuestionAnswerJobsTest.user("story-teller");
        // A parent id of -1 makes this a top-level question.
        int asked = QuestionAnswerJobsTest.write(owner, "Q", -1, "GOA", "Which beach is quietest?");
        // A short pause gives the wishlist entry a later time than the question. Newest first then
        // puts the wishlist entry at row 0 and the question at row 1.
        Thread.sleep(5);
        mark(owner, "addToWishlist", "MANALI");
        QuestionAnswerJobsTest.user("story-reader");
        ProfilePageActivity page = openProfile(owner, "story-teller");
        // Both rows are requested with a count of 2, so neither read starts before both entries
        // have loaded.
        View newest = row(page, R.id.log_list_view, 2, 0);
        // The log line uses only the user's first name, with the place code shown as its place
        // name.
        assertEquals("Ravi added Manali to the wishlist", text(newest, R.id.profile_log_type));
        View question = row(page, R.id.log_list_view, 2, 1);
        assertEquals("Which beach is quietest?", text(question, R.id.profile_log_detail_text));
        question.findViewById(R.id.call_to_action_button).performClick();
        Intent next = Host.nextActivity();
        assertEquals(DedicatedQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The question id travels as a string extra.
        assertEquals("" + asked, next.getStringExtra("question_id"));
    }

    @Test
    public void thePlacesTabOpensTheUsersVisitedPlaces() throws Exception {
        // The seeded database gives place codes display names such as Goa.
        Host.seedDatabase();
        String[] owner = QuestionAnswerJobsTest.user("place-collector");
        mark(owner, "markAsVisited", "GOA");
        mark(owner, "markAsVisited", "JAIPUR");
        QuestionAnswerJobsTest.user("place-viewer");
        ProfilePageActivity page = openProfile(owner, "place-collector");
        RecyclerView places = page.findViewById(R.id.profile_places_list);
        Host.waitFor("the place lists", () -> places.getAdapter() != null);
        View visited = null;
        // Scans rows from position 0 until one is headed Visited. The count passed to row is
        // whatever the adapter already holds, so its wait is met at once.
        for (int i = 0; visited == null; i++) {
            View candidate = row(page, R.id.profile_places_list, places.getAdapter().getItemCount(), i);
            visited = text(candidate, R.id.profile_destination_text).equals("Visited") ? candidate : null;
        }
        // The two markAsVisited calls above give the count of 2.
        assertEquals("2 destinations", text(visited, R.id.destination_count));
        visited.findViewById(R.id.profile_destination_image).performClick();
        Intent next = Host.nextActivity();
        assertEquals(ProfileVisitedActivity.class.getName(), next.getComponent().getClassName());

        ProfileVisitedActivity list = Robolectric.buildActivity(ProfileVisitedActivity.class, next).setup().get();
        // The title joins the owner's first name with the count in brackets.
        assertEquals("Ravi's visited places(2)", list.getSupportActionBar().getTitle().toString());
        // Goa, marked first, is row 0.
        assertEquals("Goa", text(row(list, R.id.profile_wishlist_list_view, 2, 0), R.id.name));
    }

    @Test
    public void theContributionTabShowsTheUsersQuestionAndOpensAllOfThem() throws Exception {
        String[] owner = QuestionAnswerJobsTest.user("contributor");
        QuestionAnswerJobsTest.write(owner, "Q", -1, "UDAIPUR", "Where to watch the sunset?");
        QuestionAnswerJobsTest.user("contribution-reader");
        ProfilePageActivity page = openProfile(owner, "contributor");
        View tab = page.getWindow().getDecorView();
        // The tab's views exist only after loading, so the wait checks both that the view exists
        // and what it shows.
        Host.waitFor("the user's question", () -> tab.findViewById(R.id.my_question) != null
                && text(tab, R.id.my_question).equals("Where to watch the sunset?"));
        assertEquals("Ravi's Questions (1)", text(tab, R.id.my_questions_count));
        tab.findViewById(R.id.my_questions_heading_layout).performClick();
        Intent next = Host.nextActivity();
        assertEquals(MyQuestionsActivity.class.getName(), next.getComponent().getClassName());
        // The full list of the user's questions goes to the next screen as one serializable extra.
        QnAResponseVO all = (QnAResponseVO) next.getSerializableExtra("allMyQuestions");
        assertEquals("Where to watch the sunset?", all.getQuestions().get(0).getDataText());
    }

    @Test
    public void theOwnWishlistComesFromTheBackend() throws Exception {
        Host.seedDatabase();
        // The wishlist screen gets no extras and shows the signed-in user's list, the one user()
        // left in prefs.
        String[] me = QuestionAnswerJobsTest.user("wishful-traveller");
        mark(me, "addToWishlist", "COORG");
        mark(me, "addToWishlist", "MUNNAR");
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        View first = row(wishlist, R.id.profile_wishlist_list_view, 2, 0);
        // The title is read after row() so the list has loaded by then.
        assertEquals("Wishlist(2)", wishlist.getSupportActionBar().getTitle().toString());
        assertEquals("Coorg", text(first, R.id.name));
        first.performClick();
        // A row tap passes on the upper-case place code.
        assertEquals("COORG", Host.nextActivity().getStringExtra("place_code"));
    }

    @Test
    public void theThirdLaunchAsksForARatingAndTakesFeedback() throws Exception {
        Host.app();
        // The home city keeps the main screen from asking for one. The hardware id is what the
        // sent feedback must carry at the end.
        Host.prefs().edit().putString("origin_city_name", "Delhi").putFloat("origin_city_latitude", 28.6139f)
                .putFloat("origin_city_longitude", 77.209f).putInt("login_count", 1).putString("hardware_id", "rating-device").commit();
        ActivityController<MainActivityRevamp> launch = Robolectric.buildActivity(MainActivityRevamp.class).setup();
        MainActivityRevamp main = launch.get();
        RateAppDialog rate = Host.shown(main, RateAppDialog.class);
        // One step at a time: first only the question's answers, then only the next step's.
        View step = rate.getView();
        // The first step shows the experience answers and hides both the rate and feedback
        // buttons.
        assertTrue(step.findViewById(R.id.experience_bad).isShown());
        assertFalse(step.findViewById(R.id.positive_rate).isShown() || step.findViewById(R.id.positive_feedback).isShown());
        rate.getView().findViewById(R.id.experience_bad).performClick();
        // After answering bad, the question and the rate button hide and only the feedback button
        // shows.
        assertFalse(step.findViewById(R.id.experience_bad).isShown() || step.findViewById(R.id.positive_rate).isShown());
        assertTrue(step.findViewById(R.id.positive_feedback).isShown());
        rate.getView().findViewById(R.id.positive_feedback).performClick();
        FeedbackDialog feedback = Host.shown(main, FeedbackDialog.class);
        ((Spinner) feedback.getView().findViewById(R.id.categories)).setSelection(2);
        ((EditText) feedback.getView().findViewById(R.id.experience_bad)).setText("Munnar's hotels are missing.");
        // Spinner position 2, chosen above, is the category expected as Incorrect Data in the sent
        // feedback.
        feedback.getView().findViewById(R.id.submit_feedback).performClick();
        // The user leaves the app while the feedback is on its way, and comes back.
        launch.pause().saveInstanceState(new Bundle()).stop();
        // The activity is paused, its state saved and stopped before this wait, so sending and
        // removing the dialog must finish while the screen is in the background. Restarting then
        // resumes the same activity.
        Host.waitFor("the feedback to be sent", () -> !feedback.isAdded());
        launch.restart().start().resume();
        // The default is true, so false must have been written.
        assertFalse(Host.prefs().getBoolean("show_rate_dialog", true));
        List<?> held = Host.logged("FEEDBACK");
        // The last FEEDBACK entry is taken as the one just sent. It is passed as the assertion
        // message so a failure prints it.
        String sent = held.get(held.size() - 1).toString();
        assertTrue(sent, sent.contains("Munnar's hotels are missing.") && sent.contains("Incorrect Data") && sent.contains("rating-device"));

        main.findViewById(R.id.profile_share).performClick();
        Intent share = Host.nextActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text starts with the app's share string resource.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.decathlon_share_text)));
    }
}
