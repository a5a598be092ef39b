package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that starts collapsed to a few lines, ending in an ellipsis, and shows the whole
 * text when expanded. The collapsed line count is the layout's maxLines, or 4 when it gives none.
 */
public class ExpandableTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 4;

    private int mCollapsedLines;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCollapsedLines = getMaxLines();
        if (mCollapsedLines <= 0 || mCollapsedLines == Integer.MAX_VALUE) {
            mCollapsedLines = DEFAULT_COLLAPSED_LINES;
        }
        applyState();
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    public void toggleExpandCollapse() {
        mCollapsed = !mCollapsed;
        applyState();
    }

    private void applyState() {
        setMaxLines(mCollapsed ? mCollapsedLines : Integer.MAX_VALUE);
        setEllipsize(mCollapsed ? TextUtils.TruncateAt.END : null);
    }
}
