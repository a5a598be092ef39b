/*
 * Shows a grid of destinations from the local Destinations table and lets the user flag each one
 * as visited through a network call. onCreate wires the search bar so that every text change
 * reruns loadDestinations, which queries the database and replaces the grid's adapter. Each row's
 * button calls markAsVisited; a successful response adds the code to the shared mVisitedCodes set
 * and refreshes the adapter so the button relabels. Because that set lives on the activity rather
 * than on the adapter, marks survive new searches, and the Next menu item ends the flow.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.MelvolixDB;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Onboarding step after MarkTags: the user marks the places already visited. The most popular
 * destinations are shown first, and the search bar finds others by name. Next stores
 * "has_marked_visited" and moves on to the "login_return_class" screen (with "place_code") or to
 * the main screen.
 */
public class MarkVisitedPlaces extends AppCompatActivity {
    public static final String TAG = "MarkVisitedPlaces";
    /**
     * Row cap for the list shown with no search text; it is bound as the LIMIT argument, so it is
     * passed as the string "40".
     */
    private static final int SUGGESTION_COUNT = 40;
    /**
     * Codes the server accepted while this screen is alive. Every row bind reads this set, only a
     * successful markAsVisited response writes to it, and it is not persisted.
     */
    private final Set<String> mVisitedCodes = new HashSet<>();
    private GridView mGridView;
    private RequestQueue mRequestQueue;
    private TrackEvent mTrackEvent;
    /**
     * Both come from the launching intent and may be null; they matter only when Next is pressed.
     */
    private String placeCode, returnToClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_visited_places);
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        returnToClassName = getIntent().getStringExtra("login_return_class");
        placeCode = getIntent().getStringExtra("place_code");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        TextView heading = (TextView) findViewById(R.id.visited_places_textview);
        heading.setTypeface(FontCache.getFont(getApplicationContext(), "fonts/raleway_light.ttf"), Typeface.BOLD);
        mGridView = (GridView) findViewById(R.id.visited_places_grid);
        EditText searchBar = (EditText) findViewById(R.id.visited_places_search);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke issues a fresh query and installs a new
                // adapter; clearing the text returns to the popular list.
                loadDestinations(s.toString());
            }
        });
        // Initial fill with empty search text, which selects the popularity query.
        loadDestinations("");
    }

    /**
     * With no search text the most popular destinations are listed; otherwise those whose name
     * starts with the text.
     */
    private void loadDestinations(String searchText) {
        List<String[]> destinations = new ArrayList<>();
        // Each query takes one argument, so the argument below must follow the same empty test.
        // For example, "Ro" becomes "Ro%" for a prefix match on place_name, while empty text binds
        // SUGGESTION_COUNT to LIMIT.
        String query = TextUtils.isEmpty(searchText)
                ? "SELECT place_code, place_name FROM Destinations ORDER BY popularity DESC LIMIT ?"
                : "SELECT place_code, place_name FROM Destinations WHERE place_name LIKE ? ORDER BY place_name";
        Cursor cursor = MelvolixDB.getDatabase(getApplicationContext()).getReadableDatabase().rawQuery(query,
                new String[]{TextUtils.isEmpty(searchText) ? String.valueOf(SUGGESTION_COUNT) : searchText + '%'});
        // Column 0 is the code and column 1 the name, the {code, name} order DestinationAdapter
        // reads.
        while (cursor.moveToNext()) {
            destinations.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        // A new adapter is built each time; it reads mVisitedCodes when binding, so earlier marks
        // still show after a search.
        mGridView.setAdapter(new DestinationAdapter(this, destinations));
    }

    private void markAsVisited(final String code, final DestinationAdapter adapter) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing user_id or user_hash preferences fall back to empty strings in the query.
        String url = "https://app.travelapp.example/rest/userProfile/markAsVisited.hdfy?placeCode=" + code
                + "&appUserID=" + prefs.getString("user_id", "") + "&appUserHash=" + prefs.getString("user_hash", "");
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any successful response counts as marked, and the body is not inspected.
                // Refreshing the adapter rebinds the rows, so this row's button now reads visited
                // and its click does nothing.
                mVisitedCodes.add(code);
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure nothing is recorded, and the button keeps its label and stays
                // clickable for another try; the error's class name is logged.
                Toast.makeText(getApplicationContext(), R.string.try_later, Toast.LENGTH_SHORT).show();
                mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "markAsVisited");
            }
        });
        mRequestQueue.add(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mark_tags, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next) {
            // commit() writes synchronously, so the flag is stored before the next screen starts.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putBoolean("has_marked_visited", true).commit();
            // Default target, kept when no return class was given or when it cannot be loaded.
            Intent intent = new Intent(this, MainActivityRevamp.class);
            if (!TextUtils.isEmpty(returnToClassName)) {
                try {
                    // Class.forName throws before the assignment when the name does not resolve.
                    // The default intent then survives, so place_code is attached only to a
                    // resolved return screen.
                    intent = new Intent(this, Class.forName(returnToClassName));
                    intent.putExtra("place_code", placeCode);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            startActivity(intent);
            // finish() takes this screen off the back stack, as MarkTags does.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each row is {place code, place name}. A visited place's button reads "Visited" and does
     * nothing more.
     */
    private class DestinationAdapter extends ArrayAdapter<String[]> {
        private final ImageLoader volleyImageLoader;

        DestinationAdapter(Context context, List<String[]> destinations) {
            super(context, R.layout.mark_wishlist_places, destinations);
            volleyImageLoader = VolleyImageSingleton.getInstance(context.getApplicationContext()).getImageLoader();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.mark_wishlist_places, parent, false);
            }
            // Rows are recycled, so the image, name and button state are reset on every bind. Only
            // the text before the first comma of the name is shown; for example, "Paris, France"
            // shows "Paris".
            final String code = getItem(position)[0];
            ((NetworkImageView) convertView.findViewById(R.id.destination_image))
                    .setImageUrl("https://www.tripsite.example/images/tooltipImages/" + code, volleyImageLoader);
            ((TextView) convertView.findViewById(R.id.destination_name)).setText(getItem(position)[1].split(",")[0]);
            Button visitedButton = (Button) convertView.findViewById(R.id.add_to_wishlist_button);
            // The visited state is captured at bind time and the listener tests this snapshot, so
            // a row becomes inert only after notifyDataSetChanged rebinds it.
            final boolean visited = mVisitedCodes.contains(code);
            visitedButton.setText(visited ? R.string.visited : R.string.been_there);
            visitedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!visited) {
                        markAsVisited(code, DestinationAdapter.this);
                    }
                }
            });
            return convertView;
        }
    }
}
