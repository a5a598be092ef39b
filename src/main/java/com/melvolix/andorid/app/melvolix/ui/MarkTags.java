/*
 * Shows a grid of ten traveller-type tags, loads the tags the user already holds from the server,
 * lets the user toggle them, and posts the chosen set back. onCreate reads the caller code and the
 * place and return extras, then fetchMarkTags issues a GET; on success initializeTags marks
 * entries in the shared selected array and attaches TagsAdapter. The adapter's cells both read and
 * write that array, so it is the one piece of state shared by loading, display and sending.
 * Choosing the next menu item runs sendMarkTags, which collects the set indices, stores them
 * locally, posts them, and on success opens a screen chosen by the caller code.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.UserProfileDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkTags extends AppCompatActivity {
    /**
     * One flag per tag index 0 to 9, matching the positions in TagsAdapter's arrays;
     * initializeTags and cell clicks write it and sendMarkTags reads it. Boxed Booleans start as
     * null, so onCreate must set every entry to false before any code unboxes one.
     */
    private final Boolean[] selected = new Boolean[10];
    private GridView mGridView;
    private RequestQueue mRequestQueue;
    private ProgressDialog progressDialog;
    private Typeface mRalewayLight;
    private RelativeLayout mNoInternetLayout;
    private Button mRetryButton;
    private TrackEvent mTrackEvent;
    public static final String TAG = "MarkTags";
    private Context mContext;
    private static final int SEND_TAGS_TO_SERVER = 1;
    private String placeCode, returnToClassName;
    /**
     * callingActivity holds 1001 or 1002, which picks the menu label and the screen opened after a
     * successful save.
     */
    private int callingActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize the request queue
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext())
                .getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        mContext = this;
        Intent intent = getIntent();
        // A launch without this extra behaves as the 1001 case.
        callingActivity = intent.getIntExtra("calling_activity_name", 1001);
        setContentView(R.layout.activity_mark_tags);
        progressDialog = new ProgressDialog(this);
        //interent reminder layout
        mNoInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);
        // Retry just repeats the fetch, which shows the progress dialog again.
        mRetryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMarkTags();
            }
        });
        returnToClassName = getIntent().getStringExtra("login_return_class");
        placeCode = getIntent().getStringExtra("place_code");
        TextView heading = (TextView) findViewById(R.id.traveller_type_textview);
        mRalewayLight = FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf");
        heading.setTypeface(mRalewayLight, Typeface.BOLD);
        // The reset must come before the fetch, because initializeTags only sets entries to true
        // and getView and sendMarkTags unbox every entry.
        for(int i = 0; i < 10; i++)
            selected[i] = false;
        fetchMarkTags();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        mGridView = (GridView) findViewById(R.id.gridview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        switch (callingActivity) {
            case 1001:
                getMenuInflater().inflate(R.menu.menu_mark_tags, menu);
                break;
            // Same menu as 1001; only the next item's title changes, to "Done".
            case 1002:
                getMenuInflater().inflate(R.menu.menu_mark_tags, menu);
                MenuItem item = menu.findItem(R.id.next);
                item.setTitle("Done");
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The dialog shown here is closed by one of sendMarkTags' listeners; the call still falls
        // through to the superclass.
        if (id == R.id.next) {
            progressDialog.show();
            sendMarkTags();
        }

        return super.onOptionsItemSelected(item);
    }


    private void fetchMarkTags() {
        // The dialog stays up until initializeTags dismisses it or the error listener cancels it.
        progressDialog.show();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Both credentials come from default preferences and are empty strings when absent; they
        // are sent either way.
        String userhash = prefs.getString("user_hash", "");
        String userId = prefs.getString("user_id", "");
        final TextView mMarkTagsHeading =(TextView) findViewById(R.id.traveller_type_textview);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mMarkTagsHeading.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.VISIBLE);
                mNoInternetLayout.setVisibility(View.GONE);
                initializeTags(response);
            }
        };
        // On failure the heading and grid are hidden and the offline layout is shown; its retry
        // button calls this method again.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), R.string.try_later,
                        Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                mMarkTagsHeading.setVisibility(View.GONE);
                mGridView.setVisibility(View.GONE);
                mNoInternetLayout.setVisibility(View.VISIBLE);
            }
        };
        // User id and hash travel as query parameters of the GET.
        String markTagsURL = "https://app.tripplanner.example" + "/rest/userProfile/getProfileOverview.hdfy?" + "appUserID=" + userId
                        + "&appUserHash=" + userhash;
        CustomRequestGet request = new CustomRequestGet(Request.Method.GET, markTagsURL, listener, errorListener);
        mRequestQueue.add(request);
    }

    private void initializeTags(String response) {
        Gson gson = new Gson();
        UserProfileDataResponse responseObject = gson.fromJson(response,
                UserProfileDataResponse.class);
        // Tags arrive as strings of integer indices, so ["2","9"] sets selected[2] and
        // selected[9]; values outside 0 to 9 are skipped, and a non-numeric string makes parseInt
        // throw NumberFormatException.
        List<String> userTags = responseObject.getUserTags();
        for (String tags : userTags) {
            int tag = Integer.parseInt(tags);
            if (tag >= 0 && tag < selected.length) {
                selected[tag] = true;
            }
        }
        // The adapter is attached only after the array is filled, so the first cells already show
        // the loaded selection; the dialog closes after that.
        mGridView.setAdapter(new TagsAdapter(this));
        progressDialog.dismiss();
    }

    private void sendMarkTags() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String userhash = prefs.getString("user_hash", "");
        String userId = prefs.getString("user_id", "");
        List<Integer> selectedTags = new ArrayList<>();
        // With entries 0 and 4 set, selectedTags becomes [0, 4] and Gson turns it into the string
        // "[0,4]".
        for (int i = 0; i < 10; i++) {
            if (selected[i]) {
                selectedTags.add(i);
            }
        }
        String url = "https://app.tripplanner.example"
                + "/rest/userProfile/storeUserTags.hdfy";

        Gson gson = new Gson();

        String json = gson.toJson(selectedTags);

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.logDebug(TAG, response);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                // prefs is captured by this listener, so it is read when the response arrives, not
                // when the request is built.
                SharedPreferences.Editor editor = prefs.edit();
                Intent i;
                // Both branches set has_maked_tags and finish this screen. 1001 forwards the
                // return class and place code to MarkVisitedPlaces; 1002 opens SettingsActivity.
                // Any other code only closes the dialog.
                switch (callingActivity) {
                    case 1001:
                        editor.putBoolean("has_maked_tags", true);
                        editor.commit();
                        i = new Intent(mContext, MarkVisitedPlaces.class);
                        i.putExtra("login_return_class", returnToClassName);
                        i.putExtra("place_code", placeCode);
                        startActivity(i);
                        finish();
                        break;
                    case 1002:
                        i = new Intent(mContext, SettingsActivity.class);
                        editor.putBoolean("has_maked_tags", true);
                        editor.commit();
                        startActivity(i);
                        finish();
                        break;
                }

            }
        };
        // On failure the screen and the selections stay as they are, so the user can press next
        // again. The error's class name is reported through TrackEvent.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MarkTags.this, "Unable to connect to server",
                        Toast.LENGTH_SHORT).show();
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG,
                            error.getClass().getSimpleName(),
                            "handleMessage");
                }
            }
        };
        Map<String, String> postParams = new HashMap<>();

        postParams.put("appUserID", userId);
        postParams.put("appUserHash", userhash);
        // The index list is sent as one JSON text inside a form parameter, not as a JSON body.
        postParams.put("tagsJsonString", json);
        // The same JSON is saved under "tags" before the request is queued, so the local copy is
        // written whether or not the post succeeds.
        SharedPreferences.Editor editor = prefs
                .edit();
        editor.putString("tags", gson.toJson(selectedTags));
        editor.commit();
        CustomRequestPost request = new CustomRequestPost(Request.Method.POST, url, postParams, listener, errorListener);
        mRequestQueue.add(request);
    }

    private class TagsAdapter extends BaseAdapter {
        private final Context mContext;
        /**
         * mThumbIds, mTagNames and mThumbIdSelected are parallel arrays indexed by grid position
         * in the same order as the selected flags. getCount uses this array's length, ten, which
         * matches the size of selected.
         */
        private final Integer[] mThumbIds = {
                R.drawable.tag_adventure_junkie_unselected, R.drawable.tag_art_aficionado_unselected,
                R.drawable.tag_backpacker_unselected, R.drawable.tag_beach_bum_unselected,
                R.drawable.tag_family_guy_unselected, R.drawable.tag_hill_habitue_unselected,
                R.drawable.tag_history_buff_unselected, R.drawable.tag_luxury_lover_unselected,
                R.drawable.tag_road_tripper_unselected, R.drawable.tag_spiritual_unselected,
        };

        private final String[] mTagNames = {
                "Adventure Junkie", "Art Aficionado",
                "Backpacker", "Beach Bum",
                "Family Guy", "Hill Habitue",
                "History Buff", "Luxury Lover",
                "Road Tripper", "Spritual"
        };

        private Integer[] mThumbIdSelected = {
                R.drawable.tag_adventure_junkie, R.drawable.tag_art_aficionado,
                R.drawable.tag_backpacker, R.drawable.tag_beach_bum,
                R.drawable.tag_family_guy, R.drawable.tag_hill_habitue,
                R.drawable.tag_history_buff, R.drawable.tag_luxury_lover,
                R.drawable.tag_road_tripper, R.drawable.tag_spiritual,
        };

        public TagsAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            return mThumbIds.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders; each cell is bound by position alone.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View gridView = convertView;
            ImageView imageView, mGreenTick;
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh view is inflated only when none is recycled; every cell is bound to its own tag.
            if (convertView == null) {
                gridView = mInflater.inflate(R.layout.tag_item, null);
            }
            imageView = (ImageView) gridView
                    .findViewById(R.id.tag_image);
            TextView textView = (TextView) gridView.findViewById(R.id.tag_name);
            textView.setTypeface(mRalewayLight);
            mGreenTick = (ImageView) gridView.findViewById(R.id.green_tick);
            // The unselected image is set first and replaced only for selected tags, so a recycled
            // view never keeps another cell's selected image.
            imageView.setImageResource(mThumbIds[position]);
            textView.setText(mTagNames[position]);
            mGreenTick.setVisibility(selected[position] ? View.VISIBLE : View.INVISIBLE);
            if (selected[position]) {
                imageView.setImageResource(mThumbIdSelected[position]);
            }
            // The position is copied to a final local for the listener. The listener is replaced
            // on every bind, so a recycled view toggles the tag it now shows.
            final int pos = position;
            // toggle the tag's selection and its image
            gridView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click changes only the array and this cell's views and sends nothing; the
                    // server sees the change only when next is pressed.
                    if (!selected[pos]) {
                        selected[pos] = true;
                        mGreenTick.setVisibility(View.VISIBLE);
                        imageView.setImageResource(mThumbIdSelected[pos]);
                    } else {
                        selected[pos] = false;
                        mGreenTick.setVisibility(View.INVISIBLE);
                        imageView.setImageResource(mThumbIds[pos]);
                    }
                }
            });

            return gridView;
        }
    }

}
