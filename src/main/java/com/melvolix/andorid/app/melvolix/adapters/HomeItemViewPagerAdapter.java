/*
 * Feeds a ViewPager with one page per HomepageItem. Each page shows the item's image, loaded
 * through the shared Volley ImageLoader, and its title. instantiateItem inflates a page, binds it
 * by position, adds it to the container and returns the page view itself as the key.
 * isViewFromObject matches on that identity, and destroyItem removes the same view and then walks
 * its tree to release drawable callbacks. The list is stored as given, not copied, so its size at
 * each getCount call sets the page count.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.HomepageItem;

import java.util.List;

public class HomeItemViewPagerAdapter extends PagerAdapter {

    private final List<HomepageItem> itemList;
    private final Activity context;
    private final ImageLoader volleyImageLoader;


    public HomeItemViewPagerAdapter(Activity context, List<HomepageItem> itemList) {
        this.context = context;
        this.itemList = itemList;
        this.volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.featured_article_home_item, container, false);
        NetworkImageView networkImageView = (NetworkImageView) itemView.findViewById(R.id.featured_image);
        TextView textView = (TextView) itemView.findViewById(R.id.featured_title);

        networkImageView.setImageUrl(itemList.get(position).getImage(), volleyImageLoader);
        textView.setText(itemList.get(position).getTitle());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the inflated page root is a ViewGroup. Drawables are unbound only after
        // the page has left the container.
        container.removeView((ViewGroup) object);
        unbindDrawables((View) object);
    }

    /**
     * Clears each background drawable's callback, then descends into the children. A group has
     * every child unbound before its own children are removed.
     */
    private void unbindDrawables(View itemView) {
        if (itemView.getBackground() != null) {
            itemView.getBackground().setCallback(null);
        }
        // AdapterView subclasses are skipped because they do not support removeAllViews and throw
        // if it is called.
        if (itemView instanceof ViewGroup && !(itemView instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) itemView).getChildCount(); i++)
                unbindDrawables(((ViewGroup) itemView).getChildAt(i));

            ((ViewGroup) itemView).removeAllViews();
        }
    }
}
