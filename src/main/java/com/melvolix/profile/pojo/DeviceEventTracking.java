package com.melvolix.profile.pojo;

/**
 * Device events the app reports; the event type goes to the backend by its name().
 */
public class DeviceEventTracking {

	public enum EventTypeEnum {
		LAST_TIME_USED, USER_LOCATION, NOTIFICATION_CLICK, DESTINATION_BROWSED, HOTEL_CLICKED
	}
}
