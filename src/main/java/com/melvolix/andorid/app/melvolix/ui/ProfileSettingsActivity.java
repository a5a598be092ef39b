/*
 * Sets up a settings screen. onCreate inflates the layout, gives the action bar the app colour and
 * an enabled home button, and finds eleven text views. It styles them with two Raleway typefaces
 * taken from FontCache by asset path and makes this activity the click listener of five of them.
 * Those clicks then arrive in onClick, which branches on the view id.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.FontCache;

public class ProfileSettingsActivity extends AppCompatActivity implements View.OnClickListener
{
	private final String TAG = ProfileSettingsActivity.class.getSimpleName();
	
	private TextView mGeneral;
	private TextView mEditProfile;

	private TextView mLevel;

	private TextView mLevelValue;

	private TextView mCredit;

	private TextView mCreditLevel;

	private TextView mOptions;

	private TextView mConnectAccounts;

	private TextView mNotifPrefs;

	private TextView mTags;

	private TextView mFindFriends;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_settings);

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
		// The home button is enabled, but setDisplayHomeAsUpEnabled is not called.
		getSupportActionBar().setHomeButtonEnabled(true);

		mGeneral = (TextView) findViewById(R.id.general);
		mEditProfile = (TextView) findViewById(R.id.edit_profile);
		mLevel = (TextView) findViewById(R.id.level);
		mLevelValue = (TextView) findViewById(R.id.level_value);
		mCredit = (TextView) findViewById(R.id.credits);
		mCreditLevel = (TextView) findViewById(R.id.credits_value);
		mOptions = (TextView) findViewById(R.id.options);
		mConnectAccounts = (TextView) findViewById(R.id.connect_accounts);
		mNotifPrefs = (TextView) findViewById(R.id.notification_prefs);
		mTags = (TextView) findViewById(R.id.tags);
		mFindFriends = (TextView) findViewById(R.id.find_friends);

		Typeface regularFont = FontCache.getFont(this, "fonts/raleway_regular.ttf");
		Typeface semiboldFont = FontCache.getFont(this, "fonts/raleway_semibold.ttf");
		// The semibold face marks the two section headers, general and options; every other text
		// view gets the regular face.
		mGeneral.setTypeface(semiboldFont);
		mOptions.setTypeface(semiboldFont);

		mEditProfile.setTypeface(regularFont);
		mLevel.setTypeface(regularFont);
		mLevelValue.setTypeface(regularFont);
		mCredit.setTypeface(regularFont);
		mCreditLevel.setTypeface(regularFont);
		mConnectAccounts.setTypeface(regularFont);
		mNotifPrefs.setTypeface(regularFont);
		mTags.setTypeface(regularFont);
		mFindFriends.setTypeface(regularFont);

		// Only these five rows take clicks; the headers, the level and credits labels and their
		// values are not registered.
		mEditProfile.setOnClickListener(this);
		mConnectAccounts.setOnClickListener(this);
		mNotifPrefs.setOnClickListener(this);
		mTags.setOnClickListener(this);
		mFindFriends.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		}
	}
}
