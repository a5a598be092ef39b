/*
 * Spring Data MongoDB document type holding a Double and a NestedObject; the Double is boxed, so
 * it can stay null, unlike a primitive.
 */
package com.melvolix.response.pojo;

import org.springframework.data.mongodb.core.mapping.Document;

@Document
public class MainObject {

	// Field names are the stored document keys
	private Double a;

	private NestedObject b;

	public Double getA() {

		return a;
	}

	public void setA(Double number) {

		this.a = number;
	}

	public NestedObject getB() {

		return b;
	}

	public void setB(NestedObject nestedObject) {

		this.b = nestedObject;
	}
}
