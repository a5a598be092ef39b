package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * An image view that loads its image from a URL through Volley's ImageLoader and scales it to fill
 * the view, cropping what overflows equally on both sides.
 */
public class CropToCenterImageView extends NetworkImageView {

    public CropToCenterImageView(Context context) {
        this(context, null);
    }

    public CropToCenterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropToCenterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
