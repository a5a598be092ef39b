/*
 * Lets the user search for a place by name and, once a destination is picked, opens the add-review
 * or new-question screen for it, depending on the "add_review_question" extra. Each edit of the
 * search box goes through SearchTextChangeListener to buildQueryNew, which trims and URL-encodes
 * the query and then calls performServerSearch. That method cancels every request tagged with TAG
 * before queuing the new one, so only the latest query's response reaches getSearchList and
 * displaySearchresults. A failed request shows a NoInternetDialog that carries the request code
 * and URL, and its retryRequest callback runs the same search again.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.SearchItemAdapter;
import com.melvolix.andorid.app.melvolix.model.SearchResultItem;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TempActivity extends AppCompatActivity implements NoInternetDialog.RetryRequest, AdapterView.OnItemClickListener {

    private static final String TAG = TempActivity.class.getSimpleName();
    /**
     * This request code travels into NoInternetDialog and comes back through retryRequest.
     */
    private static final int PERFORM_SEARCH = 1;
    private EditText mSearchBar;
    private ListView mSearchList;
    private ProgressBar mSearchResultProgress;
    private SearchItemAdapter mSearchItemAdapter;
    private RelativeLayout mNoResultsLayout;
    private RequestQueue mRequestQueue;
    private RelativeLayout mSearchContainer;
    private TextView mEnterAttrName;
    private String addType;
    private TrackEvent mTrackEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        mTrackEvent = new TrackEvent(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        mSearchBar = (EditText) findViewById(R.id.search_melvolix);
        mSearchList = (ListView) findViewById(R.id.search_result_list);
        mSearchResultProgress = (ProgressBar) findViewById(R.id.search_result_progressbar);
        mNoResultsLayout = (RelativeLayout) findViewById(R.id.no_results_container);
        mSearchContainer = (RelativeLayout) findViewById(R.id.search_container);
        mSearchBar.addTextChangedListener(new SearchTextChangeListener());

        // The search requests go through the shared queue, so the TAG used for cancelling must
        // stay unique to this screen.
        mRequestQueue = VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue();
        mSearchList.setOnItemClickListener(this);

        mEnterAttrName = (TextView) findViewById(R.id.enter_attraction_destination_name);
        addType = getIntent().getStringExtra("add_review_question");
        // The prompt label shows in place of the list while the list has no adapter or no items.
        mSearchList.setEmptyView(mEnterAttrName);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        SearchResultItem item = (SearchResultItem) adapterView.getAdapter().getItem(i);

        // "Destination" is matched ignoring case, while "Attraction" must match exactly. Any other
        // type shows a try-later toast and closes the screen.
        if (item.getType().equalsIgnoreCase("Destination")) {
            startDestination(item);
        }
        else if(item.getType().equals("Attraction")) {
            startAttraction(item);
        } else {
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }

    private void startAttraction(SearchResultItem item) {
        // TODO: redirect to Things to do of attraction page

    }

    private void startDestination(SearchResultItem item) {

        // A "review" value opens AddDestinationReviewActivity and a "question" value opens
        // QandANewQuestionActivity. Both get the place name and code, and this screen finishes so
        // Back skips the search. Any other value does nothing.
        switch (addType) {
            case "review":

                Intent review = new Intent(this, AddDestinationReviewActivity.class);
                review.putExtra("place_name", item.getName());
                review.putExtra("place_code", item.getPlaceCode());

                startActivity(review);
                finish();

                break;

            case "question":

                Intent question = new Intent(this, QandANewQuestionActivity.class);
                question.putExtra("place_name", item.getName());
                question.putExtra("place_code", item.getPlaceCode());
                startActivity(question);
                finish();
                break;

            default:
                break;

        }
    }

    private class SearchTextChangeListener implements TextWatcher {
        Long next;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // On every keystroke the old results are hidden and the spinner is shown until
            // displaySearchresults or an empty query replaces them.
            if (mSearchList.getVisibility() == View.VISIBLE)
                mSearchList.setVisibility(View.INVISIBLE);
            mSearchResultProgress.setVisibility(View.VISIBLE);

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box cancels any pending search and hides the spinner. The list stays
            // hidden because onTextChanged already hid it.
            if (s.toString().length() <= 0) {
                mRequestQueue.cancelAll(TAG);
                mSearchResultProgress.setVisibility(View.GONE);
                return;
            }

            next = System.currentTimeMillis();
            LogUtils.logDebug(TAG, "textchanged: " + System.currentTimeMillis());
            // A request goes out on every change. performServerSearch cancels the older ones, so
            // fast typing leaves only the last query in flight.
            buildQueryNew(s.toString());

            // Google Analytics tracking
            if (mTrackEvent != null) {
                // The Analytics event label carries the raw typed text.
                mTrackEvent.trackEvent(TAG, TAG, "Search", "search type:" + s.toString());
            }
        }
    }

    private void buildQueryNew(String query) {

        // The query is trimmed first, so input made only of spaces is treated the same as an empty
        // box.
        query = query.trim();
        if (TextUtils.isEmpty(query)) {
            mRequestQueue.cancelAll(TAG);
            mSearchResultProgress.setVisibility(View.GONE);
            return;
        }
        String requestUrl = null;

        try {
            // The query is form-encoded, so "new york" becomes "new+york". Every Java platform
            // must support UTF-8, so the catch below is not expected to run.
            requestUrl = "https://api.travelapp.example/rest/utility/getSearchResultV2.hdfy?query="
                    + URLEncoder.encode(query, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // requestUrl stays null only if encoding threw.
        if (requestUrl == null)
            return;

        if (!TextUtils.isEmpty(requestUrl)) {
            performServerSearch(PERFORM_SEARCH, requestUrl);
        }
    }

    /**
     * Fetches the search results from server when query text changed
     */
    private void performServerSearch(final int requestCode, final String searchURL) {

        LogUtils.logDebug(TAG, "query performed: " + System.currentTimeMillis());

        // The listener gets the raw response body as a String. Parsing happens in getSearchList.
        CustomRequestGet searchTextRequest = new CustomRequestGet(Request.Method.GET, searchURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<SearchResultItem> searchList = getSearchList(response);
                displaySearchresults(searchList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog keeps the request code and URL so that a retry sends the exact same
                // search.
                NoInternetDialog noInternetDialog = NoInternetDialog.newInstance(requestCode,
                        searchURL);
                // No fragment is added once the activity is finishing. commitAllowingStateLoss
                // lets the commit go through even after the state has been saved, when commit
                // would throw.
                if (!isFinishing()) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(noInternetDialog, null);
                    ft.commitAllowingStateLoss();
                }

                // Google Analytics tracking
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(),
                            "ServiceHandler: performServerSearch");
                }
            }
        });

        // Cancelling comes before adding, so any in-flight search for older text is dropped and
        // cannot overwrite newer results. The new request is queued afterwards, so it is not
        // cancelled.
        mRequestQueue.cancelAll(TAG);
        searchTextRequest.setTag(TAG);
        mRequestQueue.add(searchTextRequest);
    }

    /**
     * Method to extract list of search result items from search response
     */
    private List<SearchResultItem> getSearchList(String response) {

        // This returns an empty list if the top-level object or the "autocompleteList" array can't
        // be parsed. A bad entry inside the array skips only that entry.
        List<SearchResultItem> searchItems = new ArrayList<>();
        try {
            JSONObject searchResponse = new JSONObject(response);
            JSONArray mainDestinations = searchResponse
                    .getJSONArray("autocompleteList");

            for (int i = 0; i < mainDestinations.length(); i++) {
                try {
                    JSONObject destination = mainDestinations.getJSONObject(i);

                    // Entries of type state or attraction, in any letter case, are left out of the
                    // results.
                    if ("state".equalsIgnoreCase(destination.getString("type")) ||
                            "attraction".equalsIgnoreCase(destination.getString("type"))) {
                        continue;
                    }
                    // Assigning values to different fields of SearchResultItem
                    SearchResultItem searchItem = new SearchResultItem();
                    // placeCode, name, type and id are required. If any one is missing, getString
                    // throws and only this entry is dropped.
                    searchItem.setPlaceCode(destination.getString("placeCode"));
                    searchItem.setName(destination.getString("name"));
                    // desc is optional and becomes "" when absent, so the adapter never gets a
                    // null description.
                    if (destination.has("desc")) {
                        searchItem.setDescription(destination.getString("desc"));
                    } else {
                        searchItem.setDescription("");
                    }
                    searchItem.setType(destination.getString("type"));
                    searchItem.setId(destination.getString("id"));

                    // Adding currently created SearchResultItem to list of other SearchResultItems
                    searchItems.add(searchItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Google Analytics tracking
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(),
                                "ServiceHandler: getSearchList");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Google Analytics tracking
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, TAG, e.getClass().getSimpleName(),
                        "ServiceHandler: getSearchList");
            }
        }

        return searchItems;
    }

    /**
     * Method to display search results
     *
     * @param searchList List of search items
     */
    private void displaySearchresults(List<SearchResultItem> searchList) {
        // An empty result shows the no-results layout and hides the list, spinner and container.
        if (searchList.size() <= 0) {
            mSearchList.setVisibility(View.GONE);
            mNoResultsLayout.setVisibility(View.VISIBLE);
            mSearchResultProgress.setVisibility(View.GONE);
            mSearchContainer.setVisibility(View.GONE);
        } else {
            // Check if adapter is already created
            if (mSearchItemAdapter != null) {
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchContainer.setVisibility(View.VISIBLE);
                mSearchItemAdapter.updateList(searchList);
                mSearchItemAdapter.notifyDataSetChanged();
                mSearchResultProgress.setVisibility(View.INVISIBLE);
                mSearchList.setVisibility(View.VISIBLE);

            } else {
                // Create adapter after checking and assign it to mSearchResultsList
                mNoResultsLayout.setVisibility(View.GONE);
                mSearchContainer.setVisibility(View.VISIBLE);
                // The adapter is created on the first non-empty response and attached to the
                // ListView only once.
                mSearchItemAdapter = new SearchItemAdapter(this,
                        R.layout.search_item_layout,
                        searchList,
                        true);
                mSearchList.setAdapter(mSearchItemAdapter);
                mSearchResultProgress.setVisibility(View.INVISIBLE);
                mSearchList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void retryRequest(int requestCode, String url) {
        // This is called back by NoInternetDialog. It resends the saved URL, which again cancels
        // other tagged searches first.
        performServerSearch(requestCode, url);
    }
}
