/*
 * Shows a horizontally paged carousel of attractions, one inflated card per list entry, each with
 * a name, an optional must-visit badge and an image loaded through Volley. Both constructors cache
 * the font, image loader and tracker, but only the second stores a hotel location. instantiateItem
 * needs that location when the host is not a DestinationActivity, because it then appends an
 * estimated road distance in kilometres. Tapping a card opens ThingsToDoFullscreenActivity with
 * the attraction id and place code. destroyItem undoes instantiateItem by detaching the page and
 * unbinding its drawables, and isViewFromObject relies on the page view itself being the key.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.ToDoAttractions;

import java.util.List;

public class ThingsToDoViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ToDoAttractions> attractionsList;
    private final ImageLoader volleyImageLoader;
    private final String mPlaceCode;
    private final Activity mActivity;
    private final TrackEvent mTrackEvent;
    private final Typeface mSemiBoldFont;
    private Location hotelLocation;

    /**
     * Leaves hotelLocation null. The distance branch of instantiateItem reads it, so this form
     * fits a DestinationActivity host, where that branch is skipped.
     */
    public ThingsToDoViewPagerAdapter(Context context, Activity activity, List<ToDoAttractions> attractionsList, String placeCode) {
        this.context = context;
        this.attractionsList = attractionsList;
        mActivity = activity;
        mTrackEvent = new TrackEvent(mActivity);
        mPlaceCode = placeCode;
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    public ThingsToDoViewPagerAdapter(Context context, Activity activity, List<ToDoAttractions> attractionsList, String placeCode, Double hotelLatitude, Double hotelLongitude) {
        this.context = context;
        this.attractionsList = attractionsList;
        mActivity = activity;
        mTrackEvent = new TrackEvent(mActivity);
        mPlaceCode = placeCode;
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
        // A missing hotel coordinate falls back to 0.0, so distances are then measured from
        // latitude 0, longitude 0 rather than failing.
        hotelLocation = new Location("");
        if (hotelLatitude != null) {
            hotelLocation.setLatitude(hotelLatitude);
        } else {
            hotelLocation.setLatitude(0.00);
        }
        if (hotelLongitude != null) {
            hotelLocation.setLongitude(hotelLongitude);
        } else {
            hotelLocation.setLongitude(0.00);
        }
    }

    @Override
    public int getCount() {
        return attractionsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mLayoutInflater.inflate(R.layout.things_to_do_viewpager_item, container, false);
        TextView thingsToTodoText = itemView.findViewById(R.id.things_to_do_text);
        ImageView mustVisitImageview = itemView.findViewById(R.id.must_visit_imageview);

        // The badge is removed from layout with GONE rather than just hidden, so it takes no space
        // on cards without the flag.
        if (attractionsList.get(position).isMustVisit()) {
            mustVisitImageview.setVisibility(View.VISIBLE);
        } else {
            mustVisitImageview.setVisibility(View.GONE);
        }

        thingsToTodoText.setTypeface(mSemiBoldFont);
        // On a DestinationActivity the card shows only the name; any other host also gets the
        // distance from the hotel on a second line.
        if (mActivity instanceof DestinationActivity) {
            thingsToTodoText.setText(attractionsList.get(position).getAttractionName());
        } else {
            Location attractionLocation = new Location("");
            // Null attraction coordinates default to 0.0, the same way the hotel's do.
            if (attractionsList.get(position).getLatitude() != null) {
                attractionLocation.setLatitude(attractionsList.get(position).getLatitude());
            } else {
                attractionLocation.setLatitude(0.00);
            }
            if (attractionsList.get(position).getLongitude() != null) {
                attractionLocation.setLongitude(attractionsList.get(position).getLongitude());
            } else {
                attractionLocation.setLongitude(0.00);
            }
            // Road distance is estimated from the straight-line distance to the hotel
            double crowDistanceInKms = hotelLocation.distanceTo(attractionLocation) / 1000;
            double roadDistance = attractionsList.get(position).getRoadDistanceMultiplier() * crowDistanceInKms;
            String attractionDistance = Integer.toString((int) roadDistance);
            thingsToTodoText.setText(attractionsList.get(position).getAttractionName() + "\n" + attractionDistance + " km");
        }
        NetworkImageView thingsToTodoImage = itemView.findViewById(R.id.things_to_do_image);

        final ProgressBar thingsToDoProgressBar = itemView.findViewById(R.id.things_to_do_progress_bar);
        // The progress bar is hidden at once; the placeholder set below covers both the loading
        // and the error state instead.
        thingsToDoProgressBar.setVisibility(View.GONE);

        thingsToTodoImage.setImageUrl(attractionsList.get(position).getAttractionImageURL(), volleyImageLoader);
        thingsToTodoImage.setDefaultImageResId(R.drawable.placeholder);
        thingsToTodoImage.setErrorImageResId(R.drawable.placeholder);

        // The page is attached before it is returned, since the pager expects instantiateItem to
        // add the view it hands back.
        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics are sent only from a DestinationActivity host, whose Firebase helper
                // needs the cast. The navigation below happens for every host.
                if (mTrackEvent != null && mActivity instanceof DestinationActivity) {
                    ((DestinationActivity) mActivity).logDestScrolledEventToFirebase("Things To Do Carousel Item Clicked", "TTD Clicked item." + position, true);
                    mTrackEvent.trackEvent(mActivity.getClass().getSimpleName(), mActivity.getClass().getSimpleName(), "things to do click", "position:" + position + "|total pages:" + getCount() + "|placeName:" + attractionsList.get(position) + "|attraction:" + attractionsList.get(position).getAttractionName());
                }
                // The fullscreen screen receives the attraction id rather than the object, plus
                // the place code given to the constructor.
                Intent i = new Intent(context, ThingsToDoFullscreenActivity.class);
                i.putExtra("attraction_data", attractionsList.get(position).getAttractionId());
                i.putExtra("place_code", mPlaceCode);
                context.startActivity(i);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches first, then clears drawable callbacks and children so the destroyed page keeps
        // no references back to its views.
        container.removeView((ViewGroup) object);
        unbindDrawables((View) object);
    }

    // Releases drawable callbacks and child views so the page can be garbage collected
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        // Recursion clears each child before the parent is emptied.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return (view == object);
    }
}
