/*
 * Lets the user pick a starting place from locally stored place names and shows up to three travel
 * routes from it to the current destination, fetched as JSON over HTTP. Each change to the origin
 * field queries the local SQLite tables and refills the suggestion list. Picking a suggestion
 * sends a Volley GET whose response getHowToReachList parses and ranks, and updateResults hands
 * the ranked groups to the expandable list adapter. The screen switches between an input mode
 * (origin field and suggestions) and a results mode (a header with the chosen origin, plus the
 * route groups) via updateResults, the edit icon and the back key. mActivity must be set in
 * onAttach before onCreate and onCreateView use it, and destinationContentObject must be parsed
 * before the destination name is derived.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.HowToReachExpandableListChildItem;
import com.melvolix.andorid.app.melvolix.model.HowToReachExpandableListGroupItem;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.response.pojo.DestinationContentObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for origin taps, suggestion picks, focus changes, group clicks and the
 * back key, so the callbacks tell their sources apart by view id.
 */
public class HowToReachFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        View.OnFocusChangeListener, ExpandableListView.OnGroupClickListener, View.OnKeyListener {

    /**
     * Used as the screen name and as the category and action of every tracking event sent from
     * here.
     */
    public static final String TAG = "HowToReachFragment";
    private Activity mActivity;
    private RequestQueue mRequestQueue;
    /**
     * Stays null until the fragment is shown while resumed; each tracking call checks it for null,
     * so no events are sent before then.
     */
    private TrackEvent mTrackEvent;

    private MelvolixDB mDB;
    private OriginListAdapter mOriginListAdapter;
    private DestinationContentObject destinationContentObject;
    /**
     * First comma-separated part of the destination's place name, set once in onCreateView and
     * sent as the destination of every route query.
     */
    private String mDestinationName;

    private EditText mOrigin;
    private ListView mOriginListView;
    private RelativeLayout mOriginInputLayout;
    private RelativeLayout mNoResultsLayout;
    private ImageView mEditOrigin;
    private ExpandableListView mExpandableListView;
    private TextView mHeaderOrigin;
    private TextView listViewHeader;

    /**
     * Created on the first non-empty result and afterwards only given new data, so the
     * ExpandableListView keeps a single adapter.
     */
    private HowToReachAdapter howToReachAdapter;

    /**
     * Created once and reused across searches; only the detached branch of showProgressDialog sets
     * it back to null.
     */
    private CustomProgressDialog mPDialog;

    /**
     * The JSON string is stored under "destination_detail_data", the same key onCreateView reads
     * it back with, so both must change together.
     */
    public static HowToReachFragment getInstance(String organisedDestinationData) {
        HowToReachFragment fragment = new HowToReachFragment();
        Bundle args = new Bundle();
        args.putString("destination_detail_data", organisedDestinationData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because onCreate, onCreateView and the Volley callbacks all use it, and onAttach
        // runs before any of them.
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracking is set up only once the tab is both visible and resumed.
        if (isVisibleToUser && isResumed()) {
            mTrackEvent = new TrackEvent(mActivity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the request queue from the shared singleton, passing the application context; this
        // relies on mActivity already being set in onAttach.
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.how_to_reach_fragment, container, false);
        // Inflated with no parent and then added as the list header, so the chosen origin and the
        // edit icon scroll together with the route groups.
        View headerView = inflater.inflate(R.layout.how_to_reach_header, null);

        // The root view needs focus so that its key listener receives the back key; without it
        // onKey would not fire.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(this);

        mExpandableListView = mView.findViewById(R.id.how_to_reach_expandable_listview);

        mOriginInputLayout = mView.findViewById(R.id.how_to_reach_origin_input_layout);
        mOrigin = mView.findViewById(R.id.origin);
        mHeaderOrigin = headerView.findViewById(R.id.header_origin);
        mEditOrigin = headerView.findViewById(R.id.originEdit);
        mOriginListView = mView.findViewById(R.id.starting_point_list_view);
        mNoResultsLayout = mView.findViewById(R.id.noResultsLayout);
        mExpandableListView.setOnGroupClickListener(this);


        // Must run before getDestinationName, which reads destinationContentObject.
        setDestinationContentObject(getArguments().getString("destination_detail_data"));
        mDestinationName = getDestinationName();

        mExpandableListView.addHeaderView(headerView);

        listViewHeader = mView.findViewById(R.id.listview_header);

        ArrayList<String> originLocationList = new ArrayList<>();

        mDB = MelvolixDB.getDatabase(mActivity.getApplicationContext());
        SQLiteDatabase db = mDB.getReadableDatabase();

        // Seeds the suggestion list with every row of TopDestinations before the user types
        // anything.
        Cursor cursor = db.rawQuery("SELECT place_name FROM TopDestinations", null);

        if (cursor.moveToFirst()) {
            do {
                originLocationList.add(cursor.getString(cursor.getColumnIndex("place_name")));
            }
            while (cursor.moveToNext());
        }

        // The rows are copied into originLocationList first, so closing the cursor and the
        // database here leaves the adapter holding plain strings.
        cursor.close();

        db.close();

        // The adapter keeps this list as originLocationList; later searches replace it through
        // updateList.
        mOriginListAdapter = new OriginListAdapter(mActivity, originLocationList);

        mOriginListView.setAdapter(mOriginListAdapter);
        mEditOrigin.setOnClickListener(this);
        mOriginListView.setOnItemClickListener(this);
        mOrigin.setOnFocusChangeListener(this);
        mOrigin.setOnClickListener(this);

        mOrigin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any text change, including clearing the field, relabels the list header as
                // search results.
                listViewHeader.setText(R.string.search_results);

                // Runs on every keystroke: it opens the database, builds a new list from a fresh
                // query and closes the database again.
                mDB = MelvolixDB.getDatabase(mActivity.getApplicationContext());

                SQLiteDatabase db = mDB.getReadableDatabase();


                Cursor cursor;
                ArrayList<String> originLocationList = new ArrayList<>();


                // Empty text falls back to the TopDestinations list; any other text searches the
                // Destinations table.
                if (TextUtils.isEmpty(charSequence)) {
                    cursor = db.rawQuery("SELECT place_name FROM TopDestinations", null);
                    if (cursor.moveToFirst()) {
                        do {
                            originLocationList.add(cursor.getString(cursor.getColumnIndex("place_name")));
                        }
                        while (cursor.moveToNext());
                    }
                }

                else {
                    // The typed text is bound as a parameter and wrapped in % so it matches
                    // anywhere in the name: typing "pur" returns every place_name containing
                    // "pur".
                    String search = " WHERE " + "place_name LIKE ?";
                    cursor = db.rawQuery("SELECT place_name FROM Destinations" + search,
                            new String[]{"%" + charSequence + "%"});
                    if (cursor.moveToFirst()) {
                        do {
                            originLocationList.add(cursor.getString(cursor.getColumnIndex("place_name")));
                        }
                        while (cursor.moveToNext());
                    }
                }

                cursor.close();

                db.close();

                // updateList only swaps the adapter's list, so notifyDataSetChanged is needed for
                // the ListView to redraw.
                mOriginListAdapter.updateList(originLocationList);
                mOriginListAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return mView;
    }

    private void setDestinationContentObject(String organisedDestinationData) {

        Gson gson = new Gson();

        destinationContentObject = gson.fromJson(organisedDestinationData, DestinationContentObject.class);

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Reads mOrigin's own focus rather than the hasFocus argument; the list is only shown here
        // and is hidden by onItemClick.
        if (mOrigin.hasFocus()) {
            mOriginListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Sends the group-click event only once tracking is set up, with the clicked position and
        // the adapter's row count.
        if (mTrackEvent != null) {
            if (mActivity instanceof DestinationDetailActivity)
                ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("HTR Tab ,Ways Clicked");
            mTrackEvent.trackEvent(TAG, TAG, "How to reach ways:",
                    "|way " + "clicked" + " position:" + groupPosition + "total:" + parent.getAdapter().getCount());
        }
        // Returning false lets the ExpandableListView do its normal expand or collapse, which then
        // triggers the single-open listener set in updateResults.
        return false;
    }


    /**
     * For a name such as "Alpha, Beta" it returns "Alpha"; a name without a comma is returned
     * whole.
     */
    private String getDestinationName() {
        String destinationName = destinationContentObject.getCityListData().getPlaceName();
        // Check if name contains "," - then split it and use the first part
        return destinationName.contains(",") ? destinationContentObject.getCityListData().getPlaceName().split(",")[0] : destinationName;
    }

    /**
     * Multiplies by screen density and truncates: at density 1.5, 5 dp gives 7.5 and returns 7 px.
     */
    private int pxFromDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // setText also fires the TextWatcher, so the suggestions are queried again with the chosen
        // name before the list is hidden.
        mOrigin.setText(mOriginListAdapter.getItem(position));

        mOriginListView.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard and the cursor so the screen can move on to results.
        inputMethodManager.hideSoftInputFromWindow(mOrigin.getWindowToken(), 0);

        mOrigin.setCursorVisible(false);


        // Only an empty suggestion string reaches the toast branch.
        if (TextUtils.isEmpty(mOrigin.getText().toString())) {
            Toast.makeText(mActivity, "Please enter a valid Origin and Destination", Toast.LENGTH_SHORT).show();
        } else {
            // request the route details for the chosen origin
            showProgressDialog("Loading", "Please Wait");
            // Queues the request and returns at once; updateResults or the error listener later
            // dismisses the dialog.
            howToReachCall();
            // showProgressDialog does not use its title and message; when the first call has shown
            // the dialog, this call only sets it cancelable again.
            showProgressDialog(mActivity.getString(R.string.loading_title),
                    mActivity.getString(R.string.loading_message));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.origin:
                mOrigin.setCursorVisible(true);
                mOriginListView.setVisibility(View.VISIBLE);
                break;
            // Returns to input mode; clearing the text runs the TextWatcher, which restores the
            // TopDestinations suggestions.
            case R.id.originEdit:
                mExpandableListView.setVisibility(View.GONE);
                mEditOrigin.setVisibility(View.GONE);
                mOriginInputLayout.setVisibility(View.VISIBLE);
                mOrigin.setVisibility(View.VISIBLE);
                listViewHeader.setVisibility(View.VISIBLE);
                mOrigin.setText("");
                break;
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A hidden origin field means results mode is showing, since updateResults hides it;
            // after any search mPDialog is non-null, so back then resets the screen to input mode.
            if (mPDialog != null && mOrigin.getVisibility() != View.VISIBLE) {
                mPDialog.cancel();
                mOrigin.setVisibility(View.VISIBLE);
                listViewHeader.setVisibility(View.VISIBLE);
                mOrigin.setText(null);
                mOrigin.setHint(R.string.starting_point);
                mEditOrigin.setVisibility(View.INVISIBLE);
                mExpandableListView.setVisibility(View.INVISIBLE);
                mOriginInputLayout.setVisibility(View.VISIBLE);
                mNoResultsLayout.setVisibility(View.GONE);
                // Consuming the event stops back from leaving the screen while results are shown;
                // otherwise false is returned and the press goes on to the host.
                consumed = true;
            } else {
                mNoResultsLayout.setVisibility(View.GONE);
            }
        }
        return consumed;
    }

    private void showProgressDialog(String title, String message) {

        // No dialog is made when the fragment has no host or is being removed or detached.
        if (mActivity == null || isRemoving() || isDetached()) {
            mPDialog = null;
        } else {
            if (mPDialog == null) {
                mPDialog = CustomProgressDialog.init(mActivity);
                mPDialog.show();
                // The window attributes are read after show; a dimAmount of 0.7 together with
                // FLAG_DIM_BEHIND darkens the content behind the dialog.
                WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
                wlmp.dimAmount = (float) 0.7;
                mPDialog.getWindow().setAttributes(wlmp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                if (!mPDialog.isShowing()) {
                    mPDialog.show();
                    WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
                    wlmp.dimAmount = (float) 0.7;
                    mPDialog.getWindow().setAttributes(wlmp);
                    mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // Cancelable so the back key can close the dialog while a request is pending.
            mPDialog.setCancelable(true);
        }
    }

    /**
     * Turns the JSON array response into at most three labelled route groups, and returns an empty
     * list when the array is empty or cannot be parsed.
     */
    private ArrayList<HowToReachExpandableListGroupItem> getHowToReachList(String response) {

        ArrayList<HowToReachExpandableListGroupItem> listDataGroup = new ArrayList<>();
        // listDataGroup holds every parsed route; howList holds only the routes picked for
        // display.
        ArrayList<HowToReachExpandableListGroupItem> howList = new ArrayList<>();
        try {

            JSONArray mJsonResponse = new JSONArray(response);

            for (int i = 0; i < mJsonResponse.length(); i++) {

                JSONObject mJsonObject = mJsonResponse.getJSONObject(i);
                HowToReachExpandableListGroupItem howToReachExpandableListGroupItem
                        = new HowToReachExpandableListGroupItem();
                howToReachExpandableListGroupItem.setTitle(mJsonObject.getString("title"));
                howToReachExpandableListGroupItem.setDuration(mJsonObject.getString("duration"));

                // org.json returns a JSON null as the text "null", so such prices are left unset
                // and the adapter shows "NA" for them.
                if (!mJsonObject.getString("price").equalsIgnoreCase("null")) {
                    howToReachExpandableListGroupItem
                            .setPrice(mJsonObject.getString("price"));
                }

                ArrayList<HowToReachExpandableListChildItem> listDataChild = new ArrayList<>();

                // A missing routeSegments key, or any other missing field, throws JSONException
                // and ends parsing of the whole response.
                JSONArray childArray = mJsonObject.getJSONArray("routeSegments");

                for (int j = 0; j < childArray.length(); j++) {

                    JSONObject childObject = childArray.getJSONObject(j);

                    HowToReachExpandableListChildItem howToReachExpandableListChildItem
                            = new HowToReachExpandableListChildItem();

                    howToReachExpandableListChildItem.setStartName(childObject.getString("sName"));
                    howToReachExpandableListChildItem.setEndName(childObject.getString("tName"));
                    howToReachExpandableListChildItem.setVehicle(childObject.getString("vehicle"));

                    if (!childObject.getString("price").equalsIgnoreCase("null")) {
                        howToReachExpandableListChildItem.setPrice(childObject.getString("price"));
                    }
                    howToReachExpandableListChildItem.setDuration(childObject.getString("duration"));
                    howToReachExpandableListChildItem.setUrl(childObject.getString("url"));
                    listDataChild.add(howToReachExpandableListChildItem);

                    // The last segment is added a second time, giving the group one extra row;
                    // getChildView shows that final row as the destination, using the segment's
                    // end name.
                    if (j == childArray.length() - 1) {
                        listDataChild.add(howToReachExpandableListChildItem);
                    }
                }

                howToReachExpandableListGroupItem.setChildItems(listDataChild);

                listDataGroup.add(howToReachExpandableListGroupItem);
            }

            if (listDataGroup.size() > 0) {

                // Whatever sorts first under durationComparator is labelled Fastest and removed,
                // so it cannot be picked again.
                Collections.sort(listDataGroup, HowToReachExpandableListGroupItem.durationComparator);

                listDataGroup.get(0).setMode("Fastest: ");
                howList.add(listDataGroup.get(0));

                listDataGroup.remove(listDataGroup.get(0));

                // With exactly one route left it becomes Other; with two or more, the rest are
                // sorted by priceComparator and the first two become Cheapest and Other. Five
                // routes thus give Fastest plus two of the remaining four, and two are dropped.
                if (listDataGroup.size() == 1) {
                    listDataGroup.get(0).setMode("Other: ");
                    howList.add(listDataGroup.get(0));
                } else if (listDataGroup.size() > 0) {
                    Collections.sort(listDataGroup, HowToReachExpandableListGroupItem.priceComparator);
                    listDataGroup.get(0).setMode("Cheapest: ");
                    howList.add(listDataGroup.get(0));

                    listDataGroup.get(1).setMode("Other: ");
                    howList.add(listDataGroup.get(1));
                }

            } else {
                // An empty array shows a no-route toast and returns the empty list, which
                // updateResults turns into the no-results layout.
                Toast.makeText(mActivity, getString(R.string.no_route_found), Toast.LENGTH_LONG).show();
                return howList;
            }

        } catch (JSONException e) {
            // On malformed JSON howList is still empty, because groups are copied into it only
            // after the loop, so updateResults shows the no-results layout.
            e.printStackTrace();
            if (mTrackEvent != null) {
                if (mActivity instanceof DestinationDetailActivity)
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase
                            ("HTR Tab Error,Fetching HTR List : " + e.getClass().getSimpleName());
                mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "ServiceHandler: getHowToReachList");
            }
        }
        return howList;
    }

    /**
     * Switches to results mode before parsing, so even an empty result shows the header with the
     * chosen origin and the edit icon.
     */
    private void updateResults(String response) {
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        mOrigin.setVisibility(View.GONE);
        listViewHeader.setVisibility(View.GONE);
        // mOrigin still holds the picked name at this point; in results mode the header shows it
        // instead of the field.
        mHeaderOrigin.setText(mOrigin.getText().toString());
        mEditOrigin.setVisibility(View.VISIBLE);
        mExpandableListView.setVisibility(View.VISIBLE);
        mOriginInputLayout.setVisibility(View.GONE);

        ArrayList<HowToReachExpandableListGroupItem> listDataGroup = getHowToReachList(response);


        if (listDataGroup.size() == 0) {
            mNoResultsLayout.setVisibility(View.VISIBLE);
        } else {
            // The first non-empty result creates the adapter; later results swap its list and
            // notify it.
            if (howToReachAdapter == null) {
                howToReachAdapter = new HowToReachAdapter(mActivity, listDataGroup);
                mExpandableListView.setAdapter(howToReachAdapter);
            } else {
                howToReachAdapter.update(listDataGroup);
                howToReachAdapter.notifyDataSetChanged();
            }

            if (mExpandableListView == null) {
                return;
            }

            if (mExpandableListView == null) {
                mNoResultsLayout.setVisibility(View.VISIBLE);
            } else if (mExpandableListView.getAdapter() == null) {
                mNoResultsLayout.setVisibility(View.VISIBLE);
            } else if (mExpandableListView.getAdapter().getCount() > 0) {
                // Collapses every group and then opens the first, so each new result starts with
                // only the top-ranked route expanded.
                for (int i = 0; i < howToReachAdapter.getGroupCount(); i++) {
                    mExpandableListView.collapseGroup(i);
                }
                mExpandableListView.expandGroup(0);
                // Expanding a group collapses the one opened before it. previousGroup starts at 0
                // to match the group expanded just above, and each result installs a fresh
                // listener in place of the old one.
                mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    int previousGroup = 0;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        if (groupPosition != previousGroup)
                            mExpandableListView.collapseGroup(previousGroup);
                        previousGroup = groupPosition;
                    }
                });
            } else {
                mNoResultsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStop() {
        // Cancels the dialog when the fragment stops; a response that arrives later is still
        // handled by updateResults as long as the fragment is attached.
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }

    /**
     * Builds the route query from the typed origin and mDestinationName, queues it, and then logs
     * the query for tracking.
     */
    private void howToReachCall() {
        // Removes every "NCR" from the origin text before building the query.
        String origin = mOrigin.getText().toString().replaceAll("NCR", "");
        StringBuilder url = new StringBuilder("https://www.routeplanner.example/getDirections.php?" + "sourceName=");
        try {
            // Both names get " India" appended and are URL-encoded as UTF-8, so an origin of "New
            // Town" is sent as "New+Town+India".
            url.append(URLEncoder.encode(origin + (" " + "India"), "utf-8")).append("&destinationName=")
                    .append(URLEncoder.encode(mDestinationName + (" " + "India"), "utf-8"));

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url.toString(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The response can arrive after the fragment is detached; in that case
                            // no views are updated.
                            if (getActivity() != null) {
                                updateResults(response);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (mPDialog != null && mPDialog.isShowing()) {
                                mPDialog.dismiss();
                            }
                            if (getActivity() != null) {
                                Toast.makeText(mActivity, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            // 3000 ms initial timeout, 2 retries and a backoff multiplier of 1.0. Volley adds
            // timeout times multiplier after each failure, so the attempts wait 3, 6 and 12
            // seconds before the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                    2, 1.0f));
            mRequestQueue.add(stringRequest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // The encoding failure is logged, shown as a toast and tracked, and then the host
            // activity is closed.
            Crashlytics.logException(e);
            Crashlytics.log(Log.ERROR, "error in How to Reach Fragment while encoding url. ",
                    "origin + \" India\" + \"&destinationName=\" + mDestinationName + \" India\", \"utf-8\"");
            Toast.makeText(mActivity, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, "Error", "error in How to Reach Fragment " +
                        "while encoding url:origin + \" India\" + \"&destinationName=\" + mDestinationName + \" India\", \"utf-8\"");
            }
            mActivity.finish();
        }

        // Runs whether or not the request was queued, logging the origin and destination of the
        // query.
        if (mTrackEvent != null) {
            if (mActivity instanceof DestinationDetailActivity)
                ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("HTR Tab , How to reach item clicked");
            mTrackEvent.trackEvent(TAG, TAG, "How to reach query", "|origin:" + origin + "destination:" + mDestinationName);
        }
    }

    /**
     * Backs the suggestion list; getCount, getItem and getView all read originLocationList, so
     * updateList changes what is shown without touching ArrayAdapter's own list.
     */
    private class OriginListAdapter extends ArrayAdapter<String> {

        private final Context context;
        private ArrayList<String> originLocationList;

        public OriginListAdapter(Context context, ArrayList<String> originList) {

            super(context, R.layout.home_location_list_item, originList);
            this.context = context;
            originLocationList = originList;
        }

        /**
         * Replaces the reference only; the caller must call notifyDataSetChanged afterwards.
         */
        private void updateList(ArrayList<String> originList) {
            originLocationList = originList;
        }

        @Override
        public int getCount() {
            return originLocationList.size();
        }

        @Override
        public String getItem(int position) {
            return originLocationList.get(position);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            // Inflates only when no row is recycled; the text is set on every call so reused rows
            // show the right place.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.origin_list_item, null);
            }

            TextView placeName = v.findViewById(R.id.place_name);

            placeName.setText(originLocationList.get(position));

            return v;
        }
    }


    /**
     * Feeds the ranked route groups to the ExpandableListView; group and child ids are plain
     * positions, and update swaps the whole group list.
     */
    private class HowToReachAdapter extends BaseExpandableListAdapter {

        private final Context context;
        private ArrayList<HowToReachExpandableListGroupItem> groupList;

        public HowToReachAdapter(Context context, ArrayList<HowToReachExpandableListGroupItem> groups) {
            this.context = context;
            groupList = groups;
        }

        public void update(ArrayList<HowToReachExpandableListGroupItem> groups) {
            groupList = groups;
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Counts the repeated final segment, so a group with two segments has three child
            // rows.
            return groupList.get(i).getChildItems().size();
        }

        @Override
        public Object getGroup(int i) {
            return groupList.get(i);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupList.get(groupPosition).getChildItems().get(childPosition);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * TargetApi covers the setBackgroundDrawable calls below. Styling is set in both branches
         * because rows are recycled between expanded and collapsed groups.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            HowToReachExpandableListGroupItem group = (HowToReachExpandableListGroupItem) getGroup(groupPosition);

            int amount = 0;
            String amountStr = "NA";
            View groupItemView;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.how_to_reach_expandable_list_group_item, null);
            }
            TextView title = convertView.findViewById(R.id.how_to_reach_list_title_textview);
            title.setText(group.getTitle());

            TextView duration = convertView.findViewById(R.id.how_to_reach_list_duration_textview);

            // Duration is whole minutes or "NA": 45 gives "45 min", 60 gives "1 hr 0 min", 135
            // gives "2 hrs 15 min". Any other non-numeric text makes Integer.parseInt throw.
            if (group.getDuration().equalsIgnoreCase("NA")) {
                duration.setText("NA");
            } else {
                int num = Integer.parseInt(group.getDuration());
                if (num < 60) {
                    duration.setText(group.getDuration() + " " + "min");
                } else {
                    int i = num / 60;
                    int j = num % 60;
                    if (i == 1) {
                        duration.setText(i + " hr" + " " + j + " min");
                    } else {
                        duration.setText(i + " hrs" + " " + j + " min");
                    }
                }
            }

            TextView price = convertView.findViewById(R.id.how_to_reach_list_price_textview);

            // A null price means the JSON held null. Otherwise the price must be an integer
            // string, and it is formatted as Indian-locale currency with its decimals kept.
            if (group.getPrice() == null) {
                price.setText("NA");
            } else {
                amount = Integer.parseInt(group.getPrice());

                NumberFormat indianFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                amountStr = indianFormat.format(amount);

                price.setText(amountStr);
            }

            LogUtils.logDebug("Group Amount", amount + " ");

            ImageView vehicle = (ImageView) convertView.findViewById(R.id.vehicle);

            TextView mode_number = (TextView) convertView.findViewById(R.id.group_mode_number);
            // Shows the 1-based rank, so the Fastest group displays 1.
            mode_number.setText(groupPosition + 1 + "");

            groupItemView = convertView;

            ImageView vehicle_mode = (ImageView) groupItemView.findViewById(R.id.vehicle);

            // The icon is chosen by substrings of the lowercased title; titles matching none of
            // them get the bus icon.
            if (group.getTitle().toLowerCase().contains("fly")) {
                vehicle_mode.setImageResource(R.drawable.ic_plane_inactive);
            } else if (group.getTitle().toLowerCase().contains("train")) {
                vehicle_mode.setImageResource(R.drawable.ic_train_inactive);
            } else if (group.getTitle().toLowerCase().contains("drive")) {
                vehicle_mode.setImageResource(R.drawable.ic_car_inactive);
            } else {
                vehicle_mode.setImageResource(R.drawable.ic_bus_inactive);
            }
            LinearLayout group_item = (LinearLayout) convertView.findViewById(R.id.group_layout);


            // Expanded groups hide the vehicle icon and use the active marker and colours;
            // collapsed groups restore them, since a recycled view may carry either style.
            if (isExpanded) {
                title.setTextColor(getResources().getColor(R.color.app_base_color));
                duration.setTextColor(getResources().getColor(R.color.green_varient1));
                price.setTextColor(getResources().getColor(R.color.green_varient1));
                group_item.setBackgroundColor(getResources().getColor(R.color.white));
                mode_number.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_active));
                mode_number.setTextColor(getResources().getColor(R.color.white));
                vehicle.setVisibility(View.GONE);
                price.setPadding(0, pxFromDp(context, 10), 0, 0);
                group_item.setPadding(pxFromDp(context, 5), 0, pxFromDp(context, 5), 0);
            } else {
                title.setTextColor(getResources().getColor(R.color.grey_varient14));
                duration.setTextColor(getResources().getColor(R.color.grey_varient14));
                price.setTextColor(getResources().getColor(R.color.grey_varient14));
                group_item.setBackgroundColor(getResources().getColor(R.color.grey_varient12));
                mode_number.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_inactive));
                mode_number.setTextColor(getResources().getColor(R.color.grey_varient14));
                vehicle.setVisibility(View.VISIBLE);
                price.setPadding(0, 0, 0, 0);
                group_item.setPadding(pxFromDp(context, 5), 0, pxFromDp(context, 5), pxFromDp(context, 10));
            }

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Each child row is one route segment, except the last row, which repeats the final
            // segment to show the destination.
            HowToReachExpandableListChildItem itemDetails = (HowToReachExpandableListChildItem) getChild(groupPosition, childPosition);

            View childItemView;

            if (itemDetails != null) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.how_to_reach_expandable_list_child_item, null);
                }

                childItemView = convertView;

                TextView origin = (TextView) childItemView.findViewById(R.id.how_to_reach_list_child_origin_textview);
                TextView price = (TextView) childItemView.findViewById(R.id.how_to_reach_list_child_price_textview);
                TextView duration = (TextView) childItemView.findViewById(R.id.how_to_reach_list_child_duration_textview);

                ImageView vehicle_mode = (ImageView) childItemView.findViewById(R.id.vehicle_mode_image);

                // Vehicle names are matched without regard to case; any name not listed gets the
                // bus icon.
                if (itemDetails.getVehicle().equalsIgnoreCase("flight") || itemDetails.getVehicle().equalsIgnoreCase("plane")) {
                    vehicle_mode.setImageResource(R.drawable.ic_plane_active);
                } else if (itemDetails.getVehicle().equalsIgnoreCase("train") || itemDetails.getVehicle().equalsIgnoreCase("metro")) {
                    vehicle_mode.setImageResource(R.drawable.ic_train_active);
                } else if (itemDetails.getVehicle().equalsIgnoreCase("taxi") || itemDetails.getVehicle().equalsIgnoreCase("car")) {
                    vehicle_mode.setImageResource(R.drawable.ic_car_active);
                } else {
                    vehicle_mode.setImageResource(R.drawable.ic_bus_active);
                }

                LinearLayout linearLayout = (LinearLayout) childItemView.findViewById(R.id.child_item_layout);

                // Only the first segment gets top padding, which separates the segment rows from
                // the group header.
                if (childPosition == 0) {
                    linearLayout.setPadding(pxFromDp(context, 25), pxFromDp(context, 22), pxFromDp(context, 25), 0);
                } else {
                    linearLayout.setPadding(pxFromDp(context, 25), 0, pxFromDp(context, 25), 0);
                }

                int amount = 0;


                // The last row is the repeated final segment added in getHowToReachList, so it
                // shows that segment's end name. Segments A→B and B→C give rows A, B and C, with C
                // labelled Destination.
                if (isLastChild) {
                    origin.setText(itemDetails.getEndName());
                    price.setText("Destination");
                    price.setTextColor(getResources().getColor(R.color.app_base_color));
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // Hides the duration and swaps in the active marker; the else branch restores
                    // visibility, colour and text size because rows are recycled.
                    duration.setVisibility(View.GONE);
                    vehicle_mode.setImageResource(R.drawable.ic_active);

                    LinearLayout textLayout = childItemView.findViewById(R.id.child_item_text_linear_layout);
                    textLayout.setPadding(0, pxFromDp(context, 2), 0, 0);

                    linearLayout.setPadding(pxFromDp(context, 25), 0, pxFromDp(context, 25), pxFromDp(context, 10));

                } else {
                    duration.setVisibility(View.VISIBLE);
                    origin.setText(itemDetails.getStartName());

                    // Segment prices follow the group rule: null shows "NA", and anything else
                    // must be an integer string.
                    if (itemDetails.getPrice() == null) {
                        price.setText("NA");
                    } else {
                        amount = Integer.parseInt(itemDetails.getPrice());
                        LogUtils.logDebug("Child Amount", amount + " ");

                        NumberFormat indianFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        String amountStr = indianFormat.format(amount);

                        // Drops the decimal part: an int such as 1250 is formatted with decimals
                        // ending in ".00", so cutting at the last "." leaves only the grouped
                        // amount.
                        if (amountStr.contains(".0")) {
                            amountStr = amountStr.substring(0, amountStr.lastIndexOf("."));
                        }
                        price.setText(amountStr);
                    }

                    price.setTextColor(getResources().getColor(R.color.green_varient1));
                    price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                    LinearLayout textLayout = childItemView.findViewById(R.id.child_item_text_linear_layout);
                    textLayout.setPadding(0, 0, 0, pxFromDp(context, 25));

                    // Uses the same minute-to-hours formatting as the group row, but parses with
                    // no "NA" branch, so a segment's duration must be numeric.
                    int num = Integer.parseInt(itemDetails.getDuration());
                    if (num < 60) {
                        duration.setText(itemDetails.getDuration() + " " + "min");
                    } else {
                        int i = num / 60;
                        int j = num % 60;
                        if (i == 1) {
                            duration.setText(i + " hr" + " " + j + " min");
                        } else {
                            duration.setText(i + " hrs" + " " + j + " min");
                        }
                    }
                }

                return childItemView;

            } else {
                // When getChild yields null, a toast is shown and the recycled view, which may be
                // null, is returned.
                Toast.makeText(mActivity, "No Routes Found", Toast.LENGTH_LONG).show();
                return convertView;
            }
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, and the list is only swapped whole through update followed by
            // notifyDataSetChanged.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Segment rows are not selectable, so tapping them does nothing.
            return false;
        }
    }
}
