/*
 * Binds collection overviews to list rows that show a cover image and a title, and keeps each
 * row's child views in a holder stored in the row's tag so recycled rows skip the lookups. Every
 * time getView binds a row, it also queues a device-event POST on the shared Volley request queue
 * and, if a CleverTap instance was obtained, pushes a CleverTap event with the collection URL.
 * These calls happen on each bind, including when a recycled row is rebound during scrolling, not
 * only on a tap. A tap records a tracking event, logs to the hosting activity when it is one of
 * two known screen types, then opens the collection screen.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.AllCollectionsListActivity;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.OpenDetailActivity;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.AppCollectionOverview;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter class to bind trending collections dataset to a list.
 */
public class HomepageCollectionTrendingAdapter extends ArrayAdapter<AppCollectionOverview> {
    /**
     * Used as both the category and the action in trackEvent, and as the tag passed to the
     * device-event request.
     */
    private static final String TAG = "HomepageCollectionTrendingAdapter";
    private final ImageLoader volleyImageLoader;
    private final List<AppCollectionOverview> mTrendingCollectionList;
    private final Activity mActivity;
    private final TrackEvent mTrackEvent;
    /**
     * Stays null when getInstance throws either exception in the constructor, so every use must
     * check for null first.
     */
    private CleverTapAPI cleverTap;
    private RequestQueue mRequestQueue;
    private Bundle bundle = new Bundle();

    /**
     * The resource id goes only to ArrayAdapter, whose default row creation getView replaces. The
     * list is kept both by the superclass and in a field. The image loader and request queue come
     * from the same singleton, built from the application context so they do not hold the
     * activity.
     */
    public HomepageCollectionTrendingAdapter(Activity context, int textViewResourceId,
                               List<AppCollectionOverview> objects) {
        super(context, textViewResourceId, objects);
        this.mTrendingCollectionList = objects;
        this.mActivity = context;
        volleyImageLoader = VolleyImageSingleton.getInstance(
                this.mActivity.getApplicationContext()).getImageLoader();
        mTrackEvent = new TrackEvent(mActivity);
        try {
            cleverTap = CleverTapAPI.getInstance(this.mActivity);
        } catch (CleverTapMetaDataNotFoundException e1) {
            // Both failures are only printed, so construction still finishes, with cleverTap left
            // null.
            e1.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
        mRequestQueue = VolleyImageSingleton.getInstance(this.mActivity.getApplicationContext()).getRequestQueue();
    }

    /**
     * This method will be invoked by the default adapter to show the view for each item in the list.
     *
     * @param position    position of collection for trending
     * @param convertView view
     * @param parent      parent view group
     * @return returns the view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final AppCollectionOverview collection = getItem(position);

        // Inflates and caches the views only for a new row; a recycled row already has its holder
        // and its font, so both are reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.collection_trending_layout, parent, false);

            holder = new ViewHolder();
            holder.collectionImage = (NetworkImageView) convertView.findViewById(R.id.collection_image);
            holder.topText = (TextView) convertView.findViewById(R.id.title_top_text);
            final Typeface custom_font = FontCache.getFont(mActivity, "fonts/Bariol_Regular.otf");
            holder.topText.setTypeface(custom_font);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.topText.setText(collection.getPostTitle());

        // The placeholder shows while the cover loads and again if the load fails.
        holder.collectionImage.setDefaultImageResId(R.drawable.placeholder);
        holder.collectionImage.setErrorImageResId(R.drawable.placeholder);
        holder.collectionImage.setImageUrl(collection.getCoverPhoto(), volleyImageLoader);

        //Defined an OnClickListener for whole ListItem
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (mTrackEvent != null) {
                        // The label is built when the tap happens, so getCount is the count at
                        // that moment; position 3 of 10 items gives "position:3|total
                        // pages:10|collection url:" followed by the URL.
                        mTrackEvent.trackEvent(TAG, TAG, "collection item click", "position:" + position + "|total pages:" + getCount() + "|collection url:" + collection.getUrl());
                        // Only these two host types receive the extra log; any other host skips it
                        // and still opens the collection below.
                        if (mActivity instanceof MainActivityRevamp) {
                            ((MainActivityRevamp) mActivity).logHomeScrolledEventFirebase("Collection Item Clicked ", "Collection Clicked Item." + position, true);

                        } else if (mActivity instanceof AllCollectionsListActivity) {
                            ((AllCollectionsListActivity) mActivity).logCollectionScrolledEventFirebase("Collection  Item Clicked", "Collection Clicked Item." + position, true);

                        }
                    }
                // Runs whatever branch the tracking took, so tracking never stops navigation.
                OpenDetailActivity.openCollectionActivity(mActivity, collection);
            }

        });

        // Both calls send one event per bind, so scrolling back and forth over a row sends its
        // events again.
        addBrowsedCollection(collection.getUrl());
        addCollectionOpenCleverTapEvent(collection.getUrl());
        return convertView;
    }


    /**
     * Pushes a single-entry map, keyed "CollectionUrl", under the event name "Add To Browsed
     * Collection".
     */
    private void addCollectionOpenCleverTapEvent(String collectionUrl) {
        // CleverTap may have failed to initialise in the constructor
        if (cleverTap == null) {
            return;
        }
        HashMap<String, Object> collectionEvent = new HashMap<String, Object>();
        collectionEvent.put("CollectionUrl", collectionUrl);
        cleverTap.event.push("Add To Browsed Collection", collectionEvent);
    }

    private void addBrowsedCollection(String collectionUrl) {
        // Builds a POST of type "COLLECTION_CLICK" with only the URL filled in; adding it to the
        // queue sends it asynchronously, and this method does not handle the response.
        CustomRequestPost postRequest = Utils.addDeviceEvent(mActivity, TAG, "COLLECTION_CLICK", collectionUrl, "", "", "", "");
        mRequestQueue.add(postRequest);
    }

    /**
     * This class contains all the views in the list view item.
     */
    class ViewHolder {
        NetworkImageView collectionImage;
        TextView topText;
    }
}
