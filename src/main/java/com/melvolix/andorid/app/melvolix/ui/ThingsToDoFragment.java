/*
 * Shows one destination's attractions as a list, with each row's distance, its vote total and the
 * signed-in user's own up or down vote. The destination arrives as a JSON string in the fragment
 * arguments. onActivityCreated parses it in setDestinationContentObject, builds the adapter and
 * starts a one-time refresh whose response is parsed by the same method again. onResume reads the
 * stored user credentials, prepares the fused location client and runs the permission check. That
 * check may load a device location and the user's votes, and both end in a redraw of the list. The
 * inner adapter reads the fragment's location, credentials and request queue. Its vote buttons
 * update the row at once, send a GET request and undo each change if that request fails.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.response.pojo.AttractionVoteResponse;
import com.melvolix.response.pojo.DestinationContentObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the list's item click listener, registered in setDestinationContentObject
 * once the adapter is attached.
 */
public class ThingsToDoFragment extends Fragment implements
        AdapterView.OnItemClickListener {

    /**
     * Used as the log tag and also as the screen name and event category for tracking.
     */
    public static final String TAG = "ThingsToDoFragment";
    private static final int REQUEST_CODE = 100;
    private ListView listView;
    private ThingsToDoAdapter mThingsToDoAdapter;
    /**
     * The attraction list taken from the parsed destination; the adapter holds the same list, so
     * vote count changes in the click handlers change these same objects.
     */
    private List<ToDoAttractions> mThingsToDoList;
    private FragmentActivity mActivity;
    /**
     * Null until onActivityCreated parses the arguments; replaced when the refresh response in
     * updateCacheData is parsed successfully.
     */
    private DestinationContentObject destinationContentObject;
    private RequestQueue mRequestQueue;
    /**
     * Read from preferences on every onResume and empty when the keys are missing; an empty id or
     * hash means "not signed in" for vote fetching and for the vote buttons.
     */
    private String userId;
    private String userHash;
    /**
     * Either a device fix or, in the fallback branch of getLastLocation, the saved origin city
     * coordinates; null until one of these is set, in which case getView computes a distance of 0.
     */
    private Location detectedLocation;
    private FusedLocationProviderClient locationProviderClient;
    /**
     * Removes itself on its first result, so each request for updates yields at most one fix.
     */
    private LocationCallback locationCallBack;
    /**
     * Built from the city data's lat and lng on every parse; rows measure from here whenever no
     * device fix is known or the user is more than 100 km away.
     */
    private Location cityCenterLocation;
    /**
     * Created only in setUserVisibleHint while an activity is attached; while it is null, the
     * tracking calls in the error path and in onItemClick are skipped.
     */
    private TrackEvent mTrackEvent;
    /**
     * Null until the first successful parse, so a parse failure on the first call reports a null
     * place name.
     */
    private String mPlaceName;
    private SharedPreferences prefs;
    private GoogleApiClient mGoogleAPIClient;
    /**
     * Set to true only when a real device fix arrives; while it is false, every row shows its
     * distance from the city center.
     */
    private boolean curLocAvailable = false;

    /**
     * Stores the raw destination JSON under "destination_detail_data", the key onActivityCreated
     * reads back; keeping it in the arguments lets a recreated fragment parse it again.
     */
    public static ThingsToDoFragment getInstance(String destinationObject) {
        ThingsToDoFragment fragment = new ThingsToDoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("destination_detail_data", destinationObject);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Creates a fresh tracker each time the page becomes visible; a call before attach leaves
     * mActivity null, so no tracker exists until the next visible call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mActivity != null) {
                mTrackEvent = new TrackEvent(mActivity);
            }
        }
    }

    /**
     * Keeps the activity reference used throughout the fragment and records one screen view per
     * attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        // TRACK SCREEN
        TrackScreen trackScreen = new TrackScreen(
                mActivity);
        trackScreen.trackScreen(ThingsToDoFragment.TAG);
    }

    /**
     * Stops a pending location request so the callback does not fire while the fragment is
     * stopped; locationCallBack is non-null only after onResume has also created
     * locationProviderClient.
     */
    @Override
    public void onStop() {

        if (locationCallBack != null) {
            locationProviderClient.removeLocationUpdates(locationCallBack);
        }
        super.onStop();
    }

    /**
     * Order matters: the request queue must exist before the parse, because the first parse calls
     * updateCacheData, which uses mRequestQueue; listView already exists because onCreateView runs
     * first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // One shared queue carries every request here: the refresh, the vote list and each vote or
        // unvote.
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // If the key is missing, Gson returns null and setDestinationContentObject closes the
        // activity.
        setDestinationContentObject(getArguments().getString("destination_detail_data"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a failed parse has called finish(), this skips location and network work that
        // would need the missing destination data.
        if (mActivity != null && mActivity.isFinishing()) {
            return;
        }

        // Re-read on each resume, so a sign-in completed on another screen takes effect when the
        // user returns.
        userId = prefs.getString("user_id", "");
        userHash = prefs.getString("user_hash", "");
        // The client and callback must exist before the permission check, because the granted
        // branch calls getLastLocation, which uses both.
        getFusedLocationProviderClient();
        checkLocationPermission();

        LogUtils.logDebug(TAG, "onResume");
    }

    /**
     * Each outcome fetches the user's votes when both credentials are present; only the granted
     * outcome also asks for a device location.
     */
    private void checkLocationPermission() {
        PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION", new PermissionUtil.PermissionAskListener() {
            @Override
            public void onPermissionPreviouslyDenied() {
                // Records the denial so later readers of "location_permission" see false.
                prefs.edit().putBoolean("location_permission", false).apply();

                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userHash)) {
                    fetchAndUpdateLikedAttractions();
                }
            }

            @Override
            public void onPermissionDisabled() {
                prefs.edit().putBoolean("location_permission", false).apply();
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userHash)) {
                    fetchAndUpdateLikedAttractions();
                }
                // Only the disabled outcome tells the user; the other outcomes stay silent.
                Toast.makeText(getActivity().getApplicationContext(), "Permission Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNeedPermission() {
                // The stored permission flag is left unchanged in this outcome.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userHash)) {
                    fetchAndUpdateLikedAttractions();
                }
            }

            @Override
            public void onPermissionGranted() {
                // The flag must be written before getLastLocation, which checks it; in the other
                // order a first grant would take the fallback branch instead of asking the device.
                prefs.edit().putBoolean("location_permission", true).apply();
                getLastLocation();
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userHash)) {
                    fetchAndUpdateLikedAttractions();
                }
            }

        });
    }

    /**
     * Builds a new client and callback on every resume; onStop removes whichever callback is
     * current at that time.
     */
    private void getFusedLocationProviderClient() {

        locationProviderClient = LocationServices.getFusedLocationProviderClient(mActivity);

        locationCallBack = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Unregistering before storing the fix makes the request one-shot even though it
                // was set up as periodic.
                locationProviderClient.removeLocationUpdates(locationCallBack);
                detectedLocation = locationResult.getLastLocation();
                curLocAvailable = true;
                // Redraws every row so distances can switch from the city center to "from you";
                // the adapter already exists because onActivityCreated runs before onResume.
                mThingsToDoAdapter.notifyDataSetChanged();
            }
        };

    }

    /**
     * The permission is checked through the stored flag rather than by the lint-visible check. Two
     * separate last-location tasks are started here: one handles success and one handles failure.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (prefs.getBoolean("location_permission", false)) {

            locationProviderClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null last location means the provider has no cached fix, so a live
                            // high-accuracy request is started instead.
                            if (location != null) {
                                detectedLocation = location;
                                curLocAvailable = true;
                                mThingsToDoAdapter.notifyDataSetChanged();
                            } else {
                                LocationRequest locationRequest = LocationRequest.create();
                                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                                // Interval in milliseconds; because the callback removes itself,
                                // only the first update is used.
                                locationRequest.setInterval(5000);
                                // Updates are delivered on the looper of the calling thread, the
                                // same thread that later calls notifyDataSetChanged.
                                locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, Looper.myLooper());
                            }
                        }
                    });
            locationProviderClient.getLastLocation().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // A failed lookup falls back to the same live request as a missing fix.
                    LocationRequest locationRequest = LocationRequest.create();
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    locationRequest.setInterval(5000);
                    locationProviderClient.requestLocationUpdates(locationRequest, locationCallBack, Looper.myLooper());
                }
            });
        } else {
            // Without permission the saved origin city is used, with fixed defaults when those
            // keys are missing; curLocAvailable stays false, so rows keep measuring from the city
            // center.
            Location temp = new Location("");
            temp.setLatitude(prefs.getFloat("origin_city_latitude", 28.38f));
            temp.setLongitude(prefs.getFloat("origin_city_longitude", 77.12f));
            detectedLocation = temp;
        }
    }

    /**
     * Only inflates the layout and keeps the list view; the adapter is attached later in
     * setDestinationContentObject.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.things_to_do_fragment,
                container, false);

        listView = (ListView) rootView.findViewById(R.id.things_to_do_listview);

        return rootView;
    }

    /**
     * Asks the server for this user's votes in the current place and replaces the adapter's vote
     * list with the result, so getView marks the matching arrows. Needs destinationContentObject
     * with city data, and it is only called after the parse in onActivityCreated. On error it only
     * logs, so the previous vote list stays in effect.
     */
    public void fetchAndUpdateLikedAttractions() {
        final String userID = userId;
        final String userHash = this.userHash;
        // Votes are fetched per place, so only attractions of this destination can be matched.
        final String PLACE_CODE = destinationContentObject.getCityListData().getPlaceCode();
        CustomRequestGet request = new CustomRequestGet(Request.Method.GET,
                "https://app.travelguide.example/rest/userProfile/getUserAttractionsVotes.hdfy?appUserID="
                        + userID
                        + "&appUserHash="
                        + userHash + "&placeCode=" + PLACE_CODE,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String post) {
                        // A response that arrives after the fragment has detached is dropped
                        // instead of touching the adapter.
                        if (getActivity() != null) {
                            LogUtils.logDebug(TAG, "onResponse");

                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds AttractionVoteResponse objects rather than maps.
                            Type collectionType = new TypeToken<ArrayList<AttractionVoteResponse>>() {
                            }.getType();
                            List<AttractionVoteResponse> attractionVoteResponseList = new Gson().fromJson(post, collectionType);
                            mThingsToDoAdapter.updateAttractionVoteResponseList(attractionVoteResponseList);
                            mThingsToDoAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.logDebug(TAG, "onError");
                    }
                }, 0, 0);
        mRequestQueue.add(request);
    }

    /**
     * Parses destination JSON and rebinds the list. It runs once from onActivityCreated with the
     * argument string, and again from the refresh response. If parsing throws or yields null, it
     * shows a toast, closes the activity and returns. The first successful call creates the
     * adapter with an empty vote list and starts the refresh. Later calls only swap the rows and
     * keep the votes, so the refresh loop runs at most once per adapter.
     */
    private void setDestinationContentObject(String destinationResponse) {
        Gson gson = new Gson();
        try {
            destinationContentObject = gson.fromJson(destinationResponse, DestinationContentObject.class);
        } catch (Exception e) {
            // Failure tracking needs both the tracker and, for the extra log call, the detail
            // activity as host.
            if (mTrackEvent != null) {

                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Error, Attractions Response :"+ mPlaceName);
                }

                mTrackEvent.trackEvent(TAG, TAG, "crash", "crash in setDestinationContentObject, placeName = " + mPlaceName);
            }

            // The toast is shown whether or not tracking ran.
            Toast.makeText(mActivity, getString(R.string.attaraction_not_available), Toast.LENGTH_LONG).show();
            if(mActivity!=null) {
                mActivity.finish();
            }
                // Once finish() has been called, this return skips the code below, which needs a
                // usable destination object.
                if (mActivity != null && mActivity.isFinishing()) {
                    return;
                }
        }
                // Gson returns null rather than throwing for a null string, so a missing argument
                // is handled here.
                if (destinationContentObject == null) {
                    Toast.makeText(mActivity, getString(R.string.attaraction_not_available), Toast.LENGTH_LONG).show();
                    if(mActivity!=null) {
                        mActivity.finish();
                    }
                        if (mActivity != null && mActivity.isFinishing()) {
                        return;
                    }
                }
        // A new adapter starts with no votes marked; fetchAndUpdateLikedAttractions fills the list
        // once credentials are known.
        List<AttractionVoteResponse> attractionVoteResponseList = new ArrayList<AttractionVoteResponse>();
        mThingsToDoList = getThingsToDoList();
        if (mThingsToDoAdapter == null) {
            mThingsToDoAdapter = new ThingsToDoAdapter(mActivity, R.layout.attraction_list_item, mThingsToDoList, attractionVoteResponseList);
            listView.setAdapter(mThingsToDoAdapter);
            // The refresh starts only when the adapter is first created, which keeps the refresh
            // response from triggering another refresh.
            updateCacheData();
        } else {
            mThingsToDoAdapter.updateToDoList(mThingsToDoList);
            // Setting the adapter again rebinds the list to the replaced rows.
            listView.setAdapter(mThingsToDoAdapter);
        }

        // Reduced to its first word for tracking labels: "New Delhi, India" becomes "New Delhi" at
        // the comma step, then "New" at the space step.
        mPlaceName = destinationContentObject.getCityListData().getPlaceName();
        // Check If the placeName has Comma in it
        if (mPlaceName.contains(",")) {
            mPlaceName = mPlaceName.split(",")[0];
        }
        // Check If the placeName has space in it
        if (mPlaceName.contains(" ")) {
            mPlaceName = mPlaceName.split(" ")[0];
        }


        listView.setOnItemClickListener(this);

        // The city center is rebuilt on every parse, so a refresh with new coordinates moves it.
        double lat = destinationContentObject.getCityListData().getLat();
        double lng = destinationContentObject.getCityListData().getLng();
        cityCenterLocation = new Location("");
        cityCenterLocation.setLatitude(lat);
        cityCenterLocation.setLongitude(lng);
    }

    /**
     * Opens the full-screen detail for the tapped row; the row is read through getItem, which
     * updateToDoList keeps in step with the list getView draws.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                        // Tracking runs only after the page has been shown once; the label records
                        // the position, the list size and the trimmed place name.
                        if (mTrackEvent != null) {

                            if (mActivity instanceof DestinationDetailActivity) {
                                ((DestinationDetailActivity) mActivity).logDestScrollDetailsEventToFirebase("Attraction Tab Item Clicked", "Attraction Tab Clicked Item." + position, true);
                            }

                            mTrackEvent.trackEvent(TAG,
                                    TAG,
                                    "Thingstodofragment:itemclick",
                                    "position:" + position + "|count:" + parent.getAdapter().getCount() + "|destination:" + mPlaceName);
                        }
        // The full-screen screen receives the place code and the attraction id, not the attraction
        // object itself.
        Intent thingsToDoFullScreenIntent = new Intent(mActivity, ThingsToDoFullscreenActivity.class);
        thingsToDoFullScreenIntent.putExtra("place_code", mThingsToDoAdapter.getItem(position)
                .getPlaceCode());
        thingsToDoFullScreenIntent.putExtra("attraction_data", mThingsToDoAdapter.getItem(position).getAttractionId());
        startActivity(thingsToDoFullScreenIntent);
    }

    /**
     * Builds the vote endpoint with the current credentials; the click handlers pass "upvote" or
     * "downvote" as vote_type, and id is appended as a decimal number.
     */
    private String getVoteURL(int id, String vote_type) {
        StringBuilder voteURL = new StringBuilder();
        voteURL.append(
                "https://app.travelguide.example/rest/userProfile/voteAttraction.hdfy?appUserID=")
                .append(userId).append("&appUserHash=").append(userHash)
                .append("&attractionId=").append(id).append("&voteType=")
                .append(vote_type);
        return voteURL.toString();
    }

    /**
     * Builds the unvote endpoint; it carries no vote type because it clears whatever vote the user
     * had.
     */
    private String getUnVoteURL(int id) {
        StringBuilder voteURL = new StringBuilder();
        voteURL.append(
                "https://app.travelguide.example/rest/userProfile/unvoteAttraction.hdfy?appUserID=")
                .append(userId).append("&appUserHash=").append(userHash)
                .append("&attractionId=").append(id);
        return voteURL.toString();
    }

    /**
     * Returns the parsed object's own list, which the adapter then shares.
     */
    private List<ToDoAttractions> getThingsToDoList() {

        return destinationContentObject.getToDoAttractionsList();
    }

    /**
     * Re-downloads the destination only when the queue's cache already holds an entry for it.
     * Removing that entry first means the response is not served from that stored copy. The
     * response is parsed like the argument JSON and replaces the rows. Errors are ignored and the
     * current rows stay.
     */
    private void updateCacheData() {

        // Without city data there is no place code to request.
        if (destinationContentObject.getCityListData() == null) {
            return;
        }

        final String PLACE_CODE = destinationContentObject.getCityListData().getPlaceCode();

        CustomRequestGet request = new CustomRequestGet(Request.Method.GET, "https://app.travelguide.example/rest/content/getAllContent.hdfy?placeCode=" +
                PLACE_CODE + "&placeSection=allData",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String post) {
                        // A response that arrives after detach is dropped, because parsing it
                        // would touch the list view and the activity.
                        if (getActivity() != null) {

                            setDestinationContentObject(post);
                        }
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                },

                604800000L, 1209600000L);


        // The same key the queue uses to store this request's response.
        String cacheKey = request.getCacheKey();

        // Refresh only when a cached copy exists
        if (mRequestQueue.getCache().get(cacheKey) != null) {

            mRequestQueue.getCache().remove(cacheKey);
            mRequestQueue.add(request);
        }
    }

    /**
     * Caches one row's child views in the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    private static class ViewHolder {
        NetworkImageView image;
        TextView name;
        TextView distance;
        NetworkImageView mustVisit;
        ProgressBar progressBar;
        TextView readMoreText;
        TextView explore, totalVotes;
        ImageView upvote;
        ImageView downvote;
    }

    /**
     * Non-static, so it reads the fragment's location, credentials, activity and request queue
     * directly. It keeps the rows and the user's votes in separate lists and matches them by
     * attraction id when drawing.
     */
    private class ThingsToDoAdapter extends ArrayAdapter<ToDoAttractions> {
        private Context context;
        private List<ToDoAttractions> toDoAttractionList;
        /**
         * One entry per voted attraction; getView uses the first entry whose id matches, and the
         * click handlers add, remove or retype entries.
         */
        private List<AttractionVoteResponse> attractionVoteResponseList;
        /**
         * Taken from the shared singleton, so the image cache is shared with the rest of the app.
         */
        private ImageLoader volleyImageLoader;

        public ThingsToDoAdapter(Context mContext, int layoutResourceId,
                                 List<ToDoAttractions> toDoAttractionList, List<AttractionVoteResponse> attractionVoteResponseList) {
            super(mContext, layoutResourceId, toDoAttractionList);
            this.context = mContext;
            this.toDoAttractionList = toDoAttractionList;
            this.attractionVoteResponseList = attractionVoteResponseList;
            volleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();
        }

        /**
         * Swaps in the vote list without redrawing; the caller must call notifyDataSetChanged, as
         * fetchAndUpdateLikedAttractions does.
         */
        private void updateAttractionVoteResponseList(List<AttractionVoteResponse> attractionVoteResponseList) {
            this.attractionVoteResponseList = attractionVoteResponseList;
        }

        /**
         * Replaces the list that getView reads rows from, and the adapter's own copy that the
         * count and getItem read.
         */
        private void updateToDoList(List<ToDoAttractions> toDoAttractionList) {
            this.toDoAttractionList = toDoAttractionList;
            clear();
            addAll(toDoAttractionList);
        }

        /**
         * Binds one attraction row and installs its vote and explore handlers. The arrow images
         * double as the row's vote state: the handlers read the current vote from them, so the
         * reset and marking steps below must run on every bind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so one is inflated and its
            // views are looked up once.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.attraction_list_item,
                        null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView
                        .findViewById(R.id.things_to_do_list_item_name_textview);

                holder.distance = (TextView) convertView
                        .findViewById(R.id.things_to_do_list_item_distance_textview);

                holder.mustVisit = (NetworkImageView) convertView
                        .findViewById(R.id.things_to_do_list_item_must_visit_imageview);

                holder.image = (NetworkImageView) convertView
                        .findViewById(R.id.things_to_do_list_item_image);

                holder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.things_to_do_list_item_progress_bar);

                holder.readMoreText = (TextView) convertView
                        .findViewById(R.id.supporting_text);

                holder.upvote = (ImageView) convertView
                        .findViewById(R.id.upvote);
                holder.downvote = (ImageView) convertView
                        .findViewById(R.id.downvote);

                holder.explore = (TextView) convertView
                        .findViewById(R.id.explore);
                holder.totalVotes = (TextView) convertView
                        .findViewById(R.id.total_upvotes);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both arrows go back to neutral first, because a recycled row may still show another
            // attraction's active vote.
            holder.upvote.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.upvote_neutral));
            holder.downvote.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.downvote_neutral));
            final ToDoAttractions toDoAttraction = toDoAttractionList.get(position);
            // Only the first matching entry counts, and a vote type that is neither string leaves
            // both arrows neutral.
            for (int i = 0; i < attractionVoteResponseList.size(); i++) {
                AttractionVoteResponse attractionVoteResponse = attractionVoteResponseList.get(i);
                int attractionId = attractionVoteResponse.getAttraction_id();
                if (toDoAttraction.getAttractionId() == attractionId) {
                    String vote_type = attractionVoteResponse.getVote_type();
                    if (getString(R.string.upvote).equalsIgnoreCase(vote_type)) {
                        holder.upvote.setImageDrawable(context.getResources().getDrawable(
                                R.drawable.upvote_active));
                    } else if (getString(R.string.downvote).equalsIgnoreCase(vote_type)) {
                        holder.downvote.setImageDrawable(context.getResources().getDrawable(
                                R.drawable.downvote_active));
                    }
                    break;
                }
            }

            // Fetched through the font cache, so the typeface file is not reloaded for every row.
            final Typeface typeFace = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_semibold.ttf");
            final String attractionName = toDoAttraction.getAttractionName();
            holder.name.setText(attractionName);
            holder.name.setTypeface(typeFace);
            // The net score is shown, for example 12 upvotes and 3 downvotes display "9".
            int totalVotesCount = toDoAttraction.getUpvotes() - toDoAttraction.getDownvotes();
            holder.totalVotes.setText(String.valueOf(totalVotesCount));
            // The short text may carry HTML markup; an empty value clears text left by a recycled
            // row.
            if (!TextUtils.isEmpty(toDoAttraction.getAttractionsShortText())) {
                holder.readMoreText.setText(Html.fromHtml(toDoAttraction
                        .getAttractionsShortText()));
            } else {
                holder.readMoreText.setText("");
            }

            // Must-visit badge shown only for flagged attractions; GONE otherwise, so it takes no
            // space.
            boolean mustVisitBool = toDoAttraction.isMustVisit();
            if (mustVisitBool) {
                holder.mustVisit.setVisibility(View.VISIBLE);
            } else {
                holder.mustVisit.setVisibility(View.GONE);
            }
            double distanceVal;
            // A latitude of exactly zero is treated as "no coordinates" and the distance line is
            // hidden.
            boolean validDistance = (toDoAttraction.getLatitude() != 0.00);
            if (validDistance) {
                Location attractionLocation = new Location("");
                if (toDoAttraction.getLatitude() != null)
                    attractionLocation.setLatitude(toDoAttraction.getLatitude());
                else
                    attractionLocation.setLatitude(0.0);
                if (toDoAttraction.getLatitude() != null)
                    attractionLocation.setLongitude(toDoAttraction.getLongitude());
                else
                    attractionLocation.setLongitude(0.0);
                if (detectedLocation != null) {
                    // Straight-line meters turned into kilometers and scaled to a road estimate:
                    // 4000 m with a multiplier of 1.3 gives 5.2.
                    distanceVal = (detectedLocation.distanceTo(attractionLocation) / 1000) * toDoAttraction.getRoadDistanceMultiplier();

                } else {
                    distanceVal = 0.0;
                }
                String distanceString;
                // A device fix more than 100 km away means the user is not in the city, so the
                // city-center distance is shown instead.
                if (curLocAvailable && distanceVal > 100) {

                    distanceString = Integer.toString((int) ((cityCenterLocation.distanceTo(attractionLocation) / 1000) * toDoAttraction.getRoadDistanceMultiplier()));
                    holder.distance.setText(distanceString + " kms from City Center");

                } else if (!curLocAvailable) {
                    distanceString = Integer.toString((int) ((cityCenterLocation.distanceTo(attractionLocation) / 1000) * toDoAttraction.getRoadDistanceMultiplier()));
                    holder.distance.setText(distanceString + " kms from City Center");

                } else {

                    // Truncated rather than rounded, so 5.2 shows "5 kms from you" and anything
                    // under 1 km shows "0".
                    distanceString = Integer.toString((int) distanceVal);
                    holder.distance.setText(distanceString + " kms from you");
                }

                holder.distance.setVisibility(View.VISIBLE);
            } else {
                holder.distance.setVisibility(View.GONE);
            }

            // The spinner is hidden on every bind; the network image shows the placeholder while
            // loading and on failure.
            holder.progressBar.setVisibility(View.GONE);
            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            holder.image.setImageUrl(toDoAttraction.getAttractionImageURL(),
                    volleyImageLoader);

            // A final copy lets the click handlers reach this row's views.
            final ViewHolder viewHolder = holder;
            holder.upvote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without both credentials no vote is sent and a sign-in dialog is shown
                    // instead.
                    if (!(TextUtils.isEmpty(userHash) || TextUtils.isEmpty(userId))) {
                        // An active upvote arrow means the user already upvoted, so this click
                        // removes the vote.
                        if (viewHolder.upvote.getDrawable().getConstantState().equals(context.getResources().getDrawable(
                                R.drawable.upvote_active).getConstantState())) {
                            // Removing and then breaking at once avoids iterating further over a
                            // list that has just changed.
                            for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                    attractionVoteResponseList.remove(attractionVoteResponse);
                                    break;
                                }
                            }
                            // The count, the arrow, the text and the vote list are changed before
                            // the request is sent, so the row updates at once.
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                            viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.upvote_neutral));
                            // The total is read back from its own text and adjusted: "10" becomes
                            // "9".
                            viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) - 1 + "");
                            String unVoteURL = getUnVoteURL(toDoAttraction.getAttractionId());
                            CustomRequestGet request = new CustomRequestGet(Request.Method.GET,
                                    unVoteURL,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String post) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LogUtils.logDebug(TAG, "onError");
                                            // On failure every change is undone, unless the
                                            // activity is finishing: the vote entry is re-added,
                                            // the count restored and the total raised by 1.
                                            if (!mActivity.isFinishing()) {
                                                AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                                                attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                                                attractionVoteResponse.setVote_type(getString(R.string.upvote));
                                                attractionVoteResponseList.add(attractionVoteResponse);
                                                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                                                viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.upvote_active));
                                                viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) + 1 + "");
                                            }
                                        }
                                    }
                            );
                            mRequestQueue.add(request);
                        } else if (viewHolder.downvote.getDrawable().getConstantState().equals(context.getResources().getDrawable(
                                R.drawable.downvote_active).getConstantState())) {
                            // Switching from downvote to upvote moves the total by 2: one for
                            // dropping the downvote and one for the new upvote, so "9" becomes
                            // "11".
                            viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.upvote_active));
                            viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.downvote_neutral));
                            viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) + 2 + "");
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                            // The existing entry is retyped in place rather than removed and
                            // re-added.
                            for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                    attractionVoteResponse.setVote_type(getString(R.string.upvote));
                                    break;
                                }
                            }
                            String voteURL = getVoteURL(
                                    toDoAttraction.getAttractionId(), "upvote");
                            CustomRequestGet request = new CustomRequestGet(Request.Method.GET, voteURL.toString(),

                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String post) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // On failure the switch is reversed: the arrows flip
                                            // back, the total drops by 2 and the entry is retyped
                                            // to downvote.
                                            if (!mActivity.isFinishing()) {
                                                viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.upvote_neutral));
                                                viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.downvote_active));
                                                viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) - 2 + "");
                                                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                                                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                                                for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                                    if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                                        attractionVoteResponse.setVote_type(getString(R.string.downvote));
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                            );
                            mRequestQueue.add(request);
                        } else {
                            // With no current vote, a new upvote adds 1 to the count and the total
                            // and appends a new vote entry.
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                            viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) + 1 + "");
                            viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.upvote_active));
                            String voteURL = getVoteURL(
                                    toDoAttraction.getAttractionId(), "upvote");
                            AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                            attractionVoteResponse.setVote_type(getString(R.string.upvote));
                            attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                            attractionVoteResponseList.add(attractionVoteResponse);
                            CustomRequestGet request = new CustomRequestGet(Request.Method.GET, voteURL.toString(),
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String post) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                            if (!mActivity.isFinishing()) {
                                                // Undoes the new upvote on failure by removing the
                                                // entry that was just added and lowering the count
                                                // and the total by 1.
                                                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                                                for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                                    if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                                        attractionVoteResponseList.remove(attractionVoteResponse);
                                                        break;
                                                    }
                                                }
                                                viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.upvote_neutral));
                                                viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) - 1 + "");
                                            }
                                        }
                                    }
                            );
                            mRequestQueue.add(request);
                        }

                    } else {
                        // Shown only while the activity is not finishing, so the fragment manager
                        // is not used during teardown.
                        InstigateSignInDialog signInDialog = InstigateSignInDialog.newInstance();
                        if (!mActivity.isFinishing()) {
                            signInDialog.show(mActivity.getSupportFragmentManager(), null);
                        }
                    }
                }
            });
            // Mirrors the upvote handler with the signs reversed, because a downvote lowers the
            // net total.
            holder.downvote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(TextUtils.isEmpty(userHash) || TextUtils.isEmpty(userId))) {
                        // An active downvote arrow means this click clears the downvote.
                        if (viewHolder.downvote.getDrawable().getConstantState().equals(context.getResources().getDrawable(
                                R.drawable.downvote_active).getConstantState())) {
                            // Clearing a downvote raises the net total by 1: "9" becomes "10".
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                            for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                    attractionVoteResponseList.remove(attractionVoteResponse);
                                    break;
                                }
                            }
                            viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.downvote_neutral));
                            viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) + 1 + "");
                            String unVoteURL = getUnVoteURL(toDoAttraction.getAttractionId());
                            CustomRequestGet request = new CustomRequestGet(Request.Method.GET,
                                    unVoteURL,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String post) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                            if (!mActivity.isFinishing()) {
                                                AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                                                attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                                                attractionVoteResponse.setVote_type(getString(R.string.downvote));
                                                attractionVoteResponseList.add(attractionVoteResponse);
                                                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                                                viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.downvote_active));
                                                // The failed unvote is undone by restoring the
                                                // downvote entry and the count and lowering the
                                                // total by 1 again.
                                                viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) - 1 + "");
                                            }
                                        }
                                    }
                            );
                            mRequestQueue.add(request);
                        } else if (viewHolder.upvote.getDrawable().getConstantState().equals(context.getResources().getDrawable(
                                R.drawable.upvote_active).getConstantState())) {
                            // Switching from upvote to downvote lowers the total by 2: "11"
                            // becomes "9".
                            toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() - 1);
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                            for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                    attractionVoteResponse.setVote_type(getString(R.string.downvote));
                                    break;
                                }
                            }
                            viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.upvote_neutral));
                            viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.downvote_active));
                            viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) - 2 + "");
                            String voteURL = getVoteURL(
                                    toDoAttraction.getAttractionId(), "downvote");
                            CustomRequestGet request = new CustomRequestGet(Request.Method.GET, voteURL,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String post) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                            if (!mActivity.isFinishing()) {
                                                toDoAttraction.setUpvotes(toDoAttraction.getUpvotes() + 1);
                                                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                                                for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                                    if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                                        attractionVoteResponse.setVote_type(getString(R.string.upvote));
                                                        break;
                                                    }
                                                }
                                                viewHolder.upvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.upvote_active));
                                                viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.downvote_neutral));
                                                // On failure the upvote is restored: the arrows flip
                                                // back, the total rises by 2 and the entry is
                                                // retyped to upvote.
                                                viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) + 2 + "");
                                            }
                                        }
                                    }
                            );
                            mRequestQueue.add(request);
                        } else {
                            // With no current vote, a new downvote appends a vote entry and lowers
                            // the net total by 1.
                            toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() + 1);
                            AttractionVoteResponse attractionVoteResponse = new AttractionVoteResponse();
                            attractionVoteResponse.setVote_type(getString(R.string.downvote));
                            attractionVoteResponse.setAttraction_id(toDoAttraction.getAttractionId());
                            attractionVoteResponseList.add(attractionVoteResponse);
                            viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) - 1 + "");
                            viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                    R.drawable.downvote_active));
                            String voteURL = getVoteURL(
                                    toDoAttraction.getAttractionId(), "downvote");
                            CustomRequestGet request = new CustomRequestGet(Request.Method.GET, voteURL,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String post) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LogUtils.logDebug(TAG, "onResponse");
                                            // Undoes the new downvote on failure by removing its
                                            // entry and restoring the count and the total.
                                            if (!mActivity.isFinishing()) {
                                                for (AttractionVoteResponse attractionVoteResponse : attractionVoteResponseList) {
                                                    if (attractionVoteResponse.getAttraction_id() == toDoAttraction.getAttractionId()) {
                                                        attractionVoteResponseList.remove(attractionVoteResponse);
                                                        break;
                                                    }
                                                }
                                                toDoAttraction.setDownvotes(toDoAttraction.getDownvotes() - 1);
                                                viewHolder.downvote.setImageDrawable(context.getResources().getDrawable(
                                                        R.drawable.downvote_neutral));
                                                viewHolder.totalVotes.setText(Integer.parseInt(viewHolder.totalVotes.getText().toString()) + 1 + "");
                                            }
                                        }
                                    }
                            );
                            mRequestQueue.add(request);
                        }
                    } else {
                        InstigateSignInDialog signInDialog = InstigateSignInDialog.newInstance();
                        if (!mActivity.isFinishing()) {
                            signInDialog.show(mActivity.getSupportFragmentManager(), null);
                        }
                    }
                }
            });

            // Opens the same detail screen as a row tap, but takes the ids from the bound
            // attraction instead of the list position.
            holder.explore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity instanceof DestinationDetailActivity) {
                        ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Attractions Tab  Explore Button Clicked");
                    }
                    Intent explore = new Intent(mActivity.getApplicationContext(), ThingsToDoFullscreenActivity.class);
                    explore.putExtra("place_code", toDoAttraction.getPlaceCode());
                    explore.putExtra("attraction_data", toDoAttraction.getAttractionId());
                    startActivity(explore);
                }
            });
            return convertView;
        }
    }
}
