/*
 * Tests the actions on a destination page and its detail tabs. Screens are started with intents
 * like the app's own. Each test waits for content that arrives asynchronously, clicks a control,
 * and checks one of: the next activity, a shown dialog, the app's database, the backend's logged
 * queries, or the signed-in user's backend profile. The static helpers open, section, packages,
 * firstRow and sharedText are package-visible so other tests in the package can use them. Tests
 * that read profile data sign in first, because profile() takes the user id and hash from prefs.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.ColoredRatingBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 32 to 43: wishlist, been there, rating, saved offline, articles, packages and quotes,
 * customising a package, photos, friends who visited, nearby places, share.
 */
@RunWith(RobolectricTestRunner.class)
public class DestinationActionsJobsTest {

    /**
     * Runs after each test, pass or fail, so every test ends with Host.closeApp.
     */
    @After
    public void closeApp() {
        Host.closeApp();
    }

    /** Opens a destination page as a search result or a home row does, once its name shows. */
    static DestinationActivity open(String placeCode) throws Exception {
        // The database is seeded before the activity is built, so the page can look up the place
        // code locally.
        Host.seedDatabase();
        Intent intent = new Intent(Host.app(), DestinationActivity.class).putExtra("place_code", placeCode);
        DestinationActivity page = Robolectric.buildActivity(DestinationActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.destination_name_textview);
        // The page only counts as open once its name text is non-empty; callers click its controls
        // only after this.
        Host.waitFor("the destination's name", () -> name.getText().length() > 0);
        return page;
    }

    /** What the backend holds for the signed-in user: the profile overview. */
    static JSONObject profile() throws Exception {
        // Returns the raw JSONObject so tests can read arrays such as wishlist and visited
        // directly. Without stored credentials, the query carries empty values.
        return new JSONObject(Host.backend("https://app.tripplanner.example/rest/userProfile/getProfileOverview.hdfy?appUserID="
                + Host.prefs().getString("user_id", "") + "&appUserHash=" + Host.prefs().getString("user_hash", "")));
    }

    /**
     * The extra "value" picks the tab: these tests use 8 for articles and 9 for packages. Unlike
     * open, this does not wait for any content.
     */
    static DestinationDetailActivity section(String placeCode, int tab) throws Exception {
        Host.seedDatabase();
        Intent intent = new Intent(Host.app(), DestinationDetailActivity.class).putExtra("place_code", placeCode).putExtra("value", tab);
        return Robolectric.buildActivity(DestinationDetailActivity.class, intent).setup().get();
    }

    /** The packages tab's list, once the tab is shown and holds its packages. */
    static RecyclerView packages(DestinationDetailActivity detail) throws Exception {
        // The lambda returns null until the list exists, has an adapter and holds at least one
        // item. Callers use the waited-for result as the filled RecyclerView.
        return Host.waitFor("the packages", () -> {
            RecyclerView list = detail.findViewById(R.id.package_lv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
    }

    /** The first row of a list as the screen lays it out. */
    static View firstRow(RecyclerView list) {
        // Nothing lays the RecyclerView out during the test, so it is measured unconstrained and
        // laid out by hand into 1000 by 4000 pixels. Without this layout, no view holder is bound
        // and the method returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /**
     * A share starts an ACTION_CHOOSER. The intent actually shared sits inside it as EXTRA_INTENT,
     * and that inner intent is returned so its text can be checked.
     */
    static Intent sharedText() throws Exception {
        Intent chooser = Host.nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void wishlistButtonAddsThePlaceAtTheBackend() throws Exception {
        Host.app();
        Host.signIn("wishing-traveller");
        DestinationActivity page = open("GOA");
        page.findViewById(R.id.add_wishlist).performClick();
        // The match includes the quotes, "GOA", so a longer code such as "GOAN" would not satisfy
        // it.
        Host.waitFor("GOA in the wishlist", () -> profile().getJSONArray("wishlist").toString().contains("\"GOA\""));
    }

    @Test
    public void beenThereMarksTheVisitAndAsksForARating() throws Exception {
        Host.app();
        Host.signIn("been-there-traveller");
        DestinationActivity page = open("JAIPUR");
        page.findViewById(R.id.destination_been_there).performClick();
        Host.shown(page, RateDestinationDialog.class);
        // Because the account is fresh, the visited array must be exactly ["JAIPUR"]: the click
        // added one visit and there was nothing before it.
        assertEquals("[\"JAIPUR\"]", profile().getJSONArray("visited").toString());
    }

    @Test
    public void ratingAPlaceShowsTheStarsOnItsButton() throws Exception {
        Host.app();
        Host.signIn("rating-traveller");
        DestinationActivity page = open("MANALI");
        page.findViewById(R.id.rate_place).performClick();
        RateDestinationDialog dialog = Host.shown(page, RateDestinationDialog.class);
        ((ColoredRatingBar) dialog.getView().findViewById(R.id.destination_rating)).setRating(4);
        dialog.getView().findViewById(R.id.save).performClick();
        TextView rate = page.findViewById(R.id.rate_place);
        Host.waitFor("the rating on the button", () -> "4/5".equals(rate.getText().toString()));
        assertEquals(4, new JSONObject(Host.backend("https://app.travelapp.example/rest/userProfile/getDestinationFlags.hdfy?placeCode=MANALI&appUserID="
                + Host.prefs().getString("user_id", "") + "&appUserHash=" + Host.prefs().getString("user_hash", ""))).getInt("rating"));
    }

    @Test
    public void aPlaceSearchedOnceIsSavedOfflineAndListedInTheDrawersSavedList() throws Exception {
        Host.seedDatabase();
        // Empties SavedDestinations so that after one save the saved list holds exactly one row.
        MelvolixDB.getDatabase(Host.app()).getWriteDatabase().delete("SavedDestinations", null, null);
        ContentValues searched = new ContentValues();
        searched.put("name", "Delhi");
        searched.put("place_code", "DELHI");
        // Records DELHI as searched once, which is the premise this test sets up before opening
        // the page.
        MelvolixDB.getDatabase(Host.app()).getWriteDatabase().insert("SearchItems", null, searched);
        DestinationActivity page = open("DELHI");
        page.findViewById(R.id.save_offline_fab).performClick();
        Host.waitFor("the saved toast", () -> page.getString(R.string.data_saved_offline).equals(ShadowToast.getTextOfLatestToast()));

        SavedDestinationsActivity saved = Robolectric.buildActivity(SavedDestinationsActivity.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.offline_destinations_list);
        // Exactly one item, because the table was emptied before the single save.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = firstRow(list);
        assertEquals("Delhi", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        assertEquals("DELHI", Host.nextActivity().getStringExtra("place_code"));
    }

    @Test
    public void articlesTabOpensAPlacesArticle() throws Exception {
        // Tab 8 is the articles tab. Its grid is filled asynchronously, so the wait below returns
        // the grid only once it has at least one article.
        DestinationDetailActivity detail = section("GOA", 8);
        GridView grid = Host.waitFor("the articles", () -> {
            GridView shown = detail.findViewById(R.id.article_grid);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > 0 ? shown : null;
        });
        // Clicking the first article cell must open BlogWebViewActivity with the article's title
        // as collection_name.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent article = Host.nextActivity();
        assertEquals(BlogWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A first timer's guide to Goa", article.getStringExtra("collection_name"));
    }

    @Test
    public void packagesTabKeepsOnlyThePackagesAFilterLetsThrough() throws Exception {
        DestinationDetailActivity detail = section("JAIPUR", 9);
        RecyclerView list = packages(detail);
        // Each pass opens the filter screen from the intent the filter button started, picks one
        // price band, and applies it. The resulting code and intent are then handed back to the
        // detail screen through receiveResult, as Android would do on return.
        for (int price : new int[]{R.id.price_0_to_10000, R.id.price_50000_plus}) {
            detail.findViewById(R.id.filter).performClick();
            Intent filter = Host.nextActivity();
            FilterPackageActivity filters = Robolectric.buildActivity(FilterPackageActivity.class, filter).setup().get();
            filters.findViewById(price).performClick();
            filters.findViewById(R.id.apply_filter).performClick();
            shadowOf(detail).receiveResult(filter, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
            // Worked case for JAIPUR: the 0 to 10000 band leaves 1 package and the 50000-plus band
            // leaves 0. After the last pass the list is empty, so empty_layout must be visible.
            int expected = price == R.id.price_0_to_10000 ? 1 : 0;
            Host.waitFor("the filtered packages", () -> list.getAdapter().getItemCount() == expected);
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void quoteFormSendsTheRequestAndThanksTheUser() throws Exception {
        // Tab 9 is the packages tab. The first row is opened once the list has filled.
        DestinationDetailActivity detail = section("GOA", 9);
        RecyclerView list = packages(detail);
        firstRow(list).performClick();
        Intent intent = Host.nextActivity();
        // This screen receives the place code under the key "placeCode", not "place_code".
        assertEquals("GOA", intent.getStringExtra("placeCode"));
        PackageFormActivity form = Robolectric.buildActivity(PackageFormActivity.class, intent).setup().get();
        assertEquals("Goa Beach Break", ((TextView) form.findViewById(R.id.package_name)).getText().toString());
        ((TextView) form.findViewById(R.id.name)).setText("Meera Shah");
        ((TextView) form.findViewById(R.id.email_id)).setText("meera@example.com");
        ((TextView) form.findViewById(R.id.phone_number)).setText("9876543210");
        form.findViewById(R.id.get_free_quote).performClick();
        // Submitting the filled form must hide form_data, show the thank-you panel, and echo the
        // phone number in confirm_phone.
        Host.waitFor("the thank-you panel", () -> form.findViewById(R.id.thank_you_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.form_data).getVisibility());
        assertEquals("9876543210", ((TextView) form.findViewById(R.id.confirm_phone)).getText().toString());
    }

    @Test
    public void customisingAPackageGoesFromTheCartButtonThroughContactAndTripToTheResult() throws Exception {
        DestinationActivity page = open("JAIPUR");
        View cart = page.findViewById(R.id.destination_add_to_cart);
        // The cart button only becomes visible after the page's content has loaded, so the test
        // waits for it before clicking.
        Host.waitFor("the cart button", () -> cart.getVisibility() == View.VISIBLE);
        cart.performClick();
        Intent next = Host.nextActivity();
        assertEquals(CustomisePackageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JAIPUR", next.getStringExtra("place_code"));
        CustomisePackageActivity flow = Robolectric.buildActivity(CustomisePackageActivity.class, next).setup().get();
        ((TextView) flow.findViewById(R.id.name)).setText("Meera Shah");
        ((TextView) flow.findViewById(R.id.email_id)).setText("meera@example.com");
        ((TextView) flow.findViewById(R.id.contact_number)).setText("9876543210");
        // Submitting the contact details swaps in the trip-details fragment, which must already
        // show the destination as "Jaipur".
        flow.findViewById(R.id.submit_contact_details).performClick();
        Host.shown(flow, CustomisePackageTripDetailsFragment.class);
        assertEquals("Jaipur", ((TextView) flow.findViewById(R.id.destination)).getText().toString());

        flow.findViewById(R.id.start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) Host.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog ? ShadowDialog.getLatestDialog() : null);
        // Picks 5 March of next year, so the date is never in the past whatever day the test runs.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView date = flow.findViewById(R.id.start_date);
        // The date shows day first, so 5 March must begin "05/03/".
        Host.waitFor("the picked date", () -> date.getText().toString().startsWith("05/03/"));
        // Moves the budget seek bar to step 2, which must be logged as budget "Luxury".
        Host.slide(flow, flow.findViewById(R.id.budget_seek_bar), 2);
        flow.findViewById(R.id.submit_trip_details).performClick();
        Host.shown(flow, CustomisePackageBookingResultFragment.class);
        assertEquals(flow.getString(R.string.package_query_sent),
                ((TextView) flow.findViewById(R.id.booking_result_text)).getText().toString());
        // The last PACKAGE_QUERIES entry is taken to be this test's submission. Its email and
        // budget must match what was entered.
        List<JsonObject> queries = Host.logged("PACKAGE_QUERIES");
        JsonObject query = queries.get(queries.size() - 1);
        assertEquals("meera@example.com", query.get("emailId").getAsString());
        assertEquals("Luxury", query.get("budget").getAsString());
    }

    @Test
    public void photosOpenFullScreenWithEveryPhoto() throws Exception {
        DestinationActivity page = open("GOA");
        page.findViewById(R.id.view_all_photos).performClick();
        Intent photos = Host.nextActivity();
        assertEquals(DestinationPhotoActivity.class.getName(), photos.getComponent().getClassName());
        DestinationPhotoActivity screen = Robolectric.buildActivity(DestinationPhotoActivity.class, photos).setup().get();
        ViewPager pager = screen.findViewById(R.id.photo_view_pager);
        // The pager must hold one page per entry in the destination_data JSON array passed in the
        // intent, and there must be more than one.
        assertEquals(new org.json.JSONArray(photos.getStringExtra("destination_data")).length(), pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().getCount() > 1);
    }

    @Test
    public void friendsWhoVisitedOpenTheirProfiles() throws Exception {
        Host.app();
        List<String> friends = new java.util.ArrayList<>();
        // Signs in four friends in turn and marks COORG visited for each by calling the backend
        // directly. signIn's return values are kept so the fourth can be matched later.
        for (String id : Arrays.asList("coorg-friend-1", "coorg-friend-2", "coorg-friend-3", "coorg-friend-4")) {
            friends.add(Host.signIn(id));
            Host.backend("https://app.travelapp.example/rest/userProfile/markAsVisited.hdfy?placeCode=COORG&appUserID="
                    + Host.prefs().getString("user_id", "") + "&appUserHash=" + Host.prefs().getString("user_hash", ""));
        }
        // A fifth account opens COORG and sees the four visitors.
        Host.signIn("coorg-visitor");
        DestinationActivity page = open("COORG");
        TextView more = page.findViewById(R.id.friends_visited_more);
        // With four visitors, the row must read " + 1 more", meaning one beyond the friends shown.
        Host.waitFor("the friends row", () -> " + 1 more".equals(more.getText().toString()));
        more.performClick();
        VisitedFriendsDialogFragment dialog = Host.shown(page, VisitedFriendsDialogFragment.class);
        ListView list = dialog.getView().findViewById(R.id.friends_visited_list);
        assertEquals(4, list.getAdapter().getCount());
        // Position 3, id 3, is the fourth friend. Their profile must open with the user id signIn
        // returned and with "coorg-friend-4" as fb_user_id.
        list.performItemClick(null, 3, 3);
        Intent profile = Host.nextActivity();
        assertEquals(ProfilePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(friends.get(3), profile.getStringExtra("user_id"));
        assertEquals("coorg-friend-4", profile.getStringExtra("fb_user_id"));
    }

    @Test
    public void nearbyPlaceOpensItsOwnPage() throws Exception {
        DestinationActivity page = open("GOA");
        ViewPager nearby = page.findViewById(R.id.destination_nearby_view_pager);
        // Waits until the pager has an adapter and has created at least one child page.
        Host.waitFor("the nearby places", () -> nearby.getAdapter() != null && nearby.getChildCount() > 0);
        nearby.getChildAt(0).performClick();
        Intent next = Host.nextActivity();
        assertEquals(DestinationActivity.class.getName(), next.getComponent().getClassName());
        String code = next.getStringExtra("place_code");
        // The nearby place must have a non-empty code of its own, different from GOA.
        assertTrue(code, !"GOA".equals(code) && code.length() > 0);
    }

    @Test
    public void sharingAPlaceACollectionAndAnArticleSendsTheirLinks() throws Exception {
        // Shared before its content has come in (nothing stored yet, the network still to answer), a
        // place sends the link of the code it was opened with.
        RequestQueue network = VolleyImageSingleton.getInstance(Host.app()).getRequestQueue();
        // Stopping the Volley queue keeps the page's requests from being answered, so the share
        // happens before any content arrives.
        network.stop();
        DestinationActivity loading = Robolectric.buildActivity(DestinationActivity.class,
                new Intent(Host.app(), DestinationActivity.class).putExtra("place_code", "MUNNAR")).setup().get();
        shadowOf(loading).clickMenuItem(R.id.destination_share_image);
        // The link is built from the code the page was opened with, in lower case: MUNNAR becomes
        // /places/munnar.
        assertEquals("https://www.travelapp.example/places/munnar", sharedText().getStringExtra(Intent.EXTRA_TEXT));
        // The queue is restarted here; the pages opened later need their network answers to load.
        network.start();

        DestinationActivity page = open("GOA");
        shadowOf(page).clickMenuItem(R.id.destination_share_image);
        assertEquals("https://www.travelapp.example/places/goa", sharedText().getStringExtra(Intent.EXTRA_TEXT));

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(Host.app(), CollectionActivity.class).putExtra("collection_url", "beach-escapes")).setup().get();
        View share = collection.findViewById(R.id.share_button);
        // The collection's share button only appears after the collection has loaded, so the test
        // waits for it before clicking.
        Host.waitFor("the collection", () -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        assertTrue(sharedText().getStringExtra(Intent.EXTRA_TEXT).endsWith("/collections/beach-escapes"));

        BlogWebViewActivity blog = Robolectric.buildActivity(BlogWebViewActivity.class, new Intent(Host.app(), BlogWebViewActivity.class)
                .putExtra("collection_url", "https://www.travelapp.example/blog/goa-first-time")
                .putExtra("collection_name", "A first timer's guide to Goa")).setup().get();
        blog.findViewById(R.id.share_button).performClick();
        Intent text = sharedText();
        assertEquals("https://www.travelapp.example/blog/goa-first-time", text.getStringExtra(Intent.EXTRA_TEXT));
        // The article shares its URL as the text, and its subject must end with the article's
        // title.
        assertTrue(text.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("A first timer's guide to Goa"));
    }
}
