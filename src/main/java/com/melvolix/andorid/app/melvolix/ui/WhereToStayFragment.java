/*
 * Shows a paged list of hotels for one destination and lets the user change dates, rooms, sort
 * order and filters before searching again. onCreateView decodes the destination from the fragment
 * arguments, fills a shared request object with default dates, one room and popularity sort, and
 * fetches page 0. A scroll listener then fetches the next page whenever the user nears the end,
 * gated by the apiFired and doNotFireMore flags. Every search goes through getWhereToStayList,
 * which turns the request object into query parameters and hands the JSON reply to initialize,
 * which replaces or appends rows in the adapter. The request object, the date labels and the date
 * flags are static so the nested date picker dialog can update them, which also means every
 * instance of the fragment shares them.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.content.pojo.BookingHotels;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.hotels.pojo.HotelRoom;
import com.melvolix.hotels.pojo.HotelSort;
import com.melvolix.hotels.pojo.HotelSortCriterion;
import com.melvolix.hotels.pojo.HotelSortOrder;
import com.melvolix.response.pojo.DestinationContentObject;
import com.melvolix.response.pojo.PackageFilters;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hotel list tab; it is the click listener for the header buttons, the sort and filter footer and
 * the rows, and it receives the sort choice from HotelsSortByDialog through onSortItemSelected.
 */
public class WhereToStayFragment extends Fragment implements View.OnClickListener, HotelsSortByDialog.HotelsSortByDialogListener, AdapterView.OnItemClickListener {
    public static final String TAG = WhereToStayFragment.class.getSimpleName();
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * room selector result from the filter result.
     */
    public static final int ROOM_SELECTOR_REQUEST_CODE = 1;
    public static final int HOTEL_FILTER_REQUEST_CODE = 2;
    /**
     * Static so the static DatePickerFragment can reach them through updateDates; they point at
     * the header views of the view created most recently.
     */
    private static TextView mCheckinDateTV, mCheckoutDateTV;
    /**
     * checkinFlag is true while the picker was opened from the check-in button; flagDate becomes
     * true once a check-in date is chosen and gates opening the checkout picker.
     */
    private static boolean checkinFlag, flagDate;
    /**
     * Check-in time in milliseconds, starting one second before class load; replaced when the user
     * picks a check-in date and used as the lower bound for the checkout picker.
     */
    private static long inDate = System.currentTimeMillis() - 1000;
    /**
     * Search request shared by every fetch, the date picker and the launched activities; onCreate
     * replaces it with a new object, and onActivityResult swaps in the object returned by the
     * child screens.
     */
    private static MelvolixHotelRequestPojo mHotelRequestPojo = null;
    private static PackageFilters mBookingFilter = null;
    public final static String STRING_DATE_FORMAT = "dd-MMM";
    HotelSort defaultSortCriteria;
    private boolean mIsVisibleToUser = false;
    private ListView hotelsListView;
    private CustomProgressDialog mPDialog;
    private ArrayList<BookingHotels> mHotelsGlobalReponseList = new ArrayList<BookingHotels>();
    private ImageLoader volleyImageLoader;
    private Activity mActivity;
    private WhereToStayAdapter whereToStayAdapter;
    private ProgressBar mMainProgressBar;
    private ProgressBar mBottomProgressBar;
    private TextView totalNumberRooms;
    private TextView totalAdults;
    private Typeface mSemiBoldFont;
    private RequestQueue mRequestQueue;
    private View listViewFooter;
    private String mSortByString;
    private String mDestinationName;
    private TextView mNoHotelFound;
    /**
     * Number of rows before the end of the list at which the scroll listener asks for the next
     * page.
     */
    private int visibleThreshold = 5;
    /**
     * Zero-based page requested last; reset to 0 by each new search and incremented by the scroll
     * listener.
     */
    private int mCurrentPage = 0;
    /**
     * True while a request is in flight, and before the first reply, so the scroll listener does
     * not fire a second page fetch; only a successful response clears it.
     */
    private boolean apiFired = true;
    /**
     * Set once a reply returns fewer than 20 hotels, which stops scroll paging until a new search
     * resets it.
     */
    private boolean doNotFireMore = false;
    private DestinationContentObject destinationContentObject;
    private TrackEvent mTrackEvent;
    private CleverTapAPI cleverTap;

    /**
     * Builds the fragment with the destination JSON in its arguments; onCreateView later reads it
     * under the key "destination_detail_data". Clearing flagDate means a check-in date must be
     * picked again before the checkout picker opens.
     */
    public static WhereToStayFragment getInstance(String destinationContentObjectJson) {
        WhereToStayFragment fragment = new WhereToStayFragment();
        Bundle args = new Bundle();
        args.putString("DESTINATION_STRING", destinationContentObjectJson);
        fragment.setArguments(args);
        args.putString("destination_detail_data", destinationContentObjectJson);
        flagDate = false;
        return fragment;
    }

    /**
     * Applies a date chosen in the picker to the request in yyyy-MM-dd form and to the header
     * labels in dd-MMM form. The two-day offset is 1000*60*60*24*2 = 172,800,000 ms, which still
     * fits in an int, so a check-in on the 10th yields checkout on the 12th. A flag other than
     * "Checkin" or "Checkout" changes nothing. It relies on onCreateView having set the static
     * label views and request.
     */
    public static void updateDates(long time, String flag) {
        if (flag.equalsIgnoreCase("Checkin")) {
            //checkout date is set two days after checkin
            mHotelRequestPojo.setCheckInDate(Utils.getDate(time, "yyyy-MM-dd"));
            mCheckinDateTV.setText(Utils.getDate(time, STRING_DATE_FORMAT));
            mHotelRequestPojo.setCheckoutDate(Utils.getDate(time + (1000 * 60 * 60 * 24 * 2), "yyyy-MM-dd"));
            mCheckoutDateTV.setText(Utils.getDate(time + (1000 * 60 * 60 * 24 * 2), STRING_DATE_FORMAT));
        } else if (flag.equalsIgnoreCase("Checkout")) {
            mHotelRequestPojo.setCheckoutDate(Utils.getDate(time, "yyyy-MM-dd"));
            mCheckoutDateTV.setText(Utils.getDate(time, STRING_DATE_FORMAT));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && mActivity != null) {
            if (hotelsListView.getAdapter().getCount() <= 0) {
                showProgressDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSemiBoldFont = FontCache.getFont(mActivity.getApplicationContext(), "fonts/raleway_semibold.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getImageLoader();
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
        mHotelRequestPojo = new MelvolixHotelRequestPojo();
        mTrackEvent = new TrackEvent(mActivity);
        try {
            cleverTap = CleverTapAPI.getInstance(mActivity);
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.where_to_stay_fragment, container, false);
        View headerView = inflater.inflate(R.layout.where_to_stay_header, null);
        listViewFooter = inflater.inflate(R.layout.where_to_stay_footer, null);

        mMainProgressBar = (ProgressBar) rootView.findViewById(R.id.hotel_progress_bar);
        mBottomProgressBar = (ProgressBar) listViewFooter.findViewById(R.id.bttom_hotel_progress_bar);

        // Looked up in the activity, not in this fragment's view, since the no-internet overlay
        // belongs to the host layout.
        RelativeLayout mNoInternetLayout = (RelativeLayout)mActivity.findViewById(R.id.no_internet_layout);
        mNoInternetLayout.setVisibility(View.GONE);
        Button retry_btn = (Button)mNoInternetLayout.findViewById(R.id.retry_button);

        mNoHotelFound = (TextView) rootView.findViewById(R.id.no_hotel_found);

        LinearLayout footer = (LinearLayout) rootView.findViewById(R.id.quick_return);
        FrameLayout filterButton = (FrameLayout) rootView.findViewById(R.id.filter);
        FrameLayout sortByButton = (FrameLayout) rootView.findViewById(R.id.sortby);

        hotelsListView = (ListView) rootView.findViewById(R.id.where_to_stay_listview);
        hotelsListView.addHeaderView(headerView);
        hotelsListView.addFooterView(listViewFooter);

        LinearLayout inDateBtn = (LinearLayout) headerView.findViewById(R.id.in_date_button);
        LinearLayout outDateBtn = (LinearLayout) headerView.findViewById(R.id.out_date_button);
        mCheckinDateTV = (TextView) headerView.findViewById(R.id.checkin_date_string);
        mCheckoutDateTV = (TextView) headerView.findViewById(R.id.checkout_date_string);

        Button goButton = (Button) headerView.findViewById(R.id.go_button);

        LinearLayout numberOfRoom = (LinearLayout) headerView.findViewById(R.id.room_selector);
        LinearLayout numberOfAdult = (LinearLayout) headerView.findViewById(R.id.adult_selector);
        totalNumberRooms = (TextView) headerView.findViewById(R.id.no_of_rooms);
        totalAdults = (TextView) headerView.findViewById(R.id.no_of_adult);

        // Must run before mDestinationName is read below, since it decodes the destination object
        // from the arguments.
        setDestinationContentObject(getArguments().getString("destination_detail_data"));

        if (mHotelRequestPojo == null) {
            mHotelRequestPojo = new MelvolixHotelRequestPojo();
        }

        // The place code serves as the destination name for the search request and the analytics
        // events.
        mDestinationName = destinationContentObject.getCityListData().getPlaceCode();

        mSortByString = "Popularity";

        defaultSortCriteria = new HotelSort();
        defaultSortCriteria.setValue(HotelSortCriterion.POPULARITY);
        defaultSortCriteria.setOrder(HotelSortOrder.D);

        // Default occupancy is one room with two adults and one child aged 1, so the header shows
        // 1 room and 2 adults.
        List<HotelRoom> hotelRooms = new ArrayList<>();
        HotelRoom hotelRoom = new HotelRoom();
        hotelRoom.setAdultsCount(2);
        hotelRoom.getChildrenAge().add(1);
        hotelRooms.add(hotelRoom);

        totalNumberRooms.setText(hotelRooms.size() + "");
        totalAdults.setText(hotelRooms.get(0).getAdultsCount() + "");

        // The default stay runs from inDate to two days later, the same 172,800,000 ms offset that
        // updateDates uses.
        mHotelRequestPojo.setCheckInDate(Utils.getDate(inDate, "yyyy-MM-dd"));
        mHotelRequestPojo.setCheckoutDate(Utils.getDate(inDate + (1000 * 60 * 60 * 24 * 2), "yyyy-MM-dd"));

        mHotelRequestPojo.setCountryCode("IN");
        // The filter starts as null, so with popularity sort the first fetch sends no hotelFilter
        // parameter.
        mHotelRequestPojo.setFilter(null);
        mHotelRequestPojo.setPageNum(mCurrentPage);
        mHotelRequestPojo.setPlaceCode(mDestinationName);
        mHotelRequestPojo.setRooms(hotelRooms);
        mHotelRequestPojo.setSort(defaultSortCriteria);

        mCheckinDateTV.setText(Utils.getDate(inDate, STRING_DATE_FORMAT));
        mCheckoutDateTV.setText(Utils.getDate(inDate + (1000 * 60 * 60 * 24 * 2), STRING_DATE_FORMAT));


        inDateBtn.setOnClickListener(this);
        outDateBtn.setOnClickListener(this);
        goButton.setOnClickListener(this);
        numberOfRoom.setOnClickListener(this);
        numberOfAdult.setOnClickListener(this);
        sortByButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        hotelsListView.setOnItemClickListener(this);

        // The adapter starts empty; initialize fills it from the first reply.
        List<BookingHotels> hotelsResponseList = new ArrayList<>();
        whereToStayAdapter = new WhereToStayAdapter(mActivity, R.layout.where_to_stay_list_item, (ArrayList<BookingHotels>) hotelsResponseList);
        hotelsListView.setAdapter(whereToStayAdapter);
        hotelsListView.setOnItemClickListener(this);
        footer.setOnClickListener(this);

        // Slides the sort and filter footer out of view, by up to 150 px, while the list scrolls
        // down, and back when it scrolls up.
        QuickReturnListViewOnScrollListener scrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(footer)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build();

        scrollListener.registerExtraOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // load the next page when close to the end of the list
                if (firstVisibleItem + visibleItemCount >= totalItemCount - visibleThreshold) {
                    // totalItemCount includes the header and footer rows; with 20 hotels it is 22,
                    // so this branch runs once firstVisibleItem + visibleItemCount reaches 17.
                    if (!doNotFireMore) {
                        // apiFired stays true from this call until a successful response, so
                        // repeated scroll callbacks near the end fire only one fetch per page.
                        if (!apiFired) {
                            mCurrentPage++;
                            getWhereToStayList(mHotelRequestPojo, mCurrentPage);
                            apiFired = true;
                        }

                    }
                }
            }
        });

        hotelsListView.setOnScrollListener(scrollListener);

        // First fetch; apiFired starts true, so scrolling cannot request page 1 until this reply
        // arrives.
        getWhereToStayList(mHotelRequestPojo, mCurrentPage);

        retry_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWhereToStayList(mHotelRequestPojo, mCurrentPage);
            }
        });

        return rootView;
    }

    /**
     * Decodes the destination JSON with Gson; callers then read its city data, so the argument
     * must hold a DestinationContentObject with city list data.
     */
    private void setDestinationContentObject(String destinationJsonString) {
        Gson gson = new Gson();
        destinationContentObject = gson.fromJson(destinationJsonString, DestinationContentObject.class);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i < 1 || i > whereToStayAdapter.getCount()) {
            return;
        }
        BookingHotels bookingHotels = whereToStayAdapter.getItem(i - 1);
        if (mTrackEvent != null) {
            if(mActivity instanceof DestinationDetailActivity) {
                ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTS Tab Hotel Item Clicked Position");
            }
            mTrackEvent.trackEvent(TAG, TAG, "hotel item click", "position:" + i + "|total pages:" + adapterView.getAdapter().getCount() + "|hotel id:" + bookingHotels.getBookingHotelID());
        }

        addHotelClickedCleverTapEvent(mDestinationName, bookingHotels.getBookingHotelID());

        if(mTrackEvent != null) {

            ((DestinationDetailActivity) mActivity).logDestScrollDetailsEventToFirebase("WTS List Item Clicked", "WTS Clicked item." + i,true);


        }


        // The display price is the current cost when non-zero, else the minimum price, rounded and
        // grouped, so 12345.6 becomes "12,346". getView uses the same rule, so the detail screen
        // shows the price seen in the row.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String cost = "";

        if (bookingHotels.getCurrentCost() != 0d) {
            cost = formatter.format(Math.round(bookingHotels.getCurrentCost()));
        } else {
            cost = formatter.format(Math.round(bookingHotels.getMinPrice()));
        }

        Intent hotelDetailIntent = new Intent(mActivity, HotelDetailActivity.class);
        hotelDetailIntent.putExtra("booking_hotel_id", bookingHotels.getBookingHotelID());
        hotelDetailIntent.putExtra("place_code", bookingHotels.getPlaceCode());
        hotelDetailIntent.putExtra("hotel_request", mHotelRequestPojo);
        hotelDetailIntent.putExtra("place_name", destinationContentObject.getCityListData().getPlaceName());
        hotelDetailIntent.putExtra("hotelCost", cost);
        startActivity(hotelDetailIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.in_date_button:
                // Marks the next date as a check-in; onDateSet treats any date as a check-in while
                // flagDate is false.
                checkinFlag=true;
                flagDate = false;
                DatePickerFragment checkinFragment = new DatePickerFragment();
                checkinFragment.show(getActivity().getSupportFragmentManager(), "date_picker");
                break;
            case R.id.out_date_button:
                // flagDate is true only after a check-in date was set and not cancelled since, so
                // a checkout pick always follows a check-in.
                if (flagDate) {
                    checkinFlag=false;
                    DatePickerFragment checkoutFragment = new DatePickerFragment();
                    checkoutFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
                } else {
                    Toast.makeText(mActivity, "Please select the inDate first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.go_button:
                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTS Tab Search Button Clicked ");
                }

                // A new search: page 0, paging re-enabled, and apiFired true so scrolling waits
                // for this reply. The first reply then replaces the list in initialize.
                mHotelRequestPojo.setSort(defaultSortCriteria);
                mCurrentPage = 0;
                doNotFireMore = false;
                apiFired = true;
                getWhereToStayList(mHotelRequestPojo, mCurrentPage);
                break;
            case R.id.sortby:
                showSortByDialog();
                break;
            case R.id.filter:
                launchFilterHotelRoomActivity();
                break;
            case R.id.adult_selector:
                launchSelectHotelRoomActivity();
                break;
            case R.id.room_selector:
                launchSelectHotelRoomActivity();
                break;
        }
    }

    /**
     * Sends the current request to the room selector; the result arrives in onActivityResult under
     * ROOM_SELECTOR_REQUEST_CODE.
     */
    private void launchSelectHotelRoomActivity() {
        Intent selectHotelRoomIntent = new Intent(mActivity, SelectHotelRoomActivity.class);
        selectHotelRoomIntent.putExtra("hotel_request_object", mHotelRequestPojo);
        startActivityForResult(selectHotelRoomIntent, ROOM_SELECTOR_REQUEST_CODE);
    }

    /**
     * Sends the current request, including any existing filter, to the filter screen; its result
     * arrives under HOTEL_FILTER_REQUEST_CODE and starts a fresh search.
     */
    private void launchFilterHotelRoomActivity() {

        if(mActivity instanceof DestinationDetailActivity) {
            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTS Tab Filter Clicked ");
        }

        Intent selectHotelRoomIntent = new Intent(mActivity, FilterHotelRoomActivity.class);
        selectHotelRoomIntent.putExtra("hotel_request_object", mHotelRequestPojo);
        startActivityForResult(selectHotelRoomIntent, HOTEL_FILTER_REQUEST_CODE);
    }

    /**
     * Shows the sort dialog with this fragment as listener, so the choice comes back through
     * onSortItemSelected.
     */
    private void showSortByDialog() {
        if(mActivity instanceof DestinationDetailActivity) {
            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("WTS Tab Sort Clicked ");
        }

        HotelsSortByDialog.newInstance(this).show(getActivity().getSupportFragmentManager(), "sortHotels");
    }

    /**
     * Maps the chosen label to a criterion and order, and any unknown label falls back to
     * popularity descending. The visible list is cleared and scrolled to the top before page 0 is
     * fetched with the new sort, so old rows do not stay under the new order. It does not reset
     * doNotFireMore or apiFired itself; onSortItemSelected does that before calling it.
     */
    private void sortHotels() {
        HotelSort sortCriteria = new HotelSort();
        if (mSortByString.equalsIgnoreCase("Star Rating")) {
            sortCriteria.setValue(HotelSortCriterion.STAR_RATING);
            sortCriteria.setOrder(HotelSortOrder.D);
        } else if (mSortByString.equalsIgnoreCase("Guest Rating")) {
            sortCriteria.setValue(HotelSortCriterion.GUEST_RATING);
            sortCriteria.setOrder(HotelSortOrder.D);
        } else if (mSortByString.equalsIgnoreCase("Price-High to Low")) {
            sortCriteria.setValue(HotelSortCriterion.PRICE);
            sortCriteria.setOrder(HotelSortOrder.D);
        } else if (mSortByString.equalsIgnoreCase("Price-Low to High")) {
            sortCriteria.setValue(HotelSortCriterion.PRICE);
            sortCriteria.setOrder(HotelSortOrder.A);
        } else {
            sortCriteria.setValue(HotelSortCriterion.POPULARITY);
            sortCriteria.setOrder(HotelSortOrder.D);
        }

        ArrayList<BookingHotels> bookingHotelsList = new ArrayList<>();
        whereToStayAdapter.updateWhereToStayAdapter(bookingHotelsList);
        whereToStayAdapter.notifyDataSetChanged();
        mHotelRequestPojo.setSort(sortCriteria);
        hotelsListView.smoothScrollToPosition(0);
        mCurrentPage = 0;
        getWhereToStayList(mHotelRequestPojo, mCurrentPage);
    }

    @Override
    public void onSortItemSelected(int which) {
        mSortByString = getResources().getStringArray(R.array.hotels_sort_options)[which];
        doNotFireMore = false;
        apiFired = true;
        sortHotels();
    }

    /**
     * Sums adults over all rooms, so two rooms with 2 and 1 adults give 3.
     */
    private int getNumAdults(MelvolixHotelRequestPojo hotelRequestPojo) {
        int nadults = 0;
        for (HotelRoom r : hotelRequestPojo.getRooms())
            nadults += r.getAdultsCount();

        return nadults;
    }

    /**
     * Builds one "A" per adult joined by commas, so 3 adults give "A,A,A". The string starts with
     * one "A", so zero adults also give "A".
     */
    private String getBookingAdultString(MelvolixHotelRequestPojo hotelRequestPojo) {
        int nAdults = getNumAdults(hotelRequestPojo);
        String adultsString = "A";
        for (int i = 1; i < nAdults; i++)
            adultsString += ",A";

        return adultsString;
    }

    /**
     * Sends one page request built from the given request object and hands the reply to
     * initialize; it writes the page number into that object first. The footer is added back if a
     * previous short reply removed it, so the bottom spinner shows for this load.
     */
    private void getWhereToStayList(MelvolixHotelRequestPojo hotelRequestPojo, int pageNo) {
        if (mIsVisibleToUser)
            showProgressDialog();
        if (mIsVisibleToUser) {
            whereToStayAdapter.getCount();
        }
        if (hotelsListView.getFooterViewsCount() == 0) {
            hotelsListView.addFooterView(listViewFooter);
        }
        LogUtils.logDebug(TAG, "pageNo: " + pageNo);

        hotelRequestPojo.setPageNum(pageNo);

        Map requestParameters = new HashMap<>();
        requestParameters.put("placeCode", hotelRequestPojo.getPlaceCode());
        requestParameters.put("placeName", hotelRequestPojo.getPlaceCode());
        requestParameters.put("checkIn", hotelRequestPojo.getCheckInDate());
        requestParameters.put("checkOut", hotelRequestPojo.getCheckoutDate());
        requestParameters.put("pageNum", Integer.toString(hotelRequestPojo.getPageNum()));
        requestParameters.put("adultString", getBookingAdultString(hotelRequestPojo));
        requestParameters.put("adults", Integer.toString(getNumAdults(hotelRequestPojo)));

        // hotelFilter is sent only when the request carries a filter or a sort other than
        // popularity; otherwise this default, with no stars and a max price of Integer.MAX_VALUE,
        // is dropped.
        PackageFilters bookingFilter = new PackageFilters();
        List<Integer> starList = new ArrayList<>();
        List<String> facilityList = new ArrayList<String>();
        List<Integer> hotelTypeIdList = new ArrayList<>();
        bookingFilter.setStars(starList);
        bookingFilter.setMaxPrice(Integer.MAX_VALUE);
        boolean isPropertyToBeSet = false;
        if (hotelRequestPojo != null && hotelRequestPojo.getFilter() != null) {
            if (hotelRequestPojo.getFilter().getMinPrice() != null) {
                bookingFilter.setMinPrice(hotelRequestPojo.getFilter().getMinPrice());
            }
            if (hotelRequestPojo.getFilter().getMaxPrice() != null) {
                bookingFilter.setMaxPrice(hotelRequestPojo.getFilter().getMaxPrice());
            }
            else {
                bookingFilter.setMaxPrice(Integer.MAX_VALUE);
            }

            // Star ratings arrive as strings and are parsed to ints; a non-numeric value throws
            // NumberFormatException here.
            if (Utils.isNotEmpty(hotelRequestPojo.getFilter().getStarRating())) {
                for (String star : hotelRequestPojo.getFilter().getStarRating()) {
                    starList.add(Integer.parseInt(star));
                }
            }

            bookingFilter.setStars(starList);

            if (Utils.isNotEmpty(hotelRequestPojo.getFilter().getHotelFacility())) {
                for (String hotelFacility : hotelRequestPojo.getFilter().getHotelFacility()) {
                    facilityList.add(hotelFacility);
                }
            }

            bookingFilter.setHotelfacilities(facilityList);

            if (Utils.isNotEmpty(hotelRequestPojo.getFilter().getHoteltypeIds())) {
                for (Integer hotelType : hotelRequestPojo.getFilter().getHoteltypeIds()) {
                    hotelTypeIdList.add(hotelType);
                }
            }

            bookingFilter.setHoteltypeId(hotelTypeIdList);
            // The review score is copied only when above zero, so 0 leaves the filter's own
            // default.
            if (hotelRequestPojo.getFilter().getReviewScore() > 0) {
                bookingFilter.setReviewScore(hotelRequestPojo.getFilter().getReviewScore());
            }

            isPropertyToBeSet = true;
        }

        // sortby is set only for price descending (priceHighLow), price ascending (priceLowHigh)
        // and guest rating (reviewHighLow); any other non-popularity criterion sets no sortby but
        // still sends the filter.
        if (hotelRequestPojo != null && hotelRequestPojo.getSort() != null && hotelRequestPojo.getSort().getValue() != HotelSortCriterion.POPULARITY) {
            HotelSortCriterion hotelSortCriterion = hotelRequestPojo.getSort().getValue();
            HotelSortOrder hotelSortOrder = hotelRequestPojo.getSort().getOrder();
            if (hotelSortCriterion == HotelSortCriterion.PRICE && hotelSortOrder == HotelSortOrder.D) {
                bookingFilter.setSortby("priceHighLow");
            } else if (hotelSortCriterion == HotelSortCriterion.PRICE && hotelSortOrder == HotelSortOrder.A) {
                bookingFilter.setSortby("priceLowHigh");
            } else if (hotelSortCriterion == HotelSortCriterion.GUEST_RATING) {
                bookingFilter.setSortby("reviewHighLow");
            }
            isPropertyToBeSet = true;
        }

        if (isPropertyToBeSet) {
            requestParameters.put("hotelFilter", Utils.toJson(bookingFilter));
        }

        // Each value is URL-encoded as UTF-8 and joined as key=value&, so the query ends with a
        // trailing &; because the map is a HashMap, the parameter order can vary.
        String getUrl = "";
        for (Object key : requestParameters.keySet()) {
            String value = null;
            try {
                value = URLEncoder.encode((String) requestParameters.get(key), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            getUrl += key + "=" + value + "&";
        }

        String url = "https://app.travel-site.example/rest/hotels/searchBookingHotels.hdfy" + "?" + getUrl;
        CustomRequestGet stringRequest = new CustomRequestGet(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // getActivity() is null once the fragment is detached, so the reply is
                        // then dropped rather than applied to views that are gone.
                        if (getActivity() != null) {
                            if (mPDialog != null && mPDialog.isShowing())
                                mPDialog.dismiss();

                            // The spinner footer is removed on every reply; getWhereToStayList
                            // adds it back for the next load.
                            hotelsListView.removeFooterView(listViewFooter);
                            addHotelSearchCleverTapEvent(mDestinationName);
                            // Clearing apiFired lets the scroll listener request the next page.
                            apiFired = false;
                            mBottomProgressBar.setVisibility(View.GONE);
                            mMainProgressBar.setVisibility(View.GONE);

                            initialize(response);
                            // After the first reply, later loads show the blocking dialog and
                            // error toasts even if the tab never reported itself visible.
                            mIsVisibleToUser = true;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // apiFired is not cleared on error, so scroll paging stays paused until a
                        // later successful reply, such as one started by the retry button, Go,
                        // sort or filter.
                        if (!isDetached() && !isRemoving()) {
                            if (mPDialog != null && mPDialog.isShowing()) {
                                mPDialog.dismiss();
                            }
                            if (mActivity != null && !mActivity.isFinishing()) {
                                if(mIsVisibleToUser)
                                    Toast.makeText(mActivity.getApplicationContext(), getString(R.string.hotels_not_found), Toast.LENGTH_SHORT).show();

                            }

                            // Only the bottom spinner is hidden on error; the main progress bar
                            // keeps its state.
                            mBottomProgressBar.setVisibility(View.GONE);
                        }
                    }
                },
                DateUtils.HOUR_IN_MILLIS,
                DateUtils.HOUR_IN_MILLIS);

        // Volley's DefaultRetryPolicy takes a timeout, a retry count and a backoff multiplier:
        // here 3000 ms, one retry and no backoff growth.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                1,
                0f));

        mRequestQueue.add(stringRequest);
    }

    /**
     * Pushes a "Hotel Searched" event with the place code after each successful reply; this needs
     * cleverTap to have been created in onCreate.
     */
    private void addHotelSearchCleverTapEvent(String place_code) {
        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
        prodViewedAction.put("PlaceCode",place_code);
        cleverTap.event.push("Hotel Searched", prodViewedAction);
    }

    /**
     * Pushes a "Hotel Clicked" event with the place code and hotel id when a row is tapped; this
     * also needs cleverTap from onCreate.
     */
    private void addHotelClickedCleverTapEvent(String place_code, int hotel_id) {
        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
        prodViewedAction.put("PlaceCode",place_code);
        prodViewedAction.put("HotelId",hotel_id);
        cleverTap.event.push("Hotel Clicked", prodViewedAction);
    }

    /**
     * Parses the reply as a JSON array of hotels. Page 0 replaces the adapter's list and later
     * pages append to it; either way notifyDataSetChanged redraws the rows.
     */
    private void initialize(String response) {

        Type hotelResponseBeanType = new TypeToken<ArrayList<BookingHotels>>() {
        }.getType();

        ArrayList<BookingHotels> bookingHotelsList = new Gson().fromJson(response, hotelResponseBeanType);

        // a short page means there is nothing more to load
        if (Utils.isEmpty(bookingHotelsList) || (bookingHotelsList.size() < 20)) {
            // Pages hold 20 hotels, so an empty or short reply ends paging and drops the spinner
            // footer. A reply of exactly 20 keeps paging on, so the next page may come back empty.
            doNotFireMore = true;
            hotelsListView.removeFooterView(listViewFooter);
        }

        // Visibility is decided from the list view adapter's count as it stands before this page
        // is applied below.
        if (hotelsListView.getAdapter().getCount() <= 0) {
            mNoHotelFound.setVisibility(View.VISIBLE);
            hotelsListView.setVisibility(View.GONE);
        } else {
            mNoHotelFound.setVisibility(View.GONE);
            hotelsListView.setVisibility(View.VISIBLE);
        }


        // The page number tells a new search from a scroll load: new searches set it to 0, and the
        // scroll listener increments it before fetching.
        if (mCurrentPage == 0) {
            if (whereToStayAdapter != null) {
                if (bookingHotelsList.size() > 0) {
                    whereToStayAdapter.updateWhereToStayAdapter(bookingHotelsList);
                    whereToStayAdapter.notifyDataSetChanged();
                } else {
                    whereToStayAdapter.updateWhereToStayAdapter(bookingHotelsList);
                    whereToStayAdapter.notifyDataSetChanged();
                    mNoHotelFound.setVisibility(View.VISIBLE);
                }
            } else {
                if (bookingHotelsList.size() > 0) {
                    whereToStayAdapter = new WhereToStayAdapter(mActivity, R.layout.where_to_stay_list_item, bookingHotelsList);
                    hotelsListView.setAdapter(whereToStayAdapter);
                } else {
                    mNoHotelFound.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Appends into the adapter's own list, the one last set through
            // updateWhereToStayAdapter.
            whereToStayAdapter.addAll(bookingHotelsList);
            whereToStayAdapter.notifyDataSetChanged();
        }

        LogUtils.logDebug(TAG, "count: " + whereToStayAdapter.getCount());
    }


    /**
     * Creates the dialog once and reuses it, and dims the window behind to 70% each time it is
     * shown. Does nothing until onAttach has set mActivity. The dialog can be dismissed with back.
     */
    private void showProgressDialog() {
        if (mActivity != null) {
            if (mPDialog == null) {
                mPDialog = CustomProgressDialog.init(mActivity);
                mPDialog.show();
                WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
                layoutParams.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(layoutParams);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                if (!mPDialog.isShowing()) {
                    mPDialog.show();
                    WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
                    layoutParams.dimAmount = 0.7f;
                    mPDialog.getWindow().setAttributes(layoutParams);
                    mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }

            mPDialog.setCancelable(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ROOM_SELECTOR_REQUEST_CODE) {
                mHotelRequestPojo = (MelvolixHotelRequestPojo) data.getSerializableExtra("finalHotelRequest");
                // adultCount sums all rooms the same way getNumAdults does, so 2 rooms with 2 and
                // 1 adults show 2 rooms and 3 adults.
                int adultCount = 0;
                int childrenCount;
                for (HotelRoom hotelRoom : mHotelRequestPojo.getRooms()) {
                    adultCount += hotelRoom.getAdultsCount();
                    if (Utils.isNotEmpty(hotelRoom.getChildrenAge())) {
                        childrenCount = hotelRoom.getChildrenAge().size();
                    }
                }
                totalNumberRooms.setText(mHotelRequestPojo.getRooms().size() + "");
                totalAdults.setText(adultCount + "");
            } else if (requestCode == HOTEL_FILTER_REQUEST_CODE) {
                mHotelRequestPojo = (MelvolixHotelRequestPojo) data.getSerializableExtra("final_hotel_request");
                // The request returned by the filter screen gets the default sort, so an earlier
                // sort choice is dropped after filtering.
                mHotelRequestPojo.setSort(defaultSortCriteria);
                mCurrentPage = 0;
                doNotFireMore = false;
                apiFired = true;
                ArrayList<BookingHotels> hotelsList = new ArrayList<>();
                whereToStayAdapter.updateWhereToStayAdapter(hotelsList);
                whereToStayAdapter.notifyDataSetChanged();
                getWhereToStayList(mHotelRequestPojo, mCurrentPage);
            }
        }
    }

    /**
     * Date dialog for both check-in and checkout. It is static so the fragment manager can
     * recreate it without a WhereToStayFragment, and it works only through the static fields and
     * updateDates.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle args) {
            final Calendar c = Calendar.getInstance();

            // Use the current date as the default date in the picker
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            if (!flagDate){
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            }
            else {
                if (checkinFlag==true) {
                    datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                }
                else {
                    datePickerDialog.getDatePicker().setMinDate(inDate + (24 * 60 * 60 * 1000));
                }

            }
            return datePickerDialog;
        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            if (!flagDate) {
                inDate = c.getTimeInMillis();
                flagDate = true;
                updateDates(inDate, "Checkin");
            } else {
                updateDates(c.getTimeInMillis(), "Checkout");
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            flagDate = false;
        }
    }

    /**
     * ArrayAdapter that keeps its own list: getCount, getItem and addAll all use
     * mHotelResponseList, so after a swap the list given to the superclass is no longer read for
     * rows. updateWhereToStayAdapter only swaps the reference, so callers must call
     * notifyDataSetChanged afterwards.
     */
    private class WhereToStayAdapter extends ArrayAdapter<BookingHotels> {

        private final Context context;
        private ArrayList<BookingHotels> mHotelResponseList = new ArrayList<BookingHotels>();

        /**
         * Also points the fragment's volleyImageLoader field at the shared loader that the rows
         * use for photos.
         */
        public WhereToStayAdapter(Activity context, int resource, ArrayList<BookingHotels> hotelResponseList) {
            super(context, resource, hotelResponseList);
            this.context = context;
            this.mHotelResponseList = hotelResponseList;
            volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext())
                    .getImageLoader();
        }

        public void updateWhereToStayAdapter(ArrayList<BookingHotels> hotelsList) {
            this.mHotelResponseList = hotelsList;
        }

        @Override
        public int getCount() {

            return mHotelResponseList.size();
        }

        @Override
        public BookingHotels getItem(int position) {
            return mHotelResponseList.get(position);
        }

        @Override
        public void addAll(Collection<? extends BookingHotels> collection) {

            mHotelResponseList.addAll(collection);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotelHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.where_to_stay_list_item, parent, false);

                holder = new HotelHolder();
                holder.mHotelImage = (NetworkImageView) convertView.findViewById(R.id.hotel_image);
                holder.mHotelName = (TextView) convertView.findViewById(R.id.hotel_name);
                holder.mDistanceFromCityCentre = (TextView) convertView.findViewById(R.id.distance_from_city_centre);
                holder.mOldPrice = (TextView) convertView.findViewById(R.id.hotel_old_price);
                holder.mNewPrice = (TextView) convertView.findViewById(R.id.hotel_new_price);
                holder.mHotelStar1 = (ImageView) convertView.findViewById(R.id.hotel_star_1);
                holder.mHotelStar2 = (ImageView) convertView.findViewById(R.id.hotel_star_2);
                holder.mHotelStar3 = (ImageView) convertView.findViewById(R.id.hotel_star_3);
                holder.mHotelStar4 = (ImageView) convertView.findViewById(R.id.hotel_star_4);
                holder.mHotelStar5 = (ImageView) convertView.findViewById(R.id.hotel_star_5);
                holder.mCurrency = (TextView) convertView.findViewById(R.id.currency);
                holder.mViewDealBtn = (Button) convertView.findViewById(R.id.view_deal);
                holder.mHotelRatingLl = (LinearLayout) convertView.findViewById(R.id.review_score_ll);

                holder.mHotelName.setTypeface(mSemiBoldFont);
                holder.mOldPrice.setPaintFlags(holder.mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.mHotelRating = (TextView) convertView.findViewById(R.id.rating);
                holder.mHotelRatingStatus = (TextView) convertView.findViewById(R.id.rating_status);
                holder.mHotelReviewCount = (TextView) convertView.findViewById(R.id.reviews_count);

                convertView.setTag(holder);
            } else {
                holder = (HotelHolder) convertView.getTag();
            }

            final BookingHotels hotel = getItem(position);

            // The placeholder shows while the photo loads and when loading fails.
            holder.mHotelImage.setImageUrl(hotel.getMainPhoto(), volleyImageLoader);
            holder.mHotelImage.setDefaultImageResId(R.drawable.placeholder);
            holder.mHotelImage.setErrorImageResId(R.drawable.placeholder);
            holder.mHotelName.setText(hotel.getHotelName());
            // Distance is rounded to whole kilometres, so 3.6 gives "4 kms from city centre"; zero
            // or a negative value hides the line.
            if (hotel.getDistance() > 0) {
                holder.mDistanceFromCityCentre.setText(Math.round(hotel.getDistance()) + " kms from city centre");
                holder.mDistanceFromCityCentre.setVisibility(View.VISIBLE);
            } else
                holder.mDistanceFromCityCentre.setVisibility(View.GONE);

            // exactClass 1 to 5 marks that many stars selected and hides the rest, on a row that
            // shows all five again first. Other values change no star view.
            if (hotel.getExactClass() > 0) {
                holder.mHotelStar2.setVisibility(View.VISIBLE);
                holder.mHotelStar3.setVisibility(View.VISIBLE);
                holder.mHotelStar4.setVisibility(View.VISIBLE);
                holder.mHotelStar5.setVisibility(View.VISIBLE);
                switch (hotel.getExactClass()) {
                    case 1:
                        holder.mHotelStar1.setSelected(true);
                        holder.mHotelStar2.setVisibility(View.GONE);
                        holder.mHotelStar3.setVisibility(View.GONE);
                        holder.mHotelStar4.setVisibility(View.GONE);
                        holder.mHotelStar5.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.mHotelStar1.setSelected(true);
                        holder.mHotelStar2.setSelected(true);
                        holder.mHotelStar3.setVisibility(View.GONE);
                        holder.mHotelStar4.setVisibility(View.GONE);
                        holder.mHotelStar5.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.mHotelStar1.setSelected(true);
                        holder.mHotelStar2.setSelected(true);
                        holder.mHotelStar3.setSelected(true);
                        holder.mHotelStar4.setVisibility(View.GONE);
                        holder.mHotelStar5.setVisibility(View.GONE);
                        break;
                    case 4:
                        holder.mHotelStar1.setSelected(true);
                        holder.mHotelStar2.setSelected(true);
                        holder.mHotelStar3.setSelected(true);
                        holder.mHotelStar4.setSelected(true);
                        holder.mHotelStar5.setVisibility(View.GONE);
                        break;
                    case 5:
                        holder.mHotelStar1.setSelected(true);
                        holder.mHotelStar2.setSelected(true);
                        holder.mHotelStar3.setSelected(true);
                        holder.mHotelStar4.setSelected(true);
                        holder.mHotelStar5.setSelected(true);
                        break;
                }
            }

            // The old price is hidden on every row.
            holder.mOldPrice.setVisibility(View.GONE);

            holder.mCurrency.setText(hotel.getCurrency());

            DecimalFormat formatter = new DecimalFormat("#,###,###");
            String cost = "";

            if (hotel.getCurrentCost() != 0d) {
                cost = formatter.format(Math.round(hotel.getCurrentCost()));
            } else {
                cost = formatter.format(Math.round(hotel.getMinPrice()));
            }

            holder.mNewPrice.setText(cost);

            // The review count is hidden when it is zero.
            if (hotel.getNumberOfReviews() != 0) {
                holder.mHotelReviewCount.setText(hotel.getNumberOfReviews() + " Reviews");
                holder.mHotelReviewCount.setVisibility(View.VISIBLE);
            } else
                holder.mHotelReviewCount.setVisibility(View.GONE);

            // Score bands: 9 and above is "Wonderful", above 8.5 "Excellent", 8 to 8.5 "Very
            // Good", 7 up to 8 "Good", and below 7 "Average"; so 8.5 gives "Very Good" and 8.6
            // gives "Excellent".
            if (hotel.getReviewScore() >= 9) {
                holder.mHotelRatingStatus.setText("Wonderful");
            } else if (hotel.getReviewScore() > 8.5) {
                holder.mHotelRatingStatus.setText("Excellent");
            } else if (hotel.getReviewScore() >= 8) {
                holder.mHotelRatingStatus.setText("Very Good");
            } else if (hotel.getReviewScore() >= 7) {
                holder.mHotelRatingStatus.setText("Good");
            } else {
                holder.mHotelRatingStatus.setText("Average");
            }

            // The numeric score and its block show only for positive scores.
            if(hotel.getReviewScore() > 0) {
                holder.mHotelRating.setText("" + hotel.getReviewScore());
                holder.mHotelRatingLl.setVisibility(View.VISIBLE);
            }else{
                holder.mHotelRatingLl.setVisibility(View.GONE);
            }

            // Each bind sets a new listener that captures this row's hotel, so a recycled row
            // opens the booking screen for the hotel it now shows, along with the current request.
            holder.mViewDealBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent bookHotelIntent = new Intent(mActivity, HotelWebViewActivity.class);
                    bookHotelIntent.putExtra("hotel", hotel);
                    bookHotelIntent.putExtra("hotel_request", mHotelRequestPojo);
                    startActivity(bookHotelIntent);
                }
            });

            return convertView;
        }
    }

    /**
     * Holds one row's view references; getView stores it as the row's tag.
     */
    private class HotelHolder {

        private NetworkImageView mHotelImage;
        private TextView mHotelName, mDistanceFromCityCentre;
        private TextView mOldPrice, mNewPrice;
        private ImageView mHotelStar1, mHotelStar2, mHotelStar3, mHotelStar4, mHotelStar5;
        private TextView mCurrency;
        private Button mViewDealBtn;
        private LinearLayout mHotelRatingLl;

        private TextView mHotelRating;
        private TextView mHotelRatingStatus;
        private TextView mHotelReviewCount;
    }

}
