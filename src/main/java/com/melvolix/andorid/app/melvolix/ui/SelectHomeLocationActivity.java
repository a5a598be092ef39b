/*
 * Shows a searchable list of places from the local database and hands the tapped one back to the
 * caller. On creation, getHomeLocationDetailList reads every TopDestinations row first and then
 * the Destinations rows whose names are not among them, so top places lead the list. Typing in the
 * search field runs DestinationNameTextWatcher, which queries Destinations by name prefix and
 * swaps the result into both the adapter and mHomeLocationList. onItemClick reads
 * mHomeLocationList by row position, so that field and the adapter's list have to be the same list
 * for a tap to return the row shown.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.HomeLocationDetailItem;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;

import java.util.ArrayList;

public class SelectHomeLocationActivity extends Activity implements AdapterView.OnItemClickListener {

    private MelvolixDB mDB;
    /**
     * Rows currently shown, in display order; onItemClick indexes it by the tapped position, and
     * updateList replaces it after each search.
     */
    private ArrayList<HomeLocationDetailItem> mHomeLocationList;
    private HomeLocationListAdapter mHomeLocationListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_home_location_detail);

        ListView selectHomeLocationDetailListView = (ListView)findViewById(R.id.select_home_location_listview);
        EditText searchCity = (EditText)findViewById(R.id.search_city);

        //Populate the list from the Home Location Detail
        mHomeLocationList = getHomeLocationDetailList();

        // The adapter is built on the same list object stored in mHomeLocationList, so the first
        // rows shown and the click lookup agree.
        mHomeLocationListAdapter = new HomeLocationListAdapter(this, mHomeLocationList);
        selectHomeLocationDetailListView.setAdapter(mHomeLocationListAdapter);
        selectHomeLocationDetailListView.setOnItemClickListener(this);

        // Each keystroke reruns a Destinations query and replaces the shown rows; see
        // DestinationNameTextWatcher.
        searchCity.addTextChangedListener(new DestinationNameTextWatcher());

        //Track Analytics
        MelvolixApplication application = (MelvolixApplication) getApplication();
        application.getTracker();
    }

    /**
     * Builds the starting list from two queries on one readable database. Each TopDestinations row
     * is added first, and its name becomes a place_name != '...' condition. The Destinations query
     * then uses those conditions, so a place listed in both tables appears once, in the top group.
     */
    private ArrayList<HomeLocationDetailItem> getHomeLocationDetailList() {
        // mDB is also reassigned in the text watcher; both calls go through MelvolixDB.getDatabase
        // with the application context.
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        SQLiteDatabase db = mDB.getReadableDatabase();

        String sqlQueryTopDest = "SELECT place_name, latitude, longitude, place_code FROM TopDestinations";
        Cursor cursorTopDest = db.rawQuery(sqlQueryTopDest, null);

        StringBuilder whereClause = new StringBuilder();
        whereClause.append("WHERE ");

        ArrayList<HomeLocationDetailItem> locationList = new ArrayList<HomeLocationDetailItem>();
        // The loop runs only when the cursor has a first row. Single quotes in a name are doubled
        // below so the name stays one SQL string literal, e.g. St. John's is written as 'St.
        // John''s'.
        if (cursorTopDest.moveToFirst()) {
            do {
                HomeLocationDetailItem homeLocationDetailItem = new HomeLocationDetailItem();

                homeLocationDetailItem.setPlaceName(
                        cursorTopDest.getString(cursorTopDest.getColumnIndex("place_name")));
                homeLocationDetailItem.setLatitude(
                        cursorTopDest.getDouble(cursorTopDest.getColumnIndex("latitude")));
                homeLocationDetailItem.setLongitude(
                        cursorTopDest.getDouble(cursorTopDest.getColumnIndex("longitude")));
                homeLocationDetailItem.setPlaceCode(
                        cursorTopDest.getString(cursorTopDest.getColumnIndex("place_code")));

                locationList.add(homeLocationDetailItem);

                // Exclude the top destinations from the second query
                whereClause.append("place_name != '" +
                        cursorTopDest.getString(cursorTopDest.getColumnIndex("place_name")).replace("'", "''") +
                        "'" + " AND ");

            } while (cursorTopDest.moveToNext());
        }

        // Drop the trailing " AND "
        whereClause.delete(whereClause.length() - 5, whereClause.length());
        cursorTopDest.close();

        // Example: with top destinations Paris and Rome, the trimmed clause gives FROM
        // Destinations WHERE place_name != 'Paris' AND place_name != 'Rome'.
        String sqlQueryDest = "SELECT place_name, latitude, longitude, place_code FROM Destinations " + whereClause;
        Cursor cursorDest = db.rawQuery(sqlQueryDest, null);
        if (cursorDest.moveToFirst()) {
            do {
                HomeLocationDetailItem homeLocationDetailItem = new HomeLocationDetailItem();

                homeLocationDetailItem.setPlaceName(
                        cursorDest.getString(cursorDest.getColumnIndex("place_name")));
                homeLocationDetailItem.setLatitude(
                        cursorDest.getDouble(cursorDest.getColumnIndex("latitude")));
                homeLocationDetailItem.setLongitude(
                        cursorDest.getDouble(cursorDest.getColumnIndex("longitude")));
                homeLocationDetailItem.setPlaceCode(
                        cursorDest.getString(cursorDest.getColumnIndex("place_code")));

                locationList.add(homeLocationDetailItem);
            } while (cursorDest.moveToNext());
        }
        // Both cursors are closed before returning; the database object itself is not closed here.
        cursorDest.close();

        return locationList;
    }

    /**
     * Sends the tapped row back as the activity result and closes. setResult does not start
     * SplashActivity; the Intent only carries origin_city_name, origin_city_latitude,
     * origin_city_longitude and origin_city_place_code back to the activity that started this one
     * for a result.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("origin_city_name", mHomeLocationList.get(position).getPlaceName());
        intent.putExtra("origin_city_latitude", mHomeLocationList.get(position).getLatitude());
        intent.putExtra("origin_city_longitude", mHomeLocationList.get(position).getLongitude());
        intent.putExtra("origin_city_place_code", mHomeLocationList.get(position).getPlaceCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The action bar's home button behaves like the back key; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refilters the list on every text change. Only onTextChanged has work; the other two
     * callbacks are left empty.
     */
    private class DestinationNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Queries Destinations for names starting with the typed text, e.g. typing Lo gives WHERE
         * place_name LIKE 'Lo%'. TopDestinations is not read here, so top places that are absent
         * from Destinations drop out once the user types. An empty field gives LIKE '%', which
         * matches every Destinations row.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mDB = MelvolixDB.getDatabase(getApplicationContext());
            SQLiteDatabase db = mDB.getReadableDatabase();

            // Doubling quotes keeps the typed text inside the SQL literal, as in the initial load.
            if (s.toString().contains("'")) {
                s = s.toString().replace("'", "''");
            }
            String whereClause = " WHERE place_name LIKE '" + s.toString() + "%'";

            String sqlQueryDest = "SELECT place_name, latitude, longitude, place_code FROM " +
                    "Destinations" + whereClause;
            Cursor cursorDest = db.rawQuery(sqlQueryDest, null);

            ArrayList<HomeLocationDetailItem> locationList = new ArrayList<HomeLocationDetailItem>();
            if (cursorDest.moveToFirst()) {
                do {
                    HomeLocationDetailItem homeLocationDetailItem = new HomeLocationDetailItem();

                    homeLocationDetailItem.setPlaceName(
                            cursorDest.getString(cursorDest.getColumnIndex("place_name")));
                    homeLocationDetailItem.setLatitude(
                            cursorDest.getDouble(cursorDest.getColumnIndex("latitude")));
                    homeLocationDetailItem.setLongitude(
                            cursorDest.getDouble(cursorDest.getColumnIndex("longitude")));
                    homeLocationDetailItem.setPlaceCode(
                            cursorDest.getString(cursorDest.getColumnIndex("place_code")));

                    locationList.add(homeLocationDetailItem);

                } while (cursorDest.moveToNext());
            }

            cursorDest.close();

            // updateList must come before notifyDataSetChanged so the redraw reads the new rows.
            mHomeLocationListAdapter.updateList(locationList);
            mHomeLocationListAdapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Renders each place as one text row from home_location_list_item. getCount and getView read
     * homeLocationList, which updateList replaces after a search.
     */
    private class HomeLocationListAdapter extends ArrayAdapter<HomeLocationDetailItem> {

        private final Context context;
        private ArrayList<HomeLocationDetailItem> homeLocationList;

        public HomeLocationListAdapter(Context context, ArrayList<HomeLocationDetailItem> homeLocationList) {
            super(context, R.layout.home_location_list_item, homeLocationList);
            this.context = context;
            this.homeLocationList = homeLocationList;
        }

        /**
         * Points both the adapter and the activity's mHomeLocationList at the new search results,
         * so a click position maps to the row on screen. The previous list is cleared before the
         * activity field is reassigned.
         */
        private void updateList(ArrayList<HomeLocationDetailItem> homeLocationList) {
            this.homeLocationList = homeLocationList;
            mHomeLocationList.clear();
            mHomeLocationList = homeLocationList;
        }

        @Override
        public int getCount() {
            return homeLocationList.size();
        }

        /**
         * Reuses a recycled row when one is given and only resets its place name text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // first check to see if the view is null. if so, we have to inflate it.
            // to inflate it basically means to render, or show, the view.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.home_location_list_item, null);
            }
            TextView placeName = (TextView) convertView.findViewById(R.id.place_name);
            placeName.setText(homeLocationList.get(position).getPlaceName());

            return convertView;
        }

    }
}
