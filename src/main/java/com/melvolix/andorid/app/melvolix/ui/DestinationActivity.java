/*
 * Shows one destination's page. A stored content row, when one exists, fills the screen at once,
 * and a network content request then fills or refreshes every section. onCreate binds views and
 * reads the place code, then calls searchInDb; either that path or the first network response runs
 * initializeDestination, which sets mPlaceCode and headerImageURl before the section loaders read
 * them. destinationContentObject is shared by nearly every method and is replaced by each parsed
 * response. Login state is read in onResume and decides whether the wishlist, been-there and
 * rating buttons send requests or open the sign-in dialog. Clicks are routed through onClick to
 * other screens, with TrackEvent and CleverTap events around most actions.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.EntitySectionImageListAdapter;
import com.melvolix.andorid.app.melvolix.adapters.FeaturedArticleViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.NearbyPlacesViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.PackageViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.PhotoViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.adapters.ReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.adapters.SimilarHotelAdapter;
import com.melvolix.andorid.app.melvolix.adapters.ThingsToDoViewPagerAdapter;
import com.melvolix.andorid.app.melvolix.model.DestinationImage;
import com.melvolix.andorid.app.melvolix.model.NearByPlacesItem;
import com.melvolix.andorid.app.melvolix.model.WeatherData;
import com.melvolix.andorid.app.melvolix.model.weather.Currently;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.andorid.app.melvolix.widgets.NotifyingScrollView;
import com.melvolix.comments.pojo.AnswerResponseVO;
import com.melvolix.comments.pojo.QuestionResponseVO;
import com.melvolix.content.pojo.AtAGlanceImages;
import com.melvolix.content.pojo.CityListData;
import com.melvolix.content.pojo.EntitySectionForImages;
import com.melvolix.content.pojo.Event;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.hotels.pojo.HotelRoom;
import com.melvolix.hotels.pojo.HotelSort;
import com.melvolix.hotels.pojo.HotelSortCriterion;
import com.melvolix.hotels.pojo.HotelSortOrder;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.profile.pojo.UserProfileData;
import com.melvolix.response.pojo.AtAGlanceAdditionalData;
import com.melvolix.response.pojo.DestinationContentObject;
import com.melvolix.response.pojo.DestinationFlags;
import com.melvolix.response.pojo.QnAUserDetails;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.reviews.pojo.Review;
import com.melvolix.reviews.pojo.UserUploadedPhoto;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for most views and also receives callbacks from the
 * sign-in, rating and visited-friends dialogs. Its state lives in fields that are filled in two
 * stages: first from the stored row or first response, through initializeDestination, and then by
 * the section loaders run from each network response.
 */
public class DestinationActivity extends AppCompatActivity implements View.OnClickListener,
        InstigateSignInDialog.LoginFacebookListener, RateDestinationDialog.RateDestinationListener, VisitedFriendsDialogFragment.VisitedFriendsDialogClickListener {

    /**
     * Request code passed to startActivityForResult when login starts from loginFromFacebook;
     * loginFromGoogle passes 101 instead.
     */
    public static final int LOGIN_REQUEST_DESTINATION_ACTIVITY = 1007;
    private static final String TAG = DestinationActivity.class.getSimpleName();
    /**
     * Static so the static nested PhotosRecyclerAdapter can bind images without an activity
     * reference; onCreate assigns it, and the adapter relies on that having happened.
     */
    private static ImageLoader mVolleyImageLoader;
    /**
     * Section data from the latest network response; the friend-avatar cases in onClick index into
     * its visited-friends list, so they depend on a response having arrived.
     */
    AtAGlanceAdditionalData mAdditionalData;
    WeatherData mWeatherData;
    /**
     * Top question from the latest response; the question-text click opens it only while this is
     * non-null.
     */
    QuestionResponseVO mQuestionResponseVo;
    LinearLayout mQuesAnsLayout;
    private TextView mNameText;
    private TextView mSpecialsValueText;
    private TextView mBestTimeValueText;
    private TextView mWeatherValueText;
    private TextView mIdealStayValue;
    private TextView mDistanceFromCurrent;
    private TextView mDirection;
    private TextView mPhotosValueText;
    private TextView mThingToDoCount;
    private TextView mFeaturedCount;
    private TextView mPackagesCount;
    private TextView photosCount;
    private TextView packageOf;
    private Button mWishlistCheckBox;
    private Button mBeenThereCheckBox;
    private Button mRatePlaceButton;
    private LinearLayout mRatePlaceContainer;
    private LinearLayout mWishListContainer;
    private LinearLayout mBeenThereContainer;
    private LinearLayout mVisitedFriendsContainer;
    private TextView mRatingText;
    private ImageButton mImageExpandCollapse;
    private ExpandableTextView mAboutExpandText;
    private ViewPager mNearbyPlacesViewPager;
    private ViewPager mThingsToDoViewPager;
    private LinearLayout mThingsToDoViewLL;
    private ThingsToDoViewPagerAdapter mThingsToDoViewPagerAdapter;
    private ViewPager mFeaturedViewPager;
    private ViewPager coverViewPager;
    private ViewPager mPackageViewPager;
    private RelativeLayout mMapLayout;
    private BubblePageIndicator mIconPageIndicator;
    /**
     * Last selected cover page, compared on each selection so that a repeat of the same page sends
     * no scroll event.
     */
    private int ciScroll;
    private ImageView mMap;
    private TextView reviewViewAll;
    private FloatingActionsMenu mFABMenu;
    private FloatingActionButton mAddToCart;
    /**
     * Wishlist and visited state as last confirmed: handleDestinationFlags sets them true, and
     * only the success callbacks of the toggle requests flip them, while the button look changes
     * before the request is sent.
     */
    private boolean mIsInWishlist;
    private boolean mIsBeenThere;
    /**
     * Built at the end of initializeDestination and read by setupCoverImageViewPager, so
     * initializeDestination has to run before loadDestinationPhotos.
     */
    private String headerImageURl;
    private TextView moreFlexibleInfo;
    private ProgressBar mDestinationHeaderProgressBar;
    /**
     * Action bar background whose alpha the scroll listener moves between 0 and 255 as the page
     * scrolls past the cover.
     */
    private ColorDrawable mDestinationActionBarColorDrawable;
    private RequestQueue mRequestQueue;
    private SharedPreferences mPrefs;
    /**
     * The one progress dialog, reused by showProgressDialog; initializeDestination and
     * updateRating dismiss it, onStop and the offline-save callbacks cancel it.
     */
    private CustomProgressDialog mPDialog;
    /**
     * Code from the launching link or extra; the network handler overwrites it with the code the
     * server returns, and it feeds the content URL and most tracking labels.
     */
    private String mDestinationCode;
    private LinearLayout distancell;
    /**
     * Recomputed in every onResume; true only when both the stored user hash and user id are
     * non-empty.
     */
    private boolean mIsLoggedIn = false;
    private String mUserHash;
    private String mUserId;
    /**
     * Set from the content object in initializeDestination and null until then, which is why the
     * share action falls back to mDestinationCode.
     */
    private String mPlaceCode;
    private PhotoViewPagerAdapter photoViewPagerAdapter;
    private MelvolixDB mDB;
    /**
     * The user's own rating, with -1 meaning not rated; handleDestinationFlags and ratePlace set
     * it, and the rate button, review screen and rating dialog all read it.
     */
    private int mDestinationRating;
    private RecyclerView mPhotosRecyclerView;
    /**
     * Rows behind both the photo strip and the cover pager; loadDestinationPhotos clears and
     * refills it and setupCoverImageViewPager then puts the cover at index 0.
     */
    private ArrayList<DestinationImage> photoList = new ArrayList<DestinationImage>();
    /**
     * Full destination content, first parsed from the stored row and then replaced by every parsed
     * network response; most click cases read its city data without a null check.
     */
    private DestinationContentObject destinationContentObject;
    private LinearLayout mHotelLayout;
    private RecyclerView mHotelRv;
    private TextView mHotelCountTv;
    /**
     * True once searchInDb has parsed a stored row; it decides whether onResume or the network
     * handler starts the weather request, and whether the handler calls initializeDestination.
     */
    private boolean destinationInDb = false;

    /**
     * Last selected pages of the nearby, package/featured and things-to-do carousels; faScroll is
     * read and written by both the package listener and the featured listener.
     */
    private int nbScroll;
    private int faScroll;
    private int ttdScroll;

    /**
     * Points built from the content coordinates: destLocation from the network response when its
     * latitude is above 0, cityCenterLocation in initializeDestination.
     */
    private Location destLocation;
    private Location cityCenterLocation;

    private Typeface mSemiBoldFont;

    private ExpandableListView entitySectionData;
    private LinearLayout entitySectionDatall;

    private TrackEvent mTrackEvent;

    /**
     * Left null when getInstance throws either of the two exceptions caught in onCreate.
     */
    private CleverTapAPI cleverTap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure here is only printed and the screen keeps loading, with cleverTap left null.
        try {
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }

        // Overlay mode lets the content draw under the action bar, which starts transparent and is
        // faded in by the scroll listener; it has to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        setContentView(R.layout.activity_destination);

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mDB = MelvolixDB.getDatabase(getApplicationContext());
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mTrackEvent = new TrackEvent(this);

        // Shown before any data is available; initializeDestination dismisses it, and if that
        // never runs it stays until the user cancels it or onStop cancels it.
        showProgressDialog();

        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        // A VIEW link takes its last path segment, upper-cased, as the place code: a data string
        // ending in /places/goa gives GOA, and one ending in a slash gives an empty code. Any
        // other launch reads the place_code extra, which may be absent and so null.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String recipeId = data.substring(data.lastIndexOf("/") + 1);
            mDestinationCode = recipeId.toUpperCase();
            LogUtils.logDebug(TAG, recipeId);
        } else {
            mDestinationCode = getIntent().getStringExtra("place_code");
        }

        // A launch from a notification reports the click twice, as a tracked event with the
        // notification id and as a device event request queued on the Volley queue.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost notificationTypeRequestData = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(notificationTypeRequestData);
        }

        // Start as not rated, not in the wishlist and not visited until handleDestinationFlags
        // applies the server's flags.
        mDestinationRating = -1;
        mIsInWishlist = false;
        mIsBeenThere = false;

        // Assigned to the static field PhotosRecyclerAdapter binds its images with.
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();

        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        // The regular and light faces are locals used only for the typeface calls below; the
        // semi-bold face is kept in a field because loadReviewData also uses it.
        Typeface mRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        Typeface mLightFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");

        moreFlexibleInfo = (TextView) findViewById(R.id.more_info);
        moreFlexibleInfo.setTypeface(mSemiBoldFont);
        // Initial text only; initializeDestination replaces it with the more_flexible_info string
        // built from the place name.
        moreFlexibleInfo.setText("c");

        packageOf = (TextView) findViewById(R.id.packages_count_textview);
        packageOf.setTypeface(mSemiBoldFont);
        // Package and hotel headings start with a generic value and are rebuilt with the place
        // name in initializeDestination.
        packageOf.setText(getString(R.string.place_packages, "List of"));

        entitySectionData = (ExpandableListView) findViewById(R.id.entity_section_data);
        entitySectionDatall = (LinearLayout) findViewById(R.id.entity_section_data_ll);
        // Hidden until loadFlexibleParagraph finds at least one entity section with a heading.
        entitySectionDatall.setVisibility(View.GONE);

        mQuesAnsLayout = (LinearLayout) findViewById(R.id.question_answer_layout);

        mNameText = (TextView) findViewById(R.id.destination_name_textview);
        TextView weatherText = (TextView) findViewById(R.id.destination_weather_text);
        TextView visitedFriendsText = (TextView) findViewById(R.id.destination_visited_friends_text);
        TextView thingsToDoText = (TextView) findViewById(R.id.destination_things_to_do_text);
        TextView bestTimeText = (TextView) findViewById(R.id.best_time_visit);
        mThingToDoCount = (TextView) findViewById(R.id.things_to_do_count);
        TextView photosText = (TextView) findViewById(R.id.destination_photos_text);
        mFeaturedCount = (TextView) findViewById(R.id.featured_article_count);
        mPackagesCount = (TextView) findViewById(R.id.packages_count);
        mPackageViewPager = (ViewPager) findViewById(R.id.package_view_pager);

        mHotelRv = (RecyclerView) findViewById(R.id.hotel_list);
        mHotelLayout = (LinearLayout) findViewById(R.id.hotel_layout);
        mHotelCountTv = (TextView) findViewById(R.id.hotel_count_textview);
        mHotelCountTv.setText(getString(R.string.place_hotels, "List of"));
        // The hotel list scrolls sideways; its adapter is only set later, in loadHotelList.
        LinearLayoutManager hotelHorizontalLayoutManger
                = new LinearLayoutManager(DestinationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mHotelRv.setLayoutManager(hotelHorizontalLayoutManger);


        TextView nearbyPlacesText = (TextView) findViewById(R.id.destination_nearby_places_text);
        TextView bestTimeVisitText = (TextView) findViewById(R.id.destination_best_time_text);
        TextView specialsText = (TextView) findViewById(R.id.destination_specials_text);
        TextView idealStayText = (TextView) findViewById(R.id.ideal_stay);
        mRatingText = (TextView) findViewById(R.id.destination_rating_textview);
        mWeatherValueText = (TextView) findViewById(R.id.destination_weather_value_text);
        mBestTimeValueText = (TextView) findViewById(R.id.destination_best_time_to_visit_textview);
        mSpecialsValueText = (TextView) findViewById(R.id.destination_specials_textview);
        TextView thingsViewAllText = (TextView) findViewById(R.id.things_to_do_view_all);
        TextView packageViewAll = (TextView) findViewById(R.id.package_view_all);
        TextView viewAllPhotos = (TextView) findViewById(R.id.view_all_photos);
        TextView featuredArticleViewAll = (TextView) findViewById(R.id.featured_article_view_all);
        featuredArticleViewAll.setTypeface(mRegularFont);

        packageViewAll.setTypeface(mRegularFont);

        TextView bestTimeViewAll = (TextView) findViewById(R.id.best_time_view_all);
        mPhotosValueText = (TextView) findViewById(R.id.destination_photos_count_textview);
        TextView featuredArticlesText = (TextView) findViewById(R.id.featured_article_count_textview);
        TextView distanceFromNewDelhi = (TextView) findViewById(R.id.distance_from_current_text);
        mDistanceFromCurrent = (TextView) findViewById(R.id.distance_from_current);
        TextView questionsHeading = (TextView) findViewById(R.id.destination_questions_headline);
        TextView viewAllQuestionAnswersText = (TextView) findViewById(R.id.view_all_question_answers);

        coverViewPager = (ViewPager) findViewById(R.id.cover_view_pager);
        mIconPageIndicator = (BubblePageIndicator) findViewById(R.id.view_pager_indicator);
        photosCount = (TextView) findViewById(R.id.photos_count);

        mImageExpandCollapse = (ImageButton) findViewById(R.id.expand_collapse);
        mIdealStayValue = (TextView) findViewById(R.id.ideal_stay_value);
        mDirection = (TextView) findViewById(R.id.destination_direction_textview);
        mDestinationHeaderProgressBar = (ProgressBar) findViewById(R.id.destination_header_progress_bar);
        distancell = (LinearLayout) findViewById(R.id.distance_ll);
        mWishlistCheckBox = (Button) findViewById(R.id.add_wishlist);
        mRatePlaceButton = (Button) findViewById(R.id.rate_place);
        mBeenThereCheckBox = (Button) findViewById(R.id.destination_been_there);

        Button mTodCheckBox = (Button) findViewById(R.id.food_and_restaurants_button);
        Button mBtvCheckBox = (Button) findViewById(R.id.best_time_to_visit);
        Button mHtrCheckBox = (Button) findViewById(R.id.how_to_reach_button);
        Button mHotelCheckbox = (Button) findViewById(R.id.hotels_button);
        RelativeLayout firstToAskText = (RelativeLayout) findViewById(R.id.first_to_question_layout);
        mVisitedFriendsContainer = (LinearLayout) findViewById(R.id.destination_visited_friends_layout);
        mWishListContainer = (LinearLayout) findViewById(R.id.wishlist_container);
        mRatePlaceContainer = (LinearLayout) findViewById(R.id.rate_place_container);
        mBeenThereContainer = (LinearLayout) findViewById(R.id.been_there_container);
        mNearbyPlacesViewPager = (ViewPager) findViewById(R.id.destination_nearby_view_pager);
        mThingsToDoViewPager = (ViewPager) findViewById(R.id.things_to_do_view_pager);
        mThingsToDoViewLL = (LinearLayout) findViewById(R.id.things_to_do_ll);

        // The direction link and the map image share one onClick case, both opening the map
        // section of the detail screen.
        mDirection.setOnClickListener(this);
        mPhotosRecyclerView = (RecyclerView) findViewById(R.id.photo_horizontal_recycler_view);

        // A tap on the photo strip opens the photo viewer at the tapped index, passing the full
        // content image list as JSON; nothing opens while that list is null or empty.
        mPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mPhotosRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (destinationContentObject.getAtAGlanceImagesList() != null && destinationContentObject.getAtAGlanceImagesList().size() > 0) {
                    logDestScrolledEventToFirebase("Photo Carousel Item Clicked", "Photo Carousel Clicked Item." + position, true);
                    String photoList = new Gson().toJson(destinationContentObject.getAtAGlanceImagesList(), new TypeToken<ArrayList<AtAGlanceImages>>() {
                    }.getType());
                    Intent intent = new Intent(DestinationActivity.this, DestinationPhotoActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("destination_data", photoList);
                    // CLEAR_TOP means an existing viewer further down the task is brought back
                    // with the activities above it finished, instead of a second copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        mFeaturedViewPager = (ViewPager) findViewById(R.id.featured_view_pager);
        mAboutExpandText = (ExpandableTextView) findViewById(R.id.destination_expand_textview);
        mAddToCart = (FloatingActionButton) findViewById(R.id.destination_add_to_cart);
        NotifyingScrollView mDestinationScrollView = (NotifyingScrollView) findViewById(R.id.destination_activity_scroll_view);
        reviewViewAll = (TextView) findViewById(R.id.reviews_view_all);
        mFABMenu = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        // Expanding the action menu shows a tint layer behind it; a tap on that layer reaches
        // onClick, which collapses the menu, and the collapse callback hides the tint again.
        mFABMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                logDestEventToFirebase("Floating Button Clicked");
                findViewById(R.id.fab_tint_layout).setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                findViewById(R.id.fab_tint_layout).setVisibility(View.GONE);
            }
        });
        mMapLayout = (RelativeLayout) findViewById(R.id.map_layout);
        mMap = (ImageView) findViewById(R.id.destination_fullscreen_mapview);
        mMap.setOnClickListener(this);
        // The tint layer is registered so taps outside the open menu close it rather than reaching
        // the page underneath.
        findViewById(R.id.fab_tint_layout).setOnClickListener(this);


        reviewViewAll.setTypeface(mRegularFont);
        mDistanceFromCurrent.setTypeface(mLightFont);
        distanceFromNewDelhi.setTypeface(mSemiBoldFont);
        mNameText.setTypeface(mRegularFont);
        weatherText.setTypeface(mSemiBoldFont);
        questionsHeading.setTypeface(mSemiBoldFont);
        thingsToDoText.setTypeface(mSemiBoldFont);
        visitedFriendsText.setTypeface(mSemiBoldFont);
        bestTimeText.setTypeface(mSemiBoldFont);
        mThingToDoCount.setTypeface(mSemiBoldFont);
        photosText.setTypeface(mSemiBoldFont);
        mFeaturedCount.setTypeface(mSemiBoldFont);
        idealStayText.setTypeface(mSemiBoldFont);
        nearbyPlacesText.setTypeface(mSemiBoldFont);
        bestTimeVisitText.setTypeface(mSemiBoldFont);
        specialsText.setTypeface(mSemiBoldFont);
        mRatingText.setTypeface(mSemiBoldFont);
        mWishlistCheckBox.setTypeface(mSemiBoldFont);
        mBeenThereCheckBox.setTypeface(mSemiBoldFont);
        mTodCheckBox.setTypeface(mSemiBoldFont);
        mBtvCheckBox.setTypeface(mSemiBoldFont);
        mHtrCheckBox.setTypeface(mSemiBoldFont);
        mHotelCheckbox.setTypeface(mSemiBoldFont);
        mWeatherValueText.setTypeface(mLightFont);
        mBestTimeValueText.setTypeface(mLightFont);
        mSpecialsValueText.setTypeface(mLightFont);
        thingsViewAllText.setTypeface(mRegularFont);
        viewAllQuestionAnswersText.setTypeface(mRegularFont);
        viewAllPhotos.setTypeface(mRegularFont);
        bestTimeViewAll.setTypeface(mRegularFont);
        mIdealStayValue.setTypeface(mLightFont);
        mPhotosValueText.setTypeface(mSemiBoldFont);
        featuredArticlesText.setTypeface(mSemiBoldFont);

        mWishlistCheckBox.setOnClickListener(this);
        mBeenThereCheckBox.setOnClickListener(this);
        thingsViewAllText.setOnClickListener(this);
        packageViewAll.setOnClickListener(this);
        mHtrCheckBox.setOnClickListener(this);
        mTodCheckBox.setOnClickListener(this);
        mBtvCheckBox.setOnClickListener(this);
        viewAllPhotos.setOnClickListener(this);
        featuredArticleViewAll.setOnClickListener(this);
        bestTimeViewAll.setOnClickListener(this);
        mAddToCart.setOnClickListener(this);
        mRatePlaceButton.setOnClickListener(this);
        viewAllQuestionAnswersText.setOnClickListener(this);
        firstToAskText.setOnClickListener(this);
        mSpecialsValueText.setOnClickListener(this);
        // The three floating action buttons all go through onClick, where the question and save
        // buttons also collapse the menu.
        findViewById(R.id.add_question_fab).setOnClickListener(this);
        findViewById(R.id.add_review_fab).setOnClickListener(this);
        findViewById(R.id.save_offline_fab).setOnClickListener(this);
        reviewViewAll.setOnClickListener(this);
        mHotelCheckbox.setOnClickListener(this);

        // The action bar starts with no title, a transparent icon and a colour drawable at alpha
        // 0, so it is invisible over the cover until the page scrolls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mDestinationActionBarColorDrawable = new ColorDrawable(Color.parseColor("#F86960"));
        mDestinationActionBarColorDrawable.setAlpha(0);
        getSupportActionBar().setBackgroundDrawable(mDestinationActionBarColorDrawable);
        // The scroll listener is an instance field initializer, so it already exists when it is
        // registered here even though it is declared near the end of the class.
        mDestinationScrollView.setOnScrollChangedListener(mOnScrollChangedListener);

        // The photo strip is a horizontal list; setHasFixedSize tells the RecyclerView its own
        // size does not change with the item count.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPhotosRecyclerView.setHasFixedSize(true);
        mPhotosRecyclerView.setLayoutManager(mLayoutManager);

        // Called last because a stored row makes it run initializeDestination, which writes into
        // the views bound above and dismisses the dialog shown earlier.
        searchInDb();

        // These two bars only become visible when loadReviewData and loadQuestionAnswerData show
        // them.
        findViewById(R.id.new_review_layout).setOnClickListener(this);
        findViewById(R.id.new_question_layout).setOnClickListener(this);

    }

    /**
     * Looks for a stored copy of the destination keyed by place code and, if one is found, parses
     * its place_detail JSON and fills the page from it. A row that fails to parse, or no row at
     * all, falls back to unableToLoadDestination, which only queues the network request; the page
     * then waits for that response.
     */
    private void searchInDb() {
        SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor = db.query("DestinationContent", null,
                "place_code=?", new String[]{mDestinationCode}, null, null, null);

        if (cursor.moveToFirst()) {
            String jsonString = cursor.getString(cursor.getColumnIndex("place_detail"));
            try {
                destinationContentObject = new Gson().fromJson(jsonString,
                        new TypeToken<DestinationContentObject>() {
                        }.getType());
                // A tooltip image for the place is put at the front of the image list, creating
                // the list when the stored JSON had none, so the gallery has at least one entry
                // from the stored row alone.
                AtAGlanceImages tooltipImage = new AtAGlanceImages();
                tooltipImage.setImageURL("https://www.travelapp.example/images/tooltipImages/" + destinationContentObject.getCityListData().getPlaceCode());
                if (destinationContentObject.getAtAGlanceImagesList() != null) {
                    destinationContentObject.getAtAGlanceImagesList().add(0, tooltipImage);
                } else {
                    List<AtAGlanceImages> atAGlanceImages = new ArrayList<>();
                    atAGlanceImages.add(tooltipImage);
                    destinationContentObject.setAtAGlanceImagesList(atAGlanceImages);
                }

                // The browsed event is labelled with the place name from the parsed row.
                if (mTrackEvent != null){
                    mTrackEvent.trackEvent(TAG, "Data Storage", "destination browsed", "destination:" + destinationContentObject.getCityListData().getPlaceName());
                }
            } catch (JsonSyntaxException e) {
                unableToLoadDestination();
                return;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Set before initializeDestination so onResume starts the weather request and the
            // network handler skips a second initialisation.
            destinationInDb = true;
            initializeDestination();
            // Only the stored-row path reports a browsed destination, both as a device event and
            // as a CleverTap event.
            addToBrowsedDestination(mDestinationCode);
        } else {
            // With no row the try/finally above is never entered, so the cursor is closed here.
            cursor.close();
            unableToLoadDestination();
        }
    }

    /**
     * Builds the static map image address from the place code alone; the network handler loads it
     * through Glide.
     */
    private String loadMap(CityListData destinationContentObject) {
        return "https://www.travelapp.example/images/map-images/" + destinationContentObject.getPlaceCode() + ".jpg";
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUserHash = mPrefs.getString("user_hash", "");
        mUserId = mPrefs.getString("user_id", "");
        mIsLoggedIn = !TextUtils.isEmpty(mUserHash) && !TextUtils.isEmpty(mUserId);

        if (destinationInDb) {

            requestDestinationWeatherData();
        }
        loadAllAdditionalDestinationData(0, 0);

    }


    /**
     * Sends a select event for the screen through TrackEvent, or nothing when the tracker is null.
     */
    public void logDestEventToFirebase(String itemName) {
        if (mTrackEvent != null) {
            mTrackEvent.logSelectEventToFirebase(this, "DestinationScreen", TAG, itemName);
        }
    }

    /**
     * Sends a carousel or item event with its detail text and an interesting flag through
     * TrackEvent's scroll logger, or nothing when the tracker is null.
     */
    public void logDestScrolledEventToFirebase(String itemName, String itemContent, boolean interesting) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "DestinationScreen", TAG, itemName, itemContent, interesting);
        }
    }

    /**
     * Falls back to the network alone by queuing the same content request that onResume also
     * queues with the same arguments.
     */
    private void unableToLoadDestination() {
        loadAllAdditionalDestinationData(0, 0);
    }


    /**
     * Queues a forecast request for the destination's coordinates and writes the current
     * temperature into the weather field. It reads destinationContentObject, so it is only called
     * after a stored row or a network response has set it.
     */
    private void requestDestinationWeatherData() {

        double currentLat = destinationContentObject.getCityListData().getLat();
        double currentLng = destinationContentObject.getCityListData().getLng();


        // The coordinates are appended as latitude,longitude in Double's default text form.
        String mWeatherUrlString = "https://api.forecast.io/forecast/YOUR_FORECAST_API_KEY/" + currentLat + "," + currentLng;
        LogUtils.logDebug(TAG, mWeatherUrlString);
        CustomRequestGet mDestinationWeatherDataRequest = new CustomRequestGet(Request.Method.GET, mWeatherUrlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String weatherData) {
                        // The response is parsed with Gson into WeatherData and its current block
                        // is read directly.
                        mWeatherData = getWeatherData(weatherData);
                        Currently currently = mWeatherData.getCurrently();
                        // A temperature of exactly 0.0 is shown as NA, like a missing value; other
                        // values are truncated towards zero, so 23.8 shows as 23° and -3.7 as -3°.
                        if (currently.getTemperature() != 0.0) {
                            mWeatherValueText.setText(" " + (int) currently.getTemperature() + "°");
                        } else {
                            mWeatherValueText.setText("NA");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error shows a toast, sets NA and reports the error class name as both
                        // a select event and a tracked event.
                        Toast.makeText(DestinationActivity.this, "Weather Data Not Available", Toast.LENGTH_SHORT).show();
                        error.printStackTrace();
                        mWeatherValueText.setText("NA");
                        if (mTrackEvent != null) {
                            logDestEventToFirebase("Request Destination Weather Data Error :" + error.getClass().getSimpleName());
                        }
                        mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: RequestDestination_Weather_Data");
                    }
                }, 21600000, 86400000);
        mRequestQueue.add(mDestinationWeatherDataRequest);
    }

    /**
     * Fills the parts of the page that come from the core content: about text, name and headings,
     * title, rating badge, things-to-do carousel, distance line, ideal stay, nearby places and the
     * cart button. It runs from searchInDb for a stored row, or from the network handler while no
     * stored row was loaded, and ends by setting headerImageURl for the cover pager.
     */
    private void initializeDestination() {
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }

        // mPlaceCode is first set here; the package, hotel, question, review, wishlist and rating
        // code read it afterwards.
        mPlaceCode = destinationContentObject.getCityListData().getPlaceCode();

        cityCenterLocation = new Location("");
        cityCenterLocation.setLatitude(destinationContentObject.getCityListData().getLat());
        cityCenterLocation.setLongitude(destinationContentObject.getCityListData().getLng());

        mImageExpandCollapse.setOnClickListener(this);

        if (destinationContentObject.getAtAGlanceText() != null) {
            // The best-time line is only filled when the at-a-glance text exists; otherwise it
            // keeps its layout default.
            mBestTimeValueText.setText(" - " + destinationContentObject.getAtAGlanceText().getBestTimeObjective());

            // The first paragraph and the read-more text are joined with a blank line; with no
            // first paragraph the read-more text alone is used, and with neither the about text
            // and its toggle are hidden. Joining two Spanned values with + produces a String, so
            // that branch keeps the text of the HTML but not its styling.
            if (!TextUtils.isEmpty(destinationContentObject.getAtAGlanceText().getFirstPara())) {
                mAboutExpandText.setText(Html.fromHtml(destinationContentObject.getAtAGlanceText().getFirstPara().toString()) + "\n\n"
                        + Html.fromHtml(destinationContentObject.getAtAGlanceText().getReadMoreText()));
            } else if (!TextUtils.isEmpty(destinationContentObject.getAtAGlanceText().getReadMoreText().toString())) {
                mAboutExpandText.setText(Html.fromHtml(destinationContentObject.getAtAGlanceText().getReadMoreText().toString()));
            } else {
                mAboutExpandText.setVisibility(View.GONE);
                mImageExpandCollapse.setVisibility(View.GONE);
            }

        }

        String destinationName = destinationContentObject.getCityListData().getPlaceName();
        Spannable destinationNameWithSize = new SpannableString(destinationName);
        // For a name like "Paris, France" the part before the first comma, indices 0 to 5, is
        // drawn 1.2 times larger and the rest, from the comma to the end, 0.7 times; the headings
        // below use only the part before the comma.
        if (destinationContentObject.getCityListData().getPlaceName().contains(",")) {
            String cityWithoutCountry = destinationContentObject.getCityListData().getPlaceName().split(",")[0];
            int cityWithoutCountryLength = cityWithoutCountry.length();
            destinationNameWithSize.setSpan(new RelativeSizeSpan(1.2f), 0, cityWithoutCountryLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            destinationNameWithSize.setSpan(new RelativeSizeSpan(0.7f), cityWithoutCountryLength, destinationContentObject.getCityListData().getPlaceName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mNameText.setText(destinationNameWithSize);
            moreFlexibleInfo.setText(getString(R.string.more_flexible_info, destinationContentObject.getCityListData().getPlaceName().split(",")[0]));
            packageOf.setText(getString(R.string.place_packages, destinationContentObject.getCityListData().getPlaceName().split(",")[0]));
            mHotelCountTv.setText(getString(R.string.place_hotels, destinationContentObject.getCityListData().getPlaceName().split(",")[0]));

        } else {
            mNameText.setText(destinationNameWithSize);
            moreFlexibleInfo.setText(getString(R.string.more_flexible_info, destinationName));
            packageOf.setText(getString(R.string.place_packages, destinationName));
            mHotelCountTv.setText(getString(R.string.place_hotels, destinationName));

        }

        // The action bar title likewise drops everything from the first comma on.
        if(destinationName.contains(",")){
            setTitle(destinationName.split(",")[0]);
        }else {
            setTitle(destinationName);
        }


        // The rating is rounded to one decimal by hand: 4.26 gives whole part 4 and round(2.6) = 3
        // tenths, so 4.3; 4.96 gives 4 and round(9.6) = 10 tenths, so 5.0. The badge background is
        // cast to GradientDrawable and its colour comes from Utils.getRatingColor.
        double fixedRating ;
        long preFix = (long) destinationContentObject.getCityListData().getPlaceRating();
        int postFix =  (int) Math.round((destinationContentObject.getCityListData().getPlaceRating() - preFix) * 10);
        fixedRating = preFix + postFix/10.00;
        GradientDrawable gd = (GradientDrawable) mRatingText.getBackground();
        gd.setColor(Utils.getRatingColor(this, fixedRating));
        mRatingText.setText(fixedRating + "");


        // 22 dp converted to pixels; its negative is used as the page margin so neighbouring cards
        // are pulled 22 dp closer and show at the edges.
        int offsetInPixels = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                getResources().getDisplayMetrics()));

        // The list is raw-typed; its element type is whatever ThingsToDoViewPagerAdapter expects.
        // An empty or null list hides the whole things-to-do block.
        List thingsToDoItems = destinationContentObject.getToDoAttractionsList();
        if (!Utils.isEmpty(thingsToDoItems)) {
            mThingsToDoViewPagerAdapter = new ThingsToDoViewPagerAdapter(DestinationActivity.this, DestinationActivity.this,
                    thingsToDoItems, mPlaceCode);
            mThingsToDoViewPager.setAdapter(mThingsToDoViewPagerAdapter);
            mThingsToDoViewPager.setPageMargin(-offsetInPixels);
            // Keeps two pages on each side of the current one built, so nearby cards are ready
            // when swiped to.
            mThingsToDoViewPager.setOffscreenPageLimit(2);
            mThingsToDoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires on every scroll frame, so while the left-hand page
                    // index is 0, 3, 6 and so on, each frame sends a tracking event with the
                    // adapter's page count.
                    if (position % 3 == 0) {
                        if (mTrackEvent != null) {
                            mTrackEvent.trackEvent(TAG, TAG, "thingstodo viewpager scroll", "position:" + position + "|total pages: "
                                    + mThingsToDoViewPagerAdapter.getCount());
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (mTrackEvent != null) {
                        // Only a change of selected page is logged, and only while the tracker
                        // exists.
                        if (ttdScroll != position) {
                            ttdScroll = position;
                            logDestScrolledEventToFirebase("Things To Do Carousel Scrolled", "TTD Carousel Scroll To." + position, false);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The count label shows the number of items in brackets, such as (12).
            mThingToDoCount.setText("(" + thingsToDoItems.size() + ")");
        } else {
            mThingsToDoViewLL.setVisibility(View.GONE);
        }

        // The featured and package pagers get the same overlap and offscreen limit now; their
        // adapters are set later by the response loaders.
        mFeaturedViewPager.setPageMargin(-offsetInPixels);
        mFeaturedViewPager.setOffscreenPageLimit(2);

        mPackageViewPager.setPageMargin(-offsetInPixels);
        mPackageViewPager.setOffscreenPageLimit(2);


        // The distance is shown as 0 km when the stored origin city is this place. Otherwise the
        // straight-line distance from the stored origin coordinates is scaled by the average
        // distance_ratio of the Destinations rows for this place and, when an origin code is
        // stored, for the origin city as well.
        SQLiteDatabase db = mDB.getReadableDatabase();
        String originCityPlaceCode = mPrefs.getString("origin_city_place_code", "");
        if (TextUtils.equals(originCityPlaceCode, mPlaceCode)) {
            distancell.setVisibility(View.VISIBLE);
            mDistanceFromCurrent.setText(" - " + "0" + " km");
        } else {
            Cursor cursor;
            if (TextUtils.isEmpty(originCityPlaceCode)) {
                String CONTENT_URI = "SELECT * FROM Destinations WHERE place_code = (?)";
                cursor = db.rawQuery(CONTENT_URI, new String[]{String.valueOf(mPlaceCode)});
            } else {
                String CONTENT_URI = "SELECT * FROM Destinations WHERE (place_code = ? OR place_code = ? )";
                cursor = db.rawQuery(CONTENT_URI, new String[]{String.valueOf(mPlaceCode), originCityPlaceCode});
            }
            float averageRatio = 0;
            if (cursor.moveToFirst()) {
                do {
                    averageRatio += cursor.getFloat(cursor.getColumnIndex("distance_ratio"));
                } while (cursor.moveToNext());
            }
            // count is the number of matching rows; an average of exactly 0 is replaced by 1 so
            // the raw distance is used. With no rows 0/0 gives NaN, which is not equal to 0, and
            // the int cast below turns the NaN result into 0 km.
            int count = cursor.getCount();
            averageRatio = averageRatio / count;
            if (averageRatio == 0) averageRatio = 1;

            Location origin_city_location = new Location("");
            // When no origin coordinates are stored, the fixed defaults 28.38 and 77.12 are used.
            origin_city_location.setLatitude(Float.valueOf(mPrefs.getFloat("origin_city_latitude", 28.38f)));
            origin_city_location.setLongitude(Float.valueOf(mPrefs.getFloat("origin_city_longitude", 77.12f)));

            Location destinationLocation = new Location("");
            destinationLocation.setLatitude(destinationContentObject.getCityListData().getLat());
            destinationLocation.setLongitude(destinationContentObject.getCityListData().getLng());

            float distance = origin_city_location.distanceTo(destinationLocation);

            // distanceTo returns metres, so dividing by 1000 gives km, truncated: a ratio of 1.25
            // and 240,000 m give 300 km. Any result of 2000 km or more hides the whole distance
            // line.
            int distanceRatioIntegerPart = (int) (averageRatio * distance / 1000);
            String CurrentCityName = mPrefs.getString("origin_city_name", "");
            if (distanceRatioIntegerPart < 2000) {
                distancell.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(CurrentCityName)) {
                    // NumberFormat uses the default locale, so 1234 may show with a grouping
                    // separator such as 1,234; the origin city name is appended when one is
                    // stored.
                    mDistanceFromCurrent.setText(" - " + NumberFormat.getInstance().format(distanceRatioIntegerPart) + " km");
                } else {
                    mDistanceFromCurrent.setText(" - " + NumberFormat.getInstance().format(distanceRatioIntegerPart) + " km from " + CurrentCityName);
                }
            } else {
                mDistanceFromCurrent.setVisibility(View.GONE);
                findViewById(R.id.distance_from_current_text).setVisibility(View.GONE);
                distancell.setVisibility(View.GONE);
            }
            cursor.close();
        }

        // Ideal days are shown as given by the content, after a dash.
        mIdealStayValue.setText(" - " + destinationContentObject.getCityListData().getIdealDays());

        List<NearByPlacesItem> nearByList = new ArrayList<>();

        // Up to the first 10 nearby codes become cards. Each name keeps the code's first character
        // and lower-cases the rest, so GOA becomes Goa, and each image is the tooltip path plus
        // the code; an empty code would make substring(0, 1) throw.
        if (destinationContentObject.getNearbyPlaces() != null) {
            int noOfNearByPlaces = (destinationContentObject.getNearbyPlaces().size() > 10) ? 10 : destinationContentObject.getNearbyPlaces().size();
            for (int i = 0; i < noOfNearByPlaces; i++) {
                NearByPlacesItem nearByPlacesItem = new NearByPlacesItem();
                String placeCode = destinationContentObject.getNearbyPlaces().get(i);
                nearByPlacesItem.setPlaceName(placeCode.substring(0, 1) + placeCode.substring(1, placeCode.length()).toLowerCase());
                nearByPlacesItem.setPlaceImage("https://www.travelapp.example/images/tooltipImages/" + placeCode);
                nearByPlacesItem.setPlaceCode(placeCode);
                nearByList.add(nearByPlacesItem);
            }
            NearbyPlacesViewPagerAdapter nearbyPlacesViewPagerAdapter = new NearbyPlacesViewPagerAdapter(this, nearByList);
            mNearbyPlacesViewPager.setAdapter(nearbyPlacesViewPagerAdapter);
            mNearbyPlacesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Unlike the other carousels, the scroll event here is sent on every
                    // selection, including a repeat of the same page.
                    if (position != nbScroll) {
                        nbScroll = position;
                    }
                    logDestScrolledEventToFirebase("Nearby Places Carousel Scrolled", "Nearby Places Scrolled To." + position, false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // The add-to-cart button only shows when the content says packages are available;
        // loadPackageList checks the same flag.
        if (destinationContentObject.isPackageAvailable()) {
            mAddToCart.setVisibility(View.VISIBLE);
        } else {
            mAddToCart.setVisibility(View.GONE);
        }

        // The header spinner is hidden once the core content is on screen, before the cover pager
        // exists.
        mDestinationHeaderProgressBar.setVisibility(View.GONE);

        // The cover image address is the background-image path plus the place code;
        // setupCoverImageViewPager reads it.
        headerImageURl = "https://www.travelapp.example/images/bgImages/" + destinationContentObject.getCityListData().getPlaceCode();

    }

    /**
     * Puts the header image first in both the content image list and photoList, then backs the
     * cover pager with them and attaches the bubble indicator. It reads headerImageURl, so
     * initializeDestination must have run, and it needs the image list to be non-null, which
     * loadDestinationPhotos guarantees just before calling it.
     */
    private void setupCoverImageViewPager() {

        AtAGlanceImages coverImage = new AtAGlanceImages();
        coverImage.setImageURL(headerImageURl);

        destinationContentObject.getAtAGlanceImagesList().add(0, coverImage);

        DestinationImage coverImage2 = new DestinationImage();
        coverImage2.setHost("TravelApp");
        coverImage2.setUrl(headerImageURl);
        photoList.add(0, coverImage2);

        // The adapter receives both lists, the display rows and the content images, each with the
        // cover at index 0.
        photoViewPagerAdapter = new PhotoViewPagerAdapter(this, photoList, destinationContentObject.getAtAGlanceImagesList());
        coverViewPager.setAdapter(photoViewPagerAdapter);
        coverViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position != ciScroll) {
                    ciScroll = position;
                    logDestScrolledEventToFirebase("Cover Image Carousel Scrolled", "Cover Image Scrolled To." + position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIconPageIndicator.setViewPager(coverViewPager);
        mIconPageIndicator.setOnSurfaceCount(5);
        mIconPageIndicator.setRisingCount(3);
        mIconPageIndicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_radius));
        mIconPageIndicator.setMarginBetweenCircles(getResources().getDimensionPixelSize(R.dimen.default_bubble_indicator_circles_margin));

    }

    /**
     * Queues the logged-in content request for mDestinationCode and, on success, replaces
     * destinationContentObject and runs every section loader in a fixed order. The two cache
     * arguments go straight to CustomRequestGet: onResume and the fallback pass 0 and 0, and
     * saveDataOffline passes 0 and 2419200000 ms, which is 28 days.
     */
    private void loadAllAdditionalDestinationData(long cacheTimeout, long cacheValidForMillis) {

        // The user hash and id held in the fields at call time are sent as query parameters next
        // to the place code.
        String additionalDataURL = "https://app.travelapp.example/rest/content/getAllContentLoggedIn.hdfy?placeCode=" + mDestinationCode + "&appUserHash=" + mUserHash + "&appUserID=" + mUserId;
        CustomRequestGet allAdditionalDataRequest = new CustomRequestGet(Request.Method.GET, additionalDataURL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Type type = new TypeToken<DestinationContentObject>() {
                }.getType();
                try {
                    destinationContentObject = new GsonBuilder().create().fromJson(response, type);
                    // A response without city data stops here with a toast and runs no loaders;
                    // destinationContentObject has already been replaced by this response.
                    if (destinationContentObject.getCityListData() == null) {
                        logDestEventToFirebase(mDestinationCode + " city list data is null");
                        Toast.makeText(getApplicationContext(), "Unable to fetch details of this destination", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Later requests, tracking labels and the share fallback use the code the
                    // server returned.
                    mDestinationCode = destinationContentObject.getCityListData().getPlaceCode();


                    // While no stored row was loaded, each response runs the weather request and
                    // initializeDestination before the loaders below, which need mPlaceCode and
                    // headerImageURl from it.
                    if (!destinationInDb) {
                        requestDestinationWeatherData();
                        initializeDestination();
                    }

                    // The loaders run in this order: packages, hotels, photos with the cover,
                    // friends, flags, questions, events, featured posts, reviews, and last the
                    // entity sections.
                    mAdditionalData = destinationContentObject.getAtAGlanceAdditionalData();
                    loadPackageList(destinationContentObject);
                    loadHotelList(destinationContentObject);
                    loadDestinationPhotos();
                    loadFriendsData(mAdditionalData);
                    handleDestinationFlags(mAdditionalData.getDestinationFlags());
                    loadQuestionAnswerData(mAdditionalData);
                    loadEventData(mAdditionalData);
                    loadFeaturedData(mAdditionalData);
                    loadReviewData(mAdditionalData);
                    loadFlexibleParagraph(destinationContentObject);

                    CityListData clud;
                    clud = destinationContentObject.getCityListData();
                    // Latitude is a boxed value here: null skips the map block entirely, a value
                    // above 0 shows the map image and the full-map link, and 0 or below hides the
                    // map.
                    if (clud.getLat() != null) {
                        if (clud.getLat() > 0.0) {
                            destLocation = new Location("");
                            destLocation.setLatitude(clud.getLat());
                            destLocation.setLongitude(clud.getLng());
                            mDirection.setVisibility(View.VISIBLE);
                            mDirection.setText("See the full city map");
                            // Glide loads the static map into the image view with every cache form
                            // kept on disk.
                            Glide.with(getApplicationContext()).load(loadMap(clud)).diskCacheStrategy(DiskCacheStrategy.ALL).into(mMap);
                            mMapLayout.setVisibility(View.VISIBLE);
                            mMap.setVisibility(View.VISIBLE);
                        } else {
                            mMapLayout.setVisibility(View.GONE);
                            mMap.setVisibility(View.GONE);

                        }
                    }

                } catch (JsonSyntaxException e) {
                    // The user hash is kept out of the tracked URL
                    String trackedUrl = additionalDataURL.substring(0, additionalDataURL.indexOf("&appUserHash="));
                    mTrackEvent.trackEvent(TAG, TAG, "crash", "url: " + trackedUrl);
                    logDestEventToFirebase("Crash Url : " + trackedUrl);
                    // A malformed response hides only the question section; the other sections
                    // keep whatever they showed before.
                    mQuesAnsLayout.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error likewise only hides the question section.
                mQuesAnsLayout.setVisibility(View.GONE);
            }
        }, cacheTimeout, cacheValidForMillis);
        mRequestQueue.add(allAdditionalDataRequest);

    }

    /**
     * Shows the package carousel only when packages are marked available and the list is
     * non-empty; the adapter receives mPlaceCode, the place name and the country code. In every
     * other case the package layout is hidden.
     */
    private void loadPackageList(DestinationContentObject destinationContentObject) {
        if (destinationContentObject.isPackageAvailable()) {
            List packageDataList = destinationContentObject.getPackageList();
            if (packageDataList != null && packageDataList.size() > 0) {
                findViewById(R.id.package_layout).setVisibility(View.VISIBLE);
                mPackagesCount.setText("(" + packageDataList.size() + ")");
                PackageViewPagerAdapter packageViewPagerAdapter = new PackageViewPagerAdapter(this, packageDataList, mPlaceCode, destinationContentObject.getCityListData().getPlaceName(),
                        destinationContentObject.getCityListData().getCountryCode());
                mPackageViewPager.setAdapter(packageViewPagerAdapter);
                mPackageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Selections are compared against faScroll, the same field the featured
                        // carousel uses.
                        if (position != faScroll) {
                            faScroll = position;
                            logDestScrolledEventToFirebase("Package Carousel Scrolled", "Package Scrolled To." + position, false);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                findViewById(R.id.package_layout).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.package_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Builds a default hotel search (one room with 2 adults and one child of age 1, a stay from
     * now less one second until 48 hours later, a fixed country code, no filter, page 0,
     * popularity sort with order D) and hands it to SimilarHotelAdapter with at most 20 top-rated
     * hotels. With no top-rated hotels the hotel section is hidden and the search object is left
     * unused.
     */
    private void loadHotelList(DestinationContentObject destinationContentObject) {


        MelvolixHotelRequestPojo hotelRequest = new MelvolixHotelRequestPojo();

        List<HotelRoom> rooms = new ArrayList<>();
        HotelRoom room = new HotelRoom();
        room.setAdultsCount(2);
        room.getChildrenAge().add(1);
        rooms.add(room);

        HotelSort sort = new HotelSort();
        sort.setValue(HotelSortCriterion.POPULARITY);
        sort.setOrder(HotelSortOrder.D);

        // 172800000 ms is 48 hours, so the check-out date is two days after the check-in date;
        // both are formatted as yyyy-MM-dd by Utils.getDate.
        long currTime = System.currentTimeMillis() - 1000;
        long checkInTime = currTime;
        long checkOutTime = checkInTime + 172800000L;
        hotelRequest.setCheckInDate(Utils.getDate(checkInTime, "yyyy-MM-dd"));
        hotelRequest.setCheckoutDate(Utils.getDate(checkOutTime, "yyyy-MM-dd"));
        hotelRequest.setCountryCode("IN");
        hotelRequest.setFilter(null);
        hotelRequest.setPageNum(0);
        hotelRequest.setPlaceCode(mPlaceCode);
        hotelRequest.setRooms(rooms);
        hotelRequest.setSort(sort);

        if (Utils.isNotEmpty(destinationContentObject.getTopRatedHotels())) {

            List topRatedHotelItem = destinationContentObject.getTopRatedHotels();

            // subList is a view over the first min(20, size) entries: 35 hotels give 20 and 7 give
            // all 7.
            List trimmedHotelList = topRatedHotelItem.subList(0, Math.min(20, topRatedHotelItem.size()));

            // The adapter also gets the place name, alongside the search it can reuse.
            mHotelRv.setAdapter(new SimilarHotelAdapter(this, trimmedHotelList, hotelRequest, destinationContentObject.getCityListData().getPlaceName()));
        } else {
            mHotelLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds photoList from the content images, keeping each title and URL under a fixed host,
     * shows the count, sets the strip adapter and then the cover pager.
     */
    private void loadDestinationPhotos() {
        photoList.clear();
        // A response without images gets an empty list, as the database load does, for the cover.
        if (destinationContentObject.getAtAGlanceImagesList() == null) {
            destinationContentObject.setAtAGlanceImagesList(new ArrayList<AtAGlanceImages>());
        }
        for (int i = 0; i < destinationContentObject.getAtAGlanceImagesList().size(); i++) {
            DestinationImage destinationImage = new DestinationImage();
            destinationImage.setHost("TravelApp");
            destinationImage.setName(destinationContentObject.getAtAGlanceImagesList().get(i).getImageTitle());
            destinationImage.setUrl(destinationContentObject.getAtAGlanceImagesList().get(i).getImageURL());
            photoList.add(destinationImage);
        }

        // This count is taken before setupCoverImageViewPager adds the cover, while the
        // photosCount label below is set after it, so 4 content images show as (4) here and as 5
        // Photos there.
        mPhotosValueText.setText("(" + Integer.toString(photoList.size()) + ")");
        PhotosRecyclerAdapter mAdapter = new PhotosRecyclerAdapter(this, photoList);
        mPhotosRecyclerView.setAdapter(mAdapter);

        setupCoverImageViewPager();

        // After the cover is inserted the list has at least one entry, so this label is shown.
        if (photoList.size() > 0) {
            photosCount.setVisibility(View.VISIBLE);
            photosCount.setText(photoList.size() + " Photos");
        }
    }

    /**
     * Keeps only entity sections whose heading is non-null and not empty, and shows the expandable
     * list when any remain. The list height is set for the no-group case (-1) at first, and for
     * the clicked group on each click; the handler returns false so the list's own expand or
     * collapse still runs.
     */
    private void loadFlexibleParagraph(DestinationContentObject detailObject) {

        List<EntitySectionForImages> entitiesListw = detailObject.getEntitySections();

        if (entitiesListw != null && entitiesListw.size() > 0) {
            List<EntitySectionForImages> entitiesList = new ArrayList();
            for (int i = 0; i < entitiesListw.size(); i++) {
                String entityHeading = entitiesListw.get(i).getEntityHeading();
                if (entityHeading != null && !entityHeading.equalsIgnoreCase("")) {
                    entitiesList.add(entitiesListw.get(i));
                }
            }

            if (entitiesList.size() > 0) {
                entitySectionDatall.setVisibility(View.VISIBLE);
                final EntitySectionImageListAdapter entitySectionListAdapter = new EntitySectionImageListAdapter(this, entitiesList);
                entitySectionData.setAdapter(entitySectionListAdapter);
                entitySectionListAdapter.setListViewHeight(entitySectionData, -1);
                entitySectionData.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        ImageView iv = (ImageView) v.findViewById(R.id.indicator);
                        // isGroupExpanded is read before the list toggles the group, so an
                        // expanded group gets the down arrow as it collapses and a collapsed group
                        // the up arrow as it opens; only the collapse case is logged.
                        if (parent.isGroupExpanded(groupPosition)) {
                            logDestScrolledEventToFirebase("More About Destination Clicked", "More About Item Clicked." + groupPosition, true);
                            iv.setImageResource(R.drawable.down_arrowhead);
                        } else {
                            iv.setImageResource(R.drawable.up_arrowhead);
                        }
                        entitySectionListAdapter.setListViewHeight(entitySectionData, groupPosition);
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
     * Shows the review section with the total count and up to two top reviews, each with author
     * bio, picture, text and an optional photo strip. With no reviews only the write-a-review
     * prompt is shown and made clickable, and the method returns.
     */
    private void loadReviewData(AtAGlanceAdditionalData mAdditionalData) {

        LinearLayout mReviewsLayout = (LinearLayout) findViewById(R.id.review_layout);
        RelativeLayout mWriteReviewLayout = (RelativeLayout) findViewById(R.id.no_review_layout);
        LinearLayout reviewContentLayout = (LinearLayout) findViewById(R.id.review_content_layout);
        TextView questionsHeading = (TextView) findViewById(R.id.reviews_heading);
        RelativeLayout mAddReviewContainer = (RelativeLayout) findViewById(R.id.new_review_layout);
        TextView reviewCount = (TextView) findViewById(R.id.review_count);

        // The total count comes from the server and can be larger than the two reviews drawn
        // below.
        reviewCount.setText(" (" + mAdditionalData.getTotalReviewCount() + ")");
        questionsHeading.setTypeface(mSemiBoldFont);
        mReviewsLayout.setVisibility(View.VISIBLE);

        final List<ReviewResponseVO> reviewResponseVOList = mAdditionalData.getTopNReviews();

        if (reviewResponseVOList == null || reviewResponseVOList.size() == 0) {
            reviewViewAll.setVisibility(View.GONE);
            reviewContentLayout.setVisibility(View.GONE);
            mWriteReviewLayout.setVisibility(View.VISIBLE);
            mAddReviewContainer.setVisibility(View.GONE);
            mWriteReviewLayout.setOnClickListener(this);

            return;
        } else {
            mWriteReviewLayout.setVisibility(View.GONE);
            mAddReviewContainer.setVisibility(View.VISIBLE);
            reviewContentLayout.setVisibility(View.VISIBLE);
            reviewViewAll.setVisibility(View.VISIBLE);
        }

        final ReviewResponseVO reviewResponseVO;
        final CircleImageView mReviewUserImage;
        final TextView mReviewUserName;
        final TextView mReviewText;
        final RecyclerView mReviewImage;

        final ReviewResponseVO reviewResponseVOTwo;
        final CircleImageView mReviewUserImageTwo;
        final TextView mReviewUserNameTwo;
        final TextView mReviewTextTwo;
        final RecyclerView mReviewImageTwo;

        mReviewUserImage = (CircleImageView) findViewById(R.id.review_user_image);
        mReviewUserName = (TextView) findViewById(R.id.review_user_mini_bio);
        mReviewText = (TextView) findViewById(R.id.review_text);
        mReviewImage = (RecyclerView) findViewById(R.id.review_image_recyclerview);


        mReviewUserImageTwo = (CircleImageView) findViewById(R.id.review_user_image_two);
        mReviewUserNameTwo = (TextView) findViewById(R.id.review_user_mini_bio_two);
        mReviewTextTwo = (TextView) findViewById(R.id.review_text_two);
        mReviewImageTwo = (RecyclerView) findViewById(R.id.review_image_recyclerview_two);

        // These generic listeners route to onClick; the author-specific listeners set further down
        // replace the ones on the review texts.
        mReviewText.setOnClickListener(this);
        mReviewTextTwo.setOnClickListener(this);
        reviewViewAll.setOnClickListener(this);

        // This condition repeats the one above and is always true at this point, since the empty
        // case has already returned.
        if (reviewResponseVOList != null && reviewResponseVOList.size() > 0) {
            mWriteReviewLayout.setVisibility(View.GONE);
            mAddReviewContainer.setVisibility(View.VISIBLE);

            reviewResponseVO = reviewResponseVOList.get(0);

            // Each level of the first review is null-checked, and everything after the text,
            // including the second review, sits inside the user-details check.
            if (reviewResponseVO != null) {
                final Review question = reviewResponseVO.getReview();
                if (question != null) {
                    LinearLayout qdl = (LinearLayout) findViewById(R.id.review_detail_layout);
                    qdl.setVisibility(View.VISIBLE);
                    mReviewText.setText(question.getReviewText());

                    final QnAUserDetails userDetails = question.getUserDetails();
                    if (userDetails != null) {
                        mReviewUserName.setText(Html.fromHtml(userDetails.getFormattedUserBio()));


                        int size = getResources().getDimensionPixelSize(R.dimen.destination_activity_friend_image_size);
                        // The author picture URL is built from the user's API id, with the
                        // friend-image dimension in pixels as both width and height.
                        mReviewUserImage.setImageUrl("https://graph.facebook.com/" + userDetails.getApi_user_id() + "/picture?width=" + size + "&height=" + size, mVolleyImageLoader);
                        mReviewUserImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent profileIntent = new Intent(DestinationActivity.this, ProfilePageActivity.class);
                                profileIntent.putExtra("user_id", userDetails.getInt_user_id() + "");
                                profileIntent.putExtra("fb_user_id", userDetails.getApi_user_id() + "");
                                startActivity(profileIntent);
                            }
                        });
                        mReviewUserName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent profileIntent = new Intent(DestinationActivity.this, ProfilePageActivity.class);
                                profileIntent.putExtra("user_id", userDetails.getInt_user_id() + "");
                                profileIntent.putExtra("fb_user_id", userDetails.getApi_user_id() + "");
                                startActivity(profileIntent);
                            }
                        });
                        // setOnClickListener replaces the listener set earlier, so the review text
                        // opens the single-review screen with the author's ids and the review id
                        // instead of going to onClick.
                        mReviewText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logDestEventToFirebase("Review Clicked");
                                Intent profileIntent = new Intent(DestinationActivity.this, DedicatedReviewActivity.class);
                                profileIntent.putExtra("user_id", userDetails.getInt_user_id() + "");
                                profileIntent.putExtra("user_hash", userDetails.getApi_user_id() + "");
                                profileIntent.putExtra("review_id", reviewResponseVO.getReview().getReviewId() + "");
                                startActivity(profileIntent);
                            }
                        });

                        List<UserUploadedPhoto> userUploadedPhotoList = reviewResponseVO.getUploadedPhotos();

                        // A non-empty photo list shows a horizontal strip whose taps open the
                        // review photo viewer at the tapped index, with the whole list passed as
                        // JSON.
                        if (userUploadedPhotoList.size() > 0) {
                            mReviewImage.setVisibility(View.VISIBLE);
                            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            mReviewImage.setHasFixedSize(true);
                            mReviewImage.setLayoutManager(mLayoutManager);
                            mReviewImage.setAdapter(new ReviewPhotosAdapter(this, userUploadedPhotoList));
                            // Copied into a local that is never reassigned because the anonymous
                            // listener can only capture an effectively final variable, and
                            // userUploadedPhotoList is reassigned for the second review below.
                            List<UserUploadedPhoto> finalUserUploadedPhotoList = userUploadedPhotoList;
                            mReviewImage.addOnItemTouchListener(new RecyclerItemClickListener(this, mReviewImage, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent questionDetailIntent = new Intent(DestinationActivity.this, ReviewPhotoActivity.class);
                                    String reviewPhotoList = new Gson().toJson(finalUserUploadedPhotoList);
                                    questionDetailIntent.putExtra("review_photo_list", reviewPhotoList);
                                    questionDetailIntent.putExtra("position", position);
                                    startActivity(questionDetailIntent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            }));
                        } else {
                            mReviewImage.setVisibility(View.GONE);
                        }


                        // The second review is only considered when the first review, its Review
                        // object and its user details are all present, because this block is
                        // nested inside those checks.
                        if (reviewResponseVOList.size() > 1) {
                            LinearLayout qdlTwo = (LinearLayout) findViewById(R.id.review_detail_layout_two);
                            qdlTwo.setVisibility(View.VISIBLE);
                            reviewResponseVOTwo = reviewResponseVOList.get(1);
                            if (reviewResponseVOTwo != null) {
                                final Review questionTwo = reviewResponseVOTwo.getReview();
                                if (questionTwo != null) {
                                    mReviewTextTwo.setText(questionTwo.getReviewText());

                                    final QnAUserDetails userDetailsTwo = questionTwo.getUserDetails();
                                    if (userDetailsTwo != null) {
                                        mReviewUserNameTwo.setText(Html.fromHtml(userDetailsTwo.getFormattedUserBio()));
                                        mReviewUserImageTwo.setImageUrl("https://graph.facebook.com/" + userDetailsTwo.getApi_user_id() + "/picture?width=" + size + "&height=" + size, mVolleyImageLoader);
                                        mReviewUserImageTwo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent profileIntent = new Intent(DestinationActivity.this, ProfilePageActivity.class);
                                                profileIntent.putExtra("user_id", userDetailsTwo.getInt_user_id() + "");
                                                profileIntent.putExtra("fb_user_id", userDetailsTwo.getApi_user_id() + "");
                                                startActivity(profileIntent);
                                            }
                                        });
                                        mReviewUserNameTwo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent profileIntent = new Intent(DestinationActivity.this, ProfilePageActivity.class);
                                                profileIntent.putExtra("user_id", userDetailsTwo.getInt_user_id() + "");
                                                profileIntent.putExtra("fb_user_id", userDetailsTwo.getApi_user_id() + "");
                                                startActivity(profileIntent);
                                            }
                                        });
                                        mReviewTextTwo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent profileIntent = new Intent(DestinationActivity.this, DedicatedReviewActivity.class);
                                                profileIntent.putExtra("user_id", userDetailsTwo.getInt_user_id() + "");
                                                profileIntent.putExtra("user_hash", userDetailsTwo.getApi_user_id() + "");
                                                profileIntent.putExtra("review_id", reviewResponseVOTwo.getReview().getReviewId() + "");
                                                startActivity(profileIntent);
                                            }
                                        });

                                        // Reusing the variable is why the first review's listener
                                        // captures its own final copy above.
                                        userUploadedPhotoList = reviewResponseVOTwo.getUploadedPhotos();

                                        if (userUploadedPhotoList.size() > 0) {
                                            mReviewImageTwo.setVisibility(View.VISIBLE);
                                            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                                            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            mReviewImageTwo.setHasFixedSize(true);
                                            mReviewImageTwo.setLayoutManager(mLayoutManager);
                                            mReviewImageTwo.setAdapter(new ReviewPhotosAdapter(this, userUploadedPhotoList));
                                            // The same effectively-final copy is needed for the
                                            // second review's tap listener.
                                            List<UserUploadedPhoto> finalUserUploadedPhotoList1 = userUploadedPhotoList;
                                            mReviewImageTwo.addOnItemTouchListener(new RecyclerItemClickListener(this, mReviewImageTwo, new RecyclerItemClickListener.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) {
                                                    Intent questionDetailIntent = new Intent(DestinationActivity.this, ReviewPhotoActivity.class);
                                                    String reviewPhotoList = new Gson().toJson(finalUserUploadedPhotoList1);
                                                    questionDetailIntent.putExtra("review_photo_list", reviewPhotoList);
                                                    questionDetailIntent.putExtra("position", position);
                                                    startActivity(questionDetailIntent);
                                                }

                                                @Override
                                                public void onItemLongClick(View view, int position) {

                                                }
                                            }));
                                        } else {
                                            mReviewImageTwo.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Shows featured posts with their count, or hides the section and returns when there are none;
     * the adapter is only created when there is something to show.
     */
    private void loadFeaturedData(AtAGlanceAdditionalData mAdditionalData) {

        List featuredPostsItemList = mAdditionalData.getFeaturedPosts();
        if (featuredPostsItemList != null && featuredPostsItemList.size() > 0) {
            findViewById(R.id.featured_article_layout).setVisibility(View.VISIBLE);
            mFeaturedCount.setText("(" + featuredPostsItemList.size() + ")");
        } else {
            findViewById(R.id.featured_article_layout).setVisibility(View.GONE);
            return;
        }

        FeaturedArticleViewPagerAdapter featuredArticleViewPagerAdapter =
                new FeaturedArticleViewPagerAdapter(this, featuredPostsItemList);
        mFeaturedViewPager.setAdapter(featuredArticleViewPagerAdapter);

        mFeaturedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shares faScroll with the package carousel, so a selection in one carousel
                // changes the value the other compares against.
                if (position != faScroll) {
                    faScroll = position;
                    logDestScrolledEventToFirebase("Featured Article Carousel Scrolled", "Featured Article Scrolled To." + position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows up to three friend avatars in list order and a "+ N more" label for the rest: 5
     * friends fill all three avatars and show " + 2 more". The avatars and the label route to
     * onClick, which reads the same list by index.
     */
    private void loadFriendsData(AtAGlanceAdditionalData mAdditionalData) {
        List<UserProfileData> userProfileDatas = mAdditionalData.getFriendsVisited();
        if (userProfileDatas == null || userProfileDatas.size() == 0) {
            mVisitedFriendsContainer.setVisibility(View.GONE);
            return;
        } else {
            mVisitedFriendsContainer.setVisibility(View.VISIBLE);
        }

        CircleImageView mVisitedFriend1 = (CircleImageView) findViewById(R.id.friend_visited_1);
        CircleImageView mVisitedFriend2 = (CircleImageView) findViewById(R.id.friend_visited_2);
        CircleImageView mVisitedFriend3 = (CircleImageView) findViewById(R.id.friend_visited_3);
        TextView mVisitedFriendMore = (TextView) findViewById(R.id.friends_visited_more);
        // Friend pictures use the friend-image dimension in pixels as both width and height.
        int size = getResources().getDimensionPixelSize(R.dimen.destination_activity_friend_image_size);
        if (userProfileDatas.size() > 0) {
            mVisitedFriend1.setVisibility(View.VISIBLE);
            mVisitedFriend1.setImageUrl("https://graph.facebook.com/"
                    + userProfileDatas.get(0).getApiUserID() + "/picture?width="
                    + size + "&height=" + size, mVolleyImageLoader);
        }

        if (userProfileDatas.size() > 1) {
            mVisitedFriend2.setVisibility(View.VISIBLE);
            mVisitedFriend2.setImageUrl("https://graph.facebook.com/"
                    + userProfileDatas.get(1).getApiUserID() + "/picture?width="
                    + size + "&height=" + size, mVolleyImageLoader);
        }

        if (userProfileDatas.size() > 2) {
            mVisitedFriend3.setVisibility(View.VISIBLE);
            mVisitedFriend3.setImageUrl("https://graph.facebook.com/"
                    + userProfileDatas.get(2).getApiUserID() + "/picture?width="
                    + size + "&height=" + size, mVolleyImageLoader);
        }
        if (userProfileDatas.size() > 3) {
            mVisitedFriendMore.setVisibility(View.VISIBLE);
            mVisitedFriendMore.setText(" + " + (userProfileDatas.size() - 3) + " more");
        }

        // All three avatars get the click listener even when unused, but the hidden ones cannot be
        // tapped, so the onClick index lookups stay within the list.
        mVisitedFriend1.setOnClickListener(this);
        mVisitedFriend2.setOnClickListener(this);
        mVisitedFriend3.setOnClickListener(this);
        mVisitedFriendMore.setOnClickListener(this);

    }

    /**
     * Three events give " - <first event name> + 2 more", one event gives only its name, and none
     * hides the whole event row.
     */
    private void loadEventData(AtAGlanceAdditionalData mAdditionalData) {
        List<Event> eventsList = mAdditionalData.getCurrentEvents();

        if (eventsList != null && eventsList.size() > 0) {
            String firstEventName = eventsList.get(0).getFestivalName();
            if (eventsList.size() > 1) {
                int numberOfEvents = eventsList.size() - 1;
                mSpecialsValueText.setText(" - " + firstEventName + " + " + numberOfEvents + " more");
            } else {
                mSpecialsValueText.setText(" - " + firstEventName);
            }
        } else {

            LinearLayout specialsValuell = (LinearLayout) findViewById(R.id.event_layout);
            specialsValuell.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the question section in one of three states: a top question with its first answer and
     * that answer's author (a tap opens the question), a top question without answers (a prompt to
     * answer first), or no question (a prompt to ask first). The count label shows the server's
     * total in every state.
     */
    private void loadQuestionAnswerData(AtAGlanceAdditionalData mAdditionalData) {

        mQuesAnsLayout.setVisibility(View.VISIBLE);
        TextView mQuestionView = (TextView) findViewById(R.id.question);

        // The question text routes to onClick, which opens the question only while
        // mQuestionResponseVo is non-null.
        mQuestionView.setOnClickListener(this);

        mQuestionResponseVo = mAdditionalData.getTopQuestion();
        int quesCount = mAdditionalData.getTotalQuestionCount();
        TextView mQuesCountView = (TextView) findViewById(R.id.question_count);
        mQuesCountView.setText(" (" + quesCount + ")");
        final RelativeLayout mAddAnswerLayout = (RelativeLayout) findViewById(R.id.first_to_answer_layout);
        final RelativeLayout mAddQuestionLayout = (RelativeLayout) findViewById(R.id.first_to_question_layout);
        final LinearLayout mAnswerLayout = (LinearLayout) findViewById(R.id.answer_layout);
        final RelativeLayout mAddQuestionContainer = (RelativeLayout) findViewById(R.id.new_question_layout);

        if (mQuestionResponseVo != null) {

            mQuestionView.setText(mQuestionResponseVo.getDataText());
            if (mQuestionResponseVo.getAnswers().size() > 0) {
                mAnswerLayout.setVisibility(View.VISIBLE);
                mQuestionView.setVisibility(View.VISIBLE);
                mAddAnswerLayout.setVisibility(View.GONE);
                mAddQuestionLayout.setVisibility(View.GONE);
                mAddQuestionContainer.setVisibility(View.VISIBLE);

                // Only the first answer is drawn; the author's bio is HTML and is rendered with
                // Html.fromHtml.
                final AnswerResponseVO answer = mQuestionResponseVo.getAnswers().get(0);
                TextView mAnswerView = (TextView) findViewById(R.id.answer);
                TextView mAnswerUserName = (TextView) findViewById(R.id.user_mini_bio);
                CircleImageView mAnswerUserImage = (CircleImageView) findViewById(R.id.user_image);
                mAnswerUserName.setText(Html.fromHtml(answer.getUserDetails().getFormattedUserBio()));
                mAnswerView.setText(answer.getDataText());
                // Answer author pictures use a fixed 70x70 size, unlike the dimension-based review
                // and friend pictures.
                mAnswerUserImage.setImageUrl("https://graph.facebook.com/" + answer.getUserDetails().getApi_user_id() + "/picture?width=70&height=70", mVolleyImageLoader);
                // In this state the whole section becomes a tap target that opens the question
                // screen.
                mQuesAnsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mDedicatedQuestionIntent = new Intent(DestinationActivity.this, DedicatedQuestionActivity.class);
                        mDedicatedQuestionIntent.putExtra("question_id", mQuestionResponseVo.getDataId() + "");
                        startActivity(mDedicatedQuestionIntent);
                    }
                });
                mAnswerUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent profileIntent = new Intent(DestinationActivity.this, ProfilePageActivity.class);
                        profileIntent.putExtra("user_id", answer.getUserDetails().getInt_user_id() + "");
                        profileIntent.putExtra("fb_user_id", answer.getUserDetails().getApi_user_id() + "");
                        profileIntent.putExtra("fb_user_name", answer.getUserDetails().getUser_first_name());
                        startActivity(profileIntent);
                    }
                });
                mAnswerUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent profileIntent = new Intent(DestinationActivity.this, ProfilePageActivity.class);
                        profileIntent.putExtra("user_id", answer.getUserDetails().getInt_user_id() + "");
                        profileIntent.putExtra("fb_user_id", answer.getUserDetails().getApi_user_id() + "");
                        startActivity(profileIntent);
                    }
                });

            } else {
                mQuestionView.setVisibility(View.VISIBLE);
                mAddAnswerLayout.setVisibility(View.VISIBLE);
                mAddQuestionLayout.setVisibility(View.GONE);
                mAddQuestionContainer.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.GONE);
                mQuestionView.setVisibility(View.VISIBLE);
                TextView mAddAnswerText = (TextView) findViewById(R.id.add_answer);
                // Only the appended " Answer" text is red: the span starts at the length of the
                // answer_first string and runs to the end.
                SpannableString spanString1 = new SpannableString(getString(R.string.answer_first) + " Answer");
                spanString1.setSpan(new ForegroundColorSpan(Color.RED), getString(R.string.answer_first).length(), spanString1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mAddAnswerText.setText(spanString1);
                // The answer screen gets the question id, its text and mPlaceCode.
                mAddAnswerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mNewQuestionIntent = new Intent(DestinationActivity.this, QandANewAnswerActivity.class);
                        mNewQuestionIntent.putExtra("new_answer_parent_id", mQuestionResponseVo.getDataId() + "");
                        mNewQuestionIntent.putExtra("question_text", mQuestionResponseVo.getDataText());
                        mNewQuestionIntent.putExtra("new_question_place_code", mPlaceCode);
                        startActivity(mNewQuestionIntent);
                    }
                });
            }
        } else {

            mAddAnswerLayout.setVisibility(View.GONE);
            mAddQuestionLayout.setVisibility(View.VISIBLE);
            mQuestionView.setVisibility(View.GONE);
            // INVISIBLE hides the add-question bar but keeps its space in the layout, unlike GONE.
            mAddQuestionContainer.setVisibility(View.INVISIBLE);

            TextView mBeFirstToAsk = (TextView) findViewById(R.id.add_question);
            mBeFirstToAsk.setText(getString(R.string.be_first_ask));
            mAnswerLayout.setVisibility(View.GONE);
            mQuestionView.setVisibility(View.GONE);
        }

    }


    /**
     * Binds each DestinationImage URL into a NetworkImageView through the activity's static Volley
     * image loader, with the placeholder for both the default and error images. It keeps a
     * reference to the list it is given, not a copy.
     */
    private static class PhotosRecyclerAdapter extends RecyclerView.Adapter<PhotosRecyclerAdapter.ViewHolder> {

        private final ArrayList<DestinationImage> photoList;
        private final Context context;

        public PhotosRecyclerAdapter(Context context, ArrayList<DestinationImage> list) {
            this.context = context;
            photoList = list;
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        @Override
        public PhotosRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.destination_photo_horizontal_list_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PhotosRecyclerAdapter.ViewHolder holder, int position) {
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            // The row's progress bar is always hidden; the placeholder image is what shows while
            // loading.
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setImageUrl((photoList.get(position).getUrl()), mVolleyImageLoader);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final NetworkImageView image;
            private final ProgressBar progressBar;

            public ViewHolder(View itemView) {
                super(itemView);
                image = (NetworkImageView) itemView.findViewById(R.id.horizontal_list_image);

                progressBar = (ProgressBar) itemView.findViewById(R.id.horizontal_list_item_progress_bar);
            }
        }
    }

    /**
     * Creates the dialog on first use, or reshows it when hidden, and in both cases dims the
     * screen behind it to 70%; a dialog already showing is left as it is. Every call makes it
     * cancelable.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams params = mPDialog.getWindow().getAttributes();
            params.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(params);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams params = mPDialog.getWindow().getAttributes();
            params.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(params);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mPDialog.setCancelable(true);
    }

    /**
     * Dismisses whether or not the dialog is showing; used by the rating error path.
     */
    private void dismissProgressDialog() {
        if (mPDialog != null) {
            mPDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime for a collection; it does not force one.
        System.gc();
    }

    @Override
    protected void onStop() {
        // The dialog is cancelled as the screen stops, so a later showProgressDialog call reshows
        // the same instance.
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_destination, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.destination_share_image:
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, "share", "share destination, name:" + mDestinationCode);
                    mTrackEvent.logShareEvent(this, "DestinationScreen", TAG, "Share Icon Clicked");
                }

                Intent mDestinationShareIntent = new Intent(Intent.ACTION_SEND);
                mDestinationShareIntent.setType("text/plain");
                // The shared text is only the place link, built from mPlaceCode, or
                // mDestinationCode before initialisation, in lower case; the subject uses the name
                // before the first comma, or "Destination" when no name is known.
                String shareText = "";
                String city = "Destination";
                if (destinationContentObject != null && destinationContentObject.getCityListData() != null && destinationContentObject.getCityListData().getPlaceName() != null) {
                    city = destinationContentObject.getCityListData().getPlaceName();
                }
                if (TextUtils.isEmpty(city)) {
                    city = "Destination";
                }

                String cityWithoutCountry = city;
                if (city.contains(",")) {
                    cityWithoutCountry = city.split(",")[0];
                }
                shareText += "https://www.travelapp.example/places/" + (mPlaceCode != null ? mPlaceCode : mDestinationCode).toLowerCase();

                mDestinationShareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.collection_share) + " place " + cityWithoutCountry);
                mDestinationShareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                startActivity(Intent.createChooser(mDestinationShareIntent, "Share via"));
                break;
            case android.R.id.home:
                // Up rebuilds the parent task with its parent stack when NavUtils says the task
                // must be recreated or when the screen was opened from a notification; otherwise
                // it acts like Back.
                Intent parentIntent = NavUtils.getParentActivityIntent(DestinationActivity.this);
                if (NavUtils.shouldUpRecreateTask(DestinationActivity.this, parentIntent)) {
                    TaskStackBuilder.create(DestinationActivity.this)
                            .addNextIntentWithParentStack(parentIntent)
                            .startActivities();
                } else if (getIntent().getBooleanExtra("from_notification", false))
                    TaskStackBuilder.create(DestinationActivity.this)
                            .addNextIntentWithParentStack(parentIntent)
                            .startActivities();
                else
                    onBackPressed();

                break;
            default:
                return super.onOptionsItemSelected(item);

        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.destination_header_imageview:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("Cover Image Clicked ");
                    mTrackEvent.trackEvent(TAG, TAG, "click cover photo", destinationContentObject.getCityListData().getPlaceName());
                }
                // The photo viewer gets the full image list as JSON and no position extra here.
                if (destinationContentObject.getAtAGlanceImagesList() != null && destinationContentObject.getAtAGlanceImagesList().size() > 0) {
                    Intent intent = new Intent(DestinationActivity.this, DestinationPhotoActivity.class);
                    String photoList = new Gson().toJson(destinationContentObject.getAtAGlanceImagesList(), new TypeToken<ArrayList<AtAGlanceImages>>() {
                    }.getType());
                    intent.putExtra("destination_data", photoList);
                    startActivity(intent);
                }
                break;
            case R.id.expand_collapse:
                if (mTrackEvent != null) {
                    // The tracked label is read before toggling, so it names the action the click
                    // is about to take.
                    if (mAboutExpandText.isCollapsed()) {
                        logDestEventToFirebase("Read More Expand Clicked");
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "expand|destination:" + mDestinationCode);
                    } else {
                        logDestEventToFirebase("Read More Collapse Clicked");
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "collapse|destination:" + mDestinationCode);
                    }
                }
                mAboutExpandText.toggleExpandCollapse();
                break;
            case R.id.destination_fullscreen_mapview:
            case R.id.destination_direction_textview:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("City Map Clicked ");
                    mTrackEvent.trackEvent(TAG, TAG, "Destination Direction Gesture", destinationContentObject.getCityListData().getPlaceName());
                }
                // The map and the direction link open the same detail screen for the current place
                // code.
                Intent intent = new Intent(this, DestinationDetailActivity.class);
                // The value extra picks the DestinationDetailActivity section. Map and direction
                // send 4, best time sends 7, things to do 0, packages 9, hotels
                // 3, how to reach 2, food 1, Q&A 5, featured 8 and reviews 6.
                intent.putExtra("value", 4);
                intent.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intent);
                break;

            // Optimistic toggle: the button look changes at once, the request goes out with a 3000
            // ms timeout and 2 retries, the success callback flips mIsInWishlist and sends the
            // CleverTap event, and an error restores the previous look with a toast. Logged-out
            // users get the sign-in dialog instead.
            case R.id.add_wishlist:
                if (mIsLoggedIn) {
                    if (mIsInWishlist) {
                        mWishListContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
                        mWishlistCheckBox.setTextColor(getResources().getColor(R.color.app_base_color));
                        mWishlistCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wishlist_icon), null, null, null);
                        if (mTrackEvent != null) {
                            logDestEventToFirebase("Add To Wish List Clicked");
                            mTrackEvent.trackEvent(TAG, TAG, "add wishlist", "destination:" + mDestinationCode);
                        }
                        StringRequest request = new StringRequest(Request.Method.GET, "https://app.travelapp.example/rest/userProfile/deleteFromWishlist.hdfy?placeCode=" + mPlaceCode + "&appUserID=" + mUserId + "&appUserHash=" + mUserHash,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        mIsInWishlist = false;
                                        deleteWishListCleverTapEvent(mPlaceCode);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mWishListContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                                mWishlistCheckBox.setTextColor(getResources().getColor(R.color.white));
                                mWishlistCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wishlist_selected), null, null, null);
                                Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            }
                        });
                        request.setRetryPolicy(new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        mRequestQueue.add(request);

                    } else {
                        mWishListContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                        mWishlistCheckBox.setTextColor(getResources().getColor(R.color.white));
                        mWishlistCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wishlist_selected), null, null, null);
                        if (mTrackEvent != null) {
                            logDestEventToFirebase("Remove Wish List Clicked ");
                            mTrackEvent.trackEvent(TAG, TAG, "remove wishlist", "destination:" + mDestinationCode);
                        }
                        StringRequest request = new StringRequest(Request.Method.GET, "https://app.travelapp.example/rest/userProfile/addToWishlist.hdfy?placeCode=" + mPlaceCode + "&appUserID=" + mUserId + "&appUserHash=" + mUserHash,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        mIsInWishlist = true;
                                        addWishListCleverTapEvent(mPlaceCode);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mWishListContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
                                mWishlistCheckBox.setTextColor(getResources().getColor(R.color.app_base_color));
                                mWishlistCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wishlist_icon), null, null, null);
                                Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            }
                        });
                        request.setRetryPolicy(new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        mRequestQueue.add(request);
                    }
                } else {
                    // The sign-in dialog is only shown while the activity is not finishing.
                    if (!isFinishing()) {
                        InstigateSignInDialog signInDialog = InstigateSignInDialog.newInstance();
                        signInDialog.show(getSupportFragmentManager(), null);
                    }
                }
                break;
            // Same optimistic pattern for visited; a successful mark also clicks the rate button,
            // which opens the rating dialog for a logged-in user.
            case R.id.destination_been_there:
                if (mIsLoggedIn) {
                    if (!mIsBeenThere) {
                        mBeenThereContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                        mBeenThereCheckBox.setTextColor(getResources().getColor(R.color.white));
                        mBeenThereCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_been_there_selected), null, null, null);
                        if (mTrackEvent != null) {
                            logDestEventToFirebase("Visited Button Clicked");
                            mTrackEvent.trackEvent(TAG, TAG, "been there", "destination:" + mDestinationCode);
                        }

                        String url = "https://app.travelapp.example/rest/userProfile/markAsVisited.hdfy?placeCode=" + mPlaceCode + "&appUserID=" + mUserId + "&appUserHash=" + mUserHash;
                        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mIsBeenThere = true;
                                // performClick runs the rate_place case below from inside the
                                // network callback.
                                mRatePlaceButton.performClick();
                                addBeenThereCleverTapEvent(mDestinationCode);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mBeenThereContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
                                mBeenThereCheckBox.setTextColor(getResources().getColor(R.color.app_base_color));
                                mBeenThereCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_been_there_unselected), null, null, null);
                                Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            }
                        });
                        request.setRetryPolicy(new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        mRequestQueue.add(request);

                    } else {
                        mBeenThereContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
                        mBeenThereCheckBox.setTextColor(getResources().getColor(R.color.app_base_color));
                        mBeenThereCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_been_there_unselected), null, null, null);
                        if (mTrackEvent != null) {
                            logDestEventToFirebase("Remove Been There Clicked");
                            mTrackEvent.trackEvent(TAG, TAG, "remove been there", "destination:" + mDestinationCode);
                        }
                        StringRequest request = new StringRequest(Request.Method.GET, "https://app.travelapp.example/rest/userProfile/deleteFromVisited.hdfy?placeCode=" + mPlaceCode + "&appUserID=" + mUserId + "&appUserHash=" + mUserHash,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        mIsBeenThere = false;
                                        deleteBeenThereCleverTapEvent(mPlaceCode);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mBeenThereContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                                mBeenThereCheckBox.setTextColor(getResources().getColor(R.color.white));
                                mBeenThereCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_been_there_selected), null, null, null);

                                Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            }
                        });
                        request.setRetryPolicy(new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        mRequestQueue.add(request);
                    }
                } else {
                    if (!isFinishing()) {
                        InstigateSignInDialog signInDialog = InstigateSignInDialog.newInstance();
                        signInDialog.show(getSupportFragmentManager(), null);
                    }
                }
                break;
            case R.id.view_all_photos:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("View All Photos Clicked");
                    mTrackEvent.trackEvent(TAG, TAG, "view all photos", destinationContentObject.getCityListData().getPlaceName());
                }
                // Opens the photo viewer at index 0 with the full image list, only when the list
                // is non-empty.
                if (destinationContentObject.getAtAGlanceImagesList() != null && destinationContentObject.getAtAGlanceImagesList().size() > 0) {
                    Intent intentTwo = new Intent(DestinationActivity.this, DestinationPhotoActivity.class);
                    String photoList = new Gson().toJson(destinationContentObject.getAtAGlanceImagesList(), new TypeToken<ArrayList<AtAGlanceImages>>() {
                    }.getType());
                    intentTwo.putExtra("position", 0);
                    intentTwo.putExtra("destination_data", photoList);
                    startActivity(intentTwo);
                }
                break;
            case R.id.best_time_to_visit:
            case R.id.best_time_view_all:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("BTV Button Clicked");
                }
                Intent intentFour = new Intent(DestinationActivity.this, DestinationDetailActivity.class);
                intentFour.putExtra("value", 7);
                intentFour.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intentFour);
                break;

            // Opens package customisation with the place code and name; the lead event includes
            // both the name and mDestinationCode.
            case R.id.destination_add_to_cart:
                if (mTrackEvent != null) {
                    if (!TextUtils.isEmpty(destinationContentObject.getCityListData().getPlaceName())) {
                        logDestEventToFirebase("Add To Cart Clicked");
                    }
                    mTrackEvent.trackEvent(TAG, TAG, "Lead", "destination:" + destinationContentObject.getCityListData().getPlaceName() + "|cityName:" + mDestinationCode);
                }

                Intent addToCart = new Intent(this, CustomisePackageActivity.class);
                addToCart.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                addToCart.putExtra("place_name", destinationContentObject.getCityListData().getPlaceName());
                startActivity(addToCart);
                break;

            // The dialog gets the place name, or the code when the name is empty, and the current
            // rating, -1 if none. commitAllowingStateLoss lets the dialog be added even after
            // state has been saved, which can happen when this runs from the visited success
            // callback.
            case R.id.rate_place:
                if (mIsLoggedIn) {
                    RateDestinationDialog rateDestinationDialog;
                    if (!TextUtils.isEmpty(destinationContentObject.getCityListData().getPlaceName())) {
                        rateDestinationDialog = RateDestinationDialog.newInstance(destinationContentObject.getCityListData().getPlaceName(), mDestinationRating);
                    } else {
                        rateDestinationDialog = RateDestinationDialog.newInstance(mDestinationCode, mDestinationRating);
                    }
                    if (mTrackEvent != null) {
                        logDestEventToFirebase("Rate Place Clicked ");
                        mTrackEvent.trackEvent(TAG, TAG, "rate place", "destination:" + mDestinationCode);
                    }
                    if (!isFinishing()) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(rateDestinationDialog, null);
                        transaction.commitAllowingStateLoss();
                    }

                    // The CleverTap rating event is sent at click time with the rating held then,
                    // before a new rating is chosen in the dialog.
                    addDestintaionRatingCleverTapEvent(mDestinationCode, mDestinationRating);

                } else {
                    if (!isFinishing()) {
                        InstigateSignInDialog signInDialog = InstigateSignInDialog.newInstance();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(signInDialog, null);
                        transaction.commitAllowingStateLoss();
                    }
                }
                break;
            // The menu is collapsed before the offline save starts its own dialog.
            case R.id.save_offline_fab:
                logDestEventToFirebase("Save Offline Fab Clicked");
                mFABMenu.collapse();
                saveDataOffline();
                break;
            case R.id.add_question_fab:
                logDestEventToFirebase("Add Question Fab Clicked");
                mFABMenu.collapse();
                // falls through to add the question
            case R.id.new_question_layout:
                logDestEventToFirebase("Add Question Clicked");
                addQuestion();
                break;
            // Unlike the question button, this one does not collapse the menu before opening the
            // review screen.
            case R.id.add_review_fab:
                logDestEventToFirebase("Add Review Fab Clicked");
                addReview();
                break;
            case R.id.fab_tint_layout:
                mFABMenu.collapse();
                break;
            case R.id.things_to_do_view_all:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("Things To Do ViewAll Clicked");
                    mTrackEvent.trackEvent(TAG, TAG, "things to do view all", destinationContentObject.getCityListData().getPlaceName());
                }
                Intent intentSix = new Intent(this, DestinationDetailActivity.class);
                intentSix.putExtra("value", 0);
                intentSix.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intentSix);
                break;

            case R.id.package_view_all:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("Package ViewAll Clicked");
                    mTrackEvent.trackEvent(TAG, TAG, "Package view all", destinationContentObject.getCityListData().getPlaceName());
                }
                Intent intentPackage = new Intent(this, DestinationDetailActivity.class);
                intentPackage.putExtra("value", 9);
                intentPackage.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intentPackage);
                break;

            case R.id.hotels_button:
                if (mTrackEvent != null) {
                    if (!TextUtils.isEmpty(destinationContentObject.getCityListData().getPlaceName())) {
                        logDestEventToFirebase("Hotel Button Clicked");
                    }
                    mTrackEvent.trackEvent(TAG, TAG, "Hotels", "destination:" + destinationContentObject.getCityListData().getPlaceName() + "|cityName:" + mDestinationCode);
                }

                Intent hotels = new Intent(this, DestinationDetailActivity.class);
                hotels.putExtra("value", 3);
                hotels.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(hotels);
                break;

            case R.id.how_to_reach_button:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("HTR Button Clicked");
                    mTrackEvent.trackEvent(TAG, TAG, "how to reach", destinationContentObject.getCityListData().getPlaceName());
                }
                Intent intentSeven = new Intent(this, DestinationDetailActivity.class);
                intentSeven.putExtra("value", 2);
                intentSeven.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intentSeven);
                break;
            case R.id.food_and_restaurants_button:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("Food And Rest Button Clicked");
                    mTrackEvent.trackEvent(TAG, TAG, "food and restaurants", destinationContentObject.getCityListData().getPlaceName());
                }
                Intent intentEight = new Intent(this, DestinationDetailActivity.class);
                intentEight.putExtra("value", 1);
                intentEight.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intentEight);
                break;
            // Only the question-text tap arrives here; when a top answer exists, the section-wide
            // listener from loadQuestionAnswerData also opens the question.
            case R.id.question:
                if (mQuestionResponseVo != null) {
                    logDestEventToFirebase("Question Clicked");
                    Intent mDedicatedQuestionIntent = new Intent(this, DedicatedQuestionActivity.class);
                    mDedicatedQuestionIntent.putExtra("question_id", mQuestionResponseVo.getDataId() + "");
                    startActivity(mDedicatedQuestionIntent);
                }

                break;
            // The "be the first to ask" prompt and the add-question bar both lead to the
            // new-question screen.
            case R.id.first_to_question_layout:
                logDestEventToFirebase("Be The First To Ask Clicked");
                addQuestion();
                break;
            case R.id.view_all_question_answers:
                Intent questionsIntent = new Intent(DestinationActivity.this, DestinationDetailActivity.class);
                questionsIntent.putExtra("value", 5);
                questionsIntent.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(questionsIntent);
                break;
            case R.id.featured_article_view_all:
                if (mTrackEvent != null) {
                    logDestEventToFirebase("View All Featured Article Clicked");
                    mTrackEvent.trackEvent(TAG, TAG, "view all featuredArticle", destinationContentObject.getCityListData().getPlaceName());
                }
                Intent intent12 = new Intent(DestinationActivity.this, DestinationDetailActivity.class);
                intent12.putExtra("value", 8);
                intent12.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(intent12);
                break;
            case R.id.no_review_layout:
                logDestEventToFirebase("Be The First To Review Clicked");
                addReview();
                break;
            case R.id.reviews_view_all:
                logDestEventToFirebase("Review View All Clicked");
                Intent mDestinationFullReviewIntent = new Intent(this, DestinationDetailActivity.class);
                mDestinationFullReviewIntent.putExtra("value", 6);
                mDestinationFullReviewIntent.putExtra("place_code", destinationContentObject.getCityListData().getPlaceCode());
                startActivity(mDestinationFullReviewIntent);
                break;
            // The three friend cases use indices 0, 1 and 2, matching the avatar order in
            // loadFriendsData, and open the profile with the internal and API user ids.
            case R.id.friend_visited_1:
                UserProfileData mUserProfileData1 = mAdditionalData.getFriendsVisited().get(0);
                String friendsFBUserId1 = "" + mUserProfileData1.getIntUserID();
                String API_user_id = mUserProfileData1.getApiUserID();
                Intent questionUserIntent1 = new Intent(this, ProfilePageActivity.class);
                questionUserIntent1.putExtra("user_id", friendsFBUserId1);
                questionUserIntent1.putExtra("fb_user_id", API_user_id);
                startActivity(questionUserIntent1);
                break;
            case R.id.friend_visited_2:
                UserProfileData mUserProfileData2 = mAdditionalData.getFriendsVisited().get(1);
                String friendsFBUserId2 = "" + mUserProfileData2.getIntUserID();
                String API_user_id2 = mUserProfileData2.getApiUserID();
                Intent questionUserIntent2 = new Intent(this, ProfilePageActivity.class);
                questionUserIntent2.putExtra("user_id", friendsFBUserId2);
                questionUserIntent2.putExtra("fb_user_id", API_user_id2);
                startActivity(questionUserIntent2);
                break;
            case R.id.friend_visited_3:
                UserProfileData mUserProfileData3 = mAdditionalData.getFriendsVisited().get(2);
                String friendsFBUserId3 = "" + mUserProfileData3.getIntUserID();
                String API_user_id3 = mUserProfileData3.getApiUserID();
                Intent questionUserIntent3 = new Intent(this, ProfilePageActivity.class);
                questionUserIntent3.putExtra("user_id", friendsFBUserId3);
                questionUserIntent3.putExtra("fb_user_id", API_user_id3);
                startActivity(questionUserIntent3);
                break;
            case R.id.friends_visited_more:
                // The dialog receives the full visited-friends list; its taps come back through
                // visitedFriendOnClick.
                VisitedFriendsDialogFragment visitedFriendsDialogFragment = VisitedFriendsDialogFragment.getVisitedFriendsDialogFragment(mAdditionalData.getFriendsVisited());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(visitedFriendsDialogFragment, null);
                transaction.commitAllowingStateLoss();
                break;
            case R.id.new_review_layout:
                logDestEventToFirebase("Add Review Clicked");
                addReview();
                break;
        }
    }

    /**
     * Opens the new-question screen for mPlaceCode, which is null until initializeDestination has
     * run.
     */
    private void addQuestion() {
        Intent questionNewIntent = new Intent(DestinationActivity.this, QandANewQuestionActivity.class);
        questionNewIntent.putExtra("place_code", mPlaceCode);
        startActivity(questionNewIntent);
    }

    /**
     * The rating extra is added only for a logged-in user, so the review screen can start from the
     * user's rating, -1 if not rated.
     */
    private void addReview() {
        final Intent reviewIntent = new Intent(this, AddDestinationReviewActivity.class);
        reviewIntent.putExtra("place_code", mPlaceCode);
        if (mIsLoggedIn) {
            reviewIntent.putExtra("rate", mDestinationRating);
        }
        reviewIntent.putExtra("place_name", destinationContentObject.getCityListData().getPlaceName());
        startActivity(reviewIntent);
    }

    /**
     * Shows the dialog, queues a content reload with the long cache validity, then fetches the
     * plain content for the URL-encoded place code and records the save in SavedDestinations when
     * it succeeds.
     */
    private void saveDataOffline() {
        showProgressDialog();
        // 2419200000 ms is 28 days; it is passed as cacheValidForMillis with a cacheTimeout of 0.
        loadAllAdditionalDestinationData(0, 2419200000l);
        String url = "";
        try {
            url = "https://app.travelapp.example/rest/content/getAllContent.hdfy?placeCode=" + URLEncoder.encode(mPlaceCode, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.cancel();
            }
            Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            return;
        }
        CustomRequestGet mPlacesListRequest = new CustomRequestGet(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(DestinationActivity.this, getString(R.string.data_saved_offline), Toast.LENGTH_LONG).show();
                        // The dialog is cancelled one second after the toast; the database write
                        // below runs straight away, without waiting for that delay.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPDialog != null && mPDialog.isShowing()) {
                                    mPDialog.cancel();
                                }
                            }
                        }, 1000);
                        // Upserts the SavedDestinations row for this place: an existing row is
                        // updated with the new save time, otherwise a row is inserted. cache_time
                        // stores 2419200000 ms, the same 28 days.
                        SQLiteDatabase db = mDB.getWriteDatabase();
                        ContentValues values = new ContentValues();
                        values.put("place_name", destinationContentObject.getCityListData().getPlaceName());
                        values.put("place_code", mPlaceCode);
                        long currTime = System.currentTimeMillis();
                        values.put("save_time", currTime);
                        values.put("cache_time", 2419200000l);

                        String[] projection = null;
                        String selection = "place_code =? ";
                        String[] selectionArgs = {mPlaceCode};
                        String sortOrder = null;

                        String testTable = "SavedDestinations";
                        Cursor testCursor = db.query(testTable, projection, selection, selectionArgs, null, null, sortOrder);
                        if (testCursor.getCount() > 0) {
                            db.update("SavedDestinations", values, selection, selectionArgs);
                        } else {
                            db.insert("SavedDestinations", null, values);
                        }
                        testCursor.close();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.cancel();
                        }
                    }
                },
                604800000, 2419200000l);
        mRequestQueue.add(mPlacesListRequest);

    }


    @Override
    public void loginFromFacebook() {
        if (mTrackEvent != null) {
            logDestEventToFirebase("Initiate Login From Dialog");
            mTrackEvent.trackEvent(TAG, TAG, "Login", "initiate login from dialog");
        }
        Intent searchResultIntent = new Intent(this, LoginScreen.class);
        searchResultIntent.putExtra("place_code", mDestinationCode);
        startActivityForResult(searchResultIntent, LOGIN_REQUEST_DESTINATION_ACTIVITY);
    }

    @Override
    public void loginFromGoogle() {

        Intent searchResultIntent = new Intent(this, LoginScreen.class);
        searchResultIntent.putExtra("place_code", mDestinationCode);
        startActivityForResult(searchResultIntent, 101);
    }

    @Override
    public void rateDestination(int rating) {
        showProgressDialog();
        ratePlace(Integer.toString(rating));
    }

    /**
     * Dismisses the progress dialog and styles the rate button: -1 shows the plain rate state, any
     * other value shows, for example, "4/5" on the selected background. handleDestinationFlags
     * repeats the same styling.
     */
    private void updateRating() {
        if (mPDialog != null && mPDialog.isShowing()) mPDialog.dismiss();

        if (mDestinationRating == -1) {
            mRatePlaceButton.setTextColor(getResources().getColor(R.color.app_base_color));
            mRatePlaceButton.setText(R.string.rate_place);
            mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate), null, null, null);
            mRatePlaceContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
        } else {
            mRatePlaceButton.setText(mDestinationRating + "/5");
            mRatePlaceButton.setTextColor(getResources().getColor(R.color.white));
            mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate_selected), null, null, null);
            mRatePlaceContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
        }
    }

    /**
     * Only switches the visited and wishlist flags on; a false flag leaves the current state and
     * look unchanged, while the rating always overwrites mDestinationRating. Any exception,
     * including one from a null flags object, is printed and ends the method, skipping the steps
     * after it.
     */
    private void handleDestinationFlags(DestinationFlags destinationFlags) {
        try {
            boolean isBeenThere = destinationFlags.isInVisited();
            boolean isInFavourites = destinationFlags.isInWishlist();

            if (isBeenThere) {
                mIsBeenThere = true;
                mBeenThereContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                mBeenThereCheckBox.setTextColor(getResources().getColor(R.color.white));
                mBeenThereCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_been_there_selected), null, null, null);
            }
            if (isInFavourites) {
                mIsInWishlist = true;
                mWishListContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
                mWishlistCheckBox.setTextColor(getResources().getColor(R.color.white));
                mWishlistCheckBox.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_wishlist_selected), null, null, null);
            }
            mDestinationRating = destinationFlags.getRating();
            if (mDestinationRating == -1) {
                mRatePlaceButton.setTextColor(getResources().getColor(R.color.app_base_color));
                mRatePlaceButton.setText(R.string.rate_place);
                mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate), null, null, null);
                mRatePlaceContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_false));
            } else {
                mRatePlaceButton.setText(mDestinationRating + "/5");
                mRatePlaceButton.setTextColor(getResources().getColor(R.color.white));
                mRatePlaceButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rate_selected), null, null, null);
                mRatePlaceContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.destination_selected_check_true));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private WeatherData getWeatherData(String response) {
        // Parses the forecast JSON into WeatherData with Gson; the caller reads its current block.
        Type type = new TypeToken<WeatherData>() {
        }.getType();
        return new Gson().fromJson(response, type);
    }


    /**
     * Sends the rating as a string with the same 3000 ms, 2-retry policy. Success parses it back
     * into mDestinationRating and restyles the button; failure dismisses the dialog and shows a
     * toast, leaving the old rating in place.
     */
    private void ratePlace(final String rating) {
        StringRequest mRatePlaceRequest = new StringRequest(Request.Method.GET, "https://app.travelapp.example/rest/userProfile/addRating.hdfy?appUserID=" + mUserId + "&appUserHash=" + mUserHash + "&placeCode=" + mPlaceCode + "&rating=" + rating,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mDestinationRating = Integer.parseInt(rating);
                        updateRating();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                Toast.makeText(DestinationActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
            }
        });
        mRatePlaceRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(mRatePlaceRequest);
    }

    /**
     * Reports a browsed destination as a device event request and a CleverTap event; only
     * searchInDb's success path calls it.
     */
    private void addToBrowsedDestination(String destinationPlaceCode) {
        CustomRequestPost addToBrowsedDestinationRequest = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.DESTINATION_BROWSED.name(), destinationPlaceCode, "", "", "", "");
        addToBrowsedCleverTapEvent(destinationPlaceCode);
        mRequestQueue.add(addToBrowsedDestinationRequest);
    }


    @Override
    public void visitedFriendOnClick(String mFriendUserId, String mFriendFbUserId) {
        Intent questionUserIntent1 = new Intent(this, ProfilePageActivity.class);
        questionUserIntent1.putExtra("user_id", mFriendUserId);
        questionUserIntent1.putExtra("fb_user_id", mFriendFbUserId);
        startActivity(questionUserIntent1);
    }

    /**
     * Each CleverTap helper pushes a named event whose map holds the place code under PlaceCode;
     * the rating helper also adds Rating.
     */
    private void addBeenThereCleverTapEvent(String placeCode) {
        HashMap<String, Object> cleverTapEvent = new HashMap<String, Object>();
        cleverTapEvent.put("PlaceCode", placeCode);
        cleverTap.event.push("Add Been There", cleverTapEvent);
    }

    private void deleteBeenThereCleverTapEvent(String placeCode) {
        HashMap<String, Object> cleverTapEvent = new HashMap<String, Object>();
        cleverTapEvent.put("PlaceCode", placeCode);
        cleverTap.event.push("Delete Been There", cleverTapEvent);
    }

    private void addWishListCleverTapEvent(String placeCode) {
        HashMap<String, Object> cleverTapEvent = new HashMap<String, Object>();
        cleverTapEvent.put("PlaceCode", placeCode);
        cleverTap.event.push("Add Wish List", cleverTapEvent);
    }

    private void deleteWishListCleverTapEvent(String placeCode) {
        HashMap<String, Object> cleverTapEvent = new HashMap<String, Object>();
        cleverTapEvent.put("PlaceCode", placeCode);
        cleverTap.event.push("Delete Wish List", cleverTapEvent);
    }

    private void addDestintaionRatingCleverTapEvent(String placeCode, int rating) {
        HashMap<String, Object> cleverTapEvent = new HashMap<String, Object>();
        cleverTapEvent.put("PlaceCode", placeCode);
        cleverTapEvent.put("Rating", rating);
        cleverTap.event.push("Add Rating", cleverTapEvent);
    }

    private void addToBrowsedCleverTapEvent(String placeCode) {
        HashMap<String, Object> cleverTapEvent = new HashMap<String, Object>();
        cleverTapEvent.put("PlaceCode", placeCode);
        cleverTap.event.push("Add To Browsed", cleverTapEvent);
    }

    /**
     * Fades the action bar in as the page scrolls over the cover. The fade distance is the cover
     * height minus the action bar height, and the scroll offset t is clamped into it: with a 600
     * px distance, t = 150 gives ratio 0.25 and alpha 63, and t of 600 or more gives 255. A zero
     * distance gives 0/0, NaN, which the int cast turns into alpha 0.
     */
    private final NotifyingScrollView.OnScrollChangedListener mOnScrollChangedListener = new NotifyingScrollView.OnScrollChangedListener() {
        @Override
        public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
            final int headerHeight = findViewById(R.id.cover_view_pager).getHeight() - getSupportActionBar().getHeight();
            final float ratio = (float) Math.min(Math.max(t, 0), headerHeight) / headerHeight;
            final int newAlpha = (int) (ratio * 255);
            mDestinationActionBarColorDrawable.setAlpha(newAlpha);
        }
    };


    /**
     * Turns raw touches on a RecyclerView into item clicks without consuming them. Each event over
     * a child is fed to a GestureDetector, and when it reports a single tap up, the child's
     * adapter position goes to onItemClick. Long presses are reported from the same detector
     * through onLongPress.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        private final OnItemClickListener mListener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }

        private final GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener mListener) {
            this.mListener = mListener;
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report the tap-up event as handled, which
                    // is the signal onInterceptTouchEvent uses for a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The child is looked up again at the press position, and nothing is reported
                    // when the press is between items.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mListener != null) {
                        mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            // The conditions short-circuit, so events that start outside any child never reach the
            // detector at all.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Always false, so the RecyclerView keeps scrolling and its children keep receiving
            // touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
