/*
 * Feeds a ViewPager with one page per featured post. instantiateItem inflates a card with the post
 * title in a cached semibold font and a network image from the shared Volley image loader,
 * attaches it to the pager, and returns the view itself as the page key. Tapping a card logs a
 * click on whichever of four known host activity types owns the adapter. It then opens either the
 * collection screen or a web view for the post. destroyItem detaches the page and recursively
 * empties its view tree.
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
import com.melvolix.andorid.app.melvolix.ui.BlogWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.CollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.FeaturedPost;

import java.util.List;

public class FeaturedArticleViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the host Activity; the click handler uses its concrete type to pick a logging method
     * and uses it to start the next screen.
     */
    private final Context context;
    private final Typeface mSemiBoldFont;
    /**
     * Taken from the application-context Volley singleton, so pages load images through one shared
     * loader.
     */
    private final ImageLoader volleyImageLoader;
    private final List<FeaturedPost> featuredPostList;
    private final TrackEvent mTrackEvent;


    public FeaturedArticleViewPagerAdapter(final Activity context, List<FeaturedPost> featuredPostList) {
        this.context = context;
        this.featuredPostList = featuredPostList;
        mTrackEvent = new TrackEvent(context);
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        // Page count is read from the list on each call; the list reference itself is fixed at
        // construction.
        return featuredPostList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.destination_featured_horizontal_list_item,
                container, false);
        final NetworkImageView featuredImage = (NetworkImageView) view.findViewById(R.id.featured_image);
        TextView featuredTitle = (TextView) view.findViewById(R.id.featured_title);
        // Position indexes straight into the list, so it must be below getCount().
        final FeaturedPost featuredPost = featuredPostList.get(position);
        featuredTitle.setTypeface(mSemiBoldFont);
        featuredTitle.setText(featuredPost.getPostTitle());
        // The image URL is whichever of the square and regular image URLs Utils.coalesce returns.
        featuredImage.setImageUrl
                (Utils.coalesce(featuredPost.getImageUrlSquare(), featuredPost.getImageUrl()),
                        volleyImageLoader);
        featuredImage.setDefaultImageResId(R.drawable.placeholder);
        featuredImage.setErrorImageResId(R.drawable.placeholder);
        // PagerAdapter leaves attaching the page to instantiateItem, so the view is added before
        // being returned as its key.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first matching host type logs, with a label built from the page index,
                // e.g. position 3 gives "FA Clicked Item.3"; any other host logs nothing.
                if (context instanceof DestinationActivity) {
                    ((DestinationActivity) context).logDestScrolledEventToFirebase("Featured Article Item Clicked",
                            "FA Clicked Item." + (position), true);
                } else if (context instanceof StateActivity) {
                    ((StateActivity) context).logStateScrolledEventToFirebase("Featured Article Item Clicked",
                            "FA Clicked Item." + (position), true);
                } else if (context instanceof CountryOverviewActivity) {
                    ((CountryOverviewActivity) context).logCountryScrolledEventToFirebase("Featured Article Item Clicked",
                            "FA Clicked Item." + (position), true);
                } else if (context instanceof ThingsToDoFullscreenActivity) {
                    ((ThingsToDoFullscreenActivity) context).logAttractionScrolledEventToFirebase("Featured Article Item Clicked",
                            "FA Clicked Item." + (position), true);
                }
                // A URL containing a /collections/ segment opens the native collection screen with
                // only its last path segment; every other URL opens in a web view.
                if (featuredPost.getPostUrl().contains("/collections/")) {
                    Intent mCollectionIntent = new Intent(context, CollectionActivity.class);
                    String url;
                    url = featuredPost.getPostUrl();
                    // The trailing slash is dropped first so lastIndexOf finds the real last
                    // segment: ".../collections/beach-trips/" becomes
                    // ".../collections/beach-trips", then "beach-trips".
                    if (url.endsWith("/")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    url = url.substring(url.lastIndexOf("/") + 1);
                    mCollectionIntent.putExtra("collection_url", url);
                    context.startActivity(mCollectionIntent);

                } else {
                    Intent intent = new Intent(context, BlogWebViewActivity.class);
                    // The web view gets the full URL under the same collection_url key that the
                    // collection screen uses for its slug.
                    intent.putExtra("collection_url", featuredPost.getPostUrl());
                    intent.putExtra("collection_name", featuredPost.getPostTitle());
                    context.startActivity(intent);
                }

            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes that the layout root inflated in instantiateItem is a ViewGroup.
        ViewGroup view = (ViewGroup) object;
        container.removeView(view);
        unbindDrawables(view);
    }

    // Detaches drawable callbacks and child views recursively so the page can be collected.
    private void unbindDrawables(View view) {
        // Clearing the callback unlinks the background drawable from this view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView subclasses are skipped because they reject removeAllViews, so their children
        // stay attached.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
