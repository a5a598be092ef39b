/*
 * Lists a place's itinerary under a header that holds a heading and an expandable route text.
 * onAttach stores the host activity and logs a screen view. onCreateView needs that activity for
 * the font, tracker and adapter; it inflates the list and header and fills the rows from the
 * itinerary activities of activityResponse. Tapping the route text or its arrow logs whether the
 * text is being expanded or collapsed and then toggles it, and setUserVisibleHint renews the
 * tracker whenever the tab becomes visible.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.ItineraryAdapter;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.widgets.ExpandableTextView;
import com.melvolix.content.pojo.ItineraryActivity;
import com.melvolix.response.pojo.ActivityResponseVO;

import java.util.List;

public class ActivityItineraryTab extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    /**
     * Holds the fragment most recently built by getInstance; each call replaces it with a new
     * object.
     */
    private static ActivityItineraryTab instance;
    private Activity mActivity;
    private TrackEvent mTrackEvent;
    public static final String TAG = ActivityItineraryTab.class.getSimpleName();
    /**
     * @return a new fragment instance
     */
    public static ActivityItineraryTab getInstance(String placeCode) {
        instance=new ActivityItineraryTab();
        return instance;
    }

    private ListView itineraryListView;
    private TextView mTrekkingRouteHeading;
    private ExpandableTextView mRouteText;
    private ImageView mExpandTextImage;
    private ActivityResponseVO activityResponse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mainLayout = inflater.inflate(R.layout.itinerary_tab_layout,container,false);
        // Inflated without a parent because the list, not the container, takes ownership of it
        // once it becomes a header view.
        View headerView = inflater.inflate(R.layout.itinerary_header,null);
        itineraryListView = (ListView) mainLayout.findViewById(R.id.itinerary_listview);
        mTrekkingRouteHeading = (TextView)headerView.findViewById(R.id.itinerary_header_text);
        mRouteText=(ExpandableTextView)headerView.findViewById(R.id.trekking_route_textview);
        mExpandTextImage=(ImageView)headerView.findViewById(R.id.expand_text_image);
        Typeface mRaleWeightNormal = FontCache.getFont(mActivity.getApplicationContext(),"fonts/raleway_semibold.ttf");
        mTrekkingRouteHeading.setTypeface(mRaleWeightNormal);
        mTrackEvent = new TrackEvent(mActivity);
        mRouteText.setOnClickListener(this);
        mExpandTextImage.setOnClickListener(this);
        // The header is added before setAdapter, which ListView requires on platform versions
        // before API 19. It takes list position 0, so positions given to onItemClick are one more
        // than the matching indexes into itineraryActivities.
        itineraryListView.addHeaderView(headerView);
        List<ItineraryActivity> itineraryActivities = activityResponse.getItineraryActivity();
        ItineraryAdapter itineraryAdapter = new ItineraryAdapter(mActivity,mActivity,itineraryActivities);
        itineraryListView.setAdapter(itineraryAdapter);
        itineraryListView.setOnItemClickListener(this);
        return mainLayout;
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The hint can arrive before onAttach, while mActivity is still null, so the tracker
            // is rebuilt only once the fragment is attached.
            if(mActivity!=null)
                mTrackEvent = new TrackEvent(mActivity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.expand_text_image:
            // Both ids share one branch, so tapping either the text or the arrow image behaves the
            // same.
            case R.id.trekking_route_textview:
                //track event

                if(mTrackEvent!=null){
                    // The state is read before toggleExpandCollapse so that the label names the
                    // change about to happen: a collapsed text logs "expand".
                    if (mRouteText.isCollapsed())
                        mTrackEvent.trackEvent(TAG,TAG,"read more","|expand|trekking route: "+activityResponse.getActivityDetails().getPlaceName());
                    else
                        mTrackEvent.trackEvent(TAG, TAG, "read more", "|collapse|trekking route:" + activityResponse.getActivityDetails().getPlaceName());
                }
                mRouteText.toggleExpandCollapse();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
