/*
 * Opens state, country, collection, gallery and blog screens under Robolectric on seeded data and
 * checks what they show and which screen they start next. Screens fill their views after setup
 * returns, so each check first waits for a view through Host.waitFor. The helpers open, rows, tap
 * and nearby wrap those waits and, together with text and state, are shared with ReviewJobsTest.
 * Robolectric does not launch started screens, so each test takes the next started Intent and
 * builds that activity from it itself.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44 to 51: state and country pages and their sections, photo galleries, collections, blog. */
@RunWith(RobolectricTestRunner.class)
public class StateCountryJobsTest {

    @After
    public void closeApp() {
        Host.closeApp();
    }

    /**
     * Casts the view to TextView, so an id that names no view or a non-text view throws instead of
     * returning a value.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Seeds the database before building the page and returns only once the state name is shown,
     * so callers get a loaded page.
     */
    static StateActivity state(String code) throws Exception {
        Host.seedDatabase();
        Intent intent = new Intent(Host.app(), StateActivity.class).putExtra("state_code", code);
        StateActivity state = Robolectric.buildActivity(StateActivity.class, intent).setup().get();
        Host.waitFor("the state", () -> text(state, R.id.state_name_textview).length() > 0);
        return state;
    }

    private static CountryOverviewActivity country(String code) throws Exception {
        Host.seedDatabase();
        Intent intent = new Intent(Host.app(), CountryOverviewActivity.class).putExtra("country_code", code);
        CountryOverviewActivity country = Robolectric.buildActivity(CountryOverviewActivity.class, intent).setup().get();
        Host.waitFor("the country", () -> text(country, R.id.country_name_textview).length() > 0);
        return country;
    }

    /** Clicks a view of a loaded screen and opens the screen it starts, as Android would. */
    static <T extends Activity> T open(View button, Class<T> screen) throws Exception {
        // Checks the started Intent's target class before building it, so a wrong destination
        // fails here with a clear assertion rather than later.
        button.performClick();
        Intent next = Host.nextActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A list of the screen, once its adapter holds rows. */
    static <T extends AbsListView> T rows(Activity screen, int id) throws Exception {
        // The lambda gives null until the list exists and its adapter has at least one row;
        // waitFor then hands back the list itself.
        return Host.waitFor("the rows", () -> {
            T list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
        });
    }

    /** A finger's tap on an item of a list that reads taps from its touch events. */
    static void tap(RecyclerView list, int position) throws Exception {
        // getChildAt counts only the children laid out on screen, so the position must be among
        // the visible items; waitFor holds until that child exists.
        View child = Host.waitFor("the list's items", () -> list.getChildAt(position));
        // Centre of the child in the list's own coordinates, where the list is expected to resolve
        // the tap to that item.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The names on the nearby places' pages that the pager has made, once it has made them. */
    private static List<String> nearby(Activity screen, int id) throws Exception {
        // Waits until the pager has made at least one page; only pages it has already made are
        // read, not every page of its adapter.
        ViewPager pager = Host.waitFor("the nearby places", () -> {
            ViewPager places = screen.findViewById(id);
            return places.getChildCount() > 0 ? places : null;
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            names.add(((TextView) pager.getChildAt(i).findViewById(R.id.destination_nearby_textview_first)).getText().toString());
        }
        return names;
    }

    @Test
    public void aStateOpensWithItsOverview() throws Exception {
        StateActivity state = state("RAJASTHAN");
        assertEquals("Rajasthan", text(state, R.id.state_name_textview));
        assertEquals("FOOD OF RAJASTHAN", text(state, R.id.state_food_and_restaurants_button));
        assertTrue(nearby(state, R.id.nearby_view_pager).contains("Delhi"));
        // Values on these pages carry a leading " - ", so the full strings are compared.
        assertEquals(" - Jan, Feb, Mar, Oct, Nov, Dec", text(state, R.id.state_best_time_to_visit_textview));
        assertEquals(" - 2-6 days", text(state, R.id.ideal_stay_value));
        assertTrue(text(state, R.id.major_airports_value).startsWith("Jaipur International Airport (JAI)"));
    }

    @Test
    public void aStateSectionButtonOpensThatTab() throws Exception {
        StateDetailActivity detail = open(state("KERALA").findViewById(R.id.state_food_and_restaurants_button), StateDetailActivity.class);
        String food = Host.waitFor("the food tab", () -> detail.findViewById(R.id.food_description) != null
                ? text(detail, R.id.food_description) : null);
        // On the state detail screen food is tab 2; the how-to-reach tab of a country screen is
        // tab 4.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(food, food.contains("Must try: House thali (North Indian) at Munnar Spice Route Kitchen"));
    }

    @Test
    public void aCountryOpensWithItsOverview() throws Exception {
        CountryOverviewActivity country = country("NEPAL");
        assertEquals("Nepal", text(country, R.id.country_name_textview));
        assertEquals(Arrays.asList("India"), nearby(country, R.id.country_nearby_view_pager));
        assertEquals(" - 7-10", text(country, R.id.ideal_stay_value));
        assertEquals(" - Nepalese Rupee (NPR)", text(country, R.id.currency_value));
        assertEquals(" - INR 700 to 13000 a night for a stay", text(country, R.id.budget_value));
        assertEquals("the page opens at its top", 0, country.findViewById(R.id.country_activity_scroll_view).getScrollY());
    }

    @Test
    public void aCountrySectionButtonOpensThatTab() throws Exception {
        CountryDetailActivity detail = open(country("INDIA").findViewById(R.id.how_to_reach), CountryDetailActivity.class);
        ListView list = rows(detail, R.id.toReachList);
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.pager)).getCurrentItem());
        View air = list.getAdapter().getView(0, null, list);
        assertEquals("Air", ((TextView) air.findViewById(R.id.reach_category)).getText().toString());
        assertTrue(((TextView) air.findViewById(R.id.reach_category_text)).getText().toString().startsWith("International flights"));
    }

    @Test
    public void aStatePhotoOpensFullScreen() throws Exception {
        StateActivity state = state("GOA");
        // Taps the photo at index 1, the second; the full-screen pager is expected to open at
        // index 1 and label it 2/4.
        tap(state.findViewById(R.id.photo_horizontal_recycler_view), 1);
        Intent next = Host.nextActivity();
        assertEquals(StatePhotoActivity.class.getName(), next.getComponent().getClassName());
        StatePhotoActivity photos = Robolectric.buildActivity(StatePhotoActivity.class, next).setup().get();
        ViewPager pager = photos.findViewById(R.id.photo_view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The pager may hold neighbouring pages as children too, so the check passes if any child
        // shows both the number and the name.
        boolean shown = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            shown |= ((TextView) page.findViewById(R.id.destination_photo_fullscreen_image_number)).getText().toString().equals("2/4")
                    && ((TextView) page.findViewById(R.id.destination_photo_fullscreen_image_name)).getText().toString().equals("Goa photo 1");
        }
        assertTrue(shown);
    }

    @Test
    public void aCollectionListsItsPlacesAndOpensOne() throws Exception {
        Host.seedDatabase();
        Intent intent = new Intent(Host.app(), CollectionActivity.class).putExtra("collection_url", "royal-heritage-trail");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        ListView list = rows(collection, R.id.collection_list_view);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("A ROYAL HERITAGE TRAIL", text(collection, R.id.collection_list_title));
        // Item 1 is the second place of the collection, expected to open UDAIPUR.
        shadowOf(list).performItemClick(1);
        Intent next = Host.nextActivity();
        assertEquals(DestinationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("UDAIPUR", next.getStringExtra("place_code"));
    }

    @Test
    public void aBlogPostOpensInTheWebView() throws Exception {
        Intent intent = new Intent(Host.app(), BlogWebViewActivity.class)
                .putExtra("collection_url", "https://www.travelapp.example/blog/goa-first-time")
                .putExtra("collection_name", "A first timer's guide to Goa");
        BlogWebViewActivity blog = Robolectric.buildActivity(BlogWebViewActivity.class, intent).setup().get();
        // The web view is expected to load the given address with a blogsource query parameter
        // added.
        assertEquals("https://www.travelapp.example/blog/goa-first-time?blogsource=melvolix_app",
                shadowOf((WebView) blog.findViewById(R.id.blog_webview)).getLastLoadedUrl());
    }

    @Test
    public void allCollectionsListNearestFirstAndOpenOne() throws Exception {
        // Stores an origin latitude and longitude so the screen can order collections by distance,
        // which puts the hill-stations collection first.
        Host.prefs().edit().putFloat("origin_city_latitude", 30.7f).putFloat("origin_city_longitude", 76.8f).commit();
        AllCollectionsListActivity all = Robolectric.buildActivity(AllCollectionsListActivity.class).setup().get();
        AbsListView grid = rows(all, R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Hill stations to beat the summer heat", ((TextView) first.findViewById(R.id.title_top_text)).getText().toString());
        // Clicking the first tile is expected to open CollectionActivity with that collection's
        // url as its extra.
        first.performClick();
        Intent next = Host.nextActivity();
        assertEquals(CollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hill-stations-for-summer", next.getStringExtra("collection_url"));
    }
}
