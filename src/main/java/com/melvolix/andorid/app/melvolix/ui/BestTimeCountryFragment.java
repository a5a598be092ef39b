/*
 * Shows a country's best-time-to-visit content as a vertical stack of heading and description
 * blocks. getInstance stores a JSON string in the arguments, and onCreateView parses it and
 * inflates visa_fragment_layout. onViewCreated loads the fonts and containers before calling
 * loadBestTimeData. That method appends one around_country_item block to visaRootView for each
 * non-empty heading among five fixed fields, in a fixed order.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.content.pojo.BestTimeCountry;
import com.melvolix.response.pojo.CountryContentObject;

public class BestTimeCountryFragment extends Fragment {

    private CountryContentObject mCountryContentObject;
    private BestTimeCountry mBestTimeContent;
    private Typeface mRaleway, mSemiBold;
    private LinearLayout emptyLayout, visaRootView;

    /**
     * The JSON is carried in the arguments Bundle so it survives fragment re-creation; the method
     * returns the base Fragment type.
     */
    public static Fragment getInstance(String data) {
        BestTimeCountryFragment result = new BestTimeCountryFragment();
        Bundle args = new Bundle();
        args.putString("state_data", data);
        result.setArguments(args);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String data = getArguments().getString("state_data");
        // A missing argument yields null from Gson, which loadBestTimeData shows as empty;
        // malformed JSON throws from here.
        mCountryContentObject = new Gson().fromJson(data, CountryContentObject.class);

        return inflater.inflate(R.layout.visa_fragment_layout, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Fonts and containers must be ready before loadBestTimeData, which applies the fonts and
        // adds blocks to visaRootView.
        mRaleway = FontCache.getFont(getActivity(), "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(getActivity(), "fonts/raleway_semibold.ttf");
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        visaRootView = (LinearLayout) view.findViewById(R.id.visa_root_view);

        loadBestTimeData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadBestTimeData() {

        // The empty layout is shown only when the object or its best-time part is missing. If the
        // part exists but every heading is empty, no block is added and the empty layout keeps its
        // layout visibility.
        if (mCountryContentObject == null || mCountryContentObject.getBestTimeCountry() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        mBestTimeContent = mCountryContentObject.getBestTimeCountry();

        // Each block depends only on its heading; a missing description still produces the block.
        // The description goes through Html.fromHtml as a styled span, so tags format the text
        // instead of appearing.
        if (!TextUtils.isEmpty(mBestTimeContent.getBestTimeObj())) {

            // Each block inflates its own row with no parent and reuses the around_category and
            // around_category_text ids of the getting-around row layout.
            View visaDetailView = View.inflate(getActivity(), R.layout.around_country_item, null);

            TextView mVisaCategory = (TextView) visaDetailView.findViewById(R.id.around_category);
            mVisaCategory.setText(mBestTimeContent.getBestTimeObj());
            mVisaCategory.setTypeface(mSemiBold);

            TextView mVisaCategoryDesc = (TextView) visaDetailView.findViewById(R.id.around_category_text);
            mVisaCategoryDesc.setText(Html.fromHtml(Utils.coalesce(mBestTimeContent.getBestTimeDesc(), "")));
            mVisaCategoryDesc.setTypeface(mRaleway);

            // Blocks are appended without clearing the container, so their order follows these
            // checks: best time first, then S01 to S04.
            visaRootView.addView(visaDetailView);
        }
        // If only the S02 and S04 headings are set, just those two blocks appear, S02 above S04.
        if (!TextUtils.isEmpty(mBestTimeContent.getS01Heading())) {

            View visaDetailView = View.inflate(getActivity(), R.layout.around_country_item, null);

            TextView mVisaCategory = (TextView) visaDetailView.findViewById(R.id.around_category);
            mVisaCategory.setText(mBestTimeContent.getS01Heading());
            mVisaCategory.setTypeface(mSemiBold);

            TextView mVisaCategoryDesc = (TextView) visaDetailView.findViewById(R.id.around_category_text);
            mVisaCategoryDesc.setText(Html.fromHtml(Utils.coalesce(mBestTimeContent.getS01Desc(), "")));
            mVisaCategoryDesc.setTypeface(mRaleway);

            visaRootView.addView(visaDetailView);
        }

        // Same pattern for the second section: a non-empty heading, with its description coalesced
        // to "".
        if (!TextUtils.isEmpty(mBestTimeContent.getS02Heading())) {

            View visaDetailView = View.inflate(getActivity(), R.layout.around_country_item, null);

            TextView mVisaCategory = (TextView) visaDetailView.findViewById(R.id.around_category);
            mVisaCategory.setText(mBestTimeContent.getS02Heading());
            mVisaCategory.setTypeface(mSemiBold);

            TextView mVisaCategoryDesc = (TextView) visaDetailView.findViewById(R.id.around_category_text);
            mVisaCategoryDesc.setText(Html.fromHtml(Utils.coalesce(mBestTimeContent.getS02Desc(), "")));
            mVisaCategoryDesc.setTypeface(mRaleway);

            visaRootView.addView(visaDetailView);
        }

        // Same pattern for the third section.
        if (!TextUtils.isEmpty(mBestTimeContent.getS03Heading())) {

            View visaDetailView = View.inflate(getActivity(), R.layout.around_country_item, null);

            TextView mVisaCategory = (TextView) visaDetailView.findViewById(R.id.around_category);
            mVisaCategory.setText(mBestTimeContent.getS03Heading());
            mVisaCategory.setTypeface(mSemiBold);

            TextView mVisaCategoryDesc = (TextView) visaDetailView.findViewById(R.id.around_category_text);
            mVisaCategoryDesc.setText(Html.fromHtml(Utils.coalesce(mBestTimeContent.getS03Desc(), "")));
            mVisaCategoryDesc.setTypeface(mRaleway);

            visaRootView.addView(visaDetailView);
        }

        // Last block; nothing follows it, so the stack ends with S04 whenever its heading is
        // present.
        if (!TextUtils.isEmpty(mBestTimeContent.getS04Heading())) {

            View visaDetailView = View.inflate(getActivity(), R.layout.around_country_item, null);

            TextView mVisaCategory = (TextView) visaDetailView.findViewById(R.id.around_category);
            mVisaCategory.setText(mBestTimeContent.getS04Heading());
            mVisaCategory.setTypeface(mSemiBold);

            TextView mVisaCategoryDesc = (TextView) visaDetailView.findViewById(R.id.around_category_text);
            mVisaCategoryDesc.setText(Html.fromHtml(Utils.coalesce(mBestTimeContent.getS04Desc(), "")));
            mVisaCategoryDesc.setTypeface(mRaleway);

            visaRootView.addView(visaDetailView);
        }
    }
}
