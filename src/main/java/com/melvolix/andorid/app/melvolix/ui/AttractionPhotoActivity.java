/*
 * Full-screen viewer for an attraction's photos. onCreate removes the title bar and sets
 * fullscreen, then parses the "attraction_data" extra into the image list through
 * setAttractionObject and initialize. It then builds a ViewPager with the inner adapter and jumps
 * to the "position" extra when that index exists. The top bar starts hidden, and tapping any page
 * toggles it. Each page shows a title, a counter, an author credit that opens the image URL, and
 * the image loaded through Volley's ImageLoader.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.NetworkImageView;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.EntityImages;
import com.melvolix.response.pojo.AttractionUserResponse;

import java.util.ArrayList;
import java.util.List;

public class AttractionPhotoActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "AttractionPhotoActivity";
    private AttractionUserResponse mAttractionResponse;
    /**
     * Starts as an empty list, so the pager has a count of zero when the data cannot be parsed;
     * initialize replaces it on success.
     */
    private List<EntityImages> mAttractionEntityPhotosData = new ArrayList<>();
    private LinearLayout actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requesting a window feature has to happen before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_photos);

        // Defaults to 0, the first photo, when the caller sends no position.
        int position = getIntent().getIntExtra("position", 0);

        // This must run before the adapter is built, because the adapter keeps the list reference
        // it is given; reassigning the field later would not reach it.
        setAttractionObject(getIntent().getStringExtra("attraction_data"));

        actionBar = (LinearLayout) findViewById(R.id.top_bar);
        actionBar.setVisibility(View.GONE);

        ImageView backBtn = (ImageView) findViewById(R.id.back_button);
        backBtn.setOnClickListener(this);

        RelativeLayout photoBackgroundLayout = (RelativeLayout) findViewById(R.id.photos_layout);
        photoBackgroundLayout.setOnClickListener(this);

        ViewPager photoPager = (ViewPager) findViewById(R.id.photo_view_pager);
        photoPager.setOnClickListener(this);
        photoPager.setAdapter(new ToDoAttractionPhotoViewPagerAdapter(this, mAttractionEntityPhotosData));

        // The index is only applied when it exists. With 5 photos, position 2 opens the third
        // page, while position 5 is ignored and the pager stays on the first.
        if (mAttractionEntityPhotosData.size() > position) {

            photoPager.setCurrentItem(position);
        }
        ((MelvolixApplication) getApplication()).getTracker();
    }


    /**
     * Any exception from Gson shows the try_later toast and leaves the empty list. A null string
     * gives null without a toast, and initialize is skipped either way.
     */
    private void setAttractionObject(String attractionData) {

        AttractionUserResponse attraction;
        Gson gson = new Gson();
        try {
            attraction = gson.fromJson(attractionData, AttractionUserResponse.class);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            attraction = null;
        }
        if (attraction != null) {
            initialize(attraction);
        }
    }

    /**
     * Keeps the parsed response and swaps the photo list for its images.
     */
    private void initialize(AttractionUserResponse attraction) {
        this.mAttractionResponse = attraction;

        mAttractionEntityPhotosData = this.mAttractionResponse.getEntityImages();
    }

    @Override
    public void onClick(View view) {

        // Only the back button has a case. Clicks registered for the background layout and the
        // pager reach here and match nothing.
        switch (view.getId()) {
            case R.id.back_button:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Inner class, so pages can toggle the activity's actionBar and call its startActivity.
     */
    private class ToDoAttractionPhotoViewPagerAdapter extends PagerAdapter {

        private final List<EntityImages> attractionEntityPhotosList;

        private final Context context;
        private LayoutInflater inflater;
        private final ImageLoader volleyImageLoader;

        public ToDoAttractionPhotoViewPagerAdapter(Context context, List<EntityImages> photosList) {
            this.context = context;
            this.attractionEntityPhotosList = photosList;
            // The shared loader comes from the application context, so every page uses the same
            // Volley ImageLoader.
            this.volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();


        }

        @Override
        public int getCount() {
            return this.attractionEntityPhotosList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated against the container for its layout parameters but not
            // attached; it is added explicitly below, as PagerAdapter expects.
            View itemView = inflater.inflate(R.layout.destination_photo_fullscreen_item, container,
                    false);

            // Tapping a page toggles the top bar shared by all pages.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (actionBar.getVisibility() == View.VISIBLE) {
                        actionBar.setVisibility(View.GONE);
                    } else {
                        actionBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            ProgressBar photoViewPagerImageProgress = (ProgressBar) itemView.findViewById(R.id.destination_photo_fullscreen_progress_bar);
            photoViewPagerImageProgress.setVisibility(View.VISIBLE);

            TextView photoImageName = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_name);
            TextView photoImageHost = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_host);
            TextView photoImageHostUrl = (TextView) itemView.findViewById(R.id.image_src_url_prefix);

            // The credit appears only when the photo has a URL, showing the author name or
            // "(Source)" when the name is empty; otherwise the credit and its prefix are hidden.
            if (!TextUtils.isEmpty(this.attractionEntityPhotosList.get(position).getImageURL())) {

                photoImageHost.setText(attractionEntityPhotosList.get(position).getImageAuthorName() != null &&
                        !TextUtils.isEmpty(this.attractionEntityPhotosList.get(position).getImageAuthorName()) ?
                        this.attractionEntityPhotosList.get(position).getImageAuthorName() : "(Source)");

            } else {

                photoImageHost.setVisibility(View.GONE);
                photoImageHostUrl.setVisibility(View.GONE);
            }

            // The link opens the URL with ACTION_VIEW. If no app can handle it,
            // ActivityNotFoundException is printed and the tap does nothing.
            photoImageHost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Uri photoUri = Uri.parse(attractionEntityPhotosList.get(position).getImageURL());
                    Intent goToURLIntent = new Intent(Intent.ACTION_VIEW, photoUri);
                    try {
                        startActivity(goToURLIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            });

            TextView photoNumberView = (TextView) itemView.findViewById(R.id.destination_photo_fullscreen_image_number);
            // The counter is 1-based: position 2 of 7 photos reads "3/7".
            String photoNumber = (position + 1) + "/" + getCount();
            photoNumberView.setText(photoNumber);


            NetworkImageView photoViewPagerImage = (NetworkImageView) itemView.findViewById(R.id.photo_view_pager_image);
            // The placeholder is shown while the image loads and again if loading fails.
            photoViewPagerImage.setDefaultImageResId(R.drawable.placeholder);
            photoViewPagerImage.setErrorImageResId(R.drawable.placeholder);
            photoViewPagerImage.setImageUrl(attractionEntityPhotosList.get(position).getImageURL(), volleyImageLoader);
            photoImageName.setText(attractionEntityPhotosList.get(position).getImageTitle());

            photoViewPagerImageProgress.setVisibility(View.GONE);

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, as its key.
            container.removeView((View) object);
        }
    }

}
