package com.melvolix.andorid.app.melvolix.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded images, sized in kilobytes to an eighth of the memory the app may use.
 * The least recently used bitmaps are dropped first.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }
}
