package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image view that the photo pagers load their URLs into through Volley's ImageLoader.
 */
public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
