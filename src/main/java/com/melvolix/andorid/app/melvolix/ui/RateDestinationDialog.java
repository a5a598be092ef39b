/*
 * Shows a star rating bar in an untitled dialog with a transparent background, labels the current
 * star value with a coloured word and returns the chosen rating to the host activity. newInstance
 * stores the place name and any earlier rating in the arguments; onCreateView installs the label
 * listener and then applies that rating unless it is -1. On save, the host activity is cast to
 * RateDestinationListener, so any activity showing this dialog must implement it or the cast
 * throws ClassCastException.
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
import android.widget.Button;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.widgets.ColoredRatingBar;

public class RateDestinationDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "RateDestinationDialog";

    /**
     * A callback interface, which will be implemented by all the activities which want to rate a
     * destination. This interface will be used to pass the rating to them
     */
    public interface RateDestinationListener {
        /**
         * Called once, with the bar's rating, when the user taps save.
         */
        void rateDestination(int rating);
    }

    private ColoredRatingBar mRatingBar;
    private TextView mRatingText;

    /**
     * Kept from onAttach to resolve colours and to receive the rating on save.
     */
    private Activity mActivity;

    /**
     * @param destinationRating - If its already rated, sets rating to it. Else pass -1
     */
    static RateDestinationDialog newInstance(String destinationName, int destinationRating) {
        RateDestinationDialog rateDestinationDialog = new RateDestinationDialog();

        Bundle args = new Bundle();
        args.putString("place_name", destinationName);
        args.putInt("destination_rating", destinationRating);
        rateDestinationDialog.setArguments(args);

        return rateDestinationDialog;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = super.getActivity();

        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window background is cleared so only the layout's own background shows around the
        // content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rate_destination_dialog, null, false);
        mRatingBar = (ColoredRatingBar) v.findViewById(R.id.destination_rating);
        Button save = (Button) v.findViewById(R.id.save);
        mRatingText = (TextView) v.findViewById(R.id.rating_text);

        save.setOnClickListener(this);

        // The listener maps exact values 1 to 5 to a word and colour; any other value, such as 0
        // or a fraction like 2.5, shows the generic rate-place text in the "good" colour.
        mRatingBar.setOnRatingBarChangeListener(new ColoredRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(ColoredRatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 1)  {
                    mRatingText.setText(getString(R.string.rate_pathetic));
                    mRatingText.setTextColor(mActivity.getResources().getColor(R.color.rating_pathetic));
                } else if (rating == 2)   {
                    mRatingText.setText(getString(R.string.rate_poor));
                    mRatingText.setTextColor(mActivity.getResources().getColor(R.color.rating_poor));
                } else if (rating == 3)  {
                    mRatingText.setText(getString(R.string.rate_average));
                    mRatingText.setTextColor(mActivity.getResources().getColor(R.color.rating_average));
                } else if (rating == 4) {
                    mRatingText.setText(getString(R.string.rate_good));
                    mRatingText.setTextColor(mActivity.getResources().getColor(R.color.rating_good));
                } else if (rating == 5) {
                    mRatingText.setText(getString(R.string.rate_excellent));
                    mRatingText.setTextColor(mActivity.getResources().getColor(R.color.rating_excellent));
                } else {
                    mRatingText.setText(getString(R.string.rate_place));
                    mRatingText.setTextColor(mActivity.getResources().getColor(R.color.rating_good));
                }
            }
        });

        // A rating of -1 means not rated yet, so the bar is left as it is
        int userRating = getArguments().getInt("destination_rating");
        // Applied after the listener is set, so a reported change can also update the label.
        if (userRating != -1) {
            mRatingBar.setRating(userRating);
        }

        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())   {
            case R.id.save :
                // The rating is sent to the host before dismiss, while mActivity is still the
                // attached activity.
                int rating = mRatingBar.getRating();
                ((RateDestinationListener) mActivity).rateDestination(rating);
                dismiss();
        }

    }
}
