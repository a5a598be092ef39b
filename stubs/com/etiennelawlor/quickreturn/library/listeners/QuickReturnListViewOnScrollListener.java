// Replacement for the QuickReturn library's list scroll listener: as the list scrolls down, the footer
// slides down out of sight (translationY, up to minFooterTranslation), and slides back as it scrolls up;
// snappable, it settles fully in or out when scrolling stops. Scroll events are passed on to the extra
// listeners.
package com.etiennelawlor.quickreturn.library.listeners;

import android.view.View;
import android.widget.AbsListView;

import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;

import java.util.ArrayList;
import java.util.List;

public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {
    private final View footer;
    private final int minFooterTranslation;
    private final boolean snappable;
    private final List<AbsListView.OnScrollListener> extraListeners = new ArrayList<>();
    private int lastScrollY = -1;

    private QuickReturnListViewOnScrollListener(Builder builder) {
        footer = builder.footer;
        minFooterTranslation = builder.minFooterTranslation;
        snappable = builder.snappable;
    }

    public void registerExtraOnScrollListener(AbsListView.OnScrollListener listener) {
        extraListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        for (AbsListView.OnScrollListener listener : extraListeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
        if (snappable && footer != null && scrollState == SCROLL_STATE_IDLE) {
            boolean mostlyHidden = footer.getTranslationY() > minFooterTranslation / 2f;
            footer.animate().translationY(mostlyHidden ? minFooterTranslation : 0).start();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener listener : extraListeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (footer == null || view.getChildCount() == 0) {
            return;
        }
        View first = view.getChildAt(0);
        // Rows above the first visible one are taken to be as tall as it is.
        int scrollY = firstVisibleItem * first.getHeight() - first.getTop();
        if (lastScrollY >= 0) {
            float translation = footer.getTranslationY() + (scrollY - lastScrollY);
            footer.setTranslationY(Math.max(0, Math.min(minFooterTranslation, translation)));
        }
        lastScrollY = scrollY;
    }

    public static class Builder {
        private View footer;
        private int minFooterTranslation;
        private boolean snappable;

        public Builder(QuickReturnViewType quickReturnViewType) {
        }

        public Builder footer(View footer) {
            this.footer = footer;
            return this;
        }

        public Builder minFooterTranslation(int minFooterTranslation) {
            this.minFooterTranslation = minFooterTranslation;
            return this;
        }

        public Builder isSnappable(boolean snappable) {
            this.snappable = snappable;
            return this;
        }

        public QuickReturnListViewOnScrollListener build() {
            return new QuickReturnListViewOnScrollListener(this);
        }
    }
}
