/*
 * Declares five empty static nested classes and no fields or methods of its own.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class RoomStay {

    public static class Guestcounts {
    }

    public static class PayModes {
    }

    public static class RatePlans {
    }

    public static class RoomRates {
    }

    public static class RoomTypes {
    }
}
