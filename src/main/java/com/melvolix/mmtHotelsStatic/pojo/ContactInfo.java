/*
 * Declares only an empty static nested class, Contacts, and no fields.
 */
package com.melvolix.mmtHotelsStatic.pojo;

public class ContactInfo {

    public static class Contacts {
    }
}
