/*
 * Opens the database under MelvolixDB's name and version. onCreate runs nine builders, each
 * pairing a DROP TABLE IF EXISTS with a CREATE TABLE assembled from MelvolixDB constants, and
 * onUpgrade logs and then reuses onCreate. Every table gets an autoincrement _id key, and five of
 * them make place_code UNIQUE, which lets repeated seed loads and saves keep one row per code.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Builds the schema from the names in MelvolixDB. Every table is dropped and recreated both on
 * create and on upgrade.
 */
public class MelvolixDBHelper extends SQLiteOpenHelper {
    private static final String TAG = MelvolixDBHelper.class.getSimpleName();

    public MelvolixDBHelper(Context context) {
        // A null factory selects the default cursor factory; the file is opened lazily on the
        // first getWritableDatabase or getReadableDatabase call, which MelvolixDB makes in its
        // constructor.
        super(context, MelvolixDB.DATABASE_NAME, null, MelvolixDB.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // None of the tables references another, so the call order carries no constraint; the
        // drops inside each builder do nothing on a fresh file and matter only when onUpgrade
        // reuses this method.
        createDestinationsTable(db);
        createTopDestinationsTable(db);
        createSearchItemTable(db);
        createStateCodeTable(db);
        createDestinationContentTable(db);
        createAllCitiesTable(db);
        crateSavedDestinationsTable(db);
        createAllCitiesRevampTable(db);
        createSearchedHomeLocations(db);
    }

    private void createSearchedHomeLocations(SQLiteDatabase db) {
        // Dropping first lets the same builder serve both a fresh database and an upgrade without
        // a "table already exists" error.
        String sql =  " DROP TABLE IF EXISTS " + MelvolixDB.SearchedHomeLocations.TABLE_NAME + ";";
        db.execSQL(sql);

        // place_code is UNIQUE, so a second insert of the same code fails, while SQLite lets
        // several rows with a NULL code coexist; TIMESTAMP has REAL affinity, so integer values
        // are stored as floating point.
        String sql2 = " CREATE TABLE " + MelvolixDB.SearchedHomeLocations.TABLE_NAME + " ( " +
                MelvolixDB.SearchedHomeLocations._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + MelvolixDB.SearchedHomeLocations.PLACE_CODE + " TEXT UNIQUE , "
                + MelvolixDB.SearchedHomeLocations.PLACE_NAME + " TEXT , "
                + MelvolixDB.SearchedHomeLocations.PLACE_LAT + " REAL , "
                + MelvolixDB.SearchedHomeLocations.PLACE_LONG + " REAL , "
                + MelvolixDB.SearchedHomeLocations.TIMESTAMP + " REAL "
                + ");";
        // execSQL runs one statement per call, which is why the drop and the create are separate
        // calls.
        db.execSQL(sql2);
    }

    private void createAllCitiesRevampTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.AllCitiesRevamp.TABLE_NAME + ";";
        db.execSQL(sql);

        // Same coordinate layout as AllCitiesOld plus a place_code, which here is not UNIQUE, so
        // repeated codes are accepted.
        String sql2 = " CREATE TABLE " + MelvolixDB.AllCitiesRevamp.TABLE_NAME + " ( " +
                MelvolixDB.AllCitiesRevamp._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.AllCitiesRevamp.PLACE_CODE + " TEXT , " +
                MelvolixDB.AllCitiesRevamp.PLACE_NAME + " TEXT , " +
                MelvolixDB.AllCitiesRevamp.PLACE_LAT + " REAL , " +
                MelvolixDB.AllCitiesRevamp.PLACE_LONG + " REAL " +
                ");";
        db.execSQL(sql2);
    }

    private void createAllCitiesTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.AllCitiesOld.TABLE_NAME + ";";
        db.execSQL(sql);

        // Has no UNIQUE column, so every insert adds a row; InitializeAssets fills this table from
        // allCities.json.
        String sql2 = " CREATE TABLE " + MelvolixDB.AllCitiesOld.TABLE_NAME + " ( " +
                MelvolixDB.AllCitiesOld._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.AllCitiesOld.PLACE_NAME + " TEXT , " +
                MelvolixDB.AllCitiesOld.PLACE_LAT + " REAL , " +
                MelvolixDB.AllCitiesOld.PLACE_LONG + " REAL " +
                ");";
        db.execSQL(sql2);
    }

    private void createDestinationContentTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.DestinationContentTable.TABLE_NAME + ";";
        db.execSQL(sql);

        // A UNIQUE place_code matches the one-entry-per-key map that InitializeAssets loads into
        // this table.
        String sql2 = " CREATE TABLE " + MelvolixDB.DestinationContentTable.TABLE_NAME + " ( " +
                MelvolixDB.DestinationContentTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.DestinationContentTable.PLACE_CODE + " TEXT UNIQUE , " +
                MelvolixDB.DestinationContentTable.PLACE_DETAIL + " TEXT " +
                ");";
        db.execSQL(sql2);
    }

    private void createDestinationsTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.DestinationsTable.TABLE_NAME + ";";
        db.execSQL(sql);

        // The columns match the ContentValues keys InitializeAssets builds; a UNIQUE place_code
        // means a code repeated in the asset keeps only its first row.
        String sql2 = " CREATE TABLE " + MelvolixDB.DestinationsTable.TABLE_NAME + " ( " +
                MelvolixDB.DestinationsTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.DestinationsTable.PLACE_CODE + " TEXT UNIQUE, " +
                MelvolixDB.DestinationsTable.PLACE_NAME + " TEXT , " +
                MelvolixDB.DestinationsTable.STATE_CODE + " TEXT , " +
                MelvolixDB.DestinationsTable.ICON_NAME + " TEXT , " +
                MelvolixDB.DestinationsTable.DESCRIPTION + " TEXT , " +
                MelvolixDB.DestinationsTable.LATITUDE + " REAL , " +
                MelvolixDB.DestinationsTable.LONGITUDE + " REAL , " +
                MelvolixDB.DestinationsTable.DISTANCE_RATIO + " REAL , " +
                MelvolixDB.DestinationsTable.TAGS + " TEXT , " +
                MelvolixDB.DestinationsTable.RATING + " REAL , " +
                MelvolixDB.DestinationsTable.POPULARITY + " INTEGER , " +
                MelvolixDB.DestinationsTable.WISHLIST + " INTEGER , " +
                MelvolixDB.DestinationsTable.FEATURED + " INTEGER , " +
                MelvolixDB.DestinationsTable.BEST_TIME_BITMAP + " TEXT , " +
                MelvolixDB.DestinationsTable.IDEAL_STAY + " TEXT , " +
                MelvolixDB.DestinationsTable.IMAGE_URL + " TEXT " +
                ");";
        db.execSQL(sql2);
    }

    private void createTopDestinationsTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.TopDestinationsTable.TABLE_NAME + ";";
        db.execSQL(sql);

        // A smaller set of the Destinations columns; a UNIQUE place_code holds each top code once.
        String sql2 = " CREATE TABLE " + MelvolixDB.TopDestinationsTable.TABLE_NAME + " ( " +
                MelvolixDB.TopDestinationsTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.TopDestinationsTable.PLACE_CODE + " TEXT UNIQUE , " +
                MelvolixDB.TopDestinationsTable.PLACE_NAME + " TEXT , " +
                MelvolixDB.TopDestinationsTable.LATITUDE + " REAL , " +
                MelvolixDB.TopDestinationsTable.LONGITUDE + " REAL " +
                ");";
        db.execSQL(sql2);
    }

    private void createSearchItemTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.SearchItem.TABLE_NAME + ";";
        db.execSQL(sql);

        // search_id is a TEXT column of its own, independent of the integer _id key.
        String sql2 = " CREATE TABLE " + MelvolixDB.SearchItem.TABLE_NAME + " ( " +
                MelvolixDB.SearchItem._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.SearchItem.NAME + " TEXT , " +
                MelvolixDB.SearchItem.PLACE_CODE + " TEXT , " +
                MelvolixDB.SearchItem.PLACE_ID + " TEXT , " +
                MelvolixDB.SearchItem.TYPE + " TEXT , " +
                MelvolixDB.SearchItem.ID + " TEXT, " +
                MelvolixDB.SearchItem.TIMESTAMP + " REAL " +
                ");";
        db.execSQL(sql2);
    }

    private void createStateCodeTable(SQLiteDatabase db) {
        String sql = " DROP TABLE IF EXISTS " + MelvolixDB.StateCode.TABLE_NAME + ";";
        db.execSQL(sql);

        // State names and codes carry no UNIQUE constraint, so the same state can appear more than
        // once.
        String sql2 = " CREATE TABLE " + MelvolixDB.StateCode.TABLE_NAME + " ( " +
                MelvolixDB.StateCode._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.StateCode.STATE_NAME + " TEXT , " +
                MelvolixDB.StateCode.STATE_CODE + " TEXT " +
                ");";
        db.execSQL(sql2);
    }

    private void crateSavedDestinationsTable(SQLiteDatabase db) {
        String sql =  " DROP TABLE IF EXISTS " + MelvolixDB.SavedDestinations.TABLE_NAME + ";";
        db.execSQL(sql);

        // A UNIQUE place_code keeps one saved entry per place; both time columns are REAL.
        String sql2 = " CREATE TABLE " + MelvolixDB.SavedDestinations.TABLE_NAME + " ( " +
                MelvolixDB.SavedDestinations._ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                MelvolixDB.SavedDestinations.PLACE_NAME + " TEXT , " +
                MelvolixDB.SavedDestinations.PLACE_CODE + " TEXT UNIQUE , " +
                MelvolixDB.SavedDestinations.CACHE_TIME + " REAL , " +
                MelvolixDB.SavedDestinations.SAVED_TIME + " REAL " +
                ");";
        db.execSQL(sql2);
    }

    /**
     * The version numbers are only logged: going from 54 to 55 or from 1 to 55 both run onCreate,
     * which discards SavedDestinations, SearchItems and every other table's rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.logDebug(TAG, "Dumping database version: " + oldVersion + ", adding new "
                + "version: " + newVersion);
        onCreate(db);
    }
}
