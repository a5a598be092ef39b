/*
 * Lets the user pick hotel search filters (price band, review score, star ratings, facilities and
 * hotel types) and returns them inside the request object it was started with. onCreate reads the
 * request from the launching Intent, re-checks the buttons for any filter already on it through
 * preloadData, and only then attaches listeners. Price and review score are single-choice groups
 * handled in onCheckedChanged, which writes straight into mHotelFilter. Stars, facilities and
 * hotel types are multi-choice toggles handled in onClick, which keeps three lists in step with
 * the buttons. Apply copies those lists into the filter and returns the request with RESULT_OK.
 * Clear resets everything, and cancel returns RESULT_CANCELED with no data.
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
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.hotels.pojo.HotelFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click and check-change listener, so both callbacks dispatch on the view
 * id and must be extended together when a new button is added.
 */
public class FilterHotelRoomActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request received from the caller and sent back on apply. It is never null after onCreate,
     * because the code dereferences it there.
     */
    private MelvolixHotelRequestPojo mHotelRequest;
    /**
     * Filter being edited. Price and review score are written into it immediately, while the three
     * lists below are only copied in by applyFilter.
     */
    private HotelFilter mHotelFilter;
    /**
     * Star ratings currently selected, held as strings "2" to "5". Each value appears at most once
     * because onClick removes a value before it would add it again.
     */
    private List<String> mRatingList;
    /**
     * Facility labels currently selected. These strings are what gets sent and what
     * preselectFacilities matches against.
     */
    private List<String> mFacilitiesList;
    /**
     * Hotel type ids currently selected. onClick uses values 201, 202, 203, 206, 207 and 210, each
     * tied to one button.
     */
    private List<Integer> mHotelTypeList;
    /**
     * Single-choice price bands. They are kept mutually exclusive by unCheckPriceAll in
     * onCheckedChanged, not by a layout group.
     */
    private RadioButton mPrice0_1000, mPrice1001_2500, mPrice2501_5000, mPrice5000Plus;
    /**
     * Single-choice review score buttons that map to scores 6 to 9 in onCheckedChanged.
     */
    private RadioButton mGood, mPleasent, mVeryGood, mSuperb;
    /**
     * Multi-choice star buttons that mirror mRatingList.
     */
    private RadioButton mStar2, mStar3, mStar4, mStar5;
    /**
     * Multi-choice facility buttons that mirror mFacilitiesList.
     */
    private RadioButton mBreakFast, mSwimmingPool, mAirconditioning, mParking, mWifi,
            mFamilyRoom, mRoomService, mNonSmokingRoom, mAirportShuttle, mRestaurent,
            mFitnessCenter, mSpa;
    /**
     * Multi-choice hotel type buttons that mirror mHotelTypeList.
     */
    private RadioButton mApartments, mGuestAccommadation, mHostels, mResorts, mResidences, mFarmStays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_room_filter);
        // The lists start empty so that onClick can add and remove even when the request carries
        // no filter. preloadData may replace them with the filter's own lists.
        mRatingList = new ArrayList<>();
        mFacilitiesList = new ArrayList<>();
        mHotelTypeList = new ArrayList<>();
        // This fresh filter is used when the request has none. Price and score changes then land
        // here, and applyFilter attaches it to the request.
        mHotelFilter = new HotelFilter();

        Button apply = (Button) findViewById(R.id.apply_filter);
        TextView clear = (TextView) findViewById(R.id.clear_filter);
        // getSupportActionBar() is dereferenced directly, so the activity theme must supply an
        // action bar.
        getSupportActionBar().hide();
        ImageView cancel = (ImageView) findViewById(R.id.cancel_filter);
        mPrice0_1000 = (RadioButton) findViewById(R.id.price_0_1000);

        mPrice1001_2500 = (RadioButton) findViewById(R.id.price_1001_2500);
        mPrice2501_5000 = (RadioButton) findViewById(R.id.price_2501_5000);
        mPrice5000Plus = (RadioButton) findViewById(R.id.price_5000_plus);

        mBreakFast = (RadioButton) findViewById(R.id.break_fast);
        mSwimmingPool = (RadioButton) findViewById(R.id.swimming_pool);
        mAirconditioning = (RadioButton) findViewById(R.id.aircondition);
        mParking = (RadioButton) findViewById(R.id.parking);
        mWifi = (RadioButton) findViewById(R.id.wifi);
        mFamilyRoom = (RadioButton) findViewById(R.id.family_room);
        mRoomService = (RadioButton) findViewById(R.id.room_service);
        mNonSmokingRoom = (RadioButton) findViewById(R.id.non_smoking_room);
        mAirportShuttle = (RadioButton) findViewById(R.id.airport_shuttle);
        mRestaurent = (RadioButton) findViewById(R.id.restaurant);
        mFitnessCenter = (RadioButton) findViewById(R.id.fitness_center);
        mSpa = (RadioButton) findViewById(R.id.spa);

        mStar2 = (RadioButton) findViewById(R.id.two_star);
        mStar3 = (RadioButton) findViewById(R.id.three_star);
        mStar4 = (RadioButton) findViewById(R.id.four_star);
        mStar5 = (RadioButton) findViewById(R.id.five_star);

        mSuperb = (RadioButton) findViewById(R.id.superb);
        mVeryGood = (RadioButton) findViewById(R.id.very_good);
        mGood = (RadioButton) findViewById(R.id.good);
        mPleasent = (RadioButton) findViewById(R.id.pleasent);
        mApartments = (RadioButton) findViewById(R.id.apartment);
        mGuestAccommadation = (RadioButton) findViewById(R.id.guest_accommadation);
        mHostels = (RadioButton) findViewById(R.id.hostels);
        mResorts = (RadioButton) findViewById(R.id.resorts);
        mResidences = (RadioButton) findViewById(R.id.residence);
        mFarmStays = (RadioButton) findViewById(R.id.farm_stays);

        apply.setOnClickListener(this);
        clear.setOnClickListener(this);
        // The caller must put a MelvolixHotelRequestPojo under "hotel_request_object". The next
        // line uses it without a null check.
        mHotelRequest = (MelvolixHotelRequestPojo) getIntent().getSerializableExtra("hotel_request_object");
        // Restoring happens before any listener is attached below, so checking buttons here does
        // not fire onCheckedChanged or rewrite the filter's price or score.
        if (mHotelRequest.getFilter() != null) {
            // The request's existing filter object is reused, so price or score edits modify it in
            // place even if the user later cancels.
            mHotelFilter = mHotelRequest.getFilter();
            //Re-select all filters
            preloadData(mHotelFilter);
        }
        cancel.setOnClickListener(this);
        // Price and review score use check-change listeners so the callback sees the new checked
        // state. The star, facility and type toggles use click listeners instead.
        enablePriceRadioButtonCheckChangedListeners();
        enableReviewScoreRadioButtonCheckChangedListeners();

        enableRatingRadioButtonClickListeners();
        enablefacilityRadioButtonClickListeners();
        enableHotelTypeRadioButtonClickListeners();
        // Review score buttons also get click listeners, but onClick has no case for their ids and
        // falls through to default, so only onCheckedChanged acts on them.
        enableReviewScoreRadioButtonClickListeners();

        TextView rating_heading = (TextView) findViewById(R.id.rating_heading);
        TextView price_heading = (TextView) findViewById(R.id.price_heading);

        // Both headings share one typeface fetched from FontCache by asset path.
        Typeface tf = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");
        rating_heading.setTypeface(tf);
        price_heading.setTypeface(tf);
    }

    /**
     * Brings the three selection lists and every button in line with the given filter. A null or
     * empty list is replaced by a new ArrayList and its buttons are unchecked, so the lists are
     * never null afterwards and onClick can use them safely.
     */
    private void preloadData(HotelFilter mHotelFilter) {
        Double minPrice = mHotelFilter.getMinPrice();
        Double maxPrice = mHotelFilter.getMaxPrice();
        mRatingList = mHotelFilter.getStarRating();
        mFacilitiesList = mHotelFilter.getHotelFacility();
        mHotelTypeList = mHotelFilter.getHoteltypeIds();
        // A null price becomes 0. With min 0 and max 0, preselectPrice matches no band and clears
        // all four price buttons.
        minPrice = (minPrice == null) ? 0 : minPrice;
        maxPrice = (maxPrice == null) ? 0 : maxPrice;
        preselectPrice(minPrice, maxPrice);
        if (mRatingList != null && mRatingList.size() > 0) {
            preselectStar(mRatingList);
        } else {
            mRatingList = new ArrayList<>();
            unCheckRatingAll();
        }
        if (mFacilitiesList != null && mFacilitiesList.size() > 0) {
            preselectFacilities(mFacilitiesList);
        } else {
            mFacilitiesList = new ArrayList<>();
            uncheckFacilityAll();
        }
        if (mHotelTypeList != null && mHotelTypeList.size() > 0) {
            preselectHotelType(mHotelTypeList);
        } else {
            mHotelTypeList = new ArrayList<>();
            unCheckHotelTypeIdAll();
        }
        // A review score of 0 means none is selected. A value other than 6 to 9 also leaves every
        // score button unchecked, but only if they were unchecked beforehand.
        if (mHotelFilter.getReviewScore() != 0) {
            preselectReviewScorrType(mHotelFilter.getReviewScore());
        } else {
            unCheckReviewScoreAll();
        }
    }

    /**
     * Only checks buttons and never unchecks them. Any value other than "2" to "5" is ignored, and
     * the list itself is not changed.
     */
    private void preselectStar(List<String> mRatingList) {
        for (int i = 0; i < mRatingList.size(); i++) {
            String starRating = mRatingList.get(i);
            if (starRating.equalsIgnoreCase("2")) {
                mStar2.setChecked(true);
            } else if (starRating.equalsIgnoreCase("3")) {
                mStar3.setChecked(true);
            } else if (starRating.equalsIgnoreCase("4")) {
                mStar4.setChecked(true);
            } else if (starRating.equalsIgnoreCase("5")) {
                mStar5.setChecked(true);
            }
        }
    }

    /**
     * Labels are compared without regard to case, so "Free Wifi" here also matches the "Free WiFi"
     * that onClick stores. Unknown labels are skipped.
     */
    private void preselectFacilities(List<String> mFacilitiesList) {
        for (int i = 0; i < mFacilitiesList.size(); i++) {
            String facility = mFacilitiesList.get(i);
            if (facility.equalsIgnoreCase("Breakfast")) {
                mBreakFast.setChecked(true);
            } else if (facility.equalsIgnoreCase("Swimming pool")) {
                mSwimmingPool.setChecked(true);
            } else if (facility.equalsIgnoreCase("Air conditioning")) {
                mAirconditioning.setChecked(true);
            } else if (facility.equalsIgnoreCase("Parking")) {
                mParking.setChecked(true);
            } else if (facility.equalsIgnoreCase("Free Wifi")) {
                mWifi.setChecked(true);
            } else if (facility.equalsIgnoreCase("Family rooms")) {
                mFamilyRoom.setChecked(true);
            } else if (facility.equalsIgnoreCase("Room service")) {
                mRoomService.setChecked(true);
            } else if (facility.equalsIgnoreCase("Non-smoking rooms")) {
                mNonSmokingRoom.setChecked(true);
            } else if (facility.equalsIgnoreCase("Airport shuttle")) {
                mAirportShuttle.setChecked(true);
            } else if (facility.equalsIgnoreCase("Restaurant")) {
                mRestaurent.setChecked(true);
            } else if (facility.equalsIgnoreCase("Fitness centre")) {
                mFitnessCenter.setChecked(true);
            } else if (facility.equalsIgnoreCase("Spa and wellness centre")) {
                mSpa.setChecked(true);
            }
        }
    }

    /**
     * Maps stored ids back to buttons. For example, [201, 210] checks apartments and farm stays,
     * and an id such as 204 checks nothing.
     */
    private void preselectHotelType(List<Integer> mHotelTypeList) {
        for (int i = 0; i < mHotelTypeList.size(); i++) {
            // hotelType is an Integer, so each == against an int literal unboxes it. A null
            // element would throw here.
            Integer hotelType = mHotelTypeList.get(i);
            if (hotelType == 201) {
                mApartments.setChecked(true);
            } else if (hotelType == 202) {
                mGuestAccommadation.setChecked(true);
            } else if (hotelType == 203) {
                mHostels.setChecked(true);
            } else if (hotelType == 206) {
                mResorts.setChecked(true);
            } else if (hotelType == 207) {
                mResidences.setChecked(true);
            } else if (hotelType == 210) {
                mFarmStays.setChecked(true);
            }
        }
    }

    /**
     * Reverses the score mapping used in onCheckedChanged: 9 superb, 8 very good, 7 good, 6
     * pleasent.
     */
    private void preselectReviewScorrType(int reviewScore) {
        if (reviewScore == 9) {
            mSuperb.setChecked(true);
        } else if (reviewScore == 8) {
            mVeryGood.setChecked(true);
        } else if (reviewScore == 7) {
            mGood.setChecked(true);
        } else if (reviewScore == 6) {
            mPleasent.setChecked(true);
        }
    }

    /**
     * Matches the exact min and max pairs that onCheckedChanged writes. For example, (2501, 5000)
     * checks the third band. The open-ended band is recognised by min alone, so (5001, 0) checks
     * 5000 plus. Any other pair, such as (0, 0) or (500, 1000), unchecks all four.
     */
    private void preselectPrice(double minPrice, double maxPrice) {
        if (minPrice == 0 && maxPrice == 1000) {
            mPrice0_1000.setChecked(true);
        } else if (minPrice == 1001 && maxPrice == 2500) {
            mPrice1001_2500.setChecked(true);
        } else if (minPrice == 2501 && maxPrice == 5000) {
            mPrice2501_5000.setChecked(true);
        } else if (minPrice > 5000) {
            mPrice5000Plus.setChecked(true);
        } else {
            mPrice0_1000.setChecked(false);
            mPrice1001_2500.setChecked(false);
            mPrice2501_5000.setChecked(false);
            mPrice5000Plus.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the action buttons and every multi-choice toggle. Each toggle removes its value
        // from the list if present and unchecks the button, otherwise it adds the value and checks
        // the button, so the button always matches list membership after a click.
        switch (v.getId()) {
            case R.id.apply_filter:
                applyFilter();
                break;
            case R.id.clear_filter:
                clearFilter();
                break;
            case R.id.cancel_filter:
                // Nothing from this screen is returned, and the caller receives an empty Intent
                // with RESULT_CANCELED.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.two_star:
                // remove(Object) returns whether "2" was in the list, which decides whether this
                // click deselects or selects.
                if (mRatingList.remove("2")) {
                    mStar2.setChecked(false);
                } else {
                    mStar2.setChecked(true);
                    mRatingList.add("2");
                }
                break;
            case R.id.three_star:
                if (mRatingList.remove("3")) {
                    mStar3.setChecked(false);
                } else {
                    mStar3.setChecked(true);
                    mRatingList.add("3");
                }
                break;
            case R.id.four_star:
                if (mRatingList.remove("4")) {
                    mStar4.setChecked(false);
                } else {
                    mStar4.setChecked(true);
                    mRatingList.add("4");
                }
                break;
            case R.id.five_star:
                //If true then remove from the list else add to list
                if (mRatingList.remove("5")) {
                    mStar5.setChecked(false);
                } else {
                    mStar5.setChecked(true);
                    mRatingList.add("5");
                }
                break;
            case R.id.apartment:
                // Integer.valueOf forces the remove(Object) overload. Passing a bare int 201 would
                // call remove(int index) and fail on a short list.
                if (mHotelTypeList.remove(Integer.valueOf(201))) {
                    mApartments.setChecked(false);
                } else {
                    mApartments.setChecked(true);
                    mHotelTypeList.add(Integer.valueOf(201));
                }
                break;
            case R.id.guest_accommadation:
                if (mHotelTypeList.remove(Integer.valueOf(202))) {
                    mGuestAccommadation.setChecked(false);
                } else {
                    mGuestAccommadation.setChecked(true);
                    mHotelTypeList.add(Integer.valueOf(202));
                }
                break;
            case R.id.hostels:
                if (mHotelTypeList.remove(Integer.valueOf(203))) {
                    mHostels.setChecked(false);
                } else {
                    mHostels.setChecked(true);
                    mHotelTypeList.add(Integer.valueOf(203));
                }
                break;
            case R.id.resorts:
                if (mHotelTypeList.remove(Integer.valueOf(206))) {
                    mResorts.setChecked(false);
                } else {
                    mResorts.setChecked(true);
                    mHotelTypeList.add(Integer.valueOf(206));
                }
                break;
            case R.id.residence:
                if (mHotelTypeList.remove(Integer.valueOf(207))) {
                    mResidences.setChecked(false);
                } else {
                    mResidences.setChecked(true);
                    mHotelTypeList.add(Integer.valueOf(207));
                }
                break;
            case R.id.farm_stays:
                if (mHotelTypeList.remove(Integer.valueOf(210))) {
                    mFarmStays.setChecked(false);
                } else {
                    mFarmStays.setChecked(true);
                    mHotelTypeList.add(Integer.valueOf(210));
                }
                break;

            case R.id.break_fast:
                if (mFacilitiesList.remove("Breakfast")) {
                    mBreakFast.setChecked(false);
                } else {
                    mBreakFast.setChecked(true);
                    mFacilitiesList.add("Breakfast");
                }
                break;
            case R.id.swimming_pool:
                if (mFacilitiesList.remove("Swimming pool")) {
                    mSwimmingPool.setChecked(false);
                } else {
                    mSwimmingPool.setChecked(true);
                    mFacilitiesList.add("Swimming pool");
                }
                break;
            case R.id.aircondition:
                if (mFacilitiesList.remove("Air conditioning")) {
                    mAirconditioning.setChecked(false);
                } else {
                    mAirconditioning.setChecked(true);
                    mFacilitiesList.add("Air conditioning");
                }
                break;
            case R.id.parking:
                if (mFacilitiesList.remove("Parking")) {
                    mParking.setChecked(false);
                } else {
                    mParking.setChecked(true);
                    mFacilitiesList.add("Parking");
                }
                break;
            case R.id.wifi:
                // The stored label is "Free WiFi". preselectFacilities still recognises it because
                // it ignores case.
                if (mFacilitiesList.remove("Free WiFi")) {
                    mWifi.setChecked(false);
                } else {
                    mWifi.setChecked(true);
                    mFacilitiesList.add("Free WiFi");
                }
                break;
            case R.id.family_room:
                if (mFacilitiesList.remove("Family rooms")) {
                    mFamilyRoom.setChecked(false);
                } else {
                    mFamilyRoom.setChecked(true);
                    mFacilitiesList.add("Family rooms");
                }
                break;
            case R.id.room_service:
                if (mFacilitiesList.remove("Room service")) {
                    mRoomService.setChecked(false);
                } else {
                    mRoomService.setChecked(true);
                    mFacilitiesList.add("Room service");
                }
                break;
            case R.id.non_smoking_room:
                if (mFacilitiesList.remove("Non-smoking rooms")) {
                    mNonSmokingRoom.setChecked(false);
                } else {
                    mNonSmokingRoom.setChecked(true);
                    mFacilitiesList.add("Non-smoking rooms");
                }
                break;
            case R.id.airport_shuttle:
                if (mFacilitiesList.remove("Airport shuttle")) {
                    mAirportShuttle.setChecked(false);
                } else {
                    mAirportShuttle.setChecked(true);
                    mFacilitiesList.add("Airport shuttle");
                }
                break;
            case R.id.restaurant:
                if (mFacilitiesList.remove("Restaurant")) {
                    mRestaurent.setChecked(false);
                } else {
                    mRestaurent.setChecked(true);
                    mFacilitiesList.add("Restaurant");
                }
                break;
            case R.id.fitness_center:
                if (mFacilitiesList.remove("Fitness centre")) {
                    mFitnessCenter.setChecked(false);
                } else {
                    mFitnessCenter.setChecked(true);
                    mFacilitiesList.add("Fitness centre");
                }
                break;
            case R.id.spa:
                if (mFacilitiesList.remove("Spa and wellness centre")) {
                    mSpa.setChecked(false);
                } else {
                    mSpa.setChecked(true);
                    mFacilitiesList.add("Spa and wellness centre");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Price and review score are already in mHotelFilter from onCheckedChanged, so only the three
     * toggle lists need copying before the request is returned. The request travels back as a
     * Serializable extra under "final_hotel_request".
     */
    private void applyFilter() {
        mHotelFilter.setStarRating(mRatingList);
        mHotelFilter.setHotelfacilities(mFacilitiesList);
        mHotelFilter.setHoteltypeId(mHotelTypeList);
        mHotelRequest.setFilter(mHotelFilter);
        Intent intent = new Intent();
        intent.putExtra("final_hotel_request", mHotelRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Resets the filter in place without closing the screen. The request gets a new empty filter
     * immediately, so a later cancel still leaves the caller's request object cleared.
     */
    private void clearFilter() {
        mHotelFilter = new HotelFilter();
        mHotelTypeList = new ArrayList<>();
        mFacilitiesList = new ArrayList<>();
        mRatingList = new ArrayList<>();
        mHotelRequest.setFilter(mHotelFilter);
        // preloadData on the empty filter unchecks every button. Because the price and score
        // listeners are attached by now, each uncheck reaches onCheckedChanged with isChecked
        // false, which clears buttons but never writes to the filter.
        preloadData(mHotelFilter);


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.price_0_1000:
                // Unchecking every band first is what removes the previously chosen band. The
                // chosen button is restored by setChecked(isChecked) just below.
                unCheckPriceAll();
                if (isChecked) {
                    mPrice0_1000.setChecked(isChecked);
                    // These bounds are the exact pairs that preselectPrice compares against, so
                    // the two methods must be changed together.
                    mHotelFilter.setMinPrice(0.0);
                    mHotelFilter.setMaxPrice(1000.0);
                }
                break;
            case R.id.price_1001_2500:
                unCheckPriceAll();
                if (isChecked) {
                    mPrice1001_2500.setChecked(isChecked);
                    mHotelFilter.setMinPrice(1001.0);
                    mHotelFilter.setMaxPrice(2500.0);
                }
                break;
            case R.id.price_2501_5000:
                unCheckPriceAll();
                if (isChecked) {
                    mPrice2501_5000.setChecked(isChecked);
                    mHotelFilter.setMinPrice(2501.0);
                    mHotelFilter.setMaxPrice(5000.0);
                }
                break;
            case R.id.price_5000_plus:
                unCheckPriceAll();
                // This range has no maximum, so any earlier maximum is cleared. preselectPrice
                // recognises it by min above 5000 alone.
                if (isChecked) {
                    mPrice5000Plus.setChecked(isChecked);
                    // A minimum of 5001 is what makes preselectPrice's min > 5000 test pick this
                    // band when the screen is reopened.
                    mHotelFilter.setMinPrice(5001.0);
                    mHotelFilter.setMaxPrice(null);
                }
                break;

            case R.id.superb:
                // Same pattern as the price bands: clear the group, then re-check and store the
                // score only for a check event.
                unCheckReviewScoreAll();
                if (isChecked) {
                    mSuperb.setChecked(isChecked);
                    // Scores 9 to 6 are the only values preselectReviewScorrType turns back into a
                    // checked button.
                    mHotelFilter.setReviewScore(9);
                }
                break;
            case R.id.very_good:
                unCheckReviewScoreAll();
                if (isChecked) {
                    mVeryGood.setChecked(isChecked);
                    mHotelFilter.setReviewScore(8);
                }
                break;
            case R.id.good:
                unCheckReviewScoreAll();
                if (isChecked) {
                    mGood.setChecked(isChecked);
                    mHotelFilter.setReviewScore(7);
                }
                break;
            case R.id.pleasent:
                unCheckReviewScoreAll();
                if (isChecked) {
                    mPleasent.setChecked(isChecked);
                    mHotelFilter.setReviewScore(6);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks every review score button. preloadData and clearFilter use it when no score is set,
     * and onCheckedChanged uses it to enforce a single choice.
     */
    private void unCheckReviewScoreAll() {
        mSuperb.setChecked(false);
        mVeryGood.setChecked(false);
        mGood.setChecked(false);
        mPleasent.setChecked(false);
    }

    /**
     * Unchecks every hotel type button without touching mHotelTypeList, so callers must reset the
     * list themselves, as preloadData does.
     */
    private void unCheckHotelTypeIdAll() {
        mApartments.setChecked(false);
        mGuestAccommadation.setChecked(false);
        mHostels.setChecked(false);
        mResorts.setChecked(false);
        mResidences.setChecked(false);
        mFarmStays.setChecked(false);
    }

    /**
     * Unchecks every facility button without touching mFacilitiesList. preloadData pairs it with a
     * new empty list.
     */
    private void uncheckFacilityAll() {
        mBreakFast.setChecked(false);
        mSwimmingPool.setChecked(false);
        mAirconditioning.setChecked(false);
        mParking.setChecked(false);
        mWifi.setChecked(false);
        mFamilyRoom.setChecked(false);
        mRoomService.setChecked(false);
        mNonSmokingRoom.setChecked(false);
        mAirportShuttle.setChecked(false);
        mRestaurent.setChecked(false);
        mFitnessCenter.setChecked(false);
        mSpa.setChecked(false);
    }

    /**
     * Unchecks every star button while leaving mRatingList as it is.
     */
    private void unCheckRatingAll() {
        mStar2.setChecked(false);
        mStar2.setChecked(false);
        mStar3.setChecked(false);
        mStar4.setChecked(false);
        mStar5.setChecked(false);
    }

    /**
     * Detaches the check-change listener from the four price buttons only, so setChecked on them
     * would no longer reach onCheckedChanged.
     */
    private void removeRadionButtonCheckChangedListeners() {
        mPrice0_1000.setOnCheckedChangeListener(null);
        mPrice1001_2500.setOnCheckedChangeListener(null);
        mPrice2501_5000.setOnCheckedChangeListener(null);
        mPrice5000Plus.setOnCheckedChangeListener(null);
    }

    /**
     * Unchecks the four price bands. When listeners are attached, each change re-enters
     * onCheckedChanged with isChecked false, which only clears buttons again.
     */
    private void unCheckPriceAll() {
        mPrice0_1000.setChecked(false);
        mPrice1001_2500.setChecked(false);
        mPrice2501_5000.setChecked(false);
        mPrice5000Plus.setChecked(false);
    }

    /**
     * Must run after preloadData in onCreate, otherwise restoring the saved band would fire
     * onCheckedChanged during setup.
     */
    private void enablePriceRadioButtonCheckChangedListeners() {
        mPrice0_1000.setOnCheckedChangeListener(this);
        mPrice1001_2500.setOnCheckedChangeListener(this);
        mPrice2501_5000.setOnCheckedChangeListener(this);
        mPrice5000Plus.setOnCheckedChangeListener(this);
    }

    private void enableReviewScoreRadioButtonCheckChangedListeners() {
        mSuperb.setOnCheckedChangeListener(this);
        mVeryGood.setOnCheckedChangeListener(this);
        mGood.setOnCheckedChangeListener(this);
        mPleasent.setOnCheckedChangeListener(this);
    }

    /**
     * Click rather than check-change listeners are used here because onClick decides the new state
     * from list membership and sets it explicitly, which lets a second click deselect a star.
     */
    private void enableRatingRadioButtonClickListeners() {
        mStar2.setOnClickListener(this);
        mStar3.setOnClickListener(this);
        mStar4.setOnClickListener(this);
        mStar5.setOnClickListener(this);
    }

    private void enableHotelTypeRadioButtonClickListeners() {
        mApartments.setOnClickListener(this);
        mGuestAccommadation.setOnClickListener(this);
        mHostels.setOnClickListener(this);
        mResorts.setOnClickListener(this);
        mResidences.setOnClickListener(this);
        mFarmStays.setOnClickListener(this);
    }

    private void enablefacilityRadioButtonClickListeners() {
        mBreakFast.setOnClickListener(this);
        mSwimmingPool.setOnClickListener(this);
        mAirconditioning.setOnClickListener(this);
        mParking.setOnClickListener(this);
        mWifi.setOnClickListener(this);
        mFamilyRoom.setOnClickListener(this);
        mRoomService.setOnClickListener(this);
        mNonSmokingRoom.setOnClickListener(this);
        mAirportShuttle.setOnClickListener(this);
        mRestaurent.setOnClickListener(this);
        mFitnessCenter.setOnClickListener(this);
        mSpa.setOnClickListener(this);
    }

    /**
     * These click listeners reach onClick, which has no case for the score ids, so selection is
     * driven only by the check-change listeners attached earlier.
     */
    private void enableReviewScoreRadioButtonClickListeners() {
        mSuperb.setOnClickListener(this);
        mVeryGood.setOnClickListener(this);
        mGood.setOnClickListener(this);
        mPleasent.setOnClickListener(this);
    }
}
