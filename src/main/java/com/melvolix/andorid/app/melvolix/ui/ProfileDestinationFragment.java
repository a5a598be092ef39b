/*
 * Builds a vertical list of summary cards for one user profile, one card per place category:
 * wishlist, visited, and, on the viewer's own profile, browsed and recommended. onCreateView
 * parses the profile JSON passed through getInstance and copies its lists and user ids into
 * fields. It then turns each category into a PlaceType holding the list's first place code and the
 * list size. PlacesAdapter binds these entries to cards whose image comes from that place code.
 * Tapping an image opens the matching detail activity with the full list serialized back to JSON
 * plus the user ids, so the click handlers read fields that onCreateView must already have filled.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.PlaceTypeEnum;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CropToCenterImageView;
import com.melvolix.response.pojo.UserProfileDataResponse;

import java.util.ArrayList;
import java.util.List;

public class ProfileDestinationFragment extends Fragment {

    public static final String TAG = ProfileDestinationFragment.class.getSimpleName();
    private Activity mActivity;
    private TrackEvent mTrackEvent;
    /**
     * The four lists start empty but are replaced in onCreateView by the lists from the parsed
     * profile; the click handlers later serialize these same field values, not the PlaceType
     * entries.
     */
    List<String> wishListDataList = new ArrayList<>();
    List<String> visitedDataList = new ArrayList<>();
    List<String> browsedDataList = new ArrayList<>();
    List<String> recommendedDataList = new ArrayList<>();
    /**
     * These three values are copied from the profile's user data. mIntUserId is also compared with
     * the stored user_id to decide whether this is the viewer's own profile.
     */
    private String mFbUserId;
    private String mFbUserName;
    private int mIntUserId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    /**
     * Stores the raw profile JSON under "user_profile_data". onCreateView calls getUserProfileData
     * and the list getters on the parsed result directly, so the string must parse to a
     * UserProfileDataResponse whose user data is present.
     */
    public static ProfileDestinationFragment getInstance(String profileData) {
        Bundle security = new Bundle();
        security.putString("user_profile_data", profileData);
        ProfileDestinationFragment frag = new ProfileDestinationFragment();
        frag.setArguments(security);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tracker is created here and used only by the card click listeners, which cannot fire
        // before this view exists.
        mTrackEvent = new TrackEvent(mActivity);
        String jsonResponseObject = getArguments().getString("user_profile_data");
        UserProfileDataResponse userProfile = new Gson().fromJson(jsonResponseObject, UserProfileDataResponse.class);

        wishListDataList = userProfile.getWishlist();
        visitedDataList = userProfile.getVisited();
        browsedDataList = userProfile.getBrowsed();
        recommendedDataList = userProfile.getRecommended();
        mIntUserId = userProfile.getUserProfileData().getIntUserID();
        mFbUserId = userProfile.getUserProfileData().getApiUserID();
        mFbUserName = userProfile.getUserProfileData().getFirstName();

        // The order of the adds below fixes the card order: wishlist, then visited, then browsed
        // and recommended when they are shown.
        List<PlaceType> placesList = new ArrayList<>();

        String placeCode;
        // Each card shows the list's first code as its image and the list size as its count. For
        // example, a wishlist of ["A","B","C"] gives a card with code "A" and count 3. An empty
        // list still gets a card, using a fixed fallback code and count 0.
        if (Utils.isNotEmpty(wishListDataList)) {
            placeCode = wishListDataList.get(0);
            placesList.add(new PlaceType(PlaceTypeEnum.WISHLIST.getPlaceType(),
                    PlaceTypeEnum.WISHLIST.getPlaceTypeName(), placeCode, wishListDataList.size()));
        } else {
            placeCode = "BAKKHALI";
            placesList.add(new PlaceType(PlaceTypeEnum.WISHLIST.getPlaceType(),
                    PlaceTypeEnum.WISHLIST.getPlaceTypeName(), placeCode, 0));
        }

        if (Utils.isNotEmpty(visitedDataList)) {
            placeCode = visitedDataList.get(0);
            placesList.add(new PlaceType(PlaceTypeEnum.VISITED.getPlaceType(),
                    PlaceTypeEnum.VISITED.getPlaceTypeName(), placeCode, visitedDataList.size()));
        } else {
            placeCode = "BIDAR";
            placesList.add(new PlaceType(PlaceTypeEnum.VISITED.getPlaceType(),
                    PlaceTypeEnum.VISITED.getPlaceTypeName(), placeCode, 0));
        }

        // The stored user_id defaults to an empty string and is compared, ignoring case, with
        // mIntUserId as decimal text. Stored "42" matches mIntUserId 42, while an empty stored
        // value never matches, since an int always converts to at least one digit.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity.getApplicationContext());
        String user_id = prefs.getString("user_id", "");

        // Browsed and recommended places are only shown on the logged-in user's own profile
        if (user_id.equalsIgnoreCase("" + mIntUserId)) {
            if (Utils.isNotEmpty(browsedDataList)) {
                placeCode = browsedDataList.get(0);
                placesList.add(new PlaceType(PlaceTypeEnum.BROWSED.getPlaceType(),
                        PlaceTypeEnum.BROWSED.getPlaceTypeName(), placeCode, browsedDataList.size()));
            } else {
                placeCode = "MADHUBANI";
                placesList.add(new PlaceType(PlaceTypeEnum.BROWSED.getPlaceType(),
                        PlaceTypeEnum.BROWSED.getPlaceTypeName(), placeCode, 0));
            }
        }

        // Unlike the other categories, recommended has no fallback: an empty list adds no card.
        // The own profile therefore shows three or four cards, and any other profile shows two.
        if (user_id.equalsIgnoreCase("" + mIntUserId)) {
            if (Utils.isNotEmpty(recommendedDataList)) {
                placeCode = recommendedDataList.get(0);
                placesList.add(new PlaceType(PlaceTypeEnum.RECOMMENDED.getPlaceType(),
                        PlaceTypeEnum.RECOMMENDED.getPlaceTypeName(), placeCode, recommendedDataList.size()));
            }
        }
        View rootView = inflater.inflate(R.layout.profile_destination_layout, null);
        RecyclerView profileListView = (RecyclerView) rootView.findViewById(R.id.profile_places_list);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(profileListView.getContext());
        profileListView.setLayoutManager(layoutManager);
        // placesList is complete before it is handed to the adapter and is not changed afterwards,
        // so no notify call is needed.
        profileListView.setAdapter(new PlacesAdapter(mActivity, placesList));

        return rootView;
    }

    /**
     * Maps each PlaceType to one card. The shared Volley image loader is fetched once at
     * construction and reused for every bind.
     */
    private class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.ViewHolder> {
        private List<PlaceType> destinationTypeList;
        private ImageLoader volleyImageLoader;

        public PlacesAdapter(Context context, List<PlaceType> placesList) {
            this.destinationTypeList = placesList;
            VolleyImageSingleton singleton = VolleyImageSingleton.getInstance(context);
            volleyImageLoader = singleton.getImageLoader();
        }


        @Override
        public PlacesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View card = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.profile_places_item_layout, parent, false);

            ViewHolder viewHolder = new ViewHolder(card);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final PlaceType placeType = destinationTypeList.get(position);
            // The image address is a fixed image path with the place code appended, so the
            // fallback codes also request an image. Passing the loader routes the fetch through
            // the shared Volley cache and queue.
            holder.profileDestinationImage.setImageUrl("https://www.travelapp.example/images/tooltipImages/" + placeType.getPlaceCode(), volleyImageLoader);
            holder.profileDestinationText.setText(placeType.getTypeName());
            // The count is the list size followed by " destinations"; for example, size 3 shows "3
            // destinations", and a fallback card shows "0 destinations".
            holder.profileDestinationCount.setText(placeType.getPlaceCOunt() + " destinations");
            // Only the image is clickable. The listener captures this position's PlaceType, so a
            // recycled holder gets a new listener on each bind.
            holder.profileDestinationImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatch compares the card's type string from PlaceTypeEnum, ignoring case,
                    // against four fixed names; a type matching none of them makes the tap do
                    // nothing. Each branch logs an event, then starts its activity with the
                    // serialized list, the numeric user id as text and the API user id.
                    if (placeType.getType().equalsIgnoreCase("browsed")) {
                        mTrackEvent.trackEvent(TAG, TAG, "browsed", "");
                        Intent i = new Intent(getActivity(), BrowsedActivity.class);
                        // The whole browsed list is serialized, not just the first code, so the
                        // detail screen receives every place. The wishlist and visited branches
                        // also pass the first name.
                        i.putExtra("browsedList", Utils.toJson(browsedDataList));
                        i.putExtra("user_id", "" + mIntUserId);
                        i.putExtra("fb_user_id", mFbUserId);
                        startActivity(i);
                    } else if (placeType.getType().equalsIgnoreCase("wishlist")) {
                        mTrackEvent.trackEvent(TAG, TAG, "wishlist", "");
                        Intent i = new Intent(getActivity(), ProfileWishlistActivity.class);
                        i.putExtra("fb_user_name", mFbUserName);
                        i.putExtra("userWishList", Utils.toJson(wishListDataList));
                        i.putExtra("user_id", "" + mIntUserId);
                        i.putExtra("fb_user_id", mFbUserId);
                        startActivity(i);
                    } else if (placeType.getType().equalsIgnoreCase("visited")) {
                        mTrackEvent.trackEvent(TAG, TAG, "visited", "");
                        Intent i = new Intent(getActivity(), ProfileVisitedActivity.class);
                        i.putExtra("userVisited", Utils.toJson(visitedDataList));
                        i.putExtra("fb_user_name", mFbUserName);
                        i.putExtra("user_id", "" + mIntUserId);
                        i.putExtra("fb_user_id", mFbUserId);
                        startActivity(i);
                    } else if (placeType.getType().equalsIgnoreCase("recommended")) {
                        mTrackEvent.trackEvent(TAG, TAG, "recommended", "");
                        Intent i = new Intent(getActivity(), ProfileRecommendedActivity.class);
                        i.putExtra("userRecommendedList", Utils.toJson(recommendedDataList));
                        i.putExtra("user_id", "" + mIntUserId);
                        i.putExtra("fb_user_id", mFbUserId);
                        startActivity(i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // There is one row per PlaceType built in onCreateView, so the count is between two
            // and four.
            return destinationTypeList.size();
        }

        /**
         * Looks up the card's image and two text views once per inflated card, so binding reuses
         * them instead of searching the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private final CropToCenterImageView profileDestinationImage;
            private final TextView profileDestinationText;
            private final TextView profileDestinationCount;

            public ViewHolder(View view) {
                super(view);
                profileDestinationImage = (CropToCenterImageView) view.findViewById(R.id.profile_destination_image);
                profileDestinationText = (TextView) view.findViewById(R.id.profile_destination_text);
                profileDestinationCount = (TextView) view.findViewById(R.id.destination_count);

            }
        }
    }

    /**
     * Holds one card's data: type is the key the click dispatch compares, typeName is the label
     * shown, placeCode picks the image, and placeCount is the number displayed.
     */
    private class PlaceType {
        private String type;
        private String typeName;
        private String placeCode;
        private int placeCount;

        public PlaceType(String type, String typeName, String placeCode, int placeCount) {
            this.type = type;
            this.typeName = typeName;
            this.placeCode = placeCode;
            this.placeCount = placeCount;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPlaceCode() {
            return placeCode;
        }

        public int getPlaceCOunt() {
            return placeCount;
        }
    }

}
