/*
 * Feeds a ViewPager of cover photos for five kinds of host screens. Each constructor fills only
 * one photo list, and getCount, instantiateItem and the click handler all choose which list to
 * read by testing the host activity's type, so the constructor called must match the activity
 * passed in. A page shows one image through the shared Volley loader; tapping it logs an event on
 * the host and opens that screen's full photo activity with the images serialized to JSON by Gson.
 * Pages are keyed by their own root view and unbound when the pager destroys them.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationImage;
import com.melvolix.andorid.app.melvolix.ui.AttractionPhotoActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryPhotoActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationPhotoActivity;
import com.melvolix.andorid.app.melvolix.ui.HotelDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.HotelPhotoActivity;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.StatePhotoActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.AtAGlanceImages;
import com.melvolix.content.pojo.CountryImages;
import com.melvolix.content.pojo.EntityImages;
import com.melvolix.content.pojo.StateImage;
import com.melvolix.response.pojo.AttractionUserResponse;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {
    /**
     * Serves both as the host for click logging and as the selector of which photo list is live.
     */
    private final Activity context;
    private final ImageLoader volleyImageLoader;
    /**
     * Set only by the first constructor, which is meant for DestinationActivity hosts; supplies
     * that host's pages.
     */
    private ArrayList<DestinationImage> destPhotoList;
    private ArrayList<StateImage> statePhotoList;
    private TrackEvent mTrackEvent;
    private List<EntityImages> attPhotoList;
    /**
     * Serialized in full for AttractionPhotoActivity when a page on a ThingsToDoFullscreenActivity
     * host is tapped.
     */
    private AttractionUserResponse mAttractionUserResponse;
    /**
     * Also set only by the first constructor; it is not shown in the pager but is sent whole to
     * DestinationPhotoActivity on a click, together with the tapped position.
     */
    private List<AtAGlanceImages> allPhotoList;
    private ArrayList<CountryImages> countryPhotoList;
    private List<String> hotelPhotoList;

    /**
     * For DestinationActivity hosts: pages come from destPhotoList, while clicks forward
     * allPhotoList.
     */
    public PhotoViewPagerAdapter(Activity context, ArrayList<DestinationImage> destPhotoList, List<AtAGlanceImages> allPhotoList) {
        this.context = context;
        this.destPhotoList = destPhotoList;
        this.allPhotoList = allPhotoList;
        mTrackEvent = new TrackEvent(context);
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    /**
     * For ThingsToDoFullscreenActivity hosts.
     */
    public PhotoViewPagerAdapter(Activity context, List<EntityImages> attPhotoList, AttractionUserResponse mAttractionUserResponse) {
        this.context = context;
        this.attPhotoList = attPhotoList;
        this.mAttractionUserResponse = mAttractionUserResponse;
        mTrackEvent = new TrackEvent(context);
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    /**
     * For StateActivity hosts.
     */
    public PhotoViewPagerAdapter(Activity context, ArrayList<StateImage> statePhotoList) {
        this.context = context;
        this.statePhotoList = statePhotoList;
        mTrackEvent = new TrackEvent(context);
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    /**
     * For CountryOverviewActivity hosts. The list comes first because (Activity, ArrayList) would
     * clash with the StateActivity constructor after generic erasure.
     */
    public PhotoViewPagerAdapter(ArrayList<CountryImages> countryPhotoList, Activity context) {
        this.context = context;
        this.countryPhotoList = countryPhotoList;
        mTrackEvent = new TrackEvent(context);
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    /**
     * For HotelDetailActivity hosts; each entry is an image URL that is used directly.
     */
    public PhotoViewPagerAdapter(Activity context, List<String> hotelPhotoList) {
        this.context = context;
        this.hotelPhotoList = hotelPhotoList;
        mTrackEvent = new TrackEvent(context);
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        // The first matching activity type decides the list, and any other host gets an empty
        // pager. The list for a matching host is non-null only when the matching constructor was
        // used.
        if (context instanceof DestinationActivity) {
            return destPhotoList.size();
        } else if (context instanceof ThingsToDoFullscreenActivity){
            return attPhotoList.size();
        } else if (context instanceof StateActivity) {
            return statePhotoList.size();
        } else if (context instanceof CountryOverviewActivity) {
            return countryPhotoList.size();
        } else if (context instanceof HotelDetailActivity) {
            return hotelPhotoList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.e("pager", "" + position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the page is added to the container explicitly on the next
        // lines.
        View convertView = inflater.inflate(R.layout.cover_image_layout, container, false);

        NetworkImageView networkImageView = (NetworkImageView) convertView.findViewById(R.id.destination_header_imageview);
        container.addView(convertView);

        // Set before the URL so the placeholder covers both the loading state and the failed
        // state.
        networkImageView.setDefaultImageResId(R.drawable.placeholder);
        networkImageView.setErrorImageResId(R.drawable.placeholder);
        // Uses the same type test order as getCount, so position indexes the list whose size the
        // pager was given.
        if (context instanceof DestinationActivity) {
            networkImageView.setImageUrl(destPhotoList.get(position).getUrl(), volleyImageLoader);
        } else if (context instanceof ThingsToDoFullscreenActivity) {
            networkImageView.setImageUrl(attPhotoList.get(position).getImageURL(), volleyImageLoader);
        } else if (context instanceof StateActivity) {
            networkImageView.setImageUrl(statePhotoList.get(position).getImageURL(), volleyImageLoader);
        } else if (context instanceof CountryOverviewActivity) {
            networkImageView.setImageUrl(countryPhotoList.get(position).getImageURL(), volleyImageLoader);
        } else if (context instanceof HotelDetailActivity) {
            networkImageView.setImageUrl(hotelPhotoList.get(position), volleyImageLoader);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch logs through its host's own method, e.g. with label "Cover Image
                // Item.3" for the fourth page, then starts the matching photo activity.
                if (context instanceof DestinationActivity) {
                    if (mTrackEvent != null) {
                        ((DestinationActivity) context).logDestScrolledEventToFirebase(
                                "Cover Image Clicked ", "Cover Image Item." + position, true);
                    }
                    Intent intent = new Intent(context, DestinationPhotoActivity.class);
                    // The anonymous TypeToken subclass captures the generic list type, so Gson
                    // serializes each AtAGlanceImages element with its fields.
                    String photoList = new Gson().toJson(allPhotoList,
                            new TypeToken<ArrayList<AtAGlanceImages>>() {
                            }.getType());
                    // position lets the photo screen open at the tapped image; only this branch
                    // sends it.
                    intent.putExtra("position", position);
                    intent.putExtra("destination_data", photoList);
                    context.startActivity(intent);
                } else if (context instanceof ThingsToDoFullscreenActivity) {
                    if (mTrackEvent != null) {
                        ((ThingsToDoFullscreenActivity) context).logAttractionScrolledEventToFirebase(
                                "Cover Image Clicked ", "Cover Image Item." + position, true);
                    }
                    Intent intent = new Intent(context, AttractionPhotoActivity.class);
                    // Sends the whole response rather than attPhotoList, and no position.
                    String mUserResponse = new Gson().toJson(mAttractionUserResponse);
                    intent.putExtra("attraction_data", mUserResponse);
                    context.startActivity(intent);
                } else if (context instanceof StateActivity) {
                    if (mTrackEvent != null) {
                        ((StateActivity) context).logStateScrolledEventToFirebase(
                                "Cover Image Clicked ", "Cover Image Item." + position, true);
                    }
                    Gson gson = new Gson();
                    String imageList = gson.toJson(statePhotoList, new TypeToken<ArrayList<StateImage>>() {
                    }.getType());
                    Intent intent = new Intent(context, StatePhotoActivity.class);
                    intent.putExtra("state_data", imageList);
                    context.startActivity(intent);
                } else if (context instanceof CountryOverviewActivity) {
                    if (mTrackEvent != null) {
                        ((CountryOverviewActivity) context).logCountryScrolledEventToFirebase(
                                "Cover Image Clicked ", "Cover Image Item." + position, true);
                    }
                    Gson gson = new Gson();
                    String imageList = gson.toJson(countryPhotoList, new TypeToken<ArrayList<CountryImages>>() {
                    }.getType());
                    Intent intent = new Intent(context, CountryPhotoActivity.class);
                    // Uses the same "state_data" key as the StateActivity branch, with a country
                    // image list as its value.
                    intent.putExtra("state_data", imageList);
                    context.startActivity(intent);
                } else if (context instanceof HotelDetailActivity) {
                    if (mTrackEvent != null) {
                        ((HotelDetailActivity) context).logHotelScrolledEventToFirebase(
                                "Cover Image Clicked ", "Cover Image Item." + position, true);
                    }
                    Gson gson = new Gson();
                    String imageList = gson.toJson(hotelPhotoList, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    Intent intent = new Intent(context, HotelPhotoActivity.class);
                    // The receiving activity must read the key "hitel_data" exactly as spelled
                    // here.
                    intent.putExtra("hitel_data", imageList);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The cast requires the root of cover_image_layout to be a ViewGroup.
        container.removeView((ViewGroup) view);
        unbindDrawables((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Does the same unbinding as the package pager: background callbacks are cleared, children are
     * handled depth-first before removal, and AdapterView subtrees are left in place because
     * removeAllViews throws there.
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
