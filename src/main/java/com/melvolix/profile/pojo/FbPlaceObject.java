/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.melvolix.profile.pojo;

public class FbPlaceObject {
}
