/*
 * Lists places similar to the current one. onAttach stores the host activity and logs a screen
 * view, and onCreateView inflates the layout and keeps a reference to its list view. The nested
 * SimilarActivityAdapter renders DestinationOverviewItem rows with a name, a rating and an image
 * fetched through the shared Volley loader. ViewHolder caches each row's child views between
 * recycles.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.DestinationOverviewItem;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.lang.ref.WeakReference;
import java.util.List;

public class ActivitySimilarFragment extends Fragment {
   private static final String TAG = ActivitySimilarFragment.class.getSimpleName();
    /**
     * Holds the fragment most recently built by getInstance; each call replaces it.
     */
    private static ActivitySimilarFragment instance;
    private Activity mActivity;
    private ListView mSimilarActivityListView;
    /**
     * @return a new fragment instance
     */
    public static ActivitySimilarFragment getInstance(String placeCode) {
        instance=new ActivitySimilarFragment();
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View similarActivityMainView = inflater.inflate(R.layout.similar_activity_layout,container,false);
        mSimilarActivityListView = (ListView) similarActivityMainView.findViewById(R.id.similar_activity_list_view);

        return similarActivityMainView;
    }

    private static class SimilarActivityAdapter extends ArrayAdapter<DestinationOverviewItem>{

        /**
         * A weak reference, so the adapter does not keep the activity alive. The constructor
         * dereferences it at once to get the image loader, so the context passed in must not be
         * null.
         */
        WeakReference<Context> contextWeakReference;
        private List<DestinationOverviewItem> destinationList;
        private ImageLoader volleyImageLoader;

        public SimilarActivityAdapter(Context context, List<DestinationOverviewItem> itemList) {
            super(context, R.layout.near_by_places_list_item,itemList);
            contextWeakReference = new WeakReference<>(context);
            destinationList = itemList;
            volleyImageLoader = VolleyImageSingleton.getInstance(contextWeakReference.get().getApplicationContext()).getImageLoader();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is none to recycle, and its holder travels with
            // the row as its tag.
            if(convertView==null){
                LayoutInflater layoutInflater = LayoutInflater.from(contextWeakReference.get());
                convertView = layoutInflater.inflate(R.layout.near_by_places_list_item,parent,false);
                holder = new ViewHolder();
                holder.nearbyPlaceName = (TextView) convertView.findViewById(R.id.nearby_name);
                holder.nearbyPlaceRating = (TextView) convertView.findViewById(R.id.nearby_rating);
                holder.nearbyPlaceImage = (NetworkImageView) convertView.findViewById(R.id.nearby_image);
                holder.nearbyPlaceDistance = (TextView) convertView.findViewById(R.id.nearby_distance);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nearbyPlaceName.setText(destinationList.get(position).getPlaceName());
            // Appending an empty string turns the rating into text, so setText receives a
            // CharSequence rather than a number it could read as a string resource id.
            holder.nearbyPlaceRating.setText(destinationList.get(position).getRating() + "");
            holder.nearbyPlaceImage.setDefaultImageResId(R.drawable.placeholder);
            holder.nearbyPlaceImage.setErrorImageResId(R.drawable.placeholder);
            // The image address is a fixed base path with the item's place code appended, so the
            // place code must name the image file exactly. The placeholder covers both loading and
            // failure.
            holder.nearbyPlaceImage.setImageUrl("https://www.travel-app.example/images/tooltipImages/"+destinationList.get(position).getPlaceCode(),volleyImageLoader);
            // The progress bar is hidden at once because NetworkImageView shows the placeholder
            // itself while the image loads.
            holder.progressBar.setVisibility(View.GONE);

            return convertView;
        }
    }

    static class ViewHolder{
        TextView nearbyPlaceName;
        TextView nearbyPlaceRating;
        NetworkImageView nearbyPlaceImage;
        TextView nearbyPlaceDistance;
        ProgressBar progressBar;
    }
}
