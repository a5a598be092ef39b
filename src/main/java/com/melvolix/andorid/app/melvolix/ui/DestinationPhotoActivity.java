/*
 * Shows a destination's photos full screen, one per page, from a JSON list passed in the intent.
 * onCreate parses the list once and finishes when it cannot be read. It then sets an inner adapter
 * that builds each page from the list: the image, title, 1-based counter and an optional source
 * link. All pages share one top bar, and tapping any page toggles it. Google Analytics is told
 * when the activity starts and stops.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.NetworkImageView;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.AtAGlanceImages;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a destination's photos, passed as a JSON list of AtAGlanceImages in the
 * "destination_data" extra. It opens at the "position" extra, which defaults to 0.
 */
public class DestinationPhotoActivity extends Activity {

    public static final String TAG = DestinationPhotoActivity.class.getSimpleName();
    private LinearLayout actionBar;
    /**
     * Set once in onCreate and read by the adapter for its count and its pages; it is never null
     * once the pager exists.
     */
    private List<AtAGlanceImages> mPhotoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photos);
        int position = getIntent().getIntExtra("position", 0);
        try {
            // A missing extra or malformed JSON leaves the list null, and the screen finishes
            // before any view is set up. An empty list, "[]", still opens, with no pages.
            mPhotoList = new Gson().fromJson(getIntent().getStringExtra("destination_data"),
                    new TypeToken<ArrayList<AtAGlanceImages>>() {
                    }.getType());
        } catch (JsonSyntaxException e) {
            mPhotoList = null;
        }
        if (mPhotoList == null) {
            finish();
            return;
        }
        // The top bar starts hidden. Tapping any page toggles it.
        actionBar = (LinearLayout) findViewById(R.id.top_bar);
        actionBar.setVisibility(View.GONE);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ViewPager photoViewPager = (ViewPager) findViewById(R.id.photo_view_pager);
        photoViewPager.setAdapter(new PhotoViewPagerAdapter());
        // An out-of-range position is ignored; for example, position 5 with three photos stays on
        // the first page.
        if (mPhotoList.size() > position) {
            photoViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop are reported as a pair, in onStart and onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    private class PhotoViewPagerAdapter extends PagerAdapter {
        /**
         * Images load through the shared Volley image loader from VolleyImageSingleton.
         */
        private final ImageLoader volleyImageLoader = VolleyImageSingleton
                .getInstance(getApplicationContext()).getImageLoader();

        @Override
        public int getCount() {
            return mPhotoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page shows its photo's title and a 1-based counter; position 0 of 3 photos
            // reads "1/3".
            final AtAGlanceImages photo = mPhotoList.get(position);
            View itemView = LayoutInflater.from(DestinationPhotoActivity.this)
                    .inflate(R.layout.destination_photo_fullscreen_item, container, false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every page toggles the same top bar, so whether it is shown carries over
                    // when paging.
                    actionBar.setVisibility(actionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
            // The progress bar is hidden at once, and the placeholder stands in while the image
            // loads.
            itemView.findViewById(R.id.destination_photo_fullscreen_progress_bar).setVisibility(View.GONE);
            TextView imageSource = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_host);
            // Without a source URL the source link and its prefix are hidden. Otherwise the author
            // is named, or "(Source)" shown when there is none.
            if (TextUtils.isEmpty(photo.getImageSRCUrl())) {
                imageSource.setVisibility(View.GONE);
                itemView.findViewById(R.id.image_src_url_prefix).setVisibility(View.GONE);
            } else {
                imageSource.setText(TextUtils.isEmpty(photo.getImageAuthorName()) ? "(Source)" : photo.getImageAuthorName());
                imageSource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When no app can open the URL, the exception is caught and printed,
                            // and the tap does nothing else.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(photo.getImageSRCUrl())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            ((TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_number))
                    .setText((position + 1) + "/" + getCount());
            ((TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_name)).setText(photo.getImageTitle());
            NetworkImageView imgDisplay = (NetworkImageView) itemView.findViewById(R.id.photo_view_pager_image);
            // The same placeholder serves as both the default and the error image, so a failed
            // load looks like one still loading.
            imgDisplay.setDefaultImageResId(R.drawable.placeholder);
            imgDisplay.setErrorImageResId(R.drawable.placeholder);
            imgDisplay.setImageUrl(photo.getImageURL(), volleyImageLoader);
            // The page must be added to the container here, and destroyItem removes the same view.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return v == obj;
        }
    }
}
