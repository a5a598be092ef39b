package com.melvolix.andorid.app.melvolix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list under a trip's header; its scroll listener fades the action bar in as the header
 * scrolls away.
 */
public class NotifyingListView extends ListView {

    public NotifyingListView(Context context) {
        super(context);
    }

    public NotifyingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
