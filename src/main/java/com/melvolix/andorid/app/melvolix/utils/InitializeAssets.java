/*
 * Loads bundled seed data into the app's SQLite tables through the process-wide MelvolixDB write
 * database. Three JSON assets and one JSON map asset are each read whole, parsed and turned into a
 * list of ContentValues, which is inserted in a single transaction per file. initialize runs the
 * four loaders in a fixed order, and an IOException from any of them stops the rest. A malformed
 * entry is logged and skipped, while a malformed top-level document skips that file's inserts
 * entirely. Tables with a UNIQUE place_code keep the first row per code, because
 * SQLiteDatabase.insert reports a conflict by returning -1 instead of throwing.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class initializes the tables with json data
 */
public class InitializeAssets {
    /**
     * Set from the application context in the constructor, so this class passes only the
     * application context to MelvolixDB.getDatabase.
     */
    private Context mContext = null;
    /**
     * Obtaining the shared instance opens the database, so table creation or upgrade has already
     * happened before any loader inserts.
     */
    private MelvolixDB mDB = null;

    public InitializeAssets(Context context) {
        Log.d("DEBUG", "initialize assets constructor");
        mContext = context.getApplicationContext();
        mDB = MelvolixDB.getDatabase(mContext);
    }

    /**
     * The loaders write to separate tables and read none of them, so the order only decides which
     * tables are already filled if a later step throws.
     */
    public void initialize() throws IOException {
        initializeAllDestinations();
        initializeAllCities();
        initializeStateCodes();
        initializeDestinationContentData();
    }

    private void initializeStateCodes() throws IOException {
        // Reads the asset line by line; readLine drops the line breaks, which is harmless because
        // JSON does not need them between tokens.
        BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("State_code.json")));
        StringBuilder builder = new StringBuilder();
        try {
            String line = reader.readLine();
            while (line != null) {
                builder.append(line);
                line = reader.readLine();
            }
        } finally {
            // Closing in finally releases the asset stream even when a read fails; the IOException
            // still propagates to initialize.
            reader.close();
        }
        JSONArray array;
        try {
            // The asset must be a top-level array of objects with string fields stateName and
            // stateCode.
            array = new JSONArray(builder.toString());
            List<ContentValues> contentValues = new ArrayList<>();
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                try {
                    object = array.getJSONObject(i);
                    String stateName = object.getString("stateName");
                    String stateCode = object.getString("stateCode");
                    ContentValues values = new ContentValues();
                    values.put(MelvolixDB.StateCode.STATE_CODE, stateCode);
                    values.put(MelvolixDB.StateCode.STATE_NAME, stateName);
                    contentValues.add(values);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SQLiteDatabase database = mDB.getWriteDatabase();
            // The whole batch runs in one transaction; setTransactionSuccessful must come before
            // endTransaction, otherwise endTransaction rolls every insert back.
            database.beginTransaction();
            for (int i = 0; i < contentValues.size(); i++) {
                // StateCodes has no UNIQUE column, so calling initialize again appends a second
                // copy of every row.
                database.insert(MelvolixDB.StateCode.TABLE_NAME, null, contentValues.get(i));
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeAllCities() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("allCities.json")));
        StringBuilder builder = new StringBuilder();
        try {
            String line = reader.readLine();
            while (line != null) {
                builder.append(line);
                line = reader.readLine();
            }
        } finally {
            reader.close();
        }
        JSONObject object;
        try {
            // Expects an object whose allCitiesList array holds objects with name, lat and lng;
            // lat and lng are read as doubles for the REAL columns.
            object = new JSONObject(builder.toString());
            JSONArray array = object.getJSONArray("allCitiesList");
            List<ContentValues> contentValues = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object1 = array.getJSONObject(i);
                    String name = object1.getString("name");
                    double latitude = object1.getDouble("lat");
                    double longitude = object1.getDouble("lng");
                    ContentValues values = new ContentValues();
                    values.put(MelvolixDB.AllCitiesOld.PLACE_NAME, name);
                    values.put(MelvolixDB.AllCitiesOld.PLACE_LAT, latitude);
                    values.put(MelvolixDB.AllCitiesOld.PLACE_LONG, longitude);
                    contentValues.add(values);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SQLiteDatabase database = mDB.getWriteDatabase();
            database.beginTransaction();
            for (int i = 0; i < contentValues.size(); i++) {
                // AllCitiesOld has no UNIQUE column either, so its rows accumulate across repeated
                // runs.
                database.insert(MelvolixDB.AllCitiesOld.TABLE_NAME, null, contentValues.get(i));
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeAllDestinations() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("All_destinations.json")));
        StringBuilder builder = new StringBuilder();
        try {
            String line = reader.readLine();
            while (line != null) {
                builder.append(line);
                line = reader.readLine();
            }
        } finally {
            reader.close();
        }
        JSONArray array;
        try {

            // Expects a top-level array; an object missing any field read below is skipped, and
            // none of its rows are queued.
            array = new JSONArray(builder.toString());
            List<ContentValues> values1 = new ArrayList<>();
            List<ContentValues> values2 = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    String placeCode = object.getString("placeCode");
                    String placeName = object.getString("placeName");
                    String stateCode = object.getString("stateCode");
                    String iconName = object.getString("iconName");
                    String description = object.getString("description");
                    double latitude = object.getDouble("lat");
                    double longitude = object.getDouble("lng");
                    double distance = object.getDouble("distanceRatio");
                    String tags = object.getString("tags");
                    int popularity = object.getInt("popularity");
                    int interest = object.getInt("wishlist");
                    int featured = object.getInt("featured");
                    String bestTime = object.getString("bestTimeBitmap");
                    double rating = object.getDouble("rating");
                    String idealStay = object.getString("idealDays");
                    ContentValues values = new ContentValues();
                    values.put(MelvolixDB.DestinationsTable.PLACE_CODE, placeCode);
                    values.put(MelvolixDB.DestinationsTable.PLACE_NAME, placeName);
                    values.put(MelvolixDB.DestinationsTable.STATE_CODE, stateCode);
                    values.put(MelvolixDB.DestinationsTable.ICON_NAME, iconName);
                    values.put(MelvolixDB.DestinationsTable.DESCRIPTION, description);
                    values.put(MelvolixDB.DestinationsTable.LATITUDE, latitude);
                    values.put(MelvolixDB.DestinationsTable.LONGITUDE, longitude);
                    values.put(MelvolixDB.DestinationsTable.DISTANCE_RATIO, distance);
                    values.put(MelvolixDB.DestinationsTable.TAGS, tags);
                    values.put(MelvolixDB.DestinationsTable.POPULARITY, popularity);
                    values.put(MelvolixDB.DestinationsTable.WISHLIST, interest);
                    values.put(MelvolixDB.DestinationsTable.FEATURED, featured);
                    // The image URL does not come from the asset: it is a fixed prefix with the
                    // place code appended, so a code such as JAIPUR yields the prefix followed by
                    // JAIPUR.
                    values.put(MelvolixDB.DestinationsTable.IMAGE_URL, "https://www.tripsite.example/images" +
                            "/tooltipImages/" + placeCode);
                    values.put(MelvolixDB.DestinationsTable.BEST_TIME_BITMAP, bestTime);
                    values.put(MelvolixDB.DestinationsTable.RATING, rating);
                    values.put(MelvolixDB.DestinationsTable.IDEAL_STAY, idealStay);
                    // The row is queued only after every field has parsed, so a failing entry adds
                    // neither a Destinations row nor a TopDestinations row.
                    values1.add(values);
                    // Twelve hard-coded place codes, compared ignoring case ("delhi" matches
                    // "DELHI"), also get a TopDestinations row carrying only the code, name and
                    // coordinates.
                    if (placeCode.equalsIgnoreCase("DELHI") || placeCode.equalsIgnoreCase("Mumbai")
                            || placeCode.equalsIgnoreCase("Bangalore") || placeCode.equalsIgnoreCase
                            ("Hyderabad")
                            || placeCode.equalsIgnoreCase("Ahemdabad")
                            || placeCode.equalsIgnoreCase("Kolkata") || placeCode.equalsIgnoreCase
                            ("Chennai")
                            || placeCode.equalsIgnoreCase("Jaipur") || placeCode.equalsIgnoreCase
                            ("Pune")
                            || placeCode.equalsIgnoreCase("Chandigarh") || placeCode
                            .equalsIgnoreCase("Bhopal")
                            || placeCode.equalsIgnoreCase("Guwahati")) {
                        // A fresh ContentValues is needed; reusing the one already queued for
                        // Destinations would add these columns to that row as well.
                        values = new ContentValues();
                        values.put(MelvolixDB.TopDestinationsTable.PLACE_CODE, placeCode);
                        values.put(MelvolixDB.TopDestinationsTable.PLACE_NAME, placeName);
                        values.put(MelvolixDB.TopDestinationsTable.LATITUDE, latitude);
                        values.put(MelvolixDB.TopDestinationsTable.LONGITUDE, longitude);
                        values2.add(values);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SQLiteDatabase database = mDB.getWriteDatabase();
            database.beginTransaction();
            // Both tables share one transaction, so they commit or roll back together;
            // TopDestinations rows are inserted first.
            for (int i = 0; i < values2.size(); i++) {
                database.insert(MelvolixDB.TopDestinationsTable.TABLE_NAME, null, values2.get(i));
            }
            for (int i = 0; i < values1.size(); i++) {
                // place_code is UNIQUE here, so a repeated code in the asset, or a second run, is
                // rejected with insert returning -1, and the earlier row stays.
                database.insert(MelvolixDB.DestinationsTable.TABLE_NAME, null, values1.get(i));
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeDestinationContentData() throws IOException {
        // The asset is first copied to a file, and Gson then parses that file.
        InputStream stream = mContext.getAssets().open("GlanceCityMap.txt");
        File file = createFileFromInputStream(stream);
        if (file == null) {
            // createFileFromInputStream returns null when the copy fails; turning that into an
            // IOException lets initialize report it like the other read errors.
            throw new IOException("Could not copy GlanceCityMap.txt to the files directory");
        }
        FileReader reader = new FileReader(file);
        List<ContentValues> values = new ArrayList<>();
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type for Gson, so
        // the asset must be one JSON object whose values are all strings.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Gson gson = new Gson();
        Map<String, String> map;
        try {
            map = gson.fromJson(reader, type);
        } finally {
            reader.close();
        }
        Set<String> set = map.keySet();
        // Each key becomes a place_code and its string a place_detail; place_code is UNIQUE in
        // DestinationContent, so a second run adds nothing new.
        for (String str : set) {
            String value = map.get(str);
            ContentValues values2 = new ContentValues();
            values2.put(MelvolixDB.DestinationContentTable.PLACE_CODE, str);
            values2.put(MelvolixDB.DestinationContentTable.PLACE_DETAIL, value);
            values.add(values2);
        }
        SQLiteDatabase database = mDB.getWriteDatabase();
        database.beginTransaction();
        for (int i = 0; i < values.size(); i++) {
            database.insert(MelvolixDB.DestinationContentTable.TABLE_NAME, null, values.get(i));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        // The temporary copy is removed only after the commit; if parsing or inserting throws,
        // temp.txt stays in the files directory until the next copy overwrites it.
        file.delete();
    }

    /**
     * Copies the stream into temp.txt in the files directory, replacing any earlier copy, and
     * returns that file, or logs the IOException and returns null.
     */
    private File createFileFromInputStream(InputStream stream) {
        try {
            File file = new File(mContext.getFilesDir(), "temp.txt");
            OutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((length = stream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.close();
            stream.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
