/*
 * Shows a list of ways to reach a country, built from JSON handed to the fragment as an argument.
 * getInstance stores the JSON string, and onCreateView parses it with Gson into a
 * CountryContentObject before inflating the layout. onViewCreated then finds the widgets, loads
 * the two fonts and calls loadReachCountryData. That method keeps only entries with a non-empty
 * description and hands them to the inner adapter. The adapter formats each row with the fonts the
 * fragment loaded.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.content.pojo.ToReachCountry;
import com.melvolix.response.pojo.CountryContentObject;

import java.util.ArrayList;
import java.util.List;

public class ToReachCoutryFragment extends Fragment {
    public static final String TAG = ToReachCoutryFragment.class.getSimpleName();
    private Activity mActivity;
    // Widgets
    private ListView toReachLV;
    // Typefonts
    private Typeface mRaleway;
    private Typeface mSemiBold;
    private CountryContentObject mCountryContentObject;
    private LinearLayout emptyLayout;

    /**
     * The content string should be JSON for a CountryContentObject; it is stored under
     * "state_data", the same key onCreateView reads back, so the two keys must stay in step.
     */
    public static ToReachCoutryFragment getInstance(String content) {
        ToReachCoutryFragment fragment = new ToReachCoutryFragment();
        Bundle args = new Bundle();
        args.putString("state_data", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Parsing happens here, before the view exists, so mCountryContentObject is already set
        // when onViewCreated calls loadReachCountryData.
        String dataString = getArguments().getString("state_data");
        mCountryContentObject = new Gson().fromJson(dataString, CountryContentObject.class);
        return inflater.inflate(R.layout.reach_country_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emptyLayout = view.findViewById(R.id.empty_layout);
        toReachLV = view.findViewById(R.id.toReachList);
        // Both fonts are loaded before the adapter is created, because the adapter's getView reads
        // mRaleway and mSemiBold on every row.
        mRaleway = FontCache.getFont(getActivity(), "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(getActivity(), "fonts/raleway_semibold.ttf");
        loadReachCountryData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadReachCountryData() {

        // The empty layout is made visible only when the parsed object or its list is null; a list
        // that filtering leaves empty still gets an adapter, with zero rows.
        if (mCountryContentObject != null && mCountryContentObject.getToReachList() != null) {
            List<ToReachCountry> toReachCountryList = mCountryContentObject.getToReachList();
            List<ToReachCountry> cloneToReachCountryList = new ArrayList<>();

            // Keep only items that have a description
            for (int i = 0; i < toReachCountryList.size(); i++) {
                // The filter tests the raw description, so a description holding only markup
                // passes here but can become empty after Html.fromHtml in getView.
                if (!TextUtils.isEmpty(toReachCountryList.get(i).getToReachCategoryDesc())) {
                    cloneToReachCountryList.add(toReachCountryList.get(i));
                }
            }
            ToReachCountryAdapter mReachCountryListAdapter = new ToReachCountryAdapter(getActivity(), cloneToReachCountryList);
            toReachLV.setAdapter(mReachCountryListAdapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the filtered list; item ids are just positions, so they are not stable if the
     * list changes.
     */
    private class ToReachCountryAdapter extends BaseAdapter {
        private final Context context;
        private final List<ToReachCountry> toReachList;

        public ToReachCountryAdapter(Context ctx, List<ToReachCountry> data) {
            toReachList = data;
            context = ctx;
        }

        @Override
        public int getCount() {
            return toReachList.size();
        }

        @Override
        public ToReachCountry getItem(int position) {
            return toReachList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when the ListView offers no recycled view; fonts and texts
            // are set on every call so a reused row never shows stale content.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.to_reach_list_item, null);
            }

            TextView category = convertView.findViewById(R.id.reach_category);
            category.setTypeface(mSemiBold);
            TextView categoryDescription = convertView.findViewById(R.id.reach_category_text);
            categoryDescription.setTypeface(mRaleway);

            // Markup is rendered and flattened to plain text first. For example, category "Flight"
            // with "<b>Direct</b>" shows "Flight" and "Direct"; an empty category falls back to
            // "Conveyance"; a description that renders empty shows the category with the
            // data_not_found string.
            String description = Html.fromHtml(toReachList.get(position).getToReachCategoryDesc()).toString();
            String toReachCategory = toReachList.get(position).getToReachCountryId().getToReachCategory();
            if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(toReachCategory)) {
                category.setText(toReachCategory);
                categoryDescription.setText(description);
            } else if(!TextUtils.isEmpty(description)) {
                category.setText("Conveyance");
                categoryDescription.setText(description);
            } else {
                category.setText(toReachCategory);
                categoryDescription.setText(R.string.data_not_found);
            }

            return convertView;
        }
    }
}
