/*
 * Backs a tabbed state page, creating one fragment per tab through FragmentStatePagerAdapter. Tab
 * titles and the tab count come from the tabs list, while the tab's position picks the fragment
 * type in a fixed order: photos, top destinations, food, map, Q&A, reviews, articles. Most
 * fragments get the state string, and the Q&A and reviews tabs use the code from the state
 * overview.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvolix.andorid.app.melvolix.ui.AllArticlesFragment;
import com.melvolix.andorid.app.melvolix.ui.PhotosFragment;
import com.melvolix.andorid.app.melvolix.ui.QandAFragment;
import com.melvolix.andorid.app.melvolix.ui.ReviewsFragment;
import com.melvolix.andorid.app.melvolix.ui.StateFoodFragment;
import com.melvolix.andorid.app.melvolix.ui.StateMapFragment;
import com.melvolix.andorid.app.melvolix.ui.TopDestinationFragment;
import com.melvolix.response.pojo.StateContentObject;

import java.util.List;

public class StatePagerAdapter extends FragmentStatePagerAdapter {

    private final StateContentObject stateContentObject;
    private final String typeOf;
    private String mStateString;
    private List<String> mTabs;

    public StatePagerAdapter(FragmentManager fm, String stateString, StateContentObject stateContentObject, List<String> tabs, String typeOf) {
        super(fm);
        this.mStateString = stateString;
        this.mTabs = tabs;
        this.typeOf = typeOf;
        this.stateContentObject = stateContentObject;
    }

    @Override
    public Parcelable saveState() {
        // The bundle from the parent is changed but not returned; the method always returns null
        // whatever it holds.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    /**
     * The count follows the tabs list, but only positions 0 to 6 map to a fragment, so the list
     * must follow that order and have at most seven entries.
     */
    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PhotosFragment.getInstance(mStateString, typeOf);
            case 1:
                return TopDestinationFragment.getInstance(mStateString, typeOf);
            case 2:
                return StateFoodFragment.getInstance(mStateString);
            case 3:
                return StateMapFragment.getInstance(mStateString);
            case 4:
                // Positions 4 and 5 need the state content object and its overview to be non-null,
                // unlike the other tabs.
                return QandAFragment.getInstance(stateContentObject.getStateOverview().getStateCode());
            case 5:
                return ReviewsFragment.getInstance(stateContentObject.getStateOverview().getStateCode(), stateContentObject.getStateOverview().getStateName());
            case 6:
                return AllArticlesFragment.getInstance(mStateString, typeOf);
        }
        // Any position past 6 gets null, which the pager cannot show.
        return null;
    }
}
