/*
 * Presents the "now" or "maybe later" prompt and reports the tap through MelvolixNowInterface.
 * onAttach keeps the host activity and records a screen view under TAG, onCreateDialog strips the
 * title, and onCreateView wires both tappable views to onClick. onClick dismisses, resolves the
 * receiver and calls exactly one interface method, or none if no receiver implements it.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

/**
 * Title-less prompt with "now" and "maybe later" choices. The choice goes to the target fragment
 * if it implements MelvolixNowInterface, otherwise to the host activity.
 */
public class MelvolixNowPromptDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Used as the tracked screen name and as the log tag.
     */
    public final static String TAG = MelvolixNowPromptDialog.class.getSimpleName();
    
    /**
     * Host activity stored in onAttach; the fallback receiver when no target fragment implements
     * the interface.
     */
    private Activity mActivity;

    /**
     * Takes no arguments, so there is no bundle to restore on recreation.
     */
    public static MelvolixNowPromptDialog newInstance() {
        MelvolixNowPromptDialog fragment = new MelvolixNowPromptDialog();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        TrackScreen trackScreen = new TrackScreen(mActivity);
        trackScreen.trackScreen(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG, "onResume");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, which is why the title is
        // removed here, before onCreateView's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.melvolix_now_dialog, container, false);
        LinearLayout mNowLayout = (LinearLayout) rootView.findViewById(R.id.now_layout);
        TextView mMTextView = (TextView) rootView.findViewById(R.id.maybe_later);
        mNowLayout.setOnClickListener(this);
        mMTextView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog closes even when no receiver is found and the
        // method returns early.
        dismiss();
        MelvolixNowInterface melvolixNowInterface;
        Fragment targetFragment = getTargetFragment();
        // A target fragment set through setTargetFragment wins over the activity; if neither
        // implements the interface the tap is dropped.
        if (targetFragment != null && targetFragment instanceof MelvolixNowInterface) {
            melvolixNowInterface = (MelvolixNowInterface) targetFragment;
        } else {
            if (mActivity instanceof MelvolixNowInterface) {
                melvolixNowInterface = (MelvolixNowInterface) mActivity;
            } else {
                return;
            }
        }
        switch (v.getId()) {
            case R.id.now_layout:
                melvolixNowInterface.showholidifynow();
                break;

            case R.id.maybe_later:
                melvolixNowInterface.showpromptlater();
                break;
        }
    }

    /**
     * Implemented by the fragment or activity that wants the choice; each tap calls exactly one of
     * these methods.
     */
    public interface MelvolixNowInterface {
        void showholidifynow();

        void showpromptlater();
    }
}
