/*
 * Shows a state's or a country's photo gallery as a list of titled images, built from a JSON
 * string in the fragment arguments, and opens a full photo screen on tap. onCreateView reads the
 * JSON and the "photos_of" type. setContentObject parses it into a state or country content
 * object, copies the URL and title pairs into a new list through getStatePhotosData or
 * getCountryPhotosData, and binds the matching adapter. onItemClick serializes the parsed object's
 * image list again and passes it, with the tapped position, to the photo activity. A tracker is
 * created when the tab becomes visible, and item taps are logged through it.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.CountryImages;
import com.melvolix.content.pojo.StateImage;
import com.melvolix.response.pojo.CountryContentObject;
import com.melvolix.response.pojo.StateContentObject;

import java.util.ArrayList;
import java.util.List;

public class PhotosFragment extends Fragment implements AdapterView.OnItemClickListener {


    /**
     * Set in onAttach; it is the context for both adapters, the tracker and the photo intents.
     */
    private android.app.Activity mActivity;
    public static final String TAG = "PhotosFragment";
    private ListView mPhotoListView;
    /**
     * Stays null until the tab becomes visible while attached; onItemClick skips tracking while it
     * is null.
     */
    private TrackEvent mTrackEvent;
    /**
     * Only one of these two objects is parsed, depending on photosOf; onItemClick checks the
     * relevant one for null.
     */
    private StateContentObject stateContentObject;
    private CountryContentObject countryContentObject;
    /**
     * Compared, ignoring case, with the state and country string resources; any other value leaves
     * the list empty.
     */
    private String photosOf;

    /**
     * @param photosContent
     * @param photosOf
     * @return a reference of PhotosFragment after passing the content and photosOf.
     * assign Arguments and sets to the fragment.
     */
    public static PhotosFragment getInstance(String photosContent, String photosOf) {
        // Both strings are stored in the arguments bundle and read back in onCreateView under the
        // same keys.
        PhotosFragment fragment = new PhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("photos_content", photosContent);
        bundle.putString("photos_of", photosOf);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param savedInstanceState unused
     *                           currently not defined any functionality
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        // Records a screen view under TAG each time the fragment attaches.
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);

    }

    /**
     * @param inflater           to inflate the Layout
     * @param container
     * @param savedInstanceState parse the content object to their respected objects and
     * @return View of assigned layout of photosFragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String photoDataString;
        View view = inflater.inflate(R.layout.photos_fragment, container, false);
        Bundle bundle = getArguments();
        photoDataString = bundle.getString("photos_content");
        photosOf = bundle.getString("photos_of");
        mPhotoListView = (ListView) view.findViewById(R.id.photo_listview);
        setContentObject(photoDataString);
        return view;
    }

    /**
     * @return a photoData listOf State Images
     */
    ArrayList<StateImage> getStatePhotosData() {
        // Copies only the image URL and title into new StateImage objects, in source order. It
        // requires stateContentObject and its image list to be non-null.
        ArrayList<StateImage> photoData = new ArrayList<StateImage>();

        List<StateImage> photoList = stateContentObject.getStateImages();
        for (int i = 0; i < photoList.size(); i++) {
            StateImage statePhoto = new StateImage();
            statePhoto.setImageURL(photoList.get(i).getImageURL());
            statePhoto.setImageTitle(photoList.get(i).getImageTitle());
            photoData.add(statePhoto);
        }
        return photoData;
    }

    /**
     * @return array of country Images list
     */
    ArrayList<CountryImages> getCountryPhotosData() {
        // Same copy as the state version, for country images; countryContentObject and its image
        // list must be non-null.
        ArrayList<CountryImages> countryPhotos = new ArrayList<CountryImages>();

        List<CountryImages> photoList = countryContentObject.getCountryImages();
        for (int i = 0; i < photoList.size(); i++) {
            CountryImages countryPhotoObject = new CountryImages();
            countryPhotoObject.setImageURL(photoList.get(i).getImageURL());
            countryPhotoObject.setImageTitle(photoList.get(i).getImageTitle());
            countryPhotos.add(countryPhotoObject);
        }
        return countryPhotos;
    }

    /**
     * @param isVisibleToUser current tab is changed
     *                        prepares the event tracker once the photos Fragment is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A new tracker is created every time the tab becomes visible while attached.
        if (isVisibleToUser && mActivity != null) {
            mTrackEvent = new TrackEvent(mActivity);
        }
    }

    /**
     * @param objectData to parse the user object data
     *                   parse the given data
     *                   and assign them to countryObject or state object
     *                   set those objects to adapter and populate in the respected view.
     */
    private void setContentObject(String objectData) {
        // A list with no photos gets no adapter and no click listener, so it stays blank and
        // cannot be tapped.
        if (photosOf.equalsIgnoreCase(getString(R.string.state))) {
            Gson gson = new Gson();
            stateContentObject = gson.fromJson(objectData, StateContentObject.class);
            ArrayList<StateImage> photoList = getStatePhotosData();
            if (photoList.size() > 0) {
                PhotoAdapter adapter = new PhotoAdapter(mActivity, photoList);
                mPhotoListView.setAdapter(adapter);
                mPhotoListView.setOnItemClickListener(this);
            }
        } else if (photosOf.equalsIgnoreCase(getString(R.string.country))) {
            Gson gson = new Gson();
            countryContentObject = gson.fromJson(objectData, CountryContentObject.class);
            ArrayList<CountryImages> countryPhotosList = getCountryPhotosData();
            if (countryPhotosList.size() > 0) {
                CountryPhotoAdapter countryAdapter = new CountryPhotoAdapter(mActivity, countryPhotosList);
                mPhotoListView.setAdapter(countryAdapter);
                mPhotoListView.setOnItemClickListener(this);
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mTrackEvent != null) {
            // Records the tapped position and the adapter count, for example "position:2|count:5".
            mTrackEvent.trackEvent(TAG, TAG, "PhotosFragment: itemclick", "position:" + position + "|" + "count:" + parent.getAdapter().getCount());
        }
        if (photosOf.equalsIgnoreCase(getString(R.string.state))) {
            Gson gson = new Gson();
            if (stateContentObject != null) {
                // Serializes the object's full image list rather than the adapter's copy; the copy
                // keeps the same order, so the tapped position indexes the same image.
                String data = gson
                        .toJson(stateContentObject.getStateImages(),
                                new TypeToken<ArrayList<StateImage>>() {
                                }
                                        .getType());
                Intent statePhotoIntent = new Intent(mActivity, StatePhotoActivity.class);
                statePhotoIntent.putExtra("position", position);
                statePhotoIntent.putExtra("state_data", data);
                startActivity(statePhotoIntent);
            }
        } else if (photosOf.equalsIgnoreCase(getString(R.string.country))) {
            if (countryContentObject != null) {
                Gson gson = new Gson();
                String data = gson.toJson(countryContentObject.getCountryImages(), new TypeToken<ArrayList<CountryImages>>() {
                }.getType());
                Intent statePhotoIntent = new Intent(mActivity, CountryPhotoActivity.class);
                statePhotoIntent.putExtra("position", position);
                // The country branch uses the same extra keys, "position" and "state_data", as the
                // state branch.
                statePhotoIntent.putExtra("state_data", data);
                startActivity(statePhotoIntent);
            }
        }
    }


    /**
     * ArrayAdapter over the copied state images; the rows load images through the shared Volley
     * ImageLoader.
     */
    private class PhotoAdapter extends ArrayAdapter<StateImage> {

        private final Context context;
        private ArrayList<StateImage> photoList = new ArrayList<StateImage>();
        private ImageLoader volleyImageLoader;

        public PhotoAdapter(Context context, ArrayList<StateImage> list) {
            super(context, R.layout.destination_photo_list_item, list);
            this.context = context;
            this.photoList = list;
            VolleyImageSingleton imageSingleton = VolleyImageSingleton.getInstance(mActivity.getApplicationContext());
            volleyImageLoader = imageSingleton.getImageLoader();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates the row only when no recycled view is given; otherwise the cached
            // ViewHolder is taken from the view's tag.
            ViewHolder holder = null;

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.destination_photo_list_item, parent,
                        false);

                holder = new ViewHolder();
                holder.photo = (NetworkImageView) convertView
                        .findViewById(R.id.photo_imageview);
                holder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.destination_photo_list_item_progress_bar);
                holder.photoName = (TextView) convertView
                        .findViewById(R.id.destination_photo_list_item_name);
                holder.tintLayout = (RelativeLayout) convertView.findViewById(R.id.tint_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reset to visible first because a recycled row may still be GONE from an earlier
            // untitled photo; it is hidden again only for an empty title.
            holder.tintLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(photoList.get(position).getImageTitle())) {
                holder.tintLayout.setVisibility(View.GONE);
            }
            // The bar is shown and then hidden in the same pass, so it always ends up hidden.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.photoName.setText(photoList.get(position).getImageTitle());
            holder.progressBar.setVisibility(View.GONE);
            // The placeholder shows while the image loads and when loading fails.
            holder.photo.setDefaultImageResId(R.drawable.placeholder);
            holder.photo.setErrorImageResId(R.drawable.placeholder);
            // NetworkImageView requests this URL through the loader, so a recycled row switches to
            // the new row's image.
            holder.photo.setImageUrl(photoList.get(position).getImageURL(),
                    volleyImageLoader);

            return convertView;
        }


        /**
         * Returns the same list instance that the adapter displays.
         */
        public ArrayList<StateImage> getList() {
            return photoList;
        }
    }

    /**
     * Same row binding as PhotoAdapter, but over CountryImages copied from the country content.
     */
    private class CountryPhotoAdapter extends ArrayAdapter<CountryImages> {

        private final Context context;
        private ArrayList<CountryImages> photoList = new ArrayList<CountryImages>();
        private ImageLoader volleyImageLoader;

        public CountryPhotoAdapter(Context context, ArrayList<CountryImages> list) {
            super(context, R.layout.destination_photo_list_item, list);
            this.context = context;
            this.photoList = list;
            VolleyImageSingleton imageSingleton = VolleyImageSingleton.getInstance(mActivity.getApplicationContext());
            volleyImageLoader = imageSingleton.getImageLoader();

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.destination_photo_list_item, parent,
                        false);

                holder = new ViewHolder();
                holder.photo = (NetworkImageView) convertView
                        .findViewById(R.id.photo_imageview);
                holder.progressBar = (ProgressBar) convertView
                        .findViewById(R.id.destination_photo_list_item_progress_bar);
                holder.photoName = (TextView) convertView
                        .findViewById(R.id.destination_photo_list_item_name);
                holder.tintLayout = (RelativeLayout) convertView.findViewById(R.id.tint_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The same tint reset as in PhotoAdapter, so a recycled row does not keep the hidden
            // state of an earlier untitled photo.
            holder.tintLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(photoList.get(position).getImageTitle())) {
                holder.tintLayout.setVisibility(View.GONE);
            }
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.photoName.setText(photoList.get(position).getImageTitle());
            holder.progressBar.setVisibility(View.GONE);
            holder.photo.setDefaultImageResId(R.drawable.placeholder);
            holder.photo.setErrorImageResId(R.drawable.placeholder);
            holder.photo.setImageUrl(photoList.get(position).getImageURL(),
                    volleyImageLoader);

            return convertView;
        }


        public ArrayList<CountryImages> getList() {
            return photoList;
        }


    }


    /**
     * Holds the four child views of one row and is stored as the row's tag, so findViewById runs
     * once per inflated row; both adapters share it because they use the same layout.
     */
    static class ViewHolder {
        NetworkImageView photo;
        TextView photoName;
        ProgressBar progressBar;
        RelativeLayout tintLayout;
    }
}
