/*
 * Feeds a RecyclerView with a review's uploaded photos, one NetworkImageView per photo, each
 * loaded through the shared Volley ImageLoader. Tapping a photo opens DedicatedReviewActivity for
 * that photo's review. The user id and user hash are read once from default SharedPreferences in
 * the constructor, defaulting to empty strings, and go into every tap's intent.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.DedicatedReviewActivity;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.reviews.pojo.UserUploadedPhoto;

import java.util.List;

public class ReviewPhotosAdapter extends RecyclerView.Adapter<ReviewPhotosAdapter.ViewHolder> {
    /**
     * Held by reference, so the item count follows the caller's list.
     */
    private final List<UserUploadedPhoto> uploadedPhotos;
    private ImageLoader mVolleyImageLoader;
    private Context mContext;
    private String mUserId, mUserHash;

    public ReviewPhotosAdapter(Context context, List<UserUploadedPhoto> photoList) {
        this.mContext = context;
        this.uploadedPhotos = photoList;
        mVolleyImageLoader = VolleyImageSingleton.getInstance(mContext.getApplicationContext()).getImageLoader();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.mContext.getApplicationContext());
        mUserId = pref.getString("user_id", "");
        mUserHash = pref.getString("user_hash", "");

    }

    @Override
    public int getItemCount() {
        return uploadedPhotos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.review_photo_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Placeholders are set before the URL so the placeholder shows while the request is
        // pending and when it fails.
        viewHolder.image.setDefaultImageResId(R.drawable.placeholder);
        viewHolder.image.setErrorImageResId(R.drawable.placeholder);
        viewHolder.image.setImageUrl(uploadedPhotos.get(i).getPhotoUrl(), mVolleyImageLoader);
        // The listener captures the bound position, not the photo, so a tap reads whatever photo
        // is at that index in the list at tap time. The review id is sent as a string built by
        // concatenation.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DedicatedReviewActivity.class);
                intent.putExtra("user_id", mUserId);
                intent.putExtra("user_hash", mUserHash);
                intent.putExtra("review_id", uploadedPhotos.get(i).getReviewId() + "");
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Looks up the image view once per inflated item, so binding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final NetworkImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (NetworkImageView) itemView.findViewById(R.id.review_image);
        }
    }
}
