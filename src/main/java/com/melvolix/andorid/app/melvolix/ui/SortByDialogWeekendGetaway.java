/*
 * Shows three sort choices in an untitled, transparent dialog and reports the tapped choice to the
 * host activity. onAttach casts the activity to SortByDialogListener and records a screen view,
 * onCreateView fonts and labels the buttons and wires them to onClick, and onClick passes the
 * matching MelvolixSortCriterion to the listener before closing the dialog.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.response.pojo.MelvolixSortCriterion;

/**
 * Sort filter dialog.
 */
public class SortByDialogWeekendGetaway extends DialogFragment implements View.OnClickListener{

    private static final String TAG = "SortByDialogWeekendGetaway";
    public static final int RELEVANCE=0;
    public static final int RATING=1;
    public static final int DISTANCE=2;
    private Typeface mRaleway;
    private Activity mActivity;
    private Dialog dialog;

    /**
     * The host activity must implement this to receive the chosen criterion.
     */
    public interface SortByDialogListener{
        void onSortItemSelected(MelvolixSortCriterion criterion);
    }
    SortByDialogListener mSortByDialogListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // Any failure of the cast is rethrown as a ClassCastException naming the activity
            // class, so an unsuitable host fails when the dialog is attached.
            mSortByDialogListener = ((SortByDialogListener) activity);
        } catch (Exception e)
        {
            throw new ClassCastException(activity.getClass().getSimpleName()
                    + " must implement SortByDialogListener");
        }

        mActivity = getActivity();
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The title feature is requested before DialogFragment sets the content view from
        // onCreateView, which requestFeature requires.
        dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.sort_by_dialog,container,false);
        Button relevance= (Button) rootView.findViewById(R.id.relevance);
        Button distance=(Button) rootView.findViewById(R.id.distance);
        Button rating=(Button) rootView.findViewById(R.id.rating);
        TextView head= (TextView) rootView.findViewById(R.id.sort_by_heading);

        // One cached Raleway typeface is used for the heading and all three buttons.
        mRaleway = FontCache.getFont(getActivity(), "fonts/raleway_regular.ttf");
        head.setTypeface(mRaleway);
        rating.setTypeface(mRaleway);
        distance.setTypeface(mRaleway);
        relevance.setTypeface(mRaleway);
        // The relevance and distance buttons show their criterion's value() as their label.
        relevance.setText(MelvolixSortCriterion.RELEVANCE.value());
        distance.setText(MelvolixSortCriterion.DISTANCE.value());
        rating.setTag(MelvolixSortCriterion.RATING.value());

        relevance.setOnClickListener(this);
        distance.setOnClickListener(this);
        rating.setOnClickListener(this);
        return rootView;
    }

    /**
     * Each button calls the listener first, then closes the dialog; the stored Dialog is the one
     * built in onCreateDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.relevance:
                mSortByDialogListener.onSortItemSelected(MelvolixSortCriterion.RELEVANCE);
                this.dismiss();
                break;

            case R.id.distance:
                mSortByDialogListener.onSortItemSelected(MelvolixSortCriterion.DISTANCE);
                dialog.dismiss();
                break;

            case R.id.rating:
                mSortByDialogListener.onSortItemSelected(MelvolixSortCriterion.RATING);
                dialog.dismiss();
                break;
        }
    }
}
