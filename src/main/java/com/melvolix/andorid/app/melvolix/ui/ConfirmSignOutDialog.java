package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

/**
 * Dialog asking the user to confirm signing out. The hosting activity does the sign-out.
 */
public class ConfirmSignOutDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "ConfirmSignOutDialog";
    private ConfirSignOutDialogListener mConfirmSignOutDialogListener;

    public static ConfirmSignOutDialog newInstance() {
        return new ConfirmSignOutDialog();
    }

    /**
     * The hosting activity must implement ConfirSignOutDialogListener, or attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mConfirmSignOutDialogListener = (ConfirSignOutDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement "
                    + "ConfirSignOutDialogListener");
        }
        new TrackScreen(activity).trackScreen(TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_sign_out_dialog, container, false);
        view.findViewById(R.id.confirm_sign_out_button).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dialog is dismissed. Cancel only dismisses it.
        if (v.getId() == R.id.confirm_sign_out_button) {
            mConfirmSignOutDialogListener.confirmSignOut();
        }
        dismiss();
    }

    /**
     * Implemented by the hosting activity, which signs the user out.
     */
    public interface ConfirSignOutDialogListener {
        void confirmSignOut();
    }
}
