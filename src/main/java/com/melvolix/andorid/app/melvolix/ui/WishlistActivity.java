package com.melvolix.andorid.app.melvolix.ui;

/**
 * The signed-in user's own wishlist (drawer, deep link): ProfileWishlistActivity started with no
 * list, so it fetches the user's wishlist from the server.
 */
public class WishlistActivity extends ProfileWishlistActivity {
}
