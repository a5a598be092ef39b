package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists a user's visited places, passed as a JSON array of place codes in the "userVisited" extra.
 * Codes are joined with the local Destinations table; a tap opens the destination. WishlistActivity
 * shows the signed-in user's wishlist through the same list, loading the codes from the server.
 */
public class ProfileVisitedActivity extends AppCompatActivity {
    public static final String TAG = ProfileVisitedActivity.class.getSimpleName();
    protected TrackEvent mTrackEvent;
    protected RelativeLayout mNoInternetLayout;
    private RecyclerView mPlacesRecyclerView;
    private TextView mNoPlaces;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_visited);
        mTrackEvent = new TrackEvent(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mNoInternetLayout.setVisibility(View.GONE);
        mNoInternetLayout.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPlaces();
            }
        });
        mPlacesRecyclerView = (RecyclerView) findViewById(R.id.places_list_view);
        mPlacesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNoPlaces = (TextView) findViewById(R.id.no_places_text);
        fetchPlaces();
    }

    /**
     * Loads the place codes and hands them to initialize.
     */
    protected void fetchPlaces() {
        initialize(getIntent().getStringExtra("userVisited"));
    }

    /**
     * The user's own list is titled "Visited(3)" for three places; another user's list is titled
     * with that user's first name, "First's visited places(3)".
     */
    protected String getListTitle(int count) {
        String name = getIntent().getStringExtra("fb_user_name");
        if (TextUtils.isEmpty(name) || PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString("user_id", "").equalsIgnoreCase(getIntent().getStringExtra("user_id"))) {
            return "Visited(" + count + ")";
        }
        return name.split(" ")[0] + "'s visited places(" + count + ")";
    }

    protected void initialize(String placeCodesJson) {
        List<DestinationOverviewItem> places = getPlaces(placeCodesJson);
        mNoPlaces.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
        mPlacesRecyclerView.setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
        mPlacesRecyclerView.setAdapter(new PlacesRecyclerAdapter(places));
        getSupportActionBar().setTitle(getListTitle(places.size()));
    }

    /**
     * Codes that have no row in Destinations are dropped. Missing or unparsable JSON gives the
     * places read so far.
     */
    private List<DestinationOverviewItem> getPlaces(String placeCodesJson) {
        List<DestinationOverviewItem> places = new ArrayList<>();
        if (TextUtils.isEmpty(placeCodesJson)) {
            return places;
        }
        SQLiteDatabase db = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase();
        try {
            JSONArray placeCodes = new JSONArray(placeCodesJson);
            for (int i = 0; i < placeCodes.length(); i++) {
                Cursor cursor = db.rawQuery("SELECT place_name, rating, tags FROM Destinations WHERE place_code=?",
                        new String[]{placeCodes.getString(i)});
                if (cursor.moveToFirst()) {
                    DestinationOverviewItem item = new DestinationOverviewItem();
                    item.setPlaceCode(placeCodes.getString(i));
                    item.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
                    item.setRating(cursor.getDouble(cursor.getColumnIndex("rating")));
                    item.setTags(cursor.getString(cursor.getColumnIndex("tags")));
                    places.add(item);
                }
                cursor.close();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return places;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class DestinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mName;
        private final TextView mRating;
        private final ImageView mImage;
        private final ProgressBar mProgressBar;
        private final ImageLoader volleyImageLoader;
        private DestinationOverviewItem mDestination;

        DestinationHolder(View itemView) {
            super(itemView);
            mRating = (TextView) itemView.findViewById(R.id.rating);
            mName = (TextView) itemView.findViewById(R.id.name);
            mImage = (ImageView) itemView.findViewById(R.id.image);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
            itemView.setOnClickListener(this);
        }

        void bindDestination(DestinationOverviewItem destination) {
            mDestination = destination;
            mName.setText(destination.getPlaceName());
            // rounded to one decimal place
            double rating = Math.round(destination.getRating() * 10) / 10.0;
            mRating.setText(String.valueOf(rating));
            if (mRating.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) mRating.getBackground()).setColor(Utils.getRatingColor(ProfileVisitedActivity.this, rating));
            }
            mImage.setImageResource(R.drawable.placeholder);
            mProgressBar.setVisibility(View.VISIBLE);
            volleyImageLoader.get("https://www.tripsite.example/images/tooltipImages/" + destination.getPlaceCode(),
                    new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            Bitmap bitmap = response.getBitmap();
                            if (bitmap != null) {
                                mProgressBar.setVisibility(View.GONE);
                                mImage.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            String screenName = ProfileVisitedActivity.this.getClass().getSimpleName();
            mTrackEvent.trackEvent(screenName, screenName, "place item click", "placeName:" + mDestination.getPlaceName());
            Intent intent = new Intent(ProfileVisitedActivity.this, DestinationActivity.class);
            intent.putExtra("place_code", mDestination.getPlaceCode());
            startActivity(intent);
        }
    }

    private class PlacesRecyclerAdapter extends RecyclerView.Adapter<DestinationHolder> {
        private final List<DestinationOverviewItem> mPlaces;

        PlacesRecyclerAdapter(List<DestinationOverviewItem> places) {
            mPlaces = places;
        }

        @Override
        public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DestinationHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.profile_wishlist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DestinationHolder holder, int position) {
            holder.bindDestination(mPlaces.get(position));
        }

        @Override
        public int getItemCount() {
            return mPlaces.size();
        }
    }
}
