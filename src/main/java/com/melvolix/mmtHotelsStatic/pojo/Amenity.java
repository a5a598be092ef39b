/*
 * Declares only an empty static nested class, Medias, and no fields.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class Amenity {

    public static class Medias {
    }
}
