/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class PriceThreshold {
}
