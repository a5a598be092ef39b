/*
 * Supplies the profile screen's pager with one fragment per tab, each built from the same profile
 * JSON string that the adapter holds. The page count is the length of the titles array, and a
 * page's title is the entry at its index.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvolix.andorid.app.melvolix.ui.ProfileContributionFragment;
import com.melvolix.andorid.app.melvolix.ui.ProfileDestinationFragment;
import com.melvolix.andorid.app.melvolix.ui.ProfileLogFragment;

/**
 * Profile pages: stories, places and contribution, each built from the same profile JSON. Titles
 * come from the supplied array, in that order.
 */
public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {
    private final String mProfileJson;
    private final String[] mTabs;

    /**
     * The JSON string and the titles array are stored as passed, with no copy and no check.
     */
    public ProfileViewPagerAdapter(FragmentManager fragmentManager, String profileJson, String[] tabs) {
        super(fragmentManager);
        this.mProfileJson = profileJson;
        this.mTabs = tabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs[position];
    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Index 0 gives the log fragment, 1 the destination fragment and 2 the contribution
        // fragment; any other index returns null.
        switch (position) {
            case 0: return ProfileLogFragment.getInstance(mProfileJson);
            case 1: return ProfileDestinationFragment.getInstance(mProfileJson);
            case 2: return ProfileContributionFragment.getInstance(mProfileJson);
            default: return null;
        }
    }
}
