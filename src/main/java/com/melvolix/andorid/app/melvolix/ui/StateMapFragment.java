/*
 * Shows one state's destinations as category markers on a Google map, with a card that slides up
 * for the tapped place. The fragment argument is JSON, which is parsed into StateContentObject to
 * get the state code. When the map is ready, rows for that state are read from the local
 * "Destinations" table into mCityData and ranked by rating. They are then placed as markers, and
 * the camera is centred and zoomed to cover them. Tapping a marker fills and slides up the card;
 * tapping the card or an info window opens DestinationActivity. mActivity is set in onAttach and
 * read in onCreate and onCreateView, and the MapView receives every lifecycle callback forwarded
 * here.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.StateContentObject;

import java.util.ArrayList;

public class StateMapFragment extends Fragment implements View.OnClickListener {

	private static final String TAG = "StateMapFragment";
	private LinearLayout mMarkerCard;
	private LinearLayout mAttractionCard;
	private TextView mStateRanking;
	private CheckBox mTopDestinations;
	private TextView mCityRating, mCityName, mCityTags;
	private SharedPreferences prefs;
	private ImageLoader mVolleyImageLoader;
	private Typeface mRaleway;
	private Typeface mSemiBold;
	private FragmentActivity mActivity;
	private MelvolixDB mDB;
	/**
	 * Keyed 0..n-1 in cursor order, so a key is also a loop index. getRanking later reorders the
	 * entries by rating.
	 */
	private SparseArray<StateMapData> mCityData;
	private GoogleMap mGMap;
	private StateContentObject stateContentObject;
	private NetworkImageView mCityImage;
	private RequestQueue mRequestQueue;
	private MapView mMap;
	private String mStateString;


	private TrackEvent mTrackEvent;

	/**
	 * One row of the Destinations table, trimmed for display on a marker and on the card.
	 */
	private class StateMapData {
		LatLng cityLatlng;
		String cityRating;
		String cityName;
		String iconCategory;
		String cityTags;
		String cityPlaceCode;
		int cityRank;

		public void setCityLatlng(Double cityLat, Double cityLng) {
			this.cityLatlng = new LatLng(cityLat, cityLng);
		}

		public LatLng getCityLatlng() {
			return cityLatlng;
		}

		public String getCityName() {
			return cityName;
		}

		/**
		 * Keeps only the text before the first comma, so "Goa, India" becomes "Goa". Marker titles
		 * and click matching use this trimmed name.
		 */
		public void setCityName(String cityName) {
			if (cityName.contains(",")) {
				String[] cityNameList = cityName.split(",");
				this.cityName = cityNameList[0];
			} else {
				this.cityName = cityName;
			}
		}

		public String getIconCategory() {
			return iconCategory;
		}

		public void setIconCategory(String iconCategory) {
			this.iconCategory = iconCategory;
		}

		public String getCityTags() {
			return cityTags;
		}

		/**
		 * Keeps the first two comma-separated tags joined by ", ", so "Beaches,Heritage,Wildlife"
		 * becomes "Beaches, Heritage".
		 */
		public void setCityTags(String cityTags) {
			if (cityTags.contains(",")) {
				String[] cityCategory = cityTags.split(",");
				this.cityTags = cityCategory[0] + ", " + cityCategory[1];
			} else {
				this.cityTags = cityTags;
			}
		}

		public String getCityPlaceCode() {
			return cityPlaceCode;
		}

		public void setCityPlaceCode(String cityPlaceCode) {
			this.cityPlaceCode = cityPlaceCode;
		}

		public int getCityRank() {
			return cityRank;
		}

		public void setCityRank(int cityRank) {
			this.cityRank = cityRank;
		}

		public String getCityRating() {
			return cityRating;
		}

		public void setCityRating(String cityRating) {
			this.cityRating = cityRating;
		}
	}


	/**
	 * The "place_code" argument holds the JSON that setStateContent parses into
	 * StateContentObject, not a bare code. Each call returns a new fragment.
	 */
	public static StateMapFragment getInstance(String stateString) {
		StateMapFragment fragment = new StateMapFragment();
		Bundle args = new Bundle();
		args.putString("place_code", stateString);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.state_map_fragment, container, false);

		// Parsing has to happen here, before getMapAsync, because onMapReady reads the state code
		// from stateContentObject.
		mStateString = getArguments().getString("place_code");
		setStateContent(mStateString);

		mCityData = new SparseArray<>();

		mMap = (MapView) rootView.findViewById(R.id.state_map);
		mMap.onCreate(savedInstanceState);
		// The callback calls getCityData and initializeMap. Those use mDB, prefs and the card
		// views, which are assigned further down in this method, so they depend on the callback
		// arriving after onCreateView returns.
		mMap.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {

				mGMap = googleMap;

				// Declared final so the Runnable below can capture it.
				final String stateCode = stateContentObject.getStateOverview().getStateCode();

				Runnable dataReady = new Runnable() {
					@Override
					public void run() {
						getCityData(stateCode);
						initializeMap();
					}
				};
				dataReady.run();

				// A tap on empty map space hides the card, but only while it is visible.
				mGMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
					@Override
					public void onMapClick(LatLng latLng) {
						if (mMarkerCard.getVisibility() == View.VISIBLE) {
							slideToBottom(mMarkerCard);
						}
					}
				});
			}
		});
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// initialise all the views
		mMarkerCard = (LinearLayout) rootView.findViewById(R.id.marker_card);
		mAttractionCard = (LinearLayout) rootView.findViewById(R.id.attraction_card);
		mCityRating = (TextView) rootView.findViewById(R.id.city_rating);
		mCityName = (TextView) rootView.findViewById(R.id.name);
		mCityTags = (TextView) rootView.findViewById(R.id.city_tags);
		mStateRanking = (TextView) rootView.findViewById(R.id.rank);
		mCityImage = (NetworkImageView) rootView.findViewById(R.id.marker_image);

		// mActivity was set in onAttach, which runs before this method.
		mVolleyImageLoader = VolleyImageSingleton.getInstance(mActivity).getImageLoader();
		mDB = MelvolixDB.getDatabase(mActivity.getApplicationContext());

		mRaleway = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_regular.ttf");
		mSemiBold = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_semibold.ttf");
		return rootView;

	}

	private void setStateContent(String stateString) {
		Gson gson = new Gson();
		stateContentObject = gson.fromJson(stateString, StateContentObject.class);
	}

	/**
	 * Checks run in this order and the first substring match wins. "Heritage City" gets the
	 * heritage marker because Heritage is tested before City. Anything unmatched falls back to the
	 * sightseeing marker.
	 */
	private int getMarkerResource(String category) {
		if (category.contains("Religious")) {
			return R.drawable.religious_marker;
		} else if (category.contains("Heritage")) {
			return R.drawable.heritage_marker;
		} else if (category.contains("Hills & Valleys")) {
			return R.drawable.hills_marker;
		} else if (category.contains("Rivers & Lakes")) {
			return R.drawable.river_marker;
		} else if (category.contains("Beaches")) {
			return R.drawable.beach_marker;
		} else if (category.contains("Wildlife")) {
			return R.drawable.wildlife_marker;
		} else if (category.contains("City")) {
			return R.drawable.sightseeing_marker;
		} else if (category.contains("Deserts")) {
			return R.drawable.desert_marker;
		} else if (category.contains("Activity")) {
			return R.drawable.adventure_marker;
		} else {
			return R.drawable.sightseeing_marker;
		}
	}

	/**
	 * The listener is replaced on every call, so tapping the card opens the place shown most
	 * recently. cityListSize is the number of places loaded for the state.
	 */
	private void showMarkerCard(final StateMapData stateMapData, final int cityListSize) {

		mAttractionCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIntent(stateMapData.cityPlaceCode);
			}
		});
		mAttractionCard.setVisibility(View.VISIBLE);
		// The rank comes from getRanking, where 1 is the highest rating.
		mStateRanking.setText(stateMapData.cityRank + " out of " + cityListSize);
		// Rounds to one decimal: "4.267" gives 42.67, round gives 43, and dividing by 10.0 shows
		// "4.3".
		mCityRating.setText("" + Math.round(10 * Double.valueOf(stateMapData.cityRating)) / 10.0);
		mCityName.setText(stateMapData.cityName);
		mCityTags.setText(stateMapData.cityTags);
		mCityName.setTypeface(mSemiBold);
		mCityRating.setTypeface(mRaleway);
		mCityTags.setTypeface(mRaleway);
		mStateRanking.setTypeface(mRaleway);
		mCityImage.setImageUrl("https://www.tripguide.example/images/tooltipImages/" + stateMapData.cityPlaceCode, mVolleyImageLoader);
		mCityImage.setDefaultImageResId(R.drawable.placeholder);
		mCityImage.setErrorImageResId(R.drawable.placeholder);
		slideToTop(mMarkerCard);

	}

	/**
	 * Moves the view down by its own height over 500 ms. It is marked INVISIBLE straight away and
	 * GONE when the animation ends, so the map tap check treats it as hidden at once.
	 */
	public void slideToBottom(final View view) {

		TranslateAnimation animation = new TranslateAnimation(
				0, 0,                               // fromXDelta / toXDelta
				0, view.getHeight()); // fromYDelta / toYDelta
		animation.setDuration(500);
		animation.setFillAfter(true);
		view.startAnimation(animation);
		view.setVisibility(View.INVISIBLE);

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}


	/**
	 * The reverse of slideToBottom: the view starts one height below its place and slides up into
	 * view.
	 */
	public void slideToTop(final View view) {
		TranslateAnimation animation = new TranslateAnimation(
				0, 0,                              // fromXDelta / toXDelta
				view.getHeight(), 0);        // fromYDelta / toYDelta
		animation.setDuration(500);
		animation.setFillAfter(true);
		view.startAnimation(animation);
		view.setVisibility(View.VISIBLE);
	}

	@SuppressLint("MissingPermission")
	private void initializeMap() {
		ArrayList<LatLng> latLngbox = new ArrayList<>();

		// Returns before adding markers or listeners if the map has not been set.
		if (mGMap == null) {
			return;
		}

		for (int i = 0; i < mCityData.size(); i++) {
			final StateMapData stateMapData = mCityData.get(i);
			// A place gets a marker only when at least one coordinate is non-negative. Places
			// failing this are also left out of the centring box.
			if (stateMapData.cityLatlng.latitude >= 0 || stateMapData.cityLatlng.longitude >= 0) {
				MarkerOptions marker = new MarkerOptions().position(stateMapData.cityLatlng)
						.icon(BitmapDescriptorFactory.fromResource(getMarkerResource(stateMapData.iconCategory)))
						.title(stateMapData.cityName);
				mGMap.addMarker(marker);

				latLngbox.add(stateMapData.cityLatlng);
			}
		}

		// With no placeable points, a toast is shown instead of moving the camera. The toast is
		// skipped when the activity is gone or finishing.
		if (latLngbox.size() > 0) {
			getCenter(latLngbox);
		} else {
			if (getActivity() != null && !getActivity().isFinishing())
				Toast.makeText(getActivity().getApplicationContext(), R.string.state_latlng_not_found, Toast.LENGTH_SHORT).show();
		}

		// Markers are matched back to places by case-insensitive title, so every place sharing
		// that name is passed to showMarkerCard in turn. Returning true consumes the tap, so the
		// map's default camera move and info window do not happen.
		mGMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				String markerTitle = marker.getTitle();
				for (int i = 0; i < mCityData.size(); i++) {
					if (markerTitle.equalsIgnoreCase(mCityData.get(i).cityName)) {
						showMarkerCard(mCityData.get(i), mCityData.size());
					}
				}
				return true;
			}
		});

		mGMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(Marker marker) {
				String markerTitle = marker.getTitle();
				for (int i = 0; i < mCityData.size(); i++) {
					if (markerTitle.equalsIgnoreCase(mCityData.get(i).cityName)) {
						String cityCode = mCityData.get(i).cityPlaceCode;
						setIntent(cityCode);
					}
				}
			}
		});


		// The my-location layer is switched on only when the stored preference says location
		// permission was granted. That preference check is why the lint warning is suppressed.
		if (prefs.getBoolean("location_permission", false)) {
			mGMap.setMyLocationEnabled(true);
		} else {
			mGMap.setLocationSource(null);
		}
		mGMap.getUiSettings().setCompassEnabled(true);
		mGMap.getUiSettings().setMyLocationButtonEnabled(true);
		mGMap.getUiSettings().setRotateGesturesEnabled(true);
	}

	private void setIntent(String cityCode) {
		Intent intent = new Intent(mActivity, DestinationActivity.class);
		intent.putExtra("place_code", cityCode);
		startActivity(intent);
	}

	/**
	 * Picks each axis separately. For latitude it chooses the value whose summed absolute distance
	 * to all the others is smallest, i.e. a median. For lats 10, 12 and 30 the sums are 22, 20 and
	 * 38, so 12 is chosen. Longitude is chosen independently, so the centre need not be a real
	 * place.
	 */
	private void getCenter(ArrayList<LatLng> latLngs) {
		double[] latCollection = new double[latLngs.size()];
		double[] lngCollection = new double[latLngs.size()];
		for (int i = 0; i < latLngs.size(); i++) {
			latCollection[i] = latLngs.get(i).latitude;
			lngCollection[i] = latLngs.get(i).longitude;
		}

		double minSum = Double.MAX_VALUE;
		int latIndex = 0;
		for (int i = 0; i < latCollection.length; i++) {
			double sum = 0;
			for (int j = 0; j < latCollection.length; j++) {
				sum += Math.abs(latCollection[i] - latCollection[j]);
			}
			if (sum < minSum) {
				minSum = sum;
				latIndex = i;
			}
		}

		minSum = Double.MAX_VALUE;
		int lngIndex = 0;
		for (int i = 0; i < lngCollection.length; i++) {
			double sum = 0;
			for (int j = 0; j < lngCollection.length; j++) {
				sum += Math.abs(lngCollection[i] - lngCollection[j]);
			}
			if (sum < minSum) {
				minSum = sum;
				lngIndex = i;
			}
		}

		final LatLng latLng = new LatLng(latCollection[latIndex], lngCollection[lngIndex]);

		Location centerLocation = new Location("");
		centerLocation.setLatitude(latLng.latitude);
		centerLocation.setLongitude(latLng.longitude);
		// Finds the straight-line distance in metres from the centre to the farthest point;
		// getZoomLevel then turns it into a zoom.
		double biggestDistance = 0;
		for (int i = 0; i < latLngs.size(); i++) {
			Location compareLocation = new Location("");
			compareLocation.setLongitude(latLngs.get(i).longitude);
			compareLocation.setLatitude(latLngs.get(i).latitude);
			double distance = compareLocation.distanceTo(centerLocation);
			if (biggestDistance <= distance) {
				biggestDistance = distance;
			}
		}
		final double finalBiggestDistance = biggestDistance;
		// The camera move waits until map tiles finish loading.
		mGMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				mGMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel(finalBiggestDistance)));
			}
		});

	}

	/**
	 * Each zoom step halves the visible span, starting from zoom 16 for about 500 m. For 8000 m
	 * the scale is 16 and log2 is 4, giving zoom 12; the cast truncates toward zero. A distance of
	 * 0, from a single point, makes the log negative infinity, and the cast turns the result into
	 * Integer.MAX_VALUE.
	 */
	public int getZoomLevel(Double distance) {
		int zoom = 0;
		if (distance != null) {
			double scale = distance / 500; //radius of 500 meters with current center
			zoom = (int) (16 - Math.log(scale) / Math.log(2)); //this is the logarithmic formula
		}
		return zoom;
	}

	private void getCityData(String stateCode) {
		String[] cityCode = new String[1];
		cityCode[0] = stateCode;
		SQLiteDatabase sqLiteDatabase = mDB.getReadableDatabase();
		// Selects every column of every destination whose state_code equals the argument, bound as
		// a query parameter.
		Cursor cursor = sqLiteDatabase.query("Destinations", null, "state_code=?", cityCode, null, null, null);
		int index = 0;

		if (cursor.moveToFirst()) {
			while (true) {
				StateMapData stateMapData = new StateMapData();
				stateMapData.setCityLatlng(cursor.getDouble(cursor.getColumnIndex("latitude")), cursor.getDouble(cursor.getColumnIndex("longitude")));
				stateMapData.setCityName(cursor.getString(cursor.getColumnIndex("place_name")));
				stateMapData.setCityPlaceCode(cursor.getString(cursor.getColumnIndex("place_code")));
				stateMapData.setCityRating(cursor.getString(cursor.getColumnIndex("rating")));
				stateMapData.setCityTags(cursor.getString(cursor.getColumnIndex("tags")));
				stateMapData.setIconCategory(cursor.getString(cursor.getColumnIndex("icon_name")));
				mCityData.put(index++, stateMapData);
				// Ranking runs once, after the last row is read. It therefore runs only when at
				// least one row exists.
				if (!cursor.moveToNext()) {
					getRanking();
					break;
				}
			}
		}
		cursor.close();
	}

	/**
	 * A bubble sort ascending by rating, parsed from String on each comparison; equal ratings keep
	 * their order. Ranks are then assigned in reverse. For ratings 3.5, 4.8 and 4.1, the sorted
	 * order is 3.5, 4.1, 4.8 and the ranks are 3, 2, 1.
	 */
	private void getRanking() {
		for (int i = 0; i < mCityData.size() - 1; i++) {
			for (int j = 0; j < mCityData.size() - 1 - i; j++) {
				double firstplace = Double.valueOf(mCityData.get(j).getCityRating());
				double secondplace = Double.valueOf(mCityData.get(j + 1).getCityRating());
				if (firstplace > secondplace) {
					StateMapData stateMapData = mCityData.get(j);
					mCityData.put(j, mCityData.get(j + 1));
					mCityData.put(j + 1, stateMapData);
				}
			}
		}
		for (int i = 0; i < mCityData.size(); i++) {
			mCityData.get(i).setCityRank(mCityData.size() - i);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Uses mActivity, which onAttach has already set by the time onCreate runs.
		MapsInitializer.initialize(mActivity);

		mTrackEvent = new TrackEvent(mActivity);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Cached here because onCreate and onCreateView read mActivity.
		mActivity = super.getActivity();
		TrackScreen trackScreen = new TrackScreen(mActivity);
		trackScreen.trackScreen(TAG);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Like the other lifecycle methods below, this passes the event on to the MapView. The
		// null check covers the time after onDestroyView has cleared mMap.
		if (mMap != null) mMap.onLowMemory();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		if (mMap != null) mMap.onSaveInstanceState(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mMap != null) mMap.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mMap != null) mMap.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mMap != null) mMap.onResume();
	}

	@Override
	public void onPause() {
		// The map is paused before the fragment's own pause.
		if (mMap != null) mMap.onPause();
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		if (mMap != null) {
			// Clearing the reference stops later lifecycle callbacks from reaching a destroyed
			// MapView.
			mMap.onDestroy();
			mMap = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}
}
