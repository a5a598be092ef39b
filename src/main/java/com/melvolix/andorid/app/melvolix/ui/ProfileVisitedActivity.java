package com.melvolix.andorid.app.melvolix.ui;

import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;

/**
 * Lists a user's visited places, passed as a JSON array of place codes in the "userVisited" extra,
 * through ProfileWishlistActivity's list; it offers no adding to the wishlist.
 */
public class ProfileVisitedActivity extends ProfileWishlistActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("userWishList", getIntent().getStringExtra("userVisited"));
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.no_wishlisted_places)).setText(R.string.label_no_visited_places);
    }

    /**
     * "Visited(3)" for the user's own three places, "First's visited places(3)" for another user's.
     */
    @Override
    protected String getListTitle(String firstName, int count) {
        return firstName == null ? "Visited(" + count + ")" : firstName + "'s visited places(" + count + ")";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
