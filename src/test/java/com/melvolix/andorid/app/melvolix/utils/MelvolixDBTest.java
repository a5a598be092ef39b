package com.melvolix.andorid.app.melvolix.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvolix.andorid.app.melvolix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelvolixDBTest {

    @Test
    public void databaseHoldsEveryTableItsHelperDeclaresAndAppResourcesResolve() {
        SQLiteDatabase db = MelvolixDB.getDatabase(RuntimeEnvironment.getApplication()).getWriteDatabase();
        String[] tables = {MelvolixDB.DestinationsTable.TABLE_NAME, MelvolixDB.TopDestinationsTable.TABLE_NAME,
                MelvolixDB.StateCode.TABLE_NAME, MelvolixDB.AllCitiesOld.TABLE_NAME,
                MelvolixDB.DestinationContentTable.TABLE_NAME, MelvolixDB.AllCitiesRevamp.TABLE_NAME,
                MelvolixDB.SearchItem.TABLE_NAME, MelvolixDB.SavedDestinations.TABLE_NAME,
                MelvolixDB.SearchedHomeLocations.TABLE_NAME};
        for (String table : tables) {
            Cursor cursor = db.rawQuery("SELECT count(*) FROM " + table, null);
            assertTrue(table, cursor.moveToFirst());
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put(MelvolixDB.TopDestinationsTable.PLACE_CODE, "TESTGOA");
        values.put(MelvolixDB.TopDestinationsTable.PLACE_NAME, "Goa");
        db.insert(MelvolixDB.TopDestinationsTable.TABLE_NAME, null, values);
        Cursor cursor = MelvolixDB.getDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT place_name FROM TopDestinations WHERE place_code = ?", new String[]{"TESTGOA"});
        cursor.moveToFirst();
        assertEquals("Goa", cursor.getString(0));
        cursor.close();

        assertFalse(RuntimeEnvironment.getApplication().getString(R.string.app_name).isEmpty());
    }
}
