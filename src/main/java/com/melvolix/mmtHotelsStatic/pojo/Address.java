/*
 * Declares only an empty static nested class, Areas, and no fields.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class Address {

    public static class Areas {
    }
}
