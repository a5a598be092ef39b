/*
 * Collects a star rating, review text and up to five picked photos for a destination, then posts
 * them as one multipart request. onCreate wires the views: rating changes set a label, and text
 * changes update a remaining-characters counter. Tapping add-photos runs the storage permission
 * check; its granted branch opens the photo picker, and onActivityResult appends the returned
 * paths to mPhotoList for the adapter to show. Tapping submit checks the stored credentials, text
 * length and rating, builds the entity, shows a non-cancelable progress dialog and queues the
 * request; success finishes the activity and failure cancels the dialog. previouslyDenied is
 * shared by the permission callbacks, onResume and onRequestPermissionsResult so the check runs
 * again after the system prompt closes.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.UploadReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.utils.LogUtils;
import com.melvolix.andorid.app.melvolix.utils.MultipartEntityPostRequest;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.ColoredRatingBarAddReview;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.reviews.pojo.Review;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Implements the sign-in dialog's listener so that either sign-in choice calls back here and opens
 * the login screen.
 */
public class AddDestinationReviewActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener {

    private static final String TAG = AddDestinationReviewActivity.class.getSimpleName();

    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Request code passed when either sign-in callback starts LoginScreen.
     */
    private static final int LOGIN_REQUEST_SUBMIT_NEW_REVIEW = 111;
    /**
     * Request code for the photo picker; onActivityResult accepts selected photos only under this
     * code.
     */
    private static final int ADD_PHOTOS_REQUEST_CODE = 101;

    private String mPlaceName;
    private ColoredRatingBarAddReview mRatingBar;
    private TextView mRatingText;
    private EditText mReviewEditText;
    private TextView mAddPhotos;
    private RecyclerView mReviewPhotoRecyclerView;
    /**
     * File paths of chosen photos in pick order, shared with the adapter; the initial capacity of
     * 5 matches the cap enforced before opening the picker.
     */
    private List<String> mPhotoList;
    private UploadReviewPhotosAdapter mPhotoAdapter;
    private TextView mRemainingCharacters;
    private CustomProgressDialog mPDialog;
    private CleverTapAPI cleverTap;

    private SharedPreferences prefs;
    /**
     * Cleared again by a denial result or by the granted branch, so onResume re-checks only while
     * a prompt's outcome is pending.
     */
    private boolean previouslyDenied = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom root's onMeasure hides or shows the photo strip as the window height changes.
        MainContentLayout mainContentLayout = new MainContentLayout(this);
        setContentView(mainContentLayout);
        // On either exception the stack trace is printed and cleverTap stays null.
        try {
            cleverTap = CleverTapAPI.getInstance(getApplicationContext());
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied cleverTapPermissionsNotSatisfied) {
            cleverTapPermissionsNotSatisfied.printStackTrace();
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0);


        mPhotoList = new ArrayList<>(5);
        mRatingBar = (ColoredRatingBarAddReview) this.findViewById(R.id.destination_rating);
        mRatingText = (TextView) this.findViewById(R.id.rating_text);
        mReviewEditText = (EditText) this.findViewById(R.id.review_text);
        mPlaceName = getIntent().getStringExtra("place_name");
        mReviewPhotoRecyclerView = (RecyclerView) this.findViewById(R.id.review_image_recyclerview);
        mAddPhotos = (TextView) this.findViewById(R.id.add_photos);
        this.setTitle("Review " + mPlaceName);
        mAddPhotos.setOnClickListener(this);
        this.findViewById(R.id.submit_review).setOnClickListener(this);
        // -1 marks that no preset rating was passed; a passed value is applied after the listener
        // below is registered.
        int rate = getIntent().getIntExtra("rate", -1);
        mRemainingCharacters = (TextView) findViewById(R.id.remaining_characters);
        final ReviewTextChangeListener reviewTextChangeListener = new ReviewTextChangeListener();
        mRemainingCharacters = (TextView) findViewById(R.id.remaining_characters);
        mReviewEditText.addTextChangedListener(reviewTextChangeListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mReviewPhotoRecyclerView.setHasFixedSize(true);
        mReviewPhotoRecyclerView.setLayoutManager(linearLayoutManager);
        // Only whole ratings 1 through 5 get a label and colour; any other value, such as 0 or
        // 2.5, falls through to the "please rate" text.
        mRatingBar.setOnRatingBarChangeListener(new ColoredRatingBarAddReview.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(ColoredRatingBarAddReview ratingBar, float rating, boolean fromUser) {

                if (rating == 1) {
                    mRatingText.setText(getString(R.string.rate_pathetic));
                    mRatingText.setTextColor(getResources().getColor(R.color.rating_pathetic));
                } else if (rating == 2) {
                    mRatingText.setText(getString(R.string.rate_poor));
                    mRatingText.setTextColor(getResources().getColor(R.color.rating_poor));
                } else if (rating == 3) {
                    mRatingText.setText(getString(R.string.rate_average));
                    mRatingText.setTextColor(getResources().getColor(R.color.rating_average));
                } else if (rating == 4) {
                    mRatingText.setText(getString(R.string.rate_good));
                    mRatingText.setTextColor(getResources().getColor(R.color.rating_good));
                } else if (rating == 5) {
                    mRatingText.setText(getString(R.string.rate_excellent));
                    mRatingText.setTextColor(getResources().getColor(R.color.rating_excellent));
                } else {
                    mRatingText.setText(getString(R.string.please_rate));
                    mRatingText.setTextColor(getResources().getColor(R.color.black_varient4));
                }
            }
        });
        if (rate != -1) {
            mRatingBar.setRating(rate);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the action bar behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_photos:
                checkStorgePermission();
                break;

            case R.id.submit_review:
                uploadReview();
                break;
        }
    }

    private void checkStorgePermission() {

        // PermissionUtil decides which of the four callbacks runs; each one below handles one
        // outcome for the write-storage permission.
        PermissionUtil.checkPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                // Set while the system prompt is pending, so that onResume runs the check again
                // when the prompt closes with a grant.
                previouslyDenied = true;
                ActivityCompat.requestPermissions(AddDestinationReviewActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE);
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                // Records false under "storage_permission" before explaining why the permission is
                // needed and offering to ask again.
                prefs.edit().putBoolean("storage_permission", false).apply();
                AlertDialog.Builder builder = new AlertDialog.Builder(AddDestinationReviewActivity.this);
                builder.setCancelable(true);
                builder.setTitle("Storage permission necessary");
                builder.setMessage("TripApp need storage permission to access photos.");
                builder.setPositiveButton(R.string.go_ahead, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same pending flag as the first request, so onResume re-checks once the
                        // prompt closes.
                        previouslyDenied = true;
                        ActivityCompat.requestPermissions(AddDestinationReviewActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onPermissionDisabled() {
                // Only records the denial and shows a toast; no prompt is requested here.
                prefs.edit().putBoolean("storage_permission", false).apply();
                Toast.makeText(getApplicationContext(),
                        getString(R.string.storage_permission_disabled),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                previouslyDenied = false;
                prefs.edit().putBoolean("storage_permission", true).apply();
                // The picker is limited to the slots left under five; for example, with 3 photos
                // already chosen MAX_COUNT is 2, and with 5 a toast is shown instead.
                if (mPhotoList.size() < 5) {
                    int remainingPhotos = 5 - mPhotoList.size();
                    Intent intent = new Intent(AddDestinationReviewActivity.this, PhotoPickerActivityExtended.class);
                    intent.putExtra("MAX_COUNT", remainingPhotos);
                    intent.putExtra("SHOW_CAMERA", false);
                    intent.putExtra("SHOW_GIF", true);
                    startActivityForResult(intent, ADD_PHOTOS_REQUEST_CODE);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.five_photos_exceeded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uploadReview() {
        // This local shadows the prefs field but reads the same default preferences.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String user_hash = prefs.getString("user_hash", "");
        String user_id = prefs.getString("user_id", "");

        // If either credential is missing, the sign-in dialog is shown and nothing is sent; the
        // dialog is skipped when the activity is already finishing.
        if (TextUtils.isEmpty(user_hash) || TextUtils.isEmpty(user_id)) {
            if (!isFinishing())
                InstigateSignInDialog.newInstance().show(getSupportFragmentManager(), null);
            return;
        }
        String review_text = mReviewEditText.getText().toString();
        // Checks run in order: empty text, fewer than 35 characters, more than 350, then a rating
        // of 0 or less; the first failing check shows its toast and stops. For example, 20
        // characters gives review_small.
        if (TextUtils.isEmpty(review_text)) {
            Toast.makeText(this, getString(R.string.write_review), Toast.LENGTH_LONG).show();
            return;
        } else if (review_text.length() < 35) {
            Toast.makeText(this, getString(R.string.review_small), Toast.LENGTH_LONG).show();
            return;
        } else if (review_text.length() > 350) {
            Toast.makeText(this, getString(R.string.review_big), Toast.LENGTH_LONG).show();
            return;
        } else if (mRatingBar.getRating() <= 0) {
            Toast.makeText(this, getString(R.string.review_no_rating), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            String url = "https://app.tripreviews.example/rest/review/addReview.hdfy";
            MultipartEntity entity = new MultipartEntity();
            // Paths whose file no longer exists add no part; each existing file adds a name and a
            // file part together, so the nth photoNames entry matches the nth photos entry.
            for (int i = 0; i < mPhotoList.size(); i++) {
                File sourceFile = new File(mPhotoList.get(i));
                if (sourceFile.exists()) {
                    // split the file name at its last dot into base name and extension
                    String parts[] = sourceFile.getName().split("\\.(?=[^\\.]+$)");
                    // A timestamp goes before the extension, so "beach.jpg" becomes
                    // "beach_<millis>.jpg"; a name with no dot splits into one part and is sent
                    // with no extension.
                    parts[0] = parts[0] + "_" + System.currentTimeMillis();
                    FileBody binPart = new FileBody(sourceFile, "application/octect-stream");
                    entity.addPart("photoNames", new StringBody(parts[0] + (parts.length > 1 ? "." + parts[1] : "")));
                    entity.addPart("photos", binPart);
                }
            }
            // Empty placeholder parts are added only when the list itself is empty, so both fields
            // are always present in that case.
            if (mPhotoList.size() == 0) {
                entity.addPart("photoNames", new StringBody(""));
                entity.addPart("photos", new StringBody(""));
            }
            entity.addPart("intUserId", new StringBody(user_id));
            entity.addPart("userHash", new StringBody(user_hash));
            // The review type is sent as the enum constant's name, DESTINATION.
            entity.addPart("reviewType", new StringBody(Review.ReviewTypeEnum.DESTINATION.name()));
            // The place_code extra is sent both here and under placeCode below.
            entity.addPart("reviewTypeId", new StringBody(getIntent().getStringExtra("place_code")));
            entity.addPart("reviewText", new StringBody(review_text));
            // The float rating is sent as text, so 4 stars becomes "4.0".
            entity.addPart("destinationRating", new StringBody("" + mRatingBar.getRating()));
            entity.addPart("attractionVoteType", new StringBody(""));
            entity.addPart("placeCode", new StringBody(getIntent().getStringExtra("place_code")));
            entity.addPart("reviewTypeName", new StringBody(""));

            // On success a toast shows, an analytics event is pushed with the place code from the
            // response, and the activity finishes.
            MultipartEntityPostRequest entityPostRequest = new MultipartEntityPostRequest(url, new Response.Listener<ReviewResponseVO>() {
                @Override
                public void onResponse(ReviewResponseVO response) {
                    LogUtils.logDebug("haha", "ho gaya. macha");
                    Toast.makeText(getApplicationContext(), getString(R.string.review_successfull), Toast.LENGTH_LONG).show();
                    addReviewCleverTapEvent(response.getReview().getPlaceCode());
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the stack trace is printed, a retry-later toast shows, and the
                    // progress dialog is cancelled so the form can be used again.
                    error.printStackTrace();
                    Toast.makeText(AddDestinationReviewActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                    if (mPDialog != null && mPDialog.isShowing()) {
                        mPDialog.cancel();
                    }
                }
            }, entity);

            // Runs only after every part was built, so an encoding failure above leaves no dialog
            // on screen.
            showProgressDialog();
            VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue().add(entityPostRequest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pushes an "Add New Review" event whose only property is PlaceCode.
     */
    private void addReviewCleverTapEvent(String placeCode) {
        HashMap<String, Object> addReviewEvent = new HashMap<>();
        addReviewEvent.put("PlaceCode", placeCode);
        cleverTap.event.push("Add New Review", addReviewEvent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the check after a prompt, which on the granted branch opens the picker and
        // clears the flag.
        if (previouslyDenied) {
            checkStorgePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array from a cancelled prompt, clears the flag so onResume
        // does not ask again; a grant leaves it set for onResume to act on.
        if (requestCode == REQUEST_CODE && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            previouslyDenied = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results with RESULT_OK and non-null data change the photo list.
        if (resultCode == RESULT_OK && requestCode == ADD_PHOTOS_REQUEST_CODE) {
            if (data != null) {
                mReviewPhotoRecyclerView.setVisibility(View.VISIBLE);
                List<String> newImages = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // New paths are appended to the existing list; the adapter is created the first
                // time and otherwise handed the same list and notified.
                mPhotoList.addAll(newImages);
                if (mPhotoAdapter != null) {
                    mPhotoAdapter.updateDataSet(mPhotoList);
                    mPhotoAdapter.notifyDataSetChanged();
                } else {
                    mPhotoAdapter = new UploadReviewPhotosAdapter(this, mPhotoList);
                    mReviewPhotoRecyclerView.setAdapter(mPhotoAdapter);
                }
            }
        }
    }

    private void showProgressDialog() {
        // The dialog is created once and reused; each time it is shown, the window behind is
        // dimmed to 0.7.
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams wh = mPDialog.getWindow().getAttributes();
            wh.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wh);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else if (!mPDialog.isShowing()) {
            mPDialog.show();
            WindowManager.LayoutParams wh = mPDialog.getWindow().getAttributes();
            wh.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wh);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Non-cancelable, so back cannot dismiss it while the request runs; the error listener
        // cancels it.
        mPDialog.setCancelable(false);
    }

    @Override
    public void loginFromFacebook() {
        // Both sign-in callbacks start the same LoginScreen with the same request code.
        Intent intent = new Intent(this, LoginScreen.class);
        startActivityForResult(intent, LOGIN_REQUEST_SUBMIT_NEW_REVIEW);
    }

    @Override
    public void loginFromGoogle() {
        Intent intent = new Intent(this, LoginScreen.class);
        startActivityForResult(intent, LOGIN_REQUEST_SUBMIT_NEW_REVIEW);
    }

    /**
     * Inflates the activity layout into itself so that the measuring pass can react to height
     * changes.
     */
    public class MainContentLayout extends LinearLayout {
        public MainContentLayout(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.activity_add_destination_review, this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            Log.d("Search Layout", "Handling Keyboard Window shown");

            // A proposed height below the current one, for example 700 against 1200, hides the
            // photo strip; otherwise it is made visible, even when no photos were picked.
            int proposedheight = View.MeasureSpec.getSize(heightMeasureSpec);
            final int actualHeight = getHeight();
            if (actualHeight > proposedheight) {
                mReviewPhotoRecyclerView.setVisibility(View.GONE);
                // Keyboard is shown
            } else {
                mReviewPhotoRecyclerView.setVisibility(View.VISIBLE);
            }
            // Visibility is set before the superclass measures, so this pass already uses it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class ReviewTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts down from the same 350 limit that uploadReview enforces; for example, 40
            // characters shows 310, and 360 shows -10.
            int typed = s.length();
            int max = 350;
            int remaining = max - typed;
            mRemainingCharacters.setText(remaining + "");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
