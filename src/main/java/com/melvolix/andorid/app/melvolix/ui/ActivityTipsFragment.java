/*
 * Records a screen view under the class name when the fragment is attached, and keeps the host
 * activity in mActivity. getInstance builds a new fragment on every call and stores it in the
 * static instance field, replacing any earlier one.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.response.pojo.ActivityResponseVO;

public class ActivityTipsFragment extends Fragment {
    private static final String TAG = ActivityTipsFragment.class.getSimpleName();
    private Activity mActivity;
    private static ActivityTipsFragment instance;
    private ExpandableListView mExpandableListView;
    private ActivityResponseVO activityResponse;
    private Typeface mRegularFont;

    public static ActivityTipsFragment getInstance(String placeCode) {
        instance=new ActivityTipsFragment();
        return instance;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }
}
