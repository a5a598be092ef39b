/*
 * Binds the XML enum ageQualifyingCode to two constants whose names are the XML values.
 */
package com.melvolix.mmtHotelsStatic.pojo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ageQualifyingCode.
 * 
 */
@XmlType(name = "ageQualifyingCode")
@XmlEnum
public enum AgeQualifyingCode {

	ADLT, CHLD;

	public String value() {
		return name();
	}

	public static AgeQualifyingCode fromValue(String v) {
		// Matching is exact and case-sensitive; any other string throws IllegalArgumentException.
		return valueOf(v);
	}

}
