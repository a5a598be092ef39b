/*
 * Binds a list of HomepageItems into RecyclerView rows whose layout depends on the category string
 * given at construction: featured and "More About" sections, nearby or recently browsed places,
 * and a feed. onCreateViewHolder picks the layout, and SubItemViewHolder looks up the image, title
 * and tag views in it. onBindViewHolder fills those views and wires an image click that logs an
 * event and hands the item link to the host. The host activity must be a MainActivityRevamp, since
 * the click handler casts to it.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.response.pojo.HomepageItem;

import java.util.List;

public class HomePageSubItemsListAdapter extends RecyclerView.Adapter<HomePageSubItemsListAdapter.SubItemViewHolder> {

    private final List<HomepageItem> itemList;
    private final Activity context;
    private final ImageLoader volleyImageLoader;
    private final String category;

    public HomePageSubItemsListAdapter(Activity context, List<HomepageItem> itemList, String category) {
        this.context = context;
        this.itemList = itemList;
        this.category = category;
        this.volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public SubItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The category chooses the layout below. "Featured Articles" is compared ignoring case,
        // but "More About" is matched anywhere in the category and case-sensitively, so "More
        // About Rome" also gets the featured layout.
        View view = new View(context);
        SubItemViewHolder holder = new SubItemViewHolder(view);
        // based on categories, inflate the xml
        if (category.equalsIgnoreCase("Featured Articles") || category.contains("More About")) {
            // Create a new set of base views
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.featured_article_home_item, parent, false);
            holder = new SubItemViewHolder(view);
        } else if (category.equalsIgnoreCase("Places Near You") || category.equalsIgnoreCase("Recently Browsed")) {
            // create places near layout
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.places_near_item, parent, false);
            holder = new SubItemViewHolder(view);
        } else if (category.equalsIgnoreCase("Feed")) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_feed_item, parent, false);
            holder = new SubItemViewHolder(view);
            // Only feed rows get their title recoloured, once at creation, so recycled feed
            // holders keep that colour without rebinding it.
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_varient9));
        }
        return holder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(SubItemViewHolder holder, final int position) {
        holder.image.setImageUrl(itemList.get(position).getImage(), volleyImageLoader);
        holder.textView.setText(itemList.get(position).getTitle());

        // The tag shows only for feed rows whose item category is non-empty, and it uses just the
        // first comma-separated entry: "Food,Travel" shows "Food". Every other row sets the tag to
        // GONE, so a recycled holder never keeps an earlier row's tag.
        if(category.equalsIgnoreCase("Feed") && !TextUtils.isEmpty(itemList.get(position).getCategory())){
            holder.tagTv.setVisibility(View.VISIBLE);
            String temp = itemList.get(position).getCategory();
            if(temp.contains(","))
                temp = temp.split(",")[0];
            holder.tagTv.setText(temp);
        }else{
            holder.tagTv.setVisibility(View.GONE);
        }

        // Only the image is clickable. The listener keeps the position it was bound with, reads
        // the link from the list at click time, and logs "<category> item Clicked" before handing
        // the link over.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivityRevamp)context).logHomeEventToFirebase(category + " item Clicked");
                ((MainActivityRevamp)context).handleIntent(itemList.get(position).getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class SubItemViewHolder extends RecyclerView.ViewHolder {
        private final NetworkImageView image;
        private final TextView textView;
        private final TextView tagTv;

        /**
         * All three ids are looked up in whichever layout was inflated, and every bind touches all
         * three. Each category layout therefore needs item_image, item_title and feed_tag.
         */
        public SubItemViewHolder(View itemView) {
            super(itemView);
            this.image = (NetworkImageView) itemView.findViewById(R.id.item_image);
            this.textView = (TextView) itemView.findViewById(R.id.item_title);
            this.tagTv = (TextView) itemView.findViewById(R.id.feed_tag);
        }
    }
}
