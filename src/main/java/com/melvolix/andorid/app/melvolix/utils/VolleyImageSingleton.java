package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

public class VolleyImageSingleton {

    /**
     * Disk cache size in bytes.
     */
    private static final int DEFAULT_DISK_USAGE_BYTES = 20 * 1024 * 1024;

    /**
     * The default name of the cache directory
     */
    private static final String DEFAULT_CACHE_DIR = "photos";

    private static VolleyImageSingleton mInstance;
    /**
     * Static, but set only once, when the single instance is first built.
     */
    private static Context mCtx;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * The queue and the image loader are both created here, so getImageLoader is non-null once an
     * instance exists.
     */
    private VolleyImageSingleton(Context context) {
        mCtx = context.getApplicationContext();
        mRequestQueue = getRequestQueue();
    }

    /**
     * The instance keeps the application context of the first context passed. Contexts passed in
     * later calls are ignored.
     */
    public static synchronized VolleyImageSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleyImageSingleton(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {

            // Create a disk cache for the request queue
            // The disk cache is used to cache the contents when app is closed
            File cacheDir = mCtx.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable, so internal
            // cache storage is used instead.
            if (cacheDir == null) {
                cacheDir = mCtx.getCacheDir();
            }

            File volleyCacheDir = new File(cacheDir, DEFAULT_CACHE_DIR);
            volleyCacheDir.mkdirs();

            // Network handler backed by HurlStack
            HurlStack hurlStack = new HurlStack();
            BasicNetwork network = new BasicNetwork(hurlStack);
            // The disk cache is built with only a directory, so DEFAULT_DISK_USAGE_BYTES does not
            // affect it.
            DiskBasedCache diskBasedCache = new DiskBasedCache(volleyCacheDir);

            // Instantiate the RequestQueue
            mRequestQueue = new RequestQueue(diskBasedCache, network);

            // Initialize ImageLoader. This class will be used to load the images with caching
            mImageLoader = new ImageLoader(
                    mRequestQueue,
                    // Custom class to handle the cache of downloaded bitmaps.
                    // The bitmaps that can be fit in memory are cached to RAM
                    // The cache hierarchy will be: Memory -> Disk -> Network
                    new ImageLoader.ImageCache() {
                        private final BitmapLruCache imageCache = new BitmapLruCache();

                        @Override
                        public Bitmap getBitmap(String url) {
                            return imageCache.get(url);
                        }

                        @Override
                        public void putBitmap(String url, Bitmap bitmap) {
                            imageCache.put(url, bitmap);
                        }
                    }
            );

            // A queue built directly, rather than through Volley.newRequestQueue, dispatches
            // nothing until started.
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
