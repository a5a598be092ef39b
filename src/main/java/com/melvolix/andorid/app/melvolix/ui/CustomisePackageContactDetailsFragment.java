/*
 * Collects a user's name, email and phone number as the contact step of a customised package
 * request. onCreateView fills the three fields from default SharedPreferences, and the submit
 * button runs onClick's checks: a non-empty name, an email matching the platform email pattern and
 * a number of at least six characters. Valid input is written to preferences where a value was
 * missing, tracked as a lead event and passed in a Bundle to CustomisePackageTripDetailsFragment,
 * which replaces this fragment on the back stack. Invalid input shows one toast per failing field.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;

public class CustomisePackageContactDetailsFragment extends Fragment implements View.OnClickListener {
	private Activity mActivity;
	final public static String TAG = "CustomisePackageContactDetailsFragment";
	private EditText mName, mEmailID, mContactNumber;
	private TrackEvent mTrackEvent;
	/**
	 * Values loaded from preferences in onCreateView; onClick checks which ones were empty to
	 * decide which keys to write.
	 */
	private String number, name, email;
	private SharedPreferences.Editor edit;

	public CustomisePackageContactDetailsFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Set here because onCreateView uses it for preferences and tracking, and onAttach runs
		// before it.
		mActivity = super.getActivity();
		new TrackScreen(mActivity).trackScreen(TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.customise_package_contact_details_fragment, container, false);
		if (mActivity != null)
			mTrackEvent = new TrackEvent(mActivity);
		// A missing key gives an empty string, so that field starts blank.
		SharedPreferences editor = PreferenceManager.getDefaultSharedPreferences(mActivity);
		name = editor.getString("fb_user_name", "");
		number = editor.getString("phone_number", "");
		edit = editor.edit();
		email = editor.getString("fb_user_email", "");
		mName = (EditText) rootView.findViewById(R.id.name);
		mEmailID = (EditText) rootView.findViewById(R.id.email_id);
		mContactNumber = (EditText) rootView.findViewById(R.id.contact_number);
		Button mSubmitButton = (Button) rootView.findViewById(R.id.submit_contact_details);
		mName.setText(name);
		mEmailID.setText(email);
		mContactNumber.setText(number);
		mSubmitButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_contact_details:
			// Length counts characters rather than digits, so "12345" fails while "123-45" passes.
			if (!(TextUtils.isEmpty(mName.getText().toString())) && isValidEmail(mEmailID.getText().toString())
			        && mContactNumber.getText().toString().length() >= 6) {
				if (mTrackEvent != null)
					mTrackEvent.trackEvent(TAG, TAG, "Lead", "submit details:data complete");
				// Save only the details that were not stored before
				if (TextUtils.isEmpty(number)) {
					edit.putString("phone_number", mContactNumber.getText().toString());
				}
				if (TextUtils.isEmpty(email)) {
					edit.putString("fb_user_email", mEmailID.getText().toString());
				}
				if (TextUtils.isEmpty(name)) {
					edit.putString("fb_user_name", mName.getText().toString());
				}
				// commit writes the preferences synchronously before the next fragment is shown.
				edit.commit();
				Bundle bundle = new Bundle();
				bundle.putString("name", mName.getText().toString());
				bundle.putString("email_id", mEmailID.getText().toString());
				bundle.putString("contact_number", mContactNumber.getText().toString());
				Fragment detailsFragment = new CustomisePackageTripDetailsFragment();
				detailsFragment.setArguments(bundle);
				if (getActivity() != null) {
					FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.details_fragment, detailsFragment);
					// Being on the back stack lets Back return to this contact form.
					transaction.addToBackStack(null);
					transaction.commit();
				}
			} else {
				if (mTrackEvent != null)
					mTrackEvent.trackEvent(TAG, TAG, "Lead", "Submit details:incomplete data");
				// Each check is separate, so an empty name with a bad email shows two toasts.
				if (TextUtils.isEmpty(mName.getText().toString()))
					Toast.makeText(mActivity, "Please enter a valid name", Toast.LENGTH_SHORT).show();
				if (!isValidEmail(mEmailID.getText().toString()))
					Toast.makeText(mActivity, "Please enter a valid email ID", Toast.LENGTH_SHORT).show();
				if (mContactNumber.getText().toString().length() < 6)
					Toast.makeText(mActivity, "Please enter a valid contact number", Toast.LENGTH_SHORT).show();
			}
			return;
		default:
			// do nothing
		}
	}

	private boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

}
