/*
 * Drives the home screen and the screens it opens under Robolectric: the feed and its category
 * row, links out of the feed, search with recent entries and click logging, changing the origin
 * city, weekend getaways, and the Melvolix Now screen and prompt. The static helpers texts and
 * rows read what views show; home sets permissions and preferences before building
 * MainActivityRevamp and waits for its feed; category, picker and pickCity walk through the
 * screens a tap opens. A screen opened by a tap is taken as the next started intent and built by
 * hand, and its result is delivered back with receiveResult. Shared preferences and the city table
 * carry state between steps, and every test ends with Host.closeApp.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 12 and 18: the home feed, its links, search, the origin city and "Melvolix Now". */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void closeApp() {
        // Runs after each test, passed or failed, so no screen or state is carried into the next
        // test.
        Host.closeApp();
    }

    /** The texts the user sees under the view, in screen order. */
    static List<String> texts(View view) {
        // Walks the tree depth-first, parent before children, so texts come out in tree order;
        // isShown also checks ancestors, so texts inside a hidden group are dropped even though
        // the group's children are still visited.
        List<String> found = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The text each row of the list shows in the view textId, headers and footers left out. */
    static List<String> rows(ListView list, int textId) {
        List<String> found = new ArrayList<>();
        // Runs from the first item after the headers to the last before the footers; e.g. with 1
        // header, 5 entries in all and 1 footer, entries 1 to 3 are read. Each row view is made
        // fresh from the adapter, so rows off screen are read too.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            found.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return found;
    }

    /**
     * The home screen on what SplashActivity leaves (home city Delhi, the location permission
     * granted), once its feed has come.
     */
    static MainActivityRevamp home(Intent intent) throws Exception {
        // Grants both location permissions and writes the home city Delhi with its coordinates,
        // the permission flag and a device id, all before the activity is built, so it starts with
        // them in place.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Host.prefs().edit().putString("origin_city_name", "Delhi").putString("origin_city_place_code", "DELHI")
                .putFloat("origin_city_latitude", 28.6139f).putFloat("origin_city_longitude", 77.209f)
                .putBoolean("location_permission", true).putString("hardware_id", "test-device").commit();
        MainActivityRevamp main = Robolectric.buildActivity(MainActivityRevamp.class, intent).setup().get();
        ListView feed = main.findViewById(R.id.home_item_list);
        // The feed counts as come once the list has an adapter and at least one laid-out child.
        Host.waitFor("the home feed", () -> feed.getAdapter() != null && feed.getChildCount() > 0);
        return main;
    }

    /** Taps the category of the home screen's category row and returns the screen it opens. */
    static Intent category(MainActivityRevamp main, int position) throws Exception {
        RecyclerView categories = main.findViewById(R.id.categories_list);
        // The holder is looked up by adapter position, and RecyclerView returns null for a
        // position not laid out, so only categories in view can be tapped this way.
        categories.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.categories_icon).performClick();
        return Host.nextActivity();
    }

    /** The items of a feed row. */
    private static RecyclerView items(MainActivityRevamp main, String category) {
        ListView feed = main.findViewById(R.id.home_item_list);
        // Only laid-out rows are searched, matched by their title text; a missing row fails with
        // every visible text of the feed in the message.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            if (category.equals(((TextView) row.findViewById(R.id.item_name)).getText().toString())) {
                return row.findViewById(R.id.item_rv);
            }
        }
        throw new AssertionError("no row " + category + " in " + texts(feed));
    }

    /** The image of an item of a feed row, scrolled into view. */
    private static View feedItem(MainActivityRevamp main, String category, int position) throws Exception {
        RecyclerView items = items(main, category);
        // Scrolls first because a holder exists only for a laid-out position; the wait repeats
        // until layout has made one.
        items.scrollToPosition(position);
        return Host.waitFor(category + " item " + position, () -> {
            RecyclerView.ViewHolder holder = items.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView.findViewById(R.id.item_image);
        });
    }

    /**
     * Returns the first fragment of the given type the activity's fragment manager holds, or null;
     * the tests use it to see whether the prompt dialog is up.
     */
    private static <T extends Fragment> T dialog(MainActivityRevamp main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<String> searchRows(MainActivityRevamp main) {
        return rows(main.findViewById(R.id.search_result_list), R.id.search_item);
    }

    private static void search(MainActivityRevamp main, String query, String firstRow) throws Exception {
        ((EditText) main.findViewById(R.id.search_melvolix)).setText(query);
        // Waiting until the first row equals the expected name keeps results left from an earlier
        // query from passing.
        Host.waitFor("results for " + query, () -> main.findViewById(R.id.search_result_list).isShown()
                && searchRows(main).get(0).equals(firstRow));
    }

    private static void tapSearchRow(MainActivityRevamp main, String name) {
        ListView list = main.findViewById(R.id.search_result_list);
        // Finds the row by its visible name and passes that position as both position and id to
        // performItemClick, with a row view freshly made by the adapter.
        int position = searchRows(main).indexOf(name);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void homeFeedShowsTheFourCategoriesAndTheRowsForTheHomeCity() throws Exception {
        // Each test calls Host.app first, before any location, preference or screen is set up.
        Host.app();
        Host.hostIsAt(28.6139, 77.209);
        MainActivityRevamp main = home(null);
        List<String> seen = texts(main.getWindow().getDecorView());
        // subList(1, 5) skips the first visible text and takes the next four, which must be the
        // category labels in this order.
        assertEquals(Arrays.asList("Weekend Getaways", "Explore", "Melvolix Now", "Long Vacations"), seen.subList(1, 5));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Delhi", "More About Delhi", "Places Near You",
                "Rishikesh (193 km)", "Featured Articles", "Feed")));
        // Because texts lists in tree order, this index check means "Places Near You" sits above
        // "Feed" on screen.
        assertTrue(seen.indexOf("Places Near You") < seen.indexOf("Feed"));
        assertFalse(seen.contains(main.getString(R.string.no_search_result)));
        assertFalse(main.findViewById(R.id.search_container).isShown());
        // The fix is in the home city: no "Melvolix Now" prompt.
        assertNull(dialog(main, MelvolixNowPromptDialog.class));
        // Dragging the page brings each article of the feed into view, the last one too.
        Host.dragUntilEndShown(main, "the feed's last article", () -> {
            // Yields the view of the feed's last article once it is laid out and null before,
            // which is what the drag waits for.
            RecyclerView articles = items(main, "Feed");
            RecyclerView.ViewHolder last = articles.findViewHolderForAdapterPosition(articles.getAdapter().getItemCount() - 1);
            return last == null ? null : last.itemView;
        });
    }

    @Test
    public void coverAndFeedLinksOpenTheirScreens() throws Exception {
        Host.app();
        MainActivityRevamp main = home(null);
        ViewPager cover = main.findViewById(R.id.home_cover_vp);
        cover.getChildAt(0).findViewById(R.id.home_cover_imageview).performClick();
        Intent destination = Host.nextActivity();
        assertEquals(DestinationActivity.class.getName(), destination.getComponent().getClassName());
        // The place code must already be upper case: upper-casing it must leave it unchanged.
        assertEquals(destination.getStringExtra("place_code").toUpperCase(), destination.getStringExtra("place_code"));

        feedItem(main, "More About Delhi", 1).performClick();
        Intent state = Host.nextActivity();
        assertEquals(StateActivity.class.getName(), state.getComponent().getClassName());
        // The state link passes its code in lower case, unlike the upper-case place codes.
        assertEquals("delhi", state.getStringExtra("state_code"));

        feedItem(main, "Featured Articles", 0).performClick();
        Intent collection = Host.nextActivity();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        // The collection link carries a bare name with no slash, while the blog link below carries
        // a path containing "/blog/".
        assertFalse(collection.getStringExtra("collection_url").contains("/"));

        feedItem(main, "Feed", 0).performClick();
        Intent blog = Host.nextActivity();
        assertEquals(BlogWebViewActivity.class.getName(), blog.getComponent().getClassName());
        assertTrue(blog.getStringExtra("collection_url").contains("/blog/"));
    }

    @Test
    public void searchShowsMatchesOpensTheChosenPlaceAndSaysWhenNothingMatches() throws Exception {
        Host.app();
        MainActivityRevamp main = home(null);
        DestinationJobsTest.touch(main.findViewById(R.id.search_melvolix));
        // Touching the search box must show the search container and hide the home list.
        assertTrue(main.findViewById(R.id.search_container).isShown());
        assertFalse(main.findViewById(R.id.item_list).isShown());

        // A first search that finds nothing does not hide the matches of the next one.
        ((EditText) main.findViewById(R.id.search_melvolix)).setText("qqzz");
        // A first query that matches nothing must not leave the no-results state in the way of the
        // next query's matches.
        Host.waitFor("no results", () -> main.findViewById(R.id.no_results_container).isShown());
        search(main, "jai", "Jaipur");
        tapSearchRow(main, "Jaipur");
        Intent opened = Host.nextActivity();
        assertEquals(DestinationActivity.class.getName(), opened.getComponent().getClassName());
        // A city opens DestinationActivity with an upper-case place code, while the state below
        // opens with a state code.
        assertEquals("JAIPUR", opened.getStringExtra("place_code"));

        search(main, "kera", "Kerala");
        tapSearchRow(main, "Kerala");
        assertEquals("KERALA", Host.nextActivity().getStringExtra("state_code"));

        // The backend logs the click with the whole name, its type and its page.
        search(main, "red f", "Red Fort");
        tapSearchRow(main, "Red Fort");
        // Red Fort is an attraction, so the screen it opens gets its id 101 as an int extra.
        assertEquals(101, Host.nextActivity().getIntExtra("attraction_data", 0));
        JsonObject click = Host.waitFor("the logged click", () -> {
            // Scans the logged SEARCH_CLICKS entries for placeID 101 and returns null until it is
            // there, so clicks logged earlier for Jaipur or Kerala never match.
            for (JsonObject one : Host.logged("SEARCH_CLICKS")) {
                if (one.get("placeID").getAsString().equals("101")) {
                    return one;
                }
            }
            return null;
        });
        assertEquals("Red Fort", click.get("name").getAsString());
        assertEquals("Attraction", click.get("type").getAsString());
        assertEquals("https://app.travelguide.example/places/delhi/a-sightseeing-101.html", click.get("url").getAsString());

        ((EditText) main.findViewById(R.id.search_melvolix)).setText("qqzz");
        Host.waitFor("no results", () -> main.findViewById(R.id.no_results_container).isShown());
        // The no-results container must show the no_search_result string, and the result list must
        // be hidden.
        assertTrue(texts(main.findViewById(R.id.no_results_container)).contains(main.getString(R.string.no_search_result)));
        assertFalse(main.findViewById(R.id.search_result_list).isShown());
    }

    @Test
    public void recentSearchesComeBackNewestFirst() throws Exception {
        Host.app();
        MainActivityRevamp main = home(null);
        // Focus goes to the search box before any query is typed.
        main.findViewById(R.id.search_melvolix).requestFocus();
        search(main, "jai", "Jaipur");
        tapSearchRow(main, "Jaipur");
        // Advances the main looper's clock by 10 ms so the two choices are made at different
        // moments, which the newest-first order below depends on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        search(main, "goa", "Goa");
        tapSearchRow(main, "Goa");
        ((EditText) main.findViewById(R.id.search_melvolix)).setText("");
        // With the box emptied, the list shows recent searches, and the first two must be the
        // latest choice first.
        assertEquals(Arrays.asList("Goa", "Jaipur"), searchRows(main).subList(0, 2));

        // Choosing an older entry again moves it to the top, once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        tapSearchRow(main, "Jaipur");
        ((EditText) main.findViewById(R.id.search_melvolix)).setText("");
        assertEquals(Arrays.asList("Jaipur", "Goa"), searchRows(main).subList(0, 2));
        // Choosing Jaipur again moves it to the top without adding a second Jaipur entry.
        assertEquals(1, Collections.frequency(searchRows(main), "Jaipur"));
    }

    /** Opens the origin picker, which fetches the city list into its table when that is empty. */
    private static SelectOriginCityActivity picker(Intent intent) throws Exception {
        SelectOriginCityActivity cities = Robolectric.buildActivity(SelectOriginCityActivity.class, intent).setup().get();
        // The wait reads the AllCitiesRevamp table directly and needs more than one row, so a
        // table with a single row does not count as fetched.
        Host.waitFor("the city list", () -> {
            Cursor stored = MelvolixDB.getDatabase(Host.app()).getReadableDatabase().rawQuery("SELECT count(*) FROM AllCitiesRevamp", null);
            stored.moveToFirst();
            int count = stored.getInt(0);
            // The cursor is closed on every poll, not only on the last.
            stored.close();
            return count > 1;
        });
        return cities;
    }

    /** Picks the city typed in the origin picker opened by the intent, and returns the picker's result. */
    private static Intent pickCity(Intent picker, String typed, String city) throws Exception {
        SelectOriginCityActivity cities = picker(picker);
        EditText name = cities.findViewById(R.id.destination_name_edit_text);
        // First types a name that matches nothing, to check the no-results state, then the real
        // prefix.
        name.setText("zzq");
        assertTrue(cities.findViewById(R.id.no_results_container).isShown());
        assertFalse(cities.findViewById(R.id.destination_list).isShown());
        name.setText(typed);
        ListView list = cities.findViewById(R.id.destination_list);
        // The row is found by its visible city name among rows made fresh by the adapter, so rows
        // off screen count too.
        int position = rows(list, R.id.city_name).indexOf(city);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Picking a row must finish the picker with RESULT_OK; the intent returned is what the
        // caller delivers with receiveResult.
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        return shadowOf(cities).getResultIntent();
    }

    @Test
    public void changingTheHomeCityStoresItAndReloadsTheFeedFromThere() throws Exception {
        Host.app();
        MainActivityRevamp main = home(null);
        main.findViewById(R.id.home_city_name).performClick();
        Intent picker = Host.nextActivity();
        assertEquals(SelectOriginCityActivity.class.getName(), picker.getComponent().getClassName());
        // The title extra tells the home-city picker apart from the getaway picker, which gets
        // destination_name_title instead.
        assertEquals(main.getString(R.string.home_city_title), picker.getStringExtra("title_name"));

        Intent picked = pickCity(picker, "pu", "Pune");
        assertEquals("PUNE", picked.getStringExtra("place_code"));
        // Delivers the picker's result by hand, with the same intent that started it.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("Pune", ((TextView) main.findViewById(R.id.home_city_name)).getText().toString());
        // The new city is stored: code PUNE, latitude within 0.001 of 18.5204, and prompt_shown
        // set to true.
        assertEquals("PUNE", Host.prefs().getString("origin_city_place_code", ""));
        assertEquals(18.5204f, Host.prefs().getFloat("origin_city_latitude", 0), 0.001f);
        assertTrue(Host.prefs().getBoolean("prompt_shown", false));
        // The feed reloaded for Pune is recognised by its "More About Mumbai" row.
        Host.waitFor("the feed from Pune", () -> texts(main.findViewById(R.id.home_item_list)).contains("More About Mumbai"));
    }

    @Test
    public void weekendGetawaysOriginIsPickedTheSameWayAndKeptOnThatScreenOnly() throws Exception {
        Host.app();
        // Position 0 of the category row is "Weekend Getaways", the first label checked in the
        // feed test.
        Intent weekend = category(home(null), 0);
        WeekendGetawayActivity getaways = Robolectric.buildActivity(WeekendGetawayActivity.class, weekend).setup().get();
        ListView list = getaways.findViewById(R.id.nearby_list);
        // The list counts as loaded only once it holds more than two rows.
        Host.waitFor("the getaways", () -> list.getCount() > 2);
        // The origin name sits in the first row's view, made fresh from the adapter.
        list.getAdapter().getView(0, null, list).findViewById(R.id.origin_name).performClick();
        Intent picker = Host.nextActivity();
        assertEquals(SelectOriginCityActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(getaways.getString(R.string.destination_name_title), picker.getStringExtra("title_name"));

        shadowOf(getaways).receiveResult(picker, Activity.RESULT_OK, pickCity(picker, "pu", "Pune"));
        // After the result, the list's destinations must be exactly Mumbai then Goa.
        Host.waitFor("the getaways from Pune", () -> rows(list, R.id.destination_name).equals(Arrays.asList("Mumbai", "Goa")));
        assertEquals("Pune", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.origin_name)).getText().toString());
        // The stored home city stays DELHI, so the picked origin is kept on the getaway screen
        // only.
        assertEquals("DELHI", Host.prefs().getString("origin_city_place_code", ""));
    }

    @Test
    public void aWeekendGetawayLinkOverridesTheOriginOnlyForACityTheTableKnows() throws Exception {
        Host.app();
        // Opens the picker once only to fill the city table, since the link is honoured only for a
        // city the table knows.
        picker(new Intent(Host.app(), SelectOriginCityActivity.class));

        Intent link = new Intent(Host.app(), MainActivityRevamp.class).putExtra("weekend_getaway_from_placecode", "jaipur");
        MainActivityRevamp main = home(link);
        // The link's lower-case code "jaipur" is matched to Jaipur, shown as home city with its
        // feed, while the stored home city stays DELHI.
        assertEquals("Jaipur", ((TextView) main.findViewById(R.id.home_city_name)).getText().toString());
        assertTrue(texts(main.findViewById(R.id.home_item_list)).contains("More About Jaipur"));
        assertEquals("DELHI", Host.prefs().getString("origin_city_place_code", ""));

        // The same intent with a code the table lacks must leave the home screen on Delhi and its
        // feed.
        link.putExtra("weekend_getaway_from_placecode", "atlantis");
        MainActivityRevamp unknown = home(link);
        assertEquals("Delhi", ((TextView) unknown.findViewById(R.id.home_city_name)).getText().toString());
        assertTrue(texts(unknown.findViewById(R.id.home_item_list)).contains("More About Delhi"));
    }

    @Test
    public void melvolixNowShowsTheThingsToDoNearestTheUser() throws Exception {
        Host.app();
        // Seeds the database before the location and screens are set up.
        Host.seedDatabase();
        Host.hostIsAt(26.9124, 75.7873);
        // Position 2 of the category row is "Melvolix Now", the third label checked in the feed
        // test.
        Intent now = category(home(null), 2);
        assertEquals(MelvolixNowActivity.class.getName(), now.getComponent().getClassName());
        MelvolixNowActivity screen = Robolectric.buildActivity(MelvolixNowActivity.class, now).setup().get();
        ViewPager pages = screen.findViewById(R.id.melvolix_now_view_pager);
        Host.waitFor("the things to do", () -> pages.getAdapter() != null);
        assertEquals(screen.getString(R.string.melvolix_now_title_near, "Jaipur"),
                ((TextView) screen.findViewById(R.id.melvolix_now_title)).getText().toString());
        List<String> seen = texts(pages);
        // In Jaipur, City Palace must come before Hawa Mahal in the pager's text order.
        assertTrue(seen.toString(), seen.indexOf("City Palace") < seen.indexOf("Hawa Mahal"));
    }

    @Test
    public void melvolixNowPromptNeeds75KmFromHomeAndThenWaitsThreeDays() throws Exception {
        Host.app();
        // Away from home (Jaipur, about 235 km from Delhi), never prompted: the prompt shows.
        Host.hostIsAt(26.9124, 75.7873);
        MainActivityRevamp away = home(null);
        // The prompt may appear after the feed, so it is waited for rather than looked up once.
        MelvolixNowPromptDialog prompt = Host.waitFor("the prompt", () -> dialog(away, MelvolixNowPromptDialog.class));
        assertTrue(Host.prefs().getBoolean("prompt_shown", false));
        long shownAt = Host.prefs().getLong("melvolix_now_last_shown", 0);
        // Showing the prompt stores its time, so a value above 0 proves the time was written.
        assertTrue(shownAt > 0);
        prompt.getDialog().findViewById(R.id.now_layout).performClick();
        assertEquals(MelvolixNowActivity.class.getName(), Host.nextActivity().getComponent().getClassName());

        // Shown within three days: not again.
        assertNull(dialog(home(null), MelvolixNowPromptDialog.class));

        // Three days later: again.
        Host.prefs().edit().putLong("melvolix_now_last_shown", shownAt - 259200000L).commit();
        // With the last-shown time moved back 259200000 ms, exactly three days (3 × 24 × 3600 ×
        // 1000), a new home screen must show the prompt again.
        MainActivityRevamp later = home(null);
        Host.waitFor("the prompt three days later", () -> dialog(later, MelvolixNowPromptDialog.class));

        // 70 km from home (towards Meerut), never prompted: no prompt.
        Host.prefs().edit().putBoolean("prompt_shown", false).commit();
        // prompt_shown is cleared first, so only the distance of about 70 km, under the 75 km
        // limit, keeps the prompt away.
        Host.hostIsAt(28.6139, 77.93);
        assertNull(dialog(home(null), MelvolixNowPromptDialog.class));
    }
}
