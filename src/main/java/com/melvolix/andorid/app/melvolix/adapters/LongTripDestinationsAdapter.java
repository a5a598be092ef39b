/*
 * Shows the destinations of a long trip as rows with an image, a shortened name, an attraction
 * count, the ideal stay, the first two tags and the driving distance and time. Row views are
 * cached in a holder kept in the row's tag. Tapping the row's container opens the destination
 * screen for that place code. The travel section is hidden on the last row and shown on all
 * others, and it is set both ways because a recycled row can carry either state.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.content.pojo.TripDestinations;
import com.melvolix.response.pojo.MelvolixListResponseVO;

import java.util.ArrayList;

public class LongTripDestinationsAdapter extends ArrayAdapter<TripDestinations> {
    private ImageLoader mImageLoader;
    private Context mContext;
    /**
     * The initial empty list is replaced by the constructor's list, which is also the list the
     * superclass holds.
     */
    private ArrayList<TripDestinations> tripDestinations = new ArrayList<>();

    public LongTripDestinationsAdapter(Context context, int textViewResourceId,
                                       ArrayList<TripDestinations> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        this.mImageLoader = VolleyImageSingleton.getInstance(
                mContext.getApplicationContext()).getImageLoader();
        this.tripDestinations = objects;
    }

    /**
     * Reads straight from the stored list, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    @Override
    public TripDestinations getItem(int position) {
        return this.tripDestinations.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate and cache their views; recycled rows get theirs back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.long_trip_list_item, parent, false);

            holder = new ViewHolder();
            holder.mDestinationImage = (NetworkImageView) convertView.findViewById(R.id.destination_image);
            holder.mDestinationName = (TextView) convertView.findViewById(R.id.destination_name);
            holder.mThingsToDo = (TextView) convertView.findViewById(R.id.things_to_do);
            holder.mIdealStay = (TextView) convertView.findViewById(R.id.ideal_stay);
            holder.mTags = (TextView) convertView.findViewById(R.id.long_trip_tags);
            holder.mDistance = (TextView) convertView.findViewById(R.id.travel_distance);
            holder.mTravelTime = (TextView) convertView.findViewById(R.id.travel_time);
            holder.mDestinationContainer = (LinearLayout) convertView.findViewById(R.id.nearby_destination_item_container);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TripDestinations tripDestination = getItem(position);
        // The nested response supplies the name, the attraction count, the stay length and the
        // tags, so it must not be null.
        MelvolixListResponseVO melvolixListResponseVO = tripDestination.getMelvolixListResponseVO();
        // The image URL is a fixed base path with the place code appended.
        holder.mDestinationImage.setImageUrl("https://www.tripguide.example/images/tooltipImages/" + tripDestination.getPlaceCode(), mImageLoader);
        // The name and tags are shortened by Utils helpers before display.
        String destinationName = Utils.getFirstName(melvolixListResponseVO.getName());
        holder.mDestinationName.setText(destinationName);
        // The count is joined to the literal text, so 12 gives "12 Things To Do".
        holder.mThingsToDo.setText(melvolixListResponseVO.getNumAttractions() + " Things To Do");
        holder.mIdealStay.setText(melvolixListResponseVO.getIdealNumberDays());
        String tags = Utils.getFirstTwoTags(melvolixListResponseVO.getTags());
        holder.mTags.setText(tags);
        holder.mDistance.setText(tripDestination.getDrivingDistance());
        holder.mTravelTime.setText(tripDestination.getDrivingTime());

        // Only the container reacts to taps, not the whole row. The listener is replaced on each
        // bind so that it captures this row's destination.
        holder.mDestinationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DestinationActivity.class);
                intent.putExtra("place_code", tripDestination.getPlaceCode());
                mContext.startActivity(intent);
            }
        });

        // The travel layout is not cached in the holder and is looked up on each bind; with 5
        // items, only position 4 hides it.
        if(position == getCount() - 1) {
            convertView.findViewById(R.id.travel_layout).setVisibility(View.GONE);
        }
        else {
            convertView.findViewById(R.id.travel_layout).setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private static class ViewHolder {
        NetworkImageView mDestinationImage;
        TextView mDestinationName, mDestinationState, mThingsToDo, mIdealStay, mTags, mDistance, mTravelTime;
        LinearLayout mDestinationContainer;
    }
}
