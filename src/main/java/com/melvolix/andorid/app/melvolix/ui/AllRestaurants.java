/*
 * Shows a destination's restaurants as a list whose header holds a local-food heading, an
 * expandable description and an image carousel. A caller builds the fragment through getInstance
 * with a JSON string. onCreateView parses that string with Gson into destinationContentObject,
 * which then feeds getRestaurantList, getCuisinesData and getDestinationName. Clicking a row opens
 * RestaurantFullscreenActivity with that restaurant and the list of all the others. Tracking only
 * happens after setUserVisibleHint(true) has created mTrackEvent while attached. Until then, every
 * tracking branch is skipped, including the event calls on a DestinationDetailActivity host.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.RestaurantAdapter;
import com.melvolix.andorid.app.melvolix.model.CuisinesData;
import com.melvolix.andorid.app.melvolix.model.CuisinesItem;
import com.melvolix.andorid.app.melvolix.model.RestaurantItem;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.content.pojo.ToEatImages;
import com.melvolix.content.pojo.ToEatRestaurants;
import com.melvolix.response.pojo.DestinationContentObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AllRestaurants extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Serves as the tracked screen name in onAttach and as the category and action of every event.
     */
    public static final String TAG = AllRestaurants.class.getSimpleName();
    private Activity mActivity;
    /**
     * Built once per onCreateView, in the same order the adapter shows. A click position minus the
     * header therefore indexes both this list and the adapter.
     */
    private ArrayList<RestaurantItem> mRestaurantItemArrayList;
    private TextView mDestinationFoodHeading;
    private ExpandableTextView mLocalFoodText;
    private ViewPager mCuisineViewPager;
    private RestaurantAdapter mRestaurantAdapter;
    private TrackEvent mTrackEvent;
    /**
     * The last carousel page reported. It starts at 0, so selecting page 0 before any other page
     * logs nothing.
     */
    private int vpagerPosition;

    /**
     * Parsed in onCreateView. All data getters below read it, so they must run after
     * setDestinationContentObject.
     */
    private DestinationContentObject destinationContentObject;

    /**
     * Stores the raw JSON under "destination_detail_data". The framework keeps fragment arguments
     * when it recreates the fragment through the empty constructor, so the content survives
     * recreation.
     */
    public static AllRestaurants getInstance(String content) {
        AllRestaurants allRestaurants = new AllRestaurants();
        final Bundle bundle = new Bundle();
        bundle.putString("destination_detail_data", content);
        allRestaurants.setArguments(bundle);

        return allRestaurants;
    }

    public AllRestaurants() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.getActivity() already returns the activity being attached here.
        this.mActivity = super.getActivity();
        //tracking the screen here
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG, "onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Creates the tracker only when the fragment becomes visible while attached. Every
        // tracking path checks it for null first.
        if (isVisibleToUser) {
            if (mActivity != null) {
                mTrackEvent = new TrackEvent(mActivity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.all_restaurants_fragment, container, false);
        // Inflated without a parent because it is attached to the list through addHeaderView
        // rather than a container.
        View headerView = inflater.inflate(R.layout.all_restaurants_header, null);
        ListView restaurantList = (ListView) view.findViewById(R.id.restaurant_list);

        mDestinationFoodHeading = (TextView) headerView.findViewById(R.id.destination_food_heading);
        mLocalFoodText = (ExpandableTextView) headerView.findViewById(R.id.expandable_text_view);
        ImageView expandTextImage = (ImageView) headerView.findViewById(R.id.expand_text_image);
        mCuisineViewPager = (ViewPager) headerView.findViewById(R.id.cuisines_viewpager);
        CirclePageIndicator cuisineViewPagerIndicator = (CirclePageIndicator) headerView.findViewById(R.id.view_pager_indicator);

        // The header is added before the adapter is set, which older ListView versions require.
        restaurantList.addHeaderView(headerView);
        // Must run before getRestaurantList, getCuisinesData and getDestinationName, which all
        // read the parsed object.
        setDestinationContentObject(getArguments().getString("destination_detail_data"));
        mRestaurantItemArrayList = getRestaurantList();
        mRestaurantAdapter = new RestaurantAdapter(mActivity, mRestaurantItemArrayList);
        restaurantList.setAdapter(mRestaurantAdapter);
        restaurantList.setOnItemClickListener(this);

        CuisinesData mCuisinesData = getCuisinesData();
        // TextUtils.isEmpty also covers the null left in place when the content has no to-eat
        // description. In that case the expandable text keeps its layout default.
        if (!TextUtils.isEmpty(mCuisinesData.getCuisinesEatLocal())) {
            // Html.fromHtml renders the markup in the description as styled text.
            mLocalFoodText.setText(Html.fromHtml(mCuisinesData.getCuisinesEatLocal()));
        }

        // The heading joins the short place name and a string resource. For example, "Goa, India"
        // yields "GOA" followed by a space and the local_food text.
        mDestinationFoodHeading.setText(getDestinationName() + " " + getString(R.string.local_food));

        Typeface face = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_semibold.ttf");
        mDestinationFoodHeading.setTypeface(face);

        // The description and the arrow image share one case in onClick, so either toggles the
        // text.
        mLocalFoodText.setOnClickListener(this);
        expandTextImage.setOnClickListener(this);

        CuisinesViewPagerAdapter cuisinesViewPagerAdapter = new CuisinesViewPagerAdapter(mActivity,
                mCuisinesData.getCuisinesImage());
        mCuisineViewPager.setAdapter(cuisinesViewPagerAdapter);
        mCuisineViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // Logs only when a tracker exists and the page differs from the last reported one.
                // For example, moving from page 0 to page 2 logs position 2 with the page count.
                // Selecting page 2 again logs nothing.
                if (mTrackEvent != null) {
                    if (position != vpagerPosition) {
                        vpagerPosition = position;
                        if (mActivity instanceof DestinationDetailActivity) {
                            ((DestinationDetailActivity) mActivity).logDestScrollDetailsEventToFirebase("WTE Tab Carousel Scrolled",
                                    "WTE Carousel Scrolled To." + position, false);
                        }
                        // The total is the adapter count, one page per to-eat image URL.
                        mTrackEvent.trackEvent(TAG, TAG, "trending viewpager scroll",
                                "position:" + position + "|total pages: " + cuisinesViewPagerAdapter.getCount());
                    }
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator is bound after the adapter is set, so it can read the page count.
        cuisineViewPagerIndicator.setViewPager(mCuisineViewPager);

        return view;
    }

    @Override
    public void onStop() {
        // onCreateView adds a fresh page listener each time the view is built. Clearing them here
        // keeps listeners from piling up across view recreations.
        mCuisineViewPager.clearOnPageChangeListeners();
        super.onStop();
    }

    private void setDestinationContentObject(String content) {
        destinationContentObject = new Gson().fromJson(content, DestinationContentObject.class);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has one header view
        --position;
        if (position < 0) {
            return;
        }
        // Every other restaurant, with the clicked one removed.
        ArrayList<RestaurantItem> restaurants = getNearByRestaurantsList(position);
        final Intent intent = new Intent(mActivity, RestaurantFullscreenActivity.class);
        intent.putExtra("restaurant_data", mRestaurantAdapter.getItem(position));
        intent.putExtra("near_by_restaurants", restaurants);
        if (mTrackEvent != null) {
            if (mActivity instanceof DestinationDetailActivity) {
                ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTE  Tab Restaurant Clicked");
            }
            mTrackEvent.trackEvent(TAG, TAG, "Restaurant click", "position:" + position + "|total:" +
                    (parent.getAdapter().getCount() - 1));
        }
        startActivity(intent);
    }

    private String getDestinationName() {
        // Keeps the text before the first comma, upper-cased. A name with no comma is used whole.
        return destinationContentObject.getCityListData().getPlaceName().split(",")[0].toUpperCase();
    }

    /**
     * Maps each ToEatRestaurants entry, in order, to a RestaurantItem. A null latitude, longitude
     * or rating becomes 0, and an empty image URL is replaced with a fixed default URL.
     */
    private ArrayList<RestaurantItem> getRestaurantList() {
        List<ToEatRestaurants> toEatRestaurants;
        ArrayList<RestaurantItem> arrayList;
        RestaurantItem restaurantItem;
        arrayList = new ArrayList<>();
        toEatRestaurants = destinationContentObject.getToEatRestaurants();
        for (int i = 0; i < toEatRestaurants.size(); i++) {
            restaurantItem = new RestaurantItem();
            restaurantItem.setRestaurantAddress(toEatRestaurants.get(i).getRestaurantAddress());
            restaurantItem.setRestaurantCost(toEatRestaurants.get(i).getRestaurantCostPP());
            restaurantItem.setRestaurantDescription(toEatRestaurants.get(i).getRestaurantDesc());
            restaurantItem.setRestaurantTimings(toEatRestaurants.get(i).getRestaurantTime());
            restaurantItem.setRestaurantName(toEatRestaurants.get(i).getRestaurantName());
            // A missing coordinate is stored as 0.0 rather than passed on as null.
            if (toEatRestaurants.get(i).getLat() == null) {
                restaurantItem.setRestaurantLatitude(0.0);
            } else {
                restaurantItem.setRestaurantLatitude(toEatRestaurants.get(i).getLat());
            }

            if (toEatRestaurants.get(i).getLng() == null) {
                restaurantItem.setRestaurantLongitude(0.0);
            } else {
                restaurantItem.setRestaurantLongitude(toEatRestaurants.get(i).getLng());
            }

            restaurantItem.setRestaurantPhoneNumber(toEatRestaurants.get(i).getRestaurantContact());
            restaurantItem.setRestaurantType(toEatRestaurants.get(i).getRestaurantCuisine());
            // A restaurant without a rating counts as 0, as a missing coordinate does.
            if (toEatRestaurants.get(i).getRating() == null) {
                restaurantItem.setRestaurantRating(0);
            } else {
                restaurantItem.setRestaurantRating(toEatRestaurants.get(i).getRating());
            }
            String imageURL = toEatRestaurants.get(i).getRestaurantImageUrl();
            // isEmpty treats both null and "" as missing.
            if (TextUtils.isEmpty(imageURL)) {
                restaurantItem.setRestaurantImage("http://media-cdn.tripadvisor.com/media/photo-s/01/e8/c2/67/indian-coffee-house.jpg");
            } else {
                restaurantItem.setRestaurantImage(imageURL);
            }
            arrayList.add(restaurantItem);
        }

        return arrayList;
    }

    /**
     * Copies the whole list, then removes the entry found at position, leaving the field
     * unchanged. For example, with four restaurants, clicking index 1 returns items 0, 2 and 3.
     */
    private ArrayList<RestaurantItem> getNearByRestaurantsList(int position) {
        ArrayList<RestaurantItem> arrayList = new ArrayList<>();
        for (int i = 0; i < mRestaurantItemArrayList.size(); i++) {
            arrayList.add(mRestaurantItemArrayList.get(i));
        }
        arrayList.remove(arrayList.get(position));
        return arrayList;
    }

    /**
     * Builds the header data: the image URLs in content order and one CuisinesItem per restaurant.
     * It also sets the local and state descriptions, but only when the content has a to-eat
     * description object.
     */
    private CuisinesData getCuisinesData() {
        ArrayList<String> imageUrlList;
        ArrayList<CuisinesItem> cuisinesItems;
        CuisinesItem cuisinesItem;
        CuisinesData mCuisinesData = new CuisinesData();
        List<ToEatRestaurants> toEatRestaurants;
        imageUrlList = new ArrayList<>();
        for (int i = 0; i < destinationContentObject.getToEatImages().size(); i++) {
            imageUrlList.add(destinationContentObject.getToEatImages().get(i).getImageurl());
        }
        mCuisinesData.setCuisinesImage(imageUrlList);
        cuisinesItems = new ArrayList<>();
        toEatRestaurants = destinationContentObject.getToEatRestaurants();
        for (int i = 0; i < toEatRestaurants.size(); i++) {
            cuisinesItem = new CuisinesItem();
            cuisinesItem.setCuisineName(toEatRestaurants.get(i).getRestaurantCuisine());
            cuisinesItem.setRestaurantName(toEatRestaurants.get(i).getRestaurantName());
            cuisinesItem.setRestaurantID(toEatRestaurants.get(i).getPlaceCode());
            cuisinesItems.add(cuisinesItem);
        }
        mCuisinesData.setCuisinesList(cuisinesItems);

        // Inside the description object, each null text is replaced with "". Without the object,
        // neither text is set.
        if (destinationContentObject.getToEatDesc() != null) {

            if (destinationContentObject.getToEatDesc().getToEatDesc() != null) {
                mCuisinesData.setCuisinesEatLocal(destinationContentObject.getToEatDesc().getToEatDesc());
            } else {
                mCuisinesData.setCuisinesEatLocal("");
            }

            if (destinationContentObject.getToEatDesc().getToEatStateDesc() != null) {
                mCuisinesData.setCuisinesEatState(destinationContentObject.getToEatDesc().getToEatStateDesc());
            } else {
                mCuisinesData.setCuisinesEatState("");
            }
        }

        return mCuisinesData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expand_text_image:
            // isCollapsed is read before the toggle below. A click on collapsed text therefore
            // logs "expand", and a click on expanded text logs "collapse".
            case R.id.expandable_text_view: {
                if (mTrackEvent != null) {
                    if (mLocalFoodText.isCollapsed()) {
                        if (mActivity instanceof DestinationDetailActivity) {
                            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTE Tab  Read More Expand Clicked");
                        }
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "expand" + "|destination:" + mDestinationFoodHeading.getText());
                    } else {
                        if (mActivity instanceof DestinationDetailActivity) {
                            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTE Tab  Read More Collapse Clicked");
                        }
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "collapse" + "|destination:" + mDestinationFoodHeading.getText());
                    }
                }
                // The toggle runs whether or not a tracker exists.
                mLocalFoodText.toggleExpandCollapse();
            }
            break;
        }

    }

    /**
     * Builds one carousel page per image URL. Each page's view also serves as its key object.
     */
    private class CuisinesViewPagerAdapter extends PagerAdapter {

        private final Context context;
        private LayoutInflater inflater;
        private final ArrayList<String> imageArray;
        private final ImageLoader volleyImageLoader;

        public CuisinesViewPagerAdapter(Context context, ArrayList<String> mImages) {
            this.context = context;
            this.imageArray = mImages;
            VolleyImageSingleton  volleyImageSingleton = VolleyImageSingleton.getInstance(mActivity.getApplicationContext());
            // Image requests go through the image loader from the shared Volley holder.
            volleyImageLoader = volleyImageSingleton.getImageLoader();
        }

        @Override
        public int getCount() {
            return imageArray.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater is fetched on every call and kept in a field.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.cuisines_viewpager_item, container,
                    false);

            NetworkImageView cuisinesImageView = (NetworkImageView) viewLayout.findViewById(R.id.cuisines_imageview);
            ProgressBar cuisinesProgressBar = (ProgressBar) viewLayout.findViewById(R.id.cuisines_view_pager_progress_bar);
            // NetworkImageView shows the default image while the URL loads and the error image if
            // loading fails. Both are the same placeholder.
            cuisinesImageView.setDefaultImageResId(R.drawable.placeholder);
            cuisinesImageView.setErrorImageResId(R.drawable.placeholder);
            cuisinesImageView.setImageUrl(imageArray.get(position), volleyImageLoader);

            // ViewPager expects instantiateItem to add the page to the container itself.
            container.addView(viewLayout);

            return viewLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so an identity comparison matches
            // a page to its view.
            return view == object;
        }
    }


}
