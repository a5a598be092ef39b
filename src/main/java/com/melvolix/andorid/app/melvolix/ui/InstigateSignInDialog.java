/*
 * A sign-in dialog that logs the user in through Facebook or Google and hands the provider's
 * profile to the server's login endpoint over Volley. Both paths store the provider id, email and
 * name in default shared preferences, show one shared progress dialog and post a JSON profile.
 * Both then end in startIntent, which stores the server's user id and hash, updates CleverTap,
 * closes this dialog and recreates the host. The host must be an AppCompatActivity that implements
 * LoginFacebookListener, because onAttach casts it to both. The Google client is built in onAttach
 * and released in onPause, and the Facebook callback manager is made in onCreateView before
 * onActivityResult feeds it.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.CustomRequestPost;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.profile.pojo.FBResponseObject;
import com.melvolix.profile.pojo.GoogleResponseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstigateSignInDialog extends DialogFragment
        implements View.OnClickListener {

    public static final String TAG = "InstigateSignInDialog";

    /**
     * Host activity, set in onAttach; the server callbacks and the progress dialog use it.
     */
    private Activity mActivity;
    private RequestQueue mRequestQueue;
    /**
     * Created on first use by showProgressDialog and reused afterwards. It is dismissed by
     * startIntent, the error listeners and the Facebook cancel and error callbacks.
     */
    private CustomProgressDialog mPDialog;
    private LoginFacebookListener mLoginFacebookListener;
    private TrackEvent mTrackEvent;
    /**
     * Created in onCreateView and fed every non-Google activity result, so it must exist before
     * the Facebook login screen returns.
     */
    private CallbackManager mCallbackManager;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays null when CleverTap.getInstance throws either exception caught in onCreateView.
     */
    private CleverTapAPI cleverTap;

    /**
     * The framework rebuilds fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public InstigateSignInDialog() {
    }

    public static InstigateSignInDialog newInstance() {
        return new InstigateSignInDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mTrackEvent = new TrackEvent(mActivity);
        // Takes the shared Volley queue through the Facebook SDK's application context, so the
        // queue holds no reference to the host.
        mRequestQueue = VolleyImageSingleton.getInstance(FacebookSdk.getApplicationContext()).getRequestQueue();

        try {
            // Fails at attach time with a clear message if the host does not implement the
            // listener, rather than later in a callback.
            mLoginFacebookListener = (LoginFacebookListener) mActivity;
        } catch (ClassCastException e) {
            throw new ClassCastException(mActivity.getClass().getSimpleName() + " must implement LoginFacebookListener");
        }

        // requestEmail makes the signed-in account carry an email, which handleGoogleLogin reads
        // and sends to the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage connects and disconnects the client with the host's lifecycle; the cast
        // throws if the host is not an AppCompatActivity.
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .enableAutoManage((AppCompatActivity) mActivity, null)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An activity can auto-manage only one client per id, so releasing it here lets a later
        // onAttach build a fresh client without an exception.
        mGoogleApiClient.stopAutoManage((AppCompatActivity) getActivity());
        mGoogleApiClient.disconnect();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show without a
        // frame behind it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mActivity != null) {
            new TrackScreen(mActivity).trackScreen(TAG);
        }
        // The SDK must be initialised before the CallbackManager and LoginButton below use it.
        FacebookSdk.sdkInitialize(getActivity());
        mCallbackManager = CallbackManager.Factory.create();
        View view = inflater.inflate(R.layout.instigate_login_dialog, container, false);
        LoginButton loginFacebookButton = (LoginButton) view.findViewById(R.id.continue_with_facebook);

        // With the fragment set, the login screen's result comes back to this fragment's
        // onActivityResult rather than to the host.
        loginFacebookButton.setFragment(this);
        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("public_profile");
        permissionNeeds.add("user_hometown");
        permissionNeeds.add("user_location");
        permissionNeeds.add("user_tagged_places");
        permissionNeeds.add("user_birthday");
        permissionNeeds.add("email");
        permissionNeeds.add("user_friends");

        loginFacebookButton.setReadPermissions(permissionNeeds);

        Button googleSignInButton = (Button) view.findViewById(R.id.google_sign_in_button_2);
        try {
            cleverTap = CleverTapAPI.getInstance(FacebookSdk.getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }


        googleSignInButton.setOnClickListener(this);

        // Login success only yields an access token; the profile is fetched by the Graph "me"
        // request built here.
        loginFacebookButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {

                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the Graph request returned no data; the user is sent
                        // to the main screen and the host is closed.
                        if (object != null) {
                            showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
                            LogUtils.logDebug(TAG, "onSuccess called");
                            Gson gson = new Gson();
                            // Gson maps the Graph JSON onto FBResponseObject, which then gets the
                            // access token and device id before it is turned back into JSON for
                            // the server.
                            FBResponseObject fbResponse = gson.fromJson(object.toString(), FBResponseObject.class);
                            String userId = fbResponse.getId();
                            String email = fbResponse.getEmail();
                            String name = fbResponse.getName();
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("fb_user_id", userId);
                            editor.putString("fb_user_email", email);
                            editor.putString("fb_user_name", name);
                            editor.apply();
                            fbResponse.setFbToken(loginResult.getAccessToken().getToken());
                            // When no hardware_id has been stored, the empty default is sent as
                            // the device id.
                            String deviceID = sharedPreferences.getString("hardware_id", "");
                            fbResponse.setDeviceId(deviceID);
                            String FBresponse = gson.toJson(fbResponse);
                            getMelvolixId(FBresponse);
                            cleverTap.profile.pushFacebookUser(object);
                        } else {
                            startActivity(new Intent(mActivity, MainActivityRevamp.class));
                            mActivity.finish();
                        }
                        // Runs for both branches, so the success event is logged even when the
                        // Graph request gave no data.
                        logLoginEventToFirebase("Success Full Dialog Facebook Login");
                    }
                });
                Bundle parameters = new Bundle();
                // These field names decide which keys appear in the JSON handed to onCompleted and
                // so to FBResponseObject.
                parameters.putString("fields", "id, name, link, birthday, tagged_places, first_name, last_name, email, locale, gender, location, hometown, work, friends");
                request.setParameters(parameters);
                request.executeAsync();
                LogUtils.logDebug(TAG, "success");
            }

            @Override
            public void onCancel() {
                // Closes the progress dialog that onActivityResult opened before passing the
                // result on.
                if (mPDialog != null) mPDialog.dismiss();
                Toast.makeText(FacebookSdk.getApplicationContext(), "Sorry an error occurred", Toast.LENGTH_LONG).show();
                LogUtils.logDebug(TAG, "cancel");

            }

            @Override
            public void onError(FacebookException error) {
                logLoginEventToFirebase("Dialog Facebook Login Error");
                if (mPDialog != null) mPDialog.dismiss();
                Toast.makeText(FacebookSdk.getApplicationContext(), "Sorry an error occurred", Toast.LENGTH_LONG).show();
                LogUtils.logDebug(TAG, "error");

            }
        });
        return view;
    }


    public void logLoginEventToFirebase(String contentInfo) {
        // mTrackEvent is set in onAttach, so events from before attach are skipped.
        if (mTrackEvent != null) {
            mTrackEvent.logSignUpMethodEvent(mActivity, "LoginScreen", TAG, contentInfo);
        }
    }

    /**
     * Sends the Facebook profile JSON as the form field FBresponse in a POST. A reply goes to
     * startIntent; a network or HTTP error logs out of Facebook, closes the progress dialog and
     * shows a toast.
     */
    private void getMelvolixId(final String fbResponse) {
        Map<String, String> paramsObject = new HashMap<>();
        paramsObject.put("FBresponse", fbResponse);
        String url = "https://api.tripapp.example/rest/userProfile/userLoginViaFB.hdfy";
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // startIntent stores user_id and user_hash before it recreates the host, so the
                // recreated host starts with them in preferences.
                startIntent(response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Clearing the Facebook session makes the next tap start a fresh login instead of
                // reusing the token the server refused.
                LoginManager.getInstance().logOut();
                mPDialog.dismiss();
                Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
            }
        };
        CustomRequestPost stringRequestPost = new CustomRequestPost(Request.Method.POST, url, paramsObject, listener, errorListener);
        mRequestQueue.add(stringRequestPost);
    }

    @Override
    public void onClick(View v) {
        // Only the Google button registers this listener; the Facebook LoginButton handles its own
        // clicks.
        switch (v.getId()) {
            case R.id.continue_with_facebook:

                break;
            case R.id.google_sign_in_button_2:
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                // Request code 101 is what onActivityResult uses to tell the Google result from
                // the Facebook one.
                startActivityForResult(signInIntent, 101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleLogin(result);
        } else {
            // Every result other than 101 is handed to the Facebook callback manager, after a
            // progress dialog is shown. It is closed by startIntent, by the server error
            // listener, or by the Facebook cancel and error callbacks.
            showProgressDialog(null, getString(R.string.loading_message));
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The title is ignored. The dialog is created once and later only re-shown if hidden, with the
     * background dimmed to 0.7. Being non-cancelable, it closes only when code dismisses it.
     */
    private void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(mActivity);
            mPDialog.show();
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (!mPDialog.isShowing()) {
                mPDialog.show();
                WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
                wlmp.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(wlmp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        mPDialog.setCancelable(false);
    }

    /**
     * On success the Google account is copied into GoogleResponseObject, cached under the same
     * fb_user_* keys as the Facebook path and posted as googleResponse. Any null result or failed
     * result closes this dialog instead.
     */
    private void handleGoogleLogin(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
            LogUtils.logDebug(TAG, "onSuccess called");
            logLoginEventToFirebase("Success Full Dialog Google Login");
            GoogleSignInAccount acct = result.getSignInAccount();
            String personEmail = acct.getEmail();
            String first_name = acct.getGivenName();
            String last_name = acct.getFamilyName();
            // An account without a photo sends an empty image URL rather than omitting the field.
            String personPhotoUrl = "";
            if (acct.getPhotoUrl() != null) {
                personPhotoUrl = acct.getPhotoUrl().toString();
            }
            String id = acct.getId();

            GoogleResponseObject googleProfile = new GoogleResponseObject();
            googleProfile.setEmail(personEmail);
            googleProfile.setFirst_name(first_name);
            googleProfile.setLast_name(last_name);
            googleProfile.setImage_URL(personPhotoUrl);
            googleProfile.setId(id);

            SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("fb_user_id", id);
            editor.putString("fb_user_email", personEmail);
            // The stored name joins both parts with a space, e.g. "Ana" and "Ruiz" give "Ana
            // Ruiz".
            editor.putString("fb_user_name", first_name + " " + last_name);
            editor.apply();

            Map<String, String> paramsObject = new HashMap<>();
            // The profile is serialized with Utils.toJson and sent as one form field, like the
            // Facebook path.
            paramsObject.put("googleResponse", Utils.toJson(googleProfile));
            String url = "https://api.tripapp.example/rest/userProfile/userLoginViaGoogle.hdfy";

            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    startIntent(response);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    LoginManager.getInstance().logOut();
                    mPDialog.dismiss();
                    Toast.makeText(FacebookSdk.getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
                }
            };
            CustomRequestPost stringRequestPost = new CustomRequestPost(Request.Method.POST, url, paramsObject, listener, errorListener);
            mRequestQueue.add(stringRequestPost);
        } else {
            // Reached when the user backs out of the Google screen or sign-in fails; the progress
            // dialog is closed only if it is showing.
            logLoginEventToFirebase("Error With Dialog Google Login");
            Toast.makeText(FacebookSdk.getApplicationContext(), "Sorry an error occurred", Toast.LENGTH_LONG).show();
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
            dismiss();
            LogUtils.logDebug(TAG, "cancel");

        }
    }

    /**
     * Parses the server reply. It needs the keys userID, userHash and promptShown. A missing
     * userID or userHash, or a body that is not JSON, throws before apply, so no ids are stored
     * and this dialog stays open. The exception is printed, the progress dialog is hidden and a
     * toast is shown. The host is recreated only on success.
     */
    private void startIntent(String response) {
        try {
            JSONObject object = new JSONObject(response);
            SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("user_id", object.getString("userID"));
            editor.putString("user_hash", object.getString("userHash"));
            editor.apply();

            if (mPDialog != null && mPDialog.isShowing())
                mPDialog.dismiss();


            // A missing promptShown throws after apply, so the ids are already stored when the
            // catch block runs.
            boolean promptShown = object.getBoolean("promptShown");

            // When the server has not shown the prompt, the user is registered in CleverTap as a
            // new user.
            if (!promptShown) {
                registerCleverTapNewUser(mSharedPreferences);
            }

            // When the prompt was already shown, both flags are set, so the tag and visited steps
            // count as done on this device.
            if (promptShown) {
                SharedPreferences.Editor editor2 = mSharedPreferences.edit();
                editor2.putBoolean("has_maked_tags", true);
                editor2.putBoolean("has_marked_visited", true);
                editor2.apply();
            }

            // getActivity is null if the fragment was detached while the request ran, and then no
            // recreate happens.
            dismiss();
            if (getActivity() != null) {
                getActivity().recreate();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mPDialog != null && mPDialog.isShowing())
                mPDialog.dismiss();
            Toast.makeText(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationContext().getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * apply updates the in-memory preferences at once, so the user_id written just before in
     * startIntent is already readable here. It pushes a profile with that id and all three message
     * channels enabled, then a "New User Login" event with the stored origin city. A missing city
     * gives 0.0 coordinates and an empty place code.
     */
    private void registerCleverTapNewUser(SharedPreferences mSharedPreferences) {
        HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
        profileUpdate.put("Identity", mSharedPreferences.getString("user_id", ""));    // String
        profileUpdate.put("MSG-email", true);    // Enable email notifications
        profileUpdate.put("MSG-push", true);     // Enable push notifications
        profileUpdate.put("MSG-sms", true);
        cleverTap.profile.push(profileUpdate);


        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
        prodViewedAction.put("Latitude", mSharedPreferences.getFloat("origin_city_latitude", 0.0f));
        prodViewedAction.put("Longitude", mSharedPreferences.getFloat("origin_city_longitude", 0.0f));
        prodViewedAction.put("PlaceCode", mSharedPreferences.getString("origin_city_place_code", ""));
        cleverTap.event.push("New User Login", prodViewedAction);
    }

    /**
     * The host must implement this; onAttach throws if it does not.
     */
    public interface LoginFacebookListener {
        void loginFromFacebook();

        void loginFromGoogle();
    }
}
