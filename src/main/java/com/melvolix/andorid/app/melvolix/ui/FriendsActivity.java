/*
 * Loads and lists the signed-in user's friends. onCreate shows a dimmed progress dialog and calls
 * fetchFriendsList, which sends a GET carrying the user id and hash from the default
 * SharedPreferences through the shared Volley queue. On success the dialog is hidden, the JSON
 * array is parsed, sorted by first name and bound to FriendsAdapter; on failure a toast and the
 * no-internet layout appear and the error class is tracked. Tapping a row opens
 * ProfilePageActivity for that friend, and up navigation rebuilds the parent stack when the
 * activity was opened from a notification.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.profile.pojo.UserProfileData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Simple class name, passed as both the category and action arguments of trackEvent when the
     * request fails.
     */
    public static final String TAG = FriendsActivity.class.getSimpleName();

    private ListView mFriendsListView;
    /**
     * Filled and sorted by showFriendsList; the adapter is given this same list object.
     */
    private List<UserProfileData> friendsList;
    private FriendsAdapter mFriendsAdapter;
    /**
     * Loader used by every row to fetch the friend's photo.
     */
    private ImageLoader volleyImageLoader;

    private RequestQueue mRequestQueue;
    private RelativeLayout noInternetLayout;
    private TrackEvent mTrackEvent;
    /**
     * Created lazily by showProgressDialog and reused; the request callbacks only hide it, and
     * onDestroy dismisses it.
     */
    private CustomProgressDialog mPDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        this.setTitle("Your Friends");

        // Image loader and request queue both come from the singleton built on the application
        // context rather than on this activity.
        volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();

        mFriendsListView = (ListView) findViewById(R.id.friends_listview);
        noInternetLayout = (RelativeLayout) findViewById(R.id.no_internet_layout);

        mTrackEvent = new TrackEvent(this);

        // The dialog is shown before the request is queued, so it is already up when either
        // callback hides it.
        showProgressDialog("Loading", "Please Wait...");
        fetchFriendsList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Opened from a notification, the task may hold no parent activity, so the parent
                // stack is created and started; otherwise navigateUpTo returns to the existing
                // parent.
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (getIntent().getBooleanExtra("from_notification", false)) TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
                else NavUtils.navigateUpTo(this, upIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFriendsList(String response) {
        // The anonymous TypeToken subclass keeps the generic element type that a plain class
        // literal would lose, so Gson builds UserProfileData objects.
        Type userProfileCollection = new TypeToken<ArrayList<UserProfileData>>() {
        }.getType();

        friendsList = new Gson().fromJson(response, userProfileCollection);
        // String.compareTo orders by UTF-16 code units, so sorting is case sensitive: "Zoe" comes
        // before "adam".
        Comparator<UserProfileData> comparator = new Comparator<UserProfileData>() {
            @Override
            public int compare(UserProfileData lhs, UserProfileData rhs) {
                return lhs.getFirstName().compareTo(rhs.getFirstName());
            }
        };

        Collections.sort(friendsList, comparator);
        mFriendsAdapter = new FriendsAdapter(this, friendsList);
        mFriendsListView.setAdapter(mFriendsAdapter);
        mFriendsListView.setOnItemClickListener(this);
        // Replaces the title set in onCreate with the count, e.g. 12 friends give "Friends (12)".
        setTitle("Friends (" + friendsList.size() + ")");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the sorted friendsList, so position matches the row that was tapped.
        UserProfileData user = mFriendsAdapter.getItem(position);
        Intent showProfileIntent = new Intent(this, ProfilePageActivity.class);
        // Both ids are turned into strings by concatenating with an empty string, so the receiver
        // reads them as String extras.
        showProfileIntent.putExtra("user_id", user.getIntUserID() + "");
        showProfileIntent.putExtra("fb_user_id", user.getApiUserID() + "");
        showProfileIntent.putExtra("fb_user_name", user.getFirstName());
        startActivity(showProfileIntent);
    }

    /**
     * Binds each UserProfileData to a friends_list_item row holding the full name and a circular
     * photo.
     */
    private class FriendsAdapter extends ArrayAdapter<UserProfileData> {
        private Context context;
        private List<UserProfileData> userProfileDataList;

        public FriendsAdapter(Context context, List<UserProfileData> userProfileDataList) {
            super(context, R.layout.friends_list_item, userProfileDataList);
            this.context = context;
            this.userProfileDataList = userProfileDataList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.friends_list_item, null);

                // Lookup view for data population

                viewHolder = new ViewHolder();

                viewHolder.mFriendName = (TextView) convertView.findViewById(R.id.friend_username);
                viewHolder.mFriendUserPhoto = (CircleImageView) convertView.findViewById(R.id.friend_user_photo);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mFriendUserPhoto = (CircleImageView) convertView.findViewById(R.id.friend_user_photo);
            viewHolder.mFriendName = (TextView) convertView.findViewById(R.id.friend_username);

            // The row starts from the placeholder rather than the picture a recycled view last
            // showed, then asks for this friend's photo.
            viewHolder.mFriendUserPhoto.setImageDrawable(getResources().getDrawable(R.drawable.temp_user_image));
            UserProfileData currentUser = userProfileDataList.get(position);
            // Photo URL is built from the friend's API user id with a 70 by 70 size query.
            viewHolder.mFriendUserPhoto.setImageUrl("https://graph.facebook.com/" + currentUser.getApiUserID() + "/picture?width=70&height=70", volleyImageLoader);
            viewHolder.mFriendName.setText(currentUser.getFirstName() + " " + currentUser.getLastName());

            // Return the completed view to render on screen
            return convertView;
        }

        private class ViewHolder {
            private TextView mFriendName;
            private CircleImageView mFriendUserPhoto;
        }
    }

    /**
     * Missing preference keys give empty strings, which are still sent in the query.
     */
    private void fetchFriendsList() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String userId = preferences.getString("user_id", "");
        String userHash = preferences.getString("user_hash", "");

        CustomRequestGet friendsRequest = new CustomRequestGet(
                Request.Method.GET,
                "https://api.travelapp.example/rest/userProfile/getFriendsData.hdfy?userId=" + userId + "&userHash=" + userHash,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only hidden, not dismissed, so showProgressDialog can show the same
                        // dialog again.
                        if (mPDialog != null && mPDialog.isShowing()) mPDialog.hide();
                        noInternetLayout.setVisibility(View.GONE);
                        showFriendsList(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPDialog != null && mPDialog.isShowing()) mPDialog.hide();
                        error.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Problem connecting to the server",
                                Toast.LENGTH_SHORT).show();
                        noInternetLayout.setVisibility(View.VISIBLE);
                        // Tracking is skipped when mTrackEvent is null; the label is the error's
                        // class simple name, such as TimeoutError.
                        if (mTrackEvent != null)
                            mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "handleMessage");
                    }
                });

        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so they can touch views directly.
        mRequestQueue.add(friendsRequest);
    }

    /**
     * Creates the dialog on the first call and only reshows it on later calls; both paths dim the
     * window behind it to 70 percent.
     */
    private void showProgressDialog(String heading, String description) {
        if (null == mPDialog) {
            mPDialog = CustomProgressDialog.init(FriendsActivity.this);
            mPDialog.show();
            WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            layoutParams.dimAmount = .7f;
            mPDialog.getWindow().setAttributes(layoutParams);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            layoutParams.dimAmount = .7f;
            mPDialog.getWindow().setAttributes(layoutParams);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Lets the back key cancel the dialog.
        mPDialog.setCancelable(true);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (mPDialog != null) mPDialog.dismiss();
        super.onDestroy();
    }
}
