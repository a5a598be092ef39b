/*
 * Shows the places in one collection, where the collection is named by the "collection_url" intent
 * extra. onCreate removes one trailing slash from that key and reports a notification click if the
 * screen was opened from one. It then shows a progress dialog and calls fetchCollections. The
 * Volley callbacks either pass the response text to initialize or show the no-internet layout,
 * whose retry button repeats the fetch. initialize parses the JSON with Gson into ContentDetails
 * rows for the inner CollectionAdapter, which adds a rating read from a local database. A row tap
 * opens a detail screen or shows a toast, depending on the row's place code.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.content.pojo.ContentDetails;
import com.melvolix.profile.pojo.DeviceEventTracking;
import com.melvolix.response.pojo.CollectionContentObject;

import java.util.ArrayList;

/**
 * Shows the places of a collection.
 */
public class CollectionActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Used as the screen, category and action name in the tracking calls below.
     */
    public static final String TAG = "CollectionActivity";
    private TrackEvent mTrackEvent;
    private ImageView mBackButtonImage;
    private TextView mEmptyCollection;
    private TextView mCollectionListTitle;
    private Typeface mSemiBoldFont, mRegularFont;
    private ImageView shareButton;
    private RelativeLayout noInternetlayout;
    /**
     * Collection key with at most one trailing slash removed, so "a/" becomes "a" but "a//"
     * becomes "a/". Both the fetch URL and the shared link add it after the collections path.
     */
    private String collectionUrl;
    /**
     * One dialog is reused for every fetch. showProgressDialog creates it on first use, and the
     * request callbacks, initialize and onStop dismiss or cancel it.
     */
    private CustomProgressDialog mPDialog;
    private ListView mCollectionListView;
    private CollectionAdapter mCollectionAdapter;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collection);

        // The same queue carries the notification device event and every collection fetch.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        mTrackEvent = new TrackEvent(this);
        // When the extra is absent, collectionUrl stays null and the slash trim is skipped.
        collectionUrl = getIntent().getStringExtra("collection_url");
        if (!(collectionUrl == null || collectionUrl == "")) {
            if (collectionUrl.endsWith("/")) {
                collectionUrl = collectionUrl.substring(0, collectionUrl.length() - 1);
            }
        }
        // A notification launch is recorded twice, as a tracked event and as a queued device-event
        // request. Both carry the notification_id extra.
        if (getIntent().getBooleanExtra("from_notification", false)) {
            mTrackEvent.trackEvent(TAG, getString(R.string.notification), "click", getIntent().getStringExtra("notification_id"));
            CustomRequestPost addDeviceEventRequest = Utils.addDeviceEvent(this, TAG, DeviceEventTracking.EventTypeEnum.NOTIFICATION_CLICK.name(), getIntent().getStringExtra("notification_id"), "", "", "", "");
            mRequestQueue.add(addDeviceEventRequest);
        }
        getSupportActionBar().hide();
        noInternetlayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        mRegularFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_regular.ttf");
        mSemiBoldFont = FontCache.getFont(getApplicationContext(), "fonts/raleway_semibold.ttf");

        // Shown before the views are looked up, so the dialog is already up when the first request
        // starts.
        showProgressDialog("Loading", "Please Wait...");
        mCollectionListView = (ListView) findViewById(R.id.collection_list_view);
        mEmptyCollection = (TextView) findViewById(R.id.empty_collection);
        mCollectionListTitle = (TextView) findViewById(R.id.collection_list_title);
        mBackButtonImage = (ImageView) findViewById(R.id.back_button_image);
        shareButton = (ImageView) findViewById(R.id.share_button);
        mBackButtonImage.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The retry button sits inside the no-internet layout, so it is looked up through that
        // layout.
        Button retryButton = (Button) noInternetlayout.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPDialog is non-null here because onCreate created it before any click could
                // arrive. Dismissing it first makes showProgressDialog take its re-show branch.
                if (mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                showProgressDialog("", getString(R.string.fetching));
                // Retries with the same trimmed key, so the request is identical to the one that
                // failed.
                fetchCollections(collectionUrl);
            }
        });
        fetchCollections(collectionUrl);
    }

    /**
     * Initialize data for the Collection Adapter, hide Progress Dialog and populate the views
     *
     * @param responseString server data
     */
    private void initialize(String responseString) {
        // onResponse has usually dismissed the dialog already, in which case the isShowing guard
        // makes this a no-op.
        if (mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
        // An empty list, which includes an unparseable response, hides the list and shows the
        // empty-state text. The title is only set when there is at least one item.
        ArrayList<ContentDetails> arrayList = getCollectionList(responseString);
        if (arrayList.size() > 0) {
            mEmptyCollection.setVisibility(View.GONE);
            mCollectionAdapter = new CollectionAdapter(this, arrayList);
            mCollectionListView.setVisibility(View.VISIBLE);
            mCollectionListView.setAdapter(mCollectionAdapter);
            mCollectionListView.setOnItemClickListener(this);
            // The response text is parsed a second time to read the title.
            String title = getCollectionListTitle(responseString);
            mCollectionListTitle.setText(title);
            mCollectionListTitle.setTypeface(mRegularFont);
        } else {
            mCollectionListView.setVisibility(View.GONE);
            mEmptyCollection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Get title of the collection list
     *
     * @param responseString the server data
     * @return displayed collection list title
     */
    private String getCollectionListTitle(String responseString) {
        // This parse has no JsonParseException catch. It is only reached after getCollectionList
        // returned items from the same text, so that text has already parsed.
        Gson gson = new Gson();
        String title = "";
        CollectionContentObject collectionContentObject =
                gson.fromJson(responseString, CollectionContentObject.class);

        // Falls back to the UnknownAttraction string when there is no overview. The result is
        // upper-cased, so "Hill Forts" is shown as "HILL FORTS".
        if (collectionContentObject != null && collectionContentObject.getContentOverview() != null) {
            title = collectionContentObject.getContentOverview().getPostTitle();
        } else {
            title = getString(R.string.UnknownAttraction);
        }
        return title.toUpperCase();
    }

    /**
     * returns list of collections
     *
     * @param responseString the server data
     * @return list of collections
     */
    private ArrayList<ContentDetails> getCollectionList(String responseString) {
        // Always returns a new list, never null. The list is empty when the text fails to parse,
        // parses to null, or has no content overview.
        ArrayList<ContentDetails> collectionObjectArrayList = new ArrayList<ContentDetails>();
        Gson gson = new Gson();
        CollectionContentObject collectionContentObject = null;
        try {
            collectionContentObject = gson.fromJson(responseString, CollectionContentObject.class);
        } catch (JsonParseException e) {
            // An unparseable response leaves the list empty.
        }

        // Items are copied only when the overview is present, even though they come from
        // getContentDetails.
        if (collectionContentObject != null && collectionContentObject.getContentOverview() != null) {
            for (ContentDetails contentDetails : collectionContentObject.getContentDetails()) {
                collectionObjectArrayList.add(contentDetails);
            }
        }

        return collectionObjectArrayList;
    }

    /**
     * Displays loading dialog
     */
    private void showProgressDialog(String loadingMessage, String descMessage) {
        // The first call creates and shows the dialog; later calls show it again only if it is
        // hidden. Each branch sets a 0.7 dim and FLAG_DIM_BEHIND after show().
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(lp.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(lp.FLAG_DIM_BEHIND);
        }
        // Set on every call, so the user can close the dialog with back while a request is still
        // running.
        mPDialog.setCancelable(true);
    }

    /**
     * Handle item selection of the list view
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A row with an empty place code only gets the unavailable toast and the "placeName:empty"
        // tracking label. For other codes, a numeric code whose travel guide URL contains
        // "-sightseeing-" opens ThingsToDoFullscreenActivity. Any other numeric code shows the
        // toast, and a non-numeric code such as "goa" opens DestinationActivity.
        if (!mCollectionAdapter.getItem(i).getPlaceCode().equalsIgnoreCase("") && !mCollectionAdapter.getItem(i).getPlaceCode().isEmpty()) {
            // Navigation happens only inside this check. onCreate sets mTrackEvent before any rows
            // exist, so it is non-null here.
            if (mTrackEvent != null) {
                logCollectionScrolledEventToFirebase("Collection Item Clicked", "Collection Item Clicked." + i, true);
                // Example label: "position:2|total pages:10|placeName:goa", where the page total
                // is the adapter's item count.
                mTrackEvent.trackEvent(TAG, TAG, "collection event click", "position:" + i + "|total pages:" + adapterView.getAdapter().getCount() + "|placeName:" + mCollectionAdapter.getItem(i).getPlaceCode());
                if (Utils.isNumeric(mCollectionAdapter.getItem(i).getPlaceCode()) && mCollectionAdapter.getItem(i).getTravelGuideUrl().contains("-sightseeing-")) {
                    Intent intent = new Intent(CollectionActivity.this, ThingsToDoFullscreenActivity.class);
                    // Parsed as an int only after Utils.isNumeric has accepted the code; for
                    // example "1234" becomes the extra value 1234.
                    intent.putExtra("attraction_data", Integer.parseInt(mCollectionAdapter.getItem(i).getPlaceCode()));
                    startActivity(intent);
                } else if (Utils.isNumeric(mCollectionAdapter.getItem(i).getPlaceCode())) {
                    Toast.makeText(CollectionActivity.this, "Oops! Currently more information about this place is unavailable!!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CollectionActivity.this, DestinationActivity.class);
                    intent.putExtra("place_code", mCollectionAdapter.getItem(i).getPlaceCode());
                    startActivity(intent);
                }

            }
        } else {
            Toast.makeText(CollectionActivity.this, "Oops! Currently more information about this place is unavailable!!", Toast.LENGTH_SHORT).show();
            if (mTrackEvent != null) {
                logCollectionScrolledEventToFirebase("Collection Item Clicked", "Collection Item Clicked." + i, true);
                mTrackEvent.trackEvent(TAG, TAG, "collection event click", "position:" + i + "|total pages:" + adapterView.getAdapter().getCount() + "|placeName:empty");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // For the back button, the parent comes from NavUtils. A new stack ending in that parent
        // is built when the task must be recreated or when the screen came from a notification;
        // otherwise the button acts like back.
        Intent upIntent = null;
        switch (v.getId()) {
            case R.id.back_button_image:
                upIntent = NavUtils.getParentActivityIntent(this);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {

                    // Synthesize a back stack for the new task so that going back
                    // returns to the parent activity.
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(CollectionActivity.this);
                    stackBuilder.addNextIntentWithParentStack(upIntent);
                    stackBuilder.startActivities();
                } else {
                    // Notification launches also get a built stack, so up leads to the parent
                    // activity rather than just finishing this screen.
                    if (getIntent().getBooleanExtra("from_notification", false)) {
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(CollectionActivity.this);
                        stackBuilder.addNextIntentWithParentStack(upIntent);
                        stackBuilder.startActivities();
                    } else {
                        onBackPressed();
                    }

                }
                break;
            case R.id.share_button:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The link uses the trimmed key. The subject joins the collection_share string
                // with whatever the title view shows, which is the layout's text until a load
                // succeeds.
                String shareBody = "http://www.tripguide.example/collections/" + collectionUrl;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.collection_share) + " collection of " + mCollectionListTitle.getText());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                if (mTrackEvent != null) {
                    mTrackEvent.logShareEvent(this, "CollectionScreen", TAG, "Share Icon Clicked");

                    // The tracking label records the fetch path together with the same collection
                    // key.
                    mTrackEvent.trackEvent(TAG, TAG, "share", "share collection. collectionURL:/rest/content/getCompleteCollectionContent.hdfy?url=/collections/" + collectionUrl);

                }

                break;
        }
    }

    /**
     * Adapter over the parsed ContentDetails. It reads the typefaces, the application context and
     * CollectionActivity.this from the enclosing activity.
     */
    private class CollectionAdapter extends ArrayAdapter<ContentDetails> {
        private final Context context;
        private final ImageLoader volleyImageLoader;
        /**
         * Holds the same list given to super, so collectionList.get(position) and
         * getItem(position) return the same item.
         */
        private ArrayList<ContentDetails> collectionList = new ArrayList<ContentDetails>();

        public CollectionAdapter(Context context, ArrayList<ContentDetails> values) {
            super(context, R.layout.collection_list_item, values);
            this.context = context;
            this.collectionList = values;
            volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewHolder holder;

            // A recycled row reuses the ViewHolder stored in its tag. That is why every
            // visibility, text and padding below is set in both branches: a recycled row still
            // holds the previous item's values.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.collection_list_item, parent, false);
                holder = new ViewHolder();

                holder.number = (TextView) convertView.findViewById(R.id.position_number_text);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.rating = (TextView) convertView.findViewById(R.id.rating);
                holder.image = (NetworkImageView) convertView.findViewById(R.id.image);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
                holder.itemDistance = (TextView) convertView.findViewById(R.id.item_distance);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.number.setTypeface(mRegularFont);
            holder.name.setTypeface(mRegularFont);
            holder.rating.setTypeface(mRegularFont);

            holder.number.setText((position + 1) + ".");
            holder.name.setText(collectionList.get(position).getPlaceName());
            // Distance is shown only when positive, so 12 gives "12kms away"; zero or a negative
            // value hides the view.
            if (collectionList.get(position).getDistanceValue() > 0) {
                holder.itemDistance.setText(collectionList.get(position).getDistanceValue() + "kms away");
                holder.itemDistance.setVisibility(View.VISIBLE);
            } else {
                holder.itemDistance.setVisibility(View.GONE);
            }
            int temp = 0;
            if (collectionList.get(position).getPalceTags() != null) {
                if (collectionList.get(position).getPalceTags().contains(",")) {
                    temp = collectionList.get(position).getPalceTags().split(",").length;
                }

            }
            String tagss = "";
            int j = 0;
            for (int i = 0; i < temp; i++) {
                String s = collectionList.get(position).getPalceTags().split(",")[i];
                if (!s.matches(".*[0-9].*")) {
                    tagss = tagss + s + " |";
                    j++;
                }
                if (j == 3) break;
            }
            if (tagss.length() != 0) {
                tagss = tagss.substring(0, tagss.length() - 2);
            }
            String places = tagss;
            String[] str = places.split(" ");
            StringBuilder builder = new StringBuilder();
            if (str[0].length() > 0) {
                builder.append(Character.toUpperCase(str[0].charAt(0)) + str[0].subSequence(1, str[0].length()).toString().toLowerCase());
                for (int i = 1; i < str.length; i++) {
                    builder.append(" ");
                    builder.append(Character.toUpperCase(str[i].charAt(0)) + str[i].subSequence(1, str[i].length()).toString().toLowerCase());
                }
            }
            places = builder.toString();


            String ratingg = "";
            // Reads the rating from the local Destinations table using the row's place code,
            // taking only the first match. This runs on every getView call. The cursor is closed
            // before the text is parsed, and an empty result hides the rating view.
            Cursor cursor = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase().rawQuery("SELECT rating FROM Destinations WHERE place_code=?", new String[]{String.valueOf(collectionList.get(position).getPlaceCode())});
            if (cursor.moveToFirst()) {
                ratingg = cursor.getString(cursor.getColumnIndex("rating"));
            }
            cursor.close();
            if (!TextUtils.isEmpty(ratingg)) {
                // Rounds to one decimal place. For example, 4.26 gives 4 + round(2.6)/10 = 4.3,
                // 4.94 gives 4.9, and 4.96 gives 4 + 10/10 = 5.0.
                double rating = Double.parseDouble(ratingg);

                // keep one decimal place
                rating = (long) rating + ((int) Math.round((rating - (long) rating) * 10)) / 10.0;

                ((GradientDrawable) holder.rating.getBackground()).setColor(Utils.getRatingColor(CollectionActivity.this, rating));
                // Shows the rounded value, such as "5.0". The colour set above comes from
                // Utils.getRatingColor, and the cast requires the rating view's background to be a
                // GradientDrawable.
                holder.rating.setText("" + rating);
                holder.rating.setVisibility(View.VISIBLE);
            } else {
                holder.rating.setVisibility(View.GONE);
            }


            // The progress bar is always hidden; the placeholder images below stand in during
            // loading and on failure.
            holder.progressBar.setVisibility(View.GONE);

            holder.image.setDefaultImageResId(R.drawable.placeholder);
            holder.image.setErrorImageResId(R.drawable.placeholder);
            // NetworkImageView shows the placeholder until this URL loads, and again if the load
            // fails.
            holder.image.setImageUrl(collectionList.get(position).getImage(),
                    volleyImageLoader);

            // Only the first row gets a 10dp top padding. Other rows are reset to zero because a
            // recycled first row would keep its padding.
            if (position == 0) {
                holder.itemLayout.setPadding(0, pxFromDp(context, 10), 0, 0);
            } else {
                holder.itemLayout.setPadding(0, 0, 0, 0);
            }

            return convertView;
        }
    }

    /**
     * Caches a row's child views and is stored as the row view's tag.
     */
    static class ViewHolder {
        LinearLayout itemLayout;
        TextView number, name, rating, itemDistance;
        NetworkImageView image;
        ProgressBar progressBar;
    }

    /**
     * Both logging helpers pass the "CollectionScreen" screen name and TAG, and do nothing when
     * mTrackEvent is null.
     */
    public void logCollectionEventToFirebase(String value) {
        if (mTrackEvent != null) {
            mTrackEvent.logSelectEventToFirebase(this, "CollectionScreen", TAG, value);
        }

    }

    /**
     * Called from onItemClick with action "Collection Item Clicked", a label that ends in the row
     * position, and true.
     */
    public void logCollectionScrolledEventToFirebase(String action, String label, boolean value) {
        if (mTrackEvent != null) {
            mTrackEvent.logScrollActionsToFirebase(this, "CollectionScreen", TAG, action, label, value);
        }
    }

    /**
     * On success, shows the list and share button, hides the no-internet layout and calls
     * initialize. On failure, hides the list and share button, shows the retry layout and tracks
     * the error's class name.
     */
    private void fetchCollections(String collections) {
        String url = "https://app.tripguide.example/rest/content/getCompleteCollectionContent.hdfy?url=/collections/" + collections;
        LogUtils.logDebug("Collection Activity", url);
        CustomRequestGet customRequestGet = new CustomRequestGet(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // dismiss the dialog if it's showing
                        if (mPDialog != null)
                            if (mPDialog.isShowing())
                                mPDialog.dismiss();

                        // Made visible before initialize, which hides it again for an empty
                        // collection.
                        mCollectionListView.setVisibility(View.VISIBLE);
                        noInternetlayout.setVisibility(View.GONE);
                        shareButton.setVisibility(View.VISIBLE);
                        initialize(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // dismiss the dialog if it's showing
                if (mPDialog != null)
                    if (mPDialog.isShowing())
                        mPDialog.dismiss();

                // Hiding share avoids offering a link for a collection that never loaded.
                shareButton.setVisibility(View.GONE);
                mCollectionListView.setVisibility(View.GONE);
                noInternetlayout.setVisibility(View.VISIBLE);
                error.printStackTrace();
                if (mTrackEvent != null) {
                    // The action is the error's simple class name, for example "TimeoutError".
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "ServiceHandler: Fetch Collections");
                }
            }
        }, 604800000L, 1209600000L);

        mRequestQueue.add(customRequestGet);
    }


    /**
     * Multiplies by the display density and truncates. At density 2.0, 10dp gives 20px; at density
     * 1.5, 3dp gives 4.5, truncated to 4.
     */
    private int pxFromDp(final Context context, final int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onStop() {
        // Cancels the dialog when the screen stops. A response that arrives later finds it not
        // showing and skips the dismiss.
        if (mPDialog != null) {
            mPDialog.cancel();
        }
        super.onStop();
    }
}
