/*
 * Shows the reviews for one place inside a host activity, fetching them as JSON over Volley and
 * listing them with ReviewListAdapter. The place code and name arrive as fragment arguments set by
 * getInstance. The fetch runs on every onResume, when the fragment becomes visible without a list
 * yet, and from the retry button. A successful response either fills the list or shows the
 * add-review prompt, while a failed one shows the no-internet layout; both close the shared
 * progress dialog. Taps on the add-review prompt or footer open AddDestinationReviewActivity, and
 * taps on a review open DedicatedReviewActivity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ReviewListAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.response.pojo.ReviewResponseVO;

import java.lang.reflect.Type;
import java.util.List;

public class ReviewsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "ReviewsFragment";
    /**
     * These fields are static, so every instance of this fragment shares them. mPlaceCode is
     * overwritten by whichever instance last ran onCreateView, onResume or setUserVisibleHint.
     */
    static ImageLoader volleyImageLoader;
    /**
     * Set in onCreate from the application's default preferences and read in onItemClick for the
     * user's id and hash.
     */
    private static SharedPreferences pref;
    private static String mPlaceCode;
    /**
     * Assigned in onCreateView and used by the retry button and the add-review clicks.
     */
    private static TrackEvent mTrackEvent;
    private Activity mActivity;
    private RequestQueue mRequestQueue;
    private ListView mReviewList;
    private ReviewListAdapter reviewListAdapter;
    private RelativeLayout mNoReviewImageLayout;
    private LinearLayout mQuickReturn;
    private String mPlaceName;
    private CustomProgressDialog mPDialog;
    private RelativeLayout mNoInternetLayout;

    public ReviewsFragment() {

    }

    /**
     * Stores the place code and name as arguments so the framework keeps them across re-creation
     * of the fragment; the lifecycle methods read them back from there.
     */
    public static ReviewsFragment getInstance(String placeCode, String placeName) {
        ReviewsFragment reviewsFragment = new ReviewsFragment();

        Bundle reviewArgs = new Bundle();
        reviewArgs.putString("place_code", placeCode);
        reviewArgs.putString("place_name", placeName);
        reviewsFragment.setArguments(reviewArgs);
        return reviewsFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the page becomes visible after onResume and before any list has been
        // shown, so a page swiped into view that already has an adapter does not fetch again here.
        if (isVisibleToUser && isResumed()) {
            if (reviewListAdapter == null) {
                showProgressDialog();
                Log.d(TAG, "setuservisibilityhint");
                // The static code may already hold another instance's value; it is refilled from
                // this fragment's own arguments only when empty.
                if (TextUtils.isEmpty(mPlaceCode)) {
                    mPlaceCode = getArguments().getString("place_code");
                }

                fireGetReviewAPI(mPlaceCode);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onCreate passes this activity to the Volley singleton, so it must be stored here first;
        // onAttach runs before onCreate.
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image loader and the request queue both come from the same Volley singleton, so this
        // fragment's requests go through one shared queue.
        volleyImageLoader = VolleyImageSingleton.getInstance(mActivity)
                .getImageLoader();
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity).getRequestQueue();
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Re-reads this fragment's own code before fetching, so the static field matches this
        // instance even if another instance changed it. Because this runs on every resume, the
        // list is reloaded each time the fragment comes back, including after the add-review
        // screen it opens.
        mPlaceCode = getArguments().getString("place_code");
        fireGetReviewAPI(mPlaceCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.review_fragment, container, false);

        mReviewList = (ListView) rootView.findViewById(R.id.review_list);
        mQuickReturn = (LinearLayout) rootView.findViewById(R.id.add_review_quick_return);
        mNoReviewImageLayout = (RelativeLayout) rootView.findViewById(R.id.add_review_image_layout);
        mTrackEvent = new TrackEvent(mActivity);

        Bundle reviewArgs = getArguments();
        mPlaceName = reviewArgs.getString("place_name");
        mPlaceCode = reviewArgs.getString("place_code");


        // Attaches quick-return behaviour to the add-review footer, driven by the list's scroll
        // events, with snapping turned off.
        QuickReturnListViewOnScrollListener onScrollListener = new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(mQuickReturn)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build();
        mReviewList.setOnScrollListener(onScrollListener);

        mNoReviewImageLayout.setOnClickListener(this);
        mQuickReturn.setOnClickListener(this);

        mNoInternetLayout = (RelativeLayout) rootView.findViewById(R.id.no_internet_layout);
        // Hidden until a request fails; a later successful response hides it again.
        mNoInternetLayout.setVisibility(View.GONE);
        Button retryButton = (Button) mNoInternetLayout.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Firebase logging happens only when the host is DestinationDetailActivity; any
                // other host still gets the TrackEvent call below.
                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Reviews Tab Retry Clicked ");
                }
                mTrackEvent.trackEvent(TAG, TAG, "no internet", "retry");
                showProgressDialog();
                Log.d(TAG, "retry");
                fireGetReviewAPI(mPlaceCode);
            }
        });


        return rootView;
    }

    private void fireGetReviewAPI(String placeCode) {
        Log.d(TAG, placeCode);
        // Sends a GET request with the place code appended as the placeCode query value. The body
        // comes back as a raw string and is parsed in onResponse.
        CustomRequestGet reviewAPI = new CustomRequestGet(Request.Method.GET, "https://app.travelapp.example/rest/review/fetchReviewByPlaceCode.hdfy?placeCode=" + placeCode, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment has been detached; with no activity,
                // the views are left untouched.
                if (getActivity() != null) {
                    hideProgressDialog();
                    mNoInternetLayout.setVisibility(View.GONE);
                    Type listType = new TypeToken<List<ReviewResponseVO>>() {
                    }.getType();

                    List<ReviewResponseVO> reviewList = new Gson().fromJson(response, listType);
                    // A null or empty result (for example the body "[]") shows the add-review
                    // prompt instead of the list.
                    if (reviewList != null && reviewList.size() > 0) {
                        mReviewList.setVisibility(View.VISIBLE);
                        mNoReviewImageLayout.setVisibility(View.GONE);
                        // Each successful fetch builds a new adapter; once one exists,
                        // setUserVisibleHint skips its own fetch.
                        initializeReviews(reviewList);
                    } else {
                        mReviewList.setVisibility(View.GONE);
                        mNoReviewImageLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any Volley error, the retry layout is shown and a dialog that is still
                // showing is cancelled; the list and the prompt keep their previous visibility.
                mNoInternetLayout.setVisibility(View.VISIBLE);
                error.printStackTrace();
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.cancel();
                }
            }
        }, 0, 0);
        mRequestQueue.add(reviewAPI);
    }

    private void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already closed, so repeated calls are fine.
        if (mPDialog != null && mPDialog.isShowing()) {
            mPDialog.dismiss();
        }
    }

    private void initializeReviews(final List<ReviewResponseVO> reviewList) {
        // The adapter receives TAG and the place code along with the reviews. The item click
        // listener is set only here, so review taps are handled only after an adapter exists.
        reviewListAdapter = new ReviewListAdapter(mActivity, reviewList, TAG, mPlaceCode);
        mReviewList.setAdapter(reviewListAdapter);
        mReviewList.setOnItemClickListener(this);
    }

    private void showProgressDialog() {
        // The dialog is created once per fragment and then reused; each time it is shown, the 0.7
        // dim behind it is applied again. Called while the dialog is already showing, this only
        // marks it cancelable.
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams lp = mPDialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(lp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mPDialog.setCancelable(true);
    }


    @Override
    public void onClick(View view) {

        // Both add-review targets differ only in the Firebase label: each tracks the event and
        // opens AddDestinationReviewActivity with the place code and name.
        switch (view.getId()) {
            case R.id.add_review_image_layout: {
                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Reviews Tab Add Review Image Clicked");
                }
                mTrackEvent.trackEvent(TAG, TAG, "add review", "destination:" + mPlaceCode);
                Intent addIntent = new Intent(mActivity, AddDestinationReviewActivity.class);
                addIntent.putExtra("place_code", mPlaceCode);
                addIntent.putExtra("place_name", mPlaceName);
                startActivity(addIntent);
                break;
            }
            case R.id.add_review_quick_return: {
                if (mActivity instanceof DestinationDetailActivity) {
                    ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Reviews Tab Add Review Button Clicked ");
                }
                mTrackEvent.trackEvent(TAG, TAG, "add review", "destination:" + mPlaceCode);
                Intent addIntent = new Intent(mActivity, AddDestinationReviewActivity.class);
                addIntent.putExtra("place_code", mPlaceCode);
                addIntent.putExtra("place_name", mPlaceName);
                startActivity(addIntent);
                break;
            }
        }


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mActivity instanceof DestinationDetailActivity) {
            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Reviews Tab. Open Review");
        }
        Intent intent = new Intent(mActivity, DedicatedReviewActivity.class);
        // The empty-string concatenations make each extra a String, and missing preferences become
        // empty strings.
        intent.putExtra("user_id", "" + pref.getString("user_id", ""));
        intent.putExtra("user_hash", "" + pref.getString("user_hash", ""));
        // The review id comes from the adapter's item at the tapped position and is sent as text.
        intent.putExtra("review_id", "" + reviewListAdapter.getItem(position).getReview().getReviewId());
        mActivity.startActivity(intent);
    }
}
