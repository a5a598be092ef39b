/*
 * Shows a fullscreen, swipeable gallery of state photos handed over by the launching Intent.
 * onCreate reads a JSON array string and a starting index from the extras and parses each element
 * into a StateImage through getStatePhotosData. It then gives that list to the inner
 * PhotoViewPagerAdapter. The adapter builds each page on demand: it loads the image through the
 * shared Volley ImageLoader and fills in the title, a source credit and an "n/total" counter.
 * Tapping a page shows or hides the top bar, which starts hidden, and the back button or the Up
 * item leaves through onBackPressed. onStart and onStop report the screen's visibility to Google
 * Analytics.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.NetworkImageView;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.StateImage;
import com.melvolix.response.pojo.StateContentObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StatePhotoActivity extends Activity implements View.OnClickListener {

    public static final String TAG = StatePhotoActivity.class.getSimpleName();
    private LinearLayout actionBar;
    private ImageView backButton;
    private PhotoViewPagerAdapter mPhotoAdapter;
    private ViewPager mPhotoViewPager;
    private StateContentObject stateContentObject;
    private RelativeLayout photosLayout;
    private String mStateImageListString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws. Together
        // with the fullscreen flag below, it removes both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photos);
        // The default of 0 opens the first photo when the caller sends no index.
        int position = getIntent().getIntExtra("position", 0);
        mStateImageListString = getIntent().getStringExtra("state_data");
        actionBar = (LinearLayout) findViewById(R.id.top_bar);
        // The bar starts hidden. The click listener that instantiateItem puts on every page then
        // flips it between GONE and VISIBLE.
        actionBar.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        photosLayout = (RelativeLayout) findViewById(R.id.photos_layout);
        photosLayout.setOnClickListener(this);

        // The list is parsed before the adapter is built, so getCount sees every photo. If the
        // JSON is malformed, the list holds only the items parsed before the error, and finish()
        // has already been requested.
        List<StateImage> stateImageList = getStatePhotosData(mStateImageListString);
        mPhotoViewPager = (ViewPager) findViewById(R.id.photo_view_pager);
        mPhotoAdapter = new PhotoViewPagerAdapter(this, stateImageList);
        mPhotoViewPager.setAdapter(mPhotoAdapter);
        mPhotoViewPager.setOnClickListener(this);
        // This keeps an out-of-range index from being applied. For example, position 5 with 3
        // photos leaves the pager on page 0, and an empty list sets nothing.
        if (mPhotoAdapter.getCount() > position) {
            mPhotoViewPager.setCurrentItem(position);
        }
    }

    /**
     * This method deserializes the passed state content data to {@link StateContentObject}
     */
    private void setStateContentObject(String stateData) {
        Gson gson = new Gson();
        stateContentObject = gson.fromJson(stateData, StateContentObject.class);
    }

    /**
     * Each array element is read back as a string and parsed on its own by Gson, so a two-element
     * array gives a two-item list in array order. A JSONException stops the loop, keeps the items
     * already added and asks the activity to finish.
     */
    private List<StateImage> getStatePhotosData(String arrayJSONString) {
        List<StateImage> stateImageList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONArray imagesArray = new JSONArray(arrayJSONString);
            for (int i = 0; i < imagesArray.length(); i++) {
                String imageJSONString = imagesArray.getString(i);
                StateImage img = gson.fromJson(imageJSONString, StateImage.class);
                stateImageList.add(img);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // TODO handle the issue of unable to parse json issue
            finish();
        }
        return stateImageList;
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id leads to navigation. Any other view that routes its clicks
        // here falls through with no effect.
        int id = v.getId();
        // onClick of backButton
        if (id == R.id.back_button) {
            StatePhotoActivity.this.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start report here is paired with the stop report in onStop, so Analytics sees a
        // balanced visible period for this screen.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * This method represents the viewpager adapter implementation
     */
    private class PhotoViewPagerAdapter extends PagerAdapter {

        private final Context context;
        private List<StateImage> photoArrayList;
        private LayoutInflater inflater;

        /**
         * One loader from the app-wide singleton serves every page, so images cached during one
         * swipe can be reused on later ones.
         */
        private ImageLoader volleyImageLoader;

        public PhotoViewPagerAdapter(Context context, List<StateImage> photoArrayList) {
            this.context = context;
            this.photoArrayList = photoArrayList;
            // The outer activity's application context is passed, so the singleton does not hold
            // on to this activity.
            volleyImageLoader = VolleyImageSingleton
                    .getInstance(getApplicationContext()).getImageLoader();
        }

        @Override
        public int getCount() {
            return photoArrayList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page is inflated with attachToRoot false and added to the container by hand at
            // the end. That way the returned object is exactly the view in the container, which
            // isViewFromObject relies on.
            inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView =
                    inflater.inflate(R.layout.destination_photo_fullscreen_item, container, false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every page toggles the same outer top bar, so its state carries over as the
                    // user swipes.
                    if (actionBar.getVisibility() == View.VISIBLE) {
                        actionBar.setVisibility(View.GONE);
                    } else {
                        actionBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            final ProgressBar progressBar =
                    (ProgressBar) itemView.findViewById(R.id.destination_photo_fullscreen_progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            TextView imageTitle =
                    (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_name);
            TextView imageSRCURL =
                    (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_host);
            TextView prefixSourceTextView = (TextView) itemView.findViewById(R.id.image_src_url_prefix);
            // When there is no source URL, the link and its prefix label are both hidden.
            // Otherwise the link shows the author name, or the literal "(Source)" when the name is
            // null or empty.
            if (TextUtils.isEmpty(photoArrayList.get(position).getImageSRCUrl())) {
                imageSRCURL.setVisibility(View.GONE);
                prefixSourceTextView.setVisibility(View.GONE);
            } else {
                if (photoArrayList.get(position).getImageAuthorName() != null && !TextUtils.isEmpty
                        (photoArrayList.get(position).getImageAuthorName())) {
                    imageSRCURL.setText(photoArrayList.get(position).getImageAuthorName());
                } else {
                    imageSRCURL.setText("(Source)");
                }
            }


            // Listeners
            imageSRCURL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is looked up by page position when the tap happens. ACTION_VIEW
                    // hands it to whichever app can open it, and if no such app exists the
                    // exception is only logged and the tap does nothing.
                    Uri uri = Uri.parse(photoArrayList.get(position).getImageSRCUrl());
                    Intent openURL = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(openURL);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            TextView imageNumber =
                    (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_number);
            // The counter is 1-based: page index 2 of 5 photos shows "3/5".
            imageNumber.setText((position + 1) + "/" + getCount());

            NetworkImageView imgDisplay =
                    (NetworkImageView) itemView.findViewById(R.id.photo_view_pager_image);
            // The same placeholder stays up while the image loads and replaces it if loading
            // fails.
            imgDisplay.setDefaultImageResId(R.drawable.placeholder);
            imgDisplay.setErrorImageResId(R.drawable.placeholder);
            imgDisplay.setImageUrl(photoArrayList.get(position).getImageURL(), volleyImageLoader);
            imageTitle.setText(photoArrayList.get(position).getImageTitle());
            progressBar.setVisibility(View.GONE);
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This undoes the addView from instantiateItem for pages the pager no longer keeps.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // A plain identity check is enough because instantiateItem returns the page view
            // itself as its key.
            return v == obj;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up is treated like Back and returns true so the event is consumed. Other items go to the
        // superclass.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
