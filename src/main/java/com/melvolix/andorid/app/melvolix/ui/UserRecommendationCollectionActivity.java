/*
 * Shows the signed-in user's recommended destinations as a list. onCreate builds a
 * profile-overview URL from the stored user id and hash, shows the progress dialog and calls
 * fetchRecommendations, which queues a Volley GET. On success, initialize parses the JSON with
 * Gson into place codes, looks those codes up in the local Destinations table through
 * getRecommendedDetails, and binds the rows to the ListView through the inner adapter. On error
 * the list is hidden and a no-internet layout is shown, whose retry button repeats the same
 * request. The single mPDialog field is shared by every path and is dismissed on success, on error
 * and in onDestroy.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.UserProfileDataResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserRecommendationCollectionActivity extends AppCompatActivity implements
        AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * Passed to the analytics and device-event calls as the screen or category name.
     */
    public static final String TAG = "UserRecommendationCollectionActivity";
    // RecommendationList View.
    private ListView mCollectionListView;
    /**
     * Set only after a successful load, and also read as part of the share subject.
     */
    private TextView mCollectionListTitle;

    // UserProfile Adapters.
    private ProfileRecommendationAdapter mProfileRecommendationAdapter;

    // Data analytics.
    private TrackEvent mTrackEvent;

    // ProgressDialog For the App.
    private ProgressDialog mPDialog;
    /**
     * Loaded once in onCreate and read by the adapter's getView on every bind.
     */
    private Typeface mRegularFont, mSemiBoldFont;

    // NoInternet Screen.
    private RelativeLayout noInternetlayout;
    /**
     * Shared queue from the image singleton, used both for the device-event POST and for the
     * recommendations GET.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_recommendation_collection);
        // Must be assigned before the notification branch below, which adds a request to this
        // queue.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing preferences give empty strings, so the URL is still built, just with empty
        // appUserID and appUserHash values.
        String userId = preferences.getString("user_id", "");
        String userHash = "&appUserHash=" + preferences.getString("user_hash", "");
        final String fetchRecommendationUrl = "https://app.melvolix.com/rest/userProfile/getProfileOverview.hdfy?appUserID="
                + userId + userHash;
        Intent intent = getIntent();
        // A notification launch is recorded twice, once through the analytics tracker and once as
        // a NOTIFICATION_CLICK device event posted to the server; the notification id extra is
        // passed as it stands.
        boolean fromNotification = intent.getBooleanExtra("from_notification", false);
        if (fromNotification) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost customRequestPost = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(),
                    getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(customRequestPost);
        }
        // The action bar is hidden, so navigation goes through the layout's own back image,
        // handled in onClick.
        getSupportActionBar().hide();
        // Fonts for the normal Text.
        mRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        // Creates mPDialog here, before any request starts, so the callbacks and the retry handler
        // find a dialog to dismiss.
        showProgressDialog("Loading", "Please Wait...");
        // NoInternet Functionality.
        noInternetlayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mCollectionListView = (ListView) findViewById(R.id.collection_list_view);
        mCollectionListTitle = (TextView) findViewById(R.id.collection_list_title);
        ImageView backButton = (ImageView) findViewById(R.id.back_button_image);
        ImageView shareButton = (ImageView) findViewById(R.id.share_button);
        // The share button starts hidden, although its click listener is still attached below.
        shareButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        Button retryButton = (Button) noInternetlayout.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses a dialog that is still showing, then reuses it through
                // showProgressDialog with the fetching message before the same URL is requested
                // again.
                if (mPDialog.isShowing())
                    mPDialog.dismiss();
                showProgressDialog("", getString(R.string.fetching));

                fetchRecommendations(fetchRecommendationUrl);
            }
        });

        // First load; later loads come only from the retry button.
        fetchRecommendations(fetchRecommendationUrl);
    }

    /**
     * Both callbacks dismiss the dialog first. Success shows the list, hides the no-internet
     * layout and hands the raw body to initialize; failure does the reverse and logs the error
     * class name as the event action.
     */
    private void fetchRecommendations(final String fetchRecommendationUrl) {
        // The two long arguments are passed unchanged to CustomRequestGet.
        CustomRequestGet trendingCollectionRequest = new CustomRequestGet(Request.Method.GET, fetchRecommendationUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.dismiss();
                        }
                        mCollectionListView.setVisibility(View.VISIBLE);
                        noInternetlayout.setVisibility(View.GONE);
                        initialize(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                mCollectionListView.setVisibility(View.GONE);
                noInternetlayout.setVisibility(View.VISIBLE);
                error.printStackTrace();
                // The tracker is created in onCreate before any request is queued, so this check
                // only guards a null tracker.
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(),
                            "ServiceHandler: Fetch Collections");
                }
            }
        },
                604800000L, 1209600000L);

        mRequestQueue.add(trendingCollectionRequest);
    }

    // Initializing The Activity.
    private void initialize(String response) {
        // onResponse has normally dismissed the dialog already, so this check usually finds it
        // hidden.
        if (mPDialog.isShowing())
            mPDialog.dismiss();
        ArrayList<String> recommendationList = getRecommendationList(response);
        ArrayList<DestinationOverviewItem> recommendation = getRecommendedDetails(recommendationList);
        // A new adapter replaces any earlier one on each successful load. The item click listener
        // is set only here, so onItemClick never runs before mProfileRecommendationAdapter exists.
        mProfileRecommendationAdapter = new ProfileRecommendationAdapter(this, recommendation);
        mCollectionListView.setAdapter(mProfileRecommendationAdapter);
        mCollectionListView.setOnItemClickListener(this);
        mCollectionListTitle.setText(getString(R.string.fresh_collection_for_you));
        mCollectionListTitle.setTypeface(mRegularFont);
    }

    /**
     * Builds a parameterised IN query with one placeholder per code and binds the codes as
     * arguments. For example, ["A","B","C"] gives "?,?,?," and, after the trailing comma is cut,
     * "place_code in (?,?,?)". Codes with no matching row are dropped, and a duplicated code still
     * matches its row once. The query has no ORDER BY, so the row order is not tied to the order
     * of the codes.
     */
    private ArrayList<DestinationOverviewItem> getRecommendedDetails(ArrayList<String> recommendationList) {
        ArrayList<DestinationOverviewItem> items = new ArrayList<>();
        DestinationOverviewItem item;
        // One bound placeholder per place code.
        String place_codes = "";
        for (String place : recommendationList)
            place_codes += "?,";
        String query = "SELECT * FROM Destinations WHERE place_code in (" + (place_codes.endsWith(",") ? place_codes.substring(0, place_codes.length() - 1) : place_codes) + ")";
        SQLiteDatabase localDatabase = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase();
        Cursor localCursor = localDatabase.rawQuery(query, recommendationList.toArray(new String[0]));
        // On an empty cursor isAfterLast is true at once, so the loop is skipped and an empty list
        // is returned.
        localCursor.moveToFirst();
        while (localCursor.isAfterLast() == false) {
            item = new DestinationOverviewItem();
            item.setPlaceCode(localCursor.getString(
                    localCursor.getColumnIndex("place_code")));
            item.setPlaceName(localCursor.getString(
                    localCursor.getColumnIndex("place_name")));
            item.setStateCode(localCursor.getString(
                    localCursor.getColumnIndex("state_code")));
            item.setIconName(localCursor.getString(
                    localCursor.getColumnIndex("icon_name")));
            item.setDescription(localCursor.getString(
                    localCursor.getColumnIndex("description")));
            // Latitude, longitude and rating are stored as text and parsed here; a null value
            // throws NullPointerException and non-numeric text throws NumberFormatException, and
            // neither is caught in this method.
            item.setLatitude(Double.parseDouble(localCursor.getString(
                    localCursor.getColumnIndex("latitude"))));
            item.setLongitude(Double.parseDouble(localCursor.getString(
                    localCursor.getColumnIndex("longitude"))));
            item.setDistanceRatio(localCursor.getString(
                    localCursor.getColumnIndex("distance_ratio")));
            item.setTags(localCursor.getString(
                    localCursor.getColumnIndex("tags")));
            item.setRating(Double.parseDouble(localCursor.getString(
                    localCursor.getColumnIndex("rating"))));
            item.setPopularity(localCursor.getString(
                    localCursor.getColumnIndex("popularity")));
            item.setWishlist(localCursor.getString(
                    localCursor.getColumnIndex("wishlist")));
            item.setFeatured(localCursor.getString(
                    localCursor.getColumnIndex("featured")));
            item.setIdealStay(localCursor.getString(
                    localCursor.getColumnIndex("ideal_stay")));
            item.setImageUrl(localCursor.getString(
                    localCursor.getColumnIndex("image_url")));
            items.add(item);
            localCursor.moveToNext();
        }
        // Closed once every row has been copied into items.
        localCursor.close();
        return items;
    }

    /**
     * Gson maps the body onto UserProfileDataResponse, and the recommended list is cast to
     * ArrayList for getRecommendedDetails; Gson builds List fields as ArrayList by default.
     */
    private ArrayList<String> getRecommendationList(String response) {
        UserProfileDataResponse userProfileDataResponse =
                new Gson().fromJson(response,
                        UserProfileDataResponse.class);
        ArrayList<String> recommendation = (ArrayList<String>) userProfileDataResponse.getRecommended();
        return recommendation;
    }

    // ClickListeners and Options Items Selections.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button_image:
                // After a notification launch the task may have no parent on its stack, so
                // TaskStackBuilder builds the parent chain before starting it; otherwise
                // navigateUpTo returns to the existing parent.
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
                if (fromNotification) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else
                    NavUtils.navigateUpTo(this, upIntent);
                break;

            case R.id.share_button:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The link comes from the launching intent's collection_url extra; the subject
                // joins a string resource with the current title text.
                String collectionLink = getIntent().getStringExtra("collection_url");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.collection_share)+" collection of "+mCollectionListTitle.getText());
                shareIntent.putExtra(Intent.EXTRA_TEXT, collectionLink);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Either test is true only for an empty place code, which shows the toast and logs "empty"
        // in place of the code.
        if (mProfileRecommendationAdapter.getItem(position).getPlaceCode().equalsIgnoreCase("")
                || mProfileRecommendationAdapter.getItem(position).getPlaceCode().isEmpty()) {
            Toast.makeText(UserRecommendationCollectionActivity.this, "Oops! Currently more information about this place is unavailable!!", Toast.LENGTH_SHORT).show();
            if (mTrackEvent != null) {
                // The label reads, for example, "|position:2|total pages:10|placeName:empty", with
                // the count taken from the adapter.
                mTrackEvent.trackEvent(TAG, TAG, "collection event click",
                        "|position:" + position + "|total pages:" + adapterView.getAdapter().getCount()
                                + "|placeName:" + "empty");
            }
        } else {
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, "collection event click",
                        "|position:" + position + "|total pages:" + adapterView.getAdapter().getCount()
                                + "|placeName:" + mProfileRecommendationAdapter.getItem(position).getPlaceCode());
            }
            // DestinationActivity receives only the place code and must load the rest itself.
            Intent placeDetailsIntent = new Intent(this, DestinationActivity.class);
            placeDetailsIntent.putExtra("place_code", mProfileRecommendationAdapter.getItem(position).getPlaceCode());
            startActivity(placeDetailsIntent);
        }
    }

    // Get Px From Dp Method.
    private int pxFromDp(Context context, int dp) {
        // Multiplies by screen density and truncates; for example, 10dp at density 2.625 gives
        // 26.25, which becomes 26px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user_recommendation_collection, menu);
        // Returning true lets the inflated menu be shown when an action bar is present.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            // Uses the same up-navigation rule as the back image in onClick, building the parent
            // stack after a notification launch.
            case android.R.id.home:
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
                if (fromNotification) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else
                    NavUtils.navigateUpTo(this, upIntent);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ProgressDialog For the App.
    private void showProgressDialog(String title, String message) {
        // The first call creates and shows the dialog with no title, so the title argument is
        // ignored then; later calls update title and message and show it again if it is hidden.
        // Being cancelable lets the user close the dialog, but the queued request is not
        // cancelled.
        if (mPDialog == null) {
            mPDialog = ProgressDialog.show(this, null, message);
        } else {
            mPDialog.setTitle(title);
            mPDialog.setMessage(message);
            if (!mPDialog.isShowing())
                mPDialog.show();
        }
        // Set The ProgressDialog To Be Cancelable.
        mPDialog.setCancelable(true);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window when the activity is
        // destroyed.
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The same list is given to ArrayAdapter and kept in recommendationList, so getCount and
     * getItem from the superclass index the same items that getView binds.
     */
    private class ProfileRecommendationAdapter extends ArrayAdapter<DestinationOverviewItem> {

        private final Context context;
        private ArrayList<DestinationOverviewItem> recommendationList;
        private ImageLoader volleyImageLoader;

        public ProfileRecommendationAdapter(Context context, ArrayList<DestinationOverviewItem> list) {
            super(context, R.layout.activity_user_recommendation_collection, list);
            this.recommendationList = new ArrayList<>();
            this.context = context;
            this.recommendationList = list;
            // Comes from the shared singleton, so image fetches go through the app-wide loader.
            this.volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
        }


        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public DestinationOverviewItem getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder;
            // View holder pattern: a row is inflated and its child views are looked up only once;
            // recycled rows get their holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.profile_recommendation_list_item,
                        parent, false);
                holder = new ViewHolder();
                holder.number = (TextView) convertView.findViewById(R.id.position_number_text);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.mustVisit = (TextView) convertView.findViewById(R.id.best_time);
                holder.bestTimeToVisit = (TextView) convertView.findViewById(R.id.best_time_visit_text);
                holder.idealStay = (TextView) convertView.findViewById(R.id.ideal_stay);
                holder.idealStayText = (TextView) convertView.findViewById(R.id.ideal_stay_text);
                holder.tags = (TextView) convertView.findViewById(R.id.tags);
                holder.rating = (TextView) convertView.findViewById(R.id.rating);
                holder.image = (NetworkImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Typefaces are set again on every bind, whether the row is new or recycled.
            holder.number.setTypeface(mRegularFont);
            holder.name.setTypeface(mRegularFont);
            holder.mustVisit.setTypeface(mRegularFont);
            holder.idealStay.setTypeface(mRegularFont);
            holder.tags.setTypeface(mRegularFont);
            holder.rating.setTypeface(mRegularFont);
            holder.bestTimeToVisit.setTypeface(mSemiBoldFont);
            holder.idealStayText.setTypeface(mSemiBoldFont);
            holder.mustVisit.setTypeface(mRegularFont);
            // Numbering starts at 1, so position 0 shows "1.".
            holder.number.setText(position + 1 + ".");
            holder.name.setText(recommendationList.get(position)
                    .getPlaceName());

            holder.bestTimeToVisit.setText(recommendationList.get(position).getBestTimeBitmap());
            holder.idealStay.setText(recommendationList.get(position).getIdealStay());
            // Joins at most the first three comma-separated tags with " | ". For example,
            // "beach,hills,forest,desert" becomes "beach | hills | forest | ", and trimming the
            // last "| " leaves "beach | hills | forest ". Empty or null tags leave an empty
            // string.
            String all_tags = recommendationList.get(position).getTags();
            String tag = "";
            if (!TextUtils.isEmpty(all_tags)) {
                List<String> tags = Arrays.asList(all_tags.split(","));
                int i = 0;
                while ((i < tags.size()) && (i < 3)) {
                    tag += tags.get(i) + " | ";
                    i++;
                }
            }
            if (tag.endsWith("| ")) {
                tag = tag.substring(0, tag.length() - 2);
            }

            holder.tags.setText(tag);
            double rating = recommendationList.get(position).getRating();
            // Round the fractional part to one decimal place.
            double wholeRating = (long) rating;
            rating = wholeRating + (int) Math.round((rating - wholeRating) * 10.0) / 10.0;
            // The background is cast to GradientDrawable and recoloured by band: (4,5], (3,4],
            // (2,3], (1,2] and up to 1. A value above 5 matches no branch and keeps whatever
            // colour the recycled row already had.
            GradientDrawable bgShape = (GradientDrawable) holder.rating.getBackground();
            if (rating > 4 && rating <= 5) {
                bgShape.setColor(getResources().getColor(R.color.rating_excellent));
            } else if (rating > 3 && rating <= 4) {
                bgShape.setColor(getResources().getColor(R.color.rating_good));
            } else if (rating > 2 && rating <= 3) {
                bgShape.setColor(getResources().getColor(R.color.rating_average));
            } else if (rating > 1 && rating <= 2) {
                bgShape.setColor(getResources().getColor(R.color.rating_poor));
            } else if (rating <= 1) {
                bgShape.setColor(getResources().getColor(R.color.rating_pathetic));
            }

            // String concatenation prints the double, so 5 shows as "5.0" and 4.5 as "4.5".
            holder.rating.setText(rating + "");
            // The progress bar is hidden at once; the NetworkImageView itself shows the
            // placeholder while loading and if the load fails.
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            holder.image.setImageUrl(recommendationList.get(position)
                    .getImageUrl(), volleyImageLoader);
            // Only the first row gets a 10dp top padding, and other rows are reset to zero because
            // a recycled view may still carry that padding.
            if (position == 0) {
                holder.itemLayout.setPadding(0, pxFromDp(context, 10), 0, 0);
            } else {
                holder.itemLayout.setPadding(0, 0, 0, 0);
            }
            return convertView;
        }

    }

    /**
     * Holds a row's child views, set once at inflation and read back from the view tag on reuse.
     */
    static class ViewHolder {
        TextView tags, number, name, mustVisit, bestTimeToVisit, idealStay, idealStayText, rating;
        NetworkImageView image;
        ProgressBar progressBar;
        LinearLayout itemLayout;
    }

}
