/*
 * Shows a destination's travel packages in a RecyclerView, built from a JSON string passed in the
 * fragment arguments, and lets the user re-query that list by a sort option or through a filter
 * screen. getInstance stores the JSON and a type string, and onCreateView reads them back.
 * setContentObject parses the JSON with Gson only when the type matches the destination string
 * resource. It keeps the place code and the package list that the adapter shares. A sort choice in
 * onSortItemSelected and a filter result in onActivityResult both end in requestFilteredPackage,
 * which sends the place code and the Gson-serialized filters as a GET query. initialize then
 * refills that same list in place and notifies the adapter, and one lazily created progress dialog
 * is reused across requests.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;
import com.etiennelawlor.quickreturn.library.listeners.QuickReturnListViewOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.AllPackageAdapter;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestGet;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.operations.pojo.PackageListed;
import com.melvolix.response.pojo.DestinationContentObject;
import com.melvolix.response.pojo.PackageFilters;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackagesFragment extends Fragment implements PackageSortByDialog.PackageSortByDialogListener, View.OnClickListener {


    /**
     * Passed to startActivityForResult and checked again in onActivityResult; both places must use
     * the same value, or filter results are ignored.
     */
    private static final int PACKAGE_FILTER_REQUEST_CODE = 2;
    /**
     * Type string from the "package_of" argument; setContentObject parses content only when it
     * equals R.string.destination, ignoring case.
     */
    private String mPackageType;
    /**
     * Taken from the parsed city data; sent as "placeCode" in every filter request and handed to
     * the package detail screen.
     */
    private String mPlaceCode;
    /**
     * The list instance given to the adapter; initialize clears and refills this same object, so
     * the adapter sees new data without being replaced.
     */
    private List<PackageListed> allPackages;
    private AllPackageAdapter allPackageAdapter;
    private CustomProgressDialog mPDialog;
    private RequestQueue mRequestQueue;
    /**
     * Last applied filters; a sort choice edits this object, so earlier filters are kept, and it
     * is passed back to the filter screen as "prevFilter".
     */
    private PackageFilters packageFilters;
    private LinearLayout empty_layout;
    private RelativeLayout packageFragmentRl;
    private LinearLayoutManager layoutManager;
    public static final String TAG = AllArticlesFragment.class.getSimpleName();

    private RelativeLayout noInternetLayout;
    private RecyclerView packageRecyclerView;
    /**
     * Activity captured in onAttach; used for the analytics casts, for creating the dialog and for
     * the request queue lookup in onCreate.
     */
    private android.app.Activity mActivity;
    private boolean mIsVisibleToUser;


    /**
     * @param packageData
     * @param packageOf
     * @return Creates an instance of PackagesFragment and sends the packages data along
     * with it
     */
    public static Fragment getInstance(String packageData, String packageOf) {

        // Both strings go into the arguments bundle, which the framework restores when the
        // fragment is re-created; onCreateView reads them back under the same keys.
        Fragment fragment = new PackagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("package_data", packageData);
        bundle.putString("package_of", packageOf);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * @param activity Stores the fragment activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After super.onAttach the fragment already reports this activity, so the field holds the
        // same object as the parameter.
        mActivity = super.getActivity();
    }

    /**
     * @param inflater           instance of LayoutInflater
     * @param container
     * @param savedInstanceState
     * @return View of the layout to be inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String packageData;
        View view = inflater.inflate(R.layout.all_package_fragment, container, false);
        packageRecyclerView = (RecyclerView) view.findViewById(R.id.package_lv);
        layoutManager = new LinearLayoutManager(getActivity());
        packageRecyclerView.setLayoutManager(layoutManager);
        packageFragmentRl = (RelativeLayout) view.findViewById(R.id.package_fragment_rl);
        empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
        LinearLayout quickReturnLayout = (LinearLayout)view.findViewById(R.id.quick_return);
        FrameLayout filterLayout = (FrameLayout) view.findViewById(R.id.filter);
        FrameLayout sortByLayout = (FrameLayout) view.findViewById(R.id.sortby);
        sortByLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.no_internet_layout);
        Bundle bundle = getArguments();
        packageData = bundle.getString("package_data");
        mPackageType = bundle.getString("package_of");
        quickReturnLayout.setOnClickListener(this);

        // Builds a footer quick-return scroll listener for the sort/filter bar with snapping off
        // and a minimum footer translation of 150; the extra scroll listener registered on it has
        // empty callbacks.
        new QuickReturnListViewOnScrollListener.Builder(QuickReturnViewType.FOOTER)
                .footer(quickReturnLayout)
                .isSnappable(false)
                .minFooterTranslation(150)
                .build().registerExtraOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Runs last because setContentObject sets the adapter and toggles packageFragmentRl and
        // empty_layout, which must already be looked up.
        setContentObject(packageData);
        return view;
    }

    /**
     * @param objectData to parse the ObjectData
     *                   parse the given ObjectData in objects
     *                   populate the data in views
     */
    private void setContentObject(String objectData) {

        Gson gson = new Gson();
        // Any other type leaves the list, the adapter and mPlaceCode unset, so nothing is bound to
        // the RecyclerView.
        if (mPackageType.equalsIgnoreCase(getString(R.string.destination))) {
            final DestinationContentObject destinationContentObject = gson.fromJson(objectData, DestinationContentObject.class);
            mPlaceCode = destinationContentObject.getCityListData().getPlaceCode();
            allPackages = destinationContentObject.getPackageList();
            // A null or empty package list takes the else branch: the list container is hidden,
            // empty_layout is shown and any showing spinner is dismissed.
            if (allPackages != null && allPackages.size() > 0) {
                allPackageAdapter = new AllPackageAdapter(getActivity(), allPackages, new AllPackageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(PackageListed item, int position) {
                        // Analytics are logged only while attached; the cast expects the host to
                        // be DestinationDetailActivity.
                        if (mActivity != null) {
                            ((DestinationDetailActivity) mActivity).logDestScrollDetailsEventToFirebase("Package Item Clicked ", "Package Item Item." + position, true);
                        }
                        Intent packageDetailsIntent = new Intent(getActivity(), PackageFormActivity.class);
                        // Prefixing "" turns the package id into a String extra; the place name
                        // and country code come from the same parsed content as the list.
                        packageDetailsIntent.putExtra("packageId", "" + item.getPackageId());
                        packageDetailsIntent.putExtra("packageName", item.getTitle());
                        packageDetailsIntent.putExtra("packageImageUrl", item.getImageUrl());
                        packageDetailsIntent.putExtra("placeCode", mPlaceCode);
                        packageDetailsIntent.putExtra("placeName",
                                destinationContentObject.getCityListData().getPlaceName());
                        packageDetailsIntent.putExtra("destCountryCode",
                                destinationContentObject.getCityListData().getCountryCode());
                        getActivity().startActivity(packageDetailsIntent);
                    }
                });
                packageRecyclerView.setAdapter(allPackageAdapter);
            } else {
                packageFragmentRl.setVisibility(View.GONE);
                empty_layout.setVisibility(View.VISIBLE);
                if (getActivity() != null && mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
            }
        }


    }

    /**
     * Called to do initial creation of a fragment. This is called after onAttach(Activity)
     * and before onCreateView(LayoutInflater, ViewGroup, Bundle). Initialises the request queue.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads mActivity, so it depends on onAttach having run first, which the fragment
        // lifecycle ensures.
        mRequestQueue = VolleyImageSingleton.getInstance(mActivity.getApplicationContext()).getRequestQueue();
    }

    @Override
    public void onClick(final View view) {
        // Only the sort and filter ids act here; the quick-return layout is also registered with
        // this listener but matches no case.
        switch (view.getId()) {
            case R.id.sortby:
                showSortByDialog();
                break;
            case R.id.filter:
                launchFilterPackageActivity();
                break;
        }

    }

    /**
     * Receives the final package filter from FilterPackageActivity and requests the
     * filtered packages with it.
     *
     * @param requestCode  represents the call to the package filter.
     * @param resultCode   represents resultCode of FilterPackageActivity
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed: a cancelled filter screen returns a different result code and
        // leaves the stored filters untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == PACKAGE_FILTER_REQUEST_CODE) {
            // Replaces the stored filters, so the next sort choice and the next filter launch
            // start from this selection.
            packageFilters = (PackageFilters) data.getSerializableExtra("final_package_request");
            requestFilteredPackage(packageFilters);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mIsVisibleToUser = isVisibleToUser;
        // The spinner opens only when an adapter exists but holds no items and no empty result is shown.
        if (isVisibleToUser && mActivity != null && packageRecyclerView.getAdapter() != null && packageRecyclerView.getAdapter().getItemCount() <= 0
                && empty_layout.getVisibility() != View.VISIBLE) {
            showProgressDialog();
        }
    }

    /**
     * Creates the customProgressDialog if needed and shows it with a dimmed background.
     */
    private void showProgressDialog() {
        if (mActivity == null)
            return;
        // The first call creates and shows the dialog; later calls reuse it and re-show it only
        // when hidden, so repeated requests never stack dialogs.
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            WindowManager.LayoutParams tmpWindowManager = null;
            tmpWindowManager = mPDialog.getWindow().getAttributes();

            // dimAmount 0.7 darkens the window behind to 70%; FLAG_DIM_BEHIND is what makes the
            // dim amount take effect.
            tmpWindowManager.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(tmpWindowManager);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (!mPDialog.isShowing()) {
                mPDialog.show();
                WindowManager.LayoutParams tmpWindowManager = null;
                tmpWindowManager = mPDialog.getWindow().getAttributes();

                tmpWindowManager.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(tmpWindowManager);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // Cancelable, so Back closes the spinner; the queued request still completes and its
        // callbacks still run.
        mPDialog.setCancelable(true);

    }

    /**
     * This method requests for the filtered packages data according to user's filters, parses
     * those filters and populate them on layout after parsing the data to object and notifies that
     * data has changed and adapter should be updated.
     *
     * @param packageFilters containing filter data to be build into url, represents the filtration
     *                       of package
     */
    private void requestFilteredPackage(final PackageFilters packageFilters) {
        showProgressDialog();
        Gson gson = new Gson();
        // Two parameters are joined as key=encoded-value&, leaving a trailing '&'. For example,
        // placeCode "ABC" and filters {"sortby":"x"} give
        // "placeCode=ABC&packageFilter=%7B%22sortby%22%3A%22x%22%7D&", with HashMap deciding the
        // order.
        Map<String, String> params = new HashMap<>();
        params.put("placeCode", mPlaceCode);
        params.put("packageFilter", gson.toJson(packageFilters));
        String dataUrl = "";
        //building our url with parameters
        for (String key : params.keySet()) {
            String encodedValue = null;
            try {
                encodedValue = URLEncoder.encode(params.get(key), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            dataUrl += key + "=" + encodedValue + "&";
        }
        String url = "https://api.travelapp.example/rest/package/applyPackageFilters.hdfy" + "?" + dataUrl;
        CustomRequestGet jsObjRequest = new CustomRequestGet(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the fragment has detached; returning early
                        // avoids touching the dialog, the views or a missing context.
                        if (getActivity() == null)
                            return;
                        if (mPDialog != null && mPDialog.isShowing()) {
                            mPDialog.dismiss();
                        }
                        initialize(response);
                        mIsVisibleToUser = true;
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The message is logged even when detached; the dialog dismissal and the toast
                // need an attached activity.
                String errorMessage = error.getMessage();
                if (errorMessage != null)
                    Log.e("package", errorMessage);
                if (getActivity() == null)
                    return;
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                Toast.makeText(getActivity(), "Could not load packages", Toast.LENGTH_SHORT).show();
            }

        }, 3600000L, 3600000L);
        // Added to the shared Volley queue; Volley delivers the listener callbacks on the main
        // thread, so they may update views.
        mRequestQueue.add(jsObjRequest);
    }

    /**
     * To get the data from the requestFilteredPackage and notify the adapter with updated data
     *
     * @param responseData
     */
    private void initialize(String responseData) {
        // A TypeToken is needed because the generic list type is erased at runtime; without it
        // Gson could not create PackageListed elements.
        Type packageListType = new TypeToken<ArrayList<PackageListed>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<PackageListed> filteredPackage = gson.fromJson(responseData, packageListType);
        // Gson returns null for an empty body, which leaves the current list as it is. The method
        // relies on allPackages and allPackageAdapter having been set by setContentObject.
        if (filteredPackage != null) {
            allPackages.clear();
            allPackages.addAll(filteredPackage);
            allPackageAdapter.notifyDataSetChanged();
            // An empty filtered result shows empty_layout; any match hides it again.
            empty_layout.setVisibility(allPackages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Launches the filter packages activity for a result.
     */
    private void launchFilterPackageActivity() {
        if (mActivity instanceof DestinationDetailActivity) {
            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Package Tab Filter Clicked ");
        }
        Intent filter = new Intent(mActivity, FilterPackageActivity.class);
        // The filters may be null on the first launch; otherwise the filter screen receives the
        // previous selection.
        filter.putExtra("prevFilter", packageFilters);
        // The fragment's own startActivityForResult routes the result back to this fragment's
        // onActivityResult.
        startActivityForResult(filter, PACKAGE_FILTER_REQUEST_CODE);
    }

    /**
     * Creates an instance of PackageSortByDialog and shows it.
     */
    private void showSortByDialog() {
        if (mActivity instanceof DestinationDetailActivity) {
            ((DestinationDetailActivity) mActivity).logDestDetailsEventToFirebase("Package Tab Sort Clicked ");
        }
        // This fragment is passed as the listener, so the chosen index comes back through
        // onSortItemSelected.
        PackageSortByDialog.newInstance(this).show(getActivity().getSupportFragmentManager(), "sortPackages");
    }

    @Override
    public void onSortItemSelected(int which) {

        // which indexes package_sort_options, and the option's label string itself is stored as
        // the sort value.
        String[] packageSortOptionsArray = getResources().getStringArray(R.array.package_sort_options);
        String sort = packageSortOptionsArray[which];
        // Existing filters keep their other settings and only the sort changes; the first sort
        // creates a fresh PackageFilters.
        if (packageFilters != null) {
            packageFilters.setSortby(sort);
        } else {
            packageFilters = new PackageFilters();
            packageFilters.setSortby(sort);
        }

        requestFilteredPackage(packageFilters);

    }
}
