package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;

import com.melvolix.andorid.app.melvolix.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An activity's deep link opens its overview screen, with the support action bar's Up. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOverviewJobsTest {

    @After
    public void closeApp() {
        Host.closeApp();
    }

    @Test
    public void anActivityLinkOpensItsOverview() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melvolix.com/activities/rishikesh-rafting"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(ActivityOverviewActivity.class.getName(),
                Host.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        ActivityOverviewActivity overview = Robolectric.buildActivity(ActivityOverviewActivity.class, view).setup().get();
        assertFalse(overview.isFinishing());
        assertTrue((overview.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
