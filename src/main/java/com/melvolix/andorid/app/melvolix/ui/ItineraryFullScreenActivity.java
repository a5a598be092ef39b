/*
 * An activity that lays out one itinerary day in a full screen view. onCreate inflates the layout,
 * gives the action bar the app color and an up arrow, and binds the text and image views. It then
 * applies two cached Raleway faces and takes the shared Volley request queue and image loader. The
 * up arrow goes back through onBackPressed, and showProgressDialog creates or reuses a single
 * cancelable progress dialog.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;

/**
 * Shows the full screen of every itinerary day.
 */
public class ItineraryFullScreenActivity extends AppCompatActivity {

    /**
     * A Volley image view that loads its URL through an ImageLoader such as mVolleyImageLoader.
     */
    private NetworkImageView mFullScreenItineraryImage;

    private TextView mName;
    private TextView mSummary;
    private TextView mDuration;
    private TextView mDistance;
    private TextView mDistancePostScript;
    private TextView mDescriptionTV;
    private TextView mDurationHeading;
    private TextView detailsTV;

    private LinearLayout mRootLayout;

    private MelvolixDB mDB;
    private RequestQueue mRequestQueue;
    private ImageLoader mVolleyImageLoader;
    private TrackEvent mTrackEvent;

    private ProgressDialog mPDialog;
    private LinearLayout rootView;
    private RelativeLayout noInternetLayout;
    private LinearLayout mEmptyLayout;
    private ProgressBar mProgressBar;
    private ExpandableTextView mAboutExpandText;
    private ImageView mExpandCollapse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itinerary_fullscreen_layout);

        ActionBar actionBar = getSupportActionBar();
        // Sets the action bar color from the app's base color resource, with the up arrow handled
        // in onOptionsItemSelected.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // details_textview is looked up twice, for detailsTV here and mDescriptionTV below, so
        // both fields point to the same view.
        detailsTV = (TextView) findViewById(R.id.details_textview);
        mFullScreenItineraryImage = (NetworkImageView) findViewById(R.id.itinerary_fullscreen_image);
        mName = (TextView) findViewById(R.id.day_number_textview);
        mSummary = (TextView) findViewById(R.id.day_wise_summary);
        mDistance = (TextView) findViewById(R.id.distance_covered_value);
        mDistancePostScript = (TextView) findViewById(R.id.distance_covered_text);
        mDurationHeading = (TextView) findViewById(R.id.approx_time_taken_textview);
        mDuration = (TextView) findViewById(R.id.approx_time_taken_value);
        mDescriptionTV = (TextView) findViewById(R.id.details_textview);

        // The faces are loaded by asset path through FontCache, so each file is read once and
        // shared.
        Typeface fontRalewaySemiBold = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        Typeface fontRalewayMedium = FontCache.getFont(getApplicationContext(), "fonts/raleway_medium.ttf");

        mName.setTypeface(fontRalewaySemiBold);
        detailsTV.setTypeface(fontRalewaySemiBold);
        mDurationHeading.setTypeface(fontRalewaySemiBold);
        mDuration.setTypeface(fontRalewayMedium);
        mSummary.setTypeface(fontRalewayMedium);
        // Set after detailsTV's semibold face on the same view, so the medium face is the one
        // shown.
        mDescriptionTV.setTypeface(fontRalewayMedium);
        mDistance.setTypeface(fontRalewaySemiBold);
        mDistancePostScript.setTypeface(fontRalewayMedium);

        // Both come from the singleton through the application context, so they hold no reference
        // to this activity after it closes.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
    }

    /**
     * The first call builds the dialog with ProgressDialog.show and a null title. Later calls
     * change the title and message and show it again if hidden. Being cancelable, the back key can
     * close it.
     */
    private void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = ProgressDialog.show(this, null, message);
        } else {
            mPDialog.setTitle(title);
            mPDialog.setMessage(message);
            if (!mPDialog.isShowing())
                mPDialog.show();
        }
        mPDialog.setCancelable(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow behaves exactly like the back key, so no parent activity has to be
                // declared.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
