/*
 * Supplies the tabbed pages of a country screen from the country string, a type string and a list
 * of tab titles. The title list sets the page count, and a fixed switch picks the fragment for
 * each position. The content object passed to the constructor is stored but never read here.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvolix.andorid.app.melvolix.ui.AllArticlesFragment;
import com.melvolix.andorid.app.melvolix.ui.AroundCountryFragment;
import com.melvolix.andorid.app.melvolix.ui.BestTimeCountryFragment;
import com.melvolix.andorid.app.melvolix.ui.PhotosFragment;
import com.melvolix.andorid.app.melvolix.ui.ToReachCoutryFragment;
import com.melvolix.andorid.app.melvolix.ui.TopDestinationFragment;
import com.melvolix.andorid.app.melvolix.ui.VisaPolicyFragment;
import com.melvolix.response.pojo.CountryContentObject;

import java.util.List;

@SuppressWarnings("ALL")
public class CountryPagerAdapter extends FragmentStatePagerAdapter {
    private final String mCountryString;
    private List<String> mTabs;
    private final String typeOf;
    private final CountryContentObject countryContentObject;

    public CountryPagerAdapter(FragmentManager fragmentManager, String country, CountryContentObject resObj, List<String> tabs, String type) {
        super(fragmentManager);
        this.mCountryString = country;
        this.mTabs = tabs;
        this.typeOf = type;
        this.countryContentObject = resObj;
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            // The change is made only to the local bundle, which is then dropped by the null
            // return below.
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
        // Only the first three pages also receive the type string. Positions 3 to 6 get the
        // country alone, and a title list longer than seven gives null for the extra positions.
        switch (position) {
            case 0: return PhotosFragment.getInstance(mCountryString, typeOf);
            case 1: return TopDestinationFragment.getInstance(mCountryString, typeOf);
            case 2: return AllArticlesFragment.getInstance(mCountryString, typeOf);
            case 3: return VisaPolicyFragment.getInstance(mCountryString);
            case 4: return ToReachCoutryFragment.getInstance(mCountryString);
            case 5: return AroundCountryFragment.getInstance(mCountryString);
            case 6: return BestTimeCountryFragment.getInstance(mCountryString);
            default: return null;
        }
    }
}
