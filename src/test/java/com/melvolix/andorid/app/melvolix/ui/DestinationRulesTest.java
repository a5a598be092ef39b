/*
 * Checks three destination-tab behaviours under Robolectric: where the things-to-do distance is
 * measured from, how switching a vote moves a row's score and is kept at the backend and shown on
 * a fresh screen, and how hotel prices scale when a room is added. Each test drives real views
 * through clicks and activity results, and polls with Host.waitFor wherever the screen or backend
 * updates later. The tests share the app through Host, so each one ends with Host.closeApp.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melvolix.andorid.app.melvolix.ui.DestinationJobsTest.hotelList;
import static com.melvolix.andorid.app.melvolix.ui.DestinationJobsTest.row;
import static com.melvolix.andorid.app.melvolix.ui.DestinationJobsTest.section;
import static com.melvolix.andorid.app.melvolix.ui.DestinationJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the destination jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DestinationRulesTest {

    /**
     * JUnit runs this after each test, whether it passed or failed, so every test ends with
     * Host.closeApp.
     */
    @After
    public void closeApp() {
        Host.closeApp();
    }

    /**
     * Opens Goa's first tab and reads its first row's distance; the lambda yields null while that
     * text is still empty, so a row not yet filled in is never taken as the answer.
     */
    private static String distanceOfFirstAttraction() throws Exception {
        ThingsToDoFragment tab = section("GOA", 0, ThingsToDoFragment.class);
        ListView list = tab.getView().findViewById(R.id.things_to_do_listview);
        return Host.waitFor("the first row's distance", () -> {
            String distance = text(row(list, 0), R.id.things_to_do_list_item_distance_textview).getText().toString();
            return distance.isEmpty() ? null : distance;
        });
    }

    @Test
    public void thingsToDoDistancesAreFromTheUserNearbyElseFromTheCityCentre() throws Exception {
        // In Goa, beside Baga Beach: the distance is the user's own.
        Host.hostIsAt(15.55, 73.75);
        // Beside Baga Beach the text must be a whole number followed by "kms from you", e.g. "3
        // kms from you"; a city-centre text here fails the match.
        String near = distanceOfFirstAttraction();
        assertTrue(near, near.matches("\\d+ kms from you"));
        // In Delhi, far from Goa: the distance is from Goa's centre.
        Host.hostIsAt(28.6139, 77.209);
        // Same city, tab and row, with only the host location changed: the suffix must switch to
        // "kms from City Center".
        String far = distanceOfFirstAttraction();
        assertTrue(far, far.matches("\\d+ kms from City Center"));
    }

    @Test
    public void anUpvoteSwitchedToADownvoteMovesTheScoreByTwoAndTheBackendKeepsTheDownvote() throws Exception {
        // Signs in first; the backend query below is built from this user id and the stored
        // user_hash.
        String userId = Host.signIn("fb-list-voter");
        ThingsToDoFragment tab = section("MANALI", 0, ThingsToDoFragment.class);
        ListView list = tab.getView().findViewById(R.id.things_to_do_listview);
        View first = row(list, 0);
        TextView score = first.findViewById(R.id.total_upvotes);
        // Reads the score as an integer; e.g. 10 must become 11 after the upvote and 9 after the
        // switch, since the switch takes back the upvote and adds a downvote.
        int before = Integer.parseInt(score.getText().toString());
        first.findViewById(R.id.upvote).performClick();
        assertEquals(String.valueOf(before + 1), score.getText().toString());
        String votes = "https://app.travelguide.example/rest/userProfile/getUserAttractionsVotes.hdfy?appUserID="
                + userId + "&appUserHash=" + Host.prefs().getString("user_hash", "") + "&placeCode=MANALI";
        // Waits for the upvote to reach the backend before switching, so the later downvote check
        // follows a real switch.
        Host.waitFor("the upvote at the backend", () -> Host.backend(votes).contains("upvote"));
        first.findViewById(R.id.downvote).performClick();
        assertEquals(String.valueOf(before - 1), score.getText().toString());
        Host.waitFor("the downvote at the backend", () -> Host.backend(votes).contains("\"vote_type\":\"downvote\""));

        // On a device that has never been asked for the location permission, the tab still shows
        // the user's own vote.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission denied and its stored flag removed, the new screen starts as on a
        // device never asked, so the vote it shows must come from the backend.
        Host.prefs().edit().remove(Manifest.permission.ACCESS_FINE_LOCATION).commit();
        // Builds a fresh detail screen for Manali at tab 0 instead of reusing the old fragment, so
        // the vote state has to be loaded again.
        DestinationDetailActivity again = Robolectric.buildActivity(DestinationDetailActivity.class, new Intent(Host.app(),
                DestinationDetailActivity.class).putExtra("place_code", "MANALI").putExtra("value", 0)).setup().get();
        ThingsToDoFragment shown = Host.shown(again, ThingsToDoFragment.class);
        ListView rows = Host.waitFor("the list", () -> shown.getView() == null ? null
                : (ListView) shown.getView().findViewById(R.id.things_to_do_listview));
        // Polls until the first row's downvote icon was created from the active drawable, which
        // shows the stored downvote was applied to the new list.
        Host.waitFor("the user's downvote", () -> shadowOf(((ImageView) row(rows, 0).findViewById(R.id.downvote))
                .getDrawable()).getCreatedFromResId() == R.drawable.downvote_active);
    }

    @Test
    public void hotelPricesFollowTheRoomsAndAdultsChosen() throws Exception {
        WhereToStayFragment tab = section("MUMBAI", 3, WhereToStayFragment.class);
        View root = tab.getView();
        ListView hotels = hotelList(tab);
        // The second row's price for the starting choice, kept to compare against after the
        // change.
        String forTwo = text(row(hotels, 1), R.id.hotel_new_price).getText().toString();

        root.findViewById(R.id.room_selector).performClick();
        // The intent the room selector click started; the selector is built from it, and the same
        // intent is used to deliver its result back.
        Intent rooms = Host.nextActivity();
        SelectHotelRoomActivity selector = Robolectric.buildActivity(SelectHotelRoomActivity.class, rooms).setup().get();
        selector.findViewById(R.id.add_more_button).performClick();
        assertEquals("Room 2", text(row((ListView) selector.findViewById(R.id.room_list_view), 1), R.id.room_number).getText().toString());
        selector.findViewById(R.id.done_button).performClick();
        // Hands the selector's result code and data to the hotel tab's activity as if the selector
        // had finished on its own.
        shadowOf(tab.getActivity()).receiveResult(rooms, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals("2", text(root, R.id.no_of_rooms).getText().toString());
        // Adding the second room raises the adult count to 4.
        assertEquals("4", text(root, R.id.no_of_adult).getText().toString());

        root.findViewById(R.id.go_button).performClick();
        Host.waitFor("the prices for four adults", () -> !text(row(hotels, 1), R.id.hotel_new_price).getText().toString().equals(forTwo));
        // Prices carry thousands separators, so commas are stripped before parsing; e.g. "4,500"
        // for two adults must become "9,000" for four.
        long two = Long.parseLong(forTwo.replace(",", ""));
        assertEquals(2 * two, Long.parseLong(text(row(hotels, 1), R.id.hotel_new_price).getText().toString().replace(",", "")));
    }
}
