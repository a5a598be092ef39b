/*
 * Shows a full-screen, swipeable gallery of review photos that arrive as a JSON list in the
 * launching intent, opened at a given index. onCreate decodes the list with Gson, hands it to the
 * inner pager adapter and jumps to the requested page. The adapter builds one page per photo, with
 * a caption, a counter and an image loaded through Volley. The hidden top bar holding the back
 * button is shared between the activity and every page, and tapping any page flips its visibility.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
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

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.lang.reflect.Type;
import java.util.List;

public class ReviewPhotoActivity extends Activity implements View.OnClickListener {

    public static final String TAG = "ReviewPhotoActivity";
    private LinearLayout actionBar;
    private ReviewResponseVO reviewVOObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to be requested before setContentView. The fullscreen flag hides the
        // status bar so the photo fills the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_review_photo);
        actionBar = (LinearLayout) findViewById(R.id.top_bar);
        // The top bar starts hidden; the page tap listener in the adapter is the only code that
        // shows it again.
        actionBar.setVisibility(View.GONE);

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        RelativeLayout photosLayout = (RelativeLayout) findViewById(R.id.photos_layout);
        photosLayout.setOnClickListener(this);

        // Falls back to the first photo when the extra is absent.
        int currentPhotoPosition = getIntent().getIntExtra("position", 0);
        String reviewObject = getIntent().getStringExtra("review_photo_list");
        // The anonymous TypeToken subclass keeps the generic List<UserUploadedPhoto> type, so Gson
        // builds UserUploadedPhoto elements rather than generic maps.
        Type listType = new TypeToken<List<UserUploadedPhoto>>() {
        }.getType();
        List<UserUploadedPhoto> reviewPhotoList = new Gson().fromJson(reviewObject, listType);

        ViewPager photoViewPager = (ViewPager) findViewById(R.id.photo_view_pager);
        photoViewPager.setOnClickListener(this);
        PhotoViewPagerAdapter photoViewPagerAdapter = new PhotoViewPagerAdapter(this, reviewPhotoList);
        photoViewPager.setAdapter(photoViewPagerAdapter);

        // An index past the end of the list is ignored and the pager stays on its first page; for
        // example, position 5 with 3 photos shows photo 1.
        if (reviewPhotoList.size() > currentPhotoPosition) {
            photoViewPager.setCurrentItem(currentPhotoPosition);

        }
    }

    @Override
    public void onClick(View view) {

        // Only the back button is handled here; clicks from the photos layout and the pager arrive
        // too but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }


    /**
     * Inflates one page per photo when the pager asks for it and removes that page when the pager
     * discards it. Each page view serves as its own key object for the pager.
     */
    private class PhotoViewPagerAdapter extends PagerAdapter {

        private final Context context;
        private final List<UserUploadedPhoto> photoArrayList;
        private final ImageLoader volleyImageLoader;
        private LayoutInflater inflater;

        public PhotoViewPagerAdapter(Context context, List<UserUploadedPhoto> photoArrayList) {
            this.context = context;
            this.photoArrayList = photoArrayList;
            volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext())
                    .getImageLoader();

        }

        @Override
        public int getCount() {
            return photoArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.review_photo_fullscreen_item, container,
                    false);


            // tapping the photo toggles the top bar
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionBar.getVisibility() == View.VISIBLE) {
                        actionBar.setVisibility(View.GONE);

                    } else {
                        actionBar.setVisibility(View.VISIBLE);
                    }
                }
            });


            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.destination_photo_fullscreen_progress_bar);
            progressBar.setVisibility(View.VISIBLE);

            TextView photoTitle = (TextView) view.findViewById(R.id.destination_photo_fullscreen_image_name);
            TextView placeName = (TextView) view.findViewById(R.id.destination_photo_fullscreen_image_host);
            TextView imageSRCPrefix = (TextView) view.findViewById(R.id.image_src_url_prefix);
            String placeN = photoArrayList.get(position).getPhotoUrl();
            // With no photo URL, the name view and its prefix label are hidden. Otherwise the name
            // view shows the uploader's first name, and tapping it opens the photo URL with
            // whatever app handles ACTION_VIEW.
            if (TextUtils.isEmpty(placeN)) {
                placeName.setVisibility(View.GONE);
                imageSRCPrefix.setVisibility(View.GONE);
            } else {
                placeName.setText(photoArrayList.get(position).getUserDetails().getUser_first_name());
            }
            placeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri webpage = Uri.parse(photoArrayList.get(position).getPhotoUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                }
            });


            TextView photoNum = (TextView) view.findViewById(R.id.destination_photo_fullscreen_image_number);
            // The counter is 1-based: position 0 of 4 photos reads "1/4".
            final int photoNumber = position + 1;
            photoNum.setText(photoNumber + "/" + getCount());


            NetworkImageView pager_fullscreen_image = (NetworkImageView) view.findViewById(R.id.photo_view_pager_image);
            // The placeholder shows while the image loads and stays if loading fails;
            // NetworkImageView fetches the image through the shared Volley loader.
            pager_fullscreen_image.setDefaultImageResId(R.drawable.placeholder);
            pager_fullscreen_image.setErrorImageResId(R.drawable.placeholder);
            pager_fullscreen_image.setImageUrl(photoArrayList.get(position).getPhotoUrl(), volleyImageLoader);
            photoTitle.setText(photoArrayList.get(position).getPlaceCode());
            progressBar.setVisibility(View.GONE);
                // The page must be added to the container and then returned as-is, because
                // isViewFromObject matches the two by identity.
                container.addView(view);
                return view;
            }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }


    }


}
