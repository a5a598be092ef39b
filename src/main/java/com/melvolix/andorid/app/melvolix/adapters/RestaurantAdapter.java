/*
 * Fills one list row per RestaurantItem with a name, a rating badge coloured by score, and
 * optional type, cost and timing lines that collapse when empty.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.RestaurantItem;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.Utils;

import java.util.ArrayList;

public class RestaurantAdapter extends ArrayAdapter<RestaurantItem> {

    private final Context context;
    /**
     * Holds the same list handed to the superclass, so positions index both the same way; the
     * initial empty list is replaced in the constructor.
     */
    private ArrayList<RestaurantItem> values = new ArrayList<>();

    public RestaurantAdapter(Context context, ArrayList<RestaurantItem> values) {
        super(context, R.layout.restaurant_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.restaurant_list_item, parent, false);
        }
        TextView restaurantRating = (TextView) rowView.findViewById(R.id.restaurant_rating_textview);
        TextView restaurantName = (TextView) rowView.findViewById(R.id.restaurant_name_textview);
        TextView restaurantType = (TextView) rowView.findViewById(R.id.restaurant_type_textview);
        TextView restaurantCost = (TextView) rowView.findViewById(R.id.restaurant_cost_textview);
        TextView restaurantDistance = (TextView) rowView.findViewById(R.id.restaurant_distance_textview);

        // The typeface is fetched from FontCache on every bind.
        restaurantName.setTypeface(FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf"));

        TextView restaurantTimings = (TextView) rowView.findViewById(R.id.restaurant_timings);

        // Rating rounded to one decimal place
        double avgDoubleRating = values.get(position).getRestaurantRating();
        // Rounds to one decimal place by splitting off the whole part: 3.46 gives 3 plus
        // round(4.6)/10 = 0.5, so 3.5, which Utils.getRatingColor then maps to a colour.
        double avgFullRating = (long) avgDoubleRating + Math.round((avgDoubleRating - (long) avgDoubleRating) * 10) / 10.0d;
        // The rating view's background must be a GradientDrawable so that its fill colour can be
        // changed.
        GradientDrawable bgShape = (GradientDrawable) restaurantRating.getBackground();
        bgShape.setColor(Utils.getRatingColor(context, avgFullRating));
        restaurantRating.setText("" + avgFullRating);
        // Visibility is set in both branches because convertView may be a recycled row whose line
        // was hidden or shown for another restaurant.
        if (TextUtils.isEmpty(values.get(position).getRestaurantType())) {
            restaurantType.setVisibility(View.GONE);
        } else {
            restaurantType.setVisibility(View.VISIBLE);
            restaurantType.setText(values.get(position).getRestaurantType());
        }

        // A null or empty cost hides the line, since TextUtils.isEmpty treats both cases alike.
        if (TextUtils.isEmpty(values.get(position).getRestaurantCost())) {
            restaurantCost.setVisibility(View.GONE);
        } else {
            restaurantCost.setVisibility(View.VISIBLE);
            restaurantCost.setText(values.get(position).getRestaurantCost());
        }

        if (TextUtils.isEmpty(values.get(position).getRestaurantTimings())) {
            restaurantTimings.setVisibility(View.GONE);
        } else {
            restaurantTimings.setVisibility(View.VISIBLE);
            restaurantTimings.setText(values.get(position).getRestaurantTimings());
        }

        restaurantName.setText(values.get(position).getRestaurantName());

        return rowView;
    }

}
