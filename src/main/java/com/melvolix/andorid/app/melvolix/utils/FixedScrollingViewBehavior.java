/*
 * Sizes a full-height scrolling child of a CoordinatorLayout to fill the parent below its first
 * AppBarLayout dependency, plus the distance that app bar can scroll away. The CoordinatorLayout
 * calls onMeasureChild, and whenever it returns false the parent measures the child its usual way.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Applied to child views of {@link android.support.design.widget.CoordinatorLayout} to prevent the
 * scrolling content from being obscured by an {@link android.support.design.widget.AppBarLayout}.
 */
public class FixedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FixedScrollingViewBehavior() {
        super();
    }

    public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the first AppBarLayout in list order, or null when the list holds none.
     */
    private static AppBarLayout findFirstAppBarLayout(List<View> views) {
        for (int i = 0, size = views.size(); i < size; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Only MATCH_PARENT children are resized; wrap-content or fixed heights keep the default
        // measurement.
        if (child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Find the first AppBarLayout among the dependencies
            final List<View> dependencies = parent.getDependencies(child);
            if (dependencies.isEmpty()) {
                return false;
            }
            final AppBarLayout ablayout = findFirstAppBarLayout(dependencies);

            // Until the app bar has been laid out, its measured height and scroll range are not
            // meaningful, so measuring is left to the parent.
            if (ablayout != null && ViewCompat.isLaidOut(ablayout)) {
                if (ViewCompat.getFitsSystemWindows(ablayout)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                }

                int availableHeight = parent.getHeight() - heightUsed;
                final int totalScrollRange = ablayout.getTotalScrollRange();
                // Example: parent height 1000, heightUsed 0, and an app bar measured at 300 with a
                // scroll range of 200 give 1000 - 300 + 200 = 900. The child then fills the parent
                // once the bar has scrolled 200 px away; min caps the added range at the height
                // still available.
                int childHeight = parent.getHeight() - ablayout.getMeasuredHeight() + Math.min(totalScrollRange,
                        availableHeight);

                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY),
                        heightUsed);
                return true;
            }
        }
        return false;
    }
}
