/*
 * Shows one state's content screen. onCreate binds and styles the views, then queues a Volley GET
 * for the state code taken from the intent. The string response goes to initialize, which parses
 * it with Gson into stateContentObject, fills the header and about text, and builds the photo list
 * that the cover pager and the thumbnail strip share. It then calls the loaders for the question
 * and review fragments, featured articles, nearby states and expandable sections.
 * stateContentObject stays null until a parse succeeds, and the click handlers check it before
 * opening other screens; a network error shows a retry layout, a parse error closes the activity,
 * and a scroll listener fades the action bar in.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.EntitySectionImageListAdapter;
import com.melvolix.andorid.app.melvolix.adapters.FeaturedArticleViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.NearbyPlacesViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.PhotoViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.TopDestinationsViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.model.NearByPlacesItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingScrollView;
import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.StateImage;
import com.melvolix.content.pojo.StateOverview;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.StateContentObject;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the text links, buttons, FAB items and tint layer, so
 * one onClick dispatches on view id. The two nested classes serve the horizontal photo strip.
 */
@SuppressWarnings("ALL")
public class StateActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "StateActivity";


    /**
     * Read once from the "state_code" intent extra. It is appended to the content request, the
     * cover image path and the about heading, and it is forwarded to every detail screen.
     */
    private String mStateCode;
    /**
     * Created lazily by showProgressDialog and then reused. The response paths hide or dismiss it,
     * and onStop cancels it.
     */
    private CustomProgressDialog mPDialog;
    private TextView mStateName;

    private ViewPager mTopDestinationImagesViewPager;
    private ViewPager mFeaturedViewPager;

    private TextView photosCount;
    private RequestQueue mRequestQueue;
    /**
     * Static so that the static nested HorizontalRecyclerListAdapter can pass it to each
     * NetworkImageView. onCreate assigns it from the shared Volley singleton.
     */
    private static ImageLoader mVolleyImageLoader;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mRecyclerViewAdapter;

    private TopDestinationsViewPagerAdapter mTopDestinationImagesAdapter;
    private RelativeLayout noInternetLayout;

    private NotifyingScrollView notifyingScrollView;
    /**
     * Background of the overlaid action bar. It starts fully transparent, and
     * mOnScrollChangedListener changes its alpha in place between 0 and 255.
     */
    private ColorDrawable mStateActionBarColorDrawable;

    private ViewPager mCoverViewPager;
    private BubblePageIndicator mIconPageIndicator;

    private PhotoViewPagerAdapter mCoverImageAdapter;
    private NetworkImageView mHeaderImage;
    private ProgressBar mStateHeaderImageProgressBar;

    private TextView mNoOfDestinations;
    private TextView mNoOfPhotos;

    private RelativeLayout mRootLayout;
    private TextView mTopDestinationsText;
    private TextView mBestTimeText;
    private TextView mPhotosText;
    private TextView viewAllDestinations;
    private TextView seeAllPhotos;

    private TextView mIdealStayValue;
    private TextView mIdealStayTv;
    private TextView mMajorAirportsValue;
    private TextView mMajorAirportsTv;

    private ExpandableTextView mExpandAbout;
    private ImageView mExpandableText;

    private TextView mBestTimeToVisit;
    private TextView moreFlexibleInfo;
    private FloatingActionsMenu mFABMenu;
    private Typeface mRaleway;
    private Typeface mSemiBold;
    private TextView mAboutText;
    private ViewPager mNearbyStateViewPager;
    private RelativeLayout fabTintLayout;
    private FrameLayout mQuesAnsLayout;
    private TextView mFeaturedCount;
    private TextView mStateFeaturedArticleViewAll;
    private TrackEvent mTrackEvent;
    private QuestionResponseVO mQuestionResponseVo;
    /**
     * Null until initialize parses a response. The click handlers check it, so taps made before
     * the data arrives do nothing.
     */
    private StateContentObject stateContentObject;

    private LinearLayout entitySectionDatall;
    private ExpandableListView entitySectionData;
    /**
     * Rebuilt on each initialize call. It holds the header image at index 0 followed by the
     * response images, and the cover pager, the thumbnail adapter and the photo viewer intent all
     * use this same list.
     */
    private ArrayList<StateImage> photoList;
    private Button mStateMapButton;
    private Button mWhatToEatButton;
    /**
     * Index of the last cover page that was logged, starting at 0. Selecting the page already
     * recorded here sends no duplicate event.
     */
    private int ciScroll;
    private SharedPreferences mPrefs;
    private String mUserHash;
    private String mUserId;
    /**
     * Derived in onResume from the stored user hash and id, both of which must be non-empty. It
     * decides whether the add-review intent carries the state rating.
     */
    private boolean mIsLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content. Overlay mode lets
        // the cover pager draw underneath the action bar, whose background the scroll listener
        // then fades in.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_state);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(StateActivity.this);

        // The dialog appears before any view lookup. It stays up until the content request either
        // succeeds or fails.
        showProgressDialog(null, getString(R.string.loading_title));
        mRaleway = FontCache.getFont(StateActivity.this, "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(StateActivity.this, "fonts/raleway_semibold.ttf");

        mStateCode = getIntent().getStringExtra("state_code");
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // A launch from a notification reports the click twice with the same notification id
        // extra. One report goes to the TrackEvent tracker; the other is a device-event POST built
        // by Utils and sent through the same Volley queue.
        if (getIntent().getBooleanExtra("from_notification", false)) {

            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost addNotificationClick = Utils.addDeviceEvent(StateActivity.this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(), getIntent().getStringExtra("notification_id"),
                    "", "", "", "");

            mRequestQueue.add(addNotificationClick);
        }

        noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);

        mTopDestinationsText = (TextView) findViewById(R.id.state_top_destinations_text);
        mBestTimeText = (TextView) findViewById(R.id.state_best_time_text);

        TextView featuredTextView = (TextView) findViewById(R.id.featured_article_count_textview);
        featuredTextView.setTypeface(mSemiBold);

        TextView nearbyPlaceTextView = (TextView) findViewById(R.id.nearby_places_text);
        nearbyPlaceTextView.setText(getString(R.string.nearby_state));
        nearbyPlaceTextView.setTypeface(mSemiBold);

        moreFlexibleInfo = (TextView) findViewById(R.id.more_info);

        moreFlexibleInfo.setTypeface(mSemiBold);
        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        entitySectionData = (ExpandableListView) findViewById(R.id.entity_section_data);
        entitySectionDatall = (LinearLayout) findViewById(R.id.entity_section_data_ll);

        mNearbyStateViewPager = (ViewPager) findViewById(R.id.nearby_view_pager);
        mFeaturedViewPager = (ViewPager) findViewById(R.id.featured_view_pager);

        mFeaturedCount = (TextView) findViewById(R.id.featured_article_count);

        mStateFeaturedArticleViewAll = (TextView) findViewById(R.id.featured_article_view_all);
        mStateFeaturedArticleViewAll.setOnClickListener(this);
        mFeaturedCount.setTypeface(mSemiBold);

        mIdealStayTv = (TextView) findViewById(R.id.ideal_stay);
        mIdealStayValue = (TextView) findViewById(R.id.ideal_stay_value);
        mIdealStayValue.setTypeface(mRaleway);

        mMajorAirportsTv = (TextView) findViewById(R.id.major_airports);
        mMajorAirportsValue = (TextView) findViewById(R.id.major_airports_value);
        mMajorAirportsValue.setTypeface(mRaleway);
        mMajorAirportsTv.setTypeface(mSemiBold);

        mPhotosText = (TextView) findViewById(R.id.state_photos_text);
        mNoOfDestinations = (TextView) findViewById(R.id.state_top_destinations_textview);
        mNoOfPhotos = (TextView) findViewById(R.id.state_photos_count_textview);
        viewAllDestinations = (TextView) findViewById(R.id.state_top_destinations_view_all_textview);
        viewAllDestinations.setOnClickListener(this);
        seeAllPhotos = (TextView) findViewById(R.id.state_photos_see_all_textview);
        seeAllPhotos.setOnClickListener(this);

        mStateName = (TextView) findViewById(R.id.state_name_textview);
        mCoverViewPager = (ViewPager) findViewById(R.id.cover_view_pager);
        mIconPageIndicator = (BubblePageIndicator) findViewById(R.id.view_pager_indicator);
        photosCount = (TextView) findViewById(R.id.photos_count);
        mWhatToEatButton = (Button) findViewById(R.id.state_food_and_restaurants_button);
        mWhatToEatButton.setOnClickListener(this);

        mStateMapButton = (Button) findViewById(R.id.state_map_button);
        mStateMapButton.setOnClickListener(this);

        mStateHeaderImageProgressBar = (ProgressBar) findViewById(R.id.state_header_progress_bar);
        mTopDestinationsText.setTypeface(mSemiBold);
        mBestTimeText.setTypeface(mSemiBold);
        mIdealStayTv.setTypeface(mSemiBold);
        mPhotosText.setTypeface(mSemiBold);
        mNoOfDestinations.setTypeface(mRaleway);
        mNoOfPhotos.setTypeface(mRaleway);
        viewAllDestinations.setTypeface(mRaleway);
        seeAllPhotos.setTypeface(mRaleway);
        mStateName.setTypeface(mRaleway);
        mWhatToEatButton.setTypeface(mSemiBold);
        mStateMapButton.setTypeface(mSemiBold);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        mQuesAnsLayout = (FrameLayout) findViewById(R.id.question_place_holder);
        mBestTimeToVisit = (TextView) findViewById(R.id.state_best_time_to_visit_textview);
        mBestTimeToVisit.setTypeface(mRaleway);

        mAboutText = (TextView) findViewById(R.id.state_about_text);
        mAboutText.setTypeface(mSemiBold);

        mExpandableText = (ImageView) findViewById(R.id.expand_collapse);
        mExpandableText.setOnClickListener(StateActivity.this);

        mExpandAbout = (ExpandableTextView) findViewById(R.id.state_expand_textview);

        mRecyclerView = (RecyclerView) findViewById(R.id.photo_horizontal_recycler_view);

        // Thumbnail taps come through RecyclerItemClickListener instead of per-item listeners. The
        // position indexes photoList, so position 0 is the header image.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        logStateScrolledEventToFirebase("Photo Carousel Item Clicked", "Photo Carousel Clicked Item." + position, true);
                        Intent intent = new Intent(StateActivity.this, StatePhotoActivity.class);
                        // The check looks at the response's image list, not at photoList. A state
                        // with no images therefore has only the header thumbnail, and tapping it
                        // opens nothing. Serializing with a TypeToken keeps the list's generic
                        // element type in the JSON handed to StatePhotoActivity.
                        if (stateContentObject.getStateImages() != null && stateContentObject.getStateImages().size() > 0) {
                            Gson gson = new Gson();
                            String gsonString = gson.toJson(photoList, new TypeToken<ArrayList<StateImage>>() {
                            }.getType());

                            intent.putExtra("position", position);
                            intent.putExtra("state_data", gsonString);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(StateActivity.this);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(layoutManager);

        // Alpha 0 hides the bar over the cover image at first. The scroll listener later changes
        // this same drawable instance, so it must be the one set as the background.
        mStateActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        mStateActionBarColorDrawable.setAlpha(0);

        getSupportActionBar().setBackgroundDrawable(mStateActionBarColorDrawable);

        notifyingScrollView = (NotifyingScrollView) findViewById(R.id.state_activity_scroll_view);

        notifyingScrollView.setOnScrollChangedListener(mOnScrollChangedListener);

        requestStateData();

        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        fabTintLayout = (RelativeLayout) findViewById(R.id.fab_tint_layout);
        mFABMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Expanding the menu shows a tint layer behind it. A tap on that layer reaches onClick,
        // which collapses the menu, and onMenuCollapsed then hides the tint.
        mFABMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                logStateEventToFirebase("Floating Button Clicked");
                fabTintLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                fabTintLayout.setVisibility(View.GONE);
            }
        });

        Button mRetryButton;
        mRetryButton = (Button) findViewById(R.id.retry_button);

        // Retry sends the same request again with the dialog showing. The no-internet layout is
        // hidden again only when initialize receives a state overview.
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
                requestStateData();
            }
        });

        fabTintLayout.setOnClickListener(this);
        findViewById(R.id.add_question_fab).setOnClickListener(this);
        findViewById(R.id.add_review_fab).setOnClickListener(this);
    }

    /**
     * Gives QuestionFragment only the top question as JSON, plus the state label, code and name.
     * commitAllowingStateLoss lets the transaction run from a network callback even after the
     * activity's state has been saved.
     */
    public void loadQuestionAnswerData(StateContentObject mStateDetailVo) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Gson gson = new Gson();
        String stringQuesAns = gson.toJson(mStateDetailVo.getTopQuestion());
        Fragment fragment = QuestionFragment.getInstance(stringQuesAns,
                getString(R.string.state), mStateCode, mStateDetailVo.getStateOverview().getStateName());
        fragmentTransaction.replace(R.id.question_place_holder, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void requestStateData() {
        // The query is built from mStateCode alone, and the response body reaches initialize as a
        // raw string.
        StringBuilder urlSpecs = new StringBuilder("https://app.travelapp.example/rest/content/getStateContent.hdfy?stateCode=" + mStateCode);
        CustomRequestGet jsonRequestAttraction = new CustomRequestGet(Request.Method.GET,
                urlSpecs.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            initialize(response);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            if (mPDialog != null && mPDialog.isShowing()) {
                                mPDialog.hide();
                            }

                            mQuesAnsLayout.setVisibility(View.GONE);
                            mFABMenu.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "data is not available", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Any Volley failure hides the question block and the FAB menu, then shows
                        // the no-internet layout and its retry button.
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.hide();
                        }
                        mQuesAnsLayout.setVisibility(View.GONE);
                        mFABMenu.setVisibility(View.GONE);
                        noInternetLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();
                    }
                }, (86400 * 1000) * 7, (86400 * 1000 * 14));
        mRequestQueue.add(jsonRequestAttraction);
    }

    /**
     * The featured block is shown only for a non-null, non-empty list. With four posts the count
     * label reads "(4)".
     */
    private void loadFeaturedData(StateContentObject mStateDetailVo) {
        List featuredPostList;
        featuredPostList = mStateDetailVo.getStateFeaturedPost();
        if (featuredPostList != null && featuredPostList.size() > 0) {
            findViewById(R.id.featured_article_layout).setVisibility(View.VISIBLE);
            mFeaturedCount.setText("(" + featuredPostList.size() + ")");
            FeaturedArticleViewPagerAdapter mFeatureArticleViewPagerAdapter = new FeaturedArticleViewPagerAdapter(StateActivity.this, featuredPostList);
            mFeaturedViewPager.setAdapter(mFeatureArticleViewPagerAdapter);
        } else {
            findViewById(R.id.featured_article_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Runs in this order: parse, dismiss the dialog, fill the header from the overview, then load
     * the child sections, photos and destinations. A JsonSyntaxException ends the activity through
     * unableToLoadState and returns before anything else runs.
     */
    private void initialize(String response) throws MalformedURLException {
        Gson gson = new Gson();
        try {
            stateContentObject = gson.fromJson(response, StateContentObject.class);
        } catch (JsonSyntaxException e) {
            unableToLoadState();
            mQuesAnsLayout.setVisibility(View.GONE);
            mFABMenu.setVisibility(View.GONE);
            return;
        }
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        StateOverview stateOverview;
        stateOverview = stateContentObject.getStateOverview();
        // Without an overview, the header texts, visibility switches and about text are left
        // untouched, but the sections below still load.
        if (stateOverview != null) {

            mQuesAnsLayout.setVisibility(View.VISIBLE);
            mFABMenu.setVisibility(View.VISIBLE);
            mRootLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);

            // The food button label uses the overview's state code, while the title and name
            // fields use the state name.
            mWhatToEatButton.setText("FOOD OF " + stateContentObject.getStateOverview().getStateCode());
            mStateName.setText(stateContentObject.getStateOverview().getStateName());
            moreFlexibleInfo.setText(getString(R.string.more_flexible_info, stateContentObject.getStateOverview().getStateName()));
            setTitle(stateContentObject.getStateOverview().getStateName());
            mBestTimeToVisit.setText(" - " + stateContentObject.getStateOverview().getBestTimeObjective());
            // With minDays 3 and maxDays 5, this shows " - 3-5 days".
            mIdealStayValue.setText(" - " + stateContentObject.getStateOverview().getMinDays() + "-" + stateContentObject.getStateOverview().getMaxDays() + " days");
            // Android N added the Html.fromHtml overload that takes flags; older versions use the
            // single-argument form. LinkMovementMethod makes links inside the airport HTML
            // tappable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mMajorAirportsValue.setText(Html.fromHtml(stateContentObject.getStateOverview().getStateAirport(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                mMajorAirportsValue.setText(Html.fromHtml(stateContentObject.getStateOverview().getStateAirport()));
            }
            mMajorAirportsValue.setMovementMethod(LinkMovementMethod.getInstance());
            // When read-more text exists, both paragraphs are joined with a blank line between
            // them. With only a first paragraph, that paragraph is shown. With neither, the about
            // text and its expand icon are hidden.
            if (!TextUtils.isEmpty(stateContentObject.getStateOverview().getReadMore())) {

                mExpandAbout.setText(Html.fromHtml(stateContentObject.getStateOverview().getFirstPara()) + "\n\n" + Html.fromHtml(stateContentObject.getStateOverview().getReadMore()));
            } else {
                if (!TextUtils.isEmpty(stateContentObject.getStateOverview().getFirstPara())) {

                    mExpandAbout.setText(Html.fromHtml(stateContentObject.getStateOverview().getFirstPara()));
                } else {
                    mExpandAbout.setVisibility(View.GONE);
                    mExpandableText.setVisibility(View.GONE);
                }
            }
        }
        // Each loader receives the same parsed object. The fragment loaders use replace, so
        // loading again swaps out the fragments rather than stacking them.
        loadQuestionAnswerData(stateContentObject);

        loadReviewFragment(stateContentObject);

        loadFeaturedData(stateContentObject);

        loadNearByStates(stateContentObject);

        loadFlexibleData(stateContentObject);

        // The heading uses the raw code from the intent, not the overview's state name.
        mAboutText.setText("ABOUT " + mStateCode);

        photoList = new ArrayList<StateImage>();
        // A null image list adds nothing here. Each entry is copied into a new
        // StateImage with only its title and URL.
        for (int i = 0; stateContentObject.getStateImages() != null && i < stateContentObject.getStateImages().size(); i++) {
            StateImage stateImage = new StateImage();
            stateImage.setImageTitle(stateContentObject.getStateImages().get(i).getImageTitle());
            stateImage.setImageURL(stateContentObject.getStateImages().get(i).getImageURL());
            photoList.add(i, stateImage);
        }

        // The header image URL comes from the upper-cased state code and is inserted at index 0,
        // which shifts the response images one place to the right. With 5 response images, the
        // list holds 6 entries and the label reads "6 Photos".
        String imgUrl = new String("https://www.travelapp.example/images/bgImages/" + mStateCode.toUpperCase());
        StateImage stateImage = new StateImage();
        stateImage.setImageURL(imgUrl);
        photoList.add(0, stateImage);
        mStateHeaderImageProgressBar.setVisibility(View.GONE);
        mCoverImageAdapter = new PhotoViewPagerAdapter(StateActivity.this, photoList);
        mCoverViewPager.setAdapter(mCoverImageAdapter);
        mCoverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ciScroll starts at 0, so the first page is never logged as a scroll. Each later
                // change to a different page logs its new index.
                if (position != ciScroll) {
                    ciScroll = position;
                    logStateScrolledEventToFirebase("Cover Image Carousel Scrolled", "Cover Image Scrolled To." + position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (photoList.size() > 0) {
            photosCount.setVisibility(View.VISIBLE);
            photosCount.setText(photoList.size() + " Photos");
        }
        // The indicator is attached to the pager first; its bubble counts, radius and margin are
        // then set from resources.
        mIconPageIndicator.setViewPager(mCoverViewPager);
        mIconPageIndicator.setOnSurfaceCount(5);
        mIconPageIndicator.setRisingCount(3);
        mIconPageIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_radius));
        mIconPageIndicator.setMarginBetweenCircles(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_circles_margin));
        mRecyclerViewAdapter = new HorizontalRecyclerListAdapter(StateActivity.this, photoList);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // This count includes the header image, the same as the photosCount label.
        mNoOfPhotos.setText("(" + photoList.size() + ")");
        List topDestinationImageList = new ArrayList();
        // The pager gets at most the first ten destinations, but the label shows the full count.
        // With 14 destinations, the pager has 10 pages and the label reads "(14)".
        int numTabs = stateContentObject.getTopDestinations().size();
        for (int i = 0; i < numTabs; i++) {
            if (i == 10) {
                break;
            }
            topDestinationImageList.add(stateContentObject.getTopDestinations().get(i));
        }
        mTopDestinationImagesViewPager = (ViewPager) findViewById(R.id.state_top_destinations_view_pager);
        mTopDestinationImagesAdapter = new TopDestinationsViewPagerAdapter(this, StateActivity.this, topDestinationImageList);
        mTopDestinationImagesViewPager.setAdapter(mTopDestinationImagesAdapter);
        mNoOfDestinations.setText("(" + numTabs + ")");
        // 22dp is converted to pixels, for example 66px at density 3.0. A negative page margin
        // makes neighbouring pages overlap by that amount, and an offscreen limit of 2 keeps two
        // pages on each side built. The destinations pager and the featured pager use the same
        // values.
        int tabPageMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics()));
        mTopDestinationImagesViewPager.setPageMargin(-tabPageMargin);
        mTopDestinationImagesViewPager.setOffscreenPageLimit(2);
        mFeaturedViewPager.setPageMargin(-tabPageMargin);
        mFeaturedViewPager.setOffscreenPageLimit(2);

        mTopDestinationImagesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly while a page is dragged. One tracking event goes
                // out per callback, carrying the position and the page count.
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "topDestination viewpager scroll",
                            "position:" + position + "|total pages: " + mTopDestinationImagesAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeps only sections whose heading is non-null and non-empty; equalsIgnoreCase("") matches
     * only the empty string. If no section remains, or the list is null or empty, the whole block
     * is hidden.
     */
    private void loadFlexibleData(StateContentObject stateDetailVo) {
        List<EntitySectionForImages> mEntitySectionForImages = stateDetailVo.getEntitySections();

        if (mEntitySectionForImages != null && mEntitySectionForImages.size() > 0) {
            List<EntitySectionForImages> mVoList = new ArrayList<EntitySectionForImages>();

            for (int i = 0; i < mEntitySectionForImages.size(); i++) {

                if (mEntitySectionForImages.get(i).getEntityHeading() != null && !mEntitySectionForImages.get(i).getEntityHeading().equalsIgnoreCase("")) {
                    mVoList.add(mEntitySectionForImages.get(i));
                }
            }
            if (mVoList.size() > 0) {
                entitySectionDatall.setVisibility(View.VISIBLE);
                final EntitySectionImageListAdapter entitySectionImageListAdapter = new EntitySectionImageListAdapter(StateActivity.this, mVoList);
                entitySectionData.setAdapter(entitySectionImageListAdapter);

                // setListViewHeight is called with -1 once after the adapter is set, and again
                // with the clicked group position on every group tap.
                entitySectionImageListAdapter.setListViewHeight(entitySectionData, -1);

                entitySectionData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        ImageView indicator = (ImageView) v.findViewById(R.id.indicator);
                        // The listener runs before the list toggles the group. An expanded group
                        // here is about to collapse, so it gets the down arrow and the click is
                        // logged; a collapsed group gets the up arrow. Returning false lets
                        // ExpandableListView carry out its default expand or collapse.
                        if (parent.isGroupExpanded(groupPosition)) {
                            logStateScrolledEventToFirebase("More About State Clicked", "More About Item Clicked." + groupPosition, true);
                            indicator.setImageResource(R.drawable.down_arrowhead);

                        } else {
                            indicator.setImageResource(R.drawable.up_arrowhead);
                        }
                        entitySectionImageListAdapter.setListViewHeight(entitySectionData, groupPosition);
                        return false;
                    }
                });
            } else {
                entitySectionDatall.setVisibility(View.GONE);
            }
        } else {
            entitySectionDatall.setVisibility(View.GONE);
        }
    }

    /**
     * Caps the nearby states at ten. Each code becomes a name by keeping its first character and
     * lower-casing the rest, so "GOA" shows as "Goa". The image URL uses the code unchanged, and
     * the code itself is stored for the adapter. A null list leaves the pager without an adapter.
     */
    private void loadNearByStates(StateContentObject stateDetailVo) {
        List<NearByPlacesItem> mPlacesList = new ArrayList<NearByPlacesItem>();
        int size = 0;

        if (stateDetailVo.getNearbyStates() != null) {
            if (stateDetailVo.getNearbyStates().size() > 10) {
                size = 10;
            } else {
                size = stateDetailVo.getNearbyStates().size();
            }
            for (int i = 0; i < size; i++) {
                NearByPlacesItem mNearByPlacesItem = new NearByPlacesItem();
                String stateCode = stateDetailVo.getNearbyStates().get(i);
                String stateName = stateCode.substring(0, 1) + stateCode.substring(1, stateCode.length()).toLowerCase();
                mNearByPlacesItem.setPlaceName(stateName);
                String imageUrl = new String("https://www.travelapp.example/images/tooltipImages/" + stateCode);
                mNearByPlacesItem.setPlaceImage(imageUrl);
                mNearByPlacesItem.setPlaceCode(stateDetailVo.getNearbyStates().get(i));
                mPlacesList.add(mNearByPlacesItem);
            }
            NearbyPlacesViewPagerAdapter nearByAdapter =
                    new NearbyPlacesViewPagerAdapter(StateActivity.this, mPlacesList);
            mNearbyStateViewPager.setAdapter(nearByAdapter);
        }
    }

    /**
     * Unlike the question fragment, the review fragment receives the whole content object
     * serialized to JSON.
     */
    private void loadReviewFragment(StateContentObject mStateDetailVo) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Gson gson = new Gson();
        String stringQuesAns = gson.toJson(mStateDetailVo);
        Fragment fragment = ReviewFragment.getInstance(stringQuesAns, getString(R.string.state));
        fragmentTransaction.replace(R.id.review_place_holder, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called when parsing fails. It shows a toast, logs the state code when a tracker exists, and
     * finishes the activity.
     */
    private void unableToLoadState() {
        Toast.makeText(StateActivity.this, getString(R.string.try_later), Toast.LENGTH_SHORT).show();
        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "unable to fetch State details", "stateCode = " + mStateCode);
        }
        finish();
    }

    /**
     * The first call creates and shows the dialog; later calls show it again only when it is
     * hidden. Each time it is shown, the window dims what lies behind it to 0.7. The dialog is
     * left cancelable, so the back key closes it.
     */
    private void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(StateActivity.this);
            mPDialog.show();
            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();

            WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wmlp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mPDialog.setCancelable(true);
    }


    // Fades the action bar in as the cover image scrolls away
    private NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

            // headerHeight is the scroll distance over which the fade happens: the cover height
            // minus the action bar height. With a 600px cover and a 150px bar, headerHeight is
            // 450. Then t = 225 gives a ratio of 0.5 and alpha 127, any t of 450 or more gives
            // 255, and a negative t counts as 0.
            final int headerHeight = findViewById(R.id.cover_view_pager).getHeight() - getSupportActionBar().getHeight();
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            mStateActionBarColorDrawable.setAlpha(newAlpha);

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a login made in another screen applies on return. The empty
        // defaults make missing values count as logged out.
        mUserHash = mPrefs.getString("user_hash", "");
        mUserId = mPrefs.getString("user_id", "");
        mIsLoggedIn = !TextUtils.isEmpty(mUserHash) && !TextUtils.isEmpty(mUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onStop() {
        // Page-change listeners on the destinations pager are removed on stop. The dialog is
        // cancelled here, and showProgressDialog can show the same instance again later.
        if (mTopDestinationImagesViewPager != null) {
            mTopDestinationImagesViewPager.clearOnPageChangeListeners();
        }
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // A notification launch may not have the parent activity in its task, so TaskStackBuilder
        // starts the declared parent chain. Otherwise navigateUpTo returns to the existing parent.
        // Either way, the home case then falls through to the superclass result.
        if (id == android.R.id.home) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (getIntent().getBooleanExtra("from_notification", false)) {
                TaskStackBuilder.create(StateActivity.this)
                        .addNextIntentWithParentStack(upIntent).startActivities();
            } else {
                NavUtils.navigateUpTo(StateActivity.this, upIntent);
            }
        }
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns raw touches on the strip into item clicks. The gesture detector reports a single tap
     * as handled, and only then is onItemClick called with the child's position; long presses
     * arrive through onLongPress. onInterceptTouchEvent always returns false, so scrolling and the
     * child views still receive every event.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector mGestureDetector;
        private RecyclerItemClickListener.OnItemClickListener mListener;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, RecyclerItemClickListener.OnItemClickListener listener) {
            mListener = listener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && mListener != null) {
                        mListener.onItemLongClick(childView, recyclerView.getChildPosition(childView));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            // The child and the listener must both exist, and the detector must have seen a
            // completed tap. A touch in the gap between items finds no child and is ignored.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildPosition(childView));
            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {}

        public static interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }
    }

    /**
     * Binds each photoList entry to a NetworkImageView through the static shared loader. It holds
     * the list reference passed in by the activity, so its count and order match photoList.
     */
    private static class HorizontalRecyclerListAdapter extends RecyclerView.Adapter<HorizontalRecyclerListAdapter.ViewHolder> {

        private Context context;
        private ArrayList<StateImage> photoList;

        public HorizontalRecyclerListAdapter(Context context, ArrayList photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.destination_photo_horizontal_list_item, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The item's progress bar is always hidden. The placeholder drawable serves as both
            // the default and the error image, so it shows until a download finishes and again if
            // the download fails.
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);

            holder.image.setImageUrl(photoList.get(position).getImageURL(), mVolleyImageLoader);

        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private NetworkImageView image;
            private ProgressBar progressBar;

            public ViewHolder(View v) {
                super(v);
                image = (NetworkImageView) v.findViewById(R.id.horizontal_list_image);
                progressBar = (ProgressBar) v.findViewById(R.id.horizontal_list_item_progress_bar);
            }
        }
    }

    /**
     * Each detail action opens StateDetailActivity with the code, the name and a different "value"
     * extra: 0 for photos, 1 for top destinations, 2 for food, 3 for the map and 6 for featured
     * articles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expand_collapse:

                mExpandAbout.toggleExpandCollapse();
                break;
            case R.id.state_food_and_restaurants_button:
                if (stateContentObject != null) {
                    Intent intent = new Intent(StateActivity.this, StateDetailActivity.class);
                    intent.putExtra("state_code", mStateCode);
                    intent.putExtra("state_name", stateContentObject.getStateOverview().getStateName());
                    intent.putExtra("value", 2);
                    startActivity(intent);
                }
                break;

            case R.id.state_top_destinations_view_all_textview:
                if (stateContentObject != null) {
                    Intent intent = new Intent(StateActivity.this, StateDetailActivity.class);
                    intent.putExtra("state_code", mStateCode);
                    intent.putExtra("state_name", stateContentObject.getStateOverview().getStateName());
                    intent.putExtra("value", 1);
                    startActivity(intent);
                }
                break;

            case R.id.state_photos_see_all_textview:
                if (stateContentObject != null) {
                    Intent intent = new Intent(StateActivity.this, StateDetailActivity.class);
                    intent.putExtra("state_name", stateContentObject.getStateOverview().getStateName());
                    intent.putExtra("state_code", mStateCode);
                    intent.putExtra("value", 0);
                    startActivity(intent);
                }
                break;
            case R.id.state_map_button:
                if (stateContentObject != null) {
                    Intent intent = new Intent(StateActivity.this, StateDetailActivity.class);
                    intent.putExtra("state_name", stateContentObject.getStateOverview().getStateName());
                    intent.putExtra("state_code", mStateCode);
                    intent.putExtra("value", 3);
                    startActivity(intent);
                }
                break;
            case R.id.featured_article_view_all:
                if (stateContentObject != null) {
                    Intent intent = new Intent(StateActivity.this, StateDetailActivity.class);
                    intent.putExtra("state_name", stateContentObject.getStateOverview().getStateName());
                    intent.putExtra("state_code", mStateCode);
                    intent.putExtra("value", 6);
                    startActivity(intent);
                }
                break;
            // The question FAB sends only the place code. The review FAB sends the whole content
            // object as JSON plus the state label, and it adds the rating only when mIsLoggedIn is
            // true. Both collapse the menu after starting their activity.
            case R.id.add_question_fab:
                if (stateContentObject != null) {
                    logStateEventToFirebase("Add Question Fab Clicked");
                    Intent intent = new Intent(StateActivity.this, QandANewQuestionActivity.class);
                    intent.putExtra("place_code", mStateCode);
                    startActivity(intent);
                    mFABMenu.collapse();
                }
                break;
            case R.id.add_review_fab:
                if (stateContentObject != null) {
                    logStateEventToFirebase("Add Review Fab Clicked");
                    Intent intent = new Intent(StateActivity.this, AddAttractionReviewActivity.class);
                    Gson gson = new Gson();
                    String stateDetails = gson.toJson(stateContentObject);
                    intent.putExtra("review_photo_list", stateDetails);
                    intent.putExtra("of", getString(R.string.state));
                    if (mIsLoggedIn){
                        intent.putExtra("rate",stateContentObject.getStateOverview().getStateRating());
                    }
                    startActivity(intent);
                    mFABMenu.collapse();
                }
                break;
            case R.id.fab_tint_layout:
                mFABMenu.collapse();
                break;
        }
    }

    /**
     * Both logging helpers do nothing when mTrackEvent is null. They tag their events with
     * "StateScreen" and the activity tag.
     */
    public void logStateEventToFirebase(String action) {
        if (mTrackEvent == null) return;
        mTrackEvent.logSelectEventToFirebase(StateActivity.this, "StateScreen", TAG, action);
    }

    public void logStateScrolledEventToFirebase(String action, String label, boolean wasSuccessful) {
        if (mTrackEvent == null) return;
        mTrackEvent.logScrollActionsToFirebase(StateActivity.this, "StateScreen", TAG, action, label, wasSuccessful);
    }
}
