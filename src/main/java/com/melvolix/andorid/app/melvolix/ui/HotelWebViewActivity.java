/*
 * Opens a hotel booking page inside a WebView. When the "action" extra is ACTION_VIEW, the URL
 * comes straight from the "hotelUrl" extra. Otherwise getHotelUrl builds it from the serialized
 * hotel and request extras, adding the stay dates and queueing a HOTEL_CLICKED device event on the
 * Volley request queue. A progress dialog is shown while the WebView follows links and is hidden
 * when a page finishes loading.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.BookingHotels;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.profile.pojo.DeviceEventTracking;

public class HotelWebViewActivity extends AppCompatActivity {
    public static final String TAG = HotelWebViewActivity.class.getSimpleName();
    String mHotelUrl;
    private WebView mHotelWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_web_view);

        getSupportActionBar().hide();

        BookingHotels hotelDetails = (BookingHotels) getIntent().getSerializableExtra("hotel");
        MelvolixHotelRequestPojo requestDetails = (MelvolixHotelRequestPojo) getIntent().
                getSerializableExtra("hotel_request");

        String intentAction = getIntent().getStringExtra("action");
        String hotelUrlFromWeb = getIntent().getStringExtra("hotelUrl");

        // Both conditions are needed. An ACTION_VIEW launch without a URL falls back to building
        // one, which then needs the "hotel" and "hotel_request" extras.
        if (Intent.ACTION_VIEW.equals(intentAction) && hotelUrlFromWeb != null) {
            mHotelUrl = hotelUrlFromWeb;
        } else {
            mHotelUrl = getHotelUrl(hotelDetails, requestDetails);
        }

        ImageView backButtonImage = findViewById(R.id.back_button_image);
        backButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mHotelWebView = findViewById(R.id.hotel_webview);
        // JavaScript is enabled for the booking pages. Overview mode with a wide viewport lays the
        // page out at its full width and zooms it to fit the screen.
        mHotelWebView.getSettings().setJavaScriptEnabled(true);
        mHotelWebView.getSettings().setLoadWithOverviewMode(true);
        mHotelWebView.getSettings().setUseWideViewPort(true);

        mHotelWebView.setWebViewClient(new WebViewClient() {

                                           @Override
                                           public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                               // Shows the redirect progress dialog for each link
                                               // the WebView follows. Returning false lets the
                                               // WebView load the URL itself instead of handing it
                                               // to another app.
                                               Utils.showProgressDialog(HotelWebViewActivity.this, true,
                                                       getString(R.string.redirect_mmt_msg));
                                               return false;
                                           }

                                           @Override
                                           public void onPageFinished(WebView view, String url) {
                                               // Hides the dialog once any page finishes, including
                                               // the first one loaded by loadUrl.
                                               Utils.hideProgressDialog();
                                           }

                                       }

        );

        mHotelWebView.loadUrl(mHotelUrl);
    }

    /**
     * Both arguments must be non-null, since their getters are called unconditionally. Dates are
     * appended as extra query parameters, so the stored URL must already hold a query. For
     * example, "h?id=7" with check-in A and check-out B becomes "h?id=7&checkin=A&checkout=B". A
     * null date is skipped.
     */
    private String getHotelUrl(BookingHotels hotelDetails, MelvolixHotelRequestPojo requestDetails) {

        String hotelUrl = hotelDetails.getHotelUrl();

        if (requestDetails.getCheckInDate() != null) {
            hotelUrl += "&checkin=" + requestDetails.getCheckInDate();
        }

        if (requestDetails.getCheckoutDate() != null) {
            hotelUrl += "&checkout=" + requestDetails.getCheckoutDate();
        }

        // The event carries the final URL with its dates. It is queued only on this path, not when
        // the URL came from the intent.
        CustomRequestPost customRequestPost = Utils.addDeviceEvent(this, TAG,
                DeviceEventTracking.EventTypeEnum.HOTEL_CLICKED.name(), hotelUrl, "", "", "", "");
        VolleyImageSingleton.getInstance(this).getRequestQueue().add(customRequestPost);

        return hotelUrl;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hotel_web_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes outright, so back leaves the screen instead of stepping back through the
        // WebView's page history.
        this.finish();
    }

}
