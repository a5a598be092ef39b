/*
 * An empty class among the response types; it declares no fields or methods.
 */
package com.melvolix.response.pojo;

public class NestedObject {
}
