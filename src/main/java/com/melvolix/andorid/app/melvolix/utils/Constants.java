package com.melvolix.andorid.app.melvolix.utils;

public class Constants {

    /**
     * Key sent with the Google Static Maps image URLs.
     */
    public static final String STATIC_GOOGLE_MAP_KEY = "YOUR_STATIC_MAP_KEY";
}
