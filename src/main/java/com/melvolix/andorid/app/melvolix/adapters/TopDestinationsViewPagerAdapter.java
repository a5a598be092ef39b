/*
 * Pages through a list of destination codes, showing each as a card. The card title is derived
 * from the code, and the image is fetched by Volley from a URL built from the raw code. It reuses
 * the attractions card layout with the must-visit badge always hidden. Tapping a card opens
 * DestinationActivity with the raw code as its place code, while destroyItem detaches and unbinds
 * each page.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.util.List;

public class TopDestinationsViewPagerAdapter extends PagerAdapter {

    private final Typeface mSemiBoldFont;
    private Context context;
    /**
     * Raw List whose elements are used only through toString, so any element type works as long as
     * its string form is the destination code.
     */
    private List topDestinationList;
    private LayoutInflater inflater;
    private ImageLoader volleyImageLoader;
    private TrackEvent mTrackEvent;
    private Activity mActivity;

    public TopDestinationsViewPagerAdapter(Context context, Activity activity, List topDestinationList) {
        this.context = context;
        this.topDestinationList = topDestinationList;
        mActivity = activity;
        mTrackEvent = new TrackEvent(mActivity);
        mSemiBoldFont = FontCache.getFont(context.getApplicationContext(), "fonts/raleway_semibold.ttf");
        volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return topDestinationList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.things_to_do_viewpager_item, container, false);

        ImageView mustVisitImageview = itemView.findViewById(R.id.must_visit_imageview);
        mustVisitImageview.setVisibility(View.GONE);

        TextView thingsToTodoText = itemView.findViewById(R.id.things_to_do_text);
        // Kept unmodified because the image URL and the click intent both need the original code.
        final String destinationName = topDestinationList.get(position).toString();
        String destinationNameMod = destinationName.replace("-", " ");
        // Hyphens become spaces, the first character keeps its case and the rest is lowercased, so
        // "NORTH-GOA" becomes "North goa". replace swaps one character for one, so
        // destinationName.length() still matches the modified string. An empty code would fail at
        // charAt(0).
        String topDestinationNameMod = String.valueOf(destinationNameMod.charAt(0))+destinationNameMod.substring(1, destinationName.length()).toLowerCase();
        thingsToTodoText.setText(topDestinationNameMod);
        thingsToTodoText.setTypeface(mSemiBoldFont);
        NetworkImageView thingsToTodoImage = itemView.findViewById(R.id.things_to_do_image);

        final ProgressBar thingsToDoProgressBar = itemView.findViewById(R.id.things_to_do_progress_bar);
        thingsToDoProgressBar.setVisibility(View.GONE);

        // The image file name is the unmodified code plus .jpg, and the placeholder shows until it
        // loads or if loading fails.
        thingsToTodoImage.setImageUrl("http://travelsite.example/images/tooltipImages/" + destinationName + ".jpg", volleyImageLoader);
        thingsToTodoImage.setDefaultImageResId(R.drawable.placeholder);
        thingsToTodoImage.setErrorImageResId(R.drawable.placeholder);

        // Attached before being returned, as the pager expects.
        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DestinationActivity.class);
                i.putExtra("place_code", destinationName);
                context.startActivity(i);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Same teardown as the attractions pager: detach, then release drawable callbacks and
        // children.
        container.removeView((ViewGroup) object);
        unbindDrawables((View) object);
    }

    // Releases drawable callbacks and child views so the page can be garbage collected
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView is excluded since its removeAllViews throws UnsupportedOperationException.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
