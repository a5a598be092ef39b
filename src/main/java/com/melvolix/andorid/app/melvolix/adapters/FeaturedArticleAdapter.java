/*
 * Shows featured posts as rows with a title in a cached semibold font and an image loaded through
 * the shared Volley loader. Tapping a row opens a collection screen when the post URL holds
 * "/collections/", and otherwise opens the URL in a web view screen with the post title. When the
 * host activity is a DestinationDetailActivity, the tap is first logged through that activity.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.BlogWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.CollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationDetailActivity;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.FeaturedPost;

import java.util.List;

public class FeaturedArticleAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<FeaturedPost> featuredPost;
    private final ImageLoader volleyImageLoader;
    private final Typeface mSemiBoldFont;
    private final TrackEvent mTrackEvent;

    public FeaturedArticleAdapter(Activity activity, List<FeaturedPost> articleFeatured) {
        this.featuredPost = articleFeatured;
        this.mActivity = activity;
        mTrackEvent = new TrackEvent(mActivity);
        // The font is loaded once here, not again in every getView call.
        mSemiBoldFont = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_semibold.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return featuredPost.size();
    }

    @Override
    public FeaturedPost getItem(int position) {
        return  featuredPost.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       final FeaturedPost post = getItem(position);
       if (convertView == null) {
           // Inflating with the parent and false gives the row the parent's layout params without
           // adding it twice.
           convertView = LayoutInflater.from(mActivity).inflate(R.layout.featured_article_item, parent, false);
       }

       final NetworkImageView featuredImage = (NetworkImageView) convertView.findViewById(R.id.featured_image);
       TextView featuredTitle = (TextView) convertView.findViewById(R.id.featured_title);

       // get featured post item and set them
       featuredTitle.setTypeface(mSemiBoldFont);
       featuredTitle.setText(post.getPostTitle());
       // The square image URL is passed first to Utils.coalesce, with the regular URL second.
       featuredImage.setImageUrl(Utils.coalesce(post.getImageUrlSquare(), post.getImageUrl()), volleyImageLoader);
       // The placeholder appears while the image loads and again if loading fails.
       featuredImage.setDefaultImageResId(R.drawable.placeholder);
       featuredImage.setErrorImageResId(R.drawable.placeholder);

       convertView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The log label includes the row position, so "Article Tab Item Clicked.3" marks
               // the fourth row.
               if(mActivity instanceof DestinationDetailActivity) {
                   ((DestinationDetailActivity)mActivity).logDestScrollDetailsEventToFirebase("Article Tab Collection Item Clicked", "Article Tab Item Clicked." + position, true);
               }
               if (post.getPostUrl().contains("/collections/")){
                   Intent intent = new Intent(mActivity, CollectionActivity.class);
                   String url = post.getPostUrl();
                   // A trailing slash is removed first so the last segment is not empty. For
                   // example, ".../collections/beaches/" yields "beaches".
                   if (url.endsWith("/"))
                       url = url.substring(0, url.length() - 1);
                   intent.putExtra("collection_url", url.substring(url.lastIndexOf("/") + 1));
                   mActivity.startActivity(intent);
               } else {
                   Intent intent = new Intent(mActivity, BlogWebViewActivity.class);
                   // The full URL goes under the same "collection_url" key that the collection
                   // branch uses for just the last segment, so the two target screens read that
                   // key differently.
                   intent.putExtra("collection_url", post.getPostUrl());
                   intent.putExtra("collection_name", post.getPostTitle());
                   mActivity.startActivity(intent);
               }
           }
       });

       return convertView;
    }
}
