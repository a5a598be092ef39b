/*
 * Binds a list of holiday options, either destinations or states, into rows showing image, name, a
 * coloured rating badge, up to two tags, ideal stay, distance and an attraction count. Each
 * optional element is hidden when its value is missing. Destination rows also get a wishlist icon.
 * Tapping it either opens a sign-in dialog, when no stored user id and hash exist, or sends an add
 * or remove request through the shared Volley queue. Requests carry WISHLIST_TAG so updateDataSet
 * can cancel pending ones when the list is swapped, and a successful reply flips the item's
 * wishlist flag and logs an event on the host activity.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.ExploreHolidayOptionsActivity;
import com.melvolix.andorid.app.melvolix.ui.InstigateSignInDialog;
import com.melvolix.andorid.app.melvolix.ui.LongTripActivity;
import com.melvolix.andorid.app.melvolix.ui.WeekendGetawayActivity;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.MelvolixListResponseVO;

import java.text.NumberFormat;
import java.util.List;

public class HolidayOptionsAdapter extends ArrayAdapter<MelvolixListResponseVO> {

    /**
     * Kept alongside the list given to ArrayAdapter because getItem and getCount read this field,
     * which updateDataSet can replace.
     */
    private List<MelvolixListResponseVO> mWeekendGetawayOptionsList;
    private AppCompatActivity mActivity;
    private ImageLoader mImageLoader;
    private RequestQueue mRequestQueue;
    /**
     * Tag shared by every wishlist request so updateDataSet can cancel them as a group.
     */
    private static final String WISHLIST_TAG = "wishlist_tag";

    public HolidayOptionsAdapter(AppCompatActivity activity, int resource, List<MelvolixListResponseVO> weekendGetawayOptionsList) {
        super(activity, resource, weekendGetawayOptionsList);
        mActivity = activity;
        mImageLoader = VolleyImageSingleton.getInstance(mActivity).getImageLoader();
        this.mWeekendGetawayOptionsList = weekendGetawayOptionsList;
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
    }


    @Override
    public MelvolixListResponseVO getItem(int position) {
        // Indexes the replaceable list rather than the one handed to the superclass.
        return mWeekendGetawayOptionsList.get(position);
    }

    @Override
    public int getCount() {
        return mWeekendGetawayOptionsList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Holder pattern: a new row looks up its child views once and stores them in the tag, and
        // a recycled row reuses them. Every element below must therefore be set or hidden on each
        // bind, or values from an earlier row stay visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.holiday_option_list_item, parent, false);
            holder = new ViewHolder();
            holder.mDestinationImage = (NetworkImageView) convertView.findViewById(R.id.destination_image);
            holder.mMelvolixOptionName = (TextView) convertView.findViewById(R.id.destination_name);
            holder.mMelvolixOptionRatingValue = (TextView) convertView.findViewById(R.id.destination_rating_textview);
            holder.mTags = (TextView) convertView.findViewById(R.id.tags);
            holder.mDistance = (TextView) convertView.findViewById(R.id.distance);
            holder.mIdealStay = (TextView) convertView.findViewById(R.id.ideal_stay);
            holder.mThingsToDo = (TextView) convertView.findViewById(R.id.attraction_count);
            holder.mWishListCallToAction = (ImageView) convertView.findViewById(R.id.wishlist_call_to_action);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MelvolixListResponseVO holidayOption = getItem(position);
        // The placeholder shows while the new URL loads in a possibly recycled image view.
        holder.mDestinationImage.setDefaultImageResId(R.drawable.placeholder);
        holder.mDestinationImage.setImageUrl(holidayOption.getImageUrl(), mImageLoader);
        holder.mMelvolixOptionName.setText(holidayOption.getName());
        // Rating rounded to one decimal place
        final double rating = holidayOption.getRating() + ((int) Math.round((holidayOption.getRating() - holidayOption.getRating()) * 10.0)) / 10.0;
        // The badge background is cast to GradientDrawable so its fill colour can follow the
        // rating via Utils.getRatingColor.
        GradientDrawable bgShape = (GradientDrawable) holder.mMelvolixOptionRatingValue.getBackground();
        bgShape.setColor(Utils.getRatingColor(mActivity, rating));
        holder.mMelvolixOptionRatingValue.setText(rating + "");
        final Double distance = holidayOption.getDistance();
        final String tags = holidayOption.getTags();
        final String idealNumberDays = holidayOption.getIdealNumberDays();
        final Integer numAttractions = holidayOption.getNumAttractions();
        // A null count becomes an empty string so the check below hides the row; a count of zero
        // still shows as "0".
        final String attractions = numAttractions != null ? numAttractions + "" : "";

        if (!TextUtils.isEmpty(tags)) {
            holder.mTags.setVisibility(View.VISIBLE);
            holder.mTags.setText(tags);
            // Only the first two comma-separated tags are kept, replacing the full text set just
            // above. "Beach,Hills,Forest" shows "Beach, Hills", and "Beach" shows "Beach". The
            // pieces are not trimmed.
            final String[] splitTags = tags.split(",");
            final String tagToSet = splitTags.length > 1 ? splitTags[0] + ", " + splitTags[1] : splitTags[0];
            holder.mTags.setText(tagToSet);
        } else {
            holder.mTags.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(idealNumberDays)) {
            holder.mIdealStay.setVisibility(View.VISIBLE);
            holder.mIdealStay.setText(idealNumberDays);
        } else {
            holder.mIdealStay.setVisibility(View.GONE);
        }
        // States never show distance. For other types the value is truncated and locale-grouped,
        // so 1234.7 becomes "1,234 km" in an English locale.
        if (distance != null && !holidayOption.getType().equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.STATE.name())) {
            holder.mDistance.setText(NumberFormat.getInstance().format(distance.intValue()) + " km");
            holder.mDistance.setVisibility(View.VISIBLE);
        } else {
            holder.mDistance.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(attractions)) {
            // The same count gets a state-specific label for states and the things-to-do label for
            // every other type.
            if (holidayOption.getType().equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.STATE.name())) {
                holder.mThingsToDo.setText(attractions + " " + mActivity.getString(R.string.places_to_visit));
            } else {
                holder.mThingsToDo.setText(attractions + " " + mActivity.getString(R.string.things_to_do_small));
            }
            holder.mThingsToDo.setVisibility(View.VISIBLE);
        } else {
            holder.mThingsToDo.setVisibility(View.GONE);
        }
        // The wishlist control appears only for destinations, matched against the enum's text
        // value, whereas the state checks above match its name.
        if (holidayOption.getType().equalsIgnoreCase(MelvolixListResponseVO.ListTypeEnum.DESTINATION.getText())) {
            holder.mWishListCallToAction.setVisibility(View.VISIBLE);
            if (holidayOption.isInWishlist()) {
                holder.mWishListCallToAction.setImageResource(R.drawable.wishlist_true);
            } else {
                holder.mWishListCallToAction.setImageResource(R.drawable.wishlist_false);
            }
            holder.mWishListCallToAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon flips at once only when a user id is stored; the item's own flag
                    // changes only after the server call succeeds.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
                    String appUserId = sharedPreferences.getString("user_id", "");
                    if (!TextUtils.isEmpty(appUserId)) {
                        if (holidayOption.isInWishlist()) {
                            holder.mWishListCallToAction.setImageResource(R.drawable.wishlist_false);
                        } else {
                            holder.mWishListCallToAction.setImageResource(R.drawable.wishlist_true);
                        }
                    }
                    // Called even without a stored id, in which case addToWishList shows the
                    // sign-in dialog.
                    addToWishList(position);
                }
            });
        } else {
            holder.mWishListCallToAction.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Each check is independent, so a host matching none of the three activity types logs nothing.
     */
    private void logdataToFirebase(String event) {
        if (mActivity instanceof WeekendGetawayActivity) {
            ((WeekendGetawayActivity) mActivity).logWeekendEventToFirebase(event);
        }
        if (mActivity instanceof ExploreHolidayOptionsActivity) {
            ((ExploreHolidayOptionsActivity) mActivity).logExploreEventToFirebase(event);
        }
        if (mActivity instanceof LongTripActivity) {
            ((LongTripActivity) mActivity).logLongTripEventToFirebase(event);
        }
    }

    /**
     * Swaps the list reference and cancels queued wishlist requests whose callbacks would
     * otherwise update items from the old list; it does not notify the view itself.
     */
    public void updateDataSet(List<MelvolixListResponseVO> weekendGetawayOptionsList) {
        mWeekendGetawayOptionsList = weekendGetawayOptionsList;
        mRequestQueue.cancelAll(WISHLIST_TAG);
    }

    private void addToWishList(final int position) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
        String appUserId = sharedPreferences.getString("user_id", "");
        String appUserHash = sharedPreferences.getString("user_hash", "");
        // Both id and hash are needed for the request, and missing either opens the sign-in dialog
        // instead. commitAllowingStateLoss lets the dialog be added even after the activity has
        // saved its state.
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appUserHash)) {
            InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(instigateSignInDialog, null);
            transaction.commitAllowingStateLoss();
        } else {
            // The item is re-read by position from the current list at tap time, and its flag
            // decides between removing and adding.
            final MelvolixListResponseVO holidayOption = mWeekendGetawayOptionsList.get(position);
            if (holidayOption.isInWishlist()) {
                // Removal is a GET with place code, user id and hash in the query string.
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        "https://api.tripplanner.example/rest/userProfile/deleteFromWishlist.hdfy?placeCode="
                                + (holidayOption.getPlaceCode()) + "&appUserID=" + appUserId
                                + "&appUserHash=" + appUserHash,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                logdataToFirebase("Removed item From WishList");
                                // The flag changes only in this success callback; the error
                                // listener is empty, so an unsuccessful call leaves the flag
                                // unchanged.
                                holidayOption.setInWishlist(false);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                // Volley policy with a 3000 ms initial timeout and at most 2 retries. A backoff
                // multiplier of 1 doubles the timeout on each retry: 3000, then 6000, then 12000
                // ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 2, 1));
                stringRequest.setTag(WISHLIST_TAG);
                mRequestQueue.add(stringRequest);
            } else {
                // Adding mirrors removal, differing only in the endpoint and in setting the flag
                // to true on success.
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        "https://api.tripplanner.example/rest/userProfile/addToWishlist.hdfy?placeCode="
                                + (holidayOption.getPlaceCode()) + "&appUserID=" + appUserId
                                + "&appUserHash=" + appUserHash,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                logdataToFirebase("Added item To WishList");
                                holidayOption.setInWishlist(true);
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 2, 1));
                stringRequest.setTag(WISHLIST_TAG);
                mRequestQueue.add(stringRequest);
            }
        }
    }

    /**
     * Caches a row's child views so a recycled row skips findViewById.
     */
    private static class ViewHolder {
        NetworkImageView mDestinationImage;
        TextView mMelvolixOptionName;
        TextView mMelvolixOptionRatingValue;
        TextView mTags;
        TextView mDistance;
        TextView mIdealStay;
        TextView mThingsToDo;
        ImageView mWishListCallToAction;
    }
}
