package com.melvolix.profile.pojo;

/**
 * The Graph "me" response, sent on to the backend with the device id and the Facebook token.
 */
public class FBResponseObject {

	private String email;
	private String id;
	private String name;
	private String deviceId;
	private String fbToken;

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setFbToken(String fbToken) {
		this.fbToken = fbToken;
	}
}
