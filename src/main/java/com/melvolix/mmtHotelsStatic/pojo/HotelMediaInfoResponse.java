/*
 * Declares only two empty static nested classes, HotelMedia and RoomMedia, and no fields.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class HotelMediaInfoResponse {

    public static class HotelMedia {
    }

    public static class RoomMedia {
    }
}
