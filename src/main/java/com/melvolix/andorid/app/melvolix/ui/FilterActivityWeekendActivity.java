/*
 * Lets the user edit a weekend-getaway list filter and hand it back to the caller. onCreate binds
 * the views, reads the serialized filter from the intent and calls applyOldFilters, which turns
 * its region, sort, distance, best-time bitmap and comma-joined tag strings into radio buttons, a
 * seek bar and check boxes. While the screen is open, onCheckedChanged keeps the "all" boxes and
 * the Adventure activities in step, onProgressChanged snaps the distance to 25 km steps, and
 * updateRegion writes the region straight into mFilterObject. Refine calls getFilters, which
 * rebuilds the sort, distance and tag fields from the widgets into the same object, counts the
 * selections and finishes with RESULT_OK. Cancel finishes with RESULT_CANCELED, and reset restores
 * the defaults without finishing.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.DialogFragment;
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
import com.melvolix.response.pojo.MelvolixListFilterObject.RegionCodeEnum;
import com.melvolix.response.pojo.MelvolixSortCriterion;
import com.melvolix.response.pojo.MelvolixSortObject;

/**
 * Filter screen for weekend getaways. It edits the MelvolixListFilterObject passed in the
 * "filter_object" extra and returns it under the same key, along with a "filter_count" extra,
 * through setResult.
 */
public class FilterActivityWeekendActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, SelectRegionDialogRevamp.SelectRegionDialogListener {

    private static final String TAG = "FilterActivityWeekendActivity";
    /**
     * onProgressChanged rounds every seek bar value to a multiple of this step; for example 512 /
     * 25 = 20.48 rounds to 20, so the bar shows 500.
     */
    private static final int PROGRESS_STEP_SIZE = 25;
    /**
     * Only getFilters increments this. It counts one per checked category and activity, one in
     * total for any best-time quarter, and one per popularity box. Sort, distance, region and the
     * travel-preference boxes add nothing.
     */
    private int mFilterCount = 0;
    private SeekBar mDistanceSeekBar;
    private RadioGroup mSortRadioGroup;
    private RadioButton mSortRating, mSortDistance, mSortRelevance;
    private double mOriginLatitude;
    private double mOriginLongitude;
    /**
     * Shown in the region text view by resetFilters in place of a region name.
     */
    private String mOriginCity;
    private String mOriginCode;
    private TextView mSelectedDistance;
    /**
     * Deserialized from the "filter_object" extra and changed in place by updateRegion,
     * resetFilters and getFilters, then put back into the result intent.
     */
    private MelvolixListFilterObject mFilterObject;
    private TextView mDistance;
    private TextView mMaxDistance;
    private TrackEvent mTrackEvent;

    //Filters Checkboxes
    private CheckBox mBestTimeJanMarch,
            mBestTimeAprJun,
            mBestTimeJulSep,
            mBestTimeOctDec,
            mCategoryBeaches,
            mCategoryHillsValleys,
            mCategoryDeserts,
            mCategoryWildlife,
            mCategoryHeritage,
            mCategoryReligious,
            mCategoryRiversLakes,
            mCategoryAll,
            mCatgegoryAdventure,
            mActivityTrekking,
            mActivityWaterSports,
            mActivitySnowSports,
            mActivityExtremeSports,
            mActivityAll,
            mPopularityMustVisit,
            mPopularityOffbeat,
            mTravelPreferencesBeenThere,
            mTravelPreferencesWishlist;

    private RegionCodeEnum mRegionCodeEnumValue;
    /**
     * Shows the current region or origin city; a click on it opens the region dialog.
     */
    private TextView mNearbyFromTexView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_activity_weekend_getaway);

        mTrackEvent = new TrackEvent(this);
        getSupportActionBar().hide();

        mNearbyFromTexView = (TextView) findViewById(R.id.places_near_textview);
        mSortRadioGroup = (RadioGroup) findViewById(R.id.sort_radio_group);
        mSortDistance = (RadioButton) findViewById(R.id.radio_distance);
        mSortRating = (RadioButton) findViewById(R.id.radio_rating);
        mSortRelevance = (RadioButton) findViewById(R.id.radio_relevance);
        mSelectedDistance = (TextView) findViewById(R.id.selected_distance);
        mDistanceSeekBar = (SeekBar) findViewById(R.id.distance_seek_bar);

        mCategoryBeaches = (CheckBox) findViewById(R.id.category_beach);
        mCategoryHillsValleys = (CheckBox) findViewById(R.id.category_hills_valley);
        mCategoryDeserts = (CheckBox) findViewById(R.id.category_deserts);
        mCategoryWildlife = (CheckBox) findViewById(R.id.category_wildlife);
        mCategoryHeritage = (CheckBox) findViewById(R.id.category_heritage);
        mCategoryReligious = (CheckBox) findViewById(R.id.category_religious);
        mCategoryRiversLakes = (CheckBox) findViewById(R.id.category_rivers_lakes);
        mCatgegoryAdventure = (CheckBox) findViewById(R.id.category_adventure);
        mCategoryAll = (CheckBox) findViewById(R.id.category_all);

        mActivityTrekking = (CheckBox) findViewById(R.id.activity_trekking);
        mActivityWaterSports = (CheckBox) findViewById(R.id.activity_water_sports);
        mActivityExtremeSports = (CheckBox) findViewById(R.id.activity_extreme_sports);
        mActivitySnowSports = (CheckBox) findViewById(R.id.activity_snow_sports);
        mActivityAll = (CheckBox) findViewById(R.id.activity_all);

        mMaxDistance = (TextView) findViewById(R.id.max_distance);
        mBestTimeJanMarch = (CheckBox) findViewById(R.id.jan_march);
        mBestTimeJulSep = (CheckBox) findViewById(R.id.july_sept);
        mBestTimeAprJun = (CheckBox) findViewById(R.id.april_june);
        mBestTimeOctDec = (CheckBox) findViewById(R.id.oct_dec);
        mPopularityMustVisit = (CheckBox) findViewById(R.id.best_time);
        mPopularityOffbeat = (CheckBox) findViewById(R.id.offbeat);
        mTravelPreferencesBeenThere = (CheckBox) findViewById(R.id.been_there);
        mTravelPreferencesWishlist = (CheckBox) findViewById(R.id.wishlist);

        Button refineSearch = (Button) findViewById(R.id.refine_search);
        ImageView cancelFilter = (ImageView) findViewById(R.id.cancel_filter);
        TextView resetFilter = (TextView) findViewById(R.id.reset_filter);



        // One transparent drawable hides the indicator of the sort radios and of the best-time,
        // popularity and travel-preference boxes. The category and activity boxes keep their
        // default indicator.
        ColorDrawable colorDrawableTransparent = new ColorDrawable(Color.TRANSPARENT);
        mSortDistance.setButtonDrawable(colorDrawableTransparent);
        mSortRelevance.setButtonDrawable(colorDrawableTransparent);
        mSortRating.setButtonDrawable(colorDrawableTransparent);

        mBestTimeJanMarch.setButtonDrawable(colorDrawableTransparent);
        mBestTimeAprJun.setButtonDrawable(colorDrawableTransparent);
        mBestTimeJulSep.setButtonDrawable(colorDrawableTransparent);
        mBestTimeOctDec.setButtonDrawable(colorDrawableTransparent);
        mPopularityMustVisit.setButtonDrawable(colorDrawableTransparent);
        mPopularityOffbeat.setButtonDrawable(colorDrawableTransparent);
        mTravelPreferencesBeenThere.setButtonDrawable(colorDrawableTransparent);
        mTravelPreferencesWishlist.setButtonDrawable(colorDrawableTransparent);

        mNearbyFromTexView.setOnClickListener(this);
        refineSearch.setOnClickListener(this);
        cancelFilter.setOnClickListener(this);
        resetFilter.setOnClickListener(this);

        // Only the two "all" boxes and Adventure get this listener, so toggling a single category
        // or activity box never changes an "all" box.
        mCategoryAll.setOnCheckedChangeListener(this);
        mActivityAll.setOnCheckedChangeListener(this);
        mCatgegoryAdventure.setOnCheckedChangeListener(this);
        mDistanceSeekBar.setOnSeekBarChangeListener(this);

        // Must run before applyOldFilters, which dereferences mFilterObject at once; the caller
        // has to supply this extra.
        mFilterObject = (MelvolixListFilterObject) getIntent().getSerializableExtra("filter_object");
        applyOldFilters();
    }

    /**
     * Copies each stored filter field into the widgets. Categories are restored before activities
     * because checking Adventure changes the activity boxes, and the activity section at the end
     * has to undo that.
     */
    private void applyOldFilters() {

        String regionCodeValue = mFilterObject.getRegion();
        // The code is matched ignoring case; a non-empty code that matches no enum value leaves
        // the text the layout gave the view.
        if (!TextUtils.isEmpty(regionCodeValue)) {
            for (RegionCodeEnum regionCodeEnumValue : RegionCodeEnum.values()) {
                if (regionCodeEnumValue.getCode().equalsIgnoreCase(regionCodeValue)) {
                    mNearbyFromTexView.setText(regionCodeEnumValue.getText());
                    break;
                }
            }
        } else {
            mNearbyFromTexView.setText(RegionCodeEnum.ALL.getText());
        }

        // A missing sort object or missing criterion falls back to Relevance. A criterion equal to
        // none of the three values leaves every sort button unchecked.
        if (mFilterObject.getMelvolixSortObject() != null) {
            MelvolixSortCriterion temp = mFilterObject.getMelvolixSortObject().getSortCriterion();

            if (temp != null) {
                if (temp.value().equals(MelvolixSortCriterion.RELEVANCE.value()))
                    mSortRelevance.setChecked(true);
                else if (temp.value().equals(MelvolixSortCriterion.DISTANCE.value()))
                    mSortDistance.setChecked(true);
                else if (temp.value().equals(MelvolixSortCriterion.RATING.value()))
                    mSortRating.setChecked(true);
            } else
                mSortRelevance.setChecked(true);

        } else
            mSortRelevance.setChecked(true);

        String distance = mFilterObject.getDistance();
        // 500 km is the default when no distance is stored; a non-numeric stored value makes
        // parseInt throw NumberFormatException.
        int progress = 500;
        if (!TextUtils.isEmpty(distance)) {
            progress = Integer.parseInt(distance);

        }

        Intent intent = getIntent();
        // 28 and 72 are used only when the caller sends no coordinates.
        double latitude = intent.getDoubleExtra("origin_city_latitude", 28);
        double longitude = intent.getDoubleExtra("origin_city_longitude", 72);
        mOriginLatitude = latitude;
        mOriginLongitude = longitude;
        mOriginCity = intent.getStringExtra("origin_city");
        mOriginCode = intent.getStringExtra("origin_city_place_code");
        // This text can be replaced right away, because setProgress below fires onProgressChanged,
        // which snaps the value; a stored "510" ends up shown as "500 km".
        mSelectedDistance.setText(progress + " km");
        int maxDistance = getIntent().getIntExtra("max_distance", 3000);
        mMaxDistance.setText(maxDistance + " km");
        // The max has to be set before the progress, because SeekBar clamps progress to its
        // current max (100 by default), so 500 would otherwise become 100.
        mDistanceSeekBar.setMax(maxDistance);
        mDistanceSeekBar.setProgress(progress);

        // The bitmap holds one character per quarter in Jan–Mar, Apr–Jun, Jul–Sep, Oct–Dec order,
        // with '1' meaning selected; "1010" checks Jan–Mar and Jul–Sep. The string needs at least
        // four characters.
        String bestTimetoVisit = mFilterObject.getBestTimeVisitBitmap();
        if (!TextUtils.isEmpty(bestTimetoVisit)) {

            char[] temp = bestTimetoVisit.toCharArray();

            if (temp[0] == '1')
                mBestTimeJanMarch.setChecked(true);

            if (temp[1] == '1')
                mBestTimeAprJun.setChecked(true);

            if (temp[2] == '1')
                mBestTimeJulSep.setChecked(true);

            if (temp[3] == '1')
                mBestTimeOctDec.setChecked(true);
        }

        String tags = mFilterObject.getCategoryTags();
        // Tags are matched by substring, so the order and separators in the stored string do not
        // matter; "Deserts,Adventure" checks Deserts and Adventure.
        if (!TextUtils.isEmpty(tags)) {
            int tagCount = 0;
            if (tags.contains("Beaches")) {
                mCategoryBeaches.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Hills & Valleys")) {
                mCategoryHillsValleys.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Deserts")) {
                mCategoryDeserts.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Wildlife")) {
                mCategoryWildlife.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Heritage")) {
                mCategoryHeritage.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Religious")) {
                mCategoryReligious.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Rivers & Lakes")) {
                mCategoryRiversLakes.setChecked(true);
                tagCount++;
            }
            if (tags.contains("Adventure")) {
                // Checking Adventure fires onCheckedChanged, which shows the subcategories and
                // checks every activity box and All activities. The activity section below then
                // clears them and restores only what activityTags holds.
                mCatgegoryAdventure.setChecked(true);
                tagCount++;
            }

            // When all eight tags are present, checking All fires onCheckedChanged, which sets the
            // eight boxes again to the state they already have.
            if (tagCount == 8) mCategoryAll.setChecked(true);
        }

        String popularityTags = mFilterObject.getPopularityTags();
        // Matched by substring against fixed English labels, while getFilters writes these tags
        // from string resources.
        if (!TextUtils.isEmpty(popularityTags)) {
            if (popularityTags.contains("Must visit")) {
                mPopularityMustVisit.setChecked(true);
            }
            if (popularityTags.contains("Offbeat")) {
                mPopularityOffbeat.setChecked(true);
            }
        }

        String activityTags = mFilterObject.getActivityTags();
        // Unchecking All activities fires the listener, which clears the four boxes. The explicit
        // call below covers the case where All was already unchecked and no callback fires.
        // Together they undo what checking Adventure did.
        mActivityAll.setChecked(false);
        resetAcivityCheckBoxes(false);
        if (!TextUtils.isEmpty(activityTags)) {
            int activityCount = 0;
            if (activityTags.contains("Extreme")) {
                mActivityExtremeSports.setChecked(true);
                ((LinearLayout) findViewById(R.id.adventure_subcategory)).setVisibility(View.VISIBLE);
                activityCount++;
            }
            if (activityTags.contains("Water Sports")) {
                mActivityWaterSports.setChecked(true);
                ((LinearLayout) findViewById(R.id.adventure_subcategory)).setVisibility(View.VISIBLE);
                activityCount++;
            }
            if (activityTags.contains("Snow Sports")) {
                mActivitySnowSports.setChecked(true);
                ((LinearLayout) findViewById(R.id.adventure_subcategory)).setVisibility(View.VISIBLE);
                activityCount++;
            }
            if (activityTags.contains("Trekking")) {
                mActivityTrekking.setChecked(true);
                ((LinearLayout) findViewById(R.id.adventure_subcategory)).setVisibility(View.VISIBLE);
                activityCount++;
            }

            // All four present checks All activities, and its callback sets the four boxes to
            // checked again.
            if (activityCount == 4) mActivityAll.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refine_search:
                getFilters();
                break;
            case R.id.cancel_filter:
                // Finishes without a filter; the caller gets an empty intent and RESULT_CANCELED.
                setResult(RESULT_CANCELED, new Intent());
                this.finish();
                break;
            case R.id.reset_filter:
                mTrackEvent.trackEvent(TAG, TAG, "Filter", "reset filters");
                resetFilters();
                break;
            case R.id.places_near_textview:
                // The chosen region comes back through updateRegion, which this activity
                // implements as the dialog's listener.
                DialogFragment newFragment = new SelectRegionDialogRevamp();
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "RegionSelectDialog");
                break;
            default:
                break;
        }
    }


    /**
     * Restores the default widget state but leaves the activity open; nothing reaches the caller
     * until Refine or Cancel is pressed.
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

        // Unchecking All fires resetCategoryCheckBoxes(false) through the listener, and the next
        // line repeats it for the case where All was already unchecked. Unchecking Adventure then
        // clears the activity boxes through its own callback.
        mCategoryAll.setChecked(false);
        resetCategoryCheckBoxes(false);

        mActivityAll.setChecked(false);
        resetAcivityCheckBoxes(false);

        // 500 is already a multiple of the step, so the snapping in onProgressChanged leaves it
        // unchanged. The Adventure subcategory layout is not hidden here.
        mDistanceSeekBar.setProgress(500);

        // This shows the origin city name and clears the region stored in mFilterObject.
        mNearbyFromTexView.setText(mOriginCity);
        mFilterObject.setRegion(null);
    }

    /**
     * Includes Adventure, so a change on it also sets All activities and the four activity boxes
     * to the same state through onCheckedChanged.
     */
    private void resetCategoryCheckBoxes(boolean isChecked) {
        mCategoryBeaches.setChecked(isChecked);
        mCategoryDeserts.setChecked(isChecked);
        mCategoryHeritage.setChecked(isChecked);
        mCategoryHillsValleys.setChecked(isChecked);
        mCatgegoryAdventure.setChecked(isChecked);
        mCategoryRiversLakes.setChecked(isChecked);
        mCategoryWildlife.setChecked(isChecked);
        mCategoryReligious.setChecked(isChecked);
    }

    /**
     * These four boxes have no listener, so setting them fires nothing further.
     */
    private void resetAcivityCheckBoxes(boolean isChecked) {
        mActivityTrekking.setChecked(isChecked);
        mActivityWaterSports.setChecked(isChecked);
        mActivitySnowSports.setChecked(isChecked);
        mActivityExtremeSports.setChecked(isChecked);
    }

    /**
     * Writes every widget into mFilterObject and finishes. Each string field becomes null when
     * nothing in its group is selected, so the caller can tell "no filter" from a value.
     */
    private void getFilters() {
        StringBuilder selectedFilters = new StringBuilder("");
        StringBuilder filterActivity = new StringBuilder("");
        StringBuilder bestTimeBuilder = new StringBuilder("");
        StringBuilder popularitySelected = new StringBuilder("");


        // A sort button has to be checked: with none, the id is -1 and findViewById returns no
        // view. The button's visible text is compared ignoring case with each criterion's value,
        // and a text matching none leaves the new sort object without a criterion.
        int id = mSortRadioGroup.getCheckedRadioButtonId();
        RadioButton sortCriterion = (RadioButton) findViewById(id);
        String sortCriterionText = sortCriterion.getText().toString();
        MelvolixSortObject melvolixSortObject = new MelvolixSortObject();
        if (sortCriterionText.equalsIgnoreCase(MelvolixSortCriterion.RATING.value()))
            melvolixSortObject.setSortCriterion(MelvolixSortCriterion.RATING);
        else if (sortCriterionText.equalsIgnoreCase(MelvolixSortCriterion.DISTANCE.value()))
            melvolixSortObject.setSortCriterion(MelvolixSortCriterion.DISTANCE);
        else if (sortCriterionText.equalsIgnoreCase(MelvolixSortCriterion.RELEVANCE.value()))
            melvolixSortObject.setSortCriterion(MelvolixSortCriterion.RELEVANCE);
        mFilterObject.setMelvolixSortObject(melvolixSortObject);

        int progress = mDistanceSeekBar.getProgress();
        // The seek bar value is already snapped, so the distance stored is always a multiple of
        // 25.
        mFilterObject.setDistance(progress + "");


        if (mCategoryBeaches.isChecked()) {
            selectedFilters.append("Beaches,");
            mFilterCount++;
        }

        if (mCategoryHillsValleys.isChecked()) {
            selectedFilters.append("Hills & Valleys,");
            mFilterCount++;
        }

        if (mCategoryDeserts.isChecked()) {
            selectedFilters.append("Deserts,");
            mFilterCount++;
        }

        if (mCategoryWildlife.isChecked()) {
            selectedFilters.append("Wildlife,");
            mFilterCount++;
        }

        if (mCategoryHeritage.isChecked()) {
            selectedFilters.append("Heritage,");
            mFilterCount++;
        }

        if (mCategoryReligious.isChecked()) {
            selectedFilters.append("Religious,");
            mFilterCount++;
        }

        if (mCategoryRiversLakes.isChecked()) {
            selectedFilters.append("Rivers & Lakes,");
            mFilterCount++;
        }

        if (mCatgegoryAdventure.isChecked()) {
            // Adventure comes last and carries no comma. Any other last box leaves a trailing
            // comma that the next step trims: Beaches and Deserts give "Beaches,Deserts," and then
            // "Beaches,Deserts".
            selectedFilters.append("Adventure");
            mFilterCount++;
        }

        if (selectedFilters.toString().endsWith(",")) {
            selectedFilters.delete(selectedFilters.toString().length() - 1, selectedFilters.toString().length());
        }
        if (TextUtils.isEmpty(selectedFilters.toString())) {
            mFilterObject.setCategoryTags(null);
        } else {
            mFilterObject.setCategoryTags(selectedFilters.toString());
        }

        // The activity order differs from the one applyOldFilters checks, which is fine because
        // restoration matches by substring; Trekking and Snow Sports give "Trekking,Snow Sports".
        if (mActivityTrekking.isChecked()) {
            filterActivity.append("Trekking,");
            mFilterCount++;
        }

        if (mActivityExtremeSports.isChecked()) {
            filterActivity.append("Extreme,");
            mFilterCount++;
        }

        if (mActivityWaterSports.isChecked()) {
            filterActivity.append("Water Sports,");
            mFilterCount++;
        }

        if (mActivitySnowSports.isChecked()) {
            filterActivity.append("Snow Sports,");
            mFilterCount++;
        }

        if (filterActivity.toString().endsWith(",")) {
            filterActivity.delete(filterActivity.toString().length() - 1, filterActivity.toString().length());
        }

        if (TextUtils.isEmpty(filterActivity.toString())) {
            mFilterObject.setActivityTags(null);
        } else {
            mFilterObject.setActivityTags(filterActivity.toString());
        }

        // Any number of checked quarters counts as one filter. The four-character bitmap is built
        // only when at least one is checked: Apr–Jun with Oct–Dec gives "0101", and no checks
        // gives null.
        if (mBestTimeJanMarch.isChecked() || mBestTimeAprJun.isChecked() || mBestTimeJulSep.isChecked() || mBestTimeOctDec.isChecked()) {
            mFilterCount++;

            if (mBestTimeJanMarch.isChecked())
                bestTimeBuilder.append("1");
            else
                bestTimeBuilder.append("0");

            if (mBestTimeAprJun.isChecked())
                bestTimeBuilder.append("1");
            else
                bestTimeBuilder.append("0");

            if (mBestTimeJulSep.isChecked())
                bestTimeBuilder.append("1");
            else
                bestTimeBuilder.append("0");

            if (mBestTimeOctDec.isChecked())
                bestTimeBuilder.append("1");
            else
                bestTimeBuilder.append("0");
        }

        if (TextUtils.isEmpty(bestTimeBuilder.toString())) {
            mFilterObject.setBestTimeVisitBitmap(null);
        } else {
            mFilterObject.setBestTimeVisitBitmap(bestTimeBuilder + "");
        }

        if (mPopularityMustVisit.isChecked()) {
            // The labels come from string resources. Must visit alone leaves a trailing comma that
            // is trimmed below, and both boxes give "<must visit>,<offbeat>".
            popularitySelected.append(getString(R.string.must_visit) + ",");
            mFilterCount++;
        }

        if (mPopularityOffbeat.isChecked()) {
            popularitySelected.append(getString(R.string.offbeat));
            mFilterCount++;
        }

        if (popularitySelected.toString().endsWith(",")) {
            popularitySelected.delete(popularitySelected.toString().length() - 1, popularitySelected.toString().length());
        }

        if (TextUtils.isEmpty(popularitySelected.toString())) {
            mFilterObject.setPopularityTags(null);
        } else {
            mFilterObject.setPopularityTags(popularitySelected.toString());
        }

        Intent intent = new Intent();
        intent.putExtra("filter_object", mFilterObject);
        // The count travels with the object so the caller need not recount; because the activity
        // finishes here, the count is built only once.
        intent.putExtra("filter_count", mFilterCount);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Snap the distance to the nearest step
        int resultProgress = Math.round(progress / (float) PROGRESS_STEP_SIZE) * PROGRESS_STEP_SIZE;
        seekBar.setProgress(resultProgress);
        mSelectedDistance.setText(resultProgress + " km");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking Adventure shows its subcategories and checks All activities, whose own callback
        // checks the four boxes before the explicit call does it again. Unchecking Adventure
        // clears them but leaves the subcategory layout visible. The two "all" boxes push their
        // state onto their group.
        switch (buttonView.getId()) {
            case R.id.category_adventure:
                LinearLayout adventureSubcategories = (LinearLayout) findViewById(R.id.adventure_subcategory);
                if (isChecked) {
                    adventureSubcategories.setVisibility(View.VISIBLE);
                    mActivityAll.setChecked(true);
                    resetAcivityCheckBoxes(true);
                } else {
                    mActivityAll.setChecked(false);
                    resetAcivityCheckBoxes(false);
                }
                break;
            case R.id.category_all:
                resetCategoryCheckBoxes(isChecked);
                break;
            case R.id.activity_all:
                resetAcivityCheckBoxes(isChecked);
                break;
        }
    }

    /**
     * Shows the selected region and stores its code in the filter; ALL clears the region.
     */
    @Override
    public void updateRegion(RegionCodeEnum regionCode) {
        mNearbyFromTexView.setText(regionCode.getText());

        // Codes are compared case-sensitively here, whereas applyOldFilters ignores case when it
        // matches a stored region.
        if (regionCode.getCode().equals(RegionCodeEnum.ALL.getCode()))
            mFilterObject.setRegion(null);
        else
            mFilterObject.setRegion(regionCode.getCode());
    }
}
