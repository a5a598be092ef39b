/*
 * Turns an incoming VIEW link into an app screen. onCreate and onNewIntent both call handleIntent,
 * which tests the URL against substrings in a fixed order, starts the first matching activity with
 * extras cut from the URL, and finishes itself. Place, state and country links go to handlers that
 * take a code from the path via getPlaceCode, then pick a screen and a numeric value extra by
 * further substring tests. Web-view targets get the whole URL only after isMelvolixUrl accepts it.
 * An empty code or an unparsable id opens the home page instead. Every test is contains or
 * endsWith, so when a URL matches several, branch order decides.
 */
package com.melvolix.andorid.app.melvolix.utils;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.ui.BlogWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.CollectionActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.CountryOverviewActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationActivity;
import com.melvolix.andorid.app.melvolix.ui.DestinationDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.HotelWebViewActivity;
import com.melvolix.andorid.app.melvolix.ui.MainActivityRevamp;
import com.melvolix.andorid.app.melvolix.ui.MarkVisitedPlaces;
import com.melvolix.andorid.app.melvolix.ui.StateActivity;
import com.melvolix.andorid.app.melvolix.ui.StateDetailActivity;
import com.melvolix.andorid.app.melvolix.ui.ThingsToDoFullscreenActivity;
import com.melvolix.andorid.app.melvolix.ui.WishlistActivity;

/**
 * Launches the matching screen
 * depending upon the intent action received and
 * related data (the uri sent from mobile site)
 */
public class IntentResolverActivity extends AppCompatActivity {

    private static String TAG = "IntentResolverActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is styled before routing, and when handleIntent starts nothing, this activity
        // stays on screen with it.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        getSupportActionBar().setTitle(getString(R.string.app_name));
        handleIntent();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent reads getIntent(), so the new intent must be stored first; otherwise a
        // reused instance would route the previous URL again.
        setIntent(intent);
        handleIntent();
    }

    /**
     * True only for an http or https scheme and a host that is the site's domain or a subdomain of
     * it, compared case-insensitively. An upper-case scheme or host passes after lower-casing. A
     * host that merely ends with the domain text without a preceding dot fails both host tests,
     * and a string lacking a scheme or host fails at the null check.
     */
    private boolean isMelvolixUrl(String data) {
        Uri uri = Uri.parse(data);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        host = host.toLowerCase();
        return ("https".equals(scheme) || "http".equals(scheme))
                && ("melvolix.com".equals(host) || host.endsWith(".melvolix.com"));
    }

    /**
     * Finds the first occurrence of word anywhere in the URL, skips to the slash after it, and
     * returns the text up to the next slash or the end. For ".../places/goa/photos.html" with
     * "places" the result is "goa". For ".../places/" it is "" because nothing follows the slash.
     * Callers only pass a word they have already found in the URL.
     */
    private String getPlaceCode(String uri, String word) {
        int startSlashIndex = uri.indexOf("/", uri.indexOf(word)) + 1;
        int nextSlashIndex = uri.indexOf("/", startSlashIndex);
        String placeCode = uri.substring(startSlashIndex, nextSlashIndex < 0 ? uri.length() : nextSlashIndex);
        return placeCode;
    }

    /**
     * The code is upper-cased, then the first matching page name picks the target. Most page names
     * go to DestinationDetailActivity with a value extra, a sightseeing link with an id goes to
     * ThingsToDoFullscreenActivity, and anything else opens DestinationActivity. For
     * ".../places/goa/how-to-reach.html" the result is DestinationDetailActivity with "GOA" and
     * value 2.
     */
    private void handleDestinationPages(String uri) {
        String placeCode = getPlaceCode(uri, "places");
        if (Utils.isEmpty(placeCode)) {
            openHomePage();
            return;
        }
        placeCode = placeCode.toUpperCase();
        // Both names contain "sightseeing", so this test must come before the plain sightseeing
        // branch, which would otherwise try to read an attraction id from the URL.
        if (uri.contains("sightseeing-and-openDestinationDetailAction-to-do") || uri.contains("sightseeing-and-things-to-do")) {
            Intent intent4 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent4.putExtra("place_code", placeCode);
            intent4.putExtra("value", 0);
            startActivity(intent4);
            finish();
        } else if (uri.contains("sightseeing")) {
            Intent intent1 = new Intent(getApplicationContext(), ThingsToDoFullscreenActivity.class);
            // The attraction id is the text between the last "-" and the last "." of the whole
            // URL. For example, ".../sightseeing/fort-123.html" gives 123. If the URL does not end
            // that way, the home page opens instead.
            int startIndex = uri.lastIndexOf("-");
            int endIndex = uri.lastIndexOf(".");
            int id;
            try {
                String attractionId = uri.substring((startIndex + 1), endIndex);
                id = Integer.parseInt(attractionId);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                openHomePage();
                return;
            }
            intent1.putExtra("attraction_data", id);
            intent1.putExtra("place_code", placeCode.toUpperCase());
            startActivity(intent1);
            finish();
        } else if (uri.contains("restaurants-places-to-eat-local-cuisine")) {
            Intent intent2 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent2.putExtra("place_code", placeCode);
            intent2.putExtra("value", 1);
            startActivity(intent2);
            finish();
        } else if (uri.contains("how-to-reach")) {
            Intent intent3 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent3.putExtra("place_code", placeCode);
            intent3.putExtra("value", 2);
            startActivity(intent3);
            finish();
        } else if (uri.contains("hotels-where-to-stay")) {
            Intent intent5 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent5.putExtra("place_code", placeCode);
            intent5.putExtra("value", 3);
            startActivity(intent5);
            finish();
        } else if (uri.contains("tips-and-reviews")) {
            Intent intent6 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent6.putExtra("place_code", placeCode);
            intent6.putExtra("value", 6);
            startActivity(intent6);
            finish();
        } else if (uri.contains("best-time-to-visit")) {
            Intent intent7 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent7.putExtra("place_code", placeCode);
            intent7.putExtra("value", 7);
            startActivity(intent7);
            finish();
        } else if (uri.contains("photos")) {
            Intent intent8 = new Intent(getApplicationContext(), DestinationDetailActivity.class);
            intent8.putExtra("place_code", placeCode);
            intent8.putExtra("value", 0);
            startActivity(intent8);
            finish();
        } else {
            // No page name matched: ".../places/goa/" opens DestinationActivity with "GOA".
            Intent destinationIntent = new Intent(getApplicationContext(), DestinationActivity.class);
            destinationIntent.putExtra("place_code", placeCode);
            startActivity(destinationIntent);
            finish();
        }


    }

    /**
     * State links go to StateDetailActivity with a value extra and an empty state_name, or to
     * StateActivity when no page name matches. Unlike destination links, the code keeps its case
     * as found in the URL.
     */
    private void handleStatePages(String uri) {
        String placeCode = getPlaceCode(uri, "state");
        if (Utils.isEmpty(placeCode)) {
            openHomePage();
            return;
        }
        if (uri.contains("top-destinations-places-to-visit") || uri.contains("top-things-to-do")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 1);
            startActivity(intent);
            finish();
        } else if (uri.contains("photos.html")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 0);
            startActivity(intent);
            finish();
        } else if (uri.contains("map-view.html")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 3);
            startActivity(intent);
            finish();
        } else if (uri.contains("local-cuisine-special-dishes.html")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 2);
            startActivity(intent);
            finish();
        } else if (uri.contains("related-stories.html")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 6);
            startActivity(intent);
            finish();
        } else if (uri.contains("tips-and-reviews.html#openQuestions")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 4);
            startActivity(intent);
            finish();
        } else if (uri.contains("tips-and-reviews.html")) {
            Intent intent = new Intent(getApplicationContext(), StateDetailActivity.class);
            intent.putExtra("state_code", placeCode);
            intent.putExtra("state_name", "");
            intent.putExtra("value", 5);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, StateActivity.class);
            intent.putExtra("state_code", placeCode);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Country links work like state links: CountryDetailActivity with a value extra and an empty
     * country_name, or CountryOverviewActivity when no page name matches, with the code's case
     * unchanged.
     */
    private void handleCountryPages(String uri) {
        String placeCode = getPlaceCode(uri, "country");
        if (Utils.isEmpty(placeCode)) {
            openHomePage();
            return;
        }
        if (uri.contains("places-to-visit.html") || uri.contains("top-things-to-do.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 1);
            startActivity(intent);
            finish();
        } else if (uri.contains("photos.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 0);
            startActivity(intent);
            finish();
        } else if (uri.contains("best-time-to-visit.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 6);
            startActivity(intent);
            finish();
        } else if (uri.contains("visa-requirements.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 3);
            startActivity(intent);
            finish();
        } else if (uri.contains("how-to-reach.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 4);
            startActivity(intent);
            finish();
        } else if (uri.contains("getting-around.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 5);
            startActivity(intent);
            finish();
        } else if (uri.contains("related-stories.html")) {
            Intent intent = new Intent(this, CountryDetailActivity.class);
            intent.putExtra("country_name", "");
            intent.putExtra("country_code", placeCode);
            intent.putExtra("value", 2);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, CountryOverviewActivity.class);
            intent.putExtra("country_code", placeCode);
            startActivity(intent);
            finish();
        }

    }

    private void handleIntent() {
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        LogUtils.logDebug(TAG, data);
        // Any other action, or an intent without data, starts nothing and leaves this activity
        // open.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            if (data.contains("/blog") || data.contains("/pages/")) {
                // This URL is handed on whole to a web view, so it must first be on melvolix.com
                // over http or https. Otherwise the home page opens.
                if (!isMelvolixUrl(data)) {
                    openHomePage();
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), BlogWebViewActivity.class);
                intent.putExtra("collection_url", data); //send the whole uri as received from mobile site
                startActivity(intent);
                finish();

            } else if (data.contains("https://www.melvolix.com/redirect?url=https%3A%2F%2Fwww.booking.com%2Fhotel%2Fin%2F")) {
                if (!isMelvolixUrl(data)) {
                    openHomePage();
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), HotelWebViewActivity.class);
                intent.putExtra("hotelUrl", data);
                intent.putExtra("action", action);
                startActivity(intent);
                finish();
            } else if (data.contains("collections")) {
                Intent collectionIntent;
                if (data.endsWith("all-collections.php") || data.endsWith("collections/")) {
                    collectionIntent = new Intent(getApplicationContext(), MainActivityRevamp.class);
                } else {
                    // Dropping a trailing slash makes the last segment the collection name:
                    // ".../collections/beach-trips/" sends "beach-trips".
                    if (data.endsWith("/")) {
                        data = data.substring(0, data.length() - 1);
                    }
                    collectionIntent = new Intent(getApplicationContext(), CollectionActivity.class);
                    collectionIntent.putExtra("collection_url", data.substring(data.lastIndexOf("/") + 1)); //send only the last path segment
                }
                startActivity(collectionIntent);
                finish();
            } else if (data.contains("/state/")) {
                handleStatePages(data);
            } else if (data.contains("/country/")) {
                handleCountryPages(data);
            } else if (data.contains("wishlist")) {
                Intent intent = new Intent(getApplicationContext(), WishlistActivity.class);
                startActivity(intent);
                finish();
            } else if (data.endsWith("melvolix.com/") || data.endsWith("melvolix.com") ||
                    data.endsWith("melvolix.com/mobile/") || data.contains("list")) {
                openHomePage();
            } else if (data.contains("weekend-getaways")) {
                // Takes the second dash-separated token of the last segment before its last dot,
                // upper-cased. "a-b-c.html" gives "B". A segment without a dot, or with fewer than
                // two tokens, opens the home page instead.
                String fromPlaceCode;
                try {
                    String[] strings = data.substring(data.lastIndexOf("/") + 1, data
                            .lastIndexOf(".")).split("-");
                    fromPlaceCode = strings[1].toUpperCase();
                } catch (IndexOutOfBoundsException e) {
                    openHomePage();
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), MainActivityRevamp.class);
                intent.putExtra("weekend_getaway_from_placecode", fromPlaceCode);
                intent.putExtra("value", 1);
                startActivity(intent);
                finish();
            } else if (data.contains("places")) {
                handleDestinationPages(data);
            } else if (data.contains("been-there")) {
                Intent intent = new Intent(getApplicationContext(), MarkVisitedPlaces.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(getApplicationContext(), DestinationActivity.class);
                String placeCode;
                if (data.endsWith("/")) {
                    String[] arr = data.split("/");
                    placeCode = arr[arr.length - 1];
                } else if (data.contains(".html")) {
                    String[] arr = data.split("/");
                    placeCode = arr[arr.length - 2];
                } else {
                    placeCode = data.substring(data.lastIndexOf("/") + 1);
                }
                intent.putExtra("place_code", placeCode.toUpperCase());
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Starts the main screen and finishes. Callers return right after, so no second activity is
     * launched.
     */
    private void openHomePage() {
        Intent intent = new Intent(getApplicationContext(), MainActivityRevamp.class);
        startActivity(intent);
        finish();
    }

}
