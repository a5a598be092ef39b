/*
 * Adds a second listener, of its own type, on top of the base bar's: the override of
 * onRatingChanged first lets the base class notify its listener, then notifies this one, so both
 * can be set and both hear each change.
 */
package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating bar of the add-review screen; it reports its changes to its own listener type.
 */
public class ColoredRatingBarAddReview extends ColoredRatingBar {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(ColoredRatingBarAddReview ratingBar, float rating, boolean fromUser);
    }

    private OnRatingBarChangeListener mListener;

    public ColoredRatingBarAddReview(Context context) {
        super(context);
    }

    public ColoredRatingBarAddReview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColoredRatingBarAddReview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overloads rather than replaces the base setter; the two take different listener types and
     * fill separate fields.
     */
    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onRatingChanged(boolean fromUser) {
        super.onRatingChanged(fromUser);
        if (mListener != null) {
            mListener.onRatingChanged(this, getRating(), fromUser);
        }
    }
}
