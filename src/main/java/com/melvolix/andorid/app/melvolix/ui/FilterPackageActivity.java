/*
 * Lets the user pick one price bucket and one duration bucket and hands the choice back to the
 * caller as a PackageFilters. onCreate wires all nine radio buttons to onCheckedChanged, which
 * keeps at most one button checked per group and writes that bucket's bounds into the shared
 * mPackageFilter. A filter passed in as the "prevFilter" extra is mapped back onto the buttons by
 * preloadData; otherwise the activity starts from an empty filter. Apply returns mPackageFilter
 * with RESULT_OK under "final_package_request", cancel returns RESULT_CANCELED, and clear resets
 * the buttons and the filter without closing.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.response.pojo.PackageFilters;

import java.text.DecimalFormat;

public class FilterPackageActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Price buttons, one per bucket; their labels are built in onCreate and their bounds are
     * written in onCheckedChanged.
     */
    private RadioButton mPrice0To10000;
    private RadioButton mPrice10001To20000;
    private RadioButton mPrice20001To50000;
    private RadioButton mPrice50000Plus;

    /**
     * Duration buttons in days; unlike the price cases, each duration case writes the upper bound
     * every time and the lower bound only when checked.
     */
    private RadioButton mDuration0To4;
    private RadioButton mDuration5To9;
    private RadioButton mDuration10To15;
    private RadioButton mDuration16To25;
    private RadioButton mDuration25Plus;

    /**
     * The filter being edited; taken from the intent or created at the end of onCreate, updated on
     * every check change and replaced by clearFilter.
     */
    private PackageFilters mPackageFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_filter);
        Button applyFilterButton = (Button) findViewById(R.id.apply_filter);
        TextView clearFilterTextView = (TextView) findViewById(R.id.clear_filter);
        getSupportActionBar().hide();

        ImageView cancelFilterButton = (ImageView) findViewById(R.id.cancel_filter);
        // Groups digits using the default locale, so 10000 becomes "10,000" in an English locale
        // and labels read like "10,001 - 20,000" and "50,000 +".
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        String zeroString = formatter.format(0);
        String tenthousandString = formatter.format(10000);
        String tenthousandStringOnePlus = formatter.format(10001);
        String twentyThousandString = formatter.format(20000);
        String twentyThousandStringOnePlus = formatter.format(20001);
        String fiftyThousandString = formatter.format(50000);

        mPrice0To10000 = (RadioButton) findViewById(R.id.price_0_to_10000);
        mPrice10001To20000 = (RadioButton) findViewById(R.id.price_10001_to_20000);
        mPrice20001To50000 = (RadioButton) findViewById(R.id.price_20001_to_50000);
        mPrice50000Plus = (RadioButton) findViewById(R.id.price_50000_plus);

        mPrice0To10000.setText(zeroString + " - " + tenthousandString);
        mPrice10001To20000.setText(tenthousandStringOnePlus + " - " + twentyThousandString);
        mPrice20001To50000.setText(twentyThousandStringOnePlus + " - " + fiftyThousandString);
        mPrice50000Plus.setText(fiftyThousandString + " +");

        mDuration0To4 = (RadioButton) findViewById(R.id.duration_0_to_4);
        mDuration5To9 = (RadioButton) findViewById(R.id.duration_5_to_9);
        mDuration10To15 = (RadioButton) findViewById(R.id.duration_10_to_15);
        mDuration16To25 = (RadioButton) findViewById(R.id.duration_16_to_25);
        mDuration25Plus = (RadioButton) findViewById(R.id.duration_25_plus);

        applyFilterButton.setOnClickListener(this);
        clearFilterTextView.setOnClickListener(this);
        cancelFilterButton.setOnClickListener(this);

        // Listeners are attached before preloadData runs at the bottom, so buttons checked while
        // preloading also go through onCheckedChanged.
        mPrice0To10000.setOnCheckedChangeListener(this);
        mPrice10001To20000.setOnCheckedChangeListener(this);
        mPrice20001To50000.setOnCheckedChangeListener(this);
        mPrice50000Plus.setOnCheckedChangeListener(this);

        mDuration0To4.setOnCheckedChangeListener(this);
        mDuration5To9.setOnCheckedChangeListener(this);
        mDuration10To15.setOnCheckedChangeListener(this);
        mDuration16To25.setOnCheckedChangeListener(this);
        mDuration25Plus.setOnCheckedChangeListener(this);

        TextView durationHeading = (TextView) findViewById(R.id.duration_heading);
        TextView priceHeading = (TextView) findViewById(R.id.price_heading);

        Typeface tf = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");

        durationHeading.setTypeface(tf);
        priceHeading.setTypeface(tf);

        // With no "prevFilter" extra no button starts checked and the filter is a fresh
        // PackageFilters.
        if (getIntent().getSerializableExtra("prevFilter") != null) {
            // mPackageFilter is assigned before preloadData because checking a button there
            // triggers onCheckedChanged, which writes into mPackageFilter.
            mPackageFilter = (PackageFilters) getIntent().getSerializableExtra("prevFilter");
            preloadData(mPackageFilter);
        } else {
            mPackageFilter = new PackageFilters();
        }
    }

    /**
     * A maximum of zero is taken to mean no bucket for that group, so those buttons stay as laid
     * out; the price and duration checks are independent of each other.
     */
    private void preloadData(PackageFilters previousFilter) {
        int minPrice = previousFilter.getMinPrice();
        int maxPrice = previousFilter.getMaxPrice();
        if (maxPrice != 0) {
            preselectPrice(minPrice, maxPrice);
        }
        if (previousFilter.getMaxDays() != 0) {
            int minDays = previousFilter.getMinDays();
            int maxDays = previousFilter.getMaxDays();
            preselectDuration(minDays, maxDays);
        }
    }


    /**
     * Tests both bounds in order and checks the first bucket that fits: min 10001, max 20000 fails
     * the first test (20000 > 10000) and checks the second button, while min 50001, max
     * Integer.MAX_VALUE reaches the fourth. A pair matching no test, such as -1, -1 from
     * clearFilter, falls to the else branch and unchecks all four.
     */
    private void preselectPrice(int minPrice, int maxPrice) {
        if (minPrice >= 0 && maxPrice <= 10000) {
            mPrice0To10000.setChecked(true);
        } else if (minPrice > 10000 && maxPrice <= 20000) {
            mPrice10001To20000.setChecked(true);
        } else if (minPrice > 20000 && maxPrice <= 50000) {
            mPrice20001To50000.setChecked(true);
        } else if (minPrice > 50000) {
            mPrice50000Plus.setChecked(true);
        } else {
            mPrice0To10000.setChecked(false);
            mPrice10001To20000.setChecked(false);
            mPrice20001To50000.setChecked(false);
            mPrice50000Plus.setChecked(false);
        }

    }

    /**
     * Same scheme for days: min 5, max 9 checks the 5-9 button, min 26 checks 25+, and -1, -1
     * fails every test because minDay is negative, so all five are unchecked.
     */
    private void preselectDuration(int minDay, int maxDay) {
        if (minDay >= 0 && maxDay < 5) {
            mDuration0To4.setChecked(true);
        } else if (minDay >= 5 && maxDay < 10) {
            mDuration5To9.setChecked(true);
        } else if (minDay >= 10 && maxDay <= 15) {
            mDuration10To15.setChecked(true);
        } else if (minDay >= 16 && maxDay <= 25) {
            mDuration16To25.setChecked(true);
        } else if (minDay > 25) {
            mDuration25Plus.setChecked(true);
        } else {
            mDuration0To4.setChecked(false);
            mDuration5To9.setChecked(false);
            mDuration10To15.setChecked(false);
            mDuration16To25.setChecked(false);
            mDuration25Plus.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three controls registered in onCreate; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.apply_filter:
                applyFilter();
                break;
            case R.id.clear_filter:
                clearFilter();
                break;
            case R.id.cancel_filter:
                // Cancel hands back an empty intent, so the caller receives no filter.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;
        }
    }

    /**
     * Returns the current mPackageFilter as a Serializable extra; finish delivers it to the
     * activity that started this one for a result.
     */
    private void applyFilter() {
        Intent intent = new Intent();
        intent.putExtra("final_package_request", mPackageFilter);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Passing -1 for both bounds matches no bucket in either preselect method, forcing their else
     * branches to uncheck every button. The new filter is created last, so any bound writes
     * onCheckedChanged makes while buttons are unchecked land on the discarded object.
     */
    private void clearFilter() {
        preselectPrice(-1, -1);
        preselectDuration(-1, -1);
        mPackageFilter = new PackageFilters();
    }

    /**
     * Called on every check or uncheck of any of the nine buttons, including those made from
     * preloadData and clearFilter.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Listeners are detached so unchecking the siblings below does not call back into this
        // method; they are reattached before the switch.
        removeRadionButtonCheckChangedListeners();

        // Any id outside the price set is treated as a duration button, so only the group of the
        // changed button is cleared.
        if (buttonView.getId() == R.id.price_0_to_10000
                || buttonView.getId() == R.id.price_10001_to_20000
                || buttonView.getId() == R.id.price_20001_to_50000
                || buttonView.getId() == R.id.price_20001_to_50000
                || buttonView.getId() == R.id.price_50000_plus) {

            unCheckPriceAll();
        } else {
            uncheckDurationAll();
        }

        enableRadioButtonCheckChangedListeners();

        // After the group is cleared, the changed button is set back to isChecked and its bucket's
        // bounds are written into mPackageFilter.
        switch (buttonView.getId()) {

            case R.id.price_0_to_10000:

                mPrice0To10000.setChecked(isChecked);
                // Only the upper bound waits on isChecked; the lower bound of 0 is written either
                // way.
                if (isChecked) {
                    mPackageFilter.setMaxPrice(10000);
                }

                mPackageFilter.setMinPrice(0);

                break;

            case R.id.price_10001_to_20000:

                mPrice10001To20000.setChecked(isChecked);

                if (isChecked) {
                    mPackageFilter.setMaxPrice(20000);
                }
                mPackageFilter.setMinPrice(10001);

                break;

            case R.id.price_20001_to_50000:

                mPrice20001To50000.setChecked(isChecked);

                if (isChecked) {
                    mPackageFilter.setMaxPrice(50000);
                }
                mPackageFilter.setMinPrice(20001);

                break;

            case R.id.price_50000_plus:

                // This bucket sets a minimum of 50001 and leaves the maximum price unbounded.
                mPrice50000Plus.setChecked(isChecked);
                // Here both bounds are written only when checked, so an uncheck leaves the earlier
                // values in mPackageFilter.
                if (isChecked) {
                    mPackageFilter.setMinPrice(50001);
                    mPackageFilter.setMaxPrice(Integer.MAX_VALUE);
                }

                break;


            case R.id.duration_0_to_4:

                mDuration0To4.setChecked(isChecked);
                // For durations the lower bound waits on isChecked while the upper bound is always
                // written, the reverse of the price cases.
                if (isChecked) {
                    mPackageFilter.setMinDays(0);
                }
                mPackageFilter.setMaxDays(4);

                break;

            case R.id.duration_5_to_9:

                mDuration5To9.setChecked(isChecked);
                if (isChecked) {
                    mPackageFilter.setMinDays(5);
                }
                mPackageFilter.setMaxDays(9);

                break;

            case R.id.duration_10_to_15:

                mDuration10To15.setChecked(isChecked);

                if (isChecked) {
                    mPackageFilter.setMinDays(10);
                }
                mPackageFilter.setMaxDays(15);

                break;

            case R.id.duration_16_to_25:

                mDuration16To25.setChecked(isChecked);
                if (isChecked) {
                    mPackageFilter.setMinDays(16);
                }
                mPackageFilter.setMaxDays(25);

                break;

            case R.id.duration_25_plus:

                mDuration25Plus.setChecked(isChecked);

                if (isChecked) {
                    mPackageFilter.setMinDays(26);
                }
                // The open-ended bucket is capped at 100 days; preselectDuration maps it back
                // through minDay > 25 alone, so the cap does not affect preloading.
                mPackageFilter.setMaxDays(100);

                break;

        }

    }

    /**
     * Unchecks every duration button; onCheckedChanged calls it only while listeners are detached.
     */
    private void uncheckDurationAll() {

        mDuration0To4.setChecked(false);
        mDuration5To9.setChecked(false);
        mDuration10To15.setChecked(false);
        mDuration16To25.setChecked(false);
        mDuration25Plus.setChecked(false);

    }

    /**
     * Unchecks every price button; onCheckedChanged calls it only while listeners are detached.
     */
    private void unCheckPriceAll() {
        mPrice0To10000.setChecked(false);
        mPrice10001To20000.setChecked(false);
        mPrice20001To50000.setChecked(false);
        mPrice50000Plus.setChecked(false);
    }

    /**
     * Detaches this activity from all nine buttons so the following setChecked calls produce no
     * callbacks.
     */
    private void removeRadionButtonCheckChangedListeners() {

        mPrice0To10000.setOnCheckedChangeListener(null);
        mPrice10001To20000.setOnCheckedChangeListener(null);
        mPrice20001To50000.setOnCheckedChangeListener(null);
        mPrice50000Plus.setOnCheckedChangeListener(null);

        mDuration0To4.setOnCheckedChangeListener(null);
        mDuration5To9.setOnCheckedChangeListener(null);
        mDuration10To15.setOnCheckedChangeListener(null);
        mDuration16To25.setOnCheckedChangeListener(null);
        mDuration25Plus.setOnCheckedChangeListener(null);

    }

    /**
     * Reattaches the same nine buttons as onCreate, so no button is left without a listener after
     * onCheckedChanged.
     */
    private void enableRadioButtonCheckChangedListeners() {

        mPrice0To10000.setOnCheckedChangeListener(this);
        mPrice10001To20000.setOnCheckedChangeListener(this);
        mPrice20001To50000.setOnCheckedChangeListener(this);
        mPrice50000Plus.setOnCheckedChangeListener(this);

        mDuration0To4.setOnCheckedChangeListener(this);
        mDuration5To9.setOnCheckedChangeListener(this);
        mDuration10To15.setOnCheckedChangeListener(this);
        mDuration16To25.setOnCheckedChangeListener(this);
        mDuration25Plus.setOnCheckedChangeListener(this);

    }

}
