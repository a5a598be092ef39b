/*
 * Shows a sort menu with five options and reports the chosen one to the fragment that opened it.
 * newInstance records that fragment as the target. onCreateView inflates and styles the buttons
 * and routes their clicks to onClick. onClick maps each button to a sort code from 0 to 4, passes
 * it to the target through PackageSortByDialogListener, then closes. The target must be set and
 * must implement the listener for this flow to work.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class PackageSortByDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned from the target fragment in onCreateView and again on every click.
     */
    PackageSortByDialogListener packageSortByDialogListener;
    /**
     * Built in onCreateDialog and kept so that click handling can close it.
     */
    private Dialog dialog;
    private Typeface mRaleway;

    /**
     * Create the dialog through this method: onCreateView reads the target fragment's activity for
     * the font, so a dialog with no target fails there.
     */
    public static PackageSortByDialog newInstance(Fragment targetFragment) {
        PackageSortByDialog packageSortByDialog = new PackageSortByDialog();
        packageSortByDialog.setTargetFragment(targetFragment, REQUEST_CODE_ORIGIN_FRAGMENT);
        return packageSortByDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Logs a screen view, named by this class's simple name, each time the dialog attaches.
        TrackScreen trackScreen = new TrackScreen(activity);
        trackScreen.trackScreen(PackageSortByDialog.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        Fragment targetFragment = getTargetFragment();

        // Codes passed on: 0 relevance, 1 price high to low, 2 price low to high, 3 duration high
        // to low, 4 duration low to high. If the target is missing or does not implement the
        // listener, nothing is reported and the dialog stays open.
        switch (view.getId()){

            case R.id.relevance:
                if (targetFragment!=null && targetFragment instanceof PackageSortByDialogListener){
                    packageSortByDialogListener = (PackageSortByDialogListener)targetFragment;
                    packageSortByDialogListener.onSortItemSelected(0);
                    dialog.dismiss();
                }
                break;

            case R.id.price_high_to_low:
                if (targetFragment!=null && targetFragment instanceof PackageSortByDialogListener){
                    packageSortByDialogListener = (PackageSortByDialogListener)targetFragment;
                    packageSortByDialogListener.onSortItemSelected(1);
                    dialog.dismiss();
                }
                break;

            case R.id.price_low_to_high:
                if (targetFragment!=null && targetFragment instanceof PackageSortByDialogListener){
                    packageSortByDialogListener = (PackageSortByDialogListener)targetFragment;
                    packageSortByDialogListener.onSortItemSelected(2);
                    dismiss();
                }
                break;

            case R.id.duration_high_to_low:
                if (targetFragment!=null && targetFragment instanceof PackageSortByDialogListener){
                    packageSortByDialogListener = (PackageSortByDialogListener)targetFragment;
                    packageSortByDialogListener.onSortItemSelected(3);
                    dismiss();
                }
                break;

            case R.id.duration_low_to_high:
                if (targetFragment!=null && targetFragment instanceof PackageSortByDialogListener){
                    packageSortByDialogListener = (PackageSortByDialogListener)targetFragment;
                    packageSortByDialogListener.onSortItemSelected(4);
                    dismiss();
                }
                break;

        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, so the title is dropped here,
        // before the dialog is returned and filled.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.package_sort_by_dialog,
                container, false);
        // The cast requires the target to implement the listener. A target of another type throws
        // here; a null target passes through as null.
        packageSortByDialogListener = (PackageSortByDialogListener) getTargetFragment();

        Button relevance = (Button) rootView.findViewById(R.id.relevance);
        Button priceHighToLow = (Button) rootView.findViewById(R.id.price_high_to_low);
        Button priceLowToHigh = (Button) rootView.findViewById(R.id.price_low_to_high);
        Button durationHighToLow = (Button) rootView.findViewById(R.id.duration_high_to_low);
        Button durationLowToHigh = (Button) rootView.findViewById(R.id.duration_low_to_high);

        TextView sortByHeading = (TextView) rootView.findViewById(R.id.sort_by_heading);
        // The font is loaded through the target fragment's activity, so this view depends on
        // newInstance having set a target.
        mRaleway = FontCache.getFont(getTargetFragment().getActivity(), "fonts/raleway_regular.ttf");
        sortByHeading.setTypeface(mRaleway);
        relevance.setTypeface(mRaleway);
        priceHighToLow.setTypeface(mRaleway);
        priceLowToHigh.setTypeface(mRaleway);
        durationLowToHigh.setTypeface(mRaleway);
        durationHighToLow.setTypeface(mRaleway);

        durationLowToHigh.setOnClickListener(this);
        durationHighToLow.setOnClickListener(this);
        relevance.setOnClickListener(this);
        priceHighToLow.setOnClickListener(this);
        priceLowToHigh.setOnClickListener(this);

        return rootView;

    }

    public interface PackageSortByDialogListener {
        void onSortItemSelected(int sortBy);
    }

    /**
     * Request code stored with the target fragment; nothing in this class reads it back.
     */
    private static final int REQUEST_CODE_ORIGIN_FRAGMENT = 803;
}
