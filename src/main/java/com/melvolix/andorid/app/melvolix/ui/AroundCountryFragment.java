/*
 * Shows a country's "getting around" entries as a scrolling list. getInstance stores a JSON string
 * in the fragment arguments. onCreateView parses it with Gson into a CountryContentObject, and
 * onViewCreated finds the views and loads both fonts before calling loadAroundCountryData. That
 * method either shows the empty layout or binds the inner AroundListAdapter. The adapter reads the
 * fonts held by the outer fragment, so they must be set before rows are drawn.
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
import com.melvolix.content.pojo.GettingAroundCountry;
import com.melvolix.response.pojo.CountryContentObject;

import java.util.List;

public class AroundCountryFragment extends Fragment {

    private ListView aroundCountryListView;
    private CountryContentObject mCountryContentObject;
    private Typeface mRaleway, mSemiBold;
    private LinearLayout emptyLayout;


    /**
     * The JSON travels in the arguments Bundle rather than a field, because Android keeps a
     * fragment's arguments when it re-creates the fragment through its empty constructor.
     */
    public static AroundCountryFragment getInstance(String data) {
        AroundCountryFragment result = new AroundCountryFragment();
        Bundle args = new Bundle();
        args.putString("state_data", data);
        result.setArguments(args);
        return result;
    }

    /**
     * Android needs a public no-argument constructor to re-create the fragment, so data must be
     * passed through getInstance, not through constructor parameters.
     */
    public AroundCountryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String data = getArguments().getString("state_data");
        // Parsing happens on every view creation. A missing argument yields null from Gson, which
        // loadAroundCountryData treats as empty; malformed JSON throws from here.
        mCountryContentObject = new Gson().fromJson(data, CountryContentObject.class);

        return inflater.inflate(R.layout.around_country_fragment_layout, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        aroundCountryListView = (ListView) view.findViewById(R.id.around_country_List);

        // The fonts are loaded before loadAroundCountryData because the adapter's getView applies
        // mRaleway and mSemiBold to each row.
        mRaleway = FontCache.getFont(getActivity(), "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(getActivity(), "fonts/raleway_semibold.ttf");

        loadAroundCountryData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadAroundCountryData() {

        // When the whole object or its list is absent, only the empty layout is made visible; the
        // list keeps whatever visibility the layout gives it.
        if (mCountryContentObject == null || mCountryContentObject.getGettingAroundList() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        List<GettingAroundCountry> aroundCountryList = mCountryContentObject.getGettingAroundList();
        // An empty list, for example size 0, hides the list as well as showing the empty layout.
        if ((aroundCountryList == null) || (aroundCountryList.size() <= 0)) {
            aroundCountryListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        AroundListAdapter aroundListAdapter = new AroundListAdapter(getActivity(), aroundCountryList);

        aroundCountryListView.setAdapter(aroundListAdapter);
        emptyLayout.setVisibility(View.GONE);
        aroundCountryListView.setVisibility(View.VISIBLE);
    }

    /**
     * A non-static inner class, so getView can reach the outer fragment's typefaces.
     */
    private class AroundListAdapter extends BaseAdapter {
        private final List<GettingAroundCountry> gettingAroundList;
        private final Activity context;

        public AroundListAdapter(Activity context, List<GettingAroundCountry> gettingAroundList) {
            this.gettingAroundList = gettingAroundList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return gettingAroundList.size();
        }

        @Override
        public GettingAroundCountry getItem(int position) {
            return gettingAroundList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View myView = convertView;

            // Recycled rows are reused as they are; only a fresh row is inflated. With a null
            // parent, the layout_ parameters on the row's root are not applied.
            if (myView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                myView = inflater.inflate(R.layout.around_country_item, null);
            }

            TextView mAroundCountryCategory = (TextView) myView.findViewById(R.id.around_category);
            // Typefaces are set on every bind because rows are recycled.
            mAroundCountryCategory.setTypeface(mSemiBold);

            TextView mAroundCountryCategoryText = (TextView) myView.findViewById(R.id.around_category_text);
            mAroundCountryCategoryText.setTypeface(mRaleway);

            String conveyance_category = gettingAroundList.get(position).getGettingAroundCountryId().getGettingAroundCategory();

            String raw_desc = gettingAroundList.get(position).getGettingAroundCategoryDesc();
            // Html.fromHtml(...).toString() strips tags to plain text, and a null description
            // stays null, so TextUtils.isEmpty treats it as empty below.
            String conveyance_desc = raw_desc == null ? null : Html.fromHtml(raw_desc).toString();

            // There are three cases. Category "Bus" with "<p>Cheap</p>" shows "Bus" / "Cheap". A
            // null category with "<b>Taxi</b>" shows "Conveyance" / "Taxi". An empty description
            // shows the category, possibly blank, over the data_not_found string.
            if (!(TextUtils.isEmpty(conveyance_desc)) && !(TextUtils.isEmpty(conveyance_category))) {

                mAroundCountryCategory.setText(conveyance_category);
                mAroundCountryCategoryText.setText(conveyance_desc);

            } else if (!(TextUtils.isEmpty(conveyance_desc))) {
                mAroundCountryCategory.setText("Conveyance");
                mAroundCountryCategoryText.setText(conveyance_desc);
            } else {
                mAroundCountryCategory.setText(conveyance_category);
                mAroundCountryCategoryText.setText(R.string.data_not_found);
            }
            return myView;
        }
    }
}
