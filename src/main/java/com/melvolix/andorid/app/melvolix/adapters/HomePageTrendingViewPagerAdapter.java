/*
 * Feeds a ViewPager of trending places, one page per MelvolixListResponseVO. Each page shows the
 * place name in a semi-bold Raleway face and its image from the shared Volley ImageLoader.
 * instantiateItem inflates and binds a page, adds it to the container and returns the view as its
 * key, which isViewFromObject compares by identity. destroyItem removes the page and releases
 * drawable callbacks through its tree. Tapping a page logs an event on the host, which must be a
 * MainActivityRevamp, then opens the detail screen for that place.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.OpenDetailActivity;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.MelvolixListResponseVO;

import java.util.List;

public class HomePageTrendingViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<MelvolixListResponseVO> mTrendingList;
    private final ImageLoader volleyImageLoader;
    private final TrackEvent mTrackEvent;
    private final Typeface mSemiBoldFont;

    public HomePageTrendingViewPagerAdapter(Activity activity, List<MelvolixListResponseVO> objects) {
        this.context = activity;
        mTrendingList = objects;
        mTrackEvent = new TrackEvent(activity);
        // The font is fetched once here and shared by every page instead of being looked up per
        // page.
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        this.volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return mTrendingList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.e("pager", "" + position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.homepage_trending_list_item, container, false);
        NetworkImageView destination_image = (NetworkImageView) itemView.findViewById(R.id.destination_image);
        TextView placeName = (TextView) itemView.findViewById(R.id.place_name);
        // The item is captured as a final reference, so the click opens the object that was bound
        // to this page.
        final MelvolixListResponseVO trendingdata = mTrendingList.get(position);
        placeName.setTypeface(mSemiBoldFont);
        placeName.setText(trendingdata.getName());
        destination_image.setImageUrl(trendingdata.getImageUrl(), volleyImageLoader);
        // The same placeholder shows while the image loads and when loading fails.
        destination_image.setDefaultImageResId(R.drawable.placeholder);
        destination_image.setErrorImageResId(R.drawable.placeholder);
        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            // The event label carries the page position, e.g. "Trending Clicked Item.3" for the
            // fourth page, and is logged before the detail screen opens.
            @Override
            public void onClick(View view) {
                ((MainActivityRevamp)context).logHomeScrolledEventFirebase("Trending Item Clicked" ,"Trending Clicked Item."+position,true);
                OpenDetailActivity.openDetailActivity(context, trendingdata);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewGroup) object);
        // Removal comes before unbinding. The cast assumes the page root is a ViewGroup.
        unbindDrawables((View) object);
    }

    private void unbindDrawables(View itemView) {
        if (itemView.getBackground() != null) {
            itemView.getBackground().setCallback(null);
        }
        // AdapterView is skipped because it does not support removeAllViews. Other groups unbind
        // every child before their children are cleared.
        if (itemView instanceof ViewGroup && !(itemView instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) itemView).getChildCount(); i++)
                unbindDrawables(((ViewGroup) itemView).getChildAt(i));

            ((ViewGroup) itemView).removeAllViews();
        }
    }
}
