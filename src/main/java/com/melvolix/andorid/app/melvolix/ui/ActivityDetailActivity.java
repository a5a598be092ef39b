/*
 * Shows one place's detail as swipeable tabs under a custom title bar. onCreate reads the place
 * code and name from the launching intent, hides the action bar and puts the part of the name
 * before the first comma in the title. It then calls initialize, which connects a pager adapter
 * built from the place code and TABS to the ViewPager and tab strip and picks the starting tab.
 * The back image routes to onBackPressed, and onDestroy dismisses the progress dialog if it is
 * still showing.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.melvolix.andorid.app.melvolix.MelvolixApplication;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ActivityPagerAdapter;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.PagerSlidingTabStrip;

public class ActivityDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ActivityDetailActivity.class.getSimpleName();
    /**
     * Tab labels handed to the pager adapter. The "value" intent extra is a 0-based position into
     * this order, so 2 opens the third page.
     */
    private final String[] TABS = {"Photos", "Itinerary", "Tips", "How to Reach", "Similar"};
    private RequestQueue mRequestQueue;
    private String mPlaceCode;
    private ViewPager mActivityDetailViewPager;
    private PagerSlidingTabStrip mActivityTabSlidingStrip;
    private ActivityPagerAdapter mActivityPagerAdapter;
    private ProgressDialog mPDialog;
    private TrackEvent mTrackEvent;
    private RelativeLayout mNoInternetLayout;
    private ImageView mBackButtonImage;
    private TextView mTitle;

    /**
     * Converts density-independent units to pixels using the screen's display metrics. For
     * example, 16 on a screen of density 2.0 yields 32.0, which initialize truncates to an int.
     */
    public static float dipToPixels(Context context, float dipValue) {
        Resources r = context.getResources();
        return TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                        r.getDisplayMetrics());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_detail);

        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        mTrackEvent = new TrackEvent(this);

        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mNoInternetLayout.setVisibility(View.GONE);
        mPlaceCode = getIntent().getStringExtra("place_code");

        getSupportActionBar().hide();

        showProgressDialog("Loading", "Please Wait...");

        mTitle = (TextView) findViewById(R.id.title);
        mBackButtonImage = (ImageView) findViewById(R.id.back_button_image);
        mActivityDetailViewPager = (ViewPager) findViewById(R.id.pager);
        mActivityTabSlidingStrip = (PagerSlidingTabStrip) findViewById(R.id.detail_tabs);

        // getStringExtra yields null when "place_name" is absent, and split would then throw, so
        // callers must supply it. Only the text before the first comma is shown: "Manali,
        // Himachal" becomes "Manali", and a name without a comma is kept whole.
        String name = getIntent().getStringExtra("place_name");
        String placeName = name.split(",")[0];

        mTitle.setText(placeName);
        mBackButtonImage.setOnClickListener(this);

        // Runs after every view lookup above, because initialize uses the pager and tab strip
        // fields directly.
        initialize(mPlaceCode);
        mPDialog.dismiss();

        MelvolixApplication application = new MelvolixApplication();
        application.getTracker();

    }

    private void initialize(String placeCode) {
        //set adapter to deal with the views
        mActivityPagerAdapter = new ActivityPagerAdapter(getSupportFragmentManager(),placeCode, TABS);

        mActivityDetailViewPager.setAdapter(mActivityPagerAdapter);

        //connect the viewpager with the sliding tabs
        mActivityTabSlidingStrip.setViewPager(mActivityDetailViewPager);

        //if value from intent to set the active tab
        int position = getIntent().getIntExtra("value", 0);
        mActivityDetailViewPager.setCurrentItem(position);

        //customizing the indicator for tabs
        mActivityTabSlidingStrip.setIndicatorColor(getResources().getColor(R.color.app_base_color));
        mActivityTabSlidingStrip.setDividerColor(getResources().getColor(R.color.transparent));

        //changing text color on tabs
        mActivityTabSlidingStrip.setTextColor(getResources().getColor(R.color.app_base_color));

        //to set text size for tab name
        mActivityTabSlidingStrip.setTextSize((int) dipToPixels(getApplicationContext(), 16));
        //to remove all capping letters for tab name
        mActivityTabSlidingStrip.setAllCaps(false);
    }
    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        // The checks skip a dialog that was never created or is already closed.
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.back_button_image:
                onBackPressed();
        }
    }
    /**
     * On first use this creates and shows the dialog with a null title, so the title argument
     * takes effect only when an existing dialog is reused. Later calls update the text and show
     * the dialog again if it is hidden. Making it cancelable lets the back key close it.
     */
    private void showProgressDialog(String title, String message) {

        //showing progress dialog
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
}
