/*
 * Runs the login screen: an intro carousel of four fragments, a skip link, and Facebook and Google
 * sign-in. Each provider result arrives in onActivityResult. The LOGIN_VIA_GOOGLE request code
 * goes to handleGoogleLogin, and any other code goes to Facebook's CallbackManager, whose
 * onSuccess first fetches the Graph profile. Both paths POST the profile as JSON to the backend
 * through the shared Volley queue, and a reply reaches startIntent. startIntent stores user_id and
 * user_hash in the default SharedPreferences and pushes CleverTap data. It then returns RESULT_OK
 * to a caller that used startActivityForResult, or starts the next screen itself. All paths share
 * one lazily created progress dialog, mPDialog.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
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
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.profile.pojo.FBResponseObject;
import com.melvolix.profile.pojo.GoogleResponseObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScreen extends AppCompatActivity {

    /**
     * Serves as the log tag and also as the category and screen name in the TrackEvent calls
     * below.
     */
    public static final String TAG = LoginScreen.class.getSimpleName();
    /**
     * Request code for the Google sign-in intent. onActivityResult compares against it to keep
     * Google results away from Facebook's callback manager.
     */
    public static final int LOGIN_VIA_GOOGLE = 101;
    private LoginButton mLoginButton;
    /**
     * Receives the Facebook login results that onActivityResult forwards. It is registered on
     * mLoginButton in onCreate, so it must exist before any result arrives.
     */
    private CallbackManager mCallbackManager;
    /**
     * Stays null until showProgressDialog first runs. After that the same instance is re-shown and
     * dismissed, so most callers check it before dismissing.
     */
    private CustomProgressDialog mPDialog;
    private TextView mGoogleLoginButton;
    private RequestQueue mRequestQueue;
    private TrackEvent mTrackEvent;
    /**
     * Holds the login_return_class extra, a fully qualified class name that startIntent loads with
     * Class.forName. It may be null when the extra is absent.
     */
    private String returnToClassName;
    /**
     * Holds the place_code extra, which is forwarded unchanged to whichever screen opens after
     * login.
     */
    private String placeCode;
    /**
     * Stores the last carousel page that was logged. It starts at 0, so selecting page 0 is logged
     * only after another page has been logged.
     */
    private int prevScrollPosition;
    /**
     * Stays null when CleverTapAPI.getInstance throws in onCreate.
     */
    private CleverTapAPI cleverTap;

    /**
     * Converts density-independent pixels to raw pixels with the display's density. For example,
     * 15 dp at density 2.0 gives 30.0 px, which onCreate truncates to an int for the Facebook
     * button padding.
     */
    private static float dipToPixels(Context context, float dipValue) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen);
        getSupportActionBar().hide();
        // Uses the app-wide Volley queue from the singleton; both login POSTs are added to it.
        mRequestQueue =
                VolleyImageSingleton.getInstance(getApplicationContext())
                        .getRequestQueue();
        mTrackEvent = new TrackEvent(this);
        // The SDK is initialized before the callback manager is created and before the login
        // button is configured further down.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
        mLoginButton = findViewById(R.id.login_button);
        mGoogleLoginButton = findViewById(R.id.google_sign_in_button_2);
        final ViewPager intro_slider = findViewById(R.id.login_view_pager);
        TextView skipForNow = findViewById(R.id.skip_now);
        final CirclePageIndicator circlePageIndicator = findViewById(R.id.view_pager_indicator);
        final FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        intro_slider.setAdapter(adapter);
        intro_slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs only a change of page. For example, swiping from page 0 to page 2 logs
                // "Carousel Scrolled To.2" and stores 2, and selecting page 2 again logs nothing.
                if (mTrackEvent != null && prevScrollPosition != position) {
                    prevScrollPosition = position;
                    mTrackEvent.logScrollActionsToFirebase(LoginScreen.this, "LoginScreen", TAG, "Carousel Scrolled", "Carousel Scrolled To." + position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Either extra may be missing. startIntent treats a null or empty return class as
        // MainActivityRevamp.
        returnToClassName = getIntent().getStringExtra("login_return_class");
        placeCode = getIntent().getStringExtra("place_code");
        // Binds the indicator after setAdapter above, because the indicator reads its page count
        // from the pager's adapter.
        circlePageIndicator.setViewPager(intro_slider);
        // Either exception is only printed, and cleverTap then keeps its null value.
        try {
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
        // Skipping stores login_skip = true, closes any open dialog and pushes the Login Skip
        // event. It then replaces this screen with MainActivityRevamp without setting a result for
        // a calling activity.
        skipForNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logLoginEventToFirebase("Skip For Now Clicked");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("login_skip", true);
                editor.apply();
                if (mPDialog != null && mPDialog.isShowing()) {
                    mPDialog.dismiss();
                }
                registerCleverTapLoginSkip();
                startActivity(new Intent(getApplicationContext(), MainActivityRevamp.class));
                finish();
            }
        });
        // Requests the email on top of Google's default sign-in data. enableAutoManage ties the
        // client connection to this activity's lifecycle, and null means no connection-failure
        // listener is set.
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, null)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-in result returns through onActivityResult under LOGIN_VIA_GOOGLE.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, LOGIN_VIA_GOOGLE);
            }
        });
        // Converts 15 dp to whole pixels and uses the value for all four padding sides next to the
        // ic_fb drawable.
        int dpValue = (int) dipToPixels(this, 15f);
        mLoginButton.setPadding(dpValue, dpValue, dpValue, dpValue);
        mLoginButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fb, 0, 0, 0);
        // Lists the read permissions requested at Facebook login. They govern which of the Graph
        // fields requested in onSuccess the profile actually contains.
        List<String> list = new ArrayList<>();
        list.add("public_profile");
        list.add("user_hometown");
        list.add("user_location");
        list.add("user_tagged_places");
        list.add("user_birthday");
        list.add("email");
        list.add("user_friends");
        mLoginButton.setReadPermissions(list);
        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {


            @Override
            public void onSuccess(LoginResult loginResult) {
                // A Facebook login success does not reach the backend by itself. A Graph "me"
                // request with the new access token fetches the profile first, and its callback
                // builds the POST body.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                // A null object means the Graph request returned no profile. The
                                // user then goes on to MainActivityRevamp with no backend login
                                // and nothing cached.
                                if (object != null) {
                                    showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
                                    LogUtils.logDebug(TAG, "onSuccess called");
                                    Gson gson = new Gson();
                                    // Maps the Graph JSON into FBResponseObject, whose id, email
                                    // and name are cached under the fb_user_* keys. The Google
                                    // path writes the same keys.
                                    FBResponseObject fbResponseObject = gson.fromJson(object.toString(), FBResponseObject.class);
                                    String profile_id = fbResponseObject.getId();
                                    String user_email = fbResponseObject.getEmail();
                                    String user_name = fbResponseObject.getName();
                                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    editor.putString("fb_user_id", profile_id);
                                    editor.putString("fb_user_email", user_email);
                                    editor.putString("fb_user_name", user_name);
                                    editor.apply();
                                    // Adds the access token and the stored hardware_id (empty
                                    // string if never stored) before reserialising, so the backend
                                    // receives both inside the FBresponse parameter.
                                    fbResponseObject.setFbToken(loginResult.getAccessToken().getToken());
                                    String advertisement_id = sharedPref.getString("hardware_id", "");
                                    fbResponseObject.setDeviceId(advertisement_id);
                                    String fbResponse = gson.toJson(fbResponseObject);
                                    getMelvolixId(fbResponse);
                                    // CleverTap receives the raw Graph object, not the
                                    // reserialised one with the token.
                                    cleverTap.profile.pushFacebookUser(object);
                                } else {
                                    startActivity(new Intent(LoginScreen.this, MainActivityRevamp.class));
                                    finish();
                                }
                                // Runs in both branches, after the user has already been routed.
                                logLoginEventToFirebase("Facebook Login Clicked");
                            }
                        });
                Bundle parameters = new Bundle();
                // The Graph fields come back only as far as the granted permissions allow. Missing
                // ones stay unset in FBResponseObject.
                parameters.putString("fields", "id, name, link, birthday, tagged_places, first_name, last_name, email, locale, gender, location, hometown, work, friends");
                request.setParameters(parameters);
                request.executeAsync();
                LogUtils.logDebug(TAG, "success");
            }

            @Override
            public void onCancel() {
                // Closes the dialog that onActivityResult opened before forwarding to the callback
                // manager. The screen stays open so the user can try again.
                if (mPDialog != null) mPDialog.dismiss();
                Toast.makeText(LoginScreen.this, "Sorry an error occurred", Toast.LENGTH_LONG).show();
                LogUtils.logDebug(TAG, "cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                // The exception class name goes to TrackEvent as the event action.
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, exception.getClass().getSimpleName(), "login error");
                }
                logLoginEventToFirebase("Facebook Login Error");
                if (mPDialog != null) mPDialog.dismiss();
                // A caller that used startActivityForResult gets RESULT_CANCELED and this screen
                // closes. When started plainly, the screen stays open with a toast.
                if(getCallingActivity() != null){
                    setResult(RESULT_CANCELED);
                    finish();
                }else {
                    Toast.makeText(LoginScreen.this, "Sorry an error occurred", Toast.LENGTH_LONG).show();
                    LogUtils.logDebug(TAG, "error");
                }
            }
        });
    }

    /**
     * Sends the serialised Facebook profile as form parameter FBresponse. A reply goes to
     * startIntent. On a Volley error, the user is logged out of Facebook, the dialog is closed and
     * a toast appears, and the screen stays open. mPDialog needs no null check here because the
     * only caller runs showProgressDialog first.
     */
    private void getMelvolixId(String fbResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("FBresponse", fbResponse);
        CustomRequestPost customRequestPost = new CustomRequestPost(Request.Method.POST, "https://app.tripguide.example/rest/userProfile/userLoginViaFB.hdfy",
                params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                startIntent(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (mTrackEvent != null) {
                    mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "handleMessage");
                }
                LoginManager.getInstance().logOut();
                mPDialog.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
            }
        });
        mRequestQueue.add(customRequestPost);
    }

    /**
     * Records which sign-up action was taken. Nothing is logged when mTrackEvent is null.
     */
    public void logLoginEventToFirebase(String action) {
        if (mTrackEvent != null) {
            mTrackEvent.logSignUpMethodEvent(this, "LoginScreen", TAG, action);
        }
    }

    /**
     * Parses the backend login reply, which must contain userID, userHash and promptShown. If a
     * key is missing, or the return class cannot be loaded, the exception is printed, the dialog
     * is closed with a message and the activity stays open.
     */
    private void startIntent(String response) {
        try {
            JSONObject loginData = new JSONObject(response);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // getString throws on a missing key before apply runs. A reply without userID or
            // userHash therefore commits nothing.
            editor.putString("user_id", loginData.getString("userID"));
            editor.putString("user_hash", loginData.getString("userHash"));
            if (mTrackEvent != null) {
                mTrackEvent.trackEvent(TAG, "Data Storage", "user_id", "user_id:" + loginData.getString("userID"));
            }
            editor.apply();
            // Runs after apply, whose in-memory update is immediate, so the Identity it reads is
            // the user_id just written.
            registerCleverTapLoginSuccess(sharedPreferences);
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
            // promptShown selects the route. True marks the two tag flags and opens the return
            // class or main screen. False pushes New User Login and opens MarkTags.
            boolean isNewUser = loginData.getBoolean("promptShown");
            if (!isNewUser) {
                registerCleverTapNewUser(sharedPreferences);
            }
            if (isNewUser) {
                editor = sharedPreferences.edit();
                editor.putBoolean("has_maked_tags", true);
                editor.putBoolean("has_marked_visited", true);
                editor.apply();
            }
            // With a calling activity, RESULT_OK is returned and the return-class extras go
            // unused.
            if (getCallingActivity() != null) {
                setResult(RESULT_OK);
                finish();
            } else {
                Intent intent = null;
                if (isNewUser) {
                    // The return class is used when its name is set. Class.forName needs a
                    // fully qualified class name.
                    if (!TextUtils.isEmpty(returnToClassName)) {
                        Class<?> returnToClass = Class.forName(returnToClassName);
                        intent = new Intent(this, returnToClass);
                        intent.putExtra("place_code", placeCode);
                    } else {
                        intent = new Intent(this, MainActivityRevamp.class);
                    }
                } else {
                    // Forwards both extras so they are still available after MarkTags.
                    // calling_activity_name is set to 1001.
                    intent = new Intent(this, MarkTags.class);
                    intent.putExtra("login_return_class", returnToClassName);
                    intent.putExtra("place_code", placeCode);
                    intent.putExtra("calling_activity_name", 1001);
                }
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
        } catch (ClassNotFoundException ce) {
            ce.printStackTrace();
            if (mPDialog != null && mPDialog.isShowing()) {
                mPDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a Google result the same way as the Facebook path. It builds a GoogleResponseObject
     * from the account, caches it under the fb_user_* keys, and posts it as googleResponse, with
     * the reply going to startIntent. A null or failed result only logs and shows a toast, and no
     * dialog is opened in that branch.
     */
    private void handleGoogleLogin(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            showProgressDialog(getString(R.string.loading_title), getString(R.string.loading_message));
            LogUtils.logDebug(TAG, "onSuccess called");
            logLoginEventToFirebase("Success Full Google Login");
            GoogleSignInAccount acct = result.getSignInAccount();
            // personName holds the account email, so both setEmail and fb_user_email receive an
            // email address.
            String personName = acct.getEmail();
            String personGivenName = acct.getGivenName();
            String personFamilyName = acct.getFamilyName();
            // Stays an empty string, not null, when the account has no photo.
            String photoUrl = "";
            if (acct.getPhotoUrl() != null) {
                photoUrl = acct.getPhotoUrl().toString();
            }
            String personId = acct.getId();
            GoogleResponseObject googleResponseObject = new GoogleResponseObject();
            googleResponseObject.setEmail(personName);
            googleResponseObject.setFirst_name(personGivenName);
            googleResponseObject.setLast_name(personFamilyName);
            googleResponseObject.setImage_URL(photoUrl);
            googleResponseObject.setId(personId);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("fb_user_id", personId);
            editor.putString("fb_user_email", personName);
            // A missing given or family name appears as the text "null" here. For example, a given
            // name of Ann with no family name stores "Ann null".
            editor.putString("fb_user_name", personGivenName + " " + personFamilyName);
            editor.apply();
            Map<String, String> param = new HashMap<>();
            param.put("googleResponse", Utils.toJson(googleResponseObject));
            CustomRequestPost customRequestPost = new CustomRequestPost(Request.Method.POST, "https://app.tripguide.example/rest/userProfile/userLoginViaGoogle.hdfy",
                    param, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    startIntent(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    if (mTrackEvent != null) {
                        mTrackEvent.trackEvent(TAG, TAG, error.getClass().getSimpleName(), "handleMessage");
                    }
                    // This error body matches the Facebook one, including the Facebook logout.
                    // mPDialog is non-null because showProgressDialog ran at the start of this
                    // branch.
                    LoginManager.getInstance().logOut();
                    mPDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getString(R.string.unable_to_login), Toast.LENGTH_LONG).show();
                }
            });
            mRequestQueue.add(customRequestPost);
        } else {
            logLoginEventToFirebase("Error With Google Login");
            Toast.makeText(this, "Sorry an error occurred", Toast.LENGTH_LONG).show();
            LogUtils.logDebug(TAG, "cancel");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code go to Facebook's callback manager, after a dialog
        // with no title is shown for the Graph request. Facebook's cancel and error close it.
        if (requestCode == LOGIN_VIA_GOOGLE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleLogin(result);
        } else {
            showProgressDialog(null, getString(R.string.loading_message));
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStop() {
        if (mPDialog != null) {
            mPDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Creates the dialog on first use or re-shows it when hidden, and each time dims the window
     * behind it to 0.7. A dialog that is already showing is left alone. setCancelable(false) runs
     * in every case, so the back key does not close it, and only the login callbacks and onStop
     * dismiss it.
     */
    private void showProgressDialog(String title, String message) {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            float dimAmount = 0.7f;
            layoutParams.dimAmount = dimAmount;
            mPDialog.getWindow().setAttributes(layoutParams);
            int flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            mPDialog.getWindow().addFlags(flags);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            final WindowManager.LayoutParams layoutParams = mPDialog.getWindow().getAttributes();
            float dimAmount = 0.7f;
            layoutParams.dimAmount = dimAmount;
            mPDialog.getWindow().setAttributes(layoutParams);
            int flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            mPDialog.getWindow().addFlags(flags);
        }
        mPDialog.setCancelable(false);
    }

    /**
     * Pushes Login Skip with the stored origin city. Keys that are absent send 0.0 for both
     * coordinates and an empty place code.
     */
    private void registerCleverTapLoginSkip() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Latitude", sharedPref.getFloat("origin_city_latitude", 0.0f));
        eventProperties.put("Longitude", sharedPref.getFloat("origin_city_longitude", 0.0f));
        eventProperties.put("PlaceCode", sharedPref.getString("origin_city_place_code", ""));
        cleverTap.event.push("Login Skip", eventProperties);
    }

    /**
     * Sets the CleverTap Identity to the user_id that startIntent just stored and enables email,
     * push and SMS messaging. It then pushes Login Success with the same origin-city properties as
     * the skip event.
     */
    private void registerCleverTapLoginSuccess(SharedPreferences sharedPreferences) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Identity", sharedPreferences.getString("user_id", ""));
        profileUpdate.put("MSG-email", true);
        profileUpdate.put("MSG-push", true);
        profileUpdate.put("MSG-sms", true);
        cleverTap.profile.push(profileUpdate);
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Latitude", sharedPreferences.getFloat("origin_city_latitude", 0.0f));
        eventProperties.put("Longitude", sharedPreferences.getFloat("origin_city_longitude", 0.0f));
        eventProperties.put("PlaceCode", sharedPreferences.getString("origin_city_place_code", ""));
        cleverTap.event.push("Login Success", eventProperties);
    }

    /**
     * Pushes the same profile update as registerCleverTapLoginSuccess, so a user with promptShown
     * false gets it twice, then pushes a New User Login event with the origin city.
     */
    private void registerCleverTapNewUser(SharedPreferences sharedPreferences) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Identity", sharedPreferences.getString("user_id", ""));
        profileUpdate.put("MSG-email", true);
        profileUpdate.put("MSG-push", true);
        profileUpdate.put("MSG-sms", true);
        cleverTap.profile.push(profileUpdate);
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Latitude", sharedPreferences.getFloat("origin_city_latitude", 0.0f));
        eventProperties.put("Longitude", sharedPreferences.getFloat("origin_city_longitude", 0.0f));
        eventProperties.put("PlaceCode", sharedPreferences.getString("origin_city_place_code", ""));
        cleverTap.event.push("New User Login", eventProperties);
    }

    /**
     * Supplies the four intro slides by position. FragmentStatePagerAdapter may destroy off-screen
     * pages and call getItem again to rebuild them, so each call returns a new instance.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // The plain Fragment is returned only for positions outside 0 to 3, which the count of
            // 4 keeps the pager from requesting.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new LoginFragmentOne();
                    break;
                case 1:
                    fragment = new LoginFragmentTwo();
                    break;
                case 2:
                    fragment = new LoginFragmentThree();
                    break;
                case 3:
                    fragment = new LoginFragmentFour();
                    break;
            }
            return fragment;
        }
    }

}
