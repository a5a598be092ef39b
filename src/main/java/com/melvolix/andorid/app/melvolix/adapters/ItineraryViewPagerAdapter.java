/*
 * Builds ViewPager pages for itinerary entries. instantiateItem inflates a page that shows the
 * entry's first photo through the shared Volley image loader, with a placeholder, and sets the
 * semibold font on the page's text view. destroyItem detaches the page from the container, then
 * walks its view tree and clears drawable callbacks, so that the removed views release their
 * drawables.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.ItineraryActivity;

import java.util.List;

public class ItineraryViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final Activity mActivity;
    private final List<ItineraryActivity> itineraries;
    private final TrackEvent mTrackEvent;
    private final Typeface mSemiBoldFont, mRaleway;
    private final ImageLoader volleyImageLoader;
    /**
     * Fetched again on each instantiateItem instead of once in the constructor.
     */
    private LayoutInflater inflater;

    public ItineraryViewPagerAdapter(Context context, Activity activity, List<ItineraryActivity> itineraries, String placeCode) {
        this.context = context;
        this.mActivity = activity;
        this.itineraries = itineraries;
        mTrackEvent = new TrackEvent(activity);
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        mRaleway = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_regular.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.things_to_do_viewpager_item, container, false);

        TextView thingsToDoTextView = (TextView) viewLayout.findViewById(R.id.things_to_do_text);
        thingsToDoTextView.setTypeface(mSemiBoldFont);
        NetworkImageView thingsToDoImageView = (NetworkImageView) viewLayout.findViewById(R.id.things_to_do_image);
        ProgressBar thingsToDoProgressBar = (ProgressBar) viewLayout.findViewById(R.id.things_to_do_progress_bar);
        // The image comes from the entry's first photo URL; the entry is read from the list at the
        // requested position.
        thingsToDoImageView.setImageUrl(itineraries.get(position).getPhoto1(), volleyImageLoader);
        thingsToDoImageView.setDefaultImageResId(R.drawable.placeholder);
        thingsToDoImageView.setErrorImageResId(R.drawable.placeholder);

        // The progress bar is hidden right away and is not linked to when the image finishes
        // loading.
        thingsToDoProgressBar.setVisibility(View.GONE);

        // The pager requires instantiateItem to add the page itself; the returned view is the key
        // object that destroyItem receives later.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the inflated root, so this cast needs that root to be a ViewGroup. The
        // drawables are unbound after the removal.
        container.removeView((ViewGroup) object);
        unbindDrawables((View) object);
    }

    /**
     * Clears each background's callback so the drawable no longer refers back to its view. It
     * recurses before removeAllViews, because afterwards getChildCount is zero. AdapterView
     * subclasses are skipped because they throw on removeAllViews.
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
