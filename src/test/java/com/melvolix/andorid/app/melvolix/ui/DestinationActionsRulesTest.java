/*
 * Checks the rules behind the wishlist, place ratings, the expiry of saved places, package sorting
 * and the quote forms. It reuses the helpers `open`, `profile`, `section`, `packages` and
 * `firstRow` from DestinationActionsJobsTest. Each test builds real activities with Robolectric,
 * clicks their views and then waits with Host.waitFor for a result that arrives later, such as a
 * toast, a text, a colour or the user's profile JSON. Some tests also read or rewrite the
 * SavedDestinations table directly, so that it holds exactly the state they need.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.widgets.ColoredRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.melvolix.andorid.app.melvolix.ui.DestinationActionsJobsTest.firstRow;
import static com.melvolix.andorid.app.melvolix.ui.DestinationActionsJobsTest.open;
import static com.melvolix.andorid.app.melvolix.ui.DestinationActionsJobsTest.packages;
import static com.melvolix.andorid.app.melvolix.ui.DestinationActionsJobsTest.profile;
import static com.melvolix.andorid.app.melvolix.ui.DestinationActionsJobsTest.section;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules jobs 32 to 39 rest on: wishlist, rating, saved places' cache time, packages, quote forms. */
@RunWith(RobolectricTestRunner.class)
public class DestinationActionsRulesTest {

    /**
     * Runs after every test, so that the signed-in user, the app and its screens do not carry over
     * into the next test.
     */
    @After
    public void closeApp() {
        Host.closeApp();
    }

    /**
     * Renders the profile's wishlist as JSON text. The tests check it with `contains` for an added
     * place, and with `equals("[]")` for the emptied list.
     */
    private static String wishlist() throws Exception {
        return profile().getJSONArray("wishlist").toString();
    }

    @Test
    public void wishlistAsksASignedOutUserToSignInAndASecondTapRemovesThePlace() throws Exception {
        // This page is built before any sign-in, so a tap on the wishlist button has to show the
        // sign-in dialog instead of changing the list.
        DestinationActivity signedOut = open("UDAIPUR");
        signedOut.findViewById(R.id.add_wishlist).performClick();
        Host.shown(signedOut, InstigateSignInDialog.class);

        // After signing in, a fresh page is opened, because the first page was built for a
        // signed-out user.
        Host.signIn("wishlist-rules-traveller");
        open("UDAIPUR").findViewById(R.id.add_wishlist).performClick();
        Host.waitFor("UDAIPUR in the wishlist", () -> wishlist().contains("UDAIPUR"));
        // A later visit shows the place as wished for, and a tap then removes it.
        Button wish = open("UDAIPUR").findViewById(R.id.add_wishlist);
        // White text on the button is the sign that the place is already wished for. It appears
        // only after the page has loaded the user's flags, hence the wait before the tap.
        Host.waitFor("the wishlist flag", () -> wish.getCurrentTextColor() == Color.WHITE);
        wish.performClick();
        // The second tap must leave the list empty, not just drop one duplicate, so the test
        // compares against the whole empty array.
        Host.waitFor("UDAIPUR out of the wishlist", () -> wishlist().equals("[]"));
    }

    @Test
    public void anUnratedPlaceAsksForARatingRefusesNoStarAndKeepsAGivenOne() throws Exception {
        Host.app();
        Host.signIn("rating-rules-traveller");
        DestinationActivity page = open("SHIMLA");
        // The friends layout turning GONE is taken as the sign that the user's flags have loaded.
        // Only after that does the label read as unrated.
        Host.waitFor("the user's flags", () -> page.findViewById(R.id.destination_visited_friends_layout).getVisibility() == View.GONE);
        TextView rate = page.findViewById(R.id.rate_place);
        assertEquals(page.getString(R.string.rate_place), rate.getText().toString());

        rate.performClick();
        RateDestinationDialog noStar = Host.shown(page, RateDestinationDialog.class);
        // Saves with no star set on the bar.
        noStar.getView().findViewById(R.id.save).performClick();
        // With no star, saving is refused with the try-later toast, and the label below still asks
        // for a rating.
        Host.waitFor("the refusal", () -> page.getString(R.string.try_later).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(page.getString(R.string.rate_place), rate.getText().toString());

        rate.performClick();
        RateDestinationDialog three = Host.shown(page, RateDestinationDialog.class);
        ((ColoredRatingBar) three.getView().findViewById(R.id.destination_rating)).setRating(3);
        // Saves three stars. Reopening the page, and not just reading the dialog, shows that the
        // rating was kept and is shown as "3/5".
        three.getView().findViewById(R.id.save).performClick();
        TextView again = open("SHIMLA").findViewById(R.id.rate_place);
        Host.waitFor("the kept rating", () -> "3/5".equals(again.getText().toString()));
    }

    @Test
    public void savedPlacesAreListedOnceAndHiddenAfterTheirCacheTime() throws Exception {
        // The table is seeded and then emptied, so the counts below depend only on the saves made
        // in the loop.
        Host.seedDatabase();
        SQLiteDatabase db = MelvolixDB.getDatabase(Host.app()).getWriteDatabase();
        db.delete("SavedDestinations", null, null);
        // GOA is saved twice, to check that a duplicate save still gives a single row.
        for (String code : new String[]{"GOA", "GOA", "MUMBAI"}) {
            DestinationActivity page = open(code);
            // The toast is reset before each tap, so the wait sees this save's toast and not the
            // one from the last loop.
            ShadowToast.reset();
            page.findViewById(R.id.save_offline_fab).performClick();
            Host.waitFor("the saved toast", () -> page.getString(R.string.data_saved_offline).equals(ShadowToast.getTextOfLatestToast()));
        }
        // 29 days in milliseconds is 29 × 24 × 3600 × 1000 = 2,505,600,000, which is over
        // Integer.MAX_VALUE (2,147,483,647). The `L` makes the product a long, so it does not
        // overflow.
        long monthAgo = System.currentTimeMillis() - 29L * 24 * 3600 * 1000;
        // Only MUMBAI is aged past its cache time, so the list should keep GOA alone.
        db.execSQL("UPDATE SavedDestinations SET save_time = ? WHERE place_code = ?", new Object[]{monthAgo, "MUMBAI"});
        SavedDestinationsActivity saved = Robolectric.buildActivity(SavedDestinationsActivity.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.offline_destinations_list);
        // One row: GOA saved twice counts once, and MUMBAI is hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Goa", ((TextView) firstRow(list).findViewById(R.id.name)).getText().toString());

        // Ages every row. The screen then has nothing to show, so the empty-state text is visible
        // and the list is gone.
        db.execSQL("UPDATE SavedDestinations SET save_time = ?", new Object[]{monthAgo});
        SavedDestinationsActivity none = Robolectric.buildActivity(SavedDestinationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_destination_textview).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.offline_destinations_list).getVisibility());
    }

    @Test
    public void packagesSortByPriceAndDurationBothWays() throws Exception {
        // Opens tab 9, the value the packages button sends in DestinationJobsTest.
        DestinationDetailActivity detail = section("MANALI", 9);
        RecyclerView list = packages(detail);
        // The two arrays run in parallel: option `sorts[i]` must bring `first[i]` to the top.
        // Low-to-high puts Manali Snow Escape first for both price and duration, and high-to-low
        // puts Himachal Hills first for both.
        int[] sorts = {R.id.price_low_to_high, R.id.price_high_to_low, R.id.duration_low_to_high, R.id.duration_high_to_low};
        String[] first = {"Manali Snow Escape", "Himachal Hills", "Manali Snow Escape", "Himachal Hills"};
        for (int i = 0; i < sorts.length; i++) {
            detail.findViewById(R.id.sortby).performClick();
            PackageSortByDialog dialog = Host.shown(detail, PackageSortByDialog.class);
            dialog.getView().findViewById(sorts[i]).performClick();
            // Copies the expected title into a local the lambda can capture, because the loop
            // variable `i` changes and so cannot be captured.
            String expected = first[i];
            // The first row can be null while the list rebinds after a sort. `startsWith` allows
            // for text shown after the title.
            Host.waitFor("the order " + i, () -> firstRow(list) != null
                    && ((TextView) firstRow(list).findViewById(R.id.package_title)).getText().toString().startsWith(expected));
        }
    }

    @Test
    public void quoteFormsRefuseMissingNameOrPhoneBadContactDetailsAndNoDate() throws Exception {
        Host.app();
        PackageFormActivity form = Robolectric.buildActivity(PackageFormActivity.class, new Intent(Host.app(), PackageFormActivity.class)
                .putExtra("packageId", "1").putExtra("packageName", "Goa Beach Break").putExtra("placeCode", "GOA")).setup().get();
        // On an empty form, the name is checked first.
        form.findViewById(R.id.get_free_quote).performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.name)).setText("Meera Shah");
        ((TextView) form.findViewById(R.id.email_id)).setText("meera@example.com");
        // With a name and an email but no phone number, the phone is refused. The thank-you layout
        // stays hidden, so no quote was sent.
        form.findViewById(R.id.get_free_quote).performClick();
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.thank_you_layout).getVisibility());

        CustomisePackageActivity flow = Robolectric.buildActivity(CustomisePackageActivity.class, new Intent(Host.app(), CustomisePackageActivity.class)
                .putExtra("place_code", "GOA").putExtra("place_name", "Goa")).setup().get();
        ((TextView) flow.findViewById(R.id.name)).setText("Meera Shah");
        ((TextView) flow.findViewById(R.id.email_id)).setText("meera@example");
        ((TextView) flow.findViewById(R.id.contact_number)).setText("12345");
        // Both the email (no dot after the @) and the 5-digit number are invalid. Both toasts
        // show, the email one first and the number one last, and the flow stays on the
        // contact-details step.
        flow.findViewById(R.id.submit_contact_details).performClick();
        assertTrue(ShadowToast.showedToast("Please enter a valid email ID"));
        assertEquals("Please enter a valid contact number", ShadowToast.getTextOfLatestToast());
        assertTrue(flow.getSupportFragmentManager().findFragmentById(R.id.details_fragment) instanceof CustomisePackageContactDetailsFragment);

        ((TextView) flow.findViewById(R.id.email_id)).setText("meera@example.com");
        ((TextView) flow.findViewById(R.id.contact_number)).setText("123456");
        // A full email and a 6-digit number pass, and the flow moves on to the trip-details step.
        flow.findViewById(R.id.submit_contact_details).performClick();
        Host.shown(flow, CustomisePackageTripDetailsFragment.class);
        // No start date has been picked, so the trip step refuses and stays on its fragment.
        flow.findViewById(R.id.submit_trip_details).performClick();
        assertEquals("Please select a valid start journey date", ShadowToast.getTextOfLatestToast());
        assertTrue(flow.getSupportFragmentManager().findFragmentById(R.id.details_fragment) instanceof CustomisePackageTripDetailsFragment);
        // The accepted contact number is stored in preferences under "phone_number" by the time
        // the trip step shows.
        assertEquals("123456", Host.prefs().getString("phone_number", ""));
    }
}
