/*
 * Shows up to two user reviews for a state, attraction or country page and routes review-related
 * taps to other screens. getInstance stores a JSON payload and a type string in the arguments;
 * onCreateView parses that JSON into the content object for the type and fills reviewCount and
 * reviewList, and onViewCreated then binds the layout through loadReviewData. Taps go either to
 * onClick, which logs an event on the host activity and starts another activity, or to per-review
 * anonymous listeners that open profile, review or photo screens. The host activity is cast to
 * StateActivity, ThingsToDoFullscreenActivity or CountryOverviewActivity by type, so it must match
 * the type. Login state comes from default shared preferences and is read on create and again on
 * each resume.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.response.pojo.AttractionUserResponse;
import com.melvolix.response.pojo.CountryContentObject;
import com.melvolix.response.pojo.QnAUserDetails;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.response.pojo.StateContentObject;
import com.melvolix.reviews.pojo.Review;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends Fragment implements View.OnClickListener {

    private TextView reviewViewAll;
    /**
     * True only when both the "user_hash" and "user_id" preferences are non-empty; addReview reads
     * it to decide whether to pass the state rating.
     */
    private boolean mIsLoggedIn;
    private SharedPreferences mPrefs;
    private String mUserId;
    private String mUserHash;
    private Typeface mSemiBoldFont;
    private ImageLoader mVolleyImageLoader;
    private CountryContentObject mCountryContentObject;
    private AttractionUserResponse mAttractionContentObject;
    private StateContentObject mStateContentObject;
    /**
     * Compared case-insensitively against the state, attractions and country string resources in
     * onCreateView, onClick and addReview, so it must not be null when those run.
     */
    private String reviewType;
    /**
     * Set only for state and country content, so it stays 0 for attractions, and a 0 hides the
     * count label in loadReviewData.
     */
    private int reviewCount;
    /**
     * Stays null when the parsed object has no review or the type matches none of the three
     * resources; loadReviewData then shows the empty-state layout. Only the first two entries are
     * ever displayed.
     */
    private List<ReviewResponseVO> reviewList;

    /**
     * The keys "review_content" and "of" must match the ones onCreateView reads. Because the
     * values live in the arguments bundle, a fragment recreated by the system can parse them again
     * without calling this factory.
     */
    public static ReviewFragment getInstance(String reviewJson, String type) {

        Bundle bundle = new Bundle();
        bundle.putString("review_content", reviewJson);
        bundle.putString("of", type);

        ReviewFragment reviewFragment = new ReviewFragment();
        reviewFragment.setArguments(bundle);

        return reviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Gson gson = new Gson();

        // mPrefs must be assigned before isUserLoggedIn runs, since that method reads from it.
        mPrefs = PreferenceManager.
                getDefaultSharedPreferences(getActivity().getApplicationContext());
        isUserLoggedIn();

        String reviewContent = getArguments().getString("review_content");
        reviewType = getArguments().getString("of");
        // The three type checks are independent ifs rather than else-ifs; a type equal to none of
        // the resources leaves every content object and reviewList null.
        if (reviewType.equalsIgnoreCase(getString(R.string.state))) {
            mStateContentObject = gson.fromJson(reviewContent, StateContentObject.class);
            reviewCount = mStateContentObject.getTotalReviewCount();
            // A state supplies its own list of top reviews, so this is the only type that can put
            // more than one review in reviewList.
            reviewList = mStateContentObject.getTopNReviews();
        }
        if (reviewType.equalsIgnoreCase(getString(R.string.attractions))) {
            mAttractionContentObject = gson.fromJson(reviewContent, AttractionUserResponse.class);
            ReviewResponseVO review = mAttractionContentObject.getReview();
            // An attraction carries a single review, which is wrapped in a one-element list so
            // loadReviewData handles every type the same way.
            if (review != null) {
                reviewList = new ArrayList<>();
                reviewList.add(review);
            }

        }
        if (reviewType.equalsIgnoreCase(getString(R.string.country))) {
            mCountryContentObject = gson.fromJson(reviewContent, CountryContentObject.class);
            ReviewResponseVO review = mCountryContentObject.getTopReview();
            // The total is taken even when the top review is null, so the count label can show a
            // number while the empty-state layout is shown.
            reviewCount = mCountryContentObject.getTotalReviewCount();
            if (review != null) {
                reviewList = new ArrayList<>();
                reviewList.add(review);
            }

        }
        final View rootView = inflater.inflate(R.layout.review_fragment_layout, container, false);
        return rootView;
    }

    /**
     * Missing keys fall back to "", which TextUtils.isEmpty treats as absent, so a user with
     * neither preference stored counts as logged out.
     */
    private void isUserLoggedIn() {
        mUserHash = mPrefs.getString("user_hash", "");
        mUserId = mPrefs.getString("user_id", "");
        mIsLoggedIn = !TextUtils.isEmpty(mUserHash) && !TextUtils.isEmpty(mUserId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again on resume means that, after the user logs in on another screen and comes
        // back, addReview sees the new state.
        isUserLoggedIn();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // reviewViewAll, the image loader and the font must all be set before loadReviewData,
        // which uses all three fields.
        reviewViewAll = (TextView) view.findViewById(R.id.reviews_view_all);
        mVolleyImageLoader = VolleyImageSingleton.getInstance(getActivity().getApplicationContext()).getImageLoader();
        mSemiBoldFont = FontCache.getFont(getActivity().getApplicationContext(), "fonts/raleway_semibold.ttf");
        loadReviewData(view);
    }

    /**
     * Binds the empty state, or up to two reviews into two fixed slots of the layout, each with an
     * author image, bio, review text and a horizontal photo strip. It also registers the fragment
     * as the click listener for the add-review and view-all views.
     */
    private void loadReviewData(View rootView) {
        LinearLayout reviewLayout = (LinearLayout) rootView.findViewById(R.id.review_layout);
        RelativeLayout noReviewLayout;
        RelativeLayout newReviewLayout;
        final LinearLayout reviewContentLayout;
        TextView reviewsHeading;
        final TextView reviewText;
        TextView reviewTextTwo;

        noReviewLayout = (RelativeLayout) rootView.findViewById(R.id.no_review_layout);
        reviewContentLayout = (LinearLayout) rootView.findViewById(R.id.review_content_layout);
        reviewsHeading = (TextView) rootView.findViewById(R.id.reviews_heading);
        newReviewLayout = (RelativeLayout) rootView.findViewById(R.id.new_review_layout);
        newReviewLayout.setOnClickListener(this);
        TextView reviewCountText = (TextView) rootView.findViewById(R.id.review_count);
        // For example, reviewCount 12 gives the label " (12)"; the leading space separates it from
        // the heading text.
        reviewCountText.setText(" (" + reviewCount + ")");
        if (reviewCount == 0) {
            reviewCountText.setVisibility(View.GONE);
        }
        reviewsHeading.setTypeface(mSemiBoldFont);
        reviewLayout.setVisibility(View.VISIBLE);
        // Empty state: only the "be the first" layout is shown, and it is the only view that gets
        // the fragment as a listener in this branch.
        if (reviewList == null || reviewList.size() == 0) {
            reviewContentLayout.setVisibility(View.GONE);
            noReviewLayout.setVisibility(View.VISIBLE);
            newReviewLayout.setVisibility(View.GONE);
            reviewViewAll.setVisibility(View.GONE);
            noReviewLayout.setOnClickListener(this);
        } else {

            noReviewLayout.setVisibility(View.GONE);
            newReviewLayout.setVisibility(View.VISIBLE);
            reviewContentLayout.setVisibility(View.VISIBLE);
            if (reviewList.size() > 1) {
                reviewViewAll.setVisibility(View.VISIBLE);
            } else {
                reviewViewAll.setVisibility(View.VISIBLE);
            }
            // The country type hides view-all because onClick has no country branch for
            // reviews_view_all.
            if (reviewType.equalsIgnoreCase(getString(R.string.country))) {
                reviewViewAll.setVisibility(View.GONE);
            }

            final CircleImageView userImage = (CircleImageView) rootView.findViewById(R.id.review_user_image);
            final TextView userBio = (TextView) rootView.findViewById(R.id.review_user_mini_bio);
            reviewText = (TextView) rootView.findViewById(R.id.review_text);
            final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.review_image_recyclerview);

            final CircleImageView userImageTwo = (CircleImageView) rootView.findViewById(R.id.review_user_image_two);
            TextView userBioTwo = (TextView) rootView.findViewById(R.id.review_user_mini_bio_two);
            reviewTextTwo = (TextView) rootView.findViewById(R.id.review_text_two);
            final RecyclerView recyclerViewTwo = (RecyclerView) rootView.findViewById(R.id.review_image_recyclerview_two);

            // onClick has no case for the review text ids, so these registrations do nothing until
            // the anonymous listeners below replace them for reviews that are present.
            reviewText.setOnClickListener(this);
            reviewTextTwo.setOnClickListener(this);
            reviewViewAll.setOnClickListener(this);

            if (reviewList != null && reviewList.size() > 0) {
                noReviewLayout.setVisibility(View.GONE);
                newReviewLayout.setVisibility(View.VISIBLE);
                // The first entry fills slot one; a null entry or a null inner Review leaves both
                // slots as the layout file defines them.
                final ReviewResponseVO userReview = reviewList.get(0);
                if (userReview != null) {
                    Review review = userReview.getReview();
                    if (review != null) {
                        LinearLayout reviewLayoutOne = (LinearLayout) rootView.findViewById(R.id.review_detail_layout);
                        reviewLayoutOne.setVisibility(View.VISIBLE);
                        reviewText.setText(review.getReviewText());
                        final QnAUserDetails userDetails = review.getUserDetails();
                        // The formatted bio is rendered as HTML. userDetails is dereferenced
                        // directly, so every review shown here must carry user details.
                        userBio.setText(Html.fromHtml(userDetails.getFormattedUserBio()));
                        Resources resources = getResources();
                        // One pixel size is used for both width and height of the requested square
                        // picture, for example 96 gives width=96&height=96. The same value is
                        // reused for the second author at the line that sets userImageTwo.
                        int imageSize = resources.getDimensionPixelSize(R.dimen.destination_activity_friend_image_size);
                        // The avatar comes from the Facebook Graph picture endpoint keyed by the
                        // API user id, and it is loaded through the shared Volley image loader.
                        userImage.setImageUrl("https://graph.facebook.com/" + userDetails.getApi_user_id() + "/picture?width=" + imageSize + "&height=" + imageSize, mVolleyImageLoader);
                        userImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent profileIntent = new Intent(getActivity(), ProfilePageActivity.class);
                                // Both ids are turned into strings by concatenating them with "",
                                // so ProfilePageActivity always receives String extras.
                                profileIntent.putExtra("user_id", "" + userDetails.getInt_user_id());
                                profileIntent.putExtra("fb_user_id", "" + userDetails.getApi_user_id());
                                startActivity(profileIntent);
                            }
                        });
                        userBio.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent profileIntent = new Intent(getActivity(), ProfilePageActivity.class);
                                profileIntent.putExtra("user_id", "" + userDetails.getInt_user_id());
                                profileIntent.putExtra("fb_user_id", "" + userDetails.getApi_user_id());
                                startActivity(profileIntent);
                            }
                        });
                        reviewText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dedicated review screen receives the author ids and the
                                // review id as strings; its "user_hash" extra carries the API user
                                // id.
                                Intent dedicatedReviewIntent = new Intent(getActivity(), DedicatedReviewActivity.class);
                                dedicatedReviewIntent.putExtra("user_id", "" + userDetails.getInt_user_id());
                                dedicatedReviewIntent.putExtra("user_hash", "" + userDetails.getApi_user_id());
                                dedicatedReviewIntent.putExtra("review_id", "" + userReview.getReview().getReviewId());
                                startActivity(dedicatedReviewIntent);
                            }
                        });

                        final List<UserUploadedPhoto> uploadedPhotos = userReview.getUploadedPhotos();
                        // getUploadedPhotos must return a non-null list here; an empty list hides
                        // the photo strip.
                        if (uploadedPhotos.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // setHasFixedSize lets the strip skip re-measuring itself when adapter
                            // contents change.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(new ReviewPhotosAdapter(getActivity(), uploadedPhotos));

                            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent reviewPhotoIntent = new Intent(getActivity(), ReviewPhotoActivity.class);
                                    // The whole photo list is serialised, not just the tapped
                                    // photo, so ReviewPhotoActivity gets every photo plus the
                                    // tapped adapter position as its starting index.
                                    String jsonPhotoList = new Gson().toJson(uploadedPhotos);
                                    reviewPhotoIntent.putExtra("review_photo_list", jsonPhotoList);
                                    reviewPhotoIntent.putExtra("position", position);
                                    startActivity(reviewPhotoIntent);

                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            }));
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Slot two is used only when a second entry exists. Its layout is made
                        // visible before the null checks, so a null second entry or Review leaves
                        // it visible with the layout's default content.
                        if (reviewList.size() > 1) {
                            LinearLayout reviewLayoutTwo = (LinearLayout) rootView.findViewById(R.id.review_detail_layout_two);
                            reviewLayoutTwo.setVisibility(View.VISIBLE);
                            final ReviewResponseVO userResponseVOTwo = reviewList.get(1);
                            if (userResponseVOTwo != null) {

                                Review reviewTwo = userResponseVOTwo.getReview();
                                if (reviewTwo != null) {
                                    reviewTextTwo.setText(reviewTwo.getReviewText());
                                    final QnAUserDetails userDetailsTwo = reviewTwo.getUserDetails();
                                    userBioTwo.setText(Html.fromHtml(userDetailsTwo.getFormattedUserBio()));


                                    userImageTwo.setImageUrl("https://graph.facebook.com/" + userDetailsTwo.getApi_user_id() + "/picture?width=" + imageSize + "&height=" + imageSize, mVolleyImageLoader);
                                    userImageTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent profileIntent = new Intent(getActivity(), ProfilePageActivity.class);
                                            profileIntent.putExtra("user_id", "" + userDetailsTwo.getInt_user_id());
                                            profileIntent.putExtra("fb_user_id", "" + userDetailsTwo.getApi_user_id());
                                            startActivity(profileIntent);
                                        }
                                    });
                                    userBioTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent profileIntent = new Intent(getActivity(), ProfilePageActivity.class);
                                            profileIntent.putExtra("user_id", "" + userDetailsTwo.getInt_user_id());
                                            profileIntent.putExtra("fb_user_id", "" + userDetailsTwo.getApi_user_id());
                                            startActivity(profileIntent);
                                        }
                                    });
                                    reviewTextTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent dedicatedReviewIntent = new Intent(getActivity(), DedicatedReviewActivity.class);
                                            dedicatedReviewIntent.putExtra("user_id", "" + userDetailsTwo.getInt_user_id());
                                            dedicatedReviewIntent.putExtra("user_hash", "" +userDetailsTwo.getApi_user_id());
                                            dedicatedReviewIntent.putExtra("review_id", "" + userResponseVOTwo.getReview().getReviewId());
                                            startActivity(dedicatedReviewIntent);
                                        }
                                    });

                                    // The same rule as for slot one applies: the photo list must
                                    // be non-null, and an empty list hides the second strip.
                                    final List<UserUploadedPhoto> uploadedPhotosTwo = userResponseVOTwo.getUploadedPhotos();
                                    if (uploadedPhotosTwo.size() > 0) {
                                        recyclerViewTwo.setVisibility(View.VISIBLE);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        recyclerViewTwo.setHasFixedSize(true);
                                        recyclerViewTwo.setLayoutManager(linearLayoutManager);
                                        recyclerViewTwo.setAdapter(new ReviewPhotosAdapter(getActivity(), uploadedPhotosTwo));

                                        recyclerViewTwo.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerViewTwo, new RecyclerItemClickListener.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                Intent reviewPhotoIntent = new Intent(getActivity(), ReviewPhotoActivity.class);
                                                String jsonPhotoList = new Gson().toJson(uploadedPhotosTwo);
                                                reviewPhotoIntent.putExtra("review_photo_list", jsonPhotoList);
                                                reviewPhotoIntent.putExtra("position", position);
                                                startActivity(reviewPhotoIntent);

                                            }

                                            @Override
                                            public void onItemLongClick(View view, int position) {

                                            }
                                        }));
                                    } else {
                                        recyclerViewTwo.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                }

            } else {
                reviewViewAll.setVisibility(View.GONE);
                noReviewLayout.setVisibility(View.VISIBLE);
                newReviewLayout.setVisibility(View.GONE);
                reviewContentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles only the views registered with the fragment: the empty-state layout, the add-review
     * layout and view-all. Add-review clicks pass an analytics label to addReview; view-all opens
     * a type-specific list screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_review_layout:
                addReview("Be The First To Review Clicked");
                break;
            case R.id.new_review_layout:
                addReview("Add Review Clicked");
                break;
            case R.id.reviews_view_all:
                if (reviewType.equalsIgnoreCase(getString(R.string.state))) {
                    ((StateActivity) getActivity()).logStateEventToFirebase("Review View All Clicked");
                    Intent stateDetailIntent = new Intent(getActivity(), StateDetailActivity.class);
                    // StateDetailActivity receives the fixed value 5 along with the state code and
                    // name taken from the state overview.
                    stateDetailIntent.putExtra("value", 5);
                    stateDetailIntent.putExtra("state_code",mStateContentObject.getStateOverview().getStateCode());
                    stateDetailIntent.putExtra("state_name",mStateContentObject.getStateOverview().getStateName());
                    startActivity(stateDetailIntent);

                }
                if (reviewType.equalsIgnoreCase(getString(R.string.attractions))) {
                    ((ThingsToDoFullscreenActivity) getActivity()).logAttractionEventToFirebase("Review View All Clicked");
                    Intent viewAllReviewIntent = new Intent(getActivity(), ThingsToDoAllReviews.class);
                    // The attraction id, name and place code all come from the parsed attraction,
                    // so mAttractionContentObject must be non-null whenever the type is
                    // attractions.
                    viewAllReviewIntent.putExtra("attraction_data", mAttractionContentObject.getToDoAttraction().getAttractionId());
                    viewAllReviewIntent.putExtra("attraction_name", mAttractionContentObject.getToDoAttraction().getAttractionName());
                    viewAllReviewIntent.putExtra("place_code", mAttractionContentObject.getToDoAttraction().getPlaceCode());
                    startActivity(viewAllReviewIntent);
                }
                break;
        }
    }

    /**
     * field is the event label logged on the host activity before AddAttractionReviewActivity
     * starts; the "of" extra tells that screen which kind of place is being reviewed. A type
     * matching none of the three resources does nothing.
     */
    private void addReview(String field) {
        if (reviewType.equalsIgnoreCase(getString(R.string.state))) {
            ((StateActivity) getActivity()).logStateEventToFirebase(field);
            Intent reviewIntent = new Intent(getActivity(), AddAttractionReviewActivity.class);
            // The whole parsed state object is serialised back to JSON and passed under the
            // "review_photo_list" key.
            String jsonReview = new Gson().toJson(mStateContentObject);
            reviewIntent.putExtra("review_photo_list", jsonReview);
            reviewIntent.putExtra("of", getString(R.string.state));
            // The state rating is added only for a logged-in user, using the flag refreshed in
            // onResume.
            if (mIsLoggedIn) {
                reviewIntent.putExtra("rate", mStateContentObject.getStateOverview().getStateRating());
            }
            startActivity(reviewIntent);
        }

        if (reviewType.equalsIgnoreCase(getString(R.string.attractions))) {
            ((ThingsToDoFullscreenActivity) getActivity()).logAttractionEventToFirebase(field);
            Intent reviewIntent = new Intent(getActivity(), AddAttractionReviewActivity.class);
            // The parsed attraction object is serialised back to JSON and passed under the same
            // "review_photo_list" key used for states.
            String jsonReview = new Gson().toJson(mAttractionContentObject);
            reviewIntent.putExtra("review_photo_list", jsonReview);
            reviewIntent.putExtra("of", getString(R.string.attractions));
            startActivity(reviewIntent);
        }
        if (reviewType.equalsIgnoreCase(getString(R.string.country))) {
            ((CountryOverviewActivity) getActivity()).logCountryEventEventToFirebase(field);
            // For countries only the code and name from the country overview are passed, not a
            // serialised object.
            Intent reviewIntent = new Intent(getActivity(), AddAttractionReviewActivity.class);
            reviewIntent.putExtra("country_code",mCountryContentObject.getCountryOverview().getCountryCode());
            reviewIntent.putExtra("country_name",mCountryContentObject.getCountryOverview().getCountryName());
            reviewIntent.putExtra("of", getString(R.string.country));
            startActivity(reviewIntent);
        }
    }

    /**
     * Turns taps on RecyclerView children into position callbacks without the adapter's help, by
     * watching touches before the RecyclerView handles them. A GestureDetector tells single taps
     * and long presses apart, and each is reported with the child view under the finger and its
     * adapter position.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }

        private final OnItemClickListener mListener;
        private final GestureDetector mGestureDetector;

        /**
         * Left empty, so a child's request to stop interception does not change this listener's
         * behaviour.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        /**
         * Left empty because onInterceptTouchEvent always returns false, so the RecyclerView never
         * routes a gesture here.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            // The child is found from the touch coordinates; a touch between or outside children
            // gives null, and no click is reported.
            final View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // The && order means the detector is only fed events that land on a child while a
            // listener exists. It returns true only for the up event of a single tap, because
            // onSingleTapUp returns true, so other events report nothing.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                // pending, and that value is passed through to the listener unchanged.
                mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }

            // Always returning false keeps the gesture with the RecyclerView and its children, so
            // scrolling still works while taps are observed.
            return false;
        }

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;
            // Long presses are reported from the detector's own callback, which finds the child
            // again from the press coordinates. Both fragment listeners leave onItemLongClick
            // empty.
            mGestureDetector = new GestureDetector(context,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                            if (child != null && mListener != null) {
                                mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                            }
                        }
                    });
        }
    }

}
