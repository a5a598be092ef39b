/*
 * Shows a blog page in a full-screen WebView with the action bar hidden. onCreate takes the
 * address from a VIEW intent's data, or else from the "collection_url" extra, and adds a
 * blogsource query parameter. It records a notification click when the intent came from a
 * notification, wires the back and share buttons, and loads the page. Navigation inside the page
 * goes through the WebViewClient, which shows the progress bar when a link is followed and hides
 * it when a page finishes. The back button and the hardware back key both go through goBack:
 * WebView history first, then the parent activity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.RequestQueue;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.profile.pojo.DeviceEventTracking;

public class BlogWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = BlogWebViewActivity.class.getSimpleName();
    private WebView mBlogWebView;
    private TrackEvent mTrackEvent;
    private ProgressBar mProgressBar;
    /**
     * Shared Volley queue from the singleton; here it only carries the notification-click device
     * event.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_web_view);
        getSupportActionBar().hide();

        mTrackEvent = new TrackEvent(this);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        StringBuilder url;
        // Deep links arrive as ACTION_VIEW with a data URI. Any other launch, or a VIEW intent
        // with no data, falls back to the collection_url extra.
        if (!Intent.ACTION_VIEW.equals(action) || data == null) {
            url = new StringBuilder(getIntent().getStringExtra("collection_url"));
        } else {
            url = new StringBuilder(data);
            LogUtils.logDebug("URL", url.toString());
        }

        // A notification launch is reported twice, to the analytics tracker and as a
        // NOTIFICATION_CLICK device event queued on Volley. Both carry the notification_id extra.
        if (getIntent().getBooleanExtra("from_notification",false)){
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost customRequestPost = Utils.addDeviceEvent(this,TAG,
                    DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(), getIntent().getStringExtra
                            ("notification_id"),"","","","");
            mRequestQueue.add(customRequestPost);
        }

        // Picks the separator the address needs. For example, .../blog/x becomes
        // .../blog/x?blogsource=..., while .../blog/x?p=2 becomes .../blog/x?p=2&blogsource=....
        if (url.toString().contains("?")){
            url.append("&blogsource=" + "melvolix_app");
        }else {
            url.append("?blogsource=" + "melvolix_app");
        }
        String blogUrl = url.toString();

        ImageView backButton = (ImageView) findViewById(R.id.back_button_image);
        backButton.setOnClickListener(this);
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Applies the same rule as onCreate, but rereads the intent, so the shared link
                // has no blogsource parameter.
                String collection_url = (!Intent.ACTION_VIEW.equals(getIntent().getAction()) || getIntent().getDataString() == null)
                        ? getIntent().getStringExtra("collection_url") : getIntent().getDataString();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.collection_share) +
                        " blog " + getIntent().getStringExtra("collection_name"));
                shareIntent.putExtra(Intent.EXTRA_TEXT,collection_url);
                startActivity(Intent.createChooser(shareIntent,"Share via"));
            }
        });
        mProgressBar = (ProgressBar) findViewById(R.id.webview_progress_bar);
        mBlogWebView = (WebView) findViewById(R.id.blog_webview);
        // JavaScript is on, and overview mode with a wide viewport zooms the page out to fit the
        // screen width.
        mBlogWebView.getSettings().setJavaScriptEnabled(true);
        mBlogWebView.getSettings().setLoadWithOverviewMode(true);
        mBlogWebView.getSettings().setUseWideViewPort(true);
        mBlogWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mProgressBar.setVisibility(View.VISIBLE);
                // Links outside the blog pages open in an external app
                if (!url.contains("/blog") && !url.contains("/pages/")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar that shouldOverrideUrlLoading made visible.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mBlogWebView.loadUrl(blogUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_blog_web_view, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        goBack();
    }

    private void goBack(){
        // Steps back through page history first, so the activity is left only once no earlier page
        // remains.
        if (mBlogWebView.canGoBack()) {
            mBlogWebView.goBack();
        } else {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // When the up intent should start a new task, the parent and its ancestors are built
            // into a fresh stack.
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                // Launches from a notification also get the parent stack rebuilt rather than
                // simply finishing.
                if (getIntent().getBooleanExtra("from_notification", false)) {
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent)
                            .startActivities();
                } else {
                    // Calls super directly because this class's onBackPressed calls goBack, which
                    // would otherwise call itself.
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onBackPressed(){
        goBack();
    }
}
