/*
 * Shows a place's photos as a list of image rows with optional captions. onAttach stores the host
 * activity and logs a screen view. onCreateView builds PhotoAdapter from that activity and
 * mPhotoItemArrayList, which starts empty; the adapter keeps the same list object, so anything
 * added to it appears once the adapter is notified. setUserVisibleHint creates a tracker when the
 * tab becomes visible after attach. ViewHolder caches each row's child views so that recycled rows
 * skip findViewById.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationImage;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityPhotosFragment extends Fragment implements AdapterView.OnItemClickListener {
    private Activity mActivity;
    private ArrayList<DestinationImage> mPhotoItemArrayList = new ArrayList<>();
    private ListView mPhotoListView;
    private PhotoAdapter mPhotoAdapter;
    TrackEvent mTrackEvent;
   public static final String TAG = ActivityPhotosFragment.class.getSimpleName();
    /**
     * @return a new fragment instance
     */
    public static ActivityPhotosFragment getInstance(String placeCode) {
        // Each call builds a new fragment.
        return new ActivityPhotosFragment();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trackers are made only when the tab is visible and attached, because the hint can arrive
        // before onAttach sets mActivity.
        if (isVisibleToUser) {
            if(mActivity!=null)
                mTrackEvent = new TrackEvent(mActivity);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mMainView = inflater.inflate(R.layout.photos_fragment,container,false);

        mPhotoListView = (ListView) mMainView.findViewById(R.id.photo_listview);

        // mActivity comes from onAttach, so this relies on attach having run first; the adapter's
        // constructor dereferences the context at once.
        mPhotoAdapter = new PhotoAdapter(mActivity,mPhotoItemArrayList);

        mPhotoListView.setAdapter(mPhotoAdapter);
        mPhotoListView.setOnItemClickListener(this);
        return mMainView;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    static class ViewHolder {
        NetworkImageView photo;
        TextView photoName;
        ProgressBar progressBar;
        RelativeLayout tintLayout;
    }

    private static class PhotoAdapter extends ArrayAdapter<DestinationImage> {

        /**
         * Held weakly so the adapter does not keep the host activity alive. The image loader is
         * fetched once in the constructor, through the application context.
         */
        private WeakReference<Context> contextWeakReference;
        private ImageLoader volleyImageLoader;
        /**
         * The constructor replaces the empty list assigned here with the caller's list, which is
         * shared with the ArrayAdapter superclass.
         */
        private ArrayList<DestinationImage> photoList = new ArrayList<>();

        public PhotoAdapter(Context context, ArrayList<DestinationImage> list) {
            super(context, R.layout.destination_photo_list_item, list);
            contextWeakReference = new WeakReference<>(context);
            photoList = list;
            volleyImageLoader = VolleyImageSingleton.getInstance(contextWeakReference.get().getApplicationContext()).getImageLoader();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A null convertView means there is no row to recycle, so one is inflated and its
            // holder is stored as the tag; otherwise the holder is taken from the tag and reused.
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(contextWeakReference.get());
                convertView = inflater.inflate(R.layout.destination_photo_list_item, parent, false);
                holder = new ViewHolder();

                holder.photo = (NetworkImageView) convertView.findViewById(R.id.photo_imageview);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.destination_photo_list_item_progress_bar);
                holder.photoName = (TextView) convertView.findViewById(R.id.destination_photo_list_item_name);
                holder.tintLayout = (RelativeLayout) convertView.findViewById(R.id.tint_layout);

                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // Visibility is reset on every call because a recycled row may still hide the tint
            // from an earlier item. TextUtils.isEmpty treats a null name as empty too.
            holder.tintLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(photoList.get(position).getName()))
                holder.tintLayout.setVisibility(View.GONE);

            holder.progressBar.setVisibility(View.VISIBLE);

            holder.photoName.setText(photoList.get(position).getName());
            holder.progressBar.setVisibility(View.GONE);
            holder.photo.setDefaultImageResId(R.drawable.placeholder);
            holder.photo.setErrorImageResId(R.drawable.placeholder);
            // The placeholder shows while the image loads and when loading fails. A recycled
            // NetworkImageView given a new URL drops its earlier request, so a row does not show
            // another item's image.
            holder.photo.setImageUrl(photoList.get(position).getUrl(), volleyImageLoader);


            return convertView;
        }

        /**
         * Returns the same list object the adapter renders, not a copy.
         */
        public ArrayList<DestinationImage> getList() {
            return photoList;
        }
    }
}
