/*
 * Shows four fixed home-screen categories as tiles, each with its own gradient background, icon
 * and label, and opens the matching screen when a tile's icon is tapped. The constructor fills the
 * label list, and both binding and clicking dispatch on that label text compared
 * case-insensitively. List order therefore sets tile order, and a label matching no branch binds
 * nothing and does nothing on click. Every click logs through MainActivityRevamp, so the activity
 * passed in must be of that class.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.ExploreHolidayOptionsActivity;
import com.melvolix.andorid.app.melvolix.ui.MelvolixNowActivity;
import com.melvolix.andorid.app.melvolix.ui.LongTripActivity;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.ui.WeekendGetawayActivity;

import java.util.ArrayList;

public class categoriesAdapter extends RecyclerView.Adapter<categoriesAdapter.CategoriesViewHolder> {

    /**
     * Used both to start activities and, after a cast, for event logging.
     */
    private final Activity context;
    private ArrayList<String> categories = new ArrayList<>();

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView categoryType;
        private final LinearLayout categoriesItem;
        public CategoriesViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.categories_icon);
            categoryType = view.findViewById(R.id.category_type);
            categoriesItem = view.findViewById(R.id.categories_item);
        }
    }

    public categoriesAdapter(Activity context) {
        this.context=context;
        // Insertion order is display order. These strings must match the checks in
        // onBindViewHolder and the click listener, apart from case.
        categories.add("Weekend Getaways");
        categories.add("Explore");
        categories.add("Melvolix Now");
        categories.add("Long Vacations");
    }

    @Override
    public categoriesAdapter.CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_categories_item, parent, false);
        return new CategoriesViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final categoriesAdapter.CategoriesViewHolder holder, final int position) {
        // A recycled holder keeps its earlier background, icon and text unless a branch overwrites
        // them. Each of the four labels hits exactly one branch.
        if(categories.get(position).equalsIgnoreCase("Weekend Getaways")){
            holder.imageView.setBackgroundResource(R.drawable.category_gradient_background);
            holder.imageView.setImageResource(R.drawable.icons_8_ground_transportation);
            holder.categoryType.setText("Weekend Getaways");
        }
        else if(categories.get(position).equalsIgnoreCase("Melvolix Now")){
            holder.imageView.setBackgroundResource(R.drawable.hotels_gradient_background);
            holder.imageView.setImageResource(R.drawable.icons_8_country);
            holder.categoryType.setText("Melvolix Now");
        }
        else if(categories.get(position).equalsIgnoreCase("Explore")){
            holder.imageView.setBackgroundResource(R.drawable.packages_gradient_background);
            holder.imageView.setImageResource(R.drawable.icons_8_waypoint_map);
            holder.categoryType.setText("Explore");
        }
        else if(categories.get(position).equalsIgnoreCase("Long Vacations")){
            holder.imageView.setBackgroundResource(R.drawable.collection_gradient_background);
            holder.imageView.setImageResource(R.drawable.icons_8_around_the_globe);
            holder.categoryType.setText("Long Vacations");
        }
        // Only the icon receives clicks, not the whole item layout.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is looked up again at click time, and because the list never changes,
                // the captured position still points at the same category. A host other than
                // MainActivityRevamp throws ClassCastException at the cast below.
                if(categories.get(position).equalsIgnoreCase("Weekend Getaways")){
                    ((MainActivityRevamp)context).logHomeEventToFirebase("Weekend Getaways Clicked");
                    context.startActivity(new Intent(context,WeekendGetawayActivity.class));
                }
                else if(categories.get(position).equalsIgnoreCase("Melvolix Now")){
                    ((MainActivityRevamp)context).logHomeEventToFirebase("Melvolix Now Clicked");
                    context.startActivity(new Intent(context,MelvolixNowActivity.class));
                }
                else if(categories.get(position).equalsIgnoreCase("Explore")){
                    ((MainActivityRevamp)context).logHomeEventToFirebase("Explore Clicked");
                    context.startActivity(new Intent(context,ExploreHolidayOptionsActivity.class));

                }
                else if(categories.get(position).equalsIgnoreCase("Long Vacations")){
                    ((MainActivityRevamp)context).logHomeEventToFirebase("Long Vacation Clicked");
                    context.startActivity(new Intent(context,LongTripActivity.class));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always four, since the list is filled only in the constructor.
        return categories.size();
    }
}
