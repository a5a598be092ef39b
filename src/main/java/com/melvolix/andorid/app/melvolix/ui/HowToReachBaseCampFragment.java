/*
 * Shows ways to travel from a starting place the user picks to a destination passed in as a JSON
 * argument. As the user types, the origin field suggests place names from the local Destinations
 * table. Picking a suggestion, or tapping the find button, sends a GET request through the shared
 * Volley queue. getHowToReachList turns the JSON reply into at most three labelled routes, which
 * HowToReachAdapter shows as an expandable list with one row per segment. The screen switches
 * between an input state (origin layout and button visible) and a results state (list and edit
 * icon visible); onKey, the originEdit click and the request error handler all return it to the
 * input state.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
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
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.ActivityResponseVO;
import com.melvolix.response.pojo.DestinationContentObject;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HowToReachBaseCampFragment extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,ExpandableListView.OnGroupClickListener {

	private static final String TAG = HowToReachBaseCampFragment.class.getSimpleName();
	/**
	 * Holds the fragment last built by getInstance; onDestroy clears it only when the instance
	 * being destroyed is still the one stored here, so a newer instance is not dropped.
	 */
	private static HowToReachBaseCampFragment instance = null;

	private ExpandableListView mExpandableListView;
	private ListView mExpandableList;
	private HandlerThread mThread;
	private TrackEvent mTrackEvent;

	private RelativeLayout mOriginInputLayout;
	private RelativeLayout mNoResultsLayout;

	private EditText mOrigin;
	private TextView mGeneralInfo;

	private TextView mBasecampValue, mDistanceValue, mAirportValue, mRailheadValue;
	private TextView mBasecampText , mDistanceText , mAirportText , mRailheadText;

	private Button mFindWays;


	private TextView mHeaderOrigin;
	private ImageView mEditOrigin;

	private Typeface mRegularFont, mSemiBoldFont;

	/**
	 * Created on the first successful reply and reused afterwards through update, so the
	 * expandable list keeps a single adapter across repeated searches.
	 */
	private HowToReachAdapter howToReachAdapter;

	/**
	 * Checked by onKey and the response handlers; while it is null, a back press always falls
	 * through to the host.
	 */
	private ProgressDialog mPDialog;
	private RequestQueue mRequestQueue;
	private ActivityResponseVO activityResponse;
	private Activity mActivity;

	private TextView mDestination;

	private DestinationContentObject destinationContentObject;
	private String mDestinationName;
	private MelvolixDB mDB;
	private ListView mOriginListView;
	private TextView mDifferentWays;
	private OriginListAdapter mOriginListAdapter;
	/**
	 * Raw JSON kept from the arguments and parsed by setDestinationContentObject into
	 * destinationContentObject.
	 */
	private String mDestinationString = null;

	/**
	 * Puts the destination JSON under the same argument key that onCreateView reads back, so both
	 * strings must stay in step.
	 */
	public static HowToReachBaseCampFragment getInstance(String destinationContentObject) {

		instance = new HowToReachBaseCampFragment();
		Bundle demoApp = new Bundle();
		demoApp.putString("destination_detail_data", destinationContentObject);
		instance.setArguments(demoApp);

		return instance;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Relies on onAttach having already stored mActivity, which holds because the fragment
		// lifecycle calls onAttach before onCreate.
		mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Stored so that onCreate and the later callbacks can reach the host activity without
		// calling getActivity again.
		mActivity = super.getActivity();

		(new TrackScreen(mActivity)).trackScreen(TAG);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.how_to_reach_fragment, container, false);

		// Inflated without a parent and attached below as the list header, so header_origin and
		// originEdit live inside the list rather than in the fragment layout.
		View header = inflater.inflate(R.layout.how_to_reach_header, null);

		// The root view must be focusable and hold focus for its key listener, onKey, to receive
		// the back key.
		v.setFocusableInTouchMode(true);
		v.requestFocus();
		v.setOnKeyListener(this);

		mExpandableListView = (ExpandableListView) v.findViewById(R.id.how_to_reach_expandable_listview);
		mOriginInputLayout = (RelativeLayout) v.findViewById(R.id.how_to_reach_origin_input_layout);

		mOrigin = (EditText) v.findViewById(R.id.origin);
		mDestination = (TextView) v.findViewById(R.id.destination);

		mHeaderOrigin = (TextView)header.findViewById(R.id.header_origin);
		mEditOrigin = (ImageView)header.findViewById(R.id.originEdit);

		mOriginListView = (ListView)v.findViewById(R.id.starting_point_list_view);

		mSemiBoldFont = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_semibold.ttf");
		mRegularFont = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_regular.ttf");

		// Clicks on the find button go to onClick, which starts howToReachCall.
		mFindWays.setOnClickListener(this);
		mNoResultsLayout = (RelativeLayout) v.findViewById(R.id.noResultsLayout);

		mExpandableListView.setOnGroupClickListener(this);

		// Parsed with Gson into destinationContentObject; its place name is both displayed and
		// sent as the destination in the request.
		mDestinationString = getArguments().getString("destination_detail_data");

		setDestinationContentObject(mDestinationString);
		mDestinationName = destinationContentObject.getCityListData().getPlaceName();

		mDestination.setText(mDestinationName);

		// Added here, before updateResults sets any adapter, so the header stays above the route
		// groups.
		mExpandableListView.addHeaderView(header);

		ArrayList<String> list = new ArrayList<>();

		// Starts empty; the text watcher fills it on each edit through updateList.
		mOriginListAdapter = new OriginListAdapter(mActivity, list);

		mOriginListView.setAdapter(mOriginListAdapter);

		mEditOrigin.setOnClickListener(this);

		mOriginListView.setOnItemClickListener(this);
		mOrigin.setOnFocusChangeListener(this);
		mOrigin.setOnClickListener(this);
		mOrigin.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Runs on every edit, so each keystroke queries the database once. Wrapping the
				// text in % makes it a substring match: typing "pu" becomes the pattern "%pu%",
				// and an empty field, such as after the originEdit reset, becomes "%%" and matches
				// every row.
				mDB = MelvolixDB.getDatabase(mActivity.getApplicationContext());

				SQLiteDatabase db = mDB.getReadableDatabase();

				String where = " WHERE place_name LIKE ?";

				String queryString = "SELECT place_name FROM Destinations" + where;

				Cursor cursor = db.rawQuery(queryString, new String[]{"%" + s + "%"});

				ArrayList<String> list = new ArrayList<>();

				if (cursor.moveToFirst()) {
					do {

						int columnIndex = cursor.getColumnIndex("place_name");
						list.add(cursor.getString(columnIndex));

					} while (cursor.moveToNext());
				}

				// The cursor and the database handle are closed on each call, so the next
				// keystroke reopens a readable database.
				cursor.close();
				db.close();

				// updateList swaps the list the adapter reads from, and notifyDataSetChanged then
				// redraws the suggestions from the new rows.
				mOriginListAdapter.updateList(list);
				mOriginListAdapter.notifyDataSetChanged();

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Collects up to four travel-mode rows (air, boat, rail, road). Each row is added only
		// when both its city and its description are non-empty.
		LinearLayout footerLayout = new LinearLayout(mActivity);
		footerLayout.setOrientation(LinearLayout.VERTICAL);

		View footer = mActivity.getLayoutInflater().inflate(R.layout.how_to_reach_footer_item, null);

		TextView airGeneralInfo = (TextView)footer.findViewById(R.id.general_info_header);
		View airBorder = footer.findViewById(R.id.border);

		// The general-info heading and border sit inside the air row, so they appear only when the
		// air row itself is added.
		airGeneralInfo.setVisibility(View.VISIBLE);

		airGeneralInfo.setTypeface(mSemiBoldFont);
		airBorder.setVisibility(View.VISIBLE);

		TextView airHeader = (TextView)footer.findViewById(R.id.item_header);
		TextView airValue = (TextView)footer.findViewById(R.id.item_value);

		airHeader.setTypeface(mSemiBoldFont);

		if (!TextUtils.isEmpty(activityResponse.getToReachActivity().getAirCity())) {

			airHeader.setText(activityResponse.getToReachActivity().getAirCity());

			if( !TextUtils.isEmpty(activityResponse.getToReachActivity().getAirDesc()) ) {

				airValue.setText(activityResponse.getToReachActivity().getAirDesc());
				footerLayout.addView(footer);
			}

		}

		View footer1 = mActivity.getLayoutInflater().inflate(R.layout.how_to_reach_footer_item, null);

		TextView boatHeader = (TextView)footer1.findViewById(R.id.item_header);
		TextView boatValue = (TextView)footer1.findViewById(R.id.item_value);

		boatHeader.setTypeface(mSemiBoldFont);

		if (!TextUtils.isEmpty(activityResponse.getToReachActivity().getBoatCity())) {

			boatHeader.setText(activityResponse.getToReachActivity().getBoatCity());

			if( !TextUtils.isEmpty(activityResponse.getToReachActivity().getBoatDesc()) ) {

				boatValue.setText(activityResponse.getToReachActivity().getBoatDesc());

				footerLayout.addView(footer1);

			}

		}

		View footer2 = mActivity.getLayoutInflater().inflate(R.layout.how_to_reach_footer_item, null);

		TextView railHeader = (TextView)footer2.findViewById(R.id.item_header);
		TextView railValue = (TextView)footer2.findViewById(R.id.item_value);

		railHeader.setTypeface(mSemiBoldFont);

		if (!TextUtils.isEmpty(activityResponse.getToReachActivity().getRailCity())) {

			railHeader.setText(activityResponse.getToReachActivity().getRailCity());

			if( !TextUtils.isEmpty(activityResponse.getToReachActivity().getRailDesc()) ) {

				railValue.setText(activityResponse.getToReachActivity().getRailDesc());

				footerLayout.addView(footer2);

			}

		}

		View footer3 = mActivity.getLayoutInflater().inflate(R.layout.how_to_reach_footer_item, null);

		TextView roadHeader = (TextView)footer3.findViewById(R.id.item_header);
		TextView roadValue = (TextView)footer3.findViewById(R.id.item_value);

		roadHeader.setTypeface(mSemiBoldFont);

		if (!TextUtils.isEmpty(activityResponse.getToReachActivity().getRoadCity())) {

			roadHeader.setText(activityResponse.getToReachActivity().getRoadCity());

			if( !TextUtils.isEmpty(activityResponse.getToReachActivity().getRoadDesc()) ) {

				roadValue.setText(activityResponse.getToReachActivity().getRoadDesc());

				footerLayout.addView(footer3);

			}

		}

		// Added after the header and in the same pass, so the footer sits below the route groups
		// once an adapter is set.
		mExpandableListView.addFooterView(footerLayout);

		return v;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back with no dialog, or while the find button is showing, returns false so the host
		// handles the press. Otherwise the pending dialog is cancelled, the origin is cleared and
		// the input state is restored, and true consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mPDialog == null || mFindWays.getVisibility() == View.VISIBLE) {
				mNoResultsLayout.setVisibility(View.GONE);
				return false;
			} else if(mPDialog != null || mPDialog.isShowing()){
				mPDialog.cancel();
				mOrigin.setText(null);
				mOrigin.setHint(R.string.starting_point);

				mEditOrigin.setVisibility(View.INVISIBLE);
				mExpandableListView.setVisibility(View.INVISIBLE);
				mOriginInputLayout.setVisibility(View.VISIBLE);
				mFindWays.setVisibility(View.VISIBLE);

				mNoResultsLayout.setVisibility(View.GONE);
				return true;
			}
		}
		return false;
	}

	private void setDestinationContentObject (String destinationContentObject) {

		Gson gson = new Gson();

		// Replaces any previously parsed object; onCreateView reads getCityListData() from the
		// result straight away.
		this.destinationContentObject = gson.fromJson(destinationContentObject, DestinationContentObject.class);

	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {

		// Only ever shows the suggestion list; it is hidden again by onItemClick.
		if (mOrigin.hasFocus()) {
			mOriginListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds route groups from a JSON array and returns at most three of them. The group that
	 * durationComparator puts first is labelled "Fastest: " and removed. If exactly one group
	 * remains, it becomes "Other: ". If more remain, they are re-sorted with priceComparator, and
	 * the first two become "Cheapest: " and "Other: ". With five routes, three are returned and
	 * two are dropped. An empty array shows a toast and returns an empty list, and a parse error
	 * returns whatever was collected before it.
	 */
	private ArrayList<HowToReachExpandableListGroupItem> getHowToReachList(String response) {

		ArrayList<HowToReachExpandableListGroupItem> sortedHowToReachList = new ArrayList<HowToReachExpandableListGroupItem>();
		ArrayList<HowToReachExpandableListGroupItem> howToReachList = new ArrayList<HowToReachExpandableListGroupItem>();
		JSONArray result;

		try {
			result = new JSONArray(response);
			for (int i = 0; i < result.length(); i++) {
				JSONObject jObj = result.getJSONObject(i);
				HowToReachExpandableListGroupItem group = new HowToReachExpandableListGroupItem();
				group.setTitle(jObj.getString("title"));
				group.setDuration(jObj.getString("duration"));
				// org.json returns the text "null" for a JSON null, so the price is left unset in
				// that case, and the adapter then shows "NA".
				if(!jObj.getString("price").equalsIgnoreCase("null")){
					group.setPrice(jObj.getString("price"));
				}

				ArrayList<HowToReachExpandableListChildItem> child_item = new ArrayList<HowToReachExpandableListChildItem>();

				JSONArray childItems = jObj.getJSONArray("routeSegments");

				for (int j = 0; j < childItems.length(); j++) {
					JSONObject cObj = childItems.getJSONObject(j);
					HowToReachExpandableListChildItem childItem = new HowToReachExpandableListChildItem();

					childItem.setStartName(cObj.getString("sName"));
					childItem.setEndName(cObj.getString("tName"));
					childItem.setVehicle(cObj.getString("vehicle"));
					if(!cObj.getString("price").equalsIgnoreCase("null")){
						childItem.setPrice(cObj.getString("price"));
					}
					childItem.setDuration(cObj.getString("duration"));
					childItem.setUrl(cObj.getString("url"));

					child_item.add(childItem);
					// The last segment is added twice so that the final row can show the destination
					if (j == childItems.length() - 1) {
						child_item.add(childItem);
					}
				}
				group.setChildItems(child_item);
				howToReachList.add(group);
			}

			if(howToReachList.size() > 0) {
				Collections.sort(howToReachList, HowToReachExpandableListGroupItem.durationComparator);

				// Labels are set on the group objects themselves, so the order of these steps
				// decides which object ends up with which label.
				howToReachList.get(0).setMode("Fastest: ");
				sortedHowToReachList.add(howToReachList.get(0));
				howToReachList.remove(howToReachList.get(0));
				if(howToReachList.size() == 1){
					howToReachList.get(0).setMode("Other: ");
					sortedHowToReachList.add(howToReachList.get(0));
				} else if(howToReachList.size() > 0){

					Collections.sort(howToReachList, HowToReachExpandableListGroupItem.priceComparator);

					howToReachList.get(0).setMode("Cheapest: ");
					sortedHowToReachList.add(howToReachList.get(0));
					howToReachList.get(1).setMode("Other: ");
					sortedHowToReachList.add(howToReachList.get(1));
				}
			} else {
				Toast.makeText(mActivity, getString(R.string.no_route_found), Toast.LENGTH_LONG).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (mTrackEvent != null) {
				mTrackEvent.trackEvent(TAG, TAG, e.getClass()
						.getSimpleName(), "ServiceHandler: getHowToReachList");
			}
		}
		return sortedHowToReachList;
	}

	private void updateResults(String response) {
		// Switches to the results state before parsing, so the list is visible even when parsing
		// yields no groups.
		if (mPDialog != null && mPDialog.isShowing())
			mPDialog.dismiss();

		mHeaderOrigin.setText(mOrigin.getText().toString());
		mEditOrigin.setVisibility(View.VISIBLE);
		mExpandableListView.setVisibility(View.VISIBLE);
		mOriginInputLayout.setVisibility(View.GONE);
		mFindWays.setVisibility(View.GONE);

		ArrayList<HowToReachExpandableListGroupItem> groupList = getHowToReachList(response);

		if (howToReachAdapter == null) {
			howToReachAdapter = new HowToReachAdapter(mActivity, groupList);
			mExpandableListView.setAdapter(howToReachAdapter);
		} else {
			howToReachAdapter.update(groupList);
			howToReachAdapter.notifyDataSetChanged();
		}

		// Stops when the list has no adapter or no rows, so the automatic expansion below is
		// skipped.
		if(mExpandableListView == null){
			return;
		} else if(mExpandableListView == null){
			return;
		} else if(mExpandableListView.getAdapter() == null){
			return;
		} else if(mExpandableListView.getAdapter().getCount() <= 0){
			return;
		}
		// The count comes from the list's wrapping adapter, which also counts the header and
		// footer views, so a value above two means at least one group row exists.
		if (mExpandableListView.getAdapter().getCount() > 2) {
			mExpandableListView.expandGroup(0);
			// Keep only one group expanded at a time
			mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				// Starts at 0 to match the group expanded just above, so expanding another group
				// collapses group 0 first.
				int previousGroup = 0;

				@Override
				public void onGroupExpand(int groupPosition) {
					if (groupPosition != previousGroup)
						mExpandableListView.collapseGroup(previousGroup);
					previousGroup = groupPosition;
				}
			});
		}
	}

	private void howToReachCall() {

		// Removes every occurrence of "NCR" from the origin text before building the query.
		String origin = mOrigin.getText().toString().replaceAll("NCR", "");

		StringBuilder sb = new StringBuilder(String.format(Locale.ENGLISH, "https://www.travelapp.example/getDirections.php?sourceName="));

		try {

			// Both names get " India" appended and are form-encoded, so an origin of "Pune" is
			// sent as "Pune+India".
			String url = URLEncoder.encode(origin + " India", "utf-8");

			sb.append(url);

			sb.append("&destinationName=");

			String url1 = URLEncoder.encode(mDestinationName + " India", "utf-8");

			sb.append(url1);

			StringRequest request = new StringRequest(Request.Method.GET, sb.toString(), new Response.Listener<String>() {

				@Override
				public void onResponse(String  response) {

					// The reply can arrive after the fragment is detached; the getActivity check
					// skips any view updates in that case.
					if (getActivity() != null) {
						updateResults(response);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// On failure the dialog is dismissed and the input state is restored so the
					// user can try again.
					if (getActivity() != null) {
						if (mPDialog != null && mPDialog.isShowing())
							mPDialog.dismiss();
						mEditOrigin.setVisibility(View.INVISIBLE);
						mExpandableListView.setVisibility(View.INVISIBLE);
						mOriginInputLayout.setVisibility(View.VISIBLE);
						mFindWays.setVisibility(View.VISIBLE);
						Toast.makeText(mActivity, getString(R.string.error_msg), Toast.LENGTH_LONG).show();
					}
				}
			});


			// Sets a 3000 ms timeout with up to 2 retries and Volley's default backoff multiplier.
			request.setRetryPolicy(new DefaultRetryPolicy(3000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

			mRequestQueue.add(request);

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();

			Crashlytics.logException(e);

			Crashlytics.log(Log.ERROR, "error in How to Reach Fragment while encoding url. ", "origin + \" India\" + \"&destinationName=\" + mDestinationName + \" India\", \"utf-8\"");

			Toast.makeText(mActivity, getString(R.string.error_msg), Toast.LENGTH_LONG).show();

			if (mTrackEvent != null)
				mTrackEvent.trackEvent(TAG, TAG, "Error", "|error in How to Reach Fragment while encoding url:origin + \" India\" + \"&destinationName=\" + mDestinationName + \" India\", \"utf-8\"");

			// An encoding failure ends the host activity after logging and showing the error.
			mActivity.finish();

		}

		// Runs after the try block, so the query is tracked even when encoding failed.
		if (mTrackEvent != null) {
			mTrackEvent.trackEvent(TAG, TAG, "How to reach query", "|origin:" + origin + "|destination:" + mDestinationName);
		}
	}

	@Override
	public void onClick(View view) {
		// The find button is matched by reference before the id switch, so it never reaches the
		// cases below.
		if (view == mFindWays) {
			howToReachCall();
			return;
		}
		switch (view.getId()) {
			case R.id.origin:
				mOrigin.setCursorVisible(true);
				mOriginListView.setVisibility(View.VISIBLE);
				break;
			// Returns to the input state. Clearing the text fires the watcher with an empty
			// string, which loads every place as a suggestion.
			case R.id.originEdit:
				mExpandableListView.setVisibility(View.GONE);
				mOriginInputLayout.setVisibility(View.VISIBLE);
				mFindWays.setVisibility(View.VISIBLE);
				mEditOrigin.setVisibility(View.GONE);
				mOrigin.setText("");
				break;
		}
	}

	private void showProgressDialog(String title, String message) {

		// Gives up and clears the dialog field when the fragment has no activity or is leaving.
		// Otherwise one dialog is created on first use and reused, updating its title and message.
		if (mActivity == null || isRemoving() || isDetached()) {
			mPDialog = null;
			return;
		}
		if (mPDialog == null) {
			mPDialog = ProgressDialog.show(mActivity, null, message);
		} else {

			mPDialog.setTitle(title);
			mPDialog.setMessage(message);

			if (!mPDialog.isShowing())
				mPDialog.show();
		}
		mPDialog.setCancelable(false);
	}

	/**
	 * Converts dp to pixels by the display density and truncates; for example, 10 dp at density
	 * 2.0 gives 20 px.
	 */
	private int pxFromDp(final Context context, final int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		// Returning false lets the list expand or collapse the group itself.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Setting the text also fires the text watcher, which queries again for the chosen name.
		mOrigin.setText(mOriginListAdapter.getItem(i));
		mOriginListView.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mOrigin.getWindowToken(), 0);
		mOrigin.setCursorVisible(false);
		// Simulates a tap on the find button, so choosing a suggestion starts the directions
		// request straight away.
		mFindWays.performClick();

	}

	/**
	 * Backs the origin suggestion list. getCount, getItem and getView all read originLocationList,
	 * so the list handed to the superclass is only the initial one.
	 */
	private class OriginListAdapter extends ArrayAdapter<String>{

		private ArrayList<String> originLocationList;

		private Context context;

		public OriginListAdapter(Context context, ArrayList<String> list) {
			super(context, R.layout.home_location_list_item, list);

			this.context = context;

			originLocationList = list;

		}

		/**
		 * Replaces the backing list without notifying; the caller must call notifyDataSetChanged
		 * afterwards.
		 */
		private void updateList(ArrayList<String> places) {

			originLocationList = places;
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
		public View getView(final int position, View convertView, ViewGroup parent) {

			View v = convertView;

			if (v == null) {
				LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.origin_list_item, null);
			}

			TextView placeName = (TextView) v.findViewById(R.id.place_name);

			placeName.setText(originLocationList.get(position));

			return v;
		}
	}

	/**
	 * Shows each route as a group and its segments as children. It holds the context weakly and
	 * reads groupList, which update replaces.
	 */
	private class HowToReachAdapter extends BaseExpandableListAdapter {

		private WeakReference<Context> context;
		private ArrayList<HowToReachExpandableListGroupItem> groupList;

		public HowToReachAdapter(Context context, ArrayList<HowToReachExpandableListGroupItem> groupList) {
			this.context = new WeakReference<>(context);
			this.groupList = groupList;
		}

		/**
		 * Swaps in the new groups; updateResults calls notifyDataSetChanged right after.
		 */
		public void update(ArrayList<HowToReachExpandableListGroupItem> groupList) {
			this.groupList = groupList;
		}

		@Override
		public int getGroupCount() {
			return groupList.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			ArrayList<HowToReachExpandableListChildItem> childList = groupList
					.get(groupPosition).getChildItems();
			if (childList == null && childList.size() <= 0) {
				return 0;
			}
			return childList.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupList.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			return groupList.get(groupPosition).getChildItems()
					.get(childPosititon);
		}

		/**
		 * Ids are plain positions; with hasStableIds true, the list treats a position as the same
		 * item across updates.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public View getGroupView(int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {

			HowToReachExpandableListGroupItem mGroupItem = (HowToReachExpandableListGroupItem) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater inf = (LayoutInflater) context.get()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(
						R.layout.how_to_reach_expandable_list_group_item, null);
			}

			TextView title = (TextView) convertView
					.findViewById(R.id.how_to_reach_list_title_textview);
			title.setText(mGroupItem.getTitle());

			TextView duration = (TextView) convertView
					.findViewById(R.id.how_to_reach_list_duration_textview);

			// The duration is either "NA" or a whole number of minutes. 45 shows "45 min", 60
			// shows "1 hr 0 min", and 135 shows "2 hrs 15 min".
			if (mGroupItem.getDuration().equalsIgnoreCase("NA")) {
				duration.setText("NA");
			} else {
				int hour;
				int min;
				int dur = Integer.parseInt(mGroupItem.getDuration());
				if (dur < 60) {
					duration.setText(mGroupItem.getDuration() + " min");
				} else {
					hour = dur / 60;
					min = dur % 60;
					if (hour == 1) {
						duration.setText(hour + " hr " + min + " min");
					} else {
						duration.setText(hour + " hrs " + min + " min");
					}
				}
			}

			TextView price = (TextView) convertView.findViewById(R.id.how_to_reach_list_price_textview);

			int tmp_amt = 0;

			// Prices must be integer strings. The en-IN currency text has its first four
			// characters and its last three (the decimal separator and two fraction digits)
			// removed, and "Rs " is put in front.
			if (mGroupItem.getPrice() != null) {
				tmp_amt = Integer.parseInt(mGroupItem.getPrice());
				String amount = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(tmp_amt);
				amount = "Rs " + amount.substring(4, amount.length() - 3);
				price.setText(amount);
			} else {
				price.setText("NA");
			}

			LogUtils.logDebug("Group Amount", tmp_amt+" ");

			// busImage and mode_image look up the same id, so both refer to one ImageView, which
			// is hidden while the group is expanded.
			ImageView busImage = (ImageView)convertView.findViewById(R.id.vehicle);

			TextView text = (TextView)convertView.findViewById(R.id.group_mode_number);
			text.setText((groupPosition+1)+"");

			ImageView mode_image = (ImageView)convertView.findViewById(R.id.vehicle);
			// The icon is chosen by checking the title for "fly", then "train", then "drive", in
			// that order; any other title gets the bus icon.
			if(mGroupItem.getTitle().toLowerCase().contains("fly")){
				mode_image.setImageResource(R.drawable.ic_plane_inactive);
			} else if(mGroupItem.getTitle().toLowerCase().contains("train")){
				mode_image.setImageResource(R.drawable.ic_train_inactive);
			} else if(mGroupItem.getTitle().toLowerCase().contains("drive")){
				mode_image.setImageResource(R.drawable.ic_car_inactive);
			} else {
				mode_image.setImageResource(R.drawable.ic_bus_inactive);
			}

			LinearLayout mLayout = (LinearLayout)convertView.findViewById(R.id.group_layout);

			// Expanded groups get the active colours and badge and a 10 dp top pad on the price.
			// Collapsed groups return to the grey style with a 10 dp bottom pad, so a recycled
			// view does not keep the other state's look.
			if (isExpanded) {
				title.setTextColor(getResources().getColor(R.color.app_base_color));
				duration.setTextColor(getResources().getColor(R.color.green_varient1));
				price.setTextColor(getResources().getColor(R.color.green_varient1));
				mLayout.setBackgroundColor(getResources().getColor(R.color.white));
				text.setBackground(getResources().getDrawable(R.drawable.ic_active));
				text.setTextColor(getResources().getColor(R.color.white));
				busImage.setVisibility(View.GONE);
				price.setPadding(0, pxFromDp(context.get(),10), 0, 0);
				mLayout.setPadding(pxFromDp(context.get(),5), 0, pxFromDp(context.get(),5), 0);
			} else {
				title.setTextColor(getResources().getColor(R.color.grey_varient14));
				duration.setTextColor(getResources().getColor(R.color.grey_varient14));
				price.setTextColor(getResources().getColor(R.color.grey_varient14));
				mLayout.setBackgroundColor(getResources().getColor(R.color.grey_varient12));
				text.setBackground(getResources().getDrawable(R.drawable.ic_inactive));
				text.setTextColor(getResources().getColor(R.color.grey_varient14));
				busImage.setVisibility(View.VISIBLE);
				price.setPadding(0,0,0,0);
				mLayout.setPadding(pxFromDp(context.get(),5), 0, pxFromDp(context.get(),5), pxFromDp(context.get(),10));
			}


			return convertView;

		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {

			HowToReachExpandableListChildItem mChildItem = (HowToReachExpandableListChildItem) getChild(
					groupPosition, childPosition);
			// A null child shows a toast and returns the recycled view unchanged.
			if (mChildItem == null) {
				Toast.makeText(mActivity, "No Routes Found", Toast.LENGTH_LONG).show();
				return convertView;
			}
			if (convertView == null) {
				LayoutInflater inf = (LayoutInflater) context.get()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(R.layout.how_to_reach_expandable_list_child_item, null);
			}

			TextView origin = (TextView) convertView
					.findViewById(R.id.how_to_reach_list_child_origin_textview);
			TextView price = (TextView) convertView
					.findViewById(R.id.how_to_reach_list_child_price_textview);
			TextView duration = (TextView) convertView
					.findViewById(R.id.how_to_reach_list_child_duration_textview);

			ImageView modeImage = (ImageView) convertView.findViewById(R.id.vehicle_mode_image);

			// The segment's vehicle string is compared without regard to case; any value not
			// listed falls back to the bus icon.
			if (mChildItem.getVehicle().equalsIgnoreCase("flight") || mChildItem.getVehicle().equalsIgnoreCase("plane")) {
				modeImage.setImageResource(R.drawable.ic_plane_active);
			} else if (mChildItem.getVehicle().equalsIgnoreCase("train") || mChildItem.getVehicle().equalsIgnoreCase("metro")) {
				modeImage.setImageResource(R.drawable.ic_train_active);
			} else if (mChildItem.getVehicle().equalsIgnoreCase("taxi") || mChildItem.getVehicle().equalsIgnoreCase("car")) {
				modeImage.setImageResource(R.drawable.ic_car_active);
			} else {
				modeImage.setImageResource(R.drawable.ic_bus_active);
			}

			// Only the first segment gets 22 dp of top padding, which separates it from its group
			// row.
			if (childPosition == 0) {
				((LinearLayout) convertView.findViewById(R.id.child_item_layout))
						.setPadding(pxFromDp(context.get(), 25), pxFromDp(context.get(), 22),
								pxFromDp(context.get(), 25), 0);
			} else {
				((LinearLayout) convertView.findViewById(R.id.child_item_layout))
						.setPadding(pxFromDp(context.get(), 25), 0,
								pxFromDp(context.get(), 25), 0);
			}

			// The last child is the duplicated final segment. It shows the end name and a
			// "Destination" label in place of a price and duration, and its mode icon is replaced
			// by the active marker.
			if (isLastChild) {
				origin.setText(mChildItem.getEndName());
				price.setText("Destination");
				price.setTextColor(getResources().getColor(R.color.app_base_color));
				price.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
				duration.setVisibility(View.GONE);
				modeImage.setImageResource(R.drawable.ic_active);

				((LinearLayout)convertView.findViewById(R.id.child_item_text_linear_layout)).setPadding(0, pxFromDp(context.get(), 2), 0, 0);

				((LinearLayout)convertView.findViewById(R.id.child_item_layout)).setPadding(pxFromDp(context.get(),25), 0, pxFromDp(context.get(),25), pxFromDp(context.get(),10));
			} else {
				duration.setVisibility(View.VISIBLE);

				origin.setText(mChildItem.getStartName());

				if (mChildItem.getPrice() != null) {
					int tmp_amt = Integer.parseInt(mChildItem.getPrice());

					LogUtils.logDebug("Child Amount", tmp_amt+" ");

					String amount = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(tmp_amt);
					amount = "Rs " + amount.substring(4, amount.length() - 3);
					price.setText(amount);
				} else {
					price.setText("NA");
				}
				// Resets the colour and size that the last-child branch changes, because
				// convertView may be a recycled destination row.
				price.setTextColor(getResources().getColor(R.color.green_varient1));
				price.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

				((LinearLayout)convertView.findViewById(R.id.child_item_text_linear_layout)).setPadding(0, 0, 0, pxFromDp(context.get(),25));

				int hour;
				int min;
				// Uses the same minute formatting as getGroupView, but child durations have no
				// "NA" case and must parse as integers.
				int dur = Integer.parseInt(mChildItem.getDuration());
				if (dur < 60) {
					duration.setText(mChildItem.getDuration() + " min");
				} else {
					hour = dur / 60;
					min = dur % 60;
					if (hour == 1) {
						duration.setText(hour + " hr " + min + " min");
					} else {
						duration.setText(hour + " hrs " + min + " min");
					}
				}
			}



			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		/**
		 * Always reports non-empty, whatever the number of groups.
		 */
		@Override
		public boolean isEmpty() {
			return false;
		}
	}
}
