/*
 * Shows one card per itinerary day, with a day label, an overview, the distance, the duration and
 * a description. Two fonts are loaded once in the constructor and applied to the text views on
 * every bind. Recycled rows are reused, but the five text views are looked up again each time
 * because no holder caches them.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.content.pojo.ItineraryActivity;

import java.util.List;

public class ItineraryAdapter extends ArrayAdapter<ItineraryActivity> {

    private final Context context;
    private final List<ItineraryActivity> itineraries;
    private final TrackEvent mTrackEvent;
    private final Typeface mSemiBoldFont, mRaleway;

    /**
     * The layout id given to the superclass matches the one getView inflates. Fonts are fetched
     * through the application context, so they do not hold a reference to the activity.
     */
    public ItineraryAdapter(Context context, Activity activity, List<ItineraryActivity> itineraries) {
        super(context, R.layout.iternary_overview_card, itineraries);
        this.context = context;
        this.itineraries = itineraries;
        mTrackEvent = new TrackEvent(activity);
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        mRaleway = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_regular.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = convertView;

        // Inflates only when there is no recycled row to fill.
        if (rowView == null)
            rowView = inflater.inflate(R.layout.iternary_overview_card, parent, false);

        TextView day = (TextView) rowView.findViewById(R.id.number_of_day);
        TextView dayDetails = (TextView) rowView.findViewById(R.id.summary_of_day);
        TextView distanceCovered = (TextView) rowView.findViewById(R.id.distance_covered_text);
        TextView timeTaken = (TextView) rowView.findViewById(R.id.time_taken_text);
        TextView itineraryDescription = (TextView) rowView.findViewById(R.id.brief_description);

        // Typefaces are set on every bind, which repeats the work for recycled rows that already
        // have them.
        day.setTypeface(mSemiBoldFont);
        dayDetails.setTypeface(mSemiBoldFont);
        distanceCovered.setTypeface(mRaleway);
        timeTaken.setTypeface(mRaleway);
        itineraryDescription.setTypeface(mRaleway);

        // Joins the label string, a space and the day number, so a label of Day and number 2 give
        // "Day 2".
        day.setText(context.getString(R.string.label_day_number_textview) + " " + itineraries.get(position).getDayNumber());
        // Reads from this adapter's own list by position instead of getItem, so the list given to
        // the constructor must stay in step with the adapter's count.
        dayDetails.setText(itineraries.get(position).getOverview());
        distanceCovered.setText(itineraries.get(position).getDistance());
        timeTaken.setText(itineraries.get(position).getDuration());
        itineraryDescription.setText(itineraries.get(position).getDescription());

        return rowView;
    }
}
