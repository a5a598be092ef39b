/*
 * Shows the places near one destination as a clickable list. The destination arrives as a JSON
 * string in the fragment arguments and is parsed with Gson. Its coordinates are looked up in the
 * local Destinations table, and the nearby place codes it carries are resolved against the same
 * table into list items. The inner adapter draws each item with its rounded rating, a remote image
 * and its whole-kilometre distance from the destination, and a tap opens DestinationActivity for
 * that place. The database, toasts, adapter and tracking all use the activity captured in
 * onAttach.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationItem;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.DestinationContentObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class NearByPlacesFragment extends Fragment implements AdapterView.OnItemClickListener{
    private Activity mActivity;
    public static final String TAG = "NearByPlacesFragment";
    /**
     * Factory that stores the raw JSON under the key onCreateView reads back; the argument bundle
     * survives fragment re-creation, which a constructor parameter would not.
     */
    public static NearByPlacesFragment getInstance(String jsonData) {
        NearByPlacesFragment fragment = new NearByPlacesFragment();
        Bundle args = new Bundle();
        args.putString("destination_detail_data", jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the database, toasts, adapter and intents used later; these uses rely on attach
        // having run first, which the fragment lifecycle ensures before onCreateView.
        mActivity = super.getActivity();
        TrackScreen mTrackScreen = new TrackScreen(mActivity);
        mTrackScreen.trackScreen(TAG);
    }

    /**
     * Parsed argument data; set in onCreateView and read by getNearByPlacesList.
     */
    private DestinationContentObject destinationContentObject;
    /**
     * Full destination name; the adapter shows only the part before the first comma.
     */
    private String  destinationName;
    /**
     * Reference point for every distance the adapter prints.
     */
    private Location destinationLocation;
    /**
     * Stays null until the fragment is first shown while attached, so events raised before then
     * are skipped rather than tracked.
     */
    private TrackEvent mTrackEvent;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mActivity != null) mTrackEvent = new TrackEvent(mActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.near_by_places_fragment, container, false);


        Bundle args = getArguments();
        String destinationContent = args.getString("destination_detail_data");
        setDestinationContentObject(destinationContent);
        destinationName = destinationContentObject.getCityListData().getPlaceName();

        Double lat = null;
        Double lon = null;
        // Get the database and run the query
        MelvolixDB helper = MelvolixDB.getDatabase(mActivity.getApplicationContext());
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        String query = "SELECT latitude, longitude FROM Destinations WHERE place_code=?";
        // The place code is bound as a parameter; only the first matching row is read, and with no
        // row lat and lon stay null.
        Cursor c = sqLiteDatabase.rawQuery(query,
                new String[]{String.valueOf(destinationContentObject.getCityListData().getPlaceCode())});
        if (c.moveToFirst()) {
            lat = c.getDouble(c.getColumnIndex("latitude"));
            lon = c.getDouble(c.getColumnIndex("longitude"));
        }
        c.close();

        destinationLocation = new Location("");
        if (lat != null && lon != null) {
            destinationLocation.setLatitude(lat);
            destinationLocation.setLongitude(lon);
        } else {
            // default to New Delhi
            destinationLocation.setLatitude(28.6139d);
            destinationLocation.setLongitude(77.2090d);
        }

        // A null result means the destination has no nearby codes at all; codes that match no row
        // give an empty list instead, which leaves the list blank with no toast.
        List<DestinationOverviewItem> nearbyPlaces = getNearByPlacesList();
        if (nearbyPlaces == null) {
            Toast.makeText(mActivity, "No Nearby Places found", Toast.LENGTH_SHORT).show();
        } else {
            ListView nearByPlacesListView = (ListView) rootView.findViewById(R.id.near_by_places_list_view);
            NearByPlacesAdapter nearByPlacesAdapter = new NearByPlacesAdapter(mActivity, nearbyPlaces);
            nearByPlacesListView.setAdapter(nearByPlacesAdapter);
            nearByPlacesListView.setOnItemClickListener(this);
        }

        return rootView;
    }

    private void setDestinationContentObject(String jsonString) {
        Gson gson = new Gson();
        destinationContentObject = gson.fromJson(jsonString, DestinationContentObject.class);
    }

    /**
     * Builds a DestinationItem from a JSON object with placeName and placeCode, keeping only the
     * text before the first comma, so "Agra, Uttar Pradesh" gives "Agra". On a parse error the
     * item is returned with whatever fields were set before the failure, and the error is tracked
     * only if tracking is ready.
     */
    private DestinationItem getDestinationItem(String jsonString) {
        DestinationItem destinationItem =  new DestinationItem();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String placeName = jsonObject.getString("placeName");
            if (placeName.contains(",")) {
                String[] token = placeName.split(",");
                destinationItem.setName(token[0]);
            } else {
                destinationItem.setName(placeName);
            }
            destinationItem.setPlaceCode(jsonObject.getString("placeCode"));
        } catch (JSONException e) {
            e.printStackTrace();
            if (mTrackEvent != null)
                mTrackEvent.trackEvent(NearByPlacesFragment.TAG, NearByPlacesFragment.TAG, e.getClass().getSimpleName(),
                    "getDestinationName");
        }
        return destinationItem;
    }

    /**
     * Adapter over the resolved items; it reads destinationName and destinationLocation from the
     * enclosing fragment, so it must be created after onCreateView has set them.
     */
    private class NearByPlacesAdapter extends ArrayAdapter<DestinationOverviewItem> {

        private List<DestinationOverviewItem> destinationList;
        private final Context context;
        private final ImageLoader volleyImageLoader;

        public NearByPlacesAdapter(Context context, List<DestinationOverviewItem> destinations) {
            super(context, R.layout.near_by_places_list_item, destinations);
            this.context = context;
            this.destinationList = destinations;
            // The image loader is fetched once per adapter and shared by every row.
            this.volleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mView = convertView;
            ViewHolder viewHolder;
            // Recycled rows carry their ViewHolder as a tag, so the view lookups run only when a
            // row is first inflated.
            if (mView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                mView = inflater.inflate(R.layout.near_by_places_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.nearbyPlaceName = (TextView) mView.findViewById(R.id.nearby_name);
                viewHolder.nearbyPlaceRating = (TextView) mView.findViewById(R.id.nearby_rating);
                viewHolder.nearbyPlaceImage = (NetworkImageView) mView.findViewById(R.id.nearby_image);
                viewHolder.nearbyPlaceDistance = (TextView) mView.findViewById(R.id.nearby_distance);
                viewHolder.progressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
                mView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) mView.getTag();
            }

            Location l = new Location("");
            l.setLatitude(destinationList.get(position).getLatitude());
            l.setLongitude(destinationList.get(position).getLongitude());
            String name = destinationList.get(position).getPlaceName();
            if (name.contains(",")) {
                String[] token = name.split(",");
                name = token[0];
            }

            double rating =destinationList.get(position).getRating();
            // Rounds to one decimal: 4.26 splits into 4 and 0.26, round(2.6) is 3, and 3 divided
            // by 10 as a double is 0.3, giving 4.3.
            rating = (long) rating + ((double)(int) Math.round(( rating - (long) rating) * 10 )) / 10;

            viewHolder.nearbyPlaceName.setText(name);
            viewHolder.nearbyPlaceRating.setText(rating+"");
            // Only the text before the first comma of the destination name is shown, so "Jaipur,
            // Rajasthan" becomes "Jaipur".
            StringTokenizer stringTokenizer = new StringTokenizer(destinationName,",");
            String chosenDestination = stringTokenizer.nextToken();
            // distanceTo returns metres; dividing by 1000 and casting to int truncates, so 12,800
            // m shows as 12 km.
            viewHolder.nearbyPlaceDistance.setText((int) (destinationLocation.distanceTo(l)/1000) +
                    " km away from " + chosenDestination);
            // The rating view's background must be a GradientDrawable for this cast; its fill
            // colour is chosen from the rounded rating.
            GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.nearbyPlaceRating.getBackground();
            gradientDrawable.setColor(Utils.getRatingColor(getActivity(), rating));

            // The placeholder covers both the wait for the download and a failed load.
            viewHolder.nearbyPlaceImage.setDefaultImageResId(R.drawable.placeholder);
            viewHolder.nearbyPlaceImage.setErrorImageResId(R.drawable.placeholder);
            viewHolder.nearbyPlaceImage.setImageUrl("https://www.tripguide.example/images/tooltipImages/" + destinationList.get(position).getPlaceCode() ,
                    volleyImageLoader);

            // The row's progress bar is hidden as soon as the image request is set.
            viewHolder.progressBar.setVisibility(View.GONE);
            return mView;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so the position maps to the same list the row showed.
        DestinationOverviewItem destinationOverviewItem  = (DestinationOverviewItem) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mActivity, DestinationActivity.class);
        intent.putExtra("place_code", destinationOverviewItem.getPlaceCode());

        // Logged only if tracking was set up when the fragment became visible.
        if (mTrackEvent != null)
            mTrackEvent.trackEvent(NearByPlacesFragment.TAG, NearByPlacesFragment.TAG,"NearbyPlaces: item clicked",
                "position:"+position+"|count:"+parent.getAdapter().getCount() + "|placename:"+destinationOverviewItem.getPlaceName());
        startActivity(intent);

    }

    static class ViewHolder {
        TextView nearbyPlaceName;
        TextView nearbyPlaceRating;
        NetworkImageView nearbyPlaceImage;
        TextView nearbyPlaceDistance;
        ProgressBar progressBar;
    }

    /**
     * Resolves the destination's nearby place codes to items in one query, with one place_code
     * placeholder per code joined by OR; three codes give place_code = ? OR place_code = ? OR
     * place_code = ?. Returns null when there are no codes.
     */
    private ArrayList<DestinationOverviewItem> getNearByPlacesList() {
        List<String> nearbyPlaceCodes = destinationContentObject.getNearbyPlaces();
        if (nearbyPlaceCodes.size() > 0) {
            StringBuilder whereClause = new StringBuilder("place_code = ?");
            String [] selectionArgs = new String[nearbyPlaceCodes.size()];
            selectionArgs[0] = nearbyPlaceCodes.get(0);
            for (int i = 1; i < nearbyPlaceCodes.size(); i++) {
                whereClause.append(" OR place_code = ?");
                selectionArgs[i] = nearbyPlaceCodes.get(i);
            }

            MelvolixDB helper = MelvolixDB.getDatabase(mActivity.getApplication());
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.query("Destinations", null,
                    whereClause.toString(), selectionArgs,
                    null, null, null );
            // Rows are keyed by place_code, so if two rows share a code the later one replaces the
            // earlier.
            HashMap<String, DestinationOverviewItem> destinationOverviewItemHashMap = new HashMap<>(cursor.getCount());
            if (cursor != null) {
                for (int i =0 ; i<cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    DestinationOverviewItem destinationItem = new DestinationOverviewItem();
                    destinationItem.setPlaceName(cursor.getString(cursor.getColumnIndex("place_name")));
                    destinationItem.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                    destinationItem.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                    destinationItem.setRating(cursor.getDouble(cursor.getColumnIndex("rating")));
                    destinationItem.setPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
                    destinationOverviewItemHashMap.put(cursor.getString(cursor.getColumnIndex("place_code")), destinationItem);
                }
            }
            cursor.close();
            // The result follows the input codes in input order; a code with no matching row
            // is skipped, and repeated codes add the same item again.
            ArrayList<DestinationOverviewItem> result = new ArrayList<>();
            for(int i =0; i<selectionArgs.length; i++) {
                DestinationOverviewItem item = destinationOverviewItemHashMap.get(selectionArgs[i]);
                if (item != null) {
                    result.add(item);
                }
            }
            return result;
        }
        return null;
    }

}
