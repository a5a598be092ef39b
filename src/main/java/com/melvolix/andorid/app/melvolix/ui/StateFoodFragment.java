/*
 * Shows a state's local food section. A factory stores the state JSON in the fragment arguments.
 * onCreateView parses it into a StateContentObject, fills the heading and description, copies the
 * food images into a list and feeds them to a ViewPager tracked by a circle indicator. Swipe
 * tracking depends on setUserVisibleHint, which creates the TrackEvent only once the fragment
 * becomes visible. The typefaces are static so the static nested adapter can use the semibold face
 * for captions.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.StateFoodImages;
import com.melvolix.response.pojo.StateContentObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StateFoodFragment extends Fragment {

    public static final String TAG = "StateFoodFragment";
    /**
     * Static so StateFoodViewPagerAdapter, a static nested class, can read mSemiBold; both are
     * reloaded in each onCreateView.
     */
    private static Typeface mRaleway;
    private static Typeface mSemiBold;
    /**
     * getInstance writes this static field, but onCreateView overwrites it from the arguments, so
     * each fragment renders the JSON it was created with.
     */
    private static String mStateString;
    private StateContentObject stateContentObject;
    private Activity mActivity;
    private ViewPager mStateFoodViewPager;
    private TextView mLocalFoodText;
    private ImageView mExpandTextImage;
    private ArrayList<StateFoodImages> mFoodImagesArray;
    private TrackEvent mTrackEvent;
    private TextView mDestinationFoodHeading;
    private StateFoodViewPagerAdapter mPhotoAdapter;

    /**
     * Stores the same JSON under two argument keys; only "destination_detail_data" is read back.
     */
    public static StateFoodFragment getInstance(String stateString) {
        StateFoodFragment fragment = new StateFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STATE_STRING", stateString);
        mStateString = stateString;
        bundle.putString("destination_detail_data", stateString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept for fonts, strings and the adapter; each attach records one screen
        // view under TAG.
        mActivity = super.getActivity();
        TrackScreen screen = new TrackScreen(mActivity);
        screen.trackScreen(TAG);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View foodFeatures = inflater.inflate(R.layout.state_eat_fragment, container, false);


        // Read from the arguments, not the static field, which the most recent getInstance call
        // may have replaced.
        mStateString = getArguments().getString("destination_detail_data");
        mRaleway = FontCache.getFont(mActivity, "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(mActivity, "fonts/raleway_semibold.ttf");
        mDestinationFoodHeading = (TextView) foodFeatures.findViewById(R.id.destination_food_heading);
        mStateFoodViewPager = (ViewPager) foodFeatures.findViewById(R.id.cuisines_viewpager);
        mLocalFoodText = (TextView) foodFeatures.findViewById(R.id.food_description);
        mLocalFoodText.setTypeface(mRaleway);
        mDestinationFoodHeading.setTypeface(mSemiBold);
        CirclePageIndicator indicator = (CirclePageIndicator) foodFeatures.findViewById(R.id.view_pager_indicator);
        // Parsing has to come first because the next statements read the state overview from the
        // parsed object.
        setStateContentObject(mStateString);
        mDestinationFoodHeading.setText(mActivity.getString(R.string.state_food_heading) + " " +
                stateContentObject.getStateOverview().getStateName());
        // Separates the first paragraph and the details with one blank line.
        mLocalFoodText.setText(stateContentObject.getStateOverview().getFoodFirstPara() + "\n\n" +
                stateContentObject.getStateOverview().getFoodDetails());

        mFoodImagesArray = getStateImagePhotos();
        mPhotoAdapter = new StateFoodViewPagerAdapter(mActivity, mFoodImagesArray);
        mStateFoodViewPager.setAdapter(mPhotoAdapter);
        mStateFoodViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // mTrackEvent stays null until the tab has been made visible, so earlier page
                // changes are not logged. A logged label reads like "position:2|total pages: 5".
                if (mTrackEvent != null)
                    mTrackEvent.trackEvent(TAG, TAG, "trending viewpager scroll", "position:" + position + "|total pages: " + mPhotoAdapter.getCount());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        indicator.setViewPager(mStateFoodViewPager);


        return foodFeatures;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Creates a fresh TrackEvent each time the fragment becomes visible, as long as it is
        // attached.
        if (isVisibleToUser) {
            if (mActivity != null) {
                mTrackEvent = new TrackEvent(mActivity);
            }
        }
    }

    /**
     * Copies each image's URL and description into new objects in the same order, so the result
     * has as many entries as the parsed list.
     */
    private ArrayList<StateFoodImages> getStateImagePhotos() {

        ArrayList<StateFoodImages> imagesList = new ArrayList<>();
        List<StateFoodImages> stateImagesArray = stateContentObject.getStateFoodImages();

        for (int i = 0; i < stateImagesArray.size(); i++) {

            StateFoodImages stateFoodImages = new StateFoodImages();
            stateFoodImages.setImageURL(stateImagesArray.get(i).getImageURL());
            stateFoodImages.setImageDesc(stateImagesArray.get(i).getImageDesc());
            imagesList.add(stateFoodImages);
        }

        return imagesList;
    }

    /**
     * Parses the given JSON with Gson and replaces the stored content object.
     */
    private void setStateContentObject(String data) {
        Gson gson = new Gson();
        stateContentObject = gson.fromJson(data, StateContentObject.class);


    }

    /**
     * Shows one food image per page and holds the context weakly. The image loader is fetched once
     * at construction and stays null if the context was already gone.
     */
    private static class StateFoodViewPagerAdapter extends PagerAdapter {

        private ArrayList<StateFoodImages> imageArray;
        private LayoutInflater inflater;
        private WeakReference<Context> contextWeakReference;
        private ImageLoader volleyImageLoader;

        public StateFoodViewPagerAdapter(Context context, ArrayList<StateFoodImages> imageArray) {
            this.imageArray = imageArray;
            this.contextWeakReference = new WeakReference<>(context);
            if (this.contextWeakReference.get() != null) {
                this.volleyImageLoader = VolleyImageSingleton.getInstance(this.contextWeakReference.get().getApplicationContext())
                        .getImageLoader();
            }
        }

        @Override
        public int getCount() {

            return imageArray.size();
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // If the context has been collected, no page is created and null is returned.
            if (contextWeakReference.get() != null) {
                inflater = (LayoutInflater) contextWeakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.cuisines_viewpager_item, container, false);

                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.cuisines_view_pager_progress_bar);
                // The progress bar stays hidden; the NetworkImageView shows the placeholder while
                // loading and on failure.
                progressBar.setVisibility(View.GONE);
                TextView description = (TextView) view.findViewById(R.id.image_desc);
                NetworkImageView networkImageView = (NetworkImageView) view.findViewById(R.id.cuisines_imageview);
                networkImageView.setDefaultImageResId(R.drawable.placeholder);
                networkImageView.setErrorImageResId(R.drawable.placeholder);
                networkImageView.setImageUrl(imageArray.get(position).getImageURL(), volleyImageLoader);
                // Sets a caption only when it is non-empty; otherwise the layout's own text stays.
                if (!TextUtils.isEmpty(imageArray.get(position).getImageDesc())) {
                    description.setText(imageArray.get(position).getImageDesc());
                    description.setTypeface(mSemiBold);
                }
                container.addView(view);
                return view;
            }
            return null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // A page is matched by identity because instantiateItem returns the inflated view
            // itself, and destroyItem removes that same object.
            return view == object;
        }

    }


}
