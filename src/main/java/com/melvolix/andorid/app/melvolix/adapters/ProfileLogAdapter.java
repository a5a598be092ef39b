/*
 * Binds a list of user activity records to profile feed rows in a RecyclerView, using one row
 * layout for every record. getItemViewType turns each record's activity key into an enum code, and
 * onBindViewHolder switches on that code to decide which parts of the row stay visible, what text
 * and images fill them, and which detail screen a tap opens. Each tap handler starts a screen
 * through one of the open helpers. The ids it passes come from the record itself or from the
 * record's extra JSON, parsed with Gson. Rows whose review lists uploaded photos also host a
 * nested horizontal list, and a small gesture-based touch listener turns taps on it into item
 * clicks.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.DedicatedAnswerActivity;
import com.melvolix.andorid.app.melvolix.ui.DedicatedQuestionActivity;
import com.melvolix.andorid.app.melvolix.ui.DedicatedReviewActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.ReviewPhotoActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.profile.pojo.UserActivity;
import com.melvolix.profile.pojo.UserActivityExtraJson;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.List;

public class ProfileLogAdapter extends RecyclerView.Adapter<ProfileLogAdapter.ViewHolder> {
    /**
     * Shared image loader taken from the app-wide Volley singleton; every NetworkImageView in the
     * rows loads through it.
     */
    ImageLoader volleyImageLoader;
    /**
     * Backing list read by position in getItemCount, getItemViewType and onBindViewHolder; the
     * adapter only reads it and never changes its contents.
     */
    List<UserActivity> userActivityList;
    /**
     * Holds the Activity given to the constructor. Every detail screen is started through it, and
     * it supplies the resources and package name used for icon lookup.
     */
    private Context mActivity;
    private TrackEvent mTrackEvent;
    /**
     * Label supplied by the caller; every tracking call passes it as both of its first two
     * arguments.
     */
    private final String TAG;

    /**
     * The image loader is fetched through the application context, while the Activity itself is
     * kept for starting screens and reading resources.
     */
    public ProfileLogAdapter(Activity activity, List<UserActivity> userActivityList, String tag) {
        mTrackEvent = new TrackEvent(activity);
        this.userActivityList = userActivityList;
        this.volleyImageLoader = VolleyImageSingleton.getInstance(activity.getApplicationContext()).getImageLoader();
        this.mActivity = activity;
        TAG = tag;
    }

    /**
     * Swaps only the list reference and does not notify observers. The caller has to call one of
     * the adapter's notify methods afterwards, or the rows already shown will not match the new
     * list.
     */
    public void updateDataSet(List<UserActivity> userActivityList) {
        this.userActivityList = userActivityList;
    }

    @Override
    public ProfileLogAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type inflates the same row layout, and the per-type differences are made by
        // visibility changes in onBindViewHolder. That is why binding must reset those
        // visibilities first. The row is not attached here because the RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_log_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProfileLogAdapter.ViewHolder viewHolder, final int position) {
        // Values are copied into final locals so the click listeners created below can capture
        // them. Each rebind of a recycled holder installs new listeners, which replace the ones
        // capturing the previous record's values.
        final UserActivity userActivity = userActivityList.get(position);
        final String activityObject = userActivity.getObject();
        final int activityRowId = userActivity.getActivityRowId();
        final String activityExtra = userActivity.getActivityExtra();

        //since we are recycling views, we need to set the visibility of views that are common and might have been set to
        // Gone in previous iteration of this method.

        viewHolder.profileLogTypeTV.setVisibility(View.VISIBLE);
        viewHolder.profileLogTime.setVisibility(View.VISIBLE);
        viewHolder.destinationImage.setVisibility(View.VISIBLE);
        viewHolder.userImageThumbnail.setVisibility(View.VISIBLE);
        viewHolder.profileLogDetailText.setVisibility(View.VISIBLE);
        viewHolder.logTravellerTagLayout.setVisibility(View.VISIBLE);
        viewHolder.profileLogIcon.setVisibility(View.VISIBLE);
        viewHolder.callToActionButton.setVisibility(View.VISIBLE);

        // Formats the record's timestamp relative to the current time at minute resolution; for
        // example, a timestamp 300000 ms before now is shown as 5 minutes ago.
        long dateTime = userActivityList.get(position).getTimeStamp().getTime();
        long currentDateTime = System.currentTimeMillis();
        CharSequence date = DateUtils.getRelativeTimeSpanString(dateTime, currentDateTime, DateUtils.MINUTE_IN_MILLIS);

        viewHolder.profileLogTime.setText(date);

        // The thumbnail comes from a remote profile-picture address built from the record's API
        // user id at a fixed 70 by 70 size.
        String imageUrl = "https://graph.facebook.com/" + userActivity.getApiUserId() + "/picture?width=70&height=70";
        viewHolder.userImageThumbnail.setImageUrl(imageUrl, volleyImageLoader);

        // The key is lowercased here and uppercased again inside getIconName, so the match there
        // ignores case.
        String icon = getIconName(userActivity.getActivityKey().toLowerCase());

        // getResId returns the fallback drawable whenever the name has no resource, so the id
        // handed to getDrawable below is never 0.
        int id = getResId(icon, Drawable.class);
        // Resources are read through the application context; getDrawable throws
        // Resources.NotFoundException for an invalid id, which the fallback in getResId avoids.
        Drawable iconDrawable = mActivity.getApplicationContext().getResources().getDrawable(id);
        viewHolder.profileLogIcon.setImageDrawable(iconDrawable);

        UserActivity.ActivityTypeEnum activityTypeEnum = UserActivity.ActivityTypeEnum.ADDED_TO_WISHLIST;
        activityTypeEnum.getCode();

        // The view type is the enum code that getItemViewType computed for this position. A code
        // that matches none of the cases gets only the common bindings above.
        switch (viewHolder.getItemViewType()) {

            // Cases 1 to 3 bind the same way apart from their tracking label. Each shows the title
            // and a destination image loaded from a fixed image path plus the record's object.
            // Both the image and the button open the destination screen with that object as its
            // place code, and only the button tap is tracked.
            case 1:
                //Hide UI elements for wishlist

                viewHolder.profileLogDetailText.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                // The record's object serves here as the image file name and, in the tap handlers,
                // as the place code.
                viewHolder.destinationImage.setImageUrl("https://www.travelsite.example/images/tooltipImages/" + userActivityList.get(position).getObject(), volleyImageLoader);
                viewHolder.callToActionButton.setText(R.string.profile_destination_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added to wishlist");
                        openDestinationActivity(activityObject);
                    }
                });
                viewHolder.destinationImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDestinationActivity(activityObject);
                    }
                });
                break;
            case 2:
                //Hide UI elements for visited

                viewHolder.profileLogDetailText.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.destinationImage.setImageUrl("https://www.travelsite.example/images/tooltipImages/" + userActivityList.get(position).getObject(), volleyImageLoader);
                viewHolder.callToActionButton.setText(R.string.profile_destination_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added to visited");
                        openDestinationActivity(activityObject);
                    }
                });
                viewHolder.destinationImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDestinationActivity(activityObject);
                    }
                });
                break;
            case 3:
                //Hide Rating Ui

                viewHolder.profileLogDetailText.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.destinationImage.setImageUrl("https://www.travelsite.example/images/tooltipImages/" + userActivityList.get(position).getObject(), volleyImageLoader);
                viewHolder.callToActionButton.setText(R.string.profile_destination_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added rating");
                        openDestinationActivity(activityObject);
                    }
                });
                viewHolder.destinationImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDestinationActivity(activityObject);
                    }
                });
                break;
            // Case 4 shows the record's target as detail text with no image. Both the text and the
            // button open the question screen, keyed by the record's row id.
            case 4:
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivityList.get(position).getTarget());
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openQuestionActivity(activityRowId);
                    }
                });
                viewHolder.callToActionButton.setText(R.string.profile_question_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added question");
                        openQuestionActivity(activityRowId);
                    }
                });
                break;
            // Case 5 parses the extra JSON once at bind time. Both taps then open the answer
            // screen with the question id from that JSON and the record's row id as the answer id.
            case 5:

                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivityList.get(position).getTarget());
                // Malformed extra JSON makes Gson throw JsonSyntaxException here, during binding,
                // rather than at tap time.
                final UserActivityExtraJson activityExtraObject = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added answer");
                        openAnswerActivity(activityExtraObject.getQuestionId(), activityRowId);
                    }
                });
                viewHolder.callToActionButton.setText(R.string.profile_answer_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAnswerActivity(activityExtraObject.getQuestionId(), activityRowId);
                    }
                });
                break;
            // Case 6 binds like case 5 but uses the comment label, and it tracks only the button
            // tap.
            case 6:
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivityList.get(position).getTarget());
                final UserActivityExtraJson activityExtraObject1 = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAnswerActivity(activityExtraObject1.getQuestionId(), activityRowId);
                    }
                });

                viewHolder.callToActionButton.setText(R.string.profile_comment_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added comment");
                        openAnswerActivity(activityExtraObject1.getQuestionId(), activityRowId);
                    }
                });
                break;
            // Case 7 binds like case 4 and opens the question screen by row id, with the answer
            // label on the button and tracking on that tap only.
            case 7:
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivityList.get(position).getTarget());
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openQuestionActivity(activityRowId);
                    }
                });

                viewHolder.callToActionButton.setText(R.string.profile_answer_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: upvoted question");
                        openQuestionActivity(activityRowId);
                    }
                });
                break;
            // Case 8 binds like case 5, taking the question id from the extra JSON and using the
            // row id as the answer id.
            case 8:
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivityList.get(position).getTarget());
                final UserActivityExtraJson activityExtraObject2 = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAnswerActivity(activityExtraObject2.getQuestionId(), activityRowId);
                    }
                });

                viewHolder.callToActionButton.setText(R.string.profile_answer_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: upvoted answer");
                        openAnswerActivity(activityExtraObject2.getQuestionId(), activityRowId);
                    }
                });
                break;

            // Case 9 hides the detail text and loads the image from the record's own image URL
            // instead of the fixed path. Both taps open the attraction screen with the place code
            // from the extra JSON and the row id, and here the image tap is the one that is
            // tracked.
            case 9:
                viewHolder.profileLogDetailText.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.destinationImage.setImageUrl(userActivity.getActivityImageUrl(), volleyImageLoader);
                viewHolder.profileLogDetailText.setText(userActivity.getTarget());
                final UserActivityExtraJson activityExtraObject3 = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                viewHolder.callToActionButton.setText(R.string.profile_destination_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAttractionActivity(activityExtraObject3.getPlaceCode(), activityRowId);
                    }
                });

                viewHolder.destinationImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: upvoted attraction");
                        openAttractionActivity(activityExtraObject3.getPlaceCode(), activityRowId);
                    }
                });
                break;
            // Case 10 shows a review. The text and the button open the review screen by the review
            // id in the extra JSON, and the photo strip appears only when that JSON lists at least
            // one uploaded photo.
            case 10:

                viewHolder.profileLogDetailText.setVisibility(View.VISIBLE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                // Hidden first so that a recycled holder which showed photos for another review
                // does not keep showing them when this review has none.
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.profileLogDetailText.setText(userActivity.getTarget());
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));

                final UserActivityExtraJson activityExtraObject4 = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                final List<UserUploadedPhoto> userUploadedPhotoList = activityExtraObject4.getUserUploadedPhotoList();

                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDedicatedReviewActivity(activityExtraObject4.getReviewId());
                    }
                });

                viewHolder.callToActionButton.setText(R.string.profile_review_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added review");
                        openDedicatedReviewActivity(activityExtraObject4.getReviewId());
                    }
                });
                // For an empty list the strip stays hidden, and this bind attaches no adapter or
                // touch listener to it.
                if (userUploadedPhotoList.size() > 0) {
                    viewHolder.reviewImageRecyclerView.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // Each bind builds a fresh layout manager and a fresh ReviewPhotosAdapter over
                    // this review's photos, replacing whatever a previous bind attached.
                    viewHolder.reviewImageRecyclerView.setHasFixedSize(true);
                    viewHolder.reviewImageRecyclerView.setLayoutManager(layoutManager);

                    ReviewPhotosAdapter fansCardAdapter = new ReviewPhotosAdapter(mActivity, userUploadedPhotoList);
                    viewHolder.reviewImageRecyclerView.setAdapter(fansCardAdapter);

                    // The holder remembers its touch listener so a rebind can remove the old one
                    // first. Without this, each reuse would add another listener, and a single tap
                    // would start the photo screen once for every stacked listener.
                    if (viewHolder.reviewPhotoClickListener != null) {
                        viewHolder.reviewImageRecyclerView.removeOnItemTouchListener(viewHolder.reviewPhotoClickListener);
                    }
                    // A tap starts the full photo screen with the whole photo list serialized to
                    // JSON and the zero-based adapter position as the start index; for example,
                    // tapping the third thumbnail passes position 2.
                    viewHolder.reviewPhotoClickListener = new RecyclerItemClickListener(mActivity, viewHolder.reviewImageRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            Intent intent = new Intent(mActivity, ReviewPhotoActivity.class);
                            // The list is serialized at tap time from the same parsed extra object
                            // that fed the strip's adapter, so the photo screen gets the photos
                            // the strip shows.
                            final String reviewPhotos = Utils.toJson(activityExtraObject4.getUserUploadedPhotoList());
                            intent.putExtra("review_photo_list", reviewPhotos);
                            intent.putExtra("position", position);
                            mActivity.startActivity(intent);
                        }

                        // Long presses reach this callback and are ignored.
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    viewHolder.reviewImageRecyclerView.addOnItemTouchListener(viewHolder.reviewPhotoClickListener);
                }
                break;

            // Cases 12 and 13 differ only in button text and tracking label. The detail text shows
            // the record's target, and both taps open the review screen by the review id from the
            // extra JSON.
            case 12:
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogDetailText.setVisibility(View.VISIBLE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivity.getTarget());
                final UserActivityExtraJson activityExtraObject7 = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDedicatedReviewActivity(activityExtraObject7.getReviewId());
                    }
                });

                viewHolder.callToActionButton.setText(R.string.see_this_comment);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: upvoted review");
                        openDedicatedReviewActivity(activityExtraObject7.getReviewId());
                    }
                });
                break;
            case 13:
                viewHolder.destinationImage.setVisibility(View.GONE);
                viewHolder.logTravellerTagLayout.setVisibility(View.GONE);
                viewHolder.reviewImageRecyclerView.setVisibility(View.GONE);
                viewHolder.profileLogDetailText.setVisibility(View.VISIBLE);
                viewHolder.profileLogTypeTV.setText(Html.fromHtml(userActivity.getActivityTitle()));
                viewHolder.profileLogDetailText.setText(userActivity.getTarget());
                final UserActivityExtraJson activityExtraObject6 = new Gson().fromJson(activityExtra, UserActivityExtraJson.class);
                viewHolder.profileLogDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDedicatedReviewActivity(activityExtraObject6.getReviewId());
                    }
                });

                viewHolder.callToActionButton.setText(R.string.profile_comment_call_to_action);
                viewHolder.callToActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "log activity: added comment");
                        openDedicatedReviewActivity(activityExtraObject6.getReviewId());
                    }
                });
                break;

        }
    }

    /**
     * Maps the record's activity key to its enum constant by exact, case-sensitive name and
     * returns that constant's code. A key that names no constant makes valueOf throw
     * IllegalArgumentException, and a null key throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {

        return UserActivity.ActivityTypeEnum.valueOf(userActivityList.get(position).getActivityKey()).getCode();
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list the constructor or updateDataSet last set.
        return userActivityList.size();
    }

    /**
     * Caches the row's child views so binding avoids repeated lookups. It also keeps the photo
     * strip's current touch listener so onBindViewHolder can detach it before attaching a new one.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView profileLogTypeTV;
        private TextView profileLogTime;
        private ImageView profileLogIcon;
        private TextView profileLogDetailText;
        private NetworkImageView destinationImage;
        private LinearLayout logTravellerTagLayout;
        private CircleImageView userImageThumbnail;
        private TextView callToActionButton;
        private RecyclerView reviewImageRecyclerView;
        /**
         * Null until the first bind that shows photos. After that it stays set, even through binds
         * that hide the strip, until the next photo bind removes and replaces it.
         */
        private RecyclerItemClickListener reviewPhotoClickListener;

        public ViewHolder(View itemView) {

            super(itemView);
            profileLogTypeTV = (TextView) itemView.findViewById(R.id.profile_log_type);
            profileLogTime = (TextView) itemView.findViewById(R.id.profile_log_time);
            destinationImage = (NetworkImageView) itemView.findViewById(R.id.profile_destination_image);
            userImageThumbnail = (CircleImageView) itemView.findViewById(R.id.user_image_thumbnail);
            profileLogDetailText = (TextView) itemView.findViewById(R.id.profile_log_detail_text);
            logTravellerTagLayout = (LinearLayout) itemView.findViewById(R.id.profile_log_traveller_tag_layout);
            profileLogIcon = (ImageView) itemView.findViewById(R.id.profile_log_icon);
            callToActionButton = (TextView) itemView.findViewById(R.id.call_to_action_button);
            // The casts assume the row layout uses these widget types for these ids; a mismatch
            // fails here with ClassCastException when the holder is created.
            reviewImageRecyclerView = (RecyclerView) itemView.findViewById(R.id.review_images_recyler_view);
        }
    }

    /**
     * Looks up a drawable by name in this app's package. getIdentifier returns 0 for an unknown
     * name, and the code turns that into an exception so the catch returns the fallback icon.
     */
    private int getResId(String resName, Class<?> c) {

        try {
            int identifier = mActivity.getResources().getIdentifier(resName, "drawable", mActivity.getPackageName());
            if (identifier == 0) {
                throw new Exception();
            } else {
                return identifier;
            }
        } catch (Exception e1) {
            return R.drawable.ic_upvote_profile;
        }
    }

    /**
     * Matches the key after uppercasing, so ADDED_REVIEW and added_review both give
     * ic_review_profile. The three upvote keys share one icon, and any other key gets
     * ic_tags_profile, which in turn falls back to the upvote icon in getResId if no such drawable
     * exists.
     */
    private String getIconName(String icon) {
        switch (icon.toUpperCase()) {
            case "ADDED_TO_WISHLIST":
                return "ic_wishlist_profile";
            case "ADDED_TO_VISITED":
                return "ic_check_profile";
            case "ADDED_RATING":
                return "ic_rated_profile";
            case "ADDED_QUESTION":
                return "ic_question_profile";
            case "ADDED_ANSWER":
                return "ic_answer_profile";
            case "UPVOTED_QUESTION":
            case "UPVOTED_ANSWER":
            case "UPVOTED_ATTRACTION":
                return "ic_upvote_profile";
            case "ADDED_REVIEW":
                return "ic_review_profile";
            case "ADDED_COMMENT_REVIEW":
                return "ic_comment_profile";
            default:
                return "ic_tags_profile";

        }
    }

    /**
     * The place code is passed as a string extra. The intent's component is built with the
     * application context, but the intent is started from the held Activity.
     */
    private void openDestinationActivity(String destinationCode) {
        Intent destinationActivityIntent = new Intent(mActivity.getApplicationContext(), DestinationActivity.class);
        destinationActivityIntent.putExtra("place_code", destinationCode);
        mActivity.startActivity(destinationActivityIntent);
    }

    /**
     * The row id is sent as a string, so 42 becomes "42".
     */
    private void openQuestionActivity(int activityRowId) {
        Intent dedicatedQuestionActivityIntent = new Intent(mActivity, DedicatedQuestionActivity.class);
        dedicatedQuestionActivityIntent.putExtra("question_id", "" + activityRowId);
        mActivity.startActivity(dedicatedQuestionActivityIntent);
    }

    /**
     * Both ids are converted to strings, so question 7 and answer 42 travel as "7" and "42".
     */
    private void openAnswerActivity(int questionId, int answerId) {
        Intent dedicatedAnswerActivityIntent = new Intent(mActivity, DedicatedAnswerActivity.class);

        dedicatedAnswerActivityIntent.putExtra("question_id", "" + questionId);
        dedicatedAnswerActivityIntent.putExtra("answer_id", "" + answerId);

        mActivity.startActivity(dedicatedAnswerActivityIntent);
    }

    /**
     * Unlike the other helpers, this one puts the id in as an int extra under attraction_data, so
     * a reader must fetch it as an int, not as a string.
     */
    private void openAttractionActivity(String placeCode, int attractionId) {
        Intent attractionActivity = new Intent(mActivity, ThingsToDoFullscreenActivity.class);
        attractionActivity.putExtra("place_code", placeCode);
        attractionActivity.putExtra("attraction_data", attractionId);
        mActivity.startActivity(attractionActivity);
    }

    /**
     * The review id travels as a string extra, in the same way as the question and answer ids.
     */
    private void openDedicatedReviewActivity(int reviewId) {
        Intent dedicatedReviewActivityIntent = new Intent(mActivity, DedicatedReviewActivity.class);
        dedicatedReviewActivityIntent.putExtra("review_id", "" + reviewId);
        mActivity.startActivity(dedicatedReviewActivityIntent);
    }


    /**
     * Turns raw touch events on the photo strip into item taps and long presses by running them
     * through a GestureDetector. It never consumes the events, so the strip still scrolls.
     */
    private static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector mGestureDetector;
        private final OnItemClickListener mListener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp returns true so the detector reports the up event of a plain tap as
            // handled. The other callbacks keep the default false, which lets
            // onInterceptTouchEvent tell a tap apart from a scroll or fling.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The detector fires long presses from its own timer rather than through the
                    // intercept return value, so the child is found here from the press
                    // coordinates.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && mListener != null) {
                        mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Every event passes through the detector, which must see the down event for tap
            // detection to work. The detector returns true only for the up event that ends a
            // single tap, and only then is the child under the finger reported with its adapter
            // position.
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Returning false means the listener never intercepts, so the nested RecyclerView
            // keeps receiving events for scrolling and onTouchEvent below is not called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

}
