/*
 * Supplies the tabbed pages of a destination screen. Tab titles come from a list, and each
 * position builds a fixed fragment from the destination string, a place code, a place name or a
 * type string. The title list sets the page count, so its order must match the switch in getItem.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvolix.andorid.app.melvolix.ui.AllArticlesFragment;
import com.melvolix.andorid.app.melvolix.ui.AllRestaurants;
import com.melvolix.andorid.app.melvolix.ui.BestTimeToVisitFragment;
import com.melvolix.andorid.app.melvolix.ui.HowToReachFragment;
import com.melvolix.andorid.app.melvolix.ui.MapFragment;
import com.melvolix.andorid.app.melvolix.ui.PackagesFragment;
import com.melvolix.andorid.app.melvolix.ui.QandAFragment;
import com.melvolix.andorid.app.melvolix.ui.ReviewsFragment;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFragment;
import com.melvolix.andorid.app.melvolix.ui.WhereToStayFragment;

import java.util.List;

public class DestinationPagerAdapter extends FragmentStatePagerAdapter {
    private final String mDestinationString;
    private final List<String> mTabs;
    private final String typeOf;
    private final String placeCode;
    private final String placeName;

    public DestinationPagerAdapter(FragmentManager fragmentManager, String destination, String code, String name, List<String> tabs, String type) {
        super(fragmentManager);
        this.mDestinationString = destination;
        this.mTabs = tabs;
        this.typeOf = type;
        this.placeCode = code;
        this.placeName = name;
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }


    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 5 and 6 use the place code instead of the destination string, and the reviews
        // page also takes the place name. Only positions 8 and 9 receive the type string.
        // Positions past 9 return null.
        switch (position) {
            case 0: return ThingsToDoFragment.getInstance(mDestinationString);
            case 1: return AllRestaurants.getInstance(mDestinationString);
            case 2: return HowToReachFragment.getInstance(mDestinationString);
            case 3: return WhereToStayFragment.getInstance(mDestinationString);
            case 4: return MapFragment.getInstance(mDestinationString);
            case 5: return QandAFragment.getInstance(placeCode);
            case 6: return ReviewsFragment.getInstance(placeCode, placeName);
            case 7: return BestTimeToVisitFragment.getInstance(mDestinationString);
            case 8: return AllArticlesFragment.getInstance(mDestinationString, typeOf);
            case 9: return PackagesFragment.getInstance(mDestinationString, typeOf);
            default: return null;
        }
    }
}
