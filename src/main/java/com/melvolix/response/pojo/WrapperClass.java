/*
 * Pairs any object with a distance so that collections of these pairs can be sorted nearest first
 * with distanceComparator.
 */
package com.melvolix.response.pojo;

import java.util.Comparator;

public class WrapperClass <T>{
	
	T genericObject;
	
	double distance;

	public T getGenericObject() {
		return genericObject;
	}

	public void setGenericObject(T genericObject) {
		this.genericObject = genericObject;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
	
	/**
	 * Orders by distance ascending. For distances 5.0 and 2.5, compare returns 1, so the 2.5 entry
	 * sorts first. Equal distances return 0 and keep their relative order under a stable sort.
	 */
	public static Comparator<WrapperClass> distanceComparator = new Comparator<WrapperClass>() {
		
		public int compare(WrapperClass wc, WrapperClass wc1) {
			double distance = wc.getDistance();
			double distance1 = wc1.getDistance();
			if (distance == distance1) {
				return 0;
			} else if (distance > distance1) {
				return 1;
			} else {
				return -1;
			}
		};
	};

	
	
	

}
