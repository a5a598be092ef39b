/*
 * Shows a list of travel packages as cards in a RecyclerView. Each card holds a title, an image
 * loaded through the shared Volley image loader, a formatted price, a night count and the places
 * covered. Taps are passed to the OnItemClickListener given to the constructor, along with the
 * item and its position.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.operations.pojo.PackageListed;

import java.text.DecimalFormat;
import java.util.List;

public class AllPackageAdapter extends RecyclerView.Adapter<AllPackageAdapter.PackageViewHolder> {

    private final Activity context;
    private final ImageLoader volleyImageLoader;
    private final List<PackageListed> allPackageList;
    private AllPackageAdapter.OnItemClickListener listener;

    public AllPackageAdapter(Activity context, List<PackageListed> objects, OnItemClickListener listener) {
        this.allPackageList = objects;
        this.context = context;
        this.listener = listener;
        // The loader comes from the application context, so it does not hold onto the activity.
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public AllPackageAdapter.PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.package_fragment_item_layout, parent, false);
            return new AllPackageAdapter.PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PackageViewHolder holder, final int position) {
        // Only the text before the first "|" is shown. A "|" at index 0 fails the > 0 test, so the
        // whole title is shown, and a title with no "|" gives -1 and is also shown whole.
        if (allPackageList.get(position).getTitle().indexOf("|") > 0) {
            holder.packageName.setText(allPackageList.get(position).getTitle().
                    substring(0, allPackageList.get(position).getTitle().indexOf("|")));
        } else {
            holder.packageName.setText(allPackageList.get(position).getTitle());
        }
        holder.packageImage.setImageUrl(allPackageList.get(position).getImageUrl(), volleyImageLoader);
        // Groups digits in threes with no decimals, so 1234567 becomes "1,234,567".
        String actualPrice = new DecimalFormat("#,###,###").format(allPackageList.get(position).getActualPrice());
        SpannableString costString = new SpannableString(actualPrice + " onwards");
        // The price digits never hold an "o", so the first "o" is the one in "onwards". For "1,234
        // onwards" that is index 6, so the span covers "1,234 " and enlarges the number by 1.5
        // times.
        costString.setSpan(new RelativeSizeSpan(1.5f), 0, costString.toString()
                .indexOf("o"), 0);
        // This is the same range as the size span, so only the number is darkened and "onwards"
        // keeps the view's own colour.
        costString.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, costString.toString().indexOf("o"), 0);
        holder.packagePrice.setText(costString);
        int noOfNights = allPackageList.get(position).getNoOfNights();
        holder.numOfNight.setText(noOfNights + " Nights");
        SpannableString span2 = new SpannableString(" \u279d ");
        span2.setSpan(new RelativeSizeSpan(1f), 1, 2, 0);
        // Each comma in the places list becomes a spaced arrow, so "A,B,C" shows as "A ➝ B ➝ C".
        holder.stayDetails.setText(allPackageList.get(position).getPlacesCovered().replace(",", span2));
        // The click handler is attached again on every bind, so a recycled view always reports its
        // current item.
        holder.bind(allPackageList.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return allPackageList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PackageListed item, int position);
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        private final TextView numOfNight;
        private final TextView stayDetails;
        private final TextView packageName;
        private final TextView packagePrice;
        private final NetworkImageView packageImage;
        private final View itemVL;

        public PackageViewHolder(final View itemView) {
            super(itemView);
            this.itemVL = itemView;
            packageName = (TextView) itemVL.findViewById(R.id.package_title);
            packagePrice = (TextView) itemVL.findViewById(R.id.package_price);
            packageImage = (NetworkImageView) itemVL.findViewById(R.id.package_image);
            numOfNight = (TextView) itemVL.findViewById(R.id.number_of_night);
            stayDetails = (TextView) itemVL.findViewById(R.id.detail_stay);
        }

        /**
         * The item and position are captured when the row is bound, and the click reports those
         * values.
         */
        public void bind(final PackageListed item, final AllPackageAdapter.OnItemClickListener listener, final int position) {
            itemVL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
