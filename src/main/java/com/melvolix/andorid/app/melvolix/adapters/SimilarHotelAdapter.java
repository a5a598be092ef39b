/*
 * Binds a RecyclerView of hotels related to the one being viewed, showing each hotel's photo,
 * name, review score and price. Tapping a card opens HotelDetailActivity with the hotel id, place
 * code, the shared hotel request, the place name and the price text shown on that card. The
 * request object and the place name come from the constructor and are the same for every item.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.HotelDetailActivity;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.hotels.pojo.MelvolixHotels;

import java.text.DecimalFormat;
import java.util.List;

public class SimilarHotelAdapter extends RecyclerView.Adapter<SimilarHotelAdapter.SubItemViewHolder> {
    private final ImageLoader volleyImageLoader;
    private final List<MelvolixHotels> similarHotels;
    private final Activity context;
    private final MelvolixHotelRequestPojo hotelRequestPojo;
    private String placeName;
    /**
     * Shared scratch value written on every bind; the listener reads a per-item copy instead.
     */
    private String hotelCost;

    public SimilarHotelAdapter(Activity context, List<MelvolixHotels> similarHotels, MelvolixHotelRequestPojo data, String placeName) {
        this.context = context;
        this.similarHotels = similarHotels;
        this.hotelRequestPojo = data;
        this.placeName = placeName;
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public SubItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.similar_hotel_item, viewGroup, false);
        return new SubItemViewHolder(itemView);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(SubItemViewHolder viewHolder, final int i) {
        viewHolder.hotelImage.setImageUrl(similarHotels.get(i).getMainPhoto(), volleyImageLoader);
        viewHolder.hotelTitle.setText(similarHotels.get(i).getHotelName());
        // A score below 1.0 is treated as unrated and hidden; for example 8.5 shows "8.5/10",
        // while 0.0 hides the label. Because rows are recycled, both branches set visibility.
        if (similarHotels.get(i).getReviewScore() >= 1.0) {
            viewHolder.hotelRating.setVisibility(View.VISIBLE);
            viewHolder.hotelRating.setText(similarHotels.get(i).getReviewScore() + "/10");
        } else
            viewHolder.hotelRating.setVisibility(View.GONE);
        // The current cost is used when non-zero, otherwise the minimum price; the value is
        // rounded and grouped in thousands, so 4999.6 shows "Rs 5,000" and 1234567.2 shows "Rs
        // 1,234,567".
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        if (similarHotels.get(i).getCurrentCost() != 0) {
            hotelCost = formatter.format(Math.round(similarHotels.get(i).getCurrentCost()));
        } else {
            hotelCost = formatter.format(Math.round(similarHotels.get(i).getMinPrice()));

        }
        // Keep this item's cost; the field is overwritten by later bindings
        final String itemCost = hotelCost;
        viewHolder.hotelPrice.setText("Rs " + hotelCost);
        viewHolder.hotelCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HotelDetailActivity.class);
                // The hotel is read from the list by the bound position when tapped, so it is
                // whatever hotel sits at that index at tap time.
                intent.putExtra("booking_hotel_id", similarHotels.get(i).getHotelID());
                intent.putExtra("place_code", similarHotels.get(i).getPlaceCode());
                // This putExtra overload needs MelvolixHotelRequestPojo to be Serializable or
                // Parcelable.
                intent.putExtra("hotel_request", hotelRequestPojo);
                intent.putExtra("place_name", placeName);
                intent.putExtra("hotelCost", itemCost);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return similarHotels.size();
    }


    /**
     * Caches this item layout's view lookups once per inflation.
     */
    public class SubItemViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout hotelCardView;
        private final NetworkImageView hotelImage;
        private final TextView hotelTitle;
        private final TextView hotelRating;
        private final TextView hotelPrice;
        private final RelativeLayout similarRl;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            hotelCardView = (RelativeLayout) itemView.findViewById(R.id.hotel_card_view);
            hotelImage = (NetworkImageView) itemView.findViewById(R.id.hotel_image);
            hotelTitle = (TextView) itemView.findViewById(R.id.hotel_title);
            hotelRating = (TextView) itemView.findViewById(R.id.hotel_rating);
            hotelPrice = (TextView) itemView.findViewById(R.id.hotel_price);
            similarRl = (RelativeLayout) itemView.findViewById(R.id.similar_rl);
        }
    }
}
