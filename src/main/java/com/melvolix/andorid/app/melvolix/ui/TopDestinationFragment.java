/*
 * Lists top destinations for either a state or a country, choosing the source by a mode string
 * passed to getInstance. In state mode the JSON argument gives a state code, and rows come from
 * the local Destinations table, best rated first; in country mode the rows are the top
 * destinations inside the parsed country JSON. Each mode has its own ArrayAdapter subclass, and
 * both share one row layout and the ViewHolder class. onAttach must run before onCreateView,
 * because mActivity supplies the database context and the adapter context. A tap on either kind of
 * row opens DestinationActivity with that row's place code, and it is tracked once the fragment
 * has become visible.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.NearbyDestinations;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.CityListData;
import com.melvolix.response.pojo.CountryContentObject;
import com.melvolix.response.pojo.StateContentObject;

import java.util.ArrayList;
import java.util.List;

public class TopDestinationFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final String TAG = TopDestinationFragment.class.getSimpleName();

    private Activity mActivity;
    private ListView listView;
    private MelvolixDB mDb;
    private GoogleApiClient mGoogleAPIClient;
    private Location detectedLocation;

    // Current Loc available?
    private boolean curLocAvailable = false;
    private String mStateCode;
    private StateContentObject stateContentObject;
    private RelativeLayout mListItemLayout;

    private String mContentString, mDestinationOf;
    private CountryContentObject countryContentObject;
    private TrackEvent mTrackEvent;

    /**
     * The content JSON is stored under "top_destintions" and the mode under "Destination_of";
     * onCreateView reads back exactly these keys.
     */
    public static TopDestinationFragment getInstance(String content, String string) {
        TopDestinationFragment fragment = new TopDestinationFragment();
        Bundle contentString = new Bundle();
        contentString.putString("top_destintions", content);
        contentString.putString("Destination_of", string);
        fragment.setArguments(contentString);
        return fragment;
    }

    /**
     * mTrackEvent is created only when the fragment becomes visible while attached; until then it
     * stays null and onItemClick skips tracking.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && mActivity != null) {
            mTrackEvent = new TrackEvent(mActivity);
        }
    }

    /**
     * mActivity is set here and is later used by onCreateView for the database and the adapters.
     * The screen is tracked each time the fragment attaches.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_top_destination_fragment, container, false);

        // The application context is passed so the database helper does not hold on to the
        // activity.
        mDb = MelvolixDB.getDatabase(mActivity.getApplicationContext());

        listView = mView.findViewById(R.id.top_destinations_listview);
        mContentString = getArguments().getString("top_destintions");
        mDestinationOf = getArguments().getString("Destination_of");

        setContentObject(mContentString);
        return mView;
    }

    /**
     * The mode is matched case-insensitively against the localized state and country strings. In
     * state mode the rows come from SQLite; in country mode they come from the JSON. A mode
     * matching neither leaves the list without an adapter or a click listener, and onItemClick
     * uses the same comparison to decide how to cast items.
     */
    private void setContentObject(String stateString) {
        Gson gson = new Gson();
        if (mDestinationOf.equalsIgnoreCase(getString(R.string.state))) {
            stateContentObject = gson.fromJson(stateString, StateContentObject.class);

            // The query runs on the calling thread, so the list is complete before it is handed to
            // the adapter.
            List<NearbyDestinations> listData = getTopDestinations(stateContentObject.getStateOverview().getStateCode());

            TopDestinationAdapter topDestinationAdapter = new TopDestinationAdapter(mActivity, listData);
            listView.setAdapter(topDestinationAdapter);
            listView.setOnItemClickListener(this);
        } else if (mDestinationOf.equalsIgnoreCase(getString(R.string.country))) {
            countryContentObject = gson.fromJson(stateString, CountryContentObject.class);

            List<CityListData> listData = countryContentObject.getTopDests();

            TopCountryDestinationAdapter topCountryDestinationAdapter = new TopCountryDestinationAdapter(mActivity, listData);
            listView.setAdapter(topCountryDestinationAdapter);
            listView.setOnItemClickListener(this);
        }
    }

    /**
     * Collects every Destinations row for the state, highest rating first. Each column is looked
     * up by name, one NearbyDestinations is built per row, and an empty result gives an empty
     * list.
     */
    private List<NearbyDestinations> getTopDestinations(String stateCode) {

        String sql = "SELECT DISTINCT * FROM Destinations WHERE state_code=? ORDER BY rating DESC";
        List<NearbyDestinations> list = new ArrayList<>();
        NearbyDestinations destination;

        Cursor cursor = mDb.getReadableDatabase().rawQuery(sql, new String[]{stateCode});
        try {
        if (cursor != null && cursor.moveToFirst()) {
            do {
                destination = new NearbyDestinations();
                destination.setPlaceName(cursor.getString(cursor
                        .getColumnIndex("place_name")));
                // Ratings are read as text and parsed, so a stored value such as "4.25" becomes
                // 4.25; a non-numeric value throws NumberFormatException, and the finally block
                // still runs.
                destination
                        .setRating(Double.parseDouble(cursor.getString(cursor
                                .getColumnIndex("rating"))));
                destination.setPlaceCode(cursor.getString(cursor
                        .getColumnIndex("place_code")));
                destination.setTags(cursor.getString(cursor
                        .getColumnIndex("tags")));
                destination.setIdealStay(cursor.getString(cursor
                        .getColumnIndex("ideal_stay")));
                list.add(destination);

            } while (cursor.moveToNext());
        }
        } finally {
            // The cursor is closed in finally, so it is released even when a row fails to parse.
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Both branches start DestinationActivity with a "place_code" extra. Only the item type
     * differs: NearbyDestinations in state mode and CityListData in country mode, matching the
     * adapter that setContentObject installed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (mTrackEvent != null)
            mTrackEvent.trackEvent(TAG, TAG, "TopDestinationFragment: itemclick", "position:" + position + "|count:" + parent.getAdapter().getCount());
        if (mDestinationOf.equalsIgnoreCase(getString(R.string.state))) {
            NearbyDestinations destination = (NearbyDestinations) parent
                    .getAdapter().getItem(position);
            Intent mDestinationIntent = new Intent(mActivity.getApplicationContext(),
                    DestinationActivity.class);
            mDestinationIntent.putExtra("place_code",
                    destination.getPlaceCode());
            startActivity(mDestinationIntent);
        } else if (mDestinationOf.equalsIgnoreCase(getString(R.string.country))) {
            CityListData mCityListData = (CityListData) parent.getAdapter().getItem(position);

            Intent mDestinationIntent = new Intent(mActivity.getApplicationContext(),
                    DestinationActivity.class);
            mDestinationIntent.putExtra("place_code",
                    mCityListData.getPlaceCode());
            startActivity(mDestinationIntent);
        }
    }

    /**
     * Converts density-independent pixels to pixels, truncating the result; for example, 8 dp at
     * density 2.75 gives 22.0, which becomes 22.
     */
    private int pxFromDp(final Context mActivity, final int dp) {
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density);
    }

    /**
     * Adapter for state mode. It keeps its own reference to the list because getView indexes into
     * it directly, and it shares Volley's ImageLoader from the singleton for the row images.
     */
    private class TopDestinationAdapter extends ArrayAdapter<NearbyDestinations> {
        private Context context;
        private List<NearbyDestinations> arrayList;
        private ImageLoader volleyImageLoader;

        public TopDestinationAdapter(Context context, List<NearbyDestinations> arrayList) {

            super(context, R.layout.top_destination_list_item, arrayList);
            this.context = context;
            this.arrayList = arrayList;
            volleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // The view holder is created once per inflated row and attached as the view's tag, so
            // recycled rows skip the findViewById lookups.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.top_destination_list_item, null);
                holder = new ViewHolder();
                holder.name = convertView
                        .findViewById(R.id.top_destination_name);

                holder.ranking = convertView
                        .findViewById(R.id.rating);

                holder.image = convertView
                        .findViewById(R.id.image);

                holder.tag = convertView.findViewById(R.id.tags);

                holder.idealStay = convertView.findViewById(R.id.ideal_stay);
                holder.progressBar = convertView.findViewById(R.id.progress_bar);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Typeface typefaceSemiBold = FontCache
                    .getFont(
                            mActivity.getApplicationContext(),
                            "fonts/raleway_semibold.ttf");
            Typeface typefaceRegular = FontCache
                    .getFont(
                            mActivity.getApplicationContext(),
                            "fonts/raleway_medium.ttf");
            // Setting the name
            String placeFullName = arrayList.get(position).getPlaceName();

            // Only the part before the first comma is shown, so "Jaipur, Rajasthan" displays as
            // "Jaipur".
            if (placeFullName.contains(",")) {
                String[] namesArray = placeFullName.split(",");
                holder.name.setText(namesArray[0]);
            } else {
                holder.name.setText(placeFullName);
            }
            holder.name.setTypeface(typefaceSemiBold, Typeface.BOLD);

            // The rating is rounded to one decimal place: 4.36 times 10 is 43.6, which rounds to
            // 44 and divides back to 4.4.
            double rating = ((double) Math.round(arrayList.get(position)
                    .getRating() * 10)) / 10;
            // The rating badge's background is cast to GradientDrawable, and its color comes from
            // Utils.getRatingColor for the rounded value.
            holder.ranking.setText(Double.toString(rating));
            ((GradientDrawable) holder.ranking.getBackground())
                    .setColor(Utils.getRatingColor(mActivity, rating));

            // Setting the tags
            String[] tagsArray = arrayList.get(position).getTags().split(",");
            // At most the first two tags are shown, joined by ", ", so "Forts,Lakes,Markets" shows
            // as "Forts, Lakes"; a string without commas shows whole.
            if (tagsArray.length > 1) {
                holder.tag.setText(tagsArray[0] + ", " + tagsArray[1]);
            } else
                holder.tag.setText(tagsArray[0]);

            String idealStay = arrayList.get(position).getIdealStay();
            holder.idealStay.setText(idealStay);

            // The placeholder drawable is used both while the image loads and if it fails. The
            // image path is a fixed prefix followed by the place code and ".jpg".
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            holder.image.setImageUrl("http://travelguide.example/images/tooltipImages/"
                    + arrayList.get(position).getPlaceCode() + ".jpg", volleyImageLoader);

            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            return convertView;
        }
    }

    /**
     * Adapter for country mode. It uses the same row layout and holder as the state adapter, but
     * it reads CityListData fields, leaves the badge background color unset, and hides the tag
     * view when there are no tags.
     */
    private class TopCountryDestinationAdapter extends ArrayAdapter<CityListData> {
        private Context context;
        private List<CityListData> arrayList;
        private ImageLoader volleyImageLoader;

        public TopCountryDestinationAdapter(Context context, List<CityListData> arrayList) {

            super(context, R.layout.top_destination_list_item, arrayList);
            this.context = context;
            this.arrayList = arrayList;
            volleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.top_destination_list_item, null);
                holder = new ViewHolder();
                holder.name = convertView
                        .findViewById(R.id.top_destination_name);

                holder.ranking = convertView
                        .findViewById(R.id.rating);

                holder.image = convertView
                        .findViewById(R.id.image);

                holder.tag = convertView.findViewById(R.id.tags);

                holder.idealStay = convertView.findViewById(R.id.ideal_stay);
                holder.progressBar = convertView.findViewById(R.id.progress_bar);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Typeface typefaceSemiBold = FontCache
                    .getFont(
                            mActivity.getApplicationContext(),
                            "fonts/raleway_semibold.ttf");
            Typeface typefaceRegular = FontCache
                    .getFont(
                            mActivity.getApplicationContext(),
                            "fonts/raleway_medium.ttf");
            // Setting the name
            String placeFullName = arrayList.get(position).getPlaceName();

            if (placeFullName.contains(",")) {
                String[] namesArray = placeFullName.split(",");
                holder.name.setText(namesArray[0]);
            } else {
                holder.name.setText(placeFullName);
            }
            holder.name.setTypeface(typefaceSemiBold, Typeface.BOLD);

            double rating = ((double) Math.round(arrayList.get(position)
                    .getPlaceRating() * 10)) / 10;
            holder.ranking.setText(Double.toString(rating));

            // Setting the tags
            String tagsList = arrayList.get(position).getTagsList();
            // The visibility is set in both branches because recycled rows can arrive with the tag
            // view already hidden by an earlier row.
            if (tagsList != null) {
                holder.tag.setVisibility(View.VISIBLE);
                String[] tagsArray = tagsList.split(",");
                if (tagsArray.length > 1) {
                    holder.tag.setText(tagsArray[0] + ", " + tagsArray[1]);
                } else
                    holder.tag.setText(tagsArray[0]);
            } else {
                holder.tag.setVisibility(View.GONE);
            }

            // The ideal-stay view shows the item's ideal days value as text.
            String idealStay = arrayList.get(position).getIdealDays();
            holder.idealStay.setText(idealStay);

            holder.progressBar.setVisibility(View.GONE);
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            holder.image.setImageUrl("http://travelguide.example/images/tooltipImages/"
                    + arrayList.get(position).getPlaceCode() + ".jpg", volleyImageLoader);

            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            return convertView;
        }
    }

    /**
     * Holds the looked-up child views of one row; it is static so that it keeps no reference to
     * the fragment.
     */
    private static class ViewHolder {
        TextView name, ranking, tag;
        NetworkImageView image;
        ProgressBar progressBar;
        TextView idealStay;
    }
}
