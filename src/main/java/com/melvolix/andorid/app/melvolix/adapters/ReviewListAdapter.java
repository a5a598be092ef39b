/*
 * Shows a list of destination reviews and, when an entry carries no review, a prompt that opens
 * the add-review screen. Each row is bound from one ReviewResponseVO: the reviewer's bio, photo,
 * net vote count, text and place name, and a nested horizontal RecyclerView of uploaded photos fed
 * by ReviewPhotosAdapter. Images load through the shared Volley ImageLoader that the constructor
 * takes from VolleyImageSingleton. Rows are recycled, so every bind sets each view's visibility
 * again rather than relying on its earlier state.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.AddDestinationReviewActivity;
import com.melvolix.andorid.app.melvolix.ui.ReviewsFragment;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.response.pojo.QnAUserDetails;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.reviews.pojo.Review;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.List;

/**
 * The list passed to the constructor is also kept in reviewResponseVOList, and getView reads rows
 * from that reference, so changes made to the caller's list are seen on the next bind.
 */
public class ReviewListAdapter extends ArrayAdapter<ReviewResponseVO> {
    public static final String TAG = ReviewsFragment.class.getSimpleName();
    private static SharedPreferences pref;
    private List<ReviewResponseVO> reviewResponseVOList;
    private ImageLoader volleyImageLoader;
    private Activity mActivity;
    private TrackEvent mTrackEvent;
    private String mPlaceCode;

    /**
     * The context must be an Activity because rows start activities from it and read its
     * resources. The default SharedPreferences are stored in a static field, so every instance
     * shares the last one assigned.
     */
    public ReviewListAdapter(Activity context, List<ReviewResponseVO> listOfReviews, String placeName, String placeCode) {
        super(context, R.layout.review_destination_acitivity_listitem, listOfReviews);
        this.reviewResponseVOList = listOfReviews;
        mPlaceCode = placeCode;
        mActivity = context;
        mTrackEvent = new TrackEvent(mActivity);
        volleyImageLoader = VolleyImageSingleton.getInstance(mActivity).getImageLoader();
        pref = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
    }

    /**
     * Converts density-independent pixels to whole pixels for the given context's screen,
     * truncating the fraction; for example 16dp at density 2.0 gives 32, and 10dp at density 1.5
     * gives 15.
     */
    public static int dipToPixels(Context explore_chooser_activity, float dipValue) {
        DisplayMetrics metrics = explore_chooser_activity.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as it is, and only a null convertView causes a new inflation,
        // so each branch below must reset anything the other branch may have changed.
        View rowView = convertView;
        if (rowView == null)
            rowView = inflater.inflate(R.layout.review_destination_acitivity_listitem, parent, false);
        ReviewResponseVO reviewResponseItem = reviewResponseVOList.get(position);
        LinearLayout reviewLayout = (LinearLayout) rowView.findViewById(R.id.review_layout);
        RelativeLayout firstToReviewLayout = (RelativeLayout) rowView.findViewById(R.id.first_to_review_layout);
        reviewLayout.setVisibility(View.VISIBLE);
        Review destinationReview = reviewResponseItem.getReview();
        // A null review selects the placeholder row; otherwise the review layout is shown and the
        // placeholder hidden, both explicitly, because the recycled row may have come from the
        // other case.
        if (destinationReview != null) {
            reviewLayout.setVisibility(View.VISIBLE);
            firstToReviewLayout.setVisibility(View.GONE);
            CircleImageView userImage = (CircleImageView) rowView.findViewById(R.id.user_image);
            RecyclerView reviewImagesRecyclerView = (RecyclerView) rowView.findViewById(R.id.review_images_recyler_view);
            TextView userMiniBio = (TextView) rowView.findViewById(R.id.user_mini_bio);
            TextView reviewUpvotes = (TextView) rowView.findViewById(R.id.review_upvotes);
            TextView reviewText = (TextView) rowView.findViewById(R.id.review_text);
            TextView placeName = (TextView) rowView.findViewById(R.id.review_place_name);
            // These views are made visible on every bind because a recycled row may have had the
            // photo strip hidden by the empty-photos case further down.
            placeName.setVisibility(View.VISIBLE);
            userImage.setVisibility(View.VISIBLE);
            userMiniBio.setVisibility(View.VISIBLE);
            reviewUpvotes.setVisibility(View.VISIBLE);
            reviewText.setVisibility(View.VISIBLE);
            reviewImagesRecyclerView.setVisibility(View.VISIBLE);
            // The count shown is net votes, for example 10 upvotes and 3 downvotes display as 7
            // followed by the upvotes string.
            int upvotes = destinationReview.getUpvote() - destinationReview.getDownvote();
            int profilePicDimensions = mActivity.getResources().getDimensionPixelSize(R.dimen.destination_activity_friend_image_size);
            reviewUpvotes.setText(upvotes + " " + mActivity.getString(R.string.upvotes));
            // The bio is rendered as HTML, and the profile picture URL asks for a square image
            // sized to the friend-image dimension, so a 120px dimension requests width 120 and
            // height 120.
            QnAUserDetails userDetails = destinationReview.getUserDetails();
            userMiniBio.setText(Html.fromHtml(userDetails.getFormattedUserBio()));
            userImage.setImageUrl("https://graph.facebook.com/" + userDetails.getApi_user_id() + "/picture?width=" + profilePicDimensions + "&height=" + profilePicDimensions,
                    volleyImageLoader);
            reviewText.setText(destinationReview.getReviewText());
            placeName.setText(destinationReview.getReviewTypeName());
            List<UserUploadedPhoto> uploadedPhotoList = reviewResponseItem.getUploadedPhotos();
            // A non-empty photo list gets a fresh horizontal layout manager and a new
            // ReviewPhotosAdapter on each bind; an empty list hides the strip so the row shows no
            // blank gap.
            if (uploadedPhotoList.size() > 0) {
                LinearLayoutManager linLayoutManager = new LinearLayoutManager(mActivity);
                linLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                reviewImagesRecyclerView.setHasFixedSize(true);
                reviewImagesRecyclerView.setLayoutManager(linLayoutManager);
                ReviewPhotosAdapter photoAdapter = new ReviewPhotosAdapter(mActivity, uploadedPhotoList);
                reviewImagesRecyclerView.setAdapter(photoAdapter);
            } else {
                reviewImagesRecyclerView.setVisibility(View.GONE);
            }
        } else {
            reviewLayout.setVisibility(View.GONE);
            firstToReviewLayout.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, and the add-review screen is opened with no
            // extras.
            firstToReviewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, AddDestinationReviewActivity.class);
                    mActivity.startActivity(intent);
                }
            });
        }
        return rowView;
    }

}
