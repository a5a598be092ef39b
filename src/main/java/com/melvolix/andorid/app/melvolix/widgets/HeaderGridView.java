/*
 * Adds nothing to GridView; its three constructors pass straight through, so the grid can be built
 * in code or inflated from a layout.
 */
package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of article and collection cards.
 */
public class HeaderGridView extends GridView {

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
