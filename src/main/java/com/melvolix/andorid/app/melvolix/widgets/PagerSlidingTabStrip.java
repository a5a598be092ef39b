/*
 * Holds one TextView per page in a horizontal LinearLayout inside the scroll view. setViewPager
 * builds the tabs and registers a PageListener, which keeps mCurrentPosition and mCurrentOffset in
 * step with the pager, scrolls the strip and redraws; onDraw reads those two fields to place the
 * indicator. The style setters store a value and then either redraw or restyle every tab through
 * updateTabStyles.
 */
package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled with the adapter's page titles. A tap on a tab
 * shows its page; an indicator line under the tabs follows the pager as it scrolls, and thin
 * dividers stand between the tabs. Few tabs share the width; many scroll sideways, keeping the
 * current tab in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mDividerWidth;
    private final int mDividerPadding;
    private final int mTabPadding;

    private ViewPager mPager;
    private int mCurrentPosition;
    private float mCurrentOffset;
    private int mIndicatorColor = 0xFF666666;
    private int mDividerColor = 0x1A000000;
    private int mTextColor = 0xFF666666;
    private int mTextSize;
    private boolean mAllCaps = true;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab row to at least the strip's width, so narrow tabs share out the spare
        // space by their weights.
        setFillViewport(true);
        // Ensures onDraw runs, since the indicator and dividers are painted there rather than by
        // child views.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sizes are fixed at construction from dp and sp; the cast truncates, so 3dp at density
        // 1.5 becomes 4 px.
        mIndicatorHeight = px(TypedValue.COMPLEX_UNIT_DIP, 3);
        mDividerWidth = px(TypedValue.COMPLEX_UNIT_DIP, 1);
        mDividerPadding = px(TypedValue.COMPLEX_UNIT_DIP, 12);
        mTabPadding = px(TypedValue.COMPLEX_UNIT_DIP, 24);
        mTextSize = px(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    private int px(int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new PageListener());
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Tabs and titles are read only here, so they reflect the adapter at this moment; set the
        // adapter before calling, because a null adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        mCurrentPosition = pager.getCurrentItem();
        mCurrentOffset = 0f;
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setFocusable(true);
        // The listener captures the tab's index, so a tap selects the page the tab was built for.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPager.setCurrentItem(position);
            }
        });
        // Weight 1 on a wrap-content width gives every tab an equal share of any space left over.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // mTextSize holds pixels, so the unit must be PX here.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setTextColor(mTextColor);
            tab.setAllCaps(mAllCaps);
        }
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    /**
     * @param textSizePx the tab text size in pixels
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public void setAllCaps(boolean allCaps) {
        mAllCaps = allCaps;
        updateTabStyles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0 || mCurrentPosition >= count) {
            return;
        }
        int height = getHeight();
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // During a swipe the indicator moves linearly toward the next tab: with the current tab at
        // 0 to 100, the next at 100 to 250 and offset 0.25, it spans 25 to 137.5.
        if (mCurrentOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left += mCurrentOffset * (next.getLeft() - left);
            right += mCurrentOffset * (next.getRight() - right);
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
        mPaint.setColor(mDividerColor);
        // Dividers sit at the right edge of every tab but the last, inset by mDividerPadding at
        // top and bottom.
        for (int i = 0; i < count - 1; i++) {
            int x = mTabsContainer.getChildAt(i).getRight();
            canvas.drawRect(x, mDividerPadding, x + mDividerWidth, height - mDividerPadding, mPaint);
        }
    }

    private void scrollToChild(int position, float offset) {
        if (position >= mTabsContainer.getChildCount()) {
            return;
        }
        View tab = mTabsContainer.getChildAt(position);
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        // Centres the tab, moved on by the swipe offset: a 100 px tab at left 300 with offset 0.5
        // in a 400 px strip gives x 350 and a scroll to 200. HorizontalScrollView clamps the
        // value, so the first and last tabs rest at the ends.
        scrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager drags or settles, onPageScrolled already tracks position and offset,
            // so acting here would jump the indicator ahead of the scroll.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mCurrentPosition = position;
                mCurrentOffset = 0f;
                scrollToChild(position, 0f);
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
        }
    }
}
