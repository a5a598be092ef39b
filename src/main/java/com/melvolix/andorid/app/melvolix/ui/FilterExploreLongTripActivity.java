/*
 * Lets the user edit a MelvolixListFilterObject for long trips through sort radio buttons, a days
 * seek bar, and checkboxes for categories, activities, best-time quarters and popularity. onCreate
 * reads the object from the "filter_object" extra, and applyOldFilters copies its fields into the
 * widgets. From then on the widgets hold the working state until getFilters writes them back into
 * the same object. The region is the exception: updateRegion and resetFilters write it straight
 * into the object and into mRegionName. Refine returns the object, the region name and a filter
 * count with RESULT_OK, while cancel returns RESULT_CANCELED; both finish the activity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.response.pojo.MelvolixListFilterObject;
import com.melvolix.response.pojo.MelvolixSortCriterion;
import com.melvolix.response.pojo.MelvolixSortObject;

/**
 * Acts as its own listener for clicks, the seek bar, the three checkboxes whose changes cascade,
 * and the region dialog's callback. onItemClick is declared but has an empty body.
 */
public class FilterExploreLongTripActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, SelectRegionDialogRevamp.SelectRegionDialogListener {

    private static final String TAG = "FilterExploreLongTripActivity";
    private RadioGroup mSortRadioGroup;
    private RadioButton mSortDistance, mSortRating, mSortRelevance;
    private SeekBar mDaysSeekBar;
    /**
     * Received from the caller and changed in place. getFilters overwrites sort, days, categories,
     * activities, best time and popularity, while region is changed by updateRegion and
     * resetFilters.
     */
    private MelvolixListFilterObject mFilterObject;
    private CheckBox mCategoryBeaches, mCategoryDeserts, mCategoryHeritage, mCategoryHillsValleys,
            mCatgegoryAdventure, mCategoryRiversLakes, mCategoryWildlife, mCategoryReligious, mCategoryAll,
            mActivityTrekking, mActivityWaterSports, mActivitySnowSports, mActivityExtremeSports, mActivityAll, mBestTimeJanMarch,
            mBestTimeAprJun, mBestTimeJulSep, mBestTimeOctDec, mPopularityMustVisit, mPopularityOffbeat,
            mTravelPreferencesBeenThere, mTravelPreferencesWishlist;
    private String mOriginCity, mOriginCode;
    private double mOriginLatitude, mOriginLongitude;
    private TextView mSelectedDays, mMaxDays, mNearbyFromTexView, mDistance;
    private TrackEvent mTrackEvent;
    /**
     * Display text of the region chosen during this visit, sent back as "origin_region". Only
     * updateRegion and resetFilters set it.
     */
    private String mRegionName;
    /**
     * Incremented only inside getFilters: one per checked category, activity and popularity box,
     * plus one if any quarter is checked. Sort, days and region never add to it.
     */
    private int mFilterCount = 0;
    private MelvolixListFilterObject.RegionCodeEnum mRegionCodeEnumValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_explore_long_trip);

        mTrackEvent = new TrackEvent(this);
        getSupportActionBar().hide();

        mNearbyFromTexView = findViewById(R.id.places_near_textview);
        mSortRadioGroup = findViewById(R.id.sort_radio_group);
        mSortDistance = findViewById(R.id.radio_distance);
        mSortRating = findViewById(R.id.radio_rating);
        mSortRelevance = findViewById(R.id.radio_relevance);
        mSelectedDays = findViewById(R.id.selected_days);
        mDaysSeekBar = findViewById(R.id.days_seek_bar);
        mCategoryBeaches = findViewById(R.id.category_beach);
        mCategoryHillsValleys = findViewById(R.id.category_hills_valley);
        mCategoryDeserts = findViewById(R.id.category_deserts);
        mCategoryWildlife = findViewById(R.id.category_wildlife);
        mCategoryHeritage = findViewById(R.id.category_heritage);
        mCategoryReligious = findViewById(R.id.category_religious);
        mCategoryRiversLakes = findViewById(R.id.category_rivers_lakes);
        mCatgegoryAdventure = findViewById(R.id.category_adventure);
        mCategoryAll = findViewById(R.id.category_all);
        mActivityTrekking = findViewById(R.id.activity_trekking);
        mActivityWaterSports = findViewById(R.id.activity_water_sports);
        mActivityExtremeSports = findViewById(R.id.activity_extreme_sports);
        mActivitySnowSports = findViewById(R.id.activity_snow_sports);
        mActivityAll = findViewById(R.id.activity_all);
        mMaxDays = findViewById(R.id.max_days);
        mBestTimeJanMarch = findViewById(R.id.jan_march);
        mBestTimeJulSep = findViewById(R.id.july_sept);
        mBestTimeAprJun = findViewById(R.id.april_june);
        mBestTimeOctDec = findViewById(R.id.oct_dec);
        mPopularityMustVisit = findViewById(R.id.best_time);
        mPopularityOffbeat = findViewById(R.id.offbeat);
        mTravelPreferencesBeenThere = findViewById(R.id.been_there);
        mTravelPreferencesWishlist = findViewById(R.id.wishlist);

        Button refineSearch = findViewById(R.id.refine_search);
        ImageView cancelFilter = findViewById(R.id.cancel_filter);
        TextView resetFilter = findViewById(R.id.reset_filter);

        // One transparent drawable replaces the standard radio or check indicator on these
        // buttons, so they are drawn without the usual circle or box.
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        mSortDistance.setButtonDrawable(drawable);
        mSortRelevance.setButtonDrawable(drawable);
        mSortRating.setButtonDrawable(drawable);
        mBestTimeJanMarch.setButtonDrawable(drawable);
        mBestTimeAprJun.setButtonDrawable(drawable);
        mBestTimeJulSep.setButtonDrawable(drawable);
        mBestTimeOctDec.setButtonDrawable(drawable);
        mPopularityMustVisit.setButtonDrawable(drawable);
        mPopularityOffbeat.setButtonDrawable(drawable);
        mTravelPreferencesBeenThere.setButtonDrawable(drawable);
        mTravelPreferencesWishlist.setButtonDrawable(drawable);

        mNearbyFromTexView.setOnClickListener(this);
        refineSearch.setOnClickListener(this);
        cancelFilter.setOnClickListener(this);
        resetFilter.setOnClickListener(this);

        // These listeners are attached before applyOldFilters runs, so the setChecked calls made
        // while restoring go through onCheckedChanged too. Restoring Adventure, for example, also
        // checks every activity box and Activity All, so those are cleared again before the saved
        // activities are restored.
        mCategoryAll.setOnCheckedChangeListener(this);
        mActivityAll.setOnCheckedChangeListener(this);
        mCatgegoryAdventure.setOnCheckedChangeListener(this);
        mDaysSeekBar.setOnSeekBarChangeListener(this);

        // applyOldFilters dereferences this with no null check, so the caller must pass a
        // "filter_object" extra.
        mFilterObject = (MelvolixListFilterObject) getIntent().getSerializableExtra("filter_object");
        applyOldFilters();
    }

    /**
     * Copies each saved field into its widget. Most setChecked calls here fire onCheckedChanged,
     * so the order of sections matters. Categories run before activities, so the Adventure cascade
     * is undone before the saved activity tags are applied; moving the activity section above
     * categories would let that cascade overwrite the restored activities.
     */
    private void applyOldFilters() {
        String region = mFilterObject.getRegion();
        if(!TextUtils.isEmpty(region)){
            // Compares the stored code with each RegionCodeEnum code, ignoring case, and shows the
            // matching region's text. If no code matches, the label keeps its text from the
            // layout.
            for (MelvolixListFilterObject.RegionCodeEnum regionCodeEnum : MelvolixListFilterObject.RegionCodeEnum.values()) {
                if (regionCodeEnum.getCode().equalsIgnoreCase(region)) {
                    mNearbyFromTexView.setText(regionCodeEnum.getText());
                    break;
                }
            }
        } else {
            // A missing region means all regions, the same mapping updateRegion uses when ALL is
            // picked.
            mNearbyFromTexView.setText(MelvolixListFilterObject.RegionCodeEnum.ALL.getText());
        }

        // Sort filter
        if(mFilterObject.getMelvolixSortObject() != null) {
            MelvolixSortCriterion sortCriterion = mFilterObject.getMelvolixSortObject().getSortCriterion();
            if(sortCriterion != null) {

                // Criteria are compared by their value() strings. A null sort object or a null
                // criterion falls back to Relevance, which is also what resetFilters selects.
                if(sortCriterion.value().equals(MelvolixSortCriterion.RELEVANCE.value())) {
                    mSortRelevance.setChecked(true);
                } else if(sortCriterion.value().equals(MelvolixSortCriterion.DISTANCE.value())) {
                    mSortDistance.setChecked(true);
                } else if(sortCriterion.value().equals(MelvolixSortCriterion.RATING.value())) {
                    mSortRating.setChecked(true);
                }

            } else {
                mSortRelevance.setChecked(true);
            }
        } else {
            mSortRelevance.setChecked(true);
        }

        // Days
        int numberOfDays = 4;
        if(!TextUtils.isEmpty(mFilterObject.getNumberOfDays())) {
            numberOfDays = Integer.parseInt(mFilterObject.getNumberOfDays());
        }

        Intent intent = getIntent();
        // 28.0 and 72.0 are the fallbacks when the caller passes no coordinates. mOriginCity later
        // becomes the region label after a reset.
        mOriginLatitude = intent.getDoubleExtra("origin_city_latitude", 28.0);
        mOriginLongitude = intent.getDoubleExtra("origin_city_longitude", 72.0);
        mOriginCity = intent.getStringExtra("origin_city");
        mOriginCode = intent.getStringExtra("origin_city_place_code");

        mSelectedDays.setText(numberOfDays + " days");

        int maxDays = getIntent().getIntExtra("max_days", 10);
        mMaxDays.setText(maxDays + " days");
        // setMax runs before setProgress, so the saved count is limited by the caller's maximum. A
        // count above maxDays is clamped: a saved 12 with a maximum of 10 leaves progress at 10,
        // and onProgressChanged rewrites the label to "10 days".
        mDaysSeekBar.setMax(maxDays);
        mDaysSeekBar.setProgress(numberOfDays);

        // Best time filter: one character per quarter, '1' means selected
        String bestTimeVisitBitmap = mFilterObject.getBestTimeVisitBitmap();
        if(!TextUtils.isEmpty(bestTimeVisitBitmap)) {
            // Indices 0 to 3 are read without a length check, so a non-empty bitmap needs at least
            // four characters; getFilters writes either null or exactly four. For example, "0110"
            // checks Apr-Jun and Jul-Sep.
            char[] bestTimeBitmapArray = bestTimeVisitBitmap.toCharArray();
            if(bestTimeBitmapArray[0] == '1')
                mBestTimeJanMarch.setChecked(true);
            if(bestTimeBitmapArray[1] == '1')
                mBestTimeAprJun.setChecked(true);
            if(bestTimeBitmapArray[2] == '1')
                mBestTimeJulSep.setChecked(true);
            if(bestTimeBitmapArray[3] == '1')
                mBestTimeOctDec.setChecked(true);
        }

        // Categories
        String categoryTags = mFilterObject.getCategoryTags();
        if(!TextUtils.isEmpty(categoryTags)) {
            // Tags are found with contains on the comma-joined string that getFilters builds, so
            // their order in the string does not matter.
            int categoryCheck = 0;
            if (categoryTags.contains("Beaches")) {
                mCategoryBeaches.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Hills & Valleys")) {
                mCategoryHillsValleys.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Deserts")) {
                mCategoryDeserts.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Wildlife")) {
                mCategoryWildlife.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Heritage")) {
                mCategoryHeritage.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Religious")) {
                mCategoryReligious.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Rivers & Lakes")) {
                mCategoryRiversLakes.setChecked(true);
                categoryCheck++;
            }
            if(categoryTags.contains("Adventure")) {
                mCatgegoryAdventure.setChecked(true);
                // Unchecking Activity All fires onCheckedChanged, which already clears the four
                // activity boxes; the call on the next line repeats that.
                mActivityAll.setChecked(false);
                resetAcivityCheckBoxes(false);
                categoryCheck++;
            }
            // Finding all eight means every category was saved. Checking Category All then
            // re-checks the eight boxes through onCheckedChanged, but they are already checked, so
            // no further listener fires.
            if(categoryCheck == 8) {
                mCategoryAll.setChecked(true);
            }
        }

        // Popularity
        String popularityTags = mFilterObject.getPopularityTags();
        if(!TextUtils.isEmpty(popularityTags)) {
            // These literals must appear in the R.string.must_visit and R.string.offbeat texts
            // that getFilters writes, or the saved popularity is not restored.
            if(popularityTags.contains("Must visit")) {
                mPopularityMustVisit.setChecked(true);
            }
            if(popularityTags.contains("Offbeat")) {
                mPopularityOffbeat.setChecked(true);
            }
        }

        // Activity
        String activityTags = mFilterObject.getActivityTags();
        if(!TextUtils.isEmpty(activityTags)) {
            int activityCheck = 0;

            if(activityTags.contains("Extreme")) {
                mActivityExtremeSports.setChecked(true);
                // Any saved activity reveals the adventure sub-options, even when Adventure is not
                // among the saved categories.
                LinearLayout layout = findViewById(R.id.adventure_subcategory);
                layout.setVisibility(View.VISIBLE);
                activityCheck++;
            }
            if(activityTags.contains("Water Sports")) {
                mActivityWaterSports.setChecked(true);
                LinearLayout layout = findViewById(R.id.adventure_subcategory);
                layout.setVisibility(View.VISIBLE);
                activityCheck++;
            }
            if(activityTags.contains("Snow Sports")) {
                mActivitySnowSports.setChecked(true);
                LinearLayout layout = findViewById(R.id.adventure_subcategory);
                layout.setVisibility(View.VISIBLE);
                activityCheck++;
            }
            if(activityTags.contains("Trekking")) {
                mActivityTrekking.setChecked(true);
                LinearLayout layout = findViewById(R.id.adventure_subcategory);
                layout.setVisibility(View.VISIBLE);
                activityCheck++;
            }
            // With all four saved, checking Activity All re-checks them through onCheckedChanged.
            // They are already checked, so nothing else changes.
            if(activityCheck == 4) {
                mActivityAll.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refine_search:
                getFilters();
                break;

            case R.id.cancel_filter:
                // The caller gets RESULT_CANCELED with an intent that carries no extras.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;

            case R.id.reset_filter:
                mTrackEvent.trackEvent(TAG, TAG, "Filter", "reset filters");
                resetFilters();
                break;

            case R.id.places_near_textview:
                // The choice comes back through updateRegion, the
                // SelectRegionDialogRevamp.SelectRegionDialogListener method this activity
                // implements.
                FragmentManager fragmentManager = getFragmentManager();
                DialogFragment regionSelectDialog = new SelectRegionDialogRevamp();
                regionSelectDialog.setCancelable(true);
                regionSelectDialog.show(fragmentManager, "RegionSelectDialog");
                break;
        }
    }

    /**
     * Returns the widgets to their defaults without finishing, so the user still has to press
     * refine before the defaults reach the caller. Unchecking Category All and Activity All fires
     * onCheckedChanged, which clears their boxes; unchecking Adventure clears the activities
     * again.
     */
    private void resetFilters() {
        mSortRadioGroup.check(mSortRelevance.getId());
        mBestTimeJanMarch.setChecked(false);
        mBestTimeAprJun.setChecked(false);
        mBestTimeJulSep.setChecked(false);
        mBestTimeOctDec.setChecked(false);
        mPopularityMustVisit.setChecked(false);
        mPopularityOffbeat.setChecked(false);
        mTravelPreferencesBeenThere.setChecked(false);
        mTravelPreferencesWishlist.setChecked(false);
        mCategoryAll.setChecked(false);
        resetCategoryCheckBoxes(false);
        mActivityAll.setChecked(false);
        resetAcivityCheckBoxes(false);
        // Goes through onProgressChanged, which updates the days label as well.
        mDaysSeekBar.setProgress(4);
        // The label shows the origin city rather than a region name. mRegionName is set to ALL's
        // text, so the result reports all regions.
        mNearbyFromTexView.setText(mOriginCity);
        mRegionName = MelvolixListFilterObject.RegionCodeEnum.ALL.getText();
        mFilterObject.setRegion(null);
    }

    /**
     * Sets all eight category boxes, including Adventure. A change to Adventure cascades into the
     * activity boxes through onCheckedChanged.
     */
    private void resetCategoryCheckBoxes(boolean checked) {
        mCategoryBeaches.setChecked(checked);
        mCategoryDeserts.setChecked(checked);
        mCategoryHeritage.setChecked(checked);
        mCategoryHillsValleys.setChecked(checked);
        mCatgegoryAdventure.setChecked(checked);
        mCategoryRiversLakes.setChecked(checked);
        mCategoryWildlife.setChecked(checked);
        mCategoryReligious.setChecked(checked);
    }

    /**
     * Touches only the four activity boxes. Activity All and the subcategory layout's visibility
     * stay as they were.
     */
    private void resetAcivityCheckBoxes(boolean checked) {
        mActivityTrekking.setChecked(checked);
        mActivityWaterSports.setChecked(checked);
        mActivitySnowSports.setChecked(checked);
        mActivityExtremeSports.setChecked(checked);
    }

    /**
     * Writes the widget state back into mFilterObject in the formats applyOldFilters reads, then
     * returns it with RESULT_OK and finishes. Empty selections are stored as null rather than as
     * empty strings, and applyOldFilters treats null as no filter.
     */
    private void getFilters() {
        StringBuilder stringBuilder = new StringBuilder("");
        StringBuilder activityStringBuilder = new StringBuilder("");
        StringBuilder bestTimeBuilder = new StringBuilder("");
        StringBuilder popularityTagsBuilder = new StringBuilder("");
        // The sort is read back from the checked button's visible text, compared
        // case-insensitively with MelvolixSortCriterion values. The button labels must equal those
        // values. If none matches, the sort object is still set, but with no criterion.
        String sortCriterionStr = ((RadioButton) findViewById(mSortRadioGroup.getCheckedRadioButtonId())).getText().toString();

        // Sort
        MelvolixSortObject melvolixSortObject = new MelvolixSortObject();
        // Each criterion's value() is compared with the label, ignoring case, so "rating" and
        // "Rating" both select RATING.
        if(sortCriterionStr.equalsIgnoreCase(MelvolixSortCriterion.RATING.value())) {
            melvolixSortObject.setSortCriterion(MelvolixSortCriterion.RATING);
        } else if(sortCriterionStr.equalsIgnoreCase(MelvolixSortCriterion.DISTANCE.value())) {
            melvolixSortObject.setSortCriterion(MelvolixSortCriterion.DISTANCE);
        } else if(sortCriterionStr.equalsIgnoreCase(MelvolixSortCriterion.RELEVANCE.value())) {
            melvolixSortObject.setSortCriterion(MelvolixSortCriterion.RELEVANCE);
        }
        mFilterObject.setMelvolixSortObject(melvolixSortObject);

        // Days
        int numberOfDays = mDaysSeekBar.getProgress();
        // Stored as a decimal string: progress 7 becomes "7", which applyOldFilters parses back.
        mFilterObject.setNumberOfDays("" + numberOfDays);

        // Category
        if(mCategoryBeaches.isChecked()) {
            stringBuilder.append("Beaches,");
            mFilterCount++;
        }
        if(mCategoryHillsValleys.isChecked()) {
            stringBuilder.append("Hills & Valleys,");
            mFilterCount++;
        }
        if(mCategoryDeserts.isChecked()) {
            stringBuilder.append("Deserts,");
            mFilterCount++;
        }
        if(mCategoryWildlife.isChecked()) {
            stringBuilder.append("Wildlife,");
            mFilterCount++;
        }
        if(mCategoryHeritage.isChecked()) {
            stringBuilder.append("Heritage,");
            mFilterCount++;
        }
        if(mCategoryReligious.isChecked()) {
            stringBuilder.append("Religious,");
            mFilterCount++;
        }
        if(mCategoryRiversLakes.isChecked()) {
            stringBuilder.append("Rivers & Lakes,");
            mFilterCount++;
        }
        if(mCatgegoryAdventure.isChecked()) {
            // Adventure is appended last and has no trailing comma. When it is unchecked, the
            // check below strips the comma left by the previous tag. For example, Beaches and
            // Deserts give "Beaches,Deserts," and then "Beaches,Deserts".
            stringBuilder.append("Adventure");
            mFilterCount++;
        }
        if(stringBuilder.toString().endsWith(",")) {
            stringBuilder.delete(stringBuilder.toString().length() - 1, stringBuilder.toString().length());
        }
        if(TextUtils.isEmpty(stringBuilder.toString())) {
            mFilterObject.setCategoryTags(null);
        } else {
            mFilterObject.setCategoryTags(stringBuilder.toString());
        }

        // Activity
        if(mActivityTrekking.isChecked()) {
            activityStringBuilder.append("Trekking,");
            mFilterCount++;
        }
        if(mActivityExtremeSports.isChecked()) {
            activityStringBuilder.append("Extreme,");
            mFilterCount++;
        }
        if(mActivityWaterSports.isChecked()) {
            activityStringBuilder.append("Water Sports,");
            mFilterCount++;
        }
        if(mActivitySnowSports.isChecked()) {
            activityStringBuilder.append("Snow Sports,");
            mFilterCount++;
        }
        if(activityStringBuilder.toString().endsWith(",")) {
            activityStringBuilder.delete(activityStringBuilder.toString().length() - 1, activityStringBuilder.toString().length());
        }
        if(TextUtils.isEmpty(activityStringBuilder.toString())) {
            mFilterObject.setActivityTags(null);
        }else {
            mFilterObject.setActivityTags(activityStringBuilder.toString());
        }

        // Best Time
        if(mBestTimeJanMarch.isChecked() || mBestTimeAprJun.isChecked() || mBestTimeJulSep.isChecked() || mBestTimeOctDec.isChecked()) {
            mFilterCount++;
            if(mBestTimeJanMarch.isChecked()) {
                bestTimeBuilder.append("1");
            } else {
                bestTimeBuilder.append("0");
            }
            if(mBestTimeAprJun.isChecked()) {
                bestTimeBuilder.append("1");
            } else {
                bestTimeBuilder.append("0");
            }
            if(mBestTimeJulSep.isChecked()) {
                bestTimeBuilder.append("1");
            } else {
                bestTimeBuilder.append("0");
            }
            if(mBestTimeOctDec.isChecked()) {
                bestTimeBuilder.append("1");
            } else {
                bestTimeBuilder.append("0");
            }
        }
        if(TextUtils.isEmpty(bestTimeBuilder.toString())) {
            mFilterObject.setBestTimeVisitBitmap(null);
        } else {
            mFilterObject.setBestTimeVisitBitmap(bestTimeBuilder.toString());
        }

        // Popularity
        if(mPopularityMustVisit.isChecked()) {
            // The tag text comes from string resources, so the restore literals in applyOldFilters
            // depend on those resource texts.
            popularityTagsBuilder.append(getString(R.string.must_visit) + ",");
            mFilterCount++;
        }
        if(mPopularityOffbeat.isChecked()) {
            popularityTagsBuilder.append(getString(R.string.offbeat));
            mFilterCount++;
        }
        if(popularityTagsBuilder.toString().endsWith(",")) {
            popularityTagsBuilder.delete(popularityTagsBuilder.toString().length() - 1, popularityTagsBuilder.toString().length());
        }
        if(TextUtils.isEmpty(popularityTagsBuilder.toString())) {
            mFilterObject.setPopularityTags(null);
        } else {
            mFilterObject.setPopularityTags(popularityTagsBuilder.toString());
        }

        Intent intent = new Intent();
        intent.putExtra("filter_object", mFilterObject);
        // This stays null unless a region was picked in the dialog, or the filters were reset, during this visit.
        intent.putExtra("origin_region", mRegionName);
        // For example, with only Beaches, Trekking and two quarters checked, this sends 3.
        intent.putExtra("filter_count", mFilterCount);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user drags and for the setProgress calls in applyOldFilters and resetFilters,
        // so the days label always follows the bar.
        seekBar.setProgress(progress);
        mSelectedDays.setText(progress + " days");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only Category All, Activity All and Adventure have this listener, so no other box
        // reaches this switch.
        switch (buttonView.getId()) {
            case R.id.category_all:
                resetCategoryCheckBoxes(isChecked);
                break;
            case R.id.activity_all:
                resetAcivityCheckBoxes(isChecked);
                break;
            case R.id.category_adventure:
                // Checking Adventure shows the sub-options and checks all four activities along
                // with Activity All.
                LinearLayout layout = findViewById(R.id.adventure_subcategory);
                if(isChecked) {
                    layout.setVisibility(View.VISIBLE);
                    mActivityAll.setChecked(true);
                    resetAcivityCheckBoxes(true);
                } else {
                    // Unchecking Adventure clears the activities but leaves the subcategory layout
                    // visible.
                    mActivityAll.setChecked(false);
                    resetAcivityCheckBoxes(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateRegion(MelvolixListFilterObject.RegionCodeEnum regionCodeEnum) {
        // The label and mRegionName both take the enum's display text; mFilterObject keeps only
        // the code.
        mNearbyFromTexView.setText(regionCodeEnum.getText());
        mRegionName = regionCodeEnum.getText();

        // ALL is stored as a null region, which applyOldFilters shows as ALL's text on the next
        // visit. Any other region stores its code.
        if(regionCodeEnum.getCode().equals(MelvolixListFilterObject.RegionCodeEnum.ALL.getCode())) {
            mFilterObject.setRegion(null);
        } else {
            mFilterObject.setRegion(regionCodeEnum.getCode());
        }
    }
}
