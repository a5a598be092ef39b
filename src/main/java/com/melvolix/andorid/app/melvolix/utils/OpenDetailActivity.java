/*
 * Routes a tapped list item or collection card to the matching screen by building an explicit
 * Intent and starting it from the given Context. openDetailActivity picks one of three activities
 * from the item's type string and passes the item's id under a key specific to that type.
 * openCollectionActivity chooses between a native collection screen and a web view from the item's
 * URL. Both methods are static and keep no state, and a type matching no branch starts nothing.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.content.Intent;

import com.melvolix.andorid.app.melvolix.ui.BlogWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.CollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.LongTripDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.content.pojo.AppCollectionOverview;
import com.melvolix.response.pojo.MelvolixListResponseVO;

/**
 * Utility method to open activity depending on the clicked item
 */
public class OpenDetailActivity {


    /**
     * Open DestinationActivity or LongTripDetailActivity or StateActivity
     * depending on #melvolixListResponseVO
     *
     * @param context             context
     * @param melvolixListResponseVO an object to get value of the clicked item
     */
    public static void openDetailActivity(Context context, MelvolixListResponseVO melvolixListResponseVO) {
        // The type must be non-null, because equalsIgnoreCase is called on it.
        String type = melvolixListResponseVO.getType();
        // Matching is case-insensitive against the enum constant names, so "destination" and
        // "DESTINATION" both open DestinationActivity.
        if(type.equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.DESTINATION.name())) {
            final String placeCode = melvolixListResponseVO.getId();
            Intent intent = new Intent(context, DestinationActivity.class);
            intent.putExtra("place_code", placeCode);
            context.startActivity(intent);
        } else if(type.equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.TRIP.name())) {
            final String tripCode = melvolixListResponseVO.getId();
            Intent intent = new Intent(context, LongTripDetailActivity.class);
            intent.putExtra("trip_code", tripCode);
            context.startActivity(intent);
        } else if(type.equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.STATE.name())) {
            final String stateCode = melvolixListResponseVO.getId();
            Intent intent = new Intent(context, StateActivity.class);
            intent.putExtra("state_code", stateCode);
            context.startActivity(intent);
        }
    }

    /**
     * Open CollectionActivity or BlogWebViewActivity depending on #AppCollectionOverview
     * @param context                   context
     * @param appCollectionOverview     an object to get value of the clicked item
     */
    public static void openCollectionActivity(Context context, AppCollectionOverview appCollectionOverview) {
        // Only URLs containing "/collections/" open the native screen, which receives just the
        // last path segment; any other URL opens in the web view.
        if(appCollectionOverview.getUrl().contains("/collections/")) {
            Intent intent = new Intent(context, CollectionActivity.class);
            String url = appCollectionOverview.getUrl();
            // Strips a single trailing slash first, so ".../collections/beaches/" yields "beaches"
            // at the next step instead of an empty string.
            if(url.endsWith("/")) {// remove '/' from url end
                url = url.substring(0,url.length()-1);
            }
            intent.putExtra("collection_url", url.substring(url.lastIndexOf("/")+1));
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, BlogWebViewActivity.class);
            // Uses the same "collection_url" key as the native branch, but here it carries the
            // full URL rather than a slug.
            intent.putExtra("collection_url", appCollectionOverview.getUrl());
            intent.putExtra("collection_name", appCollectionOverview.getPostTitle());
            context.startActivity(intent);
        }
    }
}
