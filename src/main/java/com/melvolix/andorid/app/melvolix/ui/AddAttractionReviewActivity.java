/*
 * Lets a signed-in user write a review of a state, a country or an attraction, optionally vote on
 * an attraction, attach up to five photos, and send everything as one multipart POST. The "of"
 * intent extra picks the review kind in onCreate, and the same choice later decides which place
 * fields go into the request. Photos come from a picker activity after a storage permission check.
 * On submit they are scaled and re-encoded on a background thread, then handed to the request
 * builder. Any scaled copies are deleted once the server answers, whether it succeeds or fails.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.UploadReviewPhotosAdapter;
import com.melvolix.andorid.app.melvolix.utils.MultipartEntityPostRequest;
import com.melvolix.andorid.app.melvolix.utils.PermissionUtil;
import com.melvolix.andorid.app.melvolix.utils.TrackEvent;
import com.melvolix.andorid.app.melvolix.utils.VolleyImageSingleton;
import com.melvolix.andorid.app.melvolix.widgets.CustomProgressDialog;
import com.melvolix.content.pojo.AttractionVote;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.response.pojo.AttractionUserResponse;
import com.melvolix.response.pojo.ReviewResponseVO;
import com.melvolix.response.pojo.StateContentObject;
import com.melvolix.reviews.pojo.Review;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * The screen's state lives in fields shared by the click handlers, the activity result handler,
 * the background compression task and the network callbacks. Which of the place fields is filled
 * depends on typeOf.
 */
public class AddAttractionReviewActivity extends AppCompatActivity implements View.OnClickListener, InstigateSignInDialog.LoginFacebookListener{
    /**
     * Only set for state reviews. It is decoded from JSON and supplies the state name for the
     * title and the state code for the request.
     */
    private StateContentObject mStateUserResponse;
    private static final String TAG = AddAttractionReviewActivity.class.getSimpleName();
    private EditText mReviewEditText;
    private TextView mAddPhotos, mTotalVoteCount, mRemainingCharacters;
    private ImageView mUpvoteIcon, mDownVoteIcon;
    private RecyclerView mReviewPhotoRecyclerView;
    private CustomProgressDialog mPDialog;
    private UploadReviewPhotosAdapter mPhotoAdapter;
    /**
     * Only set for attraction reviews. It supplies the attraction name, id, place code and current
     * vote totals.
     */
    private AttractionUserResponse mAttractionUserResponse;
    /**
     * Photo paths the user picked, in pick order. The upload cleanup relies on index i here
     * matching index i of the compressed file array.
     */
    private List<String> mPhotoList;
    private String typeOf;
    /**
     * mVoteType is "" when there is no vote, otherwise an upvote or downvote string; it is sent
     * as-is in the request.
     */
    private String mUserId, mUserHash, mVoteType;
    /**
     * Net vote score shown on screen: upvotes minus downvotes, adjusted locally as the user taps
     * the vote icons.
     */
    private int mVoteCount;
    private SharedPreferences prefs;
    /**
     * Request code passed with the storage permission request.
     */
    private static final int REQUEST_CODE = 100;
    private static final int ADD_PHOTOS_REQUEST_CODE = 101;
    /**
     * Request code for the login screen. Login results are picked up by re-reading preferences in
     * onResume rather than from the returned intent.
     */
    private static final int LOGIN_REQUEST_SUBMIT_NEW_REVIEW = 102;
    private String mCountryName, mCountryCode;
    /**
     * Set just before a permission request is shown so that the next onResume re-runs the
     * permission check once.
     */
    private boolean previouslyDenied = false;
    private TrackEvent mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainContentLayout inflates the real layout into itself, so every findViewById below
        // depends on this line coming first.
        setContentView(new MainContentLayout(this));
        mTracker = new TrackEvent(AddAttractionReviewActivity.this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(0);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        ReviewTextChangeListener reviewTextChangeListener = new ReviewTextChangeListener();

        mRemainingCharacters = (TextView) findViewById(R.id.remaining_characters);
        // Starts with no vote, so for state and country reviews an empty vote type is sent unless
        // the user taps a vote icon.
        mVoteType = "";
        mTotalVoteCount = (TextView) findViewById(R.id.total_upvotes);
        mUpvoteIcon = (ImageView) findViewById(R.id.upvote);
        mDownVoteIcon = (ImageView) findViewById(R.id.downvote);
        // The 5 is only the initial capacity; the five-photo limit is enforced in the
        // permission-granted branch.
        mPhotoList = new ArrayList<>(5);
        mReviewEditText = (EditText) findViewById(R.id.review_text);
        mReviewPhotoRecyclerView = (RecyclerView) findViewById(R.id.review_image_recyclerview);
        mAddPhotos = (TextView) findViewById(R.id.add_photos);
        mAddPhotos.setOnClickListener(this);
        findViewById(R.id.submit_review).setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mReviewPhotoRecyclerView.setHasFixedSize(true);
        mReviewPhotoRecyclerView.setLayoutManager(linearLayoutManager);

        mUpvoteIcon.setOnClickListener(this);
        mDownVoteIcon.setOnClickListener(this);

        // An empty user id or hash means not logged in, and uploadReview checks for that case.
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");

        mReviewEditText.addTextChangedListener(reviewTextChangeListener);
        // The "of" extra is required: a missing one makes the equalsIgnoreCase call below throw.
        typeOf = getIntent().getStringExtra("of");
        if (typeOf.equalsIgnoreCase(getString(R.string.state))) {
            // For state reviews the "review_photo_list" extra holds the serialized
            // StateContentObject, not a photo list.
            String stringObject = getIntent().getStringExtra("review_photo_list");
            mStateUserResponse = new Gson().fromJson(stringObject, StateContentObject.class);
            setTitle("Review " + mStateUserResponse.getStateOverview().getStateName());
        } else if (typeOf.equalsIgnoreCase(getString(R.string.country))) {
            mCountryName = getIntent().getStringExtra("country_name");
            mCountryCode = getIntent().getStringExtra("country_code");
            setTitle("Review " + mCountryName);

        } else if (typeOf.equalsIgnoreCase(getString(R.string.attractions))) {
            String stringObject = getIntent().getStringExtra("review_photo_list");
            mAttractionUserResponse = new Gson().fromJson(stringObject, AttractionUserResponse.class);
            setTitle("Review " + mAttractionUserResponse.getToDoAttraction().getAttractionName());
            // Only attraction reviews initialise the vote icons and score from server data.
            setAttractionVoteDetails();
        }
    }

    /**
     * Shows the user's existing vote and the net score. The icon chosen here must agree with
     * mVoteType, because onClick uses mVoteType to work out how much to change the count.
     */
    private void setAttractionVoteDetails() {
        ToDoAttractions toDoAttractions = mAttractionUserResponse.getToDoAttraction();
        AttractionVote attractionVote = mAttractionUserResponse.getAttractionVote();
        // With no previous vote the icons keep their layout defaults and mVoteType stays "".
        if (attractionVote != null) {
            mVoteType = attractionVote.getVoteType();
            if (getString(R.string.upvote).equalsIgnoreCase(mVoteType)) {
                mUpvoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
            } else if (getString(R.string.downvote).equalsIgnoreCase(mVoteType)) {
                mDownVoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
            }
        }
        // For example, 10 upvotes and 3 downvotes give a score of 7.
        mVoteCount = toDoAttractions.getUpvotes() - toDoAttractions.getDownvotes();
        mTotalVoteCount.setText(mVoteCount + " "+getString(R.string.upvote_currently));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like the back button; the super call's result is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes the add-photos tap through PermissionUtil, which calls back exactly one of the four
     * listener methods depending on the permission's current state.
     */
    private void checkStorgePermission() {
        PermissionUtil.checkPermission(AddAttractionReviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
            @Override
            public void onNeedPermission() {
                // The flag makes onResume call this method again after the system dialog closes.
                // If access was granted by then, the picker opens from onPermissionGranted.
                previouslyDenied = true;
                ActivityCompat.requestPermissions(AddAttractionReviewActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE);
            }

            @Override
            public void onPermissionPreviouslyDenied() {
                // Records the denial in shared preferences, then explains why the permission is
                // needed before asking again.
                prefs.edit().putBoolean("storage_permission", false).apply();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddAttractionReviewActivity.this);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Storage permission necessary");
                alertDialogBuilder.setMessage("TravelApp need storage permission to access photos.");
                alertDialogBuilder.setPositiveButton(R.string.go_ahead, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        previouslyDenied = true;
                        ActivityCompat.requestPermissions(AddAttractionReviewActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE);
                    }
                });
                alertDialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

            @Override
            public void onPermissionDisabled() {
                // The permission cannot be requested from here, so the user only gets a toast.
                prefs.edit().putBoolean("storage_permission", false).apply();
                Toast.makeText(getApplicationContext(), getString(R.string.storage_permission_disabled), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionGranted() {
                previouslyDenied = false;
                prefs.edit().putBoolean("storage_permission", true).apply();
                // Lets the picker return only as many photos as are still free. For example, with
                // 3 already chosen, MAX_COUNT is 2.
                if (mPhotoList.size() < 5) {
                    int remaining_photos_count = 5 - mPhotoList.size();
                    Intent intent = new Intent(AddAttractionReviewActivity.this, PhotoPickerActivityExtended.class);
                    intent.putExtra("MAX_COUNT", remaining_photos_count);
                    intent.putExtra("SHOW_CAMERA", false);
                    intent.putExtra("SHOW_GIF", true);
                    startActivityForResult(intent, ADD_PHOTOS_REQUEST_CODE);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.five_photos_exceeded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The vote cases adjust the displayed score as if the old vote were withdrawn and the new
        // one applied.
        switch (v.getId()) {
            case R.id.add_photos:
                mTracker.trackEvent(TAG, "Add attraction review", "adding photos", "no of photos: " + mPhotoList.size());
                checkStorgePermission();
                break;

            case R.id.submit_review:
                mTracker.trackEvent(TAG, "Add attraction review", "submit review", null);
                uploadReview();
                break;
            case R.id.upvote:
                mTracker.trackEvent(TAG, "Add attraction review", "upvote attraction", null);
                // Switching from a downvote to an upvote removes -1 and adds +1, so the score goes
                // up by 2 (7 becomes 9). With no vote it goes up by 1. Tapping upvote again leaves
                // the score unchanged.
                if (mVoteType.equalsIgnoreCase("downvote")) {
                    mVoteCount++;
                    mVoteCount++;
                    mTotalVoteCount.setText(mVoteCount + " " + getString(R.string.upvote_currently));
                } else if (mVoteType.equals("")) {
                    mVoteCount++;
                    mTotalVoteCount.setText(mVoteCount + " " + getString(R.string.upvote_currently));
                }
                mVoteType = "upvote";
                mUpvoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.upvote_active));
                mDownVoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.downvote_neutral));
                break;
            case R.id.downvote:
                mTracker.trackEvent(TAG, "Add attraction review", "downvote attraction", null);
                // Mirror of the upvote case. Switching from an upvote lowers the score by 2, no
                // vote lowers it by 1, and a repeated downvote changes nothing.
                if (mVoteType.equalsIgnoreCase("upvote")) {
                    mVoteCount--;
                    mVoteCount--;
                    mTotalVoteCount.setText(mVoteCount + " "+getString(R.string.upvote_currently));
                } else if (mVoteType.equals("")) {
                    mVoteCount--;
                    mTotalVoteCount.setText(mVoteCount + " "+getString(R.string.upvote_currently));
                }
                mVoteType = "downvote";
                mUpvoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.upvote_neutral));
                mDownVoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the credentials here means a login done in LoginScreen takes effect when the
        // user returns and taps submit again.
        mUserId = prefs.getString("user_id", "");
        mUserHash = prefs.getString("user_hash", "");

        // The flag is cleared before rechecking so that a second denial does not start an endless
        // loop of requests.
        if (previouslyDenied) {
            previouslyDenied = false;
            checkStorgePermission();
        }
    }

    /**
     * Returns a file whose image fits within maxSize by maxSize pixels, keeping the aspect ratio.
     * The file is either a new scaled copy beside the source or the source file itself.
     */
    private File scaleImage(String filePath, int maxSize) {

        String res = filePath;
        // Splits on the last dot only. For example, "a.b.jpg" gives ["a.b", "jpg"]. A path with no
        // dot yields one element, so the whole path becomes the extension and the original file is
        // returned.
        String[] resArray = res.split("\\.(?=[^\\.]+$)");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        // The whole image is decoded at full size in RGB_565, which uses 2 bytes per pixel.
        Bitmap b = BitmapFactory.decodeFile(filePath, options);

        int width = b.getWidth();
        int height = b.getHeight();


        float scaleWidth = ((float) maxSize) / width;
        float scaleHeight = ((float) maxSize) / height;
        // The smaller factor wins, so both sides fit. For example, 1600x1200 with maxSize 800
        // gives factors 0.5 and 0.667, and 0.5 produces 800x600. Smaller images are enlarged:
        // 400x300 becomes 800x600.
        scaleHeight = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleHeight, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
        String extension = resArray[resArray.length - 1];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Only jpg, jpeg and png are re-encoded. Any other extension, such as an animated gif, is
        // uploaded unscaled from the source file.
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {

            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

        } else if (extension.equalsIgnoreCase("png")) {
            // PNG is lossless, so the quality argument has no effect on its output.
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);

        } else {
            return new File(filePath);
        }
        byte[] b1 = baos.toByteArray();

        // A timestamp suffix keeps the copy from overwriting the source. For example, "a.b.jpg"
        // becomes "a.b_<millis>.jpg".
        resArray[0] += "_" + System.currentTimeMillis();
        File f = new File(resArray[0] + "." + extension);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            fos.write(b1);
            fos.flush();
            fos.close();
            // The scaled copy is returned only if the write succeeded. Otherwise control falls
            // through to return the original path.
            return f;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Any write failure falls back to uploading the unscaled source. The cleanup callbacks
        // recognise this case because the path is the same as the original.
        return new File(filePath);
    }


    /**
     * The checks run in order: login first, which opens the sign-in dialog, then text length.
     * Together the length checks accept 35 to 350 characters.
     */
    private void uploadReview() {
        // Both the user id and the hash must be present. Otherwise the sign-in dialog is shown and
        // nothing is uploaded.
        if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
            //Not logged in or login information is missing
            if (!isFinishing()) {
                InstigateSignInDialog.newInstance().show(getSupportFragmentManager(), null);
            }
            return;
        }
        String reviewText = mReviewEditText.getText().toString();
        if (TextUtils.isEmpty(reviewText)) {
            Toast.makeText(this, getString(R.string.write_review), Toast.LENGTH_LONG).show();
            return;
        }
        if (reviewText.length() < 35) {
            Toast.makeText(this, getString(R.string.review_small), Toast.LENGTH_LONG).show();
            return;
        }
        if (reviewText.length() > 350) {
            Toast.makeText(this, getString(R.string.review_big), Toast.LENGTH_LONG).show();
            return;
        }
        if (reviewText.length() < 35) {
            Toast.makeText(this, getString(R.string.review_small), Toast.LENGTH_LONG).show();
            return;
        }
        // The progress dialog stays up until the error callback cancels it or the success callback
        // finishes the activity.
        showProgressDialog();
        // With photos, compression runs on a background thread and the upload starts from
        // onPostExecute. Without photos, an empty array goes straight to the request builder.
        if(mPhotoList.size()!=0) {
            new CompressImagesClass().execute(mPhotoList);
        } else {
            constructAndExecuteUploadRequest(new File[0]);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the photo picker result is handled here; other results are covered by the
            // preference re-read in onResume.
            if (requestCode == ADD_PHOTOS_REQUEST_CODE && data != null) {
                mReviewPhotoRecyclerView.setVisibility(View.VISIBLE);
                // New picks are appended to the existing list, so earlier selections are kept.
                mPhotoList.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                // The adapter is created on the first batch and refreshed with the same list
                // object for later batches.
                if (mPhotoAdapter != null) {
                    mPhotoAdapter.updateDataSet(mPhotoList);
                    mPhotoAdapter.notifyDataSetChanged();
                } else {
                    mPhotoAdapter = new UploadReviewPhotosAdapter(AddAttractionReviewActivity.this, mPhotoList);
                    mReviewPhotoRecyclerView.setAdapter(mPhotoAdapter);
                }
            }
        }
    }

    /**
     * Creates the dialog once and reuses it. Either branch applies a 0.7 dim behind the dialog
     * only when it is actually being shown.
     */
    private void showProgressDialog() {
        if (mPDialog == null) {
            mPDialog = CustomProgressDialog.init(this);
            mPDialog.show();
            WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.7f;
            mPDialog.getWindow().setAttributes(wlmp);
            mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if(!mPDialog.isShowing()){
                mPDialog.show();
                WindowManager.LayoutParams wlmp = mPDialog.getWindow().getAttributes();
                wlmp.dimAmount = 0.7f;
                mPDialog.getWindow().setAttributes(wlmp);
                mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        // Not cancelable, so the user cannot dismiss it while compression or the upload is
        // running.
        mPDialog.setCancelable(false);
    }

    @Override
    public void loginFromFacebook() {
        Intent loginIntent = new Intent(this, LoginScreen.class);
        startActivityForResult(loginIntent, LOGIN_REQUEST_SUBMIT_NEW_REVIEW);
    }

    @Override
    public void loginFromGoogle() {
        Intent loginIntent = new Intent(this, LoginScreen.class);
        startActivityForResult(loginIntent, LOGIN_REQUEST_SUBMIT_NEW_REVIEW);
    }

    /**
     * Builds the review request from the current fields and adds it to Volley's queue. It runs on
     * the UI thread, either directly from uploadReview or from the compression task's
     * onPostExecute.
     */
    private void constructAndExecuteUploadRequest(final File[] uploadFileArray) {
        try {
            MultipartEntity mMultiPartEntity = new MultipartEntity();
            for (int i = 0; i < uploadFileArray.length; i++) {
                File file = uploadFileArray[i];
                // Files that no longer exist are skipped. Each existing file adds a matching pair
                // of "photoNames" and "photos" parts in the same order.
                if (file.exists()) {
                    FileBody fileBody = new FileBody(file, "application/octect-stream");
                    mMultiPartEntity.addPart("photoNames", new StringBody(file.getName()));
                    mMultiPartEntity.addPart("photos", fileBody);
                }
            }
            // With no photos, empty placeholder parts are sent so both fields are always present.
            if (uploadFileArray.length == 0) {
                mMultiPartEntity.addPart("photoNames", new StringBody(""));
                mMultiPartEntity.addPart("photos", new StringBody(""));
            }
            // Must match the branch taken in onCreate, because each branch reads the place field
            // that only that kind of review fills.
            if (typeOf.equalsIgnoreCase(getString(R.string.state))) {
                mMultiPartEntity.addPart("reviewType", new StringBody(Review.ReviewTypeEnum.STATE.name()));
                mMultiPartEntity.addPart("reviewTypeName", new StringBody(Review.ReviewTypeEnum.STATE.name()));
                mMultiPartEntity.addPart("reviewTypeId", new StringBody(mStateUserResponse.getStateOverview().getStateCode()));
                mMultiPartEntity.addPart("placeCode", new StringBody(mStateUserResponse.getStateOverview().getStateCode()));
                mMultiPartEntity.addPart("attractionVoteType", new StringBody(mVoteType));
            } else if (typeOf.equalsIgnoreCase(getString(R.string.country))) {
                mMultiPartEntity.addPart("reviewType", new StringBody(Review.ReviewTypeEnum.COUNTRY.name()));
                mMultiPartEntity.addPart("reviewTypeName", new StringBody(Review.ReviewTypeEnum.COUNTRY.name()));
                mMultiPartEntity.addPart("reviewTypeId", new StringBody(mCountryCode));
                mMultiPartEntity.addPart("attractionVoteType", new StringBody(mVoteType));
                mMultiPartEntity.addPart("placeCode", new StringBody(mCountryCode));
            } else if (typeOf.equalsIgnoreCase(getString(R.string.attractions))) {
                // The numeric attraction id is turned into a string by concatenating it with "".
                mMultiPartEntity.addPart("reviewTypeId", new StringBody(mAttractionUserResponse.getToDoAttraction().getAttractionId() + ""));
                mMultiPartEntity.addPart("placeCode", new StringBody(mAttractionUserResponse.getToDoAttraction().getPlaceCode()));
                mMultiPartEntity.addPart("attractionVoteType", new StringBody(mVoteType));
                mMultiPartEntity.addPart("reviewType", new StringBody(Review.ReviewTypeEnum.ATTRACTION.name()));
                mMultiPartEntity.addPart("reviewTypeName", new StringBody(Review.ReviewTypeEnum.ATTRACTION.name()));
            }

            mMultiPartEntity.addPart("intUserId", new StringBody(mUserId));
            mMultiPartEntity.addPart("userHash", new StringBody(mUserHash));
            // The text is read again here, after any compression delay, so it can differ from what
            // uploadReview checked if it was edited meanwhile.
            mMultiPartEntity.addPart("reviewText", new StringBody(mReviewEditText.getText().toString()));
            mMultiPartEntity.addPart("destinationRating", new StringBody(""));

            MultipartEntityPostRequest multipartEntityPostRequest = new MultipartEntityPostRequest("https://app.travel-api.example/rest/review/addReview.hdfy",
                    new Response.Listener<ReviewResponseVO>() {
                        @Override
                        public void onResponse(ReviewResponseVO response) {
                            // Deletes only the temporary scaled copies. An entry whose path still
                            // equals its original in mPhotoList was never copied (for example a
                            // gif), so the user's own file is kept.
                            for (int i = 0; i < uploadFileArray.length; i++) {
                                if (!uploadFileArray[i].getAbsolutePath().equals(new File(mPhotoList.get(i)).getAbsolutePath())) {
                                    uploadFileArray[i].delete();
                                }
                            }
                            Toast.makeText(getApplicationContext(), getString(R.string.review_successfull), Toast.LENGTH_LONG).show();
                            // Finishing closes the screen, so the progress dialog is not cancelled
                            // on this path.
                            finish();
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // Failure runs the same cleanup, then closes the progress dialog so
                            // the user can edit and submit again.
                            for (int i = 0; i < uploadFileArray.length; i++) {
                                if (!uploadFileArray[i].getAbsolutePath().equals(new File(mPhotoList.get(i)).getAbsolutePath())) {
                                    uploadFileArray[i].delete();
                                }
                            }
                            Toast.makeText(AddAttractionReviewActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
                            if (mPDialog != null && mPDialog.isShowing())
                                mPDialog.cancel();
                        }
                    }, mMultiPartEntity);
            VolleyImageSingleton.getInstance(getApplicationContext()).getRequestQueue().add(multipartEntityPostRequest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(AddAttractionReviewActivity.this, getString(R.string.try_later), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Compresses the chosen photos off the UI thread. It produces exactly one output file per
     * input path, in the same order, and the cleanup callbacks depend on that index alignment.
     */
    private class CompressImagesClass extends AsyncTask<List<String>,Void,File[]>{

        @Override
        protected File[] doInBackground(List<String>... strings) {
            List<String> photoLocations = strings[0];
            List<File> scaledPhotoFiles = new ArrayList<>();
            for (int i = 0; i < photoLocations.size(); i++) {
                File file = new File(photoLocations.get(i));
                // Each image is limited to 800 pixels on its longer side.
                scaledPhotoFiles.add(scaleImage(file.getAbsolutePath(), 800));
            }
            File[] uploadFileArray = scaledPhotoFiles.toArray(new File[scaledPhotoFiles.size()]);
            return uploadFileArray;
        }

        @Override
        protected void onPostExecute(File[] uploadFileArray) {
            // onPostExecute runs on the UI thread, so the request is built and queued there.
            constructAndExecuteUploadRequest(uploadFileArray);
        }
    }

    /**
     * Root view of the screen. Its onMeasure hides the photo strip when the soft keyboard shrinks
     * the available height.
     */
    public class MainContentLayout extends LinearLayout {

        public MainContentLayout(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.activity_add_attraction_review, this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            final int actualHeight = getHeight();
            Log.d("Search Layout", "Handling Keyboard Window shown");

            // A proposed height below the current height is taken to mean the keyboard is open, so
            // the photo strip is hidden to leave room for the text box. Measure passes run after
            // onCreate has assigned the recycler view field.
            if (actualHeight > proposedheight) {
                mReviewPhotoRecyclerView.setVisibility(View.GONE);
            } else {
                mReviewPhotoRecyclerView.setVisibility(View.VISIBLE);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }



    /**
     * Keeps the remaining-characters counter in step with the review text on every edit.
     */
    private class ReviewTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int currentChars = s.length();
            // Counts down from 350. For example, 20 characters show 330, and text longer than 350
            // shows a negative number such as -10 for 360.
            mRemainingCharacters.setText(350 - currentChars + "");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
