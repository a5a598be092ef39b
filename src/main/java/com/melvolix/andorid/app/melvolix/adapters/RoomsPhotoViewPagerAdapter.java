/*
 * Supplies ViewPager pages that each show one booking room photo. instantiateItem inflates a page,
 * sets its image URL through the shared Volley ImageLoader and adds it to the container, then
 * returns the page view itself as the page key. destroyItem detaches that view and walks its
 * hierarchy clearing drawable callbacks and child views. The page count is the size of the photo
 * list.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.BookingRoomsPhotos;

import java.util.List;

public class RoomsPhotoViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ImageLoader volleyImageLoader;
    private final List<BookingRoomsPhotos> bookingRoomsPhotos;
    private final TrackEvent mTrackEvent;

    public RoomsPhotoViewPagerAdapter(Activity context, List<BookingRoomsPhotos> bookingRoomsPhotos) {
        this.context = context;
        this.bookingRoomsPhotos = bookingRoomsPhotos;
        mTrackEvent = new TrackEvent(context);
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return bookingRoomsPhotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated view, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.rooms_photo_item, container, false);

        NetworkImageView roomImages = (NetworkImageView) itemView.findViewById(R.id.room_image);

        // The URL is whatever Utils.coalesce returns for the original-size URL and the 60px square
        // URL, in that order.
        roomImages.setImageUrl(Utils.coalesce(bookingRoomsPhotos.get(position).getUrlOriginal(), bookingRoomsPhotos.get(position).getUrlSquare60()), volleyImageLoader);
        roomImages.setDefaultImageResId(R.drawable.placeholder);
        roomImages.setErrorImageResId(R.drawable.placeholder);

        // The pager expects instantiateItem to add the page itself; a page not added here would
        // never appear.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the page layout's root to be a ViewGroup.
        container.removeView((ViewGroup) object);
        unbindDrawables((View) object);
    }

    /**
     * Clears background drawable callbacks and child views recursively, depth first. AdapterView
     * subclasses are skipped because AdapterView rejects removeAllViews with an exception.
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
