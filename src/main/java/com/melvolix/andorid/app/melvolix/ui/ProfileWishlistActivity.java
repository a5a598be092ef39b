/*
 * Shows a wishlist of destinations and lets the user search for more places to add. The list is
 * either passed in the launching intent as a JSON array of place codes or, for the signed-in user,
 * fetched over HTTP. Each place code is looked up in the local Destinations table and becomes a
 * RecyclerView row that loads its image through Volley and opens DestinationActivity on tap. The
 * search bar is opened from the menu and queries the same table by name prefix, leaving out codes
 * already in wishlistList. Results fill a GridView whose Add buttons send an add request and, on
 * success, change the row's label to Added. The intent extras act as shared state: the fetched
 * list and the user id are written back into them, so retry and the title logic follow the same
 * path as an intent-supplied list.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.volley.toolbox.StringRequest;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.andorid.app.melvolix.widgets.SlideInBottomAnimationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles two kinds of event itself: clicks on the retry button of the no-internet layout, and
 * focus changes on the search bar.
 */
public class ProfileWishlistActivity extends AppCompatActivity implements View.OnClickListener,
        View.OnFocusChangeListener {
    /**
     * Used as the log tag, and passed as both of the first two arguments of every TrackEvent call.
     */
    public static final String TAG=ProfileWishlistActivity.class.getSimpleName();
    private TrackEvent mTrackEvent;
    private TextView mNoWishlisted;
    private RecyclerView mWishlistRecyclerView;
    private WishlistRecyclerAdapter mWishlistRecyclerAdapter;
    private CustomProgressDialog mPDialog;
    /**
     * Holds the places resolved from the current wishlist JSON. It stays null until initialize
     * runs, and while it is null or empty, search leaves no place out.
     */
    private ArrayList<DestinationOverviewItem> wishlistList;
    private MelvolixDB mDB;
    private EditText searchBar;
    private RelativeLayout searchContainer;
    private ProgressBar mSearchResultProgressBar;
    private GridView mGrid;
    private LinearLayout wishlistContainer;
    /**
     * A single list that every search reuses: it is cleared, refilled and then handed to a new
     * DestinationAdapter.
     */
    private List<Destination> searchResults;
    /**
     * Set only by loadSuggestionsAdapter. afterTextChanged puts this adapter back on the grid when
     * the search text is cleared.
     */
    private DestinationAdapter suggestedAdapter;
    /**
     * Read from the default SharedPreferences, and an empty string when the key is missing. Sent
     * as query parameters by both the fetch request and the add request.
     */
    private String mSelfUserId;
    private String mSelfUserHash;
    private RequestQueue mRequestQueue;
    private CleverTapAPI cleverTap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_wishlist);

        //CleverTap Instance
        try {
            // If either exception is thrown, it is only printed and cleverTap stays null.
            cleverTap = CleverTapAPI.getInstance(this.getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }

        // One Volley queue carries both the wishlist fetch and the add-to-wishlist requests.
        mRequestQueue = VolleyImageSingleton.getInstance(this.getApplicationContext()).getRequestQueue();

        //No Internet error layout
        RelativeLayout mError = (RelativeLayout)findViewById(R.id.no_internet_layout);

        mTrackEvent = new TrackEvent(this);

        SharedPreferences mSettings = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

        // The user id and hash must be read before fetchWishlistDestinations runs further down,
        // because that method builds its URL from them.
        mSelfUserHash = mSettings.getString("user_hash", "");
        mSelfUserId = mSettings.getString("user_id", "");


        searchBar = (EditText) findViewById(R.id.profile_wishlist_search_destinations);
        searchBar.setOnFocusChangeListener(this);
        // Every edit to the search text goes through SearchTextChangeListener, which either runs a
        // search or restores the suggestions.
        searchBar.addTextChangedListener(new SearchTextChangeListener());
        searchContainer = (RelativeLayout) findViewById(R.id.profile_wishlist_search_container);
        mSearchResultProgressBar = (ProgressBar) findViewById(R.id.profile_wishlist_search_result_progressbar);
        mGrid = (GridView) findViewById(R.id.profile_wishlist_wishlist_suggestions);

        wishlistContainer = (LinearLayout) findViewById(R.id.profile_wishlist_container);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // load dialog
        showProgressDialog("Loading", "Please Wait...");

        mWishlistRecyclerView = (RecyclerView) findViewById(R.id.profile_wishlist_list_view);
        mWishlistRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoWishlisted = (TextView) findViewById(R.id.no_wishlisted_places);

        //For retry button on No Internet error screen
        mError.findViewById(R.id.retry_button).setOnClickListener(this);


        Intent intent = getIntent();
        String mProfileWishList = intent.getStringExtra("userWishList");
        // A profile's wishlist comes in the intent extra, and retry reads the same extra again.
        // With no extra (WishlistActivity) the user's own wishlist is fetched.
        if (mProfileWishList == null) {
            fetchWishlistDestinations();
        } else {
            // The extra is a JSON array string of place codes, which getWishlisted parses.
            initialize(mProfileWishList);
        }

        // The list is only used from loadSearchResults. That method runs from text-change
        // callbacks, which come after onCreate returns.
        searchResults = new ArrayList<>();
    }





    /**
     * Runs a synchronous query on the calling thread and then shows the matches in the grid. For
     * example, "Par" with a wishlist of codes A and B builds "... like ? AND place_code NOT IN
     * (?,?)" with the arguments ["Par%", "A", "B"].
     */
    private void loadSearchResults(String searchString) {
        mSearchResultProgressBar.setVisibility(View.VISIBLE);
        // Removing the list from itself empties it. This also empties the backing list of the
        // adapter built by the previous search.
        searchResults.removeAll(searchResults);

        mDB = MelvolixDB.getDatabase(getApplicationContext());
        SQLiteDatabase db = mDB.getReadableDatabase();
        List<String> queryArgs = new ArrayList<>();
        // The trailing % turns the match into a name prefix. SQLite's LIKE ignores case for ASCII
        // letters, and any % or _ the user types also acts as a wildcard.
        queryArgs.add(searchString + '%');
        StringBuilder query = new StringBuilder(
                "SELECT * FROM Destinations WHERE place_name like ?");
        // Each wishlisted code gets its own placeholder, so the codes travel as bound arguments
        // rather than as part of the SQL text.
        if (wishlistList != null && !wishlistList.isEmpty()) {
            query.append(" AND place_code NOT IN (");
            for (int i = 0; i < wishlistList.size(); i++) {
                query.append(i == 0 ? "?" : ",?");
                queryArgs.add(wishlistList.get(i).getPlaceCode());
            }
            query.append(")");
        }
        LogUtils.logDebug(TAG, query.toString());
        Cursor cursor = db.rawQuery(query.toString(), queryArgs.toArray(new String[0]));
        while (cursor.moveToNext()) {
            Destination obj = new Destination();
            obj.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
            obj.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
            searchResults.add(obj);
        }
        cursor.close();
        // This is a local adapter, not the field. The field keeps the suggestions adapter, so
        // clearing the text brings the suggestions back rather than the last search.
        DestinationAdapter suggestedAdapter = new DestinationAdapter(this.getApplicationContext(),
                R.layout.mark_wishlist_places, searchResults);
        mGrid.setAdapter(suggestedAdapter);
        mGrid.setVisibility(View.VISIBLE);
        mSearchResultProgressBar.setVisibility(View.GONE);

    }

     /*
    Adds default wishlist suggestions to the gridview to show to the user.
    */

    private void loadSuggestionsAdapter(String popularDestinations) {
        try {
            JSONArray destinations = new JSONArray(popularDestinations);
            ArrayList<String> placeCodes = new ArrayList<>();

            for (int i = 0; i < 40; i++) {
                placeCodes.add(i, destinations.getString(i));
            }

            HashMap<Integer, Destination> data = new HashMap<>(placeCodes.size());

            StringBuilder query = new StringBuilder(
                    "SELECT * FROM Destinations WHERE ");
            query.append("place_code = ?");
            // The loop adds one "OR place_code = ?" for each of the remaining 39 codes, so the
            // query has 40 placeholders matching the 40 arguments.
            for (int i = 1; i < 40; i++) {
                query.append(" OR place_code = ?");
            }

            mDB = MelvolixDB.getDatabase(getApplicationContext());
            SQLiteDatabase db = mDB.getReadableDatabase();
            Cursor res = db.rawQuery(query.toString(), placeCodes.toArray(new String[0]));

            // Rows come back in table order, not in array order. Keying the map by each code's
            // index in placeCodes records where that code sat in the array.
            if (res.moveToFirst()) {
                for (int i = 0; i < 40; i++) {
                    String placeName = res.getString(res.getColumnIndex("place_name"));
                    String placeCode = res.getString(res.getColumnIndex("place_code"));

                    // Suggestions start with isAdded set to false, so their buttons read "Add".
                    Destination dest = new Destination(placeCode, placeName,false);
                    data.put(placeCodes.indexOf(placeCode), dest);
                    res.moveToNext();
                }
            }
            res.close();
            ArrayList<Destination> sortedData = new ArrayList<Destination>();

            // Rebuilds the list in array order. For example, if rows arrive as Y then X for the
            // array [X, Y], the map is {1: Y, 0: X} and sortedData becomes [X, Y]. An index with
            // no row gives null and is skipped.
            for (int i = 0; i < 40; i++) {
                Destination place = data.get(i);
                if (place != null) {
                    sortedData.add(place);
                }
            }
            suggestedAdapter = new DestinationAdapter(
                    this.getApplicationContext(), R.layout.mark_wishlist_places,
                    sortedData);
            mGrid.setAdapter(suggestedAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The error layout is hidden before reloading. A new fetch failure makes its error
            // listener show the layout again.
            case R.id.retry_button:
                showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
                findViewById(R.id.no_internet_layout).setVisibility(View.GONE);
                if (getIntent().getStringExtra("userWishList") == null) {
                    fetchWishlistDestinations();
                } else {
                    initialize(getIntent().getStringExtra("userWishList"));
                }
        }
    }

    /**
     * Keeps the list it is given rather than a copy, so each position indexes wishlistList
     * directly.
     */
    private class WishlistRecyclerAdapter extends
            RecyclerView.Adapter<DestinationHolder> {
        private List<DestinationOverviewItem> mWishlistedList;

        public WishlistRecyclerAdapter(List<DestinationOverviewItem> wishList) {
            mWishlistedList = wishList;
        }

        @Override
        public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater
                    .inflate(R.layout.profile_wishlist_item, parent, false);
            return new DestinationHolder(view);
        }

        @Override
        public void onBindViewHolder(DestinationHolder holder, int position) {
            DestinationOverviewItem item = mWishlistedList.get(position);
            holder.bindDestination(item);
        }

        @Override
        public int getItemCount() {
            return mWishlistedList.size();
        }
    }


    /**
     * One place in the search or suggestion grid. isAdded decides the button label and is set to
     * true only after the server accepts the add request.
     */
    private class Destination {
        private String placeCode;
        private boolean isAdded=false;
        private String placeName;

        public Destination() {
        }

        public Destination(String placeCode, String placeName, boolean isAdded) {
            this.placeCode = placeCode;
            this.placeName = placeName;
            this.isAdded = isAdded;
        }

        public boolean isAdded() {
            return isAdded;
        }

        public void setIsAdded(boolean isAdded) {
            this.isAdded = isAdded;
        }

        public String getPlaceCode() {
            return placeCode;
        }

        public void setPlaceCode(String placeCode) {
            this.placeCode = placeCode;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

    }

    /**
     * Binds one wishlist row. mImageContainer holds the Volley image request for the place
     * currently bound, so that a rebind can cancel it.
     */
    private class DestinationHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private DestinationOverviewItem mDestination;

        private ImageView mImage;
        private TextView mRating;
        private TextView mName;
        private ProgressBar mProgressBar;
        private ImageLoader volleyImageLoader;
        private ImageView mWishlistImageView;
        private ImageLoader.ImageContainer mImageContainer;
        public DestinationHolder(View itemView) {
            super(itemView);
            mRating = (TextView) itemView.findViewById(R.id.rating);
            mName = (TextView) itemView.findViewById(R.id.name);
            mImage = (ImageView) itemView.findViewById(R.id.image);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            mWishlistImageView = (ImageView) itemView.findViewById(R.id.wishlist_call_to_action);
            volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
            itemView.setOnClickListener(this);
        }

        /**
         * Shows the name, the rating rounded to one decimal, a colour for that rating and the
         * place's image. The image is loaded by URL from the place code.
         */
        public void bindDestination(DestinationOverviewItem destination) {
            mDestination = destination;
            mName.setText(mDestination.getPlaceName());
            double avgRating = mDestination.getRating();
            Long tmpInt = (long) avgRating;
            // Rounds the fraction to tenths and carries any overflow into the integer part. For
            // 3.87: tmpInt is 3 and the fraction becomes 0.9, giving 3.9. For 3.96: the fraction
            // rounds to 1.0, so tmpInt becomes 4 and the result is 4.0.
            Double tmpFraction = (double) (Math.round((avgRating - tmpInt) * 10));
            tmpFraction /= 10;
            tmpInt = tmpInt + tmpFraction.longValue();
            avgRating = tmpInt + (tmpFraction - tmpFraction.longValue());
            mRating.setText(avgRating + "");

            // A recycled holder may still be loading the previous place's image. Cancelling that
            // request keeps a late bitmap from landing on this row over the placeholder.
            mImage.setImageResource(R.drawable.placeholder);
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
            }
            mProgressBar.setVisibility(ProgressBar.VISIBLE);

            // Binding already runs on the main thread, so runOnUiThread runs the Runnable at once
            // rather than posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mImageContainer = volleyImageLoader.get("https://www.tripsite.example/images/tooltipImages/" + mDestination.getPlaceCode(),
                            new ImageLoader.ImageListener() {
                                @Override
                                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                    // Volley's ImageLoader first calls onResponse with a null
                                    // bitmap when the image is not cached. The null check keeps
                                    // the placeholder and the spinner until the real bitmap
                                    // arrives. After an error, the spinner stays visible.
                                    if (response.getBitmap() != null) {
                                        mProgressBar.setVisibility(ProgressBar.GONE);
                                        Bitmap bmap = response.getBitmap();
                                        mImage.setImageBitmap(bmap);
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    error.printStackTrace();
                                }
                            });
                }
            });
            // The cast needs the rating view's background to be a GradientDrawable. The fill
            // colour comes from Utils.getRatingColor for the rounded rating.
            GradientDrawable bgShape = (GradientDrawable) mRating.getBackground();
            bgShape.setColor(Utils.getRatingColor(ProfileWishlistActivity.this, avgRating));
        }

        @Override
        public void onClick(View v) {
            if (mTrackEvent != null) {
                // The event label combines the adapter's item count with the place name, joined by
                // a "|" separator.
                mTrackEvent
                        .trackEvent(
                                TAG,
                                TAG, "wishlisted item click", "total pages:" + mWishlistRecyclerAdapter.getItemCount() + "|"
                                        + "placeName:" + mDestination.getPlaceName()
                        );
            }
            Intent intent = new Intent(ProfileWishlistActivity.this, DestinationActivity.class);
            // DestinationActivity receives only the place code, under the key "place_code".
            intent.putExtra("place_code", mDestination.getPlaceCode());
            startActivity(intent);
        }
    }



    /*
    Method which saves a place to the wishlist of user
    Takes the position in adapter and the adapter itself
    */
    private void addToWishlist(int position,final DestinationAdapter adapter,List<Destination> destinations){
        // position comes from DestinationAdapter.getView, and destinations is the same list that
        // adapter draws. So the object updated on success is the one the grid shows.
        final Destination destination = destinations.get(position);
        StringBuilder url = new StringBuilder("https://app.tripsite.example");
        url.append("/rest/userProfile/addToWishlist.hdfy");
        url.append("?placeCode=");
        url.append(destination.getPlaceCode());
        url.append("&appUserID=");
        url.append(mSelfUserId);
        url.append("&appUserHash=");
        url.append(mSelfUserHash);
        // the user hash is left out of the log
        LogUtils.logDebug(TAG,url.substring(0, url.indexOf("&appUserHash=")));
        StringRequest request = new StringRequest(Request.Method.GET, url.toString(), new Response.Listener<String>() {
            // Volley delivers responses on the main thread, which lets the adapter be notified
            // directly. Marking the destination before notifying makes the redraw show "Added".
            @Override
            public void onResponse(String response) {
                addWishlistCleverTapEvent(destination.getPlaceCode());
                destination.setIsAdded(true);
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the destination stays un-added, so its button still reads "Add" and
                // can be pressed again.
                Toast.makeText(getApplicationContext(),getString(R.string.try_later),Toast.LENGTH_SHORT).show();
            }
        });
        mRequestQueue.add(request);
    }



    /**
     * Sends a CleverTap "Add Wish List" event whose only property is the place code, under the key
     * "PlaceCode".
     */
    private void addWishlistCleverTapEvent(String placeCode) {
        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
        prodViewedAction.put("PlaceCode", placeCode);
        cleverTap.event.push("Add Wish List", prodViewedAction);
    }

    /**
     * A grid adapter for Destination objects. It reads the list it was given for both getItem and
     * getView.
     */
    private class DestinationAdapter extends ArrayAdapter<Destination> {
        private Context mContext;
        private int layoutResID;
        private List<Destination> destinations;
        private ImageLoader volleyImageLoader;
        public DestinationAdapter(Context context, int layoutResourceId, List<Destination> objects) {
            super(context, layoutResourceId, objects);
            this.mContext = context;
            this.layoutResID = layoutResourceId;
            destinations = objects;
            volleyImageLoader = VolleyImageSingleton
                    .getInstance(context.getApplicationContext()).getImageLoader();
        }

        @Override
        public Destination getItem(int position) {
            return destinations.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Destination currentDestination = destinations.get(position);
            ViewHolder holder;

            // New views get a ViewHolder stored as their tag. Recycled views reuse that holder
            // instead of looking up the child views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(layoutResID, parent, false);
                holder = new ViewHolder();
                holder.destinationImage = (NetworkImageView) convertView.findViewById(R.id.destination_image);
                holder.placeName = (TextView) convertView.findViewById(R.id.destination_name);
                holder.addToWishlist = (Button) convertView.findViewById(R.id.add_to_wishlist_button);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // NetworkImageView takes the URL on every bind, so a recycled cell switches to the
            // current place's image.
            holder.destinationImage.setImageUrl("https://www.tripsite.example/images/tooltipImages/" + currentDestination.getPlaceCode(),
                    volleyImageLoader);
            // Only the text before the first comma is shown: "Paris, France" becomes "Paris". A
            // name with no comma is shown whole.
            String[] name = currentDestination.getPlaceName().split(",");
            holder.placeName.setText(name[0]);
            if(currentDestination.isAdded()){
                holder.addToWishlist.setText("Added");
            }else{
                holder.addToWishlist.setText("Add");
            }

            // The listener is replaced on every bind, so a recycled cell adds the place at its
            // current position, not an earlier one.
            holder.addToWishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToWishlist(position,DestinationAdapter.this,destinations);
                }
            });

            return convertView;
        }

        private class ViewHolder{
            private NetworkImageView destinationImage;
            private TextView placeName;
            private Button addToWishlist;
        }
    }

    /**
     * Switches the grid between search results and suggestions as the text changes.
     */
    private class SearchTextChangeListener implements TextWatcher {
        Long next;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Hides the grid during each edit. afterTextChanged then shows it again with fresh
            // content.
            if (mGrid.getVisibility() == View.VISIBLE) {
                mGrid.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text runs a search with the whole text. Empty text restores the
            // suggestions, but only if they were loaded; otherwise the grid stays invisible.
            if (s.length() != 0) {
                loadSearchResults(s.toString());
            } else {
                if (suggestedAdapter != null) {
                    mGrid.setAdapter(suggestedAdapter);
                    mGrid.setVisibility(View.VISIBLE);
                    mSearchResultProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Opens the search only when the view gaining focus has the id R.id.search_destinations.
        switch (v.getId()) {
            case R.id.search_destinations:
                if (v.hasFocus()) {
                    showSearch();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // A dialog left showing while the activity goes away would leak its window, so it is
        // dismissed here.
        if (mPDialog != null) {
            mPDialog.dismiss();
        }
        super.onStop();
    }


    /**
     * Parses the wishlist, then either shows the empty-state text or fills the list and sets the
     * action bar title. A malformed JSON string, or codes missing from the local table, can also
     * end in the empty state.
     */
    private void initialize(String wishlistValue) {
        wishlistList = getWishlisted(wishlistValue);

        if (wishlistList.size() <= 0) {
            mNoWishlisted.setVisibility(View.VISIBLE);
            mWishlistRecyclerView.setVisibility(View.GONE);
            // The empty case dismisses the dialog, while the filled case below only hides it. A
            // later showProgressDialog call can show either one again.
            mPDialog.dismiss();
        } else {
            mWishlistRecyclerView.setVisibility(View.VISIBLE);
            mNoWishlisted.setVisibility(View.GONE);
            mWishlistRecyclerAdapter = new WishlistRecyclerAdapter(wishlistList);
            // The row adapter is wrapped so its rows animate in. The wrapper is given a duration
            // of 200 and setFirstOnly(false).
            SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(mWishlistRecyclerAdapter);
            adapter.setDuration(200);
            adapter.setFirstOnly(false);
            String title;
            // Chooses the title by comparing the stored user id with the intent's "user_id" extra,
            // ignoring case. The self-fetch path writes that extra, so it gets the "Wishlist(n)"
            // form.
            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getString("user_id", "").equalsIgnoreCase(getIntent().getStringExtra("user_id"))) {
                title = getListTitle(null, wishlistList.size());
            } else {
                String name = getIntent().getStringExtra("fb_user_name");
                // Only the text before the first space of the name is used in the title.
                if (name.contains(" ")) {
                    String[] val = name.split(" ");
                    name = val[0];
                }


                title = getListTitle(name, wishlistList.size());
            }
            getSupportActionBar().setTitle(title);
            mWishlistRecyclerView.setAdapter(adapter);
            if(mPDialog!=null) {
                if (mPDialog.isShowing()) {
                    mPDialog.hide();
                }
            }
        }
    }

    /**
     * "Wishlist(3)" for the user's own three places, "First's wishlist(3)" for another user's.
     */
    protected String getListTitle(String firstName, int count) {
        return firstName == null ? "Wishlist(" + count + ")" : firstName + "'s wishlist(" + count + ")";
    }

    /**
     * Builds list items from a JSON array of place codes, running one query per code. Codes with
     * no row in Destinations are left out. If parsing fails, the items built so far are returned.
     */
    private ArrayList<DestinationOverviewItem> getWishlisted(String wishlistStr) {
        ArrayList<DestinationOverviewItem> wishlist = new ArrayList<DestinationOverviewItem>();
        try {
            JSONArray wishList = new JSONArray(wishlistStr);
            for (int i = 0; i < wishList.length(); i++) {
                DestinationOverviewItem item = new DestinationOverviewItem();
                item.setPlaceCode(wishList.getString(i));

                String placeCode = wishList.getString(i);

                // The database handle is fetched again on every pass of the loop.
                mDB = MelvolixDB.getDatabase(getApplicationContext());
                SQLiteDatabase db = mDB.getReadableDatabase();
                String query = "SELECT place_name, rating, tags FROM Destinations WHERE place_code=?";
                String name = null;
                String tags = null;
                Double rating = null;
                Cursor cursor = db.rawQuery(query, new String[]{placeCode});
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex("place_name"));
                    rating = cursor.getDouble(cursor.getColumnIndex("rating"));
                    tags = cursor.getString(cursor.getColumnIndex("tags"));
                }
                cursor.close();

                if (name != null) {
                    item.setPlaceName(name);
                    if (rating == null) {
                        item.setRating(0.0);
                    }
                    item.setRating(rating);
                    item.setTags(tags);
                    wishlist.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wishlist;
    }

    /**
     * Creates the dialog on the first call and reuses it afterwards. Calling this while the dialog
     * is already showing leaves it as it is. The dim settings are applied after show() each time.
     */
    private void showProgressDialog(String title, String msg) {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(ProfileWishlistActivity.this);
            mPDialog.show();
            WindowManager.LayoutParams attributes = mPDialog.getWindow().getAttributes();
            attributes.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(attributes);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams attributes = mPDialog.getWindow().getAttributes();
            attributes.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(attributes);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // A cancelable dialog can be closed with back. The load it covers carries on regardless.
        mPDialog.setCancelable(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu items from the menu_been_there resource. Its add_more item opens the
        // search.
        getMenuInflater().inflate(R.menu.menu_been_there, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Up navigation goes through onBackPressed, so an open search closes before the
                // activity does.
                onBackPressed();
                return true;
            case R.id.add_more:
                showSearch();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search and brings the wishlist back. Only when the search is not
        // showing does it leave the activity.
        if (searchContainer.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            searchContainer.setVisibility(View.GONE);
            wishlistContainer.setVisibility(View.VISIBLE);
            // Clearing focus stops the search bar from receiving further key input while it is
            // hidden.
            searchBar.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Show the suggestion layout and animate the search bar
     */
    public void showSearch() {
        // The bar is made visible before the animation starts, so the slide-in is visible.
        searchBar.setVisibility(View.VISIBLE);
        Animation animSlide = AnimationUtils.loadAnimation(ProfileWishlistActivity.this, R.anim.slidein);
        // The slide-in lasts 500 ms.
        animSlide.setDuration(500);
        animSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                searchBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        searchBar.setAnimation(animSlide);

        // The search container replaces the wishlist container; onBackPressed reverses the swap.
        wishlistContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Fetches the signed-in user's wishlist as a JSON string. Success passes the response to
     * initializeSelfWishListData. Any failure shows the no-internet layout.
     */
    private void fetchWishlistDestinations(){
        CustomRequestGet request = new CustomRequestGet(Request.Method.GET, "https://app.tripsite.example/rest/userProfile/getAllWishlist.hdfy?appUserID="+
                mSelfUserId+"&appUserHash="+mSelfUserHash,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        initializeSelfWishListData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(mTrackEvent != null){
                    // The event label is the Volley error class name, such as TimeoutError or
                    // NoConnectionError.
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "handleMessage");
                }
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.hide();
                }
                // Every error type shows the same no-internet layout, and its retry button repeats
                // the fetch.
                findViewById(R.id.no_internet_layout).setVisibility(View.VISIBLE);
            }
        });

        mRequestQueue.add(request);
    }

    /**
     * Writing "user_id" makes the title check in initialize pick the "Wishlist(n)" form for this
     * list.
     */
    private void initializeSelfWishListData(String response){
        // The fetched list is the user's own; retry shows it again.
        getIntent().putExtra("user_id", mSelfUserId);
        getIntent().putExtra("userWishList", response);
        initialize(response);
    }
}
