// Replacement for ViewPagerIndicator's CirclePageIndicator: a View that draws one dot per page of its
// ViewPager, the current one filled, and follows the pager's page changes.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View {
    protected ViewPager viewPager;
    protected int radius;
    protected int margin;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        // Redraws only when a page is selected; the library's indicator also follows
        // onPageScrolled, sliding the filled dot during a swipe.
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(4 * density);
        margin = Math.round(6 * density);
        filled.setColor(0xFF9E9E9E);
        outline.setColor(0xFF9E9E9E);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(Math.max(1, density));
    }

    /**
     * The library throws IllegalStateException for a pager without an adapter; this stub accepts
     * it, and onDraw draws no dots until the adapter is set.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        invalidate();
    }

    /** The first page and number of pages to draw dots for. */
    protected int[] visiblePages(int count, int current) {
        return new int[]{0, count};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 2 * radius + getPaddingTop() + getPaddingBottom() + 2;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int[] pages = visiblePages(count, current);
        float step = 2 * radius + margin;
        float x = (getWidth() - (pages[1] * step - margin)) / 2f + radius;
        float y = getHeight() / 2f;
        for (int page = pages[0]; page < pages[0] + pages[1]; page++, x += step) {
            canvas.drawCircle(x, y, radius, page == current ? filled : outline);
        }
    }
}
