/*
 * Shows one slide of the login intro carousel; LoginScreen's pager puts it at position 1.
 * onCreateView inflates login_fragment_two, and onAttach records a screen view named
 * "LoginFragmentTwo" through TrackScreen for the host activity.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class LoginFragmentTwo extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // view to the pager itself.
        View view = inflater.inflate(R.layout.login_fragment_two, container, false);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        new TrackScreen(getActivity()).trackScreen(LoginFragmentTwo.class.getSimpleName());
    }
}
