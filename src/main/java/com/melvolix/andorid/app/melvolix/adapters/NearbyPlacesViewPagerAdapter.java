/*
 * Pages nearby places in a pager that shows about three pages across its width. Each page shows
 * the place name with hyphens turned into spaces, and the place image. What a tap does depends on
 * the concrete type of the context: the adapter logs a scroll event on that activity, then starts
 * a new activity of the same type for the tapped place, passing its code under a key that depends
 * on that type. If the context is none of the four types, a tap does nothing. destroyItem removes
 * the page and recursively clears drawable callbacks.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.NearByPlacesItem;
import com.melvolix.andorid.app.melvolix.ui.CountryOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.util.List;

public class NearbyPlacesViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<NearByPlacesItem> nearbyPlacesList;
    private final ImageLoader volleyImageLoader;


    public NearbyPlacesViewPagerAdapter(Context context, List<NearByPlacesItem> nearbyPlacesList) {
        this.context = context;
        this.nearbyPlacesList = nearbyPlacesList;
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        // Read directly from the list, so the list must not be null, and changing it requires
        // notifying the pager.
        return nearbyPlacesList.size();
    }


    @Override
    public float getPageWidth(int position) {
        // Each page takes a third of the pager width
        return (0.33f);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, matching what instantiateItem returns.
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.destination_nearby_view_pager_item, container, false);
        TextView nearbyPlacesTextViewFirst = (TextView) itemView.findViewById(R.id.destination_nearby_textview_first);
        // Every hyphen becomes a space, so "a-b-c" shows as "a b c"; a null place name throws
        // here.
        nearbyPlacesTextViewFirst.setText(nearbyPlacesList.get(position).getPlaceName().replaceAll("-", " "));
        NetworkImageView nearbyPlacesImageViewFirst = (NetworkImageView) itemView.findViewById(R.id.destination_nearby_image_first);
        ProgressBar nearbyProgressBar = (ProgressBar
                ) itemView.findViewById(R.id.destination_nearby_progress_bar_first);

        // The progress bar is hidden at once, before the image has loaded.
        nearbyProgressBar.setVisibility(View.GONE);
        nearbyPlacesImageViewFirst.setImageUrl(nearbyPlacesList.get(position).getPlaceImage(), volleyImageLoader);
        nearbyPlacesImageViewFirst.setDefaultImageResId(R.drawable.placeholder);
        nearbyPlacesImageViewFirst.setErrorImageResId(R.drawable.placeholder);


        // The pager requires the page to be added to the container before it is returned as the
        // key.
        container.addView(itemView);

        //Defined an OnClickListener for whole ListItem
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first match wins, so if one activity type
                // extended another, the earlier branch would handle it.
                if (context instanceof DestinationActivity) {
                    ((DestinationActivity) context).logDestScrolledEventToFirebase("Nearby Places Item Clicked", "Nearby Places Item Clicked." + position, true);
                    Intent i = new Intent(context, DestinationActivity.class);
                    i.putExtra("place_code", nearbyPlacesList.get(position).getPlaceCode());
                    context.startActivity(i);
                } else if (context instanceof StateActivity) {
                    ((StateActivity) context).logStateScrolledEventToFirebase("Nearby Places Item Clicked", "Nearby Places Item Clicked." + position, false);
                    Intent i = new Intent(context, StateActivity.class);
                    i.putExtra("state_code", nearbyPlacesList.get(position).getPlaceCode());
                    context.startActivity(i);
                } else if (context instanceof CountryOverviewActivity) {
                    ((CountryOverviewActivity) context).logCountryScrolledEventToFirebase("Nearby Places Item Clicked", "Nearby Places Item Clicked." + position, false);
                    Intent i = new Intent(context, CountryOverviewActivity.class);
                    i.putExtra("country_code", nearbyPlacesList.get(position).getPlaceCode());
                    context.startActivity(i);
                } else if (context instanceof ThingsToDoFullscreenActivity) {
                    ((ThingsToDoFullscreenActivity) context).logAttractionScrolledEventToFirebase("Nearby Places Item Clicked", "Nearby Places Item Clicked." + position, true);
                    Intent i = new Intent(context, ThingsToDoFullscreenActivity.class);
                    // parseInt throws NumberFormatException when the attraction id is null or is
                    // not a decimal integer, which happens before the activity starts.
                    i.putExtra("attraction_data", Integer.parseInt(nearbyPlacesList.get(position).getAttractionId()));
                    i.putExtra("place_code", nearbyPlacesList.get(position).getPlaceCode());
                    context.startActivity(i);
                }
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs each page root to be a ViewGroup. Removal comes before the drawables are
        // unbound.
        container.removeView((ViewGroup) object);
        unbindDrawables((View) object);
    }

    /**
     * Recursion runs before removeAllViews, because the child count is zero afterwards.
     * AdapterView subclasses are skipped because they throw on removeAllViews.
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
