/*
 * Presents five sort options for a hotel list as a borderless dialog and reports the chosen one
 * back to the fragment that opened it. newInstance records that fragment as the target, and
 * onCreateView styles and wires the five buttons. On each click, onClick resolves the target
 * again, passes it an integer sort code through HotelsSortByDialogListener and closes the dialog.
 * Callers must create the dialog through newInstance, so that a target fragment exists before the
 * view is built.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class HotelsSortByDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Request code passed with setTargetFragment; nothing in this class reads it back.
     */
    private static final int REQUEST_CODE_ORIGIN_FRAGMENT = 802;

    /**
     * Assigned from the target fragment in onCreateView and reassigned on each handled click.
     */
    HotelsSortByDialogListener hotelsSortByDialogListener;
    private Typeface mRaleway;

    /**
     * Kept from onCreateDialog so click handlers can dismiss it directly.
     */
    private Dialog dialog;

    /**
     * Implemented by the target fragment. The position argument is the sort code, from 0 to 4,
     * that onClick picks for the pressed button.
     */
    public interface HotelsSortByDialogListener {
        public void onSortItemSelected(int position);
    }

    public static HotelsSortByDialog newInstance(Fragment targetFragment) {
        HotelsSortByDialog hotelsSortByDialog = new HotelsSortByDialog();
        hotelsSortByDialog.setTargetFragment(targetFragment, REQUEST_CODE_ORIGIN_FRAGMENT);
        return hotelsSortByDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Logs the screen under the class's simple name, "HotelsSortByDialog", each time the
        // dialog attaches.
        new TrackScreen(activity).trackScreen(HotelsSortByDialog.class.getSimpleName());

    }

    @Override
    public void onClick(View v) {
        // The target is read again on every click. If it is missing or does not implement the
        // listener, no code is sent and the dialog stays open.
        Fragment targetFragment = getTargetFragment();
        switch (v.getId()) {

            case R.id.popularity:

                if (targetFragment != null) {
                    if (targetFragment instanceof HotelsSortByDialogListener) {
                        // 2 for popularity
                        hotelsSortByDialogListener = (HotelsSortByDialogListener) targetFragment;
                        hotelsSortByDialogListener.onSortItemSelected(2);
                        dismiss();
                    }
                }

                break;

            case R.id.guest_rating:

                if (targetFragment != null) {
                    if (targetFragment instanceof HotelsSortByDialogListener) {
                        // 1 for guest rating
                        hotelsSortByDialogListener = (HotelsSortByDialogListener) targetFragment;
                        hotelsSortByDialogListener.onSortItemSelected(1);
                        dialog.dismiss();
                    }
                }

                break;

            case R.id.star_rating:

                if (targetFragment != null) {
                    if (targetFragment instanceof HotelsSortByDialogListener) {
                        // 0 for star rating
                        hotelsSortByDialogListener = (HotelsSortByDialogListener) targetFragment;
                        hotelsSortByDialogListener.onSortItemSelected(0);
                        dialog.dismiss();
                    }
                }

                break;

            case R.id.price_high_to_low:

                if (targetFragment != null) {
                    if (targetFragment instanceof HotelsSortByDialogListener) {
                        //3  for high to low
                        hotelsSortByDialogListener = (HotelsSortByDialogListener) targetFragment;
                        hotelsSortByDialogListener.onSortItemSelected(3);
                        dialog.dismiss();
                    }
                }

                break;

            case R.id.price_low_to_high:

                if (targetFragment != null) {
                    if (targetFragment instanceof HotelsSortByDialogListener) {
                        //4  for low to high
                        hotelsSortByDialogListener = (HotelsSortByDialogListener) targetFragment;
                        hotelsSortByDialogListener.onSortItemSelected(4);
                        dismiss();
                    }
                }

                break;

            default:
                break;
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reuses the default dialog but drops its title bar and makes the window background
        // transparent, so only the inflated layout is visible.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hotels_sort_by_dialog, container, false);

        // This cast and the getActivity call below run without checks. The target fragment must
        // therefore be set, implement the listener and be attached to an activity when the view is
        // created.
        hotelsSortByDialogListener = (HotelsSortByDialogListener) getTargetFragment();

        Button starRatingBtn = (Button) view.findViewById(R.id.star_rating);
        Button guestRatingBtn = (Button) view.findViewById(R.id.guest_rating);
        Button popularityBtn = (Button) view.findViewById(R.id.popularity);
        Button priceHptoLBtn = (Button) view.findViewById(R.id.price_high_to_low);
        Button priceLtoHpBtn = (Button) view.findViewById(R.id.price_low_to_high);
        TextView sortByHeading = (TextView) view.findViewById(R.id.sort_by_heading);

        // The Raleway font is loaded through FontCache and applied to the heading and to all five
        // buttons.
        mRaleway = FontCache.getFont(getTargetFragment().getActivity(), "fonts/raleway_regular.ttf");
        sortByHeading.setTypeface(mRaleway);
        starRatingBtn.setTypeface(mRaleway);
        guestRatingBtn.setTypeface(mRaleway);
        popularityBtn.setTypeface(mRaleway);
        priceHptoLBtn.setTypeface(mRaleway);
        priceLtoHpBtn.setTypeface(mRaleway);

        // All five buttons share this fragment's onClick, which tells them apart by view id.
        starRatingBtn.setOnClickListener(this);
        guestRatingBtn.setOnClickListener(this);
        popularityBtn.setOnClickListener(this);
        priceHptoLBtn.setOnClickListener(this);
        priceLtoHpBtn.setOnClickListener(this);

        return view;
    }

}
