/*
 * Shows one country's overview screen. It reads a country code from the launching intent, fetches
 * that country's content as JSON over Volley, and fills a scrolling page with cover images, facts,
 * top destinations, photos, expandable sections, featured articles, nearby countries and question
 * and review fragments. onCreate binds views and listeners and queues the request, and the
 * response callback runs initialize, which parses the JSON into countryContentObject and then
 * calls the section loaders in turn. countryContentObject stays null until that parse succeeds,
 * and every click case that reads it checks for null first. photoList is shared by the cover pager
 * and the horizontal photo strip. A scroll listener fades the action bar from transparent to
 * opaque, and a floating action menu opens the add-question and add-review screens.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.melvolix.content.pojo.CountryImages;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.CountryContentObject;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that a single onClick switch serves every tappable view registered
 * with this activity.
 */
public class CountryOverviewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "CountryOverviewActivity";
    private Typeface mRaleway;
    private Typeface mSemiBold;
    private NotifyingScrollView notifyingScrollView;
    private TextView mCountryName;
    private ViewPager mCoverViewPager;
    private PhotoViewPagerAdapter mCoverImageAdapter;
    private BubblePageIndicator mIconPageIndicator;
    /**
     * Action bar background whose alpha the scroll listener moves between 0 and 255.
     */
    private ColorDrawable mCountryActionBarColorDrawable;
    private ProgressBar mCountryHeaderImageProgressBar;
    private Button mCountryBestTimeButton, mCountryGettingAroundButton, mCountryHowToReachButton, mVisaPolicyButton;
    /**
     * Static so that the static nested HorizontalRecyclerListAdapter can reach it without an
     * activity reference.
     */
    private static ImageLoader mVolleyImageLoader;
    private RequestQueue mRequestQueue;
    private LinearLayout entitySectionDatall;
    /**
     * Created lazily by showProgressDialog and reused on later calls.
     */
    private CustomProgressDialog mPDialog;
    private TextView mFeaturedCount, viewAllDestinations, mCountryFeaturedArticleViewAll, seeAllPhotos;
    private ViewPager mTopDestinationImagesViewPager, mFeaturedViewPager, mNearbyCountryViewPager;
    private TextView mNoOfDestinations, mNoOfPhotos;
    private TextView mTopDestinationsText, mBestTimeText, mIdealStayTv, mIdealStayValue, mCurrency, mBudget, mCurrencyValue, mBudgetValue, mPhotosText;
    private TextView photosCount;
    private String mCountryCode;
    /**
     * Parsed server response. It is null until initialize parses the response, and click cases
     * that read it check it first.
     */
    private CountryContentObject countryContentObject;
    private FrameLayout mQuesAnsLayout;
    private TextView mBestTimeToVisit, mAboutText;
    private ImageView mExpandableText;
    private ExpandableTextView mExpandAbout;
    private RecyclerView mRecyclerView;
    private HorizontalRecyclerListAdapter mRecyclerViewAdapter;
    /**
     * Shared list instance held by both the cover pager adapter and the strip adapter. initialize
     * puts the tooltip cover image at index 0 and then appends the country's images, so both views
     * show the same items in the same order.
     */
    private ArrayList<CountryImages> photoList = new ArrayList<>();
    private TextView moreFlexibleInfo;
    private ExpandableListView entitySectionData;
    private LinearLayout nearByCountryLayout;
    private FloatingActionsMenu mFABMenu;
    private RelativeLayout fabTintLayout;
    private SharedPreferences mPrefs;
    private TrackEvent mTrackEvent;
    private TopDestinationsViewPagerAdapter mTopDestinationImagesAdapter;
    /**
     * Last cover page logged as selected. It starts at 0, so resting on the first page is not
     * logged until the user leaves it and comes back.
     */
    private int ciScroll;


    /**
     * Serializes the question data back to JSON and hands it to QuestionFragment with the country
     * code and name. It reads countryContentObject's overview, so it must only run after a
     * successful parse with a non-null overview, which initialize checks before calling it.
     */
    public void loadQuestionAnswerData(QuestionResponseVO questionResponseVO) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        String questionResponse = new Gson().toJson(questionResponseVO);
        QuestionFragment fragment = QuestionFragment.getInstance(questionResponse, getString(R.string.country), mCountryCode, countryContentObject.getCountryOverview().getCountryName());

        fragmentTransaction.replace(R.id.question_place_holder, fragment);
        // commitAllowingStateLoss lets this commit run from the asynchronous network callback even
        // after the activity state has been saved, where a plain commit would throw
        // IllegalStateException.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. The overlay mode lets the cover pager draw beneath the
        // action bar, so the bar can start fully transparent over it.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_country_overview);

        // The shared queue carries both the notification device event below and the country
        // content request.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);

        // initialize dismisses this dialog once the header facts are set, and unableToLoadCountry
        // dismisses it when parsing fails.
        showProgressDialog(null, getString(R.string.loading_title));

        mRaleway = FontCache.getFont(this, "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(this, "fonts/raleway_semibold.ttf");

        // Used as is in the request URL, the cover image URL, the About heading and outgoing
        // intent extras.
        mCountryCode = getIntent().getStringExtra("country_code");
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // When the screen was opened from a notification, the click is reported to analytics and
        // also posted to the server as a device event, both keyed by the notification id extra.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));

            CustomRequestPost request = Utils.addDeviceEvent(this, TAG,
                    DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(request);
        }

        mTopDestinationsText = (TextView) findViewById(R.id.country_top_destinations_text);
        mBestTimeText = (TextView) findViewById(R.id.country_best_time_text);
        moreFlexibleInfo = (TextView) findViewById(R.id.more_info);
        moreFlexibleInfo.setTypeface(mSemiBold);
        // The expandable sections list and its container stay hidden unless loadFlexibleData finds
        // at least one entry with a heading.
        entitySectionData = (ExpandableListView) findViewById(R.id.entity_section_data);
        entitySectionDatall = (LinearLayout) findViewById(R.id.entity_section_data_ll);
        ((TextView)findViewById(R.id.featured_article_count_textview)).setTypeface(mSemiBold);
        ((TextView)findViewById(R.id.country_nearby_places_text)).setTypeface(mSemiBold);
        mNearbyCountryViewPager = (ViewPager) findViewById(R.id.country_nearby_view_pager);
        mFeaturedViewPager = (ViewPager) findViewById(R.id.featured_view_pager);
        mFeaturedCount = (TextView) findViewById(R.id.featured_article_count);
        mCountryFeaturedArticleViewAll = (TextView) findViewById(R.id.featured_article_view_all);
        mCountryFeaturedArticleViewAll.setOnClickListener(this);

        mFeaturedCount.setTypeface(mSemiBold);

        mIdealStayTv = (TextView) findViewById(R.id.ideal_stay);
        mIdealStayValue = (TextView) findViewById(R.id.ideal_stay_value);
        mIdealStayValue.setTypeface(mRaleway);

        mCurrency = (TextView) findViewById(R.id.currency);

        mBudget = (TextView) findViewById(R.id.budget);

        mCurrencyValue = (TextView) findViewById(R.id.currency_value);
        mCurrencyValue.setTypeface(mRaleway);

        mBudgetValue = (TextView) findViewById(R.id.budget_value);
        mBudgetValue.setTypeface(mRaleway);

        mCurrency.setTypeface(mSemiBold);
        mBudget.setTypeface(mSemiBold);

        mPhotosText = (TextView) findViewById(R.id.country_photos_text);
        mNoOfDestinations = (TextView) findViewById(R.id.country_top_destinations_textview);
        mNoOfPhotos = (TextView) findViewById(R.id.country_photos_count_textview);

        viewAllDestinations = (TextView) findViewById(R.id.country_top_destinations_view_all_textview);
        viewAllDestinations.setOnClickListener(this);

        seeAllPhotos = (TextView) findViewById(R.id.country_photos_see_all_textview);
        seeAllPhotos.setOnClickListener(this);

        mCountryName = (TextView) findViewById(R.id.country_name_textview);
        mCoverViewPager = (ViewPager) findViewById(R.id.cover_view_pager);
        mIconPageIndicator = (BubblePageIndicator) findViewById(R.id.view_pager_indicator);
        photosCount = (TextView) findViewById(R.id.photos_count);

        mVisaPolicyButton = (Button) findViewById(R.id.visa_policy);
        mVisaPolicyButton.setOnClickListener(this);

        mCountryBestTimeButton = (Button) findViewById(R.id.best_time);
        mCountryBestTimeButton.setOnClickListener(this);
        mCountryBestTimeButton.setTypeface(mSemiBold);

        mCountryGettingAroundButton = (Button) findViewById(R.id.getting_around);
        mCountryGettingAroundButton.setOnClickListener(this);
        mCountryGettingAroundButton.setTypeface(mSemiBold);

        mCountryHowToReachButton = (Button) findViewById(R.id.how_to_reach);
        mCountryHowToReachButton.setOnClickListener(this);
        mCountryHowToReachButton.setTypeface(mSemiBold);

        mCountryHeaderImageProgressBar = (ProgressBar) findViewById(R.id.country_header_progress_bar);

        mTopDestinationsText.setTypeface(mSemiBold);
        mBestTimeText.setTypeface(mSemiBold);
        mIdealStayTv.setTypeface(mSemiBold);
        mPhotosText.setTypeface(mSemiBold);
        mNoOfDestinations.setTypeface(mRaleway);
        mNoOfPhotos.setTypeface(mRaleway);
        viewAllDestinations.setTypeface(mRaleway);
        seeAllPhotos.setTypeface(mRaleway);
        mCountryName.setTypeface(mRaleway);
        mVisaPolicyButton.setTypeface(mSemiBold);

        // Shown or hidden by loadNearByCountrys depending on whether the response lists nearby
        // countries.
        nearByCountryLayout = (LinearLayout)findViewById(R.id.nearby_countryLayout);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        // Holds the question fragment; the failure paths in requestCountryData hide it.
        mQuesAnsLayout = (FrameLayout) findViewById(R.id.question_place_holder);

        mBestTimeToVisit = (TextView) findViewById(R.id.country_best_time_to_visit_textview);
        mBestTimeToVisit.setTypeface(mRaleway);

        mAboutText = (TextView) findViewById(R.id.country_about_text);
        mAboutText.setTypeface(mSemiBold);
        mExpandableText = (ImageView) findViewById(R.id.expand_collapse);
        mExpandableText.setOnClickListener(this);
        mExpandAbout = (ExpandableTextView) findViewById(R.id.country_expand_textview);

        mRecyclerView = (RecyclerView) findViewById(R.id.photo_horizontal_recycler_view);
        // A tap on a strip item opens CountryPhotoActivity at the tapped index. Because the cover
        // entry sits at index 0 of photoList, the strip position matches the index in the
        // serialized list passed along.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(CountryOverviewActivity.this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CountryOverviewActivity.this.logCountryScrolledEventToFirebase("Photo Carousel Item Clicked", "Photo Carousel Clicked Item." + position, true);

                // The whole list, cover entry included, is passed as JSON, and the explicit
                // TypeToken keeps the element type for Gson.
                String stateDataInString = new Gson().toJson(CountryOverviewActivity.this.photoList,
                        new TypeToken<ArrayList<CountryImages>>() {
                        }.getType());

                Intent intent = new Intent(CountryOverviewActivity.this, CountryPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("state_data", stateDataInString);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The horizontal orientation shows the photos as one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mCountryActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        // Alpha 0 makes the bar fully transparent over the cover at first; the scroll listener
        // raises it as the page scrolls.
        mCountryActionBarColorDrawable.setAlpha(0);
        getSupportActionBar().setBackgroundDrawable(mCountryActionBarColorDrawable);

        notifyingScrollView = (NotifyingScrollView) findViewById(R.id.country_activity_scroll_view);
        notifyingScrollView.setOnScrollChangedListener(mOnScrollChangedListener);

        // The request is queued before mVolleyImageLoader is assigned. This order holds because
        // Volley posts responses to the main thread, so initialize cannot run until onCreate has
        // returned.
        requestCountryData();
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        fabTintLayout = (RelativeLayout)findViewById(R.id.fab_tint_layout);
        mFABMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Expanding the menu shows a tint layer behind it and collapsing hides it again. Tapping
        // the tint or either action collapses the menu, which triggers onMenuCollapsed.
        mFABMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                CountryOverviewActivity.this.logCountryEventEventToFirebase("Floating Button Clicked");

                fabTintLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                fabTintLayout.setVisibility(View.GONE);
            }
        });
        fabTintLayout.setOnClickListener(this);
        findViewById(R.id.add_question_fab).setOnClickListener(this);
        findViewById(R.id.add_review_fab).setOnClickListener(this);
    }

    private NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            // Maps the vertical scroll offset to action bar alpha over the distance the cover
            // pager can scroll before its bottom meets the bar. Example: a 600px cover and a 150px
            // bar give headerHeight 450. A t of 225 gives ratio 0.5 and alpha 127, a t of 450 or
            // more pins alpha at 255, and a negative overscroll t clamps to 0.
            final int headerHeight = findViewById(R.id.cover_view_pager).getHeight() - getSupportActionBar().getHeight();
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            mCountryActionBarColorDrawable.setAlpha(newAlpha);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; other items go to the default handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void requestCountryData() {
        // The country code is appended to the query string without encoding.
        StringBuilder url = new StringBuilder("https://app.travelguide.example/rest/content/getCountryContent.hdfy?countryCode=" + mCountryCode);

        // The response body arrives as a String. The two trailing numbers are passed through to
        // CustomRequestGet, which decides their use.
        CustomRequestGet countryRequest = new CustomRequestGet(Request.Method.GET, url.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If initialize throws MalformedURLException, only the question area is hidden;
                // other sections keep whatever state they had reached.
                try {
                    initialize(response);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    mQuesAnsLayout.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, the question area is hidden and a toast is shown, but the
                // screen stays open.
                mQuesAnsLayout.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(), "Problem connecting to the server", Toast.LENGTH_SHORT).show();

            }
        }, 604800000L, 1209600000L);

        mRequestQueue.add(countryRequest);
    }

    /**
     * Parses the response, then fills the sections in a fixed order. A JSON syntax error closes
     * the screen through unableToLoadCountry before any view is changed.
     */
    private void initialize(String cityResponse) throws MalformedURLException {
        Gson gson = new Gson();

        try {
            countryContentObject = gson.fromJson(cityResponse, CountryContentObject.class);
        } catch (JsonSyntaxException e) {
            unableToLoadCountry();
            return;
        }

        // The question fragment needs the country name from the overview, so it is loaded only
        // when the overview is present.
        if (countryContentObject.getCountryOverview() != null) {
            loadQuestionAnswerData(countryContentObject.getTopQuestion());
        }

        // Caps the top destinations at 50 before anything else reads them. Example: 73 entries
        // become the first 50, so the review fragment's JSON, the count label and the pager all
        // see at most 50.
        if (countryContentObject.getTopDests() != null) {
            if (countryContentObject.getTopDests().size() > 50)
                countryContentObject.setTopDests(countryContentObject.getTopDests().subList(0, 50));
        }


        // Serializes the already trimmed object, so the review fragment receives the capped
        // destination list.
        loadReviewFragment(gson.toJson(countryContentObject));

        // The cover image URL is built from the country code alone, not from the response.
        String url = new String("https://www.travelguide.example/images/tooltipImages/" + mCountryCode);
        mCountryHeaderImageProgressBar.setVisibility(View.GONE);

        CountryImages coverImageHolder = new CountryImages();
        coverImageHolder.setImageURL(url);

        // The cover entry goes in front of anything already in the list. The country images are
        // appended further down, after this adapter is set, and notifyDataSetChanged then
        // refreshes the pager.
        photoList.add(0, coverImageHolder);
        mCoverImageAdapter = new PhotoViewPagerAdapter(photoList, CountryOverviewActivity.this);
        mCoverViewPager.setAdapter(mCoverImageAdapter);

        mCoverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Logs only when the selected page actually changes, giving one event per distinct
                // selection.
                if(position != ciScroll)
                {
                    ciScroll = position;
                    CountryOverviewActivity.this.logCountryScrolledEventToFirebase("Cover Image Carousel Scrolled", "Cover Image Scrolled To." + position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // On a first call, the list holds only the cover here, so the label briefly reads 1 Photos
        // until it is rewritten after the country images are added.
        if (photoList.size() > 0) {
            photosCount.setVisibility(View.VISIBLE);
            photosCount.setText(photoList.size() + " Photos");
        }

        // The indicator is bound to the cover pager after the pager's adapter has been set.
        mIconPageIndicator.setViewPager(mCoverViewPager);
        mIconPageIndicator.setOnSurfaceCount(5);
        mIconPageIndicator.setRisingCount(3);
        mIconPageIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_radius));
        mIconPageIndicator.setMarginBetweenCircles(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_circles_margin));

        if (countryContentObject.getCountryOverview() != null) {
            mCountryName.setText(countryContentObject.getCountryOverview().getCountryName());
            moreFlexibleInfo.setText(getString(R.string.more_flexible_info, countryContentObject.getCountryOverview().getCountryName()));
            this.setTitle(countryContentObject.getCountryOverview().getCountryName());
            // Each fact value is prefixed with a dash so it reads after its label.
            mBestTimeToVisit.setText(" - " + countryContentObject.getBestTimeCountry().getBestTimeObj());
            mIdealStayValue.setText(" - " + countryContentObject.getCountryOverview().getIdealDays());
            mCurrencyValue.setText(" - " + countryContentObject.getCountryOverview().getCurrencyObj());
            mBudgetValue.setText(" - " + countryContentObject.getCountryOverview().getBudgetObj());
            // The About heading shows the raw country code rather than the country name.
            mAboutText.setText("ABOUT " + mCountryCode);

            // The short intro is HTML. When it is null or empty, both the text and its expand
            // toggle are hidden.
            if(!TextUtils.isEmpty(countryContentObject.getCountryOverview().getShortIntro())) {
                mExpandAbout.setText(Html.fromHtml(countryContentObject.getCountryOverview().getShortIntro()));
            } else {
                mExpandAbout.setVisibility(View.GONE);
                mExpandableText.setVisibility(View.GONE);
            }
        }

        // Dismisses the loading dialog once the header facts are in place; the remaining sections
        // fill in after it closes.
        if (mPDialog != null) {
            if (mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
        }

        List<String> destinationPlaceCodeList = new ArrayList<>();

        // Null top destinations count as 0, which still creates an empty pager and shows (0).
        int topDestinationCount = countryContentObject.getTopDests() != null ? countryContentObject.getTopDests().size() : 0;
        // Only the first 10 place codes feed the pager, while the label shows the full count.
        // Example: 50 destinations give 10 pages and the label (50).
        for (int i = 0; i < topDestinationCount && i < 10; i++) {
            destinationPlaceCodeList.add(countryContentObject.getTopDests().get(i).getPlaceCode());
        }

        // Initialize TopDestinations ViewPager
        mTopDestinationImagesViewPager = (ViewPager) findViewById(R.id.country_top_destinations_view_pager);
        mTopDestinationImagesAdapter = new TopDestinationsViewPagerAdapter(this, this, destinationPlaceCodeList);
        mTopDestinationImagesViewPager.setAdapter(mTopDestinationImagesAdapter);
        mNoOfDestinations.setText("(" + topDestinationCount + ")");

        // Converts 22dp to pixels for the screen density. Used as a negative page margin, it pulls
        // neighbouring pages into view so they peek at the edges, and two pages on each side stay
        // built offscreen.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        mTopDestinationImagesViewPager.setPageMargin(-pageMargin);
        mTopDestinationImagesViewPager.setOffscreenPageLimit(2);
        mFeaturedViewPager.setPageMargin(-pageMargin);
        mFeaturedViewPager.setOffscreenPageLimit(2);

        mTopDestinationImagesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a drag, so one tracking event with the
                // position and page total is sent per scroll callback.
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "topDestination viewpager scroll", "position:" + position +
                            "|total pages: " + mTopDestinationImagesAdapter.getCount());
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        loadFlexibleData(countryContentObject);

        // Copies only the title and URL of each country image into new CountryImages objects
        // appended after the cover.
        for (int counter = 0; counter < countryContentObject.getCountryImages().size(); counter++) {
            CountryImages countryImages = new CountryImages();
            countryImages.setImageTitle(countryContentObject.getCountryImages().get(counter).getImageTitle());
            countryImages.setImageURL(countryContentObject.getCountryImages().get(counter).getImageURL());

            photoList.add(countryImages);
        }

        // The strip adapter gets the same photoList instance as the cover adapter, now complete.
        mRecyclerViewAdapter = new HorizontalRecyclerListAdapter(CountryOverviewActivity.this, photoList);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // The cover pager was built when the list held only the cover, so it must be told about
        // the appended images.
        mCoverImageAdapter.notifyDataSetChanged();

        // Final counts include the cover entry. Example: 12 country images give 13 Photos and
        // (13).
        photosCount.setText(photoList.size() + " Photos");
        mNoOfPhotos.setText("(" + photoList.size() + ")");

        loadFeaturedData(countryContentObject);
        loadNearByCountrys(countryContentObject);
    }

    /**
     * Shows the expandable sections only for entries with a non-empty heading. A null list, an
     * empty list, or a list whose headings are all null or empty hides the whole block.
     */
    private void loadFlexibleData(CountryContentObject countryContentObject) {
        List<EntitySectionForImages> entitySectionForImagesList = countryContentObject.getEntitySectionForImagesList();
        if(entitySectionForImagesList != null) {
            if (entitySectionForImagesList.size() > 0) {
                List<EntitySectionForImages> filteredEntitySectionForImagesList = new ArrayList<>();
                for (int i = 0; i < entitySectionForImagesList.size(); i++) {
                    String title = entitySectionForImagesList.get(i).getEntityHeading();
                    if (title != null) {
                        if (!title.equalsIgnoreCase("")) {
                            filteredEntitySectionForImagesList.add(entitySectionForImagesList.get(i));
                        }
                    }

                }
                if(filteredEntitySectionForImagesList.size() > 0) {
                    entitySectionDatall.setVisibility(View.VISIBLE);
                    final EntitySectionImageListAdapter entitySectionImageListAdapter = new EntitySectionImageListAdapter(this,
                            filteredEntitySectionForImagesList);

                    entitySectionData.setAdapter(entitySectionImageListAdapter);
                    // The adapter sets the list's height: -1 is passed here at setup, and the
                    // clicked group position is passed on each click below.
                    entitySectionImageListAdapter.setListViewHeight(entitySectionData, -1);

                    // The group is still in its old state when this runs. An expanded group is
                    // about to collapse and gets the down arrow, and a collapsed one gets the up
                    // arrow. Only clicks on an already expanded group are logged. Returning false
                    // lets the list perform the expand or collapse itself.
                    entitySectionData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            ImageView indicator = (ImageView) v.findViewById(R.id.indicator);

                            if (parent.isGroupExpanded(groupPosition)) {
                                CountryOverviewActivity.this.logCountryScrolledEventToFirebase("More About Country Clicked", "More About Item Clicked." + groupPosition, true);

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
        } else {
            entitySectionDatall.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the whole serialized country object to ReviewFragment and commits with state loss
     * allowed, since this also runs from the asynchronous response.
     */
    private void loadReviewFragment(String countryResponseJson) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        ReviewFragment fragment = ReviewFragment.getInstance(countryResponseJson, getString(R.string.country));
        fragmentTransaction.replace(R.id.review_place_holder, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The raw list is passed unchanged to the adapter. The block is shown with its count only when
     * the list is non-null and non-empty.
     */
    private void loadFeaturedData(CountryContentObject countryContentObject) {
        List featuredPosts = countryContentObject.getFeaturedPosts();
        if (featuredPosts != null) {
            if (featuredPosts.size() > 0) {
                findViewById(R.id.featured_article_layout).setVisibility(View.VISIBLE);
                mFeaturedCount.setText("(" + featuredPosts.size() + ")");

                FeaturedArticleViewPagerAdapter featuredArticleViewPagerAdapter = new FeaturedArticleViewPagerAdapter(this, featuredPosts);
                mFeaturedViewPager.setAdapter(featuredArticleViewPagerAdapter);
            } else {
                findViewById(R.id.featured_article_layout).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.featured_article_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Builds at most 10 nearby entries from the country codes. The layout is hidden and no adapter
     * is set when the list is null or empty.
     */
    private void loadNearByCountrys(CountryContentObject countryContentObject) {

        List<NearByPlacesItem> nearByPlacesItems = new ArrayList<>();

        if (countryContentObject.getNearbyCountries() != null && countryContentObject.getNearbyCountries().size() > 0) {
            nearByCountryLayout.setVisibility(View.VISIBLE);

            // Example: 14 codes give a limit of 10, and 4 codes give a limit of 4.
            int limit = 10;
            if (countryContentObject.getNearbyCountries().size() <= limit)
                limit = countryContentObject.getNearbyCountries().size();

            for (int i = 0; i < limit; i++) {
                NearByPlacesItem nearByPlacesItem = new NearByPlacesItem();
                // The display name keeps the first character and lowercases the rest, so ABC
                // becomes Abc. The image uses the same tooltip path as the cover.
                String countryCode = countryContentObject.getNearbyCountries().get(i);

                //Format name
                nearByPlacesItem.setPlaceName(countryCode.substring(0, 1) + countryCode.substring(1, countryCode.length()).toLowerCase());
                nearByPlacesItem.setPlaceImage("https://www.travelguide.example/images/tooltipImages/" + countryCode);
                nearByPlacesItem.setPlaceCode(countryCode);

                nearByPlacesItems.add(nearByPlacesItem);
            }
        } else {
            nearByCountryLayout.setVisibility(View.GONE);
            return;
        }
        NearbyPlacesViewPagerAdapter nearbyPlacesViewPagerAdapter = new NearbyPlacesViewPagerAdapter(this, nearByPlacesItems);
        mNearbyCountryViewPager.setAdapter(nearbyPlacesViewPagerAdapter);

    }

    /**
     * Runs when the response is not valid JSON for CountryContentObject. It shows a retry toast,
     * logs the failed code, dismisses the loading dialog and closes the activity.
     */
    private void unableToLoadCountry() {
        Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_SHORT).show();

        if (mTrackEvent != null) {
            mTrackEvent.trackEvent(TAG, TAG, "unable to fetch State details", "stateCode = " + mCountryCode);
        }

        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }

        finish();
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. Each time it is actually shown,
     * dim amount 0.7 and the dim-behind flag are reapplied after show. Setting it cancelable on
     * every call lets back dismiss it.
     */
    public void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (!mPDialog.isShowing()) {
                mPDialog.show();
                WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
                wlmp.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(wlmp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        mPDialog.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The detail cases all open CountryDetailActivity with the country code and a different
        // integer value extra per view. They do nothing until countryContentObject has been
        // loaded.
        switch (v.getId()) {
            case R.id.country_top_destinations_view_all_textview:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("collection_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("value", 1);
                    startActivity(intent);
                }
                break;

            case R.id.country_photos_see_all_textview:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("value", 0);
                    startActivity(intent);
                }
                break;

            case R.id.visa_policy:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("value", 3);
                    startActivity(intent);
                }
                break;
            case R.id.best_time:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("value", 6);
                    startActivity(intent);
                }
                break;
            case R.id.how_to_reach:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("value", 4);
                    startActivity(intent);
                }
                break;
            case R.id.getting_around:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("value", 5);
                    startActivity(intent);
                }
                break;
            case R.id.featured_article_view_all:
                if (countryContentObject != null) {
                    intent = new Intent(this, CountryDetailActivity.class);
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("country_code", mCountryCode);
                    intent.putExtra("value", 2);
                    startActivity(intent);
                }
                break;
            // Toggles the intro between collapsed and expanded. It needs no country data, so it
            // has no null guard.
            case R.id.expand_collapse:
                mExpandAbout.toggleExpandCollapse();
                break;
            case R.id.add_question_fab:
                if (countryContentObject != null) {
                    logCountryEventEventToFirebase("Add Question Fab Clicked");

                    // Collapsing before launching also hides the tint through the menu listener,
                    // so the tint is gone when the user returns.
                    mFABMenu.collapse();
                    intent = new Intent(this, QandANewQuestionActivity.class);
                    intent.putExtra("place_code", mCountryCode);
                    startActivity(intent);
                }
                break;
            case R.id.add_review_fab:
                if (countryContentObject != null) {
                    logCountryEventEventToFirebase("Add Review Fab Clicked");

                    mFABMenu.collapse();
                    intent = new Intent(this, AddAttractionReviewActivity.class);
                    // Takes the country code from the response, while the question screen above
                    // uses mCountryCode from the intent.
                    intent.putExtra("country_code", countryContentObject.getCountryOverview().getCountryCode());
                    intent.putExtra("country_name", countryContentObject.getCountryOverview().getCountryName());
                    intent.putExtra("of", getString(R.string.country));
                    startActivity(intent);
                }
                break;
            case R.id.fab_tint_layout:
                mFABMenu.collapse();
                break;
        }
    }

    /**
     * Both logging helpers do nothing when mTrackEvent is unset, and both tag events with the
     * CountryScreen screen name and TAG.
     */
    public void logCountryEventEventToFirebase(String event) {
        if (mTrackEvent != null) {
            mTrackEvent.logSelectEventToFirebase(this, "CountryScreen", TAG, event);
        }
    }

    /**
     * The clicked flag separates tap events from scroll events in the same log call.
     */
    public void logCountryScrolledEventToFirebase(String event, String label, boolean clicked) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "CountryScreen", TAG, event, label, clicked);
        }
    }

    /**
     * Custom RecyclerView Adapter to display data fetched inside a horizontal RecyclerView.
    */
    private static class HorizontalRecyclerListAdapter extends RecyclerView.Adapter<HorizontalRecyclerListAdapter.ViewHolder> {

        private Context context;
        private ArrayList<CountryImages> photoList;

        /**
         * Keeps the caller's list reference. Here that list is already complete when the adapter
         * is created.
         */
        public HorizontalRecyclerListAdapter(Context context, ArrayList photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public HorizontalRecyclerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_photo_horizontal_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Hides the per-item progress bar at once. NetworkImageView shows the placeholder
            // while loading and on error, and it uses the activity's static image loader.
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.image.setDefaultImageResId(R.drawable.placeholder);
            viewHolder.image.setErrorImageResId(R.drawable.placeholder);
            viewHolder.image.setImageUrl(photoList.get(i).getImageURL(), mVolleyImageLoader);
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        /**
         * ViewHolder class for caching of views.
        */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private NetworkImageView image;
            private ProgressBar progressBar;

            public ViewHolder(View view) {
                super(view);
                image = (NetworkImageView) view.findViewById(R.id.horizontal_list_image);
                progressBar = (ProgressBar) view.findViewById(R.id.horizontal_list_item_progress_bar);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
    }

    /**
     * RecyclerView Item Click listener implementation.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        private GestureDetector mGestureDetector;

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);

            public void onItemLongClick(View view, int position);
        }

        /**
         * A GestureDetector classifies touches. Returning true from onSingleTapUp marks a
         * completed tap, and onLongPress reports the child under the press straight to the
         * listener.
         */
        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;

            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mListener != null) {
                        mListener.onItemLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildPosition(childView));
            }
            return false;
        }

        /**
         * Intercept never claims the gesture, so no events are routed here.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }


        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
