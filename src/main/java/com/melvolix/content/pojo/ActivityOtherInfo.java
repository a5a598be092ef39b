/*
 * A key string and a value string, readable through getters only.
 */
package com.melvolix.content.pojo;

public class ActivityOtherInfo {

	private String infoKey;
	private String infoValue;

	public String getInfoKey() {
		return infoKey;
	}

	public String getInfoValue() {
		return infoValue;
	}
}
