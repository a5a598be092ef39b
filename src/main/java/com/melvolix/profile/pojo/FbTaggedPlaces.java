/*
 * Wraps a list of FbPlaceData entries under data. The list is stored and returned as the same
 * reference, without copying.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class FbTaggedPlaces implements Serializable{

	private static final long serialVersionUID = -2460693742342380392L;
	private ArrayList<FbPlaceData> data;

	public ArrayList<FbPlaceData> getData() {
		return data;
	}

	public void setData(ArrayList<FbPlaceData> data) {
		this.data = data;
	}
	
}
