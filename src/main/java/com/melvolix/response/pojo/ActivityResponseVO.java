/*
 * Serializable value object that gathers what is returned for one activity: city-list details,
 * at-a-glance text and images, how to reach it, itinerary entries, best times, other info, nearby
 * places and tips. It holds no logic: a caller fills it through the setters and a serializer reads
 * it back through the getters. Each setter keeps the exact reference it receives, not a copy.
 * Later changes to a passed list or map therefore show through this object.
 */
package com.melvolix.response.pojo;

import com.melvolix.content.pojo.ActivityOtherInfo;
import com.melvolix.content.pojo.AtAGlanceImages;
import com.melvolix.content.pojo.AtAGlanceText;
import com.melvolix.content.pojo.BestTimeActivity;
import com.melvolix.content.pojo.CityListData;
import com.melvolix.content.pojo.ItineraryActivity;
import com.melvolix.content.pojo.Tips;
import com.melvolix.content.pojo.ToReachActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActivityResponseVO implements Serializable {
	/**
	 * Serialization version. Keep it unchanged for as long as previously serialized forms must
	 * still be readable.
	 */
	private static final long serialVersionUID = -2117656444924066018L;
    private CityListData activityDetails;
	private AtAGlanceText atAGlanceText;
    private List<AtAGlanceImages> atAGlanceImagesList;
    private ToReachActivity toReachActivity;
    private List<ItineraryActivity> itineraryActivity;
    private List<BestTimeActivity> bestTimeActivity;
    private List<ActivityOtherInfo> activityOtherInfo;
    /**
     * Nearby places are kept as plain strings, not as content objects like the other lists.
     */
    private List<String> nearbyPlaces;
    /**
     * Tips are grouped under string keys, each key mapping to its own list. A null map, an empty
     * map or an empty list under a key reaches the reader exactly as set.
     */
    private Map<String, List<Tips>> tips;
   
    
	public CityListData getActivityDetails() {
		return activityDetails;
	}
	public void setActivityDetails(CityListData activityDetails) {
		this.activityDetails = activityDetails;
	}
	public AtAGlanceText getAtAGlanceText() {
		return atAGlanceText;
	}
	public void setAtAGlanceText(AtAGlanceText atAGlanceText) {
		this.atAGlanceText = atAGlanceText;
	}
	public List<AtAGlanceImages> getAtAGlanceImagesList() {
		return atAGlanceImagesList;
	}
	public void setAtAGlanceImagesList(List<AtAGlanceImages> atAGlanceImagesList) {
		this.atAGlanceImagesList = atAGlanceImagesList;
	}
	public ToReachActivity getToReachActivity() {
		return toReachActivity;
	}
	public void setToReachActivity(ToReachActivity toReachActivity) {
		this.toReachActivity = toReachActivity;
	}
	public List<ItineraryActivity> getItineraryActivity() {
		return itineraryActivity;
	}
	public void setItineraryActivity(List<ItineraryActivity> itineraryActivity) {
		this.itineraryActivity = itineraryActivity;
	}
	public List<BestTimeActivity> getBestTimeActivity() {
		return bestTimeActivity;
	}
	public void setBestTimeActivity(List<BestTimeActivity> bestTimeActivity) {
		this.bestTimeActivity = bestTimeActivity;
	}
	public List<ActivityOtherInfo> getActivityOtherInfo() {
		return activityOtherInfo;
	}
	public void setActivityOtherInfo(List<ActivityOtherInfo> activityOtherInfo) {
		this.activityOtherInfo = activityOtherInfo;
	}
	public List<String> getNearbyPlaces() {
		return nearbyPlaces;
	}
	public void setNearbyPlaces(List<String> nearbyPlaces) {
		this.nearbyPlaces = nearbyPlaces;
	}
	public Map<String, List<Tips>> getTips() {
		return tips;
	}
	public void setTips(Map<String, List<Tips>> tips) {
		this.tips = tips;
	}
    
}
