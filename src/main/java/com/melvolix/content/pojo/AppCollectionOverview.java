package com.melvolix.content.pojo;

/**
 * A collection in the app's lists: a ContentOverview under the name the list screens use.
 */
public class AppCollectionOverview extends ContentOverview {

	private static final long serialVersionUID = 1L;
}
