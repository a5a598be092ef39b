/*
 * Shows a country's visa information as a vertical list of labeled rows. The country object
 * arrives as a JSON string in the fragment arguments, is parsed with Gson in onCreateView, and
 * becomes rows in onViewCreated once the view and fonts exist. loadVisaData checks six fields in a
 * fixed order: website, no-visa countries, visa on arrival, general visa, policy for Indians, and
 * document list for Indians. It adds one inflated row per non-empty field, so the on-screen order
 * matches the order of the checks. Missing data shows the empty layout instead.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;
import com.melvolix.content.pojo.VisaCountry;
import com.melvolix.response.pojo.CountryContentObject;

public class VisaPolicyFragment extends Fragment {


    /**
     * Argument key under which getInstance stores the country JSON and onCreateView reads it back.
     */
    private static final String STATE_POLICE = "state_data";
    private Typeface mRaleway;
    private Typeface mSemiBold;
    private LinearLayout emptyLayout;
    private LinearLayout visaRootView;
    /**
     * Parsed in onCreateView; it may be null when the JSON yields nothing, which loadVisaData
     * treats as no data.
     */
    private CountryContentObject mCountryContentObject;
    /**
     * Set in loadVisaData and kept as a field so the website click listener can read the URL
     * later.
     */
    private VisaCountry mVisaContent;

    /**
     * Puts the JSON in the arguments so the data survives when the system recreates the fragment,
     * which restores arguments but not constructor parameters.
     */
    public static VisaPolicyFragment getInstance(String jsonString) {
        VisaPolicyFragment fragment = new VisaPolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATE_POLICE, jsonString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is only non-null when the fragment was built through getInstance. Parsing
        // happens before inflation so the object is ready by onViewCreated.
        String jsonCountry = getArguments().getString(STATE_POLICE);
        mCountryContentObject = new Gson().fromJson(jsonCountry, CountryContentObject.class);
        View mParentView = inflater.inflate(R.layout.visa_fragment_layout, container, false);
        return mParentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Fonts are loaded before loadVisaData because every row it builds uses them as typefaces.
        mRaleway = FontCache.getFont(getActivity(), "fonts/raleway_regular.ttf");
        mSemiBold = FontCache.getFont(getActivity(), "fonts/raleway_semibold.ttf");
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        visaRootView = (LinearLayout) view.findViewById(R.id.visa_root_view);
        // Needs both layouts found above, since rows are appended to visaRootView and emptyLayout
        // is shown when data is missing.
        loadVisaData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadVisaData() {

        // Only this branch makes the empty layout visible. A visa object whose fields are all
        // empty adds no rows and leaves the empty layout as inflated.
        if (mCountryContentObject == null || mCountryContentObject.getVisaInfo() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        mVisaContent = mCountryContentObject.getVisaInfo();

        // Each block below repeats one pattern: skip when the field is null or empty, otherwise
        // inflate a row, give it a semibold label and a regular-weight HTML body, and append it to
        // visaRootView.
        if (!TextUtils.isEmpty(mVisaContent.getWebsite())) {
            View aroundParent = View.inflate(getActivity(), R.layout.around_country_item, null);
            TextView typeText = (TextView) aroundParent.findViewById(R.id.around_category);
            typeText.setText("Website");
            typeText.setTypeface(mSemiBold);
            TextView descrip = (TextView) aroundParent.findViewById(R.id.around_category_text);
            descrip.setTypeface(mRaleway);
            visaRootView.addView(aroundParent);
            // API 24 added the flags overload of Html.fromHtml and deprecated the single-argument
            // one, so the version check picks the matching call.
            if (Build.VERSION.SDK_INT >= 24) {
                descrip.setText(Html.fromHtml(mVisaContent.getWebsite(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descrip.setText(Html.fromHtml(mVisaContent.getWebsite()));
            }
            // LinkMovementMethod makes the link spans produced by the HTML parse respond to taps
            // inside the text.
            descrip.setMovementMethod(LinkMovementMethod.getInstance());
            // Tapping the label opens the raw website string as a URI in whichever app handles
            // ACTION_VIEW.
            typeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(mVisaContent.getWebsite());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }

        // Unlike the website row, the remaining rows parse HTML with the single-argument call on
        // every API level and do not make links clickable.
        if (!TextUtils.isEmpty(mVisaContent.getNoVisaFor())) {
            View aroundParent = View.inflate(getActivity(), R.layout.around_country_item, null);
            TextView typeText = (TextView) aroundParent.findViewById(R.id.around_category);
            typeText.setText("No Visa For");
            typeText.setTypeface(mSemiBold);
            TextView descrip = (TextView) aroundParent.findViewById(R.id.around_category_text);
            descrip.setText(Html.fromHtml(mVisaContent.getNoVisaFor()));
            descrip.setTypeface(mRaleway);
            visaRootView.addView(aroundParent);
        }

        if (!TextUtils.isEmpty(mVisaContent.getVisaOnArrival())) {
            View aroundParent = View.inflate(getActivity(), R.layout.around_country_item, null);
            TextView typeText = (TextView) aroundParent.findViewById(R.id.around_category);
            typeText.setText("Visa On Arrival");
            typeText.setTypeface(mSemiBold);
            TextView descrip = (TextView) aroundParent.findViewById(R.id.around_category_text);
            descrip.setText(Html.fromHtml(mVisaContent.getVisaOnArrival()));
            descrip.setTypeface(mRaleway);
            visaRootView.addView(aroundParent);
        }

        if (!TextUtils.isEmpty(mVisaContent.getVisaGeneral())) {
            View aroundParent = View.inflate(getActivity(), R.layout.around_country_item, null);
            TextView typeText = (TextView) aroundParent.findViewById(R.id.around_category);
            typeText.setText("General Visa");
            typeText.setTypeface(mSemiBold);
            TextView descrip = (TextView) aroundParent.findViewById(R.id.around_category_text);
            descrip.setText(Html.fromHtml(mVisaContent.getVisaGeneral()));
            descrip.setTypeface(mRaleway);
            visaRootView.addView(aroundParent);
        }

        if (!TextUtils.isEmpty(mVisaContent.getVisaPolicyForIndians())) {
            View aroundParent = View.inflate(getActivity(), R.layout.around_country_item, null);
            TextView typeText = (TextView) aroundParent.findViewById(R.id.around_category);
            typeText.setText("Visa Policy For Indians");
            typeText.setTypeface(mSemiBold);
            TextView descrip = (TextView) aroundParent.findViewById(R.id.around_category_text);
            descrip.setText(Html.fromHtml(mVisaContent.getVisaPolicyForIndians()));
            descrip.setTypeface(mRaleway);
            visaRootView.addView(aroundParent);
        }

        if (!TextUtils.isEmpty(mVisaContent.getVisaDocumentListForIndians())) {
            View aroundParent = View.inflate(getActivity(), R.layout.around_country_item, null);
            TextView typeText = (TextView) aroundParent.findViewById(R.id.around_category);
            typeText.setText("Visa Documents List For Indians");
            typeText.setTypeface(mSemiBold);
            TextView descrip = (TextView) aroundParent.findViewById(R.id.around_category_text);
            descrip.setText(Html.fromHtml(mVisaContent.getVisaDocumentListForIndians()));
            descrip.setTypeface(mRaleway);
            visaRootView.addView(aroundParent);
        }


    }

}
