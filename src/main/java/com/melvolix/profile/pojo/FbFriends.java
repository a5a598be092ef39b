/*
 * Wraps a list of named objects under a data field. The list is stored and returned as the same
 * reference, with no copy or null check.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class FbFriends implements Serializable{

	private static final long serialVersionUID = 6384730133750395585L;
	
	private ArrayList<FBNameObject> data;

	public ArrayList<FBNameObject> getData() {
		return data;
	}

	public void setData(ArrayList<FBNameObject> data) {
		this.data = data;
	}
}
