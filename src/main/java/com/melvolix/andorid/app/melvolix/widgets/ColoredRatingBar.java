/*
 * Keeps the rating as an int; every change passes through the private setRating, which clamps,
 * redraws and calls onRatingChanged, the hook that subclasses extend. onMeasure sizes the row from
 * a 36dp star, onDraw gives each star an equal cell inside the padding and paints the shape from
 * buildStar, and onTouchEvent maps the finger's x to a star with starAt.
 */
package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvolix.andorid.app.melvolix.R;

/**
 * A row of five stars for a whole-star rating from 0 to 5. The filled stars take the colour of the
 * rating, from R.color.rating_pathetic for 1 to R.color.rating_excellent for 5; the others stay
 * grey. A touch or drag sets the rating to the star under the finger. Every change of the rating,
 * by the user or by setRating, is reported to the listener.
 */
public class ColoredRatingBar extends View {

    /**
     * The rating arrives as a float, though it is always a whole number from 0 to 5.
     */
    public interface OnRatingBarChangeListener {
        void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STAR_COUNT = 5;
    private static final int EMPTY_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);
    private static final int[] RATING_COLORS = {R.color.rating_pathetic, R.color.rating_poor,
            R.color.rating_average, R.color.rating_good, R.color.rating_excellent};
    private static final int DEFAULT_STAR_DP = 36;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Starts at 0, with all stars grey, and stays within 0 to STAR_COUNT.
     */
    private int mRating;
    private OnRatingBarChangeListener mListener;

    public ColoredRatingBar(Context context) {
        this(context, null);
    }

    public ColoredRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        // Clamps just as a touch does but reports fromUser as false; a value equal to the current
        // rating changes nothing and notifies no one.
        setRating(rating, false);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Called after every change of the rating.
     */
    protected void onRatingChanged(boolean fromUser) {
        if (mListener != null) {
            mListener.onRatingChanged(this, mRating, fromUser);
        }
    }

    private void setRating(int rating, boolean fromUser) {
        rating = Math.max(0, Math.min(STAR_COUNT, rating));
        // Skipping equal values keeps a drag within one star from firing the listener on every
        // move event.
        if (rating != mRating) {
            mRating = rating;
            invalidate();
            onRatingChanged(fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star cell is 72 px, so the wanted size is 360 px wide plus padding by 72
        // px high; resolveSize lets an exact or smaller parent size win.
        int star = Math.round(DEFAULT_STAR_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // The 0.45 factor leaves a gap around each star; a 72 px cell in a taller row gives a
        // radius of 32.4 px.
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.45f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int filled = mRating > 0 ? getResources().getColor(RATING_COLORS[mRating - 1]) : EMPTY_COLOR;
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mRating ? filled : EMPTY_COLOR);
            buildStar(getPaddingLeft() + cell * (i + 0.5f), centerY, radius);
            canvas.drawPath(mStar, mPaint);
        }
    }

    /**
     * A five-pointed star, point up, whose inner corners lie at 0.4 of its radius.
     */
    private void buildStar(float cx, float cy, float radius) {
        mStar.reset();
        for (int k = 0; k < 10; k++) {
            // Ten corners 36 degrees apart, starting at minus 90 degrees so the first outer point
            // is straight up; even k are outer points, odd k inner ones.
            double angle = Math.PI * k / 5 - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over a sideways drag across the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                setRating(starAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                setRating(starAt(event.getX()), true);
                performClick();
                return true;
            default:
                return true;
        }
    }

    private int starAt(float x) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // Cells count from the left padding and the cast truncates toward zero: with 72 px cells
        // and no padding, x 100 gives star 2, x -10 still gives 1, and only x -72 or less gives 0;
        // past the last cell, setRating clamps to 5.
        return cell <= 0 ? 0 : (int) ((x - getPaddingLeft()) / cell) + 1;
    }
}
