/*
 * An enum with no constants, so no value of it can exist.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public enum BasisType {
}
