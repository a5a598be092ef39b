/*
 * Shows a user's activity log as an endlessly scrolling list fetched page by page from a REST
 * endpoint. onCreateView parses the profile JSON from the arguments, attaches an empty
 * ProfileLogAdapter, requests page 0 and installs a scroll listener that requests the next page
 * when the end is near. Each successful response is parsed into UserActivity items, appended to
 * mGlobalRelevanceJsonList and pushed to the adapter. A failed response rolls currentPage back so
 * the same page can be retried. The scroll listener and the network callbacks share loading,
 * previousTotal and currentPage, which hold back new requests while a page is pending.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ProfileLogAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.profile.pojo.UserActivity;
import com.melvolix.response.pojo.UserProfileDataResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProfileLogFragment extends Fragment {

    public static final String TAG = ProfileLogFragment.class.getSimpleName();
    /**
     * Accumulates every page received, in order of arrival. The adapter is handed this whole list
     * on each update.
     */
    final List<UserActivity> mGlobalRelevanceJsonList = new ArrayList<>();
    /**
     * These scroll metrics are refreshed on every onScrolled call before the paging check reads
     * them.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private CustomProgressDialog mPDialog;
    private RecyclerView mProfileLogListView;
    private Activity mActivity;
    private ProfileLogAdapter mProfileLogAdapter;
    private UserProfileDataResponse mUserProfileDataResponse;
    private TrackEvent mTrackEvent;
    /**
     * loading stays true from the moment a page is requested until the item count grows past
     * previousTotal or the request fails. This stops the same page from being requested again
     * while it loads.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * A new page is requested once the first visible item comes within this many positions of the
     * last unseen items.
     */
    private int visibleThreshold = 5;
    /**
     * Holds the last page requested. It starts at 0, and page 0 is requested from onCreateView.
     */
    private int currentPage = 0;
    public RequestQueue mRequestQueue;
    private SharedPreferences prefs;

    public static ProfileLogFragment getInstance(String json) {
        Bundle security = new Bundle();
        security.putString("user_profile_data", json);
        ProfileLogFragment frag = new ProfileLogFragment();
        frag.setArguments(security);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTrackEvent = new TrackEvent(mActivity);
        // Takes the request queue from the application-context singleton, so log requests share
        // the queue used for image loading.
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The dialog is shown only when the fragment becomes visible while resumed and no
            // adapter has been created yet.
            if (mProfileLogAdapter == null && isResumed()) {
                showProgressDialog();
            }
        }

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed here so its window does not outlive the fragment.
        if (mPDialog != null) mPDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String jsonResponseObject = getArguments().getString("user_profile_data");
        mUserProfileDataResponse = new Gson().fromJson(jsonResponseObject, UserProfileDataResponse.class);

        final View rootView = inflater.inflate(R.layout.profile_log_fragment, container, false);
        mProfileLogListView = (RecyclerView) rootView.findViewById(R.id.log_list_view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProfileLogListView.setLayoutManager(layoutManager);
        mProfileLogAdapter = new ProfileLogAdapter(mActivity, new ArrayList<UserActivity>(), TAG);
        // Only hides the dialog if it is showing; the instance is kept so showProgressDialog can
        // show it again.
        hideProgressDialog();

        mProfileLogListView.setAdapter(mProfileLogAdapter);


        // The first page is requested before the listener is attached. loading starts true, so
        // early scroll events only record the item count until data arrives.
        getProfileData(currentPage);

        // Loads the next page once the list is scrolled close to its end
        mProfileLogListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = mProfileLogListView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Example: page 0 brings 20 items, so the next scroll sees total 20 greater than
                // previousTotal 0, clears loading and sets previousTotal to 20. With 6 children on
                // screen, the next request fires when 20 minus 6, which is 14, is at most the
                // first visible index plus 5, that is, from index 9 on.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // The page is incremented before the request and loading is set just after.
                    // Later scrolls therefore wait until the item count passes previousTotal or
                    // the request fails.
                    currentPage++;
                    getProfileData(currentPage);
                    loading = true;
                }
            }
        });
        return rootView;
    }

    private void hideProgressDialog() {
        if (mPDialog != null) {
            if (mPDialog.isShowing()) {
                mPDialog.hide();
            }
        }
    }

    private void getProfileData(final int pageNum) {
        // The user hash comes from default preferences and is empty if it was never stored.
        prefs = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
        String intUserId = "";
        // Appending the int to an empty string gives its decimal text for the query.
        intUserId += mUserProfileDataResponse.getUserProfileData().getIntUserID();

        // A fixed endpoint takes the user id, the stored hash and the page number as query
        // parameters.
        String url = "https://app.travelapp.example/rest/userProfile/getUserActivities.hdfy?appUserID="
                + intUserId
                + "&appUserHash=" + prefs.getString("user_hash", "")
                + "&pageNum=" + pageNum;

        CustomRequestGet jsonBlogRequest = new CustomRequestGet(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A response can arrive after the fragment has detached; getActivity is then null
                // and the result is dropped without touching views.
                if (getActivity() == null) {
                    return;
                }

                // The anonymous TypeToken subclass captures the generic type, so Gson builds an
                // ArrayList of UserActivity instead of raw maps.
                Type listType = new TypeToken<ArrayList<UserActivity>>() {
                }.getType();
                List<UserActivity> articlesList = new Gson().fromJson(s, listType);

                if (mProfileLogAdapter == null) {
                    mGlobalRelevanceJsonList.addAll(articlesList);
                    mProfileLogAdapter = new ProfileLogAdapter(mActivity, mGlobalRelevanceJsonList, TAG);
                    mProfileLogListView.setAdapter(mProfileLogAdapter);

                } else {
                    mGlobalRelevanceJsonList.addAll(articlesList);

                    // The adapter receives the same accumulated list each time, followed by a full
                    // refresh rather than a range insert.
                    mProfileLogAdapter.updateDataSet(mGlobalRelevanceJsonList);
                    mProfileLogAdapter.notifyDataSetChanged();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Let the next scroll request the same page again.
                currentPage = pageNum - 1;
                loading = false;
            }
        });
        mRequestQueue.add(jsonBlogRequest);
    }

    /**
     * Creates the dialog on first use and otherwise reshows the existing one. Both paths apply the
     * same 0.7 background dim once the dialog is shown, and nothing happens if it is already
     * visible.
     */
    private void showProgressDialog() {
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
    }

}
