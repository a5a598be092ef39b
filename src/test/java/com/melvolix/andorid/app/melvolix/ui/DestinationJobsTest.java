/*
 * Drives a destination's page and each of its sections under Robolectric, with intents built the
 * way the app's buttons build them. Each section is chosen by an integer "value" extra, from 0
 * (things to do) to 9 (packages). Shared static helpers first prepare the device (seeded tables,
 * location permission, an origin city in preferences) and only then build the activities. They
 * also find the section fragment once its view exists, read list rows, drive the sort, filter and
 * date dialogs, and send real touches. The map test reaches into private fields by reflection,
 * because there is no real map to tap.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.RestaurantItem;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19 to 31: a destination's page and its sections. */
@RunWith(RobolectricTestRunner.class)
public class DestinationJobsTest {

    @After
    public void closeApp() {
        // Runs after each test, so that no screen or sign-in is left over for the next one.
        Host.closeApp();
    }

    /** The device after its first launch: the tables seeded, the location permission granted. */
    static void launched() throws Exception {
        // The tables must be seeded before any activity is built, since the activities read them
        // as they set up.
        Host.seedDatabase();
        // Granting both location permissions up front means no permission prompt gets in the way
        // of the screens.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens a destination as a search result or a home row does. */
    static DestinationActivity destination(String placeCode) throws Exception {
        launched();
        // The origin city and its coordinates feed the "km from Delhi" distance text. `commit`
        // writes them at once, before the activity below is built.
        Host.prefs().edit().putString("origin_city_name", "Delhi").putFloat("origin_city_latitude", 28.6139f)
                .putFloat("origin_city_longitude", 77.209f).commit();
        Intent intent = new Intent(Host.app(), DestinationActivity.class).putExtra("place_code", placeCode);
        return Robolectric.buildActivity(DestinationActivity.class, intent).setup().get();
    }

    /** Opens a destination's section as DestinationActivity's buttons do, and returns its tab once shown. */
    static <T extends Fragment> T section(String placeCode, int value, Class<T> tab) throws Exception {
        launched();
        Intent intent = new Intent(Host.app(), DestinationDetailActivity.class)
                .putExtra("place_code", placeCode).putExtra("value", value);
        DestinationDetailActivity detail = Robolectric.buildActivity(DestinationDetailActivity.class, intent).setup().get();
        // The lambda returns null until a fragment of the requested class has a view, so the wait
        // ends with that tab ready to query.
        return Host.waitFor("tab " + value, () -> {
            for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
                // The tab is matched by its class, and it must have a view, because callers go
                // straight on to `getView().findViewById`.
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    return tab.cast(fragment);
                }
            }
            return null;
        });
    }

    static TextView text(View root, int id) {
        // The generic `findViewById` infers TextView from the return type, so callers need no
        // cast.
        return root.findViewById(id);
    }

    /** The row the list shows at a position, as the user sees it. */
    static View row(ListView list, int position) {
        // Passing a null convertView builds a fresh row from the adapter. This works for any
        // position, whether or not that row is currently laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void destinationPageShowsItsNameRatingBadgeAndDistanceFromHome() throws Exception {
        DestinationActivity page = destination("GOA");
        TextView name = page.findViewById(R.id.destination_name_textview);
        // The name comes in later, so the test waits for non-empty text before comparing.
        Host.waitFor("the destination's name", () -> name.getText().length() > 0);
        assertEquals("Goa", name.getText().toString());
        TextView badge = page.findViewById(R.id.destination_rating_textview);
        assertEquals("4.5", badge.getText().toString());
        // The rating badge is drawn on a GradientDrawable background.
        assertTrue(badge.getBackground() instanceof GradientDrawable);
        TextView weather = page.findViewById(R.id.destination_weather_value_text);
        // Weather text ends with the degree sign (U+00B0).
        Host.waitFor("the weather", () -> weather.getText().toString().endsWith("\u00B0"));
        TextView distance = page.findViewById(R.id.distance_from_current);
        // The distance text ends with the origin city stored in preferences by `destination`.
        assertTrue(distance.getText().toString(), distance.getText().toString().endsWith(" km from Delhi"));
    }

    @Test
    public void eachSectionButtonOpensTheDetailScreenOnItsTab() throws Exception {
        Host.signIn("fb-section-reader");
        DestinationActivity page = destination("UDAIPUR");
        Host.waitFor("the page", () -> page.findViewById(R.id.destination_direction_textview).getVisibility() == View.VISIBLE);
        // Each button's index in this array is the "value" extra it must send, from 0 for things
        // to do up to 9 for packages.
        int[] buttons = {R.id.things_to_do_view_all, R.id.food_and_restaurants_button, R.id.how_to_reach_button,
                R.id.hotels_button, R.id.destination_direction_textview, R.id.view_all_question_answers,
                R.id.reviews_view_all, R.id.best_time_to_visit, R.id.featured_article_view_all, R.id.package_view_all};
        // Declared outside the loop, so that after it ends it holds the last intent, the packages
        // one with value 9.
        Intent next = null;
        for (int value = 0; value < buttons.length; value++) {
            page.findViewById(buttons[value]).performClick();
            next = Host.nextActivity();
            assertEquals(DestinationDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("UDAIPUR", next.getStringExtra("place_code"));
            assertEquals(value, next.getIntExtra("value", -1));
        }
        // Building the detail screen from that last intent must land on the Packages tab and show
        // the place name as the title.
        DestinationDetailActivity detail = Robolectric.buildActivity(DestinationDetailActivity.class, next).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager);
        Host.waitFor("the tabs", () -> pager.getAdapter() != null);
        assertEquals("Packages", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals("Udaipur", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void thingsToDoListsTheAttractionsAndOpensOne() throws Exception {
        // Value 0, the things-to-do tab.
        ThingsToDoFragment tab = section("GOA", 0, ThingsToDoFragment.class);
        ListView list = tab.getView().findViewById(R.id.things_to_do_listview);
        // GOA has four attractions in the seeded data.
        assertEquals(4, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Baga Beach", text(first, R.id.things_to_do_list_item_name_textview).getText().toString());
        assertTrue(text(first, R.id.things_to_do_list_item_distance_textview).getText().toString().endsWith(" kms from City Center"));
        // Clicks with position 1 and id 1. The intent that opens must carry attraction id 109.
        list.performItemClick(first, 1, 1);
        Intent next = Host.nextActivity();
        assertEquals(ThingsToDoFullscreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(109, next.getIntExtra("attraction_data", -1));
    }

    @Test
    public void attractionOpensByIdAndByTheNameSearchPasses() throws Exception {
        launched();
        // Opens an attraction directly by its id, 110.
        Intent byId = new Intent(Host.app(), ThingsToDoFullscreenActivity.class).putExtra("place_code", "GOA").putExtra("attraction_data", 110);
        ThingsToDoFullscreenActivity attraction = Robolectric.buildActivity(ThingsToDoFullscreenActivity.class, byId).setup().get();
        TextView name = attraction.findViewById(R.id.things_to_do_fullscreen_name_textview);
        Host.waitFor("the attraction", () -> name.getText().length() > 0);
        assertEquals("Fort Aguada", name.getText().toString());

        // The name is given in lower case, yet the test expects the page to find "Hadimba Temple".
        Intent byName = new Intent(Host.app(), ThingsToDoFullscreenActivity.class).putExtra("place_code", "MANALI").putExtra("attraction_name", "hadimba temple");
        ThingsToDoFullscreenActivity searched = Robolectric.buildActivity(ThingsToDoFullscreenActivity.class, byName).setup().get();
        TextView searchedName = searched.findViewById(R.id.things_to_do_fullscreen_name_textview);
        Host.waitFor("the searched attraction", () -> searchedName.getText().length() > 0);
        assertEquals("Hadimba Temple", searchedName.getText().toString());
    }

    @Test
    public void foodTabListsRestaurantsAndOpensOne() throws Exception {
        // Value 1, the food tab. Row 1 is checked below, so the list must hold more than two
        // entries.
        AllRestaurants tab = section("JAIPUR", 1, AllRestaurants.class);
        ListView list = tab.getView().findViewById(R.id.restaurant_list);
        assertTrue(list.getAdapter().getCount() > 2);
        View first = row(list, 1);
        assertTrue(text(first, R.id.restaurant_name_textview).getText().toString().contains("Jaipur"));
        // The distance field of the restaurant row is expected to be empty.
        assertEquals("", text(first, R.id.restaurant_distance_textview).getText().toString());
        assertEquals("4.0", text(first, R.id.restaurant_rating_textview).getText().toString());
        // A restaurant nobody has rated yet is listed with a rating of 0.
        assertEquals("0.0", text(row(list, 3), R.id.restaurant_rating_textview).getText().toString());
        // The restaurant page opened from the row must show the same name as the row.
        list.performItemClick(first, 1, 1);
        Intent next = Host.nextActivity();
        assertEquals(RestaurantFullscreenActivity.class.getName(), next.getComponent().getClassName());
        RestaurantFullscreenActivity restaurant = Robolectric.buildActivity(RestaurantFullscreenActivity.class, next).setup().get();
        assertEquals(text(first, R.id.restaurant_name_textview).getText().toString(),
                text(restaurant.findViewById(android.R.id.content), R.id.restaurant_header_name_textview).getText().toString());
    }

    @Test
    public void howToReachListsRoutesFromThePickedOrigin() throws Exception {
        // Value 2, the how-to-reach tab.
        HowToReachFragment tab = section("GOA", 2, HowToReachFragment.class);
        View root = tab.getView();
        ((EditText) root.findViewById(R.id.origin)).setText("Del");
        ListView origins = root.findViewById(R.id.starting_point_list_view);
        // Typing "Del" must narrow the origin suggestions to a single entry.
        assertEquals(1, origins.getAdapter().getCount());
        // Picking that origin triggers the route lookup, which is waited for below.
        origins.performItemClick(row(origins, 0), 0, 0);
        ExpandableListView routes = root.findViewById(R.id.how_to_reach_expandable_listview);
        Host.waitFor("the routes", () -> routes.getExpandableListAdapter() != null && routes.getExpandableListAdapter().getGroupCount() > 0);
        // Three routes. The first group, which the code calls `fastest`, is the flight.
        assertEquals(3, routes.getExpandableListAdapter().getGroupCount());
        View fastest = routes.getExpandableListAdapter().getGroupView(0, false, null, routes);
        assertEquals("Fly to Goa", text(fastest, R.id.how_to_reach_list_title_textview).getText().toString());
        // The duration must look like "2 hrs 15 min" or "1 hr 5 min": digits, then "hr" or "hrs",
        // then digits and "min".
        assertTrue(text(fastest, R.id.how_to_reach_list_duration_textview).getText().toString().matches("\\d+ hrs? \\d+ min"));
    }

    @Test
    public void signedInUserUpvotesAnAttraction() throws Exception {
        // The returned user id is needed later to query this user's votes at the backend.
        String userId = Host.signIn("fb-attraction-voter");
        launched();
        Intent intent = new Intent(Host.app(), ThingsToDoFullscreenActivity.class).putExtra("place_code", "JAIPUR").putExtra("attraction_data", 112);
        ThingsToDoFullscreenActivity attraction = Robolectric.buildActivity(ThingsToDoFullscreenActivity.class, intent).setup().get();
        TextView votes = attraction.findViewById(R.id.total_upvotes);
        Host.waitFor("the attraction", () -> votes.getText().length() > 0);
        // The count is read before the tap, so the check below is relative to it.
        int before = Integer.parseInt(votes.getText().toString());
        attraction.findViewById(R.id.upvote).performClick();
        // The count goes up at once on the tap, with no wait.
        assertEquals(String.valueOf(before + 1), votes.getText().toString());
        String hash = Host.prefs().getString("user_hash", "");
        // Asks the backend for this user's votes at JAIPUR, signed with the stored user hash,
        // until an upvote shows up in the response.
        Host.waitFor("the vote at the backend", () -> Host.backend("https://app.travelguide.example/rest/userProfile/getUserAttractionsVotes.hdfy?appUserID="
                + userId + "&appUserHash=" + hash + "&placeCode=JAIPUR").contains("\"vote_type\":\"upvote\""));
    }

    @Test
    public void hotelsTabSearchesTheDatesTheUserPicks() throws Exception {
        // Value 3, the hotels tab. Position 0 of the list is a search header, so more than two
        // entries means at least two hotels are listed.
        WhereToStayFragment tab = section("GOA", 3, WhereToStayFragment.class);
        View root = tab.getView();
        ListView hotels = root.findViewById(R.id.where_to_stay_listview);
        Host.waitFor("the hotels", () -> hotels.getAdapter().getCount() > 2);
        // A tap on the search header above the hotels opens nothing.
        hotels.performItemClick(hotels.getChildAt(0), 0, 0);
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        // The user picks the check-out date first: the screen asks for the check-in date.
        root.findViewById(R.id.out_date_button).performClick();
        assertEquals("Please select the inDate first", ShadowToast.getTextOfLatestToast());

        Calendar checkIn = Calendar.getInstance();
        checkIn.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(tab, R.id.in_date_button, checkIn);
        checkIn.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(tab, R.id.out_date_button, checkIn);
        // The check-out label must use the fragment's own date format.
        assertEquals(new SimpleDateFormat(WhereToStayFragment.STRING_DATE_FORMAT, Locale.getDefault()).format(checkIn.getTime()),
                text(root, R.id.checkout_date_string).getText().toString());
        root.findViewById(R.id.go_button).performClick();
        Host.waitFor("the hotels", () -> hotels.getAdapter().getCount() > 2);
        // Position 1 is the first hotel after the header. Subtracting the first visible position
        // turns it into a child index: 1 when the list is at the top, 0 once one row has scrolled
        // off.
        TextView first = (TextView) Host.dragUntilEndShown(tab.getActivity(), "the first hotel",
                () -> hotels.getChildAt(1 - hotels.getFirstVisiblePosition()).findViewById(R.id.hotel_name));
        assertEquals("Grand Goa Palace Hotel", first.getText().toString());
        // A real touch through the window, not performClick, opens the hotel page.
        touch(first);
        Intent opened = Host.nextActivity();
        assertEquals(HotelDetailActivity.class.getName(), opened.getComponent().getClassName());
        MelvolixHotelRequestPojo stay = (MelvolixHotelRequestPojo) opened.getSerializableExtra("hotel_request");
        // The request carries the check-out date, 13 days ahead, in yyyy-MM-dd form with the US
        // locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(checkIn.getTime()), stay.getCheckoutDate());
    }

    /** The hotel names the list shows, top to bottom. */
    static List<String> hotelNames(ListView hotels) {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header. It stops at the end or at the first null item, so
        // nothing after a null item is read.
        for (int i = 1; i < hotels.getAdapter().getCount() && hotels.getAdapter().getItem(i) != null; i++) {
            names.add(text(row(hotels, i), R.id.hotel_name).getText().toString());
        }
        return names;
    }

    /** The hotels list of the tab, once it shows a destination's three hotels. */
    static ListView hotelList(WhereToStayFragment tab) throws Exception {
        ListView hotels = tab.getView().findViewById(R.id.where_to_stay_listview);
        // Waits for exactly three hotels, the number the callers' places have in the seeded data.
        Host.waitFor("the hotels", () -> hotelNames(hotels).size() == 3);
        return hotels;
    }

    @Test
    public void hotelsSortByPriceAndFilterByPriceRange() throws Exception {
        WhereToStayFragment tab = section("JAIPUR", 3, WhereToStayFragment.class);
        View root = tab.getView();
        ListView hotels = hotelList(tab);

        sortBy(tab, R.id.price_low_to_high);
        // The size is checked first, so that `get(0)` is safe while the list reloads.
        Host.waitFor("cheapest first", () -> hotelNames(hotels).size() == 3 && hotelNames(hotels).get(0).contains("Hostel"));
        sortBy(tab, R.id.price_high_to_low);
        Host.waitFor("dearest first", () -> hotelNames(hotels).size() == 3 && hotelNames(hotels).get(0).contains("Palace"));
        // The 5-star hotel's row, shown where the 1-star hostel stood, holds five gold stars.
        View shown = Host.waitFor("the palace's row laid out", () -> {
            // Child index of adapter position 1, found as in the earlier test. The lambda returns
            // null until that row shows the palace.
            View first = hotels.getChildAt(1 - hotels.getFirstVisiblePosition());
            return first != null && text(first, R.id.hotel_name).getText().toString().contains("Palace") ? first : null;
        });
        int gold = 0;
        for (int star : new int[]{R.id.hotel_star_1, R.id.hotel_star_2, R.id.hotel_star_3, R.id.hotel_star_4, R.id.hotel_star_5}) {
            // A star counts only when it is both shown and selected, so five gold stars means all
            // five are visible and marked.
            gold += shown.findViewById(star).isShown() && shown.findViewById(star).isSelected() ? 1 : 0;
        }
        assertEquals(5, gold);

        root.findViewById(R.id.filter).performClick();
        Intent filter = Host.nextActivity();
        assertEquals(FilterHotelRoomActivity.class.getName(), filter.getComponent().getClassName());
        // The filter screen is built from the very intent the tab sent.
        FilterHotelRoomActivity filterScreen = Robolectric.buildActivity(FilterHotelRoomActivity.class, filter).setup().get();
        // Picks the 5000-plus price range.
        filterScreen.findViewById(R.id.price_5000_plus).performClick();
        filterScreen.findViewById(R.id.apply_filter).performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the filter
        // screen's result code and intent are delivered to the tab's activity here.
        shadowOf(tab.getActivity()).receiveResult(filter, shadowOf(filterScreen).getResultCode(), shadowOf(filterScreen).getResultIntent());
        // Only the hotel above 5000 remains.
        Host.waitFor("the dear hotel alone", () -> hotelNames(hotels).size() == 1);
        assertEquals("Grand Jaipur Palace Hotel", hotelNames(hotels).get(0));
    }

    static void sortBy(WhereToStayFragment tab, int option) {
        tab.getView().findViewById(R.id.sortby).performClick();
        // Running the main looper lets the dialog fragment's transaction finish, so the lookup by
        // the tag "sortHotels" finds it.
        shadowOf(Looper.getMainLooper()).idle();
        HotelsSortByDialog sort = (HotelsSortByDialog) tab.getActivity().getSupportFragmentManager().findFragmentByTag("sortHotels");
        // Works only once the tab is attached to its activity, since the dialog is looked up in
        // the activity's fragment manager.
        sort.getView().findViewById(option).performClick();
    }

    /** Taps the first hotel of a hotel row once it is shown, and returns the hotel page it opens once loaded. */
    static HotelDetailActivity openFirstHotel(Activity screen, int row) throws Exception {
        // Returns null until the list exists with an adapter and at least one item, so the tap
        // below never hits an empty row.
        RecyclerView hotels = Host.waitFor("the hotel row", () -> {
            RecyclerView list = screen.findViewById(row);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        StateCountryJobsTest.tap(hotels, 0);
        Intent open = Host.nextActivity();
        assertEquals(HotelDetailActivity.class.getName(), open.getComponent().getClassName());
        HotelDetailActivity page = Robolectric.buildActivity(HotelDetailActivity.class, open).setup().get();
        // Waits until the hotel's name is filled in. It is read from the decor view, the window's
        // root view.
        Host.waitFor("the hotel", () -> text(page.getWindow().getDecorView(), R.id.hotel_fullscreen_name_textview).length() > 0);
        return page;
    }

    @Test
    public void aHotelOfThePlaceAndASimilarHotelOpenTheirPages() throws Exception {
        DestinationActivity page = destination("DELHI");
        HotelDetailActivity hotel = openFirstHotel(page, R.id.hotel_list);
        assertEquals("Grand Delhi Palace Hotel", text(hotel.getWindow().getDecorView(), R.id.hotel_fullscreen_name_textview).getText().toString());
        // The price is shown with the "INR" prefix and a thousands separator.
        assertEquals("INR 6,500", ((TextView) hotel.findViewById(R.id.hotel_new_price)).getText().toString());
        assertEquals(2, ((RecyclerView) hotel.findViewById(R.id.similar_hotel)).getAdapter().getItemCount());
        // The same helper, run on the hotel page's similar-hotel list, opens the second page.
        HotelDetailActivity similar = openFirstHotel(hotel, R.id.similar_hotel);
        assertEquals("Delhi Residency", text(similar.getWindow().getDecorView(), R.id.hotel_fullscreen_name_textview).getText().toString());
    }

    @Test
    public void viewDealOpensThePartnerSiteForTheChosenDates() throws Exception {
        WhereToStayFragment tab = section("DELHI", 3, WhereToStayFragment.class);
        ListView hotels = hotelList(tab);
        // Row 1 is the first hotel after the header. The button is clicked on a row built fresh by
        // `row`.
        row(hotels, 1).findViewById(R.id.view_deal).performClick();
        Intent book = Host.nextActivity();
        assertEquals(HotelWebViewActivity.class.getName(), book.getComponent().getClassName());
        HotelWebViewActivity partner = Robolectric.buildActivity(HotelWebViewActivity.class, book).setup().get();
        // Reads the URL the web view was last asked to load.
        String url = shadowOf((WebView) partner.findViewById(R.id.hotel_webview)).getLastLoadedUrl();
        // The partner URL must carry both the check-in and the check-out parameters.
        assertTrue(url, url.startsWith("https://www.travelapp.example/hotels/9001.html?x=1&checkin="));
        assertTrue(url, url.contains("&checkout="));
    }

    @Test
    public void cityMapMarksTheAttractionsAndATapShowsItsCard() throws Exception {
        // Value 4, the map tab.
        MapFragment tab = section("GOA", 4, MapFragment.class);
        // Reads the tab's private `googleMap` field by reflection, waiting until it is set.
        Object map = Host.waitFor("the map", () -> field(tab, "googleMap"));
        List<Marker> markers = field(map, "markers");
        // Four markers, one for each of GOA's four attractions.
        assertEquals(4, markers.size());
        // The click listener is taken from the map object and called directly, standing in for a
        // finger on a marker.
        GoogleMap.OnMarkerClickListener tap = field(map, "onMarkerClickListener");
        // The marker at index 2 must give Fort Aguada's card with the rank "3 out of 4 places",
        // i.e. its index plus one, out of the marker count.
        tap.onMarkerClick(markers.get(2));
        assertEquals("Fort Aguada", text(tab.getView(), R.id.name).getText().toString());
        assertEquals("3 out of 4 places", text(tab.getView(), R.id.rank).getText().toString());
        touch(tab.getView().findViewById(R.id.name));
        Intent attraction = Host.nextActivity();
        assertEquals(ThingsToDoFullscreenActivity.class.getName(), attraction.getComponent().getClassName());
        // The card opens attraction 110, the same id that opens Fort Aguada above.
        assertEquals(110, attraction.getIntExtra("attraction_data", 0));

        // Switching to restaurants brings in a new set of markers.
        tab.getView().findViewById(R.id.map_fragment_restaurant_check_box).performClick();
        // The listener is read again after the check box change, not reused from before.
        tap = field(map, "onMarkerClickListener");
        // The explicit type witness tells the generic `field` call what to return, because inside
        // a chained call Java cannot infer the type from an assignment.
        tap.onMarkerClick(DestinationJobsTest.<List<Marker>>field(map, "markers").get(0));
        // After a restaurant marker, the attraction card's name is no longer shown; the restaurant
        // card is used instead.
        assertFalse(tab.getView().findViewById(R.id.name).isShown());
        touch(tab.getView().findViewById(R.id.restaurant_name));
        Intent restaurant = Host.nextActivity();
        assertEquals(RestaurantFullscreenActivity.class.getName(), restaurant.getComponent().getClassName());
        assertEquals("Goa Spice Route Kitchen", ((RestaurantItem) restaurant.getSerializableExtra("restaurant_data")).getRestaurantName());
    }

    /** A finger's tap at the centre of a view, through its window. */
    static void touch(View view) {
        // Runs the main looper first, so that pending layout is done before the view's position
        // and size are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap point is the view's centre in window coordinates. For example, a view at (100,
        // 200) that is 80 by 40 gets tapped at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, both sent through the root view, so
        // that normal touch dispatch reaches the view.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper again, so that any click handling the touch posted takes effect
        // before the caller checks for results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // `getDeclaredField` looks only at the owner's own class, not its superclasses. A missing
        // name throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        // Needed to read private fields.
        field.setAccessible(true);
        // The cast is unchecked. The caller's target type decides T, and a wrong guess fails only
        // where the value is used.
        return (T) field.get(owner);
    }

    @Test
    public void bestTimeTabShowsTheIdealStayAndTheWeek() throws Exception {
        // Value 7, the best-time tab.
        View view = section("SHIMLA", 7, BestTimeToVisitFragment.class).getView();
        // The ideal stay text includes its leading " - ".
        assertEquals(" - 2-3", text(view, R.id.ideal_stay_value).getText().toString());
        // The forecast loads later, so the wait returns the first day's temperature view once it
        // has text.
        TextView today = Host.waitFor("the forecast", () -> {
            TextView shown = view.findViewById(R.id.temp_one);
            return shown != null && shown.getText().length() > 0 ? shown : null;
        });
        assertTrue(today.getText().toString().endsWith("\u00B0"));
    }

    /** Taps a date button and sets the date in the picker it opens. */
    static void pickDate(Fragment tab, int button, Calendar date) throws Exception {
        tab.getView().findViewById(button).performClick();
        // Only a resumed picker counts, so a picker left over from an earlier pick is not mistaken
        // for the one just opened.
        WhereToStayFragment.DatePickerFragment picker = Host.waitFor("the date picker", () -> {
            for (Fragment fragment : tab.getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WhereToStayFragment.DatePickerFragment && fragment.isResumed()) {
                    return (WhereToStayFragment.DatePickerFragment) fragment;
                }
            }
            return null;
        });
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // Calendar months start at 0, as DatePicker's do, so the fields pass through unchanged.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date to the fragment, as confirming in the dialog
        // would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper, so that what the chosen date triggers takes effect before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
