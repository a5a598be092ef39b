package com.melvolix.andorid.app.melvolix.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinning progress dialog the screens show while they wait for the network. A touch outside
 * does not close it.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog init(Context context) {
        return new CustomProgressDialog(context);
    }
}
