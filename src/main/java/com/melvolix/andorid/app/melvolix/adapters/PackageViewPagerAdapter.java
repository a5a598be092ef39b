/*
 * Feeds a ViewPager with one card per travel package, each showing a title cut at the first '|', a
 * photo loaded through the shared Volley image loader, and a price with grouped digits. The place
 * code, place name and country code fixed at construction are forwarded when a card opens the
 * package form. Clicks are logged through whichever of four host activity types created the
 * adapter, but only a DestinationActivity host also starts PackageFormActivity. Pages are keyed by
 * their own root view, and destroyItem detaches and unbinds that view when the pager drops it.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.CountryOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.PackageFormActivity;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.operations.pojo.PackageListed;

import java.text.DecimalFormat;
import java.util.List;

public class PackageViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the host activity; the click handler tests it against activity types to choose how to
     * log and whether to navigate.
     */
    private final Context context;
    private final TrackEvent mTrackEvent;
    /**
     * Stored as given, not copied, so the pager's page count follows this list's current size on
     * each getCount call.
     */
    private final List<PackageListed> packageList;
    private final Typeface mSemiBoldFont;
    private final String mPlaceCode;
    private final String mPlaceName;
    private final String mCountryCode;
    private final ImageLoader volleyImageLoader;

    public PackageViewPagerAdapter(Activity context, List<PackageListed> mPackageResponse, String placeCodeDisplay, String placeName, String countryCode) {
        this.context = context;
        this.packageList = mPackageResponse;
        this.mTrackEvent = new TrackEvent(context);
        this.mPlaceCode = placeCodeDisplay;
        this.mPlaceName = placeName;
        this.mCountryCode = countryCode;
        // Loaded once here with the application context and reused for every page title.
        this.mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        // Shared Volley loader obtained through the application context; every page's
        // NetworkImageView makes its requests through it.
        this.volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return packageList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View convertView = inflater.inflate(R.layout.package_item_layout, container, false);

        final NetworkImageView packageImageView = (NetworkImageView) convertView.findViewById(R.id.package_image);
        TextView packageTitle = (TextView) convertView.findViewById(R.id.package_title);
        TextView packagePrice = (TextView) convertView.findViewById(R.id.package_price);
        final PackageListed packageListed = packageList.get(position);

        packageTitle.setTypeface(mSemiBoldFont);
        // Keeps only the text before the first '|', so "Goa Escape|4N" shows "Goa Escape". A '|'
        // at index 0 makes indexOf return 0, which fails the test, so the whole title is shown.
        // The title must be non-null.
        if (packageListed.getTitle().indexOf("|") > 0) {
            packageTitle.setText(packageListed.getTitle().substring(0, packageListed.getTitle().indexOf("|")));
        } else {
            packageTitle.setText(packageListed.getTitle());
        }
        packageImageView.setImageUrl(Utils.coalesce(packageListed.getImageUrl(), packageListed.getImageUrl()),volleyImageLoader);
        // The placeholder shows while the image loads and also replaces it if loading fails.
        packageImageView.setDefaultImageResId(R.drawable.placeholder);
        packageImageView.setErrorImageResId(R.drawable.placeholder);
        // Groups digits by thousands with no decimals under the default locale, e.g. 1234567
        // becomes "1,234,567".
        packagePrice.setText(new DecimalFormat("#,###,###").format(packageListed.getActualPrice()));

        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(convertView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final so this listener can capture it for the event label, e.g.
                // "Package Clicked Item.2" for the third card.
                if (context instanceof DestinationActivity) {
                    ((DestinationActivity) context).logDestScrolledEventToFirebase(
                            "Package Item Clicked", "Package Clicked Item." + position, true);
                    Intent intent = new Intent(context, PackageFormActivity.class);
                    // Appending "" turns the id into a String extra.
                    intent.putExtra("packageId", packageListed.getPackageId() + "");
                    intent.putExtra("packageName", packageListed.getTitle());
                    intent.putExtra("packageImageUrl", packageListed.getImageUrl());
                    intent.putExtra("placeCode", mPlaceCode);
                    intent.putExtra("placeName", mPlaceName);
                    // The same country code is sent under both destCountryCode and countryCode.
                    intent.putExtra("destCountryCode", mCountryCode);
                    intent.putExtra("countryCode", mCountryCode);
                    context.startActivity(intent);
                } else if (context instanceof StateActivity) {
                    ((StateActivity) context).logStateScrolledEventToFirebase("Package Item Clicked",
                            "Package Clicked Item." + position, true);
                } else if (context instanceof CountryOverviewActivity) {
                    ((CountryOverviewActivity) context).logCountryScrolledEventToFirebase("Package Item Clicked",
                            "Package Clicked Item." + position, true);
                } else if (context instanceof ThingsToDoFullscreenActivity) {
                    ((ThingsToDoFullscreenActivity) context).logAttractionScrolledEventToFirebase("Package Item Clicked",
                            "Package Clicked Item." + position, true);
                }
            }
        });
        // The returned view is also the page key that isViewFromObject compares against.
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The cast requires the root of package_item_layout to be a ViewGroup.
        container.removeView((ViewGroup) view);
        unbindDrawables((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Clears each background drawable's callback so it no longer points at its view, then walks
     * the tree depth-first, removing a group's children only after they are unbound. AdapterView
     * subtrees are skipped because AdapterView throws on removeAllViews.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
