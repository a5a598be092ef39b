/*
 * Shows a full-screen, swipeable gallery of hotel photos whose URLs arrive as a JSON array string
 * in the intent extra "hitel_data". onCreate removes the title and status bar, hides the top bar,
 * parses the array through getHotelPhotosData and hands the list to the inner
 * PhotoViewPagerAdapter. It then opens the page given by the "position" extra. The adapter builds
 * one page per URL and loads each image through the Volley image loader, and every page tap
 * toggles the top bar that onCreate hid. Analytics start and stop are reported from onStart and
 * onStop.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HotelPhotoActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = AttractionPhotoActivity.class.getSimpleName();

    private ViewPager mPhotoViewPager;
    private String mHotelPhotoString;
    private PhotoViewPagerAdapter mPhotoAdapter;
    private LinearLayout actionBar;

    private RelativeLayout photosLayout;
    private ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call and the
        // full-screen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photos);

        getSupportActionBar().hide();

        // Index of the photo to open first; it is 0 when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        mHotelPhotoString = getIntent().getStringExtra("hitel_data");

        actionBar = (LinearLayout) findViewById(R.id.top_bar);
        // The top bar starts hidden, and tapping a page in the adapter toggles it.
        actionBar.setVisibility(View.GONE);

        backButton=findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        photosLayout = findViewById(R.id.photos_layout);
        photosLayout.setOnClickListener(this);

        List<String> hotelData = getHotelPhotosData();

        mPhotoViewPager = findViewById(R.id.photo_view_pager);
        // With an empty list no adapter is set, so the pager shows nothing.
        if (hotelData.size() > 0) {
            mPhotoAdapter = new PhotoViewPagerAdapter(this, hotelData);
            mPhotoViewPager.setAdapter(mPhotoAdapter);
        }
        mPhotoViewPager.setOnClickListener(this);

        // The start index is applied only when it falls inside the list. With 3 photos, position 2
        // opens the third photo, while position 3 leaves the pager on the first.
        if (hotelData.size() > position) {
            mPhotoViewPager.setCurrentItem(position);
        }

    }

    /**
     * Converts the JSON array text into a list of strings, one entry per element, in array order.
     * A JSONException is printed and the entries gathered so far are returned; that list is empty
     * when the text itself does not parse.
     */
    private List<String> getHotelPhotosData() {

        List<String> photoArrayList = new ArrayList<>();
        Gson gson = new Gson();

        try {
            JSONArray jsonArray = new JSONArray(mHotelPhotoString);
            for (int i = 0; i < jsonArray.length(); i++) {
                photoArrayList.add(jsonArray.getString(i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return photoArrayList;
    }

    /**
     * Pager adapter over the photo URL list. Each page is created on demand by instantiateItem and
     * discarded by destroyItem, and the page view itself is the key object the pager tracks.
     */
    private class PhotoViewPagerAdapter extends PagerAdapter {

        private final Context context;
        private LayoutInflater inflater;
        private ImageLoader volleyImageLoader;
        private List<String> photoArrayList;

        public PhotoViewPagerAdapter(Context context, List<String> photoArrayList) {
            this.context = context;
            this.photoArrayList = photoArrayList;
            // The image loader is fetched once per adapter from VolleyImageSingleton and reused
            // for every page.
            volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext())
                    .getImageLoader();
        }

        @Override
        public int getCount() {
            return photoArrayList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Builds one page. The layout is inflated without attaching, configured, and then
            // added to the container, which the pager requires before the view is returned.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate
                    (R.layout.destination_photo_fullscreen_item, container, false);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionBar.getVisibility() == View.VISIBLE)
                        actionBar.setVisibility(View.GONE);
                    else
                        actionBar.setVisibility(View.VISIBLE);
                }
            });

            final ProgressBar progressBar = (ProgressBar)
                    view.findViewById(R.id.destination_photo_fullscreen_progress_bar);

            progressBar.setVisibility(View.VISIBLE);

            TextView imageName = (TextView)
                    view.findViewById(R.id.destination_photo_fullscreen_image_name);

            TextView imageHost = (TextView)
                    view.findViewById(R.id.destination_photo_fullscreen_image_host);

            TextView imageSrcUrlPrefix = (TextView)
                    view.findViewById(R.id.image_src_url_prefix);

            // The host and URL-prefix labels are hidden on every page.
            imageHost.setVisibility(View.GONE);
            imageSrcUrlPrefix.setVisibility(View.GONE);

            // Opens the page's raw URL, before any size rewrite, in whatever app handles a view
            // intent.
            imageHost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(photoArrayList.get(position));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            TextView imageNumber = (TextView)
                    view.findViewById(R.id.destination_photo_fullscreen_image_number);
            // The page counter is one-based: position 0 of 5 reads "1/5".
            imageNumber.setText((position + 1) + "/" + getCount());

            NetworkImageView imageView = (NetworkImageView)
                    view.findViewById(R.id.photo_view_pager_image);
            // The placeholder drawable covers both the loading state and the failed state.
            imageView.setDefaultImageResId(R.drawable.placeholder);
            imageView.setErrorImageResId(R.drawable.placeholder);
            // Requests a larger rendition by rewriting the path segment, so ".../max500/a.jpg"
            // becomes ".../max1800/a.jpg". URLs without "/max500" load unchanged.
            imageView.setImageUrl(photoArrayList.get(position).
                    replace("/max500", "/max1800"), volleyImageLoader);
            progressBar.setVisibility(View.GONE);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the back button is handled. Clicks on the photos layout and the pager reach this
        // method but match no case.
        switch (id) {
            case R.id.back_button:
                onBackPressed();
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so analytics see each visible period.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
