/*
 * Lets the user search for and pick a city, then returns its code, name and coordinates to the
 * caller as the activity result. On start it checks the local AllCitiesRevamp table. If that table
 * is empty, it downloads the full city list as JSON, parses it with Gson and bulk-inserts it
 * before showing recent picks. Recent picks live in SearchedHomeLocations, newest first, and fill
 * the list until the user types. Each keystroke runs a prefix query against AllCitiesRevamp and
 * replaces the adapter's data. Each pick is written into SearchedHomeLocations with a fresh
 * timestamp before the activity finishes.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.SelectOriginCityAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.AllCities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectOriginCityActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private MelvolixDB mDB;
    private ListView mDestinationListView;
    /**
     * Readable handle kept for the text watcher, which queries on every keystroke; the other
     * methods ask mDB for a handle each time.
     */
    private SQLiteDatabase mHelper;
    private SelectOriginCityAdapter mSelectOriginCityAdapter;
    private RequestQueue mRequestQueue;
    private RelativeLayout mNoResultsLayout;
    private LinearLayout mSearchContainer;
    private RelativeLayout mNoInternetLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_origin_destination);
        setSupportActionBar((Toolbar)findViewById(R.id.tool_bar));
        findViewById(R.id.back_button_image).setOnClickListener(this);
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mDestinationListView = findViewById(R.id.destination_list);
        EditText destinationNameEditText = findViewById(R.id.destination_name_edit_text);
        mNoResultsLayout = findViewById(R.id.no_results_container);
        mSearchContainer = findViewById(R.id.search_container);
        mNoInternetLayout = findViewById(R.id.no_internet_layout);
        // Starts with an empty list so the ListView has an adapter before the recent picks or the
        // download fill it.
        mSelectOriginCityAdapter = new SelectOriginCityAdapter(this, R.layout.all_cities_list_item, new ArrayList<AllCities>());
        mDestinationListView.setAdapter(mSelectOriginCityAdapter);
        TextView title = findViewById(R.id.title);
        // The screen title comes from the caller's title_name extra.
        title.setText(getIntent().getStringExtra("title_name"));
        mHelper = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase();
        destinationNameEditText.addTextChangedListener(new DestinationNameTextWatcher());
        mDestinationListView.setOnItemClickListener(this);
        // An empty city table is the only trigger for the network download. Once any row exists,
        // later launches read locally and make no request.
        if(isAllCitiesDataPresent()) {
            loadPreviousSearch();
        } else {
            initializeUpdateCityListData();
        }
        mNoInternetLayout.findViewById(R.id.retry_button).setOnClickListener(this);
    }

    private boolean isAllCitiesDataPresent() {
        // Only the row count matters, so all columns are queried and the cursor is closed right
        // after counting.
        Cursor cursor = mDB.getReadableDatabase().query("AllCitiesRevamp", null, null, null, null, null, null);
        int rowCount = cursor.getCount();
        cursor.close();
        return rowCount > 0;
    }

    private void initializeUpdateCityListData() {
        // The progress dialog is hidden in the error listener or at the end of
        // updateAllCitiesData, so both outcomes of the request clear it.
        Utils.showProgressDialog(this, false);
        CustomRequestGet getRatingRequest = new CustomRequestGet(Request.Method.GET, "https://app.cityguide.example/rest/utility/getAllCitiesData.hdfy",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mSearchContainer.setVisibility(View.VISIBLE);
                        mNoResultsLayout.setVisibility(View.GONE);
                        mNoInternetLayout.setVisibility(View.GONE);
                        // TypeToken captures the generic ArrayList<AllCities> type, which Gson
                        // needs to build a typed list from a JSON array.
                        Type type = new TypeToken<ArrayList<AllCities>>() {
                        }.getType();
                        List<AllCities> allCities = new Gson().fromJson(response, type);
                        updateAllCitiesData(allCities);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideProgressDialog();
                // On failure only the no-internet layout is visible, and its retry button calls
                // this method again through onClick.
                mNoInternetLayout.setVisibility(View.VISIBLE);
                mSearchContainer.setVisibility(View.GONE);
                mNoResultsLayout.setVisibility(View.GONE);

            }
        },
                1209600000L,
                2419200000L);
        mRequestQueue.add(getRatingRequest);
    }

    private void updateAllCitiesData(List<AllCities> allCities) {
        // Every city is converted to ContentValues first, so the transaction below holds only the
        // inserts and commits them all at once.
        List<ContentValues> contentList = new ArrayList<>();
        for (AllCities allCity: allCities) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("place_name", allCity.getPlaceName());
            contentValues.put("place_code", allCity.getPlaceCode());
            // Latitude and longitude are unboxed here, so each parsed city must carry both values.
            contentValues.put("place_lat", allCity.getLatitude().doubleValue());
            contentValues.put("place_long", allCity.getLongitude().doubleValue());
            contentList.add(contentValues);
        }
        SQLiteDatabase sqLiteDatabase = mDB.getWriteDatabase();
        sqLiteDatabase.beginTransaction();
        for (int i = 0; i < contentList.size(); i++) {
            sqLiteDatabase.insert("AllCitiesRevamp", null, contentList.get(i));
        }
        // Marking success before endTransaction is what commits the inserts; without it,
        // endTransaction rolls them all back.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        Utils.hideProgressDialog();
        // The list then shows recent picks, not the downloaded cities, which appear only through
        // the search box.
        loadPreviousSearch();
    }

    private void loadPreviousSearch() {
        // Ordering by timestamp DESC puts the most recently picked place first, because
        // onItemClick rewrites the timestamp on each pick.
        Cursor cursor = mDB.getReadableDatabase().query("SearchedHomeLocations", null, null, null,
                null, null, "timestamp DESC");
        if(cursor.moveToFirst()) {
            List<AllCities> allCities = new ArrayList<>();
            do {
                AllCities allCity = new AllCities();
                allCity.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
                allCity.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
                allCity.setLatitude(cursor.getDouble(cursor.getColumnIndex("place_lat")));
                allCity.setLongitude(cursor.getDouble(cursor.getColumnIndex("place_long")));
                allCities.add(allCity);
            } while(cursor.moveToNext());
            // This block runs only after at least one row was read, so the list and search box are
            // shown and the no-results view is hidden.
            if(allCities.size() > 0) {
                mDestinationListView.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchContainer.setVisibility(View.VISIBLE);
            }
            // A new adapter replaces the empty one. Because the field is reassigned, the text
            // watcher later updates this same adapter.
            mSelectOriginCityAdapter = new SelectOriginCityAdapter(this, R.layout.all_cities_list_item, allCities);
            mDestinationListView.setAdapter(mSelectOriginCityAdapter);
        }
        // When there are no recent picks, the empty starting adapter stays in place.
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from whichever adapter is current, so recent picks and search results
        // resolve the same way.
        AllCities allCity = (AllCities) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        // A null or empty code becomes "", so the extra and the selection arguments below never
        // carry null.
        String placeCode = !TextUtils.isEmpty(allCity.getPlaceCode()) ? allCity.getPlaceCode() : "";
        intent.putExtra("place_code", placeCode);
        intent.putExtra("place_name", allCity.getPlaceName());
        intent.putExtra("place_latitude", allCity.getLatitude().doubleValue());
        intent.putExtra("place_longitude", allCity.getLongitude().doubleValue());
        setResult(RESULT_OK, intent);

        // An existing row with the same code decides between update and insert, so this path adds
        // at most one row per code.
        SQLiteDatabase sqLiteDatabase = mDB.getWriteDatabase();
        Cursor cursor = sqLiteDatabase.query("SearchedHomeLocations", null, "place_code =? ",
                new String[] {placeCode}, null, null, null);
        ContentValues contentValues = new ContentValues();
        contentValues.put("place_code", allCity.getPlaceCode());
        contentValues.put("place_name", allCity.getPlaceName());
        contentValues.put("place_lat", allCity.getLatitude().doubleValue());
        contentValues.put("place_long", allCity.getLongitude().doubleValue());
        // A fresh timestamp on both update and insert moves the picked place to the top of
        // loadPreviousSearch.
        contentValues.put("timestamp", System.currentTimeMillis());
        if(cursor.getCount() > 0) {
            sqLiteDatabase.update("SearchedHomeLocations", contentValues, "place_code =? ",
                    new String[] {placeCode});
        } else {
            sqLiteDatabase.insert("SearchedHomeLocations", null, contentValues);
        }
        cursor.close();
        // The result was set above, so finishing here delivers it to the caller.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button_image:
                finish();
                break;
            case R.id.retry_button:
                // Retry repeats the full download and insert.
                initializeUpdateCityListData();
                break;
        }
    }

    /**
     * Filters the city table on every text change; only onTextChanged does work, and the other two
     * methods are required by TextWatcher.
     */
    private class DestinationNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Escape single quotes for the SQL string literal
            sequence = sequence.toString().contains("'") ? sequence.toString().replace("'", "''") : sequence;
            // Example: typing O'B becomes O''B above and gives LIKE 'O''B%', matching names that
            // start with O'B. Empty text gives LIKE '%', which matches every city.
            String cursorCallString = " WHERE place_name LIKE '"+sequence+"%'";
            Cursor cursor = mHelper.rawQuery("SELECT place_name, place_code, place_lat, place_long FROM AllCitiesRevamp"
                    + cursorCallString, null);

            ArrayList<AllCities> allCities = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    AllCities allCity = new AllCities();
                    allCity.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
                    allCity.setLatitude(cursor.getDouble(cursor.getColumnIndex("place_lat")));
                    allCity.setLongitude(cursor.getDouble(cursor.getColumnIndex("place_long")));
                    allCity.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
                    allCities.add(allCity);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // A non-empty result shows the list; an empty one hides the list and search container
            // and shows the no-results layout.
            if (allCities.size() > 0) {
                mSearchContainer.setVisibility(View.VISIBLE);
                mDestinationListView.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(View.GONE);
            } else {
                mSearchContainer.setVisibility(View.GONE);
                mDestinationListView.setVisibility(View.GONE);
                mNoResultsLayout.setVisibility(View.VISIBLE);
            }
            // The data is replaced even when the result is empty, so the list is cleared rather
            // than keeping earlier matches.
            mSelectOriginCityAdapter.updateDataSet(allCities);
            mSelectOriginCityAdapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
