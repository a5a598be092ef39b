package com.melvolix.andorid.app.melvolix.services;

import android.app.IntentService;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melvolix.andorid.app.melvolix.utils.InitializeAssets;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;

import java.io.IOException;

/**
 * Started by AppUpdateReceiver after the app is updated. A new database version drops every table
 * when the database is first opened, so this opens it and, when the bundled seed data is gone,
 * imports it again from the assets, as SplashActivity does on a first start. An IntentService
 * stops itself once the work is done.
 */
public class AppUpdateService extends IntentService {
    private static final String TAG = "AppUpdateService";
    private static final String[] SEED_TABLES = {"Destinations", "StateCodes", "AllCitiesOld", "DestinationContent"};

    public AppUpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SQLiteDatabase db = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase();
        for (String table : SEED_TABLES) {
            if (DatabaseUtils.queryNumEntries(db, table) == 0) {
                try {
                    new InitializeAssets(this).initialize();
                } catch (IOException e) {
                    Log.e(TAG, "Unable to import the bundled data", e);
                }
                return;
            }
        }
    }
}
