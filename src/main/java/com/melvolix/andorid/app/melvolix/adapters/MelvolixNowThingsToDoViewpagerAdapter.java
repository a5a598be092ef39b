package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.DestinationDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.MelvolixNowActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CropToCenterImageView;
import com.melvolix.content.pojo.ToDoAttractions;

import java.util.List;

public class MelvolixNowThingsToDoViewpagerAdapter extends PagerAdapter {
    private List<ToDoAttractions> attractionsList;
    private Context context;
    private ImageLoader volleyImageLoader;
    private TrackEvent mTrackEvent;
    private Location cityCenterLocation;
    private Activity mActivity;
    /**
     * The city name and code are passed on to the screens opened from the pages. An empty or null
     * code stops the view-more page from opening anything.
     */
    private final String cityName, cityCode;
    /**
     * Only picks whether distances read "from city center" or "from you". The given location is
     * used the same way in both cases.
     */
    private final boolean fromCityCener;
    private Typeface mSemiBoldFont;

    /**
     * Two contexts are kept: context inflates layouts and starts activities, while activity feeds
     * tracking and is cast to MelvolixNowActivity for logging, so it must be that type.
     */
    public MelvolixNowThingsToDoViewpagerAdapter(Context context, Activity activity, List<ToDoAttractions> objects, Location location, String placeName, String placeCode, boolean fromCityCener) {
        this.context = context;
        this.attractionsList = objects;
        this.mActivity = activity;
        mTrackEvent = new TrackEvent(activity);
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        cityCenterLocation = location;
        cityName = placeName;
        cityCode = placeCode;
        this.fromCityCener = fromCityCener;
        volleyImageLoader = VolleyImageSingleton.getInstance(context).getImageLoader();
    }

    @Override
    public int getCount() {
        return attractionsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.melvolix_now_viewpager_layout, container, false);
        RelativeLayout viewMorelayout = (RelativeLayout) itemView.findViewById(R.id.view_more_layout_things_to_do);
        RelativeLayout photoLayout = (RelativeLayout) itemView.findViewById(R.id.viewpager_photo_layout);
        RelativeLayout infoLayout = (RelativeLayout) itemView.findViewById(R.id.viewpager_info_layout);
        // the last page of a full list of seven acts as a "view more" link
        if (attractionsList.size() == 7 && position == (attractionsList.size() - 1)) {
            // With seven attractions, position 6 becomes this page and positions 0 to 5 show
            // attractions, so the seventh item's own data is not shown. With six or eight
            // attractions, every position shows an attraction.
            viewMorelayout.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            container.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MelvolixNowActivity)mActivity).logMelvolixNowScrollEventToFirebase(
                            "ThingsToDo Carousel Clicked",
                            "Clicked Carousel." + position, true);
                    // The intent carries value 0 and adds FLAG_ACTIVITY_NEW_TASK, because starting
                    // an activity from a context that is not an activity requires it. Nothing
                    // starts when cityCode is empty or null.
                    Intent attractionDetail = new Intent(context, DestinationDetailActivity.class);
                    attractionDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    attractionDetail.putExtra("value", 0);
                    if (!TextUtils.isEmpty(cityCode)) {
                        attractionDetail.putExtra("place_code", cityCode);
                        attractionDetail.putExtra("place_name", cityName);
                        context.startActivity(attractionDetail);
                    }
                }
            });
            return itemView;
        } else {
            // Each branch sets all three layouts explicitly, so a page never shows both the
            // view-more part and the attraction part.
            viewMorelayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            TextView contentName = (TextView) itemView.findViewById(R.id.attraction_name);
            ImageView mustVisit = (ImageView) itemView.findViewById(R.id.must_visit_image);

            TextView informationTop = (TextView) itemView.findViewById(R.id.information_top);
            TextView informationBottom = (TextView) itemView.findViewById(R.id.information_bottom);
            if (attractionsList.get(position).isMustVisit()) {
                mustVisit.setVisibility(View.VISIBLE);
            } else {
                mustVisit.setVisibility(View.GONE);
            }
            contentName.setText(attractionsList.get(position).getAttractionName());
            contentName.setTypeface(mSemiBoldFont);

            CropToCenterImageView image = (CropToCenterImageView) itemView.findViewById(R.id.melvolix_now_viewpager_image);
            image.setImageUrl(attractionsList.get(position).getAttractionImageURL(), volleyImageLoader);
            image.setDefaultImageResId(R.drawable.placeholder);
            image.setErrorImageResId(R.drawable.placeholder);

            // A distance appears only when both coordinates are present and strictly positive.
            // Zero or negative values hide the line just as missing ones do.
            Location thingsToDoLocation = new Location("");
            if (attractionsList.get(position).getLongitude() != null && attractionsList.get(position).getLatitude() != null
                    && attractionsList.get(position).getLongitude() > 0 && attractionsList.get(position).getLatitude() > 0) {
                if (attractionsList.get(position).getLongitude() != null) {
                    thingsToDoLocation.setLongitude(attractionsList.get(position).getLongitude());
                    thingsToDoLocation.setLatitude(attractionsList.get(position).getLatitude());
                    // distanceTo gives straight-line metres, which are turned into kilometres,
                    // scaled by the item's road multiplier and rounded. For example, 12,400 m with
                    // multiplier 1.3 gives 12.4 × 1.3 = 16.12, shown as "16 kms from city center".
                    float distanceInMeters = cityCenterLocation.distanceTo(thingsToDoLocation);
                    if (fromCityCener)
                        informationTop.setText(Math.round((distanceInMeters / 1000f) * attractionsList.get(position).getRoadDistanceMultiplier()) + " kms from city center");
                    else
                        informationTop.setText(Math.round((distanceInMeters / 1000f) * attractionsList.get(position).getRoadDistanceMultiplier()) + " kms from you");
                    informationTop.setVisibility(View.VISIBLE);
                }
            } else {
                informationTop.setVisibility(View.GONE);
            }

            // The opening time is parsed as HTML so any markup in it renders. An empty or null
            // value hides the bottom line.
            if (!TextUtils.isEmpty(attractionsList.get(position).getAttractionOpenTime())) {
                informationBottom.setVisibility(View.VISIBLE);

                informationBottom.setText(Html.fromHtml(attractionsList.get(position).getAttractionOpenTime()));
            } else {
                informationBottom.setVisibility(View.GONE);
            }
            container.addView(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MelvolixNowActivity)mActivity).logMelvolixNowScrollEventToFirebase(
                            "ThingsToDo Carousel Clicked",
                            "Clicked Carousel." + position,
                            true);
                    // The tracking label packs the position, page count, city and attraction name,
                    // e.g. "position:2|total pages:7|placeName:...|attraction:...".
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(mActivity.getClass().getSimpleName(),
                                mActivity.getClass().getSimpleName(),
                                "things to do click",
                                "position:" + position + "|total pages:" + getCount() + "|placeName:" + cityName + "|attraction:" + attractionsList.get(position).getAttractionName());
                    }
                    // The fullscreen screen receives only the attraction id and the city code, not
                    // the attraction object.
                    Intent intent = new Intent(context, ThingsToDoFullscreenActivity.class);
                    intent.putExtra("attraction_data", attractionsList.get(position).getAttractionId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("place_code", cityCode);
                    context.startActivity(intent);
                }
            });
            return itemView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view without walking its children. The cast assumes the layout root is
        // a ViewGroup.
        container.removeView((ViewGroup) object);
    }
}
