/*
 * Tests the sign-in, skip, tag, visited-place and sign-out flows. Each test builds real activities
 * under Robolectric, clicks their views, and then checks three things: the next activity started,
 * the shared preferences, and the profile the backend returns for the stored user id and hash.
 * Every test starts with Host.app(). Tests that need an account call Host.signIn with their own
 * id, and closeApp runs after each test. The private profile helper reads the stored credentials
 * when it is called, so it only finds a user after sign-in has written them.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.response.pojo.UserProfileDataResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 8: sign in with Facebook or Google, skip, tags, places visited, sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs after every test, whether it passed or failed, so each one ends with Host.closeApp.
     */
    @After
    public void closeApp() {
        Host.closeApp();
    }

    /**
     * The display name expected for the Facebook account. Its first word, "Asha", is what the
     * backend profile must hold as the first name.
     */
    private static final String SIGNED_IN_ACCOUNT = "Asha Traveller";

    /**
     * Reads user_id and user_hash from prefs at call time and asks the backend for that user's
     * profile overview. If neither is stored, the query carries empty values. Gson maps the JSON
     * onto UserProfileDataResponse, so that class's field names must match the backend's keys.
     */
    private static UserProfileDataResponse profile() throws Exception {
        SharedPreferences prefs = Host.prefs();
        return new Gson().fromJson(Host.backend("https://app.tripplanner.example/rest/userProfile/getProfileOverview.hdfy?appUserID="
                + prefs.getString("user_id", "") + "&appUserHash=" + prefs.getString("user_hash", "")), UserProfileDataResponse.class);
    }

    /**
     * The first click signs in a brand-new user, who must go to MarkTags with
     * calling_activity_name 1001 and get an id, hash and name stored. The second LoginScreen signs
     * in the same account again, so it must go straight home, keep the same user_id, and find both
     * onboarding flags set.
     */
    @Test
    public void facebookSignInTakesANewUserToTagsAndAReturningUserHome() throws Exception {
        Host.app();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.findViewById(R.id.login_button).performClick();
        Intent next = Host.nextActivity();
        assertEquals(MarkTags.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("calling_activity_name", 0));
        SharedPreferences prefs = Host.prefs();
        String userId = prefs.getString("user_id", "");
        assertFalse(userId.isEmpty());
        assertFalse(prefs.getString("user_hash", "").isEmpty());
        assertEquals(SIGNED_IN_ACCOUNT, prefs.getString("fb_user_name", ""));
        // "Asha Traveller".split(" ")[0] gives "Asha", the first name the backend should have
        // stored.
        assertEquals(SIGNED_IN_ACCOUNT.split(" ")[0], profile().getUserProfileData().getFirstName());

        LoginScreen again = Robolectric.buildActivity(LoginScreen.class).setup().get();
        again.findViewById(R.id.login_button).performClick();
        assertEquals(MainActivityRevamp.class.getName(), Host.nextActivity().getComponent().getClassName());
        // An unchanged user_id shows the returning login matched the existing account instead of
        // creating a second one.
        assertEquals(userId, prefs.getString("user_id", ""));
        assertTrue(prefs.getBoolean("has_maked_tags", false));
        assertTrue(prefs.getBoolean("has_marked_visited", false));
    }

    @Test
    public void googleSignInStoresTheAccountAndSendsANewUserToTags() throws Exception {
        Host.app();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.findViewById(R.id.google_sign_in_button_2).performClick();
        // The click starts the Google sign-in activity. Its own intent is handed back as the
        // result data with RESULT_OK, as if the sign-in had completed.
        Intent signIn = Host.nextActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn);
        assertEquals(MarkTags.class.getName(), Host.nextActivity().getComponent().getClassName());
        SharedPreferences prefs = Host.prefs();
        assertEquals("asha.traveller@example.com", prefs.getString("fb_user_email", ""));
        assertFalse(prefs.getString("user_hash", "").isEmpty());
        assertEquals("GOOGLE", profile().getUserProfileData().getUserLoginVia());
    }

    @Test
    public void cancelledGoogleSignInKeepsTheLoginScreenSignedOut() throws Exception {
        Host.app();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.findViewById(R.id.google_sign_in_button_2).performClick();
        Intent signIn = Host.nextActivity();
        // A cancelled result with null data must leave everything as it was: an error toast, no
        // activity started, the screen still open, and user_id unset.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("Sorry an error occurred", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", Host.prefs().getString("user_id", ""));
    }

    @Test
    public void skippingSignInOpensTheMainScreen() throws Exception {
        Host.app();
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        // Skipping must set login_skip, open the main screen and finish LoginScreen so it is not
        // left on the back stack.
        login.findViewById(R.id.skip_now).performClick();
        assertEquals(MainActivityRevamp.class.getName(), Host.nextActivity().getComponent().getClassName());
        assertTrue(Host.prefs().getBoolean("login_skip", false));
        assertTrue(login.isFinishing());
    }

    /** On the phone turned sideways the grid scrolls: a tag below the fold is reached by scrolling. */
    @Test
    @Config(qualifiers = "land")
    public void chosenTagsAreStoredAtTheBackendAndInPrefs() throws Exception {
        // Runs in landscape so the grid scrolls. The first two tags are on screen, but "Spritual"
        // only gets a cell after scrolling.
        Host.app();
        Host.signIn("tags-traveller");
        Intent intent = new Intent(Host.app(), MarkTags.class)
                .putExtra("calling_activity_name", 1001)
                .putExtra("login_return_class", MainActivityRevamp.class.getName());
        MarkTags tags = Robolectric.buildActivity(MarkTags.class, intent).setup().get();
        final GridView grid = tags.findViewById(R.id.gridview);
        for (String name : new String[]{"Art Aficionado", "Family Guy", "Spritual"}) {
            // Before scrolling, no laid-out cell may show "Spritual". setSelection(9) then scrolls
            // the grid to position 9 so that its cell is created.
            if (name.equals("Spritual")) {
                assertNull(shownCell(grid, name));
                grid.setSelection(9);
            }
            View cell = Host.waitFor(name, () -> shownCell(grid, name));
            cell.performClick();
            // After the click, the cell's green tick must be visible, which shows the tag was
            // taken as chosen.
            assertTrue(name, cell.findViewById(R.id.green_tick).isShown());
        }
        // Pressing the "next" menu item must carry login_return_class on to MarkVisitedPlaces, so
        // the flow can end where the login began.
        shadowOf(tags).clickMenuItem(R.id.next);
        Intent next = Host.nextActivity();
        assertEquals(MarkVisitedPlaces.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivityRevamp.class.getName(), next.getStringExtra("login_return_class"));
        // The chosen tags are stored in prefs as the JSON text "[1,4,9]". The backend profile
        // holds the same ids as strings.
        assertEquals("[1,4,9]", Host.prefs().getString("tags", ""));
        assertTrue(Host.prefs().getBoolean("has_maked_tags", false));
        assertEquals(java.util.Arrays.asList("1", "4", "9"), profile().getUserTags());
    }

    /** The cell on screen that shows the tag's name, or null. */
    private static View shownCell(GridView grid, String name) {
        // Searches only the children the GridView has laid out, so a tag scrolled out of view
        // returns null even though the adapter holds it. The cast assumes every cell has a
        // TextView with id tag_name.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tag_name)).getText().toString())) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void placesMarkedVisitedReachTheBackendThenTheReturnScreenOpens() throws Exception {
        Host.app();
        Host.signIn("visiting-traveller");
        // The database is seeded before the screen is built so the grid has places to offer.
        Host.seedDatabase();
        Intent intent = new Intent(Host.app(), MarkVisitedPlaces.class)
                .putExtra("login_return_class", DestinationActivity.class.getName())
                .putExtra("place_code", "GOA");
        MarkVisitedPlaces visited = Robolectric.buildActivity(MarkVisitedPlaces.class, intent).setup().get();
        GridView grid = visited.findViewById(R.id.visited_places_grid);
        assertTrue(grid.getAdapter().getCount() > 1);
        // Each adapter item is a String array whose element 0 is the place code; that code is used
        // below to check the backend.
        String code = ((String[]) grid.getAdapter().getItem(0))[0];
        // getView builds a fresh row for position 0 instead of reusing the one on screen. Clicking
        // that row's add_to_wishlist_button is what marks the place visited.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.add_to_wishlist_button).performClick();
        Host.waitFor("the visit at the backend", () -> profile().getVisited().contains(code));
        shadowOf(visited).clickMenuItem(R.id.next);
        Intent next = Host.nextActivity();
        assertEquals(DestinationActivity.class.getName(), next.getComponent().getClassName());
        // The place_code extra ("GOA") must pass through unchanged to the return screen.
        assertEquals("GOA", next.getStringExtra("place_code"));
        assertTrue(Host.prefs().getBoolean("has_marked_visited", false));
    }

    @Test
    public void signingOutClearsTheAccountFromPrefs() throws Exception {
        Host.app();
        Host.signIn("leaving-traveller");
        // Writes the Facebook fields and origin city directly with commit(), so they are on disk
        // before MainActivityRevamp reads them.
        Host.prefs().edit().putString("fb_user_id", "leaving-traveller").putString("fb_user_name", "Ravi Kumar")
                .putString("origin_city_name", "Delhi").putFloat("origin_city_latitude", 28.6139f)
                .putFloat("origin_city_longitude", 77.209f).commit();
        MainActivityRevamp main = Robolectric.buildActivity(MainActivityRevamp.class).setup().get();
        main.findViewById(R.id.profile_sign_out).performClick();
        View confirm = Host.shown(main, ConfirmSignOutDialog.class).getDialog().findViewById(R.id.confirm_sign_out_button);
        confirm.performClick();
        SharedPreferences prefs = Host.prefs();
        // The null defaults make the checks strict: user_id, user_hash and fb_user_name must still
        // exist but be empty, while fb_user_id must be removed entirely.
        assertEquals("", prefs.getString("user_id", null));
        assertEquals("", prefs.getString("user_hash", null));
        assertEquals("", prefs.getString("fb_user_name", null));
        assertFalse(prefs.contains("fb_user_id"));
    }
}
