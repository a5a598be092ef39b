package com.melvolix.andorid.app.melvolix.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvolix.andorid.app.melvolix.R;

/**
 * Hosts the customise-package flow in R.id.details_fragment: contact details, then trip details,
 * then the result. The fragments read "place_code" and "place_name" from this screen's intent.
 */
public class CustomisePackageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customise_package);
        getSupportActionBar().setTitle(R.string.label_get_custom);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.details_fragment, new CustomisePackageContactDetailsFragment(), CustomisePackageContactDetailsFragment.TAG)
                    .commit();
        }
    }
}
