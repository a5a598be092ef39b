/*
 * Collects a traveller's name, phone, email and optional departure date for one package, and posts
 * them as a quote request through Volley. The package details arrive as intent extras. onCreate
 * reads the extras, binds the views and attaches one text watcher, which greys or colours the
 * submit button depending on whether name, phone and email all have text. Pressing the button
 * checks those fields plus the country code, then getQouteApiCall sends the form while a
 * non-cancelable progress dialog is shown. On success the form is swapped for a thank-you layout
 * that echoes the entered details; on error a toast appears and the form stays. The date field
 * opens a picker limited to today onward and writes the choice back through updateLabel.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.hbb20.CountryCodePicker;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.operations.pojo.PackageListed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PackageFormActivity extends AppCompatActivity {

    /**
     * Passed as the screen identifier with every tracking event logged by
     * logPackageFormEventToFirebase.
     */
    public static final String TAG = "PackageFormActivity";
    private NetworkImageView  mCoverImg, tripCrafterImage;
    private TextView packageName, compareTv, headingCustomTv,
            confirmNameTv, confirmPhoneTv, confirmEmailTv, thankYouTv;
    private EditText phoneNum, name, emailId, date;
    private Activity mActivity;
    private Button getFreeQouteBtn;
    private Calendar myCalendar;
    private ImageView crossButton;
    /**
     * Values copied from intent extras in onCreate. Any of them is null when the caller left that
     * extra out, and they are put into the request parameters as they are.
     */
    private String mPackageId, mPackageName, mPackageImage, mPlaceCode, mPlaceName,mDestCountryCode;
    private CustomRequestPost customRequestPost;
    private RequestQueue mRequestQueue;
    private ScrollView scrollV;
    private ImageLoader mVolleyImageLoader;
    /**
     * Country code sent with the request. It starts as the picker's default in onCreate and is
     * replaced only by the listener that onCountryPickerClick registers.
     */
    private String selected_country_code;
    private Typeface mbariol, mSemiBoldFont;
    private CountryCodePicker ccp;
    private TrackEvent mTrackEvent;
    private LinearLayout thankYouLL, formDataLL;
    private PackageListed mPackage;
    /**
     * One watcher shared by the three required fields, so the button's look reflects their
     * combined state after any one of them changes.
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The hash-code comparison picks which field was edited, but every branch applies the
            // same rule: grey background while any of name, phone or email is empty, gradient once
            // all three have text. The button stays clickable either way; the real check is in its
            // click handler.
            if (name.getText().hashCode() == editable.hashCode()){
                if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(phoneNum.getText())
                        || TextUtils.isEmpty(emailId.getText())) {
                    getFreeQouteBtn.setBackgroundResource(R.drawable.button_greybackground);
                } else {
                    getFreeQouteBtn
                            .setBackgroundResource(R.drawable.button_gradient_background);
                }
            }else if (phoneNum.getText().hashCode() == editable.hashCode()){
                if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(phoneNum.getText())
                        || TextUtils.isEmpty(emailId.getText())) {
                    getFreeQouteBtn.setBackgroundResource(R.drawable.button_greybackground);
                } else {
                    getFreeQouteBtn
                            .setBackgroundResource(R.drawable.button_gradient_background);
                }
            } else if (emailId.getText().hashCode() == editable.hashCode()){
                if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(phoneNum.getText())
                        || TextUtils.isEmpty(emailId.getText())) {
                    getFreeQouteBtn.setBackgroundResource(R.drawable.button_greybackground);
                } else {
                    getFreeQouteBtn
                            .setBackgroundResource(R.drawable.button_gradient_background);
                }
            }
        }
    };
    /**
     * Created lazily by showProgressDialog and reused for later requests; closed by the response
     * callbacks and in onDestroy.
     */
    private CustomProgressDialog mPDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_form);
        //getting reference to our activity
        this.getSupportActionBar().hide();
        mActivity = PackageFormActivity.this;
        // Keeps the keyboard closed when the screen opens, so the cover image and heading show
        // first.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTrackEvent = new TrackEvent(mActivity);
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext())
                .getImageLoader();

        // Getting all the info of the package from the intent extras
        mPackageId = getIntent().getStringExtra("packageId");
        mPackageName = getIntent().getStringExtra("packageName");
        mPackageImage = getIntent().getStringExtra("packageImageUrl");
        mPlaceCode = getIntent().getStringExtra("placeCode");
        mPlaceName = getIntent().getStringExtra("placeName");
        mDestCountryCode = getIntent().getStringExtra("destCountryCode");

        mbariol = FontCache.getFont(getApplicationContext(), "fonts/Bariol_Regular.otf");
        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");

        headingCustomTv = (TextView) findViewById(R.id.get_custom);
        headingCustomTv.setTypeface(mSemiBoldFont);
        compareTv = (TextView) findViewById(R.id.compare_qote);
        compareTv.setTypeface(mbariol);
        getFreeQouteBtn = (Button) findViewById(R.id.get_free_quote);
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
        mCoverImg = (NetworkImageView) findViewById(R.id.cover_img);
        packageName = (TextView) findViewById(R.id.package_name);
        name = (EditText) findViewById(R.id.name);
        emailId = (EditText) findViewById(R.id.email_id);
        crossButton = (ImageView) findViewById(R.id.dismisss);
        phoneNum = (EditText) findViewById(R.id.phone_number);
        confirmNameTv = (TextView) findViewById(R.id.confirm_name);
        confirmNameTv.setTypeface(mbariol);
        confirmPhoneTv = (TextView) findViewById(R.id.confirm_phone);
        confirmPhoneTv.setTypeface(mbariol);
        TextView receiveTv = (TextView) findViewById(R.id.receive_text);
        receiveTv.setTypeface(mbariol);
        TextView contactStrTv = (TextView) findViewById(R.id.contact_string);
        contactStrTv.setTypeface(mbariol);
        confirmEmailTv = (TextView) findViewById(R.id.confirm_email);
        confirmEmailTv.setTypeface(mbariol);
        tripCrafterImage = (NetworkImageView) findViewById(R.id.trip_crafter_logo);
        thankYouLL = (LinearLayout) findViewById(R.id.thank_you_layout);
        thankYouTv = (TextView) findViewById(R.id.thank_tv);
        thankYouTv.setTypeface(mSemiBoldFont);
        thankYouLL.setVisibility(View.GONE);
        formDataLL = (LinearLayout) findViewById(R.id.form_data);
        name.addTextChangedListener(generalTextWatcher);
        phoneNum.addTextChangedListener(generalTextWatcher);
        emailId.addTextChangedListener(generalTextWatcher);
        date = (EditText) findViewById(R.id.date);
        // This text is replaced just below, once the name has been checked for a "|" separator.
        packageName.setText(mPackageName);
        mCoverImg.setImageUrl(mPackageImage, mVolleyImageLoader);
        // The cover image gets the full screen width and a quarter of the screen height, so a
        // 1080×1920 display gives a 1080×480 image area.
        int width = getResources().getDisplayMetrics().widthPixels;
        int Y = getResources().getDisplayMetrics().heightPixels / 4;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, Y);
        mCoverImg.setLayoutParams(layoutParams);


        // getting the volley request Queue instance which is being kept as singleton class for app
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        if (mPackageName != null){
            // Only the part before the first "|" is shown, so "Goa Escape | 4N" becomes "Goa
            // Escape ". The test is > 0, so a name that starts with "|" is shown whole.
            if (mPackageName.indexOf("|") > 0)
                packageName.setText(mPackageName.substring(0, mPackageName.indexOf("|")));
            else
                packageName.setText(mPackageName);
        }
        else {
            packageName.setVisibility(View.GONE);
        }

        // This default stays in use until a country is picked after onCountryPickerClick has
        // attached its listener.
        selected_country_code = ccp.getDefaultCountryCode();

        // Dismiss the form when user clicks on the cross icon
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed finishes the screen, but the rest of this click handler still
                // runs, so the event is logged.
                onBackPressed();
                logPackageFormEventToFirebase("Cross Icon Clicked");
            }
        });

        //"Get Free Qoute" Button was clicked
        getFreeQouteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mActivity);
                // The country code is also required here, unlike in the watcher's colour rule. The
                // date is optional and is sent as empty text if never picked.
                boolean isCorrectForm = !TextUtils.isEmpty(name.getText()) && !TextUtils
                        .isEmpty(selected_country_code) &&
                        !TextUtils.isEmpty(phoneNum.getText()) && !TextUtils
                        .isEmpty(emailId.getText());
                if (isCorrectForm) {
                    getQouteApiCall();

                    logPackageFormEventToFirebase("get Free Qoute Button Clicked");

                } else {
                    // Error in the Form; Show appropriate errors in the Toast
                    if (TextUtils.isEmpty(name.getText())) {
                        Toast.makeText(getApplicationContext(), "Please enter your name", Toast
                                .LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty (selected_country_code)) {
                        Toast.makeText(getApplicationContext(), "Please enter your country code",
                                Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty (phoneNum.getText())) {
                        Toast.makeText(getApplicationContext(), "Please enter your phone number",
                                Toast.LENGTH_SHORT)
                                .show();
                    } else if (TextUtils.isEmpty (emailId.getText())) {
                        Toast.makeText(getApplicationContext(), "Please enter your email id", Toast
                                .LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Holds the last picked date; it starts at the current time, so the picker first opens on
        // today.
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mActivity);

                DatePickerDialog datePickerDialog = new DatePickerDialog(PackageFormActivity.this,
                        dateSetListener, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is the current moment, so past days can't be chosen. A fresh
                // Calendar is used because myCalendar may already hold a later picked date.
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance()
                        .getTimeInMillis());
                datePickerDialog.show();

            }
        });

    }

    /**
     * Writes myCalendar into the date field as MM/dd/yy in US locale. The pattern prints months
     * one-based, so Calendar month 0 shows as "01", and day 9 shows as "09".
     */
    private void updateLabel() {

        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        date.setText(sdf.format(myCalendar.getTime()));
    }

    /*
     * create a custom progress dialog to be shown everytime API is being fetched
     */
    private void showProgressDialog() {
        if (mActivity != null) {
            // The first call creates and shows the dialog. Later calls show the same instance
            // again only if it is hidden, so overlapping requests never stack dialogs.
            if(mPDialog == null) {
                mPDialog = CustomProgressDialog.init(mActivity);
                mPDialog.show();
                WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
                wmlp.dimAmount = 0.7f; // dim darkness amount
                mPDialog.getWindow().setAttributes(wmlp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            else{
                if(mPDialog.isShowing() == false){
                    mPDialog.show();
                    WindowManager.LayoutParams wmlp = mPDialog.getWindow().getAttributes();
                    wmlp.dimAmount = 0.7f; // dim darkness amount
                    mPDialog.getWindow().setAttributes(wmlp);
                    mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // Non-cancelable, so back presses and outside taps can't close it; only the response
            // callbacks or onDestroy do.
            mPDialog.setCancelable(false);
        }
    }

    /**
     * Builds the POST parameters from the form fields and the intent extras, then queues the
     * request on the app-wide Volley queue. The result comes back through one of the two listeners
     * below.
     */
    private void getQouteApiCall() {
        StringBuilder REQUEST_URL = new StringBuilder(
                "https://app.travelsite.example/rest/package/newPackageQuery.hdfy");
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name.getText().toString());
        params.put("emailId", emailId.getText().toString());
        params.put("countryPhoneCode", (selected_country_code));
        params.put("contact", phoneNum.getText().toString());
        // These keys are always present in the request, with blank values.
        params.put("country", "");
        params.put("destCountryCode", mDestCountryCode);
        params.put("internalPlaceCode", mPlaceCode);
        params.put("placeName", mPlaceName);
        // Empty when no date was picked, otherwise in the MM/dd/yy form written by updateLabel.
        params.put("departureDate", date.getText().toString());
        params.put("leadData", "App_callMe_Dest.Packages");
        params.put("platform", "app");
        params.put("referrer", "");
        params.put("pageUrl", "");
        params.put("travellingPlaceCode", "");
        params.put("packageId", mPackageId);
        // Shown before the request is queued, so it is already up when either callback tries to
        // dismiss it.
        showProgressDialog();
        customRequestPost = new CustomRequestPost(Request.Method.POST, REQUEST_URL.toString(),
                params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if(mPDialog!=null) {
                    if (mPDialog.isShowing())
                        mPDialog.dismiss();
                }

                // Success replaces the form with the thank-you layout and echoes the values still
                // in the fields. The response body itself is not read.
                thankYouLL.setVisibility(View.VISIBLE);
                formDataLL.setVisibility(View.GONE);
                confirmNameTv.setText(getString(R.string.package_booked, name.getText()
                        .toString()));
                confirmPhoneTv.setText(phoneNum.getText()
                        .toString());
                confirmEmailTv.setText(emailId.getText()
                        .toString());
                tripCrafterImage.setImageUrl("https://www.travelsite.example/res/images/tripcrafters" +
                                ".min.png",
                        mVolleyImageLoader);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the form stays visible with its values, so pressing the button again
                // resends the same data.
                if (mPDialog != null && mPDialog.isShowing())
                    mPDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again",
                        Toast.LENGTH_SHORT).show();
            }
        });

        mRequestQueue.add(customRequestPost);

    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving its window
        // if the screen closes while a request is pending.
        if (mPDialog != null && mPDialog.isShowing())
            mPDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The country listener is attached only when this method runs. Until then, and until a country
     * is picked afterwards, selected_country_code keeps the default.
     */
    public void onCountryPickerClick(View view) {
        ccp.setOnCountryChangeListener(
                new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        // This value carries a leading plus, for example "+91", and is sent as
                        // countryPhoneCode.
                        selected_country_code = ccp.getSelectedCountryCodeWithPlus();
                    }
                });
    }

    /**
     * Logging is skipped when mTrackEvent is null. Each event uses the screen name
     * "PackageFormScreen" and TAG, together with the given action text.
     */
    private void logPackageFormEventToFirebase(String action){
        if (mTrackEvent!=null)
            mTrackEvent.logSelectEventToFirebase(mActivity, "PackageFormScreen", TAG, action);
    }
}
