/*
 * Carries a user ID, a user hash and two boolean flags as plain fields. It does not implement
 * Serializable, and both flags read false until set.
 */
package com.melvolix.response.pojo;

public class UserLoginResponse {
	
	private String userID;
	
	private String userHash;
	
	private boolean promptShown;
	
	private boolean mailSent;
	

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserHash() {
		return userHash;
	}

	public void setUserHash(String userHash) {
		this.userHash = userHash;
	}

	public boolean isPromptShown() {
		return promptShown;
	}

	public void setPromptShown(boolean promptShown) {
		this.promptShown = promptShown;
	}

	public boolean isMailSent() {
		return mailSent;
	}

	public void setMailSent(boolean mailSent) {
		this.mailSent = mailSent;
	}
	
	

}
