/*
 * Supplies the tabbed pages of an activity detail screen, giving each tab a fragment built for the
 * same activity string. Tab titles and the tab count both come from the array passed in. The page
 * for each position is fixed by a switch. Positions 0 to 4 each map to a distinct fragment.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvolix.andorid.app.melvolix.ui.ActivityItineraryTab;
import com.melvolix.andorid.app.melvolix.ui.ActivityPhotosFragment;
import com.melvolix.andorid.app.melvolix.ui.ActivitySimilarFragment;
import com.melvolix.andorid.app.melvolix.ui.ActivityTipsFragment;
import com.melvolix.andorid.app.melvolix.ui.HowToReachBaseCampFragment;

public class ActivityPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] mTabs;
    private final String activityString;

    public ActivityPagerAdapter(FragmentManager fragmentManager, String activity, String[] tabs) {
        super(fragmentManager);
        this.activityString = activity;
        this.mTabs = tabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array also sets the tab count, so its order has to match the fragment order in
        // getItem.
        return mTabs[position];
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // If the array holds more than five titles, every position past 4 falls to the default
        // branch and gets no fragment.
        switch (position) {
            case 0: return ActivityPhotosFragment.getInstance(activityString);
            case 1: return ActivityItineraryTab.getInstance(activityString);
            case 2: return ActivityTipsFragment.getInstance(activityString);
            case 3: return HowToReachBaseCampFragment.getInstance(activityString);
            case 4: return ActivitySimilarFragment.getInstance(activityString);
            default: return null;
        }
    }
}
