/*
 * Holds two description strings, toEatDesc and toEatStateDesc, readable only through getters.
 */
package com.melvolix.content.pojo;

public class ToEatDesc {

	private String toEatDesc;
	private String toEatStateDesc;

	public String getToEatDesc() {
		return toEatDesc;
	}

	public String getToEatStateDesc() {
		return toEatStateDesc;
	}
}
