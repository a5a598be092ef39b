/*
 * Dialog fragment that shows a message supplied by the caller, with confirm and cancel actions.
 * newInstance puts the message in the arguments bundle and also in a static field, and
 * onCreateView reads the bundle first. onAttach requires the host activity to implement
 * ConfirmDeleteDialogListener. A confirm click calls confirmDelete on the host and then dismisses,
 * while cancel only dismisses.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

/**
 * Dialog asking the user to confirm a deletion.
 */
public class ConfirmDeleteDialog extends DialogFragment implements View.OnClickListener {
    /**
     * This field is static and holds the text from the most recent newInstance call.
     */
    private static String mConfirmDeleteMessage;
    /**
     * Key for the message in the arguments bundle, which the fragment framework restores when the
     * fragment is recreated.
     */
    private static final String ARG_CONFIRM_DELETE_MESSAGE = "confirmDeleteMessage";
    private Activity mActivity;
    private static final String TAG = "ConfirmDeleteDialog";
    private ConfirmDeleteDialogListener mConfirmDeleteDialogListener;


    static ConfirmDeleteDialog newInstance(String confirmDeleteMessage) {
        mConfirmDeleteMessage = confirmDeleteMessage;
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONFIRM_DELETE_MESSAGE, confirmDeleteMessage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;

        try {
            // Casting at attach time makes a host without the listener fail right away, not on the
            // first confirm click.
            mConfirmDeleteDialogListener = (ConfirmDeleteDialogListener) mActivity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    mActivity.getClass().getSimpleName() + " must implement " +
                            "LoginFacebookListener");
        }
        // Tracks the Screen
        new TrackScreen(mActivity).trackScreen(TAG);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed here, before any content view is set on the dialog's
        // window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_delete_dialog, container, false);

        TextView confirmDelete = (TextView) view.findViewById(R.id.confirm_delete_button);
        TextView cancel        = (TextView) view.findViewById(R.id.cancel);
        TextView confirmDeleteText = (TextView) view.findViewById(R.id.confirm_delete_text);
        // Uses the message passed to newInstance.
        Bundle args = getArguments();
        // The static field is used only when the arguments are null, which happens for an instance
        // not created through newInstance.
        confirmDeleteText.setText(args != null
                ? args.getString(ARG_CONFIRM_DELETE_MESSAGE) : mConfirmDeleteMessage);
        confirmDelete.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_delete_button:
                // The host's confirmDelete runs before dismiss. Cancel closes the dialog without
                // calling the host.
                mConfirmDeleteDialogListener.confirmDelete();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }

    }

    /**
     * Callback the host activity must implement; confirmDelete is called when the user confirms.
     */
    public interface ConfirmDeleteDialogListener {
        void confirmDelete();
    }
}
