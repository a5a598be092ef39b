/*
 * Lists locally picked review photos in a RecyclerView, decoding each file path with Glide and
 * letting the user drop an entry through its delete icon.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvolix.andorid.app.melvolix.R;

import java.io.File;
import java.util.List;

public class UploadReviewPhotosAdapter extends RecyclerView.Adapter<UploadReviewPhotosAdapter.ViewHolder> {

    /**
     * Shared by reference with the caller, so deletions made here also remove paths from the
     * caller's list.
     */
    private List<String> uploadedPhotoList;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView mDeleteImage;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.uploaded_image);
            mDeleteImage = (ImageView) view.findViewById(R.id.delete_image);
        }
    }

    public UploadReviewPhotosAdapter(Context context, List<String> uploadPhotos) {
        this.uploadedPhotoList = uploadPhotos;
        this.mContext = context;
    }

    /**
     * Swaps the list reference without notifying the adapter, so rows refresh only on a later
     * notify call.
     */
    public void updateDataSet(List<String> newData) {
        uploadedPhotoList = newData;
    }

    @Override
    public int getItemCount() {
        return uploadedPhotoList.size();
    }

    @Override
    public UploadReviewPhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_review_photo_item, parent, false);
        return new UploadReviewPhotosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UploadReviewPhotosAdapter.ViewHolder holder, final int position) {
        Glide.with(mContext).load(new File(uploadedPhotoList.get(position))).into(holder.image);
        holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured at bind time. notifyDataSetChanged rebinds every row, so
                // each listener gets its new index after the list shifts.
                uploadedPhotoList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

}
