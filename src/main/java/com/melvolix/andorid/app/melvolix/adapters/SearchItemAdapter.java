/*
 * Renders search suggestions as single text lines in a dropdown or list. Place types Destination,
 * Attraction, State and Country show only the name; any other type appends its place code with
 * only the first letter kept in upper case. The text colour shows whether the items are real
 * search results, and updateList switches the adapter to a new list in results mode.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.model.SearchResultItem;

import java.util.List;

public class SearchItemAdapter extends ArrayAdapter<SearchResultItem> {

    private final Context context;
    private List<SearchResultItem> searchResultItemList;
    private boolean searchResults;

    public SearchItemAdapter(Context context, int resource, List<SearchResultItem> listOfItems, boolean searchResultsVisible) {
        super(context, resource, listOfItems);
        this.searchResultItemList = listOfItems;
        this.context = context;
        searchResults = searchResultsVisible;
    }

    /**
     * getItem and getCount read searchResultItemList rather than ArrayAdapter's own storage, so a
     * list swapped in by updateList is what the view draws.
     */
    @Override
    public SearchResultItem getItem(int position) {
        return searchResultItemList.get(position);
    }

    @Override
    public int getCount() {
        return searchResultItemList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.search_item_layout, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.search_item);
        SearchResultItem searchResultItem = getItem(position);
        String searchItemDescription = searchResultItem.getName();
        String placeCode = searchResultItem.getPlaceCode();
        // The type is compared case-insensitively, and a null type would throw here.
        if (searchResultItem.getType().equalsIgnoreCase("Destination")
                || searchResultItem.getType().equalsIgnoreCase("Attraction")
                || searchResultItem.getType().equalsIgnoreCase("State")
                || searchResultItem.getType().equalsIgnoreCase("Country")) {
            textView.setText(searchItemDescription);
        } else {
            // Keeps the first character and lower-cases the rest, so "BOM" becomes "Bom" and the
            // row reads "Name, Bom"; the code must be non-empty or substring throws.
            placeCode = placeCode.substring(0, 1) + placeCode.substring(1, placeCode.length()).toLowerCase();
            textView.setText(searchItemDescription + ", " + placeCode);
        }
        if (searchResults)
            textView.setTextColor(context.getResources().getColor(R.color.black));
        else
            textView.setTextColor(context.getResources().getColor(R.color.grey_varient3));
        return convertView;
    }

    /**
     * Only replaces the list and sets the results colour; the caller must call
     * notifyDataSetChanged for the view to redraw.
     */
    public void updateList(List<SearchResultItem> exploreResultList) {
        searchResultItemList = exploreResultList;
        searchResults = true;
    }
}
