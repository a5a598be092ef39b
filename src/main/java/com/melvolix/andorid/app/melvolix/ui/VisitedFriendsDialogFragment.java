/*
 * Shows a dialog listing friends and reports the one tapped back to the host activity. The factory
 * method serializes the caller's list to JSON in the arguments; onActivityCreated parses it back
 * and binds it to the list view through a small adapter. The lifecycle order matters: onAttach
 * takes the activity as the click listener, onCreateView finds the list view and strips the dialog
 * title, and onActivityCreated sets the shared image loader before attaching the adapter that
 * reads it. A tap passes the friend's two ids to the listener and closes the dialog.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CircleImageView;
import com.melvolix.profile.pojo.UserProfileData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VisitedFriendsDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    private static final String FRIENDS_LIST = "friendsList";
    /**
     * Static so the static adapter class can read it. It is assigned in onActivityCreated before
     * any row is drawn.
     */
    private static ImageLoader volleyImageLoader;
    ListView mVisitedFriendsListView;
    private Activity mActivity;
    private final static String TAG = "VisitedFriendsDialogFragment";

    /**
     * The host activity, cast in onAttach; it receives the ids of the friend tapped.
     */
    VisitedFriendsDialogClickListener mListener;

    public VisitedFriendsDialogFragment() {
    }

    public static VisitedFriendsDialogFragment getVisitedFriendsDialogFragment(List<UserProfileData> userProfileDataList) {
        VisitedFriendsDialogFragment visitedFriendsDialogFragment = new VisitedFriendsDialogFragment();
        Bundle args = new Bundle();
        // The list is stored as a JSON string because a Bundle cannot hold arbitrary objects, and
        // arguments survive recreation of the fragment.
        args.putString(FRIENDS_LIST, new Gson().toJson(userProfileDataList));
        visitedFriendsDialogFragment.setArguments(args);
        return visitedFriendsDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time with a clear message if the host activity does not implement the
        // click listener, rather than failing later on the first tap.
        try {
            mListener = (VisitedFriendsDialogClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement VisitedFriendsDialogClickListener");
        }
        // Screen tracking runs on each attach, using TAG as the screen name.
        mActivity = super.getActivity();
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        volleyImageLoader = VolleyImageSingleton.getInstance(getActivity().getApplicationContext()).getImageLoader();
        String friendsListJson = getArguments().getString(FRIENDS_LIST);

        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds UserProfileData items rather than untyped maps.
        Type listType = new TypeToken<ArrayList<UserProfileData>>() {
        }.getType();
        List<UserProfileData> fromJson = new Gson().fromJson(friendsListJson, listType);
        FriendsAdapter friendsAdapter = new FriendsAdapter(getActivity(), R.layout.friends_visted_dialog_item, fromJson);
        // mVisitedFriendsListView is set in onCreateView, which runs before onActivityCreated.
        mVisitedFriendsListView.setAdapter(friendsAdapter);
        mVisitedFriendsListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UserProfileData friendClicked = (UserProfileData) adapterView.getAdapter().getItem(i);
        // Concatenating with an empty string turns the integer id into text, so 42 becomes "42",
        // since the listener takes both ids as strings.
        String userIntId = "" + friendClicked.getIntUserID();
        String userApiId = friendClicked.getApiUserID();
        mListener.visitedFriendOnClick(userIntId, userApiId);
        // The listener is told first, then the dialog closes.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.visited_friends_dialog_layout, container, false);
        mVisitedFriendsListView = (ListView) root.findViewById(R.id.friends_visited_list);
        // requestFeature must run before the dialog's content view is set, which during
        // onCreateView has not yet happened; here it removes the title area from the dialog
        // window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    public interface VisitedFriendsDialogClickListener {
        void visitedFriendOnClick(String userIntId, String userApiId);
    }

    /**
     * Binds each friend to a row with a round photo and the full name. It is static so it holds no
     * reference to the fragment.
     */
    private static class FriendsAdapter extends ArrayAdapter<UserProfileData> {

        Context context;
        List<UserProfileData> userProfileDataList;

        public FriendsAdapter(Context context, int resource, List<UserProfileData> objects) {
            super(context, resource, objects);

            this.context = context;
            userProfileDataList = objects;
        }

        /**
         * Caches the row's child views in the row's tag so a recycled row can reuse them.
         */
        private class ViewHolder {
            private CircleImageView mFriendUserPhoto;
            private TextView mFriendName;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.friends_visted_dialog_item, null);

                holder = new ViewHolder();
                holder.mFriendUserPhoto = (CircleImageView) convertView.findViewById(R.id.friend_user_photo);
                holder.mFriendName = (TextView) convertView.findViewById(R.id.friend_username);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mFriendUserPhoto = (CircleImageView) convertView.findViewById(R.id.friend_user_photo);
            holder.mFriendName = (TextView) convertView.findViewById(R.id.friend_username);
            // The placeholder is set before the URL so a recycled row does not keep the previous
            // friend's photo while the new one loads.
            Drawable placeHolder = context.getResources().getDrawable(R.drawable.temp_user_image);
            holder.mFriendUserPhoto.setImageDrawable(placeHolder);
            UserProfileData userProfile = userProfileDataList.get(position);

            // Builds a 70 by 70 pixel profile picture address from the friend's API user id. The
            // round image view fetches it through the shared Volley loader.
            String photoUrl = "https://graph.facebook.com/" + userProfile.getApiUserID() + "/picture?width=70&height=70";
            holder.mFriendUserPhoto.setImageUrl(photoUrl, volleyImageLoader);
            String name = userProfile.getFirstName() + " " + userProfile.getLastName();
            holder.mFriendName.setText(name);
            return convertView;
        }

    }
}
