/*
 * Robolectric tests for the trip list screens reached from the home screen's categories, their
 * sort and filter steps, and one trip's route screen. Each test opens a list through the intent
 * its home category starts, works the header seek bars, region dialog, sort dialog and filter
 * activities, and checks rows by destination name. Row indexes from the name helpers leave out
 * header views, so taps add the header count to reach adapter positions. Rows are awaited rather
 * than read at once.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.Host;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.response.pojo.MelvolixListFilterObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.melvolix.andorid.app.melvolix.ui.HomeJobsTest.category;
import static com.melvolix.andorid.app.melvolix.ui.HomeJobsTest.home;
import static com.melvolix.andorid.app.melvolix.ui.HomeJobsTest.rows;
import static com.melvolix.andorid.app.melvolix.ui.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 to 17: weekend getaways, explore, long trips, their filters and a trip's route. */
@RunWith(RobolectricTestRunner.class)
public class TripListJobsTest {

    /**
     * JUnit runs this after each test, a failed one included, so every test starts with the app
     * closed by Host.closeApp.
     */
    @After
    public void closeApp() {
        Host.closeApp();
    }

    /** Opens the home screen's category and its list screen, once its first rows have come. */
    private static <T extends Activity> T open(int position, Class<T> screen) throws Exception {
        // Category positions follow the home screen's order as these tests use it: 0 opens weekend
        // getaways, 1 explore and 3 long trips.
        Intent intent = category(home(null), position);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = activity.findViewById(R.id.nearby_list);
        // The adapter count includes header and footer views, so the wait ends only once a data
        // row exists; with one header and one footer the count must pass 2.
        Host.waitFor("the rows", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return activity;
    }

    private static List<String> names(Activity screen) {
        // Names only the data rows, in list order, each read from its destination_name view.
        return rows(screen.findViewById(R.id.nearby_list), R.id.destination_name);
    }

    private static void waitForRows(Activity screen, List<String> expected) throws Exception {
        try {
            // The whole list is compared in order, so a missing, extra, repeated or reordered name
            // keeps the wait going.
            Host.waitFor("the rows " + expected, () -> names(screen).equals(expected));
        } catch (AssertionError e) {
            // Adds the rows seen at the moment of giving up, so the failure shows the expected and
            // the actual lists side by side.
            throw new AssertionError(e.getMessage() + ", saw " + names(screen));
        }
    }

    private static void waitForNothingFits(Activity screen) throws Exception {
        // The shown empty view is the sign that nothing fits; the list must then be hidden as
        // well.
        Host.waitFor("the empty list", () -> screen.findViewById(R.id.nearby_list_empty_view).isShown());
        assertFalse(screen.findViewById(R.id.nearby_list).isShown());
    }

    private static View header(Activity screen, int id) {
        ListView list = screen.findViewById(R.id.nearby_list);
        // With header views the list's adapter returns the header's own view for position 0, so
        // the seek bars and labels found here are the ones the screen uses.
        return list.getAdapter().getView(0, null, list).findViewById(id);
    }

    /**
     * Drags the list as a user does until the end of its last row is on screen, the Filter/Sort bar
     * slid out of its way, and returns that row's name.
     */
    private static String dragToLastRow(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.nearby_list);
        // The last data row's adapter position is count minus footers minus one; getChildAt counts
        // only laid-out children, so the first visible position is taken off, e.g. 5 entries, 1
        // footer and first visible 2 give child 1.
        View last = Host.dragUntilEndShown(screen, "the last row",
                () -> list.getChildAt(list.getCount() - list.getFooterViewsCount() - 1 - list.getFirstVisiblePosition()));
        View bar = screen.findViewById(R.id.quick_return);
        // The bar has moved down by at least its own height, so none of it covers the list.
        assertTrue(bar.getTranslationY() >= bar.getHeight());
        return ((TextView) last.findViewById(R.id.destination_name)).getText().toString();
    }

    private static Intent tapRow(Activity screen, String name) throws Exception {
        ListView list = screen.findViewById(R.id.nearby_list);
        // names holds data rows only, while item clicks take adapter positions, hence the added
        // header count.
        int position = list.getHeaderViewsCount() + names(screen).indexOf(name);
        // Fires the list's item click listener as a tap would, with the position also passed as
        // the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Host.nextActivity();
    }

    /** Picks a region in the region dialog that the tap on the view opened. */
    private static void pickRegion(Activity screen, View opener, String region) {
        opener.performClick();
        // The click adds the dialog in a fragment transaction; running pending transactions makes
        // it findable by tag straight away.
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("RegionSelectDialog");
        ListView regions = dialog.getDialog().findViewById(R.id.category_list);
        // The region's index among the dialog's name texts is used as its adapter position.
        int position = rows(regions, R.id.name).indexOf(region);
        regions.performItemClick(regions.getAdapter().getView(position, null, regions), position, position);
    }

    @Test
    public void weekendGetawaysListPlacesWithinTheChosenDistanceNearestFirst() throws Exception {
        Host.app();
        WeekendGetawayActivity getaways = open(0, WeekendGetawayActivity.class);
        // Before any change the radius is 500 km and the places come nearest first.
        assertEquals(Arrays.asList("Rishikesh", "Jaipur", "Shimla"), names(getaways));
        assertEquals("500 km", ((TextView) header(getaways, R.id.distance_selected)).getText().toString());
        // A tap on the header above the places opens nothing.
        ListView places = getaways.findViewById(R.id.nearby_list);
        places.performItemClick(places.getChildAt(0), 0, 0);
        assertNull(shadowOf(Host.app()).getNextStartedActivity());

        Host.slide(getaways, (SeekBar) header(getaways, R.id.distance_seek_bar), 300);
        waitForRows(getaways, Arrays.asList("Rishikesh"));
        Intent opened = tapRow(getaways, "Rishikesh");
        assertEquals(DestinationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("RISHIKESH", opened.getStringExtra("place_code"));

        // Each step of the drag asks afresh; only the last answer fills the list, each place once.
        Host.slide(getaways, (SeekBar) header(getaways, R.id.distance_seek_bar), 400);
        waitForRows(getaways, Arrays.asList("Rishikesh", "Jaipur", "Shimla"));
        assertEquals(0, ((ListView) getaways.findViewById(R.id.nearby_list)).getFooterViewsCount());
        assertEquals("400 km", ((TextView) header(getaways, R.id.distance_selected)).getText().toString());
        assertEquals("Shimla", dragToLastRow(getaways));

        ((SeekBar) header(getaways, R.id.distance_seek_bar)).setProgress(25);
        waitForNothingFits(getaways);
    }

    @Test
    public void exploreListsPlacesThatFitTheDaysInTheChosenRegion() throws Exception {
        Host.app();
        ExploreHolidayOptionsActivity explore = open(1, ExploreHolidayOptionsActivity.class);
        // Only three names are checked before the days are chosen, so other places may also be
        // listed.
        assertTrue(names(explore).containsAll(Arrays.asList("Goa", "Kathmandu", "Munnar")));
        Host.slide(explore, (SeekBar) header(explore, R.id.num_days_seek_bar), 6);
        waitForRows(explore, Arrays.asList("Goa", "Udaipur", "Manali", "Munnar", "Alleppey", "Pokhara", "Delhi",
                "Mumbai", "Jaipur", "Shimla", "Rishikesh", "Bangalore", "Coorg", "Kathmandu"));
        assertEquals("Kathmandu", dragToLastRow(explore));
        pickRegion(explore, header(explore, R.id.origin_name), "South India");
        waitForRows(explore, Arrays.asList("Munnar", "Alleppey", "Bangalore", "Coorg"));
        assertEquals("South India", ((TextView) header(explore, R.id.origin_name)).getText().toString());

        ((SeekBar) header(explore, R.id.num_days_seek_bar)).setProgress(1);
        waitForRows(explore, Arrays.asList("Alleppey", "Bangalore"));
        assertEquals("ALLEPPEY", tapRow(explore, "Alleppey").getStringExtra("place_code"));

        ((SeekBar) header(explore, R.id.num_days_seek_bar)).setProgress(0);
        waitForNothingFits(explore);
    }

    @Test
    public void longVacationsListTripsThatFitTheDaysAndOpenTheChosenTrip() throws Exception {
        Host.app();
        LongTripActivity trips = open(3, LongTripActivity.class);
        assertEquals(Arrays.asList("Jaipur and the lake city", "Mumbai to the Goa beaches"), names(trips));

        Host.slide(trips, (SeekBar) header(trips, R.id.days_seek_bar), 9);
        waitForRows(trips, Arrays.asList("Delhi and Rajasthan circuit", "Southern hills and backwaters",
                "Himachal hill loop", "Jaipur and the lake city", "Mumbai to the Goa beaches", "Kathmandu and Pokhara"));
        Host.slide(trips, (SeekBar) header(trips, R.id.days_seek_bar), 20);
        Host.waitFor("every trip", () -> names(trips).size() == 7);
        assertEquals("Kathmandu and Pokhara", dragToLastRow(trips));
        pickRegion(trips, header(trips, R.id.origin_name), "West India");
        waitForRows(trips, Arrays.asList("Mumbai to the Goa beaches"));
        Intent opened = tapRow(trips, "Mumbai to the Goa beaches");
        assertEquals(LongTripDetailActivity.class.getName(), opened.getComponent().getClassName());
        // A trip opens its detail screen with a trip_code extra instead of place_code.
        assertEquals("KONKAN-COAST", opened.getStringExtra("trip_code"));
    }

    @Test
    public void filtersNarrowTheListsByTagAndRegion() throws Exception {
        Host.app();
        WeekendGetawayActivity getaways = open(0, WeekendGetawayActivity.class);
        getaways.findViewById(R.id.sortby).performClick();
        // The sort dialog sits in the support fragment manager under the tag sort, unlike the
        // region dialog, which pickRegion finds in the framework one.
        SortByDialogWeekendGetaway sort = Host.waitFor("the sort dialog",
                () -> (SortByDialogWeekendGetaway) getaways.getSupportFragmentManager().findFragmentByTag("sort"));
        sort.getDialog().findViewById(R.id.rating).performClick();
        waitForRows(getaways, Arrays.asList("Jaipur", "Shimla", "Rishikesh"));

        getaways.findViewById(R.id.filter).performClick();
        Intent filter = Host.nextActivity();
        // The filter intent's max_distance is 750, not the 500 km the header showed.
        assertEquals(750, filter.getIntExtra("max_distance", 0));
        // Built from the intent the list started, so the filter screen sees exactly its extras.
        FilterActivityWeekendActivity weekendFilter = Robolectric.buildActivity(FilterActivityWeekendActivity.class, filter).setup().get();
        weekendFilter.findViewById(R.id.reset_filter).performClick();
        assertEquals("Delhi", ((TextView) weekendFilter.findViewById(R.id.places_near_textview)).getText().toString());
        ((CheckBox) weekendFilter.findViewById(R.id.category_hills_valley)).setChecked(true);
        weekendFilter.findViewById(R.id.refine_search).performClick();
        // One ticked category gives a filter_count of 1 in the result.
        assertEquals(1, shadowOf(weekendFilter).getResultIntent().getIntExtra("filter_count", 0));
        // receiveResult matches the request by the intent the list started and hands the filter's
        // result to it, as after a real return.
        shadowOf(getaways).receiveResult(filter, Activity.RESULT_OK, shadowOf(weekendFilter).getResultIntent());
        waitForRows(getaways, Arrays.asList("Shimla"));
        assertEquals(getaways.getString(R.string.filter) + " (1)", ((TextView) getaways.findViewById(R.id.filter_text)).getText().toString());

        LongTripActivity trips = open(3, LongTripActivity.class);
        trips.findViewById(R.id.filter).performClick();
        filter = Host.nextActivity();
        FilterExploreLongTripActivity tripFilter = Robolectric.buildActivity(FilterExploreLongTripActivity.class, filter).setup().get();
        // The filter screen opens the same region dialog from its own label.
        pickRegion(tripFilter, tripFilter.findViewById(R.id.places_near_textview), "North India");
        ((SeekBar) tripFilter.findViewById(R.id.days_seek_bar)).setProgress(20);
        ((CheckBox) tripFilter.findViewById(R.id.category_rivers_lakes)).setChecked(true);
        tripFilter.findViewById(R.id.refine_search).performClick();
        Intent refined = shadowOf(tripFilter).getResultIntent();
        // The region travels as the code NORTH in a serialized filter object.
        assertEquals("NORTH", ((MelvolixListFilterObject) refined.getSerializableExtra("filter_object")).getRegion());
        shadowOf(trips).receiveResult(filter, Activity.RESULT_OK, refined);
        // North India, rivers and lakes and the days setting of 20 leave one trip.
        waitForRows(trips, Arrays.asList("Jaipur and the lake city"));
        assertEquals("North India", ((TextView) header(trips, R.id.origin_name)).getText().toString());

        // A filter that nothing fits.
        trips.findViewById(R.id.filter).performClick();
        filter = Host.nextActivity();
        // Each filter round builds a new screen from the newly started intent; rivers and lakes is
        // unticked before deserts is ticked.
        tripFilter = Robolectric.buildActivity(FilterExploreLongTripActivity.class, filter).setup().get();
        ((CheckBox) tripFilter.findViewById(R.id.category_rivers_lakes)).setChecked(false);
        ((CheckBox) tripFilter.findViewById(R.id.category_deserts)).setChecked(true);
        tripFilter.findViewById(R.id.refine_search).performClick();
        shadowOf(trips).receiveResult(filter, Activity.RESULT_OK, shadowOf(tripFilter).getResultIntent());
        waitForNothingFits(trips);
    }

    @Test
    public void aTripShowsItsRouteAndOpensEachStop() throws Exception {
        Host.app();
        // The detail screen is opened straight from a trip code, bypassing the list.
        Intent intent = new Intent(Host.app(), LongTripDetailActivity.class).putExtra("trip_code", "SOUTH-GREENS");
        LongTripDetailActivity trip = Robolectric.buildActivity(LongTripDetailActivity.class, intent).setup().get();
        ListView stops = trip.findViewById(R.id.long_trip_destination_list);
        Host.waitFor("the route", () -> stops.getAdapter().getCount() > stops.getHeaderViewsCount());
        List<String> header = texts(stops.getChildAt(0));
        // containsAll lets the header hold more texts; the leading dash and spaces are part of the
        // shown strings.
        assertTrue(header.toString(), header.containsAll(Arrays.asList("Southern hills and backwaters", " - 8 - 10 days",
                " - Bangalore, Coorg, Munnar, Alleppey")));
        assertEquals(Arrays.asList("Bangalore", "Coorg", "Munnar", "Alleppey"), rows(stops, R.id.destination_name));

        // Coorg is the second stop, one past the headers.
        View coorg = stops.getAdapter().getView(stops.getHeaderViewsCount() + 1, null, stops);
        // The tap goes to the row's container view, not to the list's item click.
        coorg.findViewById(R.id.nearby_destination_item_container).performClick();
        Intent opened = Host.nextActivity();
        assertEquals(DestinationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("COORG", opened.getStringExtra("place_code"));
    }
}
