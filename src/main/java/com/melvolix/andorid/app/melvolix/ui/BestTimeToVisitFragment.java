/*
 * Shows one destination's best-time-to-visit page: a list of current events sits under a header
 * that holds a six-slot weather forecast, an ideal-stay line, best-time text and a monthly
 * minimum/maximum temperature table. getInstance stores the destination JSON in the arguments.
 * onCreateView parses it into destinationContentObject, looks up and styles the header views,
 * builds the events adapter, sends the weather request and fills the table. The weather callbacks
 * write into header views found earlier in onCreateView. A progress dialog opened by
 * setUserVisibleHint is closed by those callbacks.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.WeatherData;
import com.melvolix.andorid.app.melvolix.model.weather.Currently;
import com.melvolix.andorid.app.melvolix.model.weather.Data;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.content.pojo.Event;
import com.melvolix.content.pojo.MonthlyWeather;
import com.melvolix.response.pojo.DestinationContentObject;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BestTimeToVisitFragment extends Fragment {

    /**
     * Used as the tracked screen name, as the category and action of tracked events, and as the
     * debug log tag.
     */
    public static final String TAG = "BestTimeToVisitFragment";
    /**
     * Day labels of the forecast strip: slot one shows the current conditions and slots two to six
     * show daily entries 1 to 5 of the response.
     */
    private TextView mDayOne;
    private TextView mDayTwo;
    private TextView mDayThree;
    private TextView mDayFour;
    private TextView mDayFive;
    private TextView mDaySix;
    /**
     * Temperature labels, paired slot by slot with the day labels above.
     */
    private TextView mTempOne;
    private TextView mTempTwo;
    private TextView mTempThree;
    private TextView mTempFour;
    private TextView mTempFive;
    private TextView mTempSix;
    private TextView mIdealStayValue;
    /**
     * Weather icons, paired slot by slot with the day and temperature labels.
     */
    private ImageView mImageOne;
    private ImageView mImageTwo;
    private ImageView mImageThree;
    private ImageView mImageFour;
    private ImageView mImageFive;
    private ImageView mImageSix;
    /**
     * Fonts are loaded once in onCreateView and reused by header views, table cells and adapter
     * rows.
     */
    private Typeface mBariol;
    private Typeface mSemiBoldFont;
    private Typeface mRegularFont;

    /**
     * Stays null until onCreateView runs, so setUserVisibleHint treats null as "view not built
     * yet".
     */
    private EventsAdapter mEventsAdapter;

    private AdView mAdView;
    /**
     * Created on first need and reused afterwards; hideProgressDialog only cancels it.
     */
    private CustomProgressDialog mPDialog;
    /**
     * Set in onAttach and used as the context for views, resources, toasts and tracking.
     */
    private Activity mActivity;
    private String mPlaceCode;
    /**
     * Filled by setDestinationContentObject; every header value and the events list are read from
     * it.
     */
    private DestinationContentObject destinationContentObject;
    private RequestQueue mRequestQueue;
    /**
     * Created only when the fragment becomes visible while attached, so it can still be null in
     * the error listener.
     */
    private TrackEvent mTrackEvent;

    public BestTimeToVisitFragment() {
    }

    /**
     * Stores the raw destination JSON under "state_detail_data", the key onCreateView reads back.
     */
    public static BestTimeToVisitFragment getInstance(String stateDetailData) {
        BestTimeToVisitFragment fragment = new BestTimeToVisitFragment();
        Bundle args = new Bundle();
        args.putString("state_detail_data", stateDetailData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the tab becomes visible, creates the event tracker and opens the progress dialog. The
     * dialog opens only while the adapter does not exist yet and an activity is attached. Nothing
     * happens when the tab is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mActivity != null) {
                mTrackEvent = new TrackEvent(mActivity);
            }
            if (mEventsAdapter == null) {
                if (mActivity != null) {
                    showProgressDialog();
                }
            }
        }
    }

    /**
     * Builds the dialog on the first call and otherwise shows it again only if it is hidden. Each
     * time it is shown, the window is dimmed to 0.7 with FLAG_DIM_BEHIND. Window attributes are
     * read after show(). The dialog is set cancelable even when it was already showing.
     */
    private void showProgressDialog() {

        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            WindowManager.LayoutParams mLayoutParams = mPDialog.getWindow().getAttributes();
            mLayoutParams.dimAmount = 0.7F;
            mPDialog.getWindow().setAttributes(mLayoutParams);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (!mPDialog.isShowing()) {
                mPDialog.show();
                WindowManager.LayoutParams mLayoutParams = mPDialog.getWindow().getAttributes();
                mLayoutParams.dimAmount = 0.7F;
                mPDialog.getWindow().setAttributes(mLayoutParams);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        mPDialog.setCancelable(true);
    }

    /**
     * Keeps the host activity, which equals the argument once super.onAttach has run, and records
     * a screen view under TAG.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View destinationDetailsRootView = inflater.inflate(
                R.layout.activity_best_time, container, false);

        // Arguments are present only when the fragment was made through getInstance.
        Bundle args = getArguments();
        String destinationData = args.getString("state_detail_data");

        // Parsing must come first, because each later step reads destinationContentObject.
        setDestinationContentObject(destinationData);

        // The header is inflated without a parent and added to the list as a header, so the
        // forecast, table and events scroll together.
        final View headerView = View.inflate(mActivity, R.layout.best_time_header, null);
        final ListView eventsLV = (ListView) destinationDetailsRootView.findViewById(R.id.events_listview);

        final TextView bestTimeToVisitHeaderTextView = (TextView) headerView.findViewById(R.id.best_time_headline);
        final TextView mMonthlyWeatherHeaderTextView = (TextView) headerView.findViewById(R.id.monthly_weather_headline);
        final TextView mTodayEventsHeaderTextView = (TextView) headerView.findViewById(R.id.current_events_headline);
        final TextView temperatureTextViewHeader = (TextView) headerView.findViewById(R.id.temperature_headline);

        // creating instance of VolleyImageSingleton;
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();

        // creating instance of MelvolixDB;
        @SuppressWarnings("unused")
        MelvolixDB melvolixDb = MelvolixDB.getDatabase(mActivity.getApplicationContext());

        mSemiBoldFont = FontCache.getFont(mActivity.getApplicationContext(),
                "fonts/raleway_semibold.ttf");

        mBariol = FontCache.getFont(mActivity.getApplicationContext(),
                "fonts/Bariol_Regular.otf");

        mRegularFont = FontCache.getFont(mActivity.getApplicationContext(),
                "fonts/raleway_regular.ttf");

        mDayOne = (TextView) headerView.findViewById(R.id.day_one);
        mDayTwo = (TextView) headerView.findViewById(R.id.day_two);
        mDayThree = (TextView) headerView.findViewById(R.id.day_three);
        mDayFour = (TextView) headerView.findViewById(R.id.day_four);
        mDayFive = (TextView) headerView.findViewById(R.id.day_five);
        mDaySix = (TextView) headerView.findViewById(R.id.day_six);

        mTempOne = (TextView) headerView.findViewById(R.id.temp_one);
        mTempTwo = (TextView) headerView.findViewById(R.id.temp_two);
        mTempThree = (TextView) headerView.findViewById(R.id.temp_three);
        mTempFour = (TextView) headerView.findViewById(R.id.temp_four);
        mTempFive = (TextView) headerView.findViewById(R.id.temp_five);
        mTempSix = (TextView) headerView.findViewById(R.id.temp_six);

        mIdealStayValue = (TextView) headerView.findViewById(R.id.ideal_stay_value);

        mImageOne = (ImageView) headerView.findViewById(R.id.image_one);
        mImageTwo = (ImageView) headerView.findViewById(R.id.image_two);
        mImageThree = (ImageView) headerView.findViewById(R.id.image_three);
        mImageFour = (ImageView) headerView.findViewById(R.id.image_four);
        mImageFive = (ImageView) headerView.findViewById(R.id.image_five);
        mImageSix = (ImageView) headerView.findViewById(R.id.image_six);

        final TextView bestTimeToVisitTextView = (TextView) headerView.findViewById(R.id.best_time_text);
        mPlaceCode = destinationContentObject.getCityListData().getPlaceCode();

        // CUSTOM LIST WITH HEADER & LIST ITEMS;
        eventsLV.addHeaderView(headerView, null, false);

        // Current events of the destination;
        List<Event> dataToShow = destinationContentObject
                .getAtAGlanceAdditionalData().getCurrentEvents();

        // A null events list is swapped for an empty one, so the adapter always has a list whose
        // size gives the row count.
        mEventsAdapter = new EventsAdapter(mActivity,
                dataToShow != null ? dataToShow : new ArrayList<Event>());
        eventsLV.setAdapter(mEventsAdapter);

        // With no events, the events heading and its divider are hidden and only the header shows.
        if(dataToShow == null || dataToShow.size() <= 0 ) {
            headerView.findViewById(R.id.current_events_headline).setVisibility(View.GONE);
            headerView.findViewById(R.id.current_events_divider).setVisibility(View.GONE);
        }


        bestTimeToVisitHeaderTextView.setTypeface(mSemiBoldFont);
        mTodayEventsHeaderTextView.setTypeface(mSemiBoldFont);
        temperatureTextViewHeader.setTypeface(mSemiBoldFont);
        mMonthlyWeatherHeaderTextView.setTypeface(mSemiBoldFont);
        mDayOne.setTypeface(mBariol);
        mDayTwo.setTypeface(mBariol);
        mDayThree.setTypeface(mBariol);
        mDayFour.setTypeface(mBariol);
        mDayFive.setTypeface(mBariol);
        mDaySix.setTypeface(mBariol);
        mTempOne.setTypeface(mRegularFont);
        mTempTwo.setTypeface(mRegularFont);
        mTempThree.setTypeface(mRegularFont);
        mTempFour.setTypeface(mRegularFont);
        mTempFive.setTypeface(mRegularFont);
        mTempSix.setTypeface(mRegularFont);
        bestTimeToVisitTextView.setTypeface(mRegularFont);

        Typeface mFontLight = FontCache.getFont(mActivity.getApplicationContext(),
                "fonts/raleway_light.ttf");

        mIdealStayValue.setTypeface(mFontLight);
        // The ideal stay is shown after " - ".
        mIdealStayValue.setText(" - " + destinationContentObject.getCityListData().getIdealDays());

        // Best-time text is rendered as HTML only when it exists and is non-empty; otherwise the
        // layout's own text stays.
        if(destinationContentObject.getAtAGlanceText() != null && Utils.isNotEmpty(destinationContentObject.getAtAGlanceText().getBestTimeText())){
            bestTimeToVisitTextView.setText(Html.fromHtml(destinationContentObject.getAtAGlanceText().getBestTimeText()));
        }

        // Sent only after every header view is looked up, because the response callback writes
        // straight into those fields.
        requestDestinationWeatherData();

        // The table is built only when the monthly list is non-empty by Utils.isNotEmpty.
        if (Utils.isNotEmpty(destinationContentObject
                .getMonthlyWeather()))
            showTable(headerView);

        // Clears any item click listener, so tapping an event row does nothing.
        eventsLV.setOnItemClickListener(null);

        return destinationDetailsRootView;

    }

    /**
     * Creates one cell of the monthly weather table.
     */
    private TextView getNextCell(String cellText) {
        // Padding is 18dp turned into pixels with +0.5 rounding. At density 2.0 that is 36.5, cut
        // to 36 px on the left and right and 18 px on the top and bottom.
        TextView cell = new TextView(mActivity.getApplicationContext());
        int pxlsForDp = (int) ((18.0F * getResources().getDisplayMetrics().density) + 0.5f);
        cell.setText(cellText);
        cell.setPadding(pxlsForDp, pxlsForDp / 2, pxlsForDp, pxlsForDp / 2);
        cell.setTextSize(15.0F);
        cell.setBackgroundResource(R.drawable.cell_shape);
        cell.setTypeface(mRegularFont);
        return cell;
    }

    /**
     * Adds three cells for month, minimum and maximum. The int cast truncates toward zero, so 23.8
     * shows as "23°C" and -1.6 as "-1°C".
     */
    private TableRow getNextRow(MonthlyWeather monthlyWeather) {
        TableRow row = new TableRow(mActivity.getApplicationContext());
        row.addView(getNextCell(monthlyWeather.getMonthName()));
        row.addView(getNextCell(Integer.toString((int) monthlyWeather.getAvgMin())
                + "°C"));
        row.addView(getNextCell(Integer.toString((int) monthlyWeather.getAvgMax())
                + "°C"));
        return row;
    }

    /**
     * Appends one row per month below the header row already in the layout, then sets the semibold
     * font on the three column headings th1 to th3.
     */
    private void showTable(View headerView) {
        TableLayout table = (TableLayout) headerView.findViewById(R.id.monthlyWeatherTable);
        TableRow tableRow = new TableRow(mActivity.getApplicationContext());
        tableRow.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        List<MonthlyWeather> monthlyWeatherList = destinationContentObject
                .getMonthlyWeather();
        for (MonthlyWeather monthlyWeather : monthlyWeatherList) {
            table.addView(getNextRow(monthlyWeather));
        }

        TextView monthTextView = (TextView) headerView.findViewById(R.id.th1);
        TextView temperatureMinTextView = (TextView) headerView.findViewById(R.id.th2);
        TextView temperatureMaxTextView = (TextView) headerView.findViewById(R.id.th3);

        monthTextView.setTypeface(mSemiBoldFont);
        temperatureMinTextView.setTypeface(mSemiBoldFont);
        temperatureMaxTextView.setTypeface(mSemiBoldFont);
    }

    /**
     * Turns the argument JSON into destinationContentObject. On a JsonSyntaxException the field
     * keeps its previous value, and the exception class name is sent to the activity's Firebase
     * logger (when the host is a DestinationDetailActivity) and to the event tracker.
     */
    private void setDestinationContentObject(String destinationContentObjectJson) {

        Gson gson = new Gson();
        try {
            destinationContentObject = gson.fromJson(destinationContentObjectJson, DestinationContentObject.class);
        } catch (JsonSyntaxException e) {
            if (mActivity instanceof DestinationDetailActivity) {
                ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("BTV Tab setDestinationContentObject Exception : " + e.getClass().getSimpleName());
            }
            mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(), "setDestinationContentObject()");
        }
    }

    /**
     * Requests the weather forecast for the destination's coordinates and
     * shows it in the header.
     */
    private void requestDestinationWeatherData() {
        // The request path ends with "latitude,longitude" in Double's default text form, for
        // example "/12.97,77.59".
        double destinationLatitude = destinationContentObject.getCityListData().getLat();
        double destinationLongitude = destinationContentObject.getCityListData().getLng();
        StringBuilder requestBuilder = new StringBuilder()
                .append("https://api.forecast.io/forecast/");
        requestBuilder.append("YOUR_FORECAST_API_KEY");
        requestBuilder.append("/").append(destinationLatitude).append(",")
                .append(destinationLongitude);

        LogUtils.logDebug(TAG, destinationLatitude + "," + destinationLongitude);

        CustomRequestGet weatherRequest = new CustomRequestGet(Request.Method.GET, requestBuilder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response that arrives after the fragment is detached is dropped, and
                        // the dialog is left as it is.
                        if (getActivity() != null) {
                            hideProgressDialog();
                            // Slot one uses the current conditions; slots two to six use daily
                            // entries 1 to 5, and entry 0 is skipped. The response must hold at
                            // least six daily entries.
                            WeatherData weatherData = getWeatherData(response);
                            Currently currently = weatherData.getCurrently();
                            List<Data> dailyData = weatherData.getDaily().getData();

                            // The "##" pattern allows no fraction digits, so values are rounded
                            // half-even: 21.5 gives "22", 22.5 gives "22" and 22.7 gives "23",
                            // then a degree sign is added.
                            mTempOne.setText(new DecimalFormat("##").format(currently.getTemperature())+"\u00B0");
                            mTempTwo.setText(new DecimalFormat("##").format(dailyData.get(1).getTemperature())+"\u00B0");
                            mTempThree.setText(new DecimalFormat("##").format(dailyData.get(2).getTemperature())+"\u00B0");
                            mTempFour.setText(new DecimalFormat("##").format(dailyData.get(3).getTemperature())+"\u00B0");
                            mTempFive.setText(new DecimalFormat("##").format(dailyData.get(4).getTemperature())+"\u00B0");
                            mTempSix.setText(new DecimalFormat("##").format(dailyData.get(5).getTemperature())+"\u00B0");

                            // Times are Unix seconds, multiplied by 1000L to get milliseconds as a
                            // long. Slot one shows the full day name ("EEEE") and the other slots
                            // the short form ("EE"), both in the device's default locale and time
                            // zone.
                            SimpleDateFormat dayName = new SimpleDateFormat("EEEE");
                            mDayOne.setText(dayName.format(new Date(currently.getTime()*1000L)));
                            SimpleDateFormat dayFormat = new SimpleDateFormat("EE");
                            mDayTwo.setText(dayFormat.format(new Date(dailyData.get(1).getTime()*1000L)));
                            mDayThree.setText(dayFormat.format(new Date(dailyData.get(2).getTime()*1000L)));
                            mDayFour.setText(dayFormat.format(new Date(dailyData.get(3).getTime()*1000L)));
                            mDayFive.setText(dayFormat.format(new Date(dailyData.get(4).getTime()*1000L)));
                            mDaySix.setText(dayFormat.format(new Date(dailyData.get(5).getTime()*1000L)));

                            // The current icon name gets a "_large" suffix to pick the bigger
                            // drawable; the daily icons use the plain name.
                            String icon = currently.getIcon() + "_large";

                            @SuppressWarnings("rawtypes")
                            Class res = Drawable.class;
                            // getResId always returns a usable id because it falls back to a
                            // clear-day drawable, so getDrawable below never gets 0 from it.
                            int id = getResId(icon, res);

                            Drawable drawableIconLarge = mActivity.getResources().getDrawable(id);
                            mImageOne.setImageDrawable(drawableIconLarge);

                            icon = dailyData.get(1).getIcon();

                            res = Drawable.class;
                            id = getResId(icon, res);

                            Drawable d = mActivity.getResources().getDrawable(id);
                            mImageTwo.setImageDrawable(d);

                            icon = dailyData.get(2).getIcon();

                            res = Drawable.class;
                            id = getResId(icon, res);

                            d = mActivity.getResources().getDrawable(id);
                            mImageThree.setImageDrawable(d);

                            icon = dailyData.get(3).getIcon();

                            res = Drawable.class;
                            id = getResId(icon, res);

                            d = mActivity.getResources().getDrawable(id);
                            mImageFour.setImageDrawable(d);

                            icon = dailyData.get(4).getIcon();

                            res = Drawable.class;
                            id = getResId(icon, res);
                            d = mActivity.getResources().getDrawable(id);
                            mImageFive.setImageDrawable(d);

                            icon = dailyData.get(5).getIcon();

                            res = Drawable.class;
                            id = getResId(icon, res);
                            d = mActivity.getResources().getDrawable(id);
                            mImageSix.setImageDrawable(d);

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the user gets a short toast and the stack trace is printed. The error
                // is tracked only if the tracker was created, and the dialog is then hidden.
                // Unlike the success path, this path does not check whether the fragment is still
                // attached.
                Toast.makeText(mActivity, "Weather Data Not Available", Toast.LENGTH_SHORT).show();

                error.printStackTrace();

                if (null != mTrackEvent) {
                    if (mActivity instanceof DestinationDetailActivity) {
                        ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("BTV Tab ServiceHandler: RequestDestination_Weather_Data : " + error.getClass().getSimpleName());
                    }
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: RequestDestination_Weather_Data");
                }
                hideProgressDialog();
            }
        },
                21600000L, 86400000L);

        mRequestQueue.add(weatherRequest);
    }

    /**
     * Parses the forecast JSON with Gson into a WeatherData object. Gson returns null for an empty
     * body, and a JsonSyntaxException reaches the caller, onResponse.
     */
    private WeatherData getWeatherData(String weatherResponse) {

        WeatherData weatherData;

        final Type type = new TypeToken<WeatherData>() {
        }.getType();
        weatherData = new Gson().fromJson(weatherResponse, type);
        return weatherData;
    }

    /** Get the resource id from the generated R class.
     * 	parameter: (String)resID = image file name, (Class)res = Drawable.class
     * 	returns: image resource Id, Integer
     */
    private int getResId(String resID, @SuppressWarnings("rawtypes") Class res) {

        int resIdValue = 0;
        resID = resID.replace("-", "_");

        try {
            resIdValue = mActivity.getResources().getIdentifier(resID, "drawable",
                    mActivity.getPackageName());
            if (resIdValue == 0)
                throw new Exception();

        } catch (Exception e) {

            if (resID.contains("large"))
                resIdValue = R.drawable.clear_day_large;
            else
                resIdValue = R.drawable.clear_day;
        }

        return resIdValue;
    }

    /**
     * Cancels only a dialog that is showing. The instance is kept so that showProgressDialog can
     * reuse it.
     */
    private void hideProgressDialog() {

        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.cancel();
        }
    }

    /**
     * Inner class so rows can use the fragment's fonts. The row view fields are overwritten on
     * every getView and hold only the last bound row.
     */
    private class EventsAdapter extends ArrayAdapter<Event> {

        private ImageLoader volleyImageLoader;

        private Context context;
        private List<Event> eventsList;
        private TextView mEventName;
        private TextView mEventDesc;
        private TextView mEventDates;
        private ProgressBar mProgressBar;
        private NetworkImageView mEventImage;

        public EventsAdapter(
                Context context,
                List<Event> eventsList) {
            super(context, R.layout.current_event_list_item,
                    eventsList);

            this.context = context;
            this.eventsList = eventsList;

            // Images are fetched through the shared Volley image loader from the singleton.
            volleyImageLoader = VolleyImageSingleton.getInstance(
                    this.context).getImageLoader();
        }

        /**
         * Inflates a row only when no recycled view is given, then finds its children again on
         * every call. Name, dates and description are filled from the event at this position, and
         * the progress bar is always hidden. The image shows the placeholder while loading and
         * when loading fails.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater l = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = l.inflate(R.layout.current_event_list_item, null);
            }

            mEventName = (TextView) convertView
                    .findViewById(R.id.current_event_name_textview);
            mEventDates = (TextView) convertView
                    .findViewById(R.id.current_event_date_textview);
            mEventDesc = (TextView) convertView
                    .findViewById(R.id.current_event_desc_text);
            mEventImage = (NetworkImageView) convertView
                    .findViewById(R.id.current_event_image);
            mProgressBar = (ProgressBar) convertView
                    .findViewById(R.id.current_event_progress_bar);

            Event currentEvent = eventsList.get(position);

            mEventName.setTypeface(mSemiBoldFont);
            mEventDates.setTypeface(mBariol);
            mEventDesc.setTypeface(mRegularFont);

            mEventName.setText(currentEvent.getFestivalName());
            mEventDates.setText(currentEvent.getDatesText());
            mEventDesc.setText(currentEvent.getDescription());
            mProgressBar.setVisibility(View.GONE);

            mEventImage.setDefaultImageResId(R.drawable.placeholder);
            mEventImage.setErrorImageResId(R.drawable.placeholder);
            mEventImage.setImageUrl(currentEvent.getImageLink(),
                    volleyImageLoader);

            return convertView;
        }
    }
}
