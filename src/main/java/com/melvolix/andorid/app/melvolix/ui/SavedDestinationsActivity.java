/*
 * Lists the destinations stored in the local SavedDestinations table whose cache period has not
 * run out, showing a name and a remotely loaded image for each. onCreate reads every row once,
 * keeps the unexpired ones as SavedDestinations values and hands them to a RecyclerView adapter.
 * When none are left, it shows a no-destinations message instead. Each row's holder loads its
 * image through the shared Volley image loader and, when tapped, opens DestinationActivity with
 * that row's place code.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.util.ArrayList;
import java.util.List;

public class SavedDestinationsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_destinations);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        getSupportActionBar().setTitle(getString(R.string.offline_destinations));

        RecyclerView savedDestinationListView = (RecyclerView) findViewById(R.id.offline_destinations_list);
        TextView noDestinationTextView = (TextView) findViewById(R.id.no_destination_textview);
        savedDestinationListView.setLayoutManager(new LinearLayoutManager(this));
        // The query passes null for every clause, so all columns of all rows come back, in no
        // requested order.
        SQLiteDatabase database = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase();
        Cursor destinations = database.query("SavedDestinations", null, null, null, null, null, null);
        List<SavedDestinations> destinationsList = new ArrayList<>();

        // On an empty table moveToFirst returns false, so the loop never runs and the empty
        // message is shown.
        if (destinations.moveToFirst()) {
            do {
                final long saveTime = destinations.getLong(destinations.getColumnIndex("save_time"));
                //cache time in milliseconds; entries older than save time + cache time are skipped
                final long cacheTime = destinations.getLong(destinations.getColumnIndex("cache_time"));
                final long currentTimeInMillis = System.currentTimeMillis();
                // A row stays only while now is before save time plus cache time. For example, a
                // row saved at 1,000,000 ms with a 60,000 ms cache is listed until 1,060,000 ms
                // and skipped from then on.
                if (currentTimeInMillis < (saveTime + cacheTime)) {

                    String destinationName = destinations.getString(destinations.getColumnIndex("place_name"));
                    String destinationCode = destinations.getString(destinations.getColumnIndex("place_code"));
                    SavedDestinations savedDestination = new SavedDestinations(destinationName, destinationCode);

                    destinationsList.add(savedDestination);
                }

            } while (destinations.moveToNext());
        }
        // Closed once every row has been copied into plain objects, so the adapter never reads the
        // cursor.
        destinations.close();
        // Exactly one of the list and the message ends up visible.
        if (destinationsList.size() > 0) {
            noDestinationTextView.setVisibility(View.GONE);
            savedDestinationListView.setVisibility(View.VISIBLE);
            SavedDestinationRecyclerAdapter adapter = new SavedDestinationRecyclerAdapter(destinationsList);
            savedDestinationListView.setAdapter(adapter);
        } else {
            noDestinationTextView.setVisibility(View.VISIBLE);
            savedDestinationListView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SavedDestinations item = (SavedDestinations) adapterView.getAdapter().getItem(position);
        String placeCode = item.getDestinationCode();
        Intent intent = new Intent(this, DestinationActivity.class);
        intent.putExtra("place_code", placeCode);
        startActivity(intent);

    }

    /**
     * Holds the display name, plus the place code that builds both the image URL and the launch
     * intent.
     */
    private class SavedDestinations {

        private String destinationName;
        private String destinationCode;

        SavedDestinations(final String name, final String destinationCode) {
            this.destinationCode = destinationCode;
            this.destinationName = name;
        }

        public String getDestinationName() {
            return destinationName;
        }

        public String getDestinationCode() {
            return destinationCode;
        }
    }

    private class SavedDestinationAdapter extends ArrayAdapter<SavedDestinations> {

        public SavedDestinationAdapter(Context context, int resource, List<SavedDestinations> destinationsList) {
            super(context, resource, destinationsList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                convertView = layoutInflater.inflate(R.layout.save_destination_list_item, null);
            }
            TextView nameTextView = (TextView) convertView.findViewById(R.id.destination_name);
            SavedDestinations destinations = getItem(position);
            nameTextView.setText(destinations.getDestinationName());
            return convertView;
        }
    }

    /**
     * Serves the filtered list; each bind hands the item to a DestinationHolder, whose views are
     * looked up once when it is created.
     */
    private class SavedDestinationRecyclerAdapter extends RecyclerView.Adapter<DestinationHolder> {
        private List<SavedDestinations> mWishList;

        public SavedDestinationRecyclerAdapter(List<SavedDestinations> mWishList) {
            this.mWishList = mWishList;
        }

        @Override
        public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.save_destination_list_item, parent, false);
            return new DestinationHolder(view);
        }

        @Override
        public void onBindViewHolder(DestinationHolder holder, int position) {
            SavedDestinations currentDestination = mWishList.get(position);
            holder.bindDestination(currentDestination);
        }

        @Override
        public int getItemCount() {
            return mWishList.size();
        }
    }

    /**
     * Keeps its last image request so that a recycled row can cancel it before loading another
     * destination's image.
     */
    private class DestinationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mName;
        private ImageView mImage;
        private ProgressBar mProgressBar;
        private SavedDestinations mDestination;
        private ImageLoader volleyImageLoader;
        private ImageLoader.ImageContainer mImageRequest;

        public DestinationHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            mImage = (ImageView) itemView.findViewById(R.id.image);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            volleyImageLoader = VolleyImageSingleton.getInstance(getApplicationContext()).getImageLoader();
            itemView.setOnClickListener(this);
        }

        public void bindDestination(SavedDestinations destination) {
            // Holders are reused across destinations. The placeholder is shown and any earlier
            // request is cancelled first, so an older image cannot land on this row after it has
            // been rebound.
            mDestination = destination;
            mName.setText(mDestination.getDestinationName());
            mImage.setImageResource(R.drawable.placeholder);
            if (mImageRequest != null) {
                mImageRequest.cancelRequest();
            }
            mProgressBar.setVisibility(View.VISIBLE);
            // Binding happens on the main thread, so runOnUiThread runs this block at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The image URL ends with the destination code.
                    final String imageUrl = "https://www.travelapp.example/images/tooltipImages/" + mDestination.getDestinationCode();
                    mImageRequest = volleyImageLoader.get(imageUrl, new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            // Volley can first answer with a null bitmap while the download is
                            // pending; the spinner then stays until a real bitmap arrives.
                            if (response.getBitmap() != null) {
                                mProgressBar.setVisibility(View.GONE);
                                Bitmap photo = response.getBitmap();
                                mImage.setImageBitmap(photo);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the spinner is hidden and the placeholder set in
                            // bindDestination stays.
                            mProgressBar.setVisibility(View.GONE);
                            error.printStackTrace();
                        }
                    });
                }
            });

        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(SavedDestinationsActivity.this, DestinationActivity.class);
            intent.putExtra("place_code", mDestination.getDestinationCode());
            startActivity(intent);
        }
    }
}
