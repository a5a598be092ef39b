/*
 * Shows the featured articles of a state, destination or country in a header grid, using JSON and
 * a type label passed as fragment arguments. getInstance stores both values. onCreateView reads
 * them back and calls setContentObject, which parses the JSON into the matching content class and
 * attaches an adapter. If the type matches none of the three, or the post list is null, the grid
 * is left with no adapter.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.FeaturedArticleAdapter;
import com.melvolix.andorid.app.melvolix.widgets.HeaderGridView;
import com.melvolix.content.pojo.FeaturedPost;
import com.melvolix.response.pojo.CountryContentObject;
import com.melvolix.response.pojo.DestinationContentObject;
import com.melvolix.response.pojo.StateContentObject;

import java.util.List;

public class AllArticlesFragment extends Fragment {

    public static final String TAG = AllArticlesFragment.class.getSimpleName();
    private HeaderGridView gridView;
    private RelativeLayout noInternetLayout;
    private String mArticleType;

    /**
     * articleOf must equal, ignoring case, one of the state, destination or country string
     * resources; otherwise nothing is shown.
     */
    public static Fragment getInstance(String articleData, String articleOf) {
        Fragment fragment = new AllArticlesFragment();
        Bundle args = new Bundle();
        args.putString("article_data", articleData);
        args.putString("article_of", articleOf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_article_fragment, container, false);
        gridView  = (HeaderGridView) view.findViewById(R.id.article_grid);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.no_internet_layout);
        // Assumes the arguments were set through getInstance; both keys are read without a
        // fallback.
        Bundle arguments = getArguments();
        String articleData = arguments.getString("article_data");
        mArticleType = arguments.getString("article_of");
        setContentObject(articleData);
        return view;
    }




    /**
     * The type is compared with localized string resources, so the caller must pass those same
     * resource strings. Each branch reads its list from a different place: directly on the state
     * and country objects, and through the at-a-glance data for a destination.
     */
    private void setContentObject(String articleData) {
        Gson gson = new Gson();
        if (mArticleType.equalsIgnoreCase(getString(R.string.state))) {
            StateContentObject contentObject = gson.fromJson(articleData,
                    StateContentObject.class);
            List<FeaturedPost> stateFeaturedPost = contentObject
                    .getStateFeaturedPost();
            if (stateFeaturedPost != null) {
                FeaturedArticleAdapter featureArticleAdapter = new FeaturedArticleAdapter(
                        getActivity(), stateFeaturedPost);
                gridView.setAdapter(featureArticleAdapter);
            }
        } else if (mArticleType.equalsIgnoreCase(getString(R.string.destination))) {
            DestinationContentObject contentObject = gson.fromJson(articleData,
                    DestinationContentObject.class);
            List<FeaturedPost> featurePostList = contentObject
                    .getAtAGlanceAdditionalData().getFeaturedPosts();
            if (featurePostList != null) {
                FeaturedArticleAdapter featureArticleAdapter = new FeaturedArticleAdapter(
                        getActivity(), featurePostList);
                gridView.setAdapter(featureArticleAdapter);
            }
        } else if (mArticleType.equalsIgnoreCase(getString(R.string.country))) {
            CountryContentObject contentObject = gson.fromJson(articleData,
                    CountryContentObject.class);
            List<FeaturedPost> featurePostList = contentObject.getFeaturedPosts();
            if (featurePostList != null) {
                FeaturedArticleAdapter featureArticleAdapter = new FeaturedArticleAdapter(
                        getActivity(), featurePostList);
                gridView.setAdapter(featureArticleAdapter);
            }
        }
    }
}
