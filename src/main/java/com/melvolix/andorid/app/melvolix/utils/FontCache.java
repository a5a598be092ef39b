package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font from the assets once, by its asset path, and hands out the same Typeface after.
 */
public class FontCache {

    private static final Map<String, Typeface> sFonts = new HashMap<>();

    public static synchronized Typeface getFont(Context context, String assetPath) {
        Typeface typeface = sFonts.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            sFonts.put(assetPath, typeface);
        }
        return typeface;
    }
}
