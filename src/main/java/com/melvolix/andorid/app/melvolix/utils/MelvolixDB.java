/*
 * Builds one MelvolixDB per process lazily and opens its helper for writing at construction, so
 * the schema is created or upgraded on the first getDatabase call; later callers only fetch the
 * helper's database objects. Each nested class implements BaseColumns to inherit _ID, which
 * MelvolixDBHelper makes an autoincrement primary key. Their constants are compile-time strings,
 * read as MelvolixDB.Table.COLUMN without any instance, to build SQL and ContentValues.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Holds one shared helper for the process. The nested classes name the tables and columns used by
 * MelvolixDBHelper and InitializeAssets.
 */
public class MelvolixDB {
    private static final String TAG = MelvolixDB.class.getSimpleName();
    public static final String DATABASE_NAME = "melvolix.db";
    /**
     * Passed to the helper; raising it, for example from 55 to 56, sends the helper down its
     * upgrade path, which drops and recreates every table, so all stored rows are lost.
     */
    public static final int DATABASE_VERSION = 55;
    private MelvolixDBHelper mHelper;
    /**
     * A static instance; the context given on the first getDatabase call is the one the helper
     * keeps.
     */
    private static MelvolixDB mDB = null;

    private MelvolixDB(Context context) {
        mHelper = new MelvolixDBHelper(context);
        // Opening at once makes onCreate or onUpgrade run now instead of on the first query.
        mHelper.getWritableDatabase();
    }

    public static MelvolixDB getDatabase(Context context) {
        // Later calls ignore their context argument and return the existing instance.
        if (mDB == null) {
            mDB = new MelvolixDB(context);
        }
        return mDB;
    }

    public SQLiteDatabase getWriteDatabase() {
        // SQLiteOpenHelper caches the open database, so repeated calls return the same connection
        // instead of reopening it.
        return mHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return mHelper.getReadableDatabase();
    }

    /**
     * InitializeAssets fills this table from All_destinations.json; PLACE_CODE is UNIQUE in the
     * created table.
     */
    public class DestinationsTable implements BaseColumns {
        public static final String TABLE_NAME = "Destinations";
        public static final String PLACE_CODE = "place_code";
        public static final String PLACE_NAME = "place_name";
        public static final String STATE_CODE = "state_code";
        public static final String ICON_NAME = "icon_name";
        public static final String DESCRIPTION = "description";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String DISTANCE_RATIO = "distance_ratio";
        public static final String TAGS = "tags";
        public static final String RATING = "rating";
        public static final String POPULARITY = "popularity";
        public static final String WISHLIST = "wishlist";
        public static final String FEATURED = "featured";
        public static final String BEST_TIME_BITMAP = "best_time_bitmap";
        public static final String IDEAL_STAY = "ideal_stay";
        public static final String IMAGE_URL = "image_url";
    }

    /**
     * Holds only the place codes InitializeAssets singles out, with their name and coordinates.
     */
    public class TopDestinationsTable implements BaseColumns {
        public static final String TABLE_NAME = "TopDestinations";
        public static final String PLACE_CODE = "place_code";
        public static final String PLACE_NAME = "place_name";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
    }

    public class SearchItem implements BaseColumns {
        public static final String TABLE_NAME = "SearchItems";
        public static final String NAME = "name";
        public static final String PLACE_CODE = "place_code";
        public static final String PLACE_ID = "placeID";
        public static final String TYPE = "type";
        /**
         * The search_id column is separate from the inherited _ID column and is stored as TEXT.
         */
        public static final String ID = "search_id";
        public static final String TIMESTAMP = "timestamp";
    }

    public class StateCode implements BaseColumns {
        public static final String TABLE_NAME = "StateCodes";
        public static final String STATE_NAME = "state_name";
        public static final String STATE_CODE = "state_code";
    }

    /**
     * Holds one row per place code, with the string value read from GlanceCityMap.txt.
     */
    public class DestinationContentTable implements BaseColumns {
        public static final String TABLE_NAME = "DestinationContent";
        public static final String PLACE_CODE = "place_code";
        public static final String PLACE_DETAIL = "place_detail";
    }

    public class AllCitiesOld implements BaseColumns {
        public static final String TABLE_NAME = "AllCitiesOld";
        public static final String PLACE_NAME = "place_name";
        public static final String PLACE_LAT = "place_lat";
        public static final String PLACE_LONG = "place_long";
    }

    public class SavedDestinations implements BaseColumns {
        public static final String TABLE_NAME = "SavedDestinations";
        public static final String PLACE_NAME = "place_name";
        public static final String PLACE_CODE = "place_code";
        public static final String CACHE_TIME = "cache_time";
        /**
         * The constant is named SAVED_TIME, but the column string is save_time, and SQL sees only
         * the string.
         */
        public static final String SAVED_TIME = "save_time";
    }

    public class AllCitiesRevamp implements BaseColumns {
        public static final String TABLE_NAME = "AllCitiesRevamp";
        public static final String PLACE_CODE = "place_code";
        public static final String PLACE_NAME = "place_name";
        public static final String PLACE_LAT = "place_lat";
        public static final String PLACE_LONG = "place_long";
    }

    /**
     * PLACE_CODE is UNIQUE here, so inserting a code that is already present fails instead of
     * adding a row.
     */
    public class SearchedHomeLocations implements BaseColumns{
        public static final String TABLE_NAME = "SearchedHomeLocations";
        public static final String PLACE_CODE = "place_code";
        public static final String PLACE_NAME = "place_name";
        public static final String PLACE_LAT = "place_lat";
        public static final String PLACE_LONG = "place_long";
        public static final String TIMESTAMP = "timestamp";
    }
}
