// Replacement for the BubblePagerIndicator library's BubblePageIndicator: like the CirclePageIndicator
// replacement (one dot per ViewPager page, the current one filled), but showing at most onSurfaceCount
// dots, a window that moves along with the current page.
package com.shuhart.bubblepagerindicator;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

public class BubblePageIndicator extends CirclePageIndicator {
    private int onSurfaceCount = Integer.MAX_VALUE;

    public BubblePageIndicator(Context context) {
        super(context);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSurfaceCount(int onSurfaceCount) {
        this.onSurfaceCount = Math.max(1, onSurfaceCount);
        invalidate();
    }

    /** The dots at the window's edges that shrink as they rise into view; all dots here are drawn alike. */
    public void setRisingCount(int risingCount) {
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setMarginBetweenCircles(int margin) {
        this.margin = margin;
        invalidate();
    }

    @Override
    protected int[] visiblePages(int count, int current) {
        int shown = Math.min(count, onSurfaceCount);
        int first = Math.max(0, Math.min(current - shown / 2, count - shown));
        return new int[]{first, shown};
    }
}
