/*
 * Declares only an empty static nested class, Amenities, and no fields.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class Room {

    public static class Amenities {
    }
}
