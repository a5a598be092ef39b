/*
 * Lists the kinds of push notification and pairs each with a string parameter name read through
 * getParameterName. The string differs from the constant name: NOTIFICATION_OPEN_BLOG, for
 * example, carries notification_new_blog. Code that matches on the wire value must therefore use
 * getParameterName rather than name().
 */
package com.melvolix.profile.pojo;

public enum PushNotificationEnum {

	/**
	 * This is the only constant whose string lacks the notification_ prefix and uses camel case
	 * instead.
	 */
	NOTIFICATION_COLLECTIONS_UPDATED("updateCollections"),

	NOTIFICATION_OPEN_BLOG("notification_new_blog"),
	NOTIFICATION_OPEN_DESTINATION("notification_open_destination"),
	NOTIFICATION_OPEN_STATE("notification_open_state"), NOTIFICATION_OPEN_COLLECTION("notification_collection"), NOTIFICATION_OPEN_USER_RECOMMENDATION(
			"notification_recommendation"), NOTIFICATION_OPEN_ACTIVITY("notification_activity"), NOTIFICATION_OPEN_MELVOLIX_NOW(
			"notification_melvolix_now"), NOTIFICATION_OPEN_ATTRACTIONS("notification_open_attractions"), NOTIFICATION_OPEN_WHAT_TO_EAT(
			"notification_open_what_to_eat"), NOTIFICATION_OPEN_HOW_TO_REACH("notification_open_how_to_reach"), NOTIFICATION_OPEN_WHERE_TO_STAY(
			"notification_open_where_to_stay"), NOTIFICATION_OPEN_CITY_MAP("notification_open_city_map"), NOTIFICATION_OPEN_ALL_QUESTIONS(
			"notification_open_all_questions"), NOTIFICATION_OPEN_BEST_TIME_TO_VISIT("notification_best_time_to_visit"),

	NOTIFICATION_NEW_QUESTION_ASKED("notification_new_question_asked"),
	NOTIFICATION_NEW_ANSWER("notification_new_answer"),
	NOTIFICATION_UPVOTED_ANSWER("notification_upvoted_answer"),
	NOTIFICATION_UPVOTED_QUESTION("notification_upvoted_question"),
	NOTIFICATION_DEVICE_ID_UPDATE("notification_device_id_update"),
	NOTIFICATION_OPEN_PROFILE("notification_open_profile"),

	NOTIFICATION_UPVOTE_REVIEW("notification_upvote_review"),
	NOTIFICATION_NEW_REVIEW_ADDED("notification_new_review_added"),

	NOTIFICATION_NEW_REVIEW_COMMENT_ADDED("notification_new_review_comment_added");

	/**
	 * Set once in the constructor and never changed. The strings are all distinct at present, but
	 * nothing enforces that, so a new constant with a repeated string would be indistinguishable
	 * by parameter name.
	 */
	private String parameterName;

	PushNotificationEnum(String name) {
		this.parameterName = name;
	}

	public String getParameterName() {
		return parameterName;
	}
}
