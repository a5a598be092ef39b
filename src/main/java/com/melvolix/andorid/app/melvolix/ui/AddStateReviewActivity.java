/*
 * Lets a signed-in user write a text review of a state, attach up to five photos and post it as
 * one multipart request. The screen reads its state from JSON in the launching intent and reads
 * credentials from default shared preferences on create and again on every resume. Adding photos
 * passes through a storage-permission check that opens a picker; the picker's result fills the
 * shared mPhotoList and its adapter. Submitting checks the text, shows a modal progress dialog,
 * scales any photos on a background task, then builds and queues the upload, which finishes the
 * activity on success.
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

public class AddStateReviewActivity extends AppCompatActivity implements View.OnClickListener,
        InstigateSignInDialog.LoginFacebookListener {
	private static final String TAG = AddStateReviewActivity.class.getSimpleName();
	private TextView mRemainingCharacters, mTotalVoteCount, mAddPhotos;
	private ImageView mUpvoteIcon, mDownVoteIcon;
	/**
	 * Holds "", "upvote" or "downvote"; the current value decides how far the next vote click
	 * moves mVoteCount.
	 */
	private String mVoteType, mUserId, mUserHash;
	/**
	 * Paths returned by the picker, in pick order. After a successful upload it also tells picked
	 * originals apart from scaled copies.
	 */
	private List<String> mPhotoList;
	private RecyclerView mReviewPhotoRecyclerView;
	private UploadReviewPhotosAdapter mPhotoAdapter;
	private EditText mReviewEditText;
	private StateContentObject mStateUserResponse;
	/**
	 * Starts at 0 and changes only through vote clicks; it is shown on screen but not added to the
	 * upload request.
	 */
	private int mVoteCount;
	private CustomProgressDialog mPDialog;
	private static final int REQUEST_CODE = 100;
	private static final int ADD_PHOTOS_REQUEST_CODE = 101;
	private static final int LOGIN_REQUEST_SUBMIT_NEW_REVIEW = 102;
	private TrackEvent mTracker;
	private SharedPreferences prefs;
	/**
	 * Set to true just before a permission request, so that onResume repeats the check when the
	 * system dialog returns. Every other permission outcome clears it.
	 */
	private boolean previouslyDenied = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom root view toggles mReviewPhotoRecyclerView on each measure pass, so that
		// field must be assigned before the first layout pass.
		setContentView(new MainContentLayout(this));

		mTracker = new TrackEvent(this);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setElevation(0);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		ReviewTextChangeListener reviewTextChangeListener = new ReviewTextChangeListener();
		mRemainingCharacters = (TextView) findViewById(R.id.remaining_characters);
		mVoteType = "";
		String additonalJson = getIntent().getStringExtra("state_additional_data");
		// The intent must carry "state_additional_data" JSON with a state overview. The title, and
		// the state code sent as both reviewTypeId and placeCode, come from it.
		mStateUserResponse = new Gson().fromJson(additonalJson, StateContentObject.class);
		setTitle("Review " + mStateUserResponse.getStateOverview().getStateName());
		mTotalVoteCount = (TextView) findViewById(R.id.total_upvotes);
		mUpvoteIcon = (ImageView) findViewById(R.id.upvote);
		mDownVoteIcon = (ImageView) findViewById(R.id.downvote);
		// Initial capacity 5 matches the five-photo limit enforced in onPermissionGranted.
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
		// An empty string marks the user as not signed in; uploadReview checks both values before
		// anything else.
		mUserId = prefs.getString("user_id", "");
		mUserHash = prefs.getString("user_hash", "");
		mReviewEditText.addTextChangedListener(reviewTextChangeListener);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * PermissionUtil reports one of four outcomes. Only the granted outcome opens the picker.
	 * Every outcome except a fresh request records the result in the "storage_permission"
	 * preference.
	 */
	private void checkStorgePermission() {
		PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionAskListener() {
			@Override
			public void onNeedPermission() {
				previouslyDenied = true;
				ActivityCompat.requestPermissions(AddStateReviewActivity.this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
			}

			@Override
			public void onPermissionPreviouslyDenied() {
				previouslyDenied = false;
				prefs.edit().putBoolean("storage_permission", false).apply();
				AlertDialog.Builder builder = new AlertDialog.Builder(AddStateReviewActivity.this);
				builder.setCancelable(true);
				builder.setTitle("Storage permission necessary");
				builder.setMessage("Tripnotes need storage permission to access photos.");
				builder.setPositiveButton(R.string.go_ahead, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						previouslyDenied = true;
						ActivityCompat.requestPermissions(AddStateReviewActivity.this,
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
					}
				});
				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}

			@Override
			public void onPermissionDisabled() {
				previouslyDenied = false;
				prefs.edit().putBoolean("storage_permission", false).apply();
				Toast.makeText(getApplicationContext(), getString(R.string.storage_permission_disabled), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPermissionGranted() {
				previouslyDenied = false;
				prefs.edit().putBoolean("storage_permission", true).apply();
				if (mPhotoList.size() < 5) {
					// The picker may return only the free slots. For example, with 3 photos
					// already chosen, MAX_COUNT is 2.
					int limit = 5 - mPhotoList.size();
					Intent intent = new Intent(AddStateReviewActivity.this, PhotoPickerActivityExtended.class);
					intent.putExtra("MAX_COUNT", limit);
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
		switch (v.getId()) {
			case R.id.add_photos:
				mTracker.trackEvent(TAG, "Add attraction review", "adding photos", "no of photos: " + mPhotoList.size());
				checkStorgePermission();
				break;
			case R.id.upvote:
				mTracker.trackEvent(TAG, "Add attraction review", "upvote attraction", null);
				// Switching from a downvote adds two, undoing the old vote and applying the new
				// one, so -1 becomes 1. A first vote adds one. A repeated upvote leaves the count
				// unchanged.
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
				// Mirror of the upvote case: switching from an upvote subtracts two, so 1 becomes
				// -1. A first vote subtracts one.
				if (mVoteType.equalsIgnoreCase("upvote")) {
					mVoteCount--;
					mVoteCount--;
					mTotalVoteCount.setText(mVoteCount + " " + getString(R.string.upvote_currently));
				} else if (mVoteType.equals("")) {
					mVoteCount--;
					mTotalVoteCount.setText(mVoteCount + " " + getString(R.string.upvote_currently));
				}
				mVoteType = "downvote";
				mUpvoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.upvote_neutral));
				mDownVoteIcon.setImageDrawable(getResources().getDrawable(R.drawable.downvote_active));
				break;
			case R.id.submit_review:
				mTracker.trackEvent(TAG, "Add attraction review", "submit review", null);
				uploadReview();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Credentials are re-read here so that a sign-in done in LoginScreen, started from the
		// sign-in dialog, is seen when this activity comes back to the front.
		mUserId = prefs.getString("user_id", "");
		mUserHash = prefs.getString("user_hash", "");
		if (previouslyDenied) {
			checkStorgePermission();
		}
	}

	/**
	 * Decodes the file and scales it by the smaller of the two ratios, so both sides fit within
	 * MAX_IMAGE_SIZE with the aspect ratio kept. For example, 1600x1200 with 800 gives ratios 0.5
	 * and 0.667, so scale 0.5 and an 800x600 result. The result is written as a new file beside
	 * the source; if writing fails, the original path is returned.
	 */
	private File scaleImage(String path, int MAX_IMAGE_SIZE) {
		// Splits on the last dot only, so "/a/b.c/photo.JPG" gives ["/a/b.c/photo", "JPG"]. A path
		// with no dot gives one element, which then falls through to the PNG branch.
		String[] filePathSplit = path.split("\\.(?=[^\\.]+$)");
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// RGB_565 uses two bytes per pixel and drops alpha, which halves memory compared with
		// ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;
		Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
		int width = scaledBitmap.getWidth();
		int height = scaledBitmap.getHeight();
		float scaleWidth = ((float) MAX_IMAGE_SIZE) / width;
		float scaleHeight = ((float) MAX_IMAGE_SIZE) / height;
		float scale = scaleWidth <= scaleHeight ? scaleWidth : scaleHeight;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, true);
		String fileExtension = filePathSplit[filePathSplit.length - 1];
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// JPEG sources are re-encoded at quality 50. Every other extension is written as PNG,
		// where the quality argument is ignored because the format is lossless.
		if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
		} else {
			if (!fileExtension.equalsIgnoreCase("png")) {
				fileExtension = "png";
			}
			scaledBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
		}
		byte[] bitmapData = bos.toByteArray();
		// The millisecond suffix gives the copy a different name from the source, for example
		// "/x/photo" becomes "/x/photo_<millis>.png".
		filePathSplit[0] = filePathSplit[0] + "_" + System.currentTimeMillis();
		File newFile = new File(filePathSplit[0] + "." + fileExtension);
		if (!newFile.exists()) {
			try {
				newFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(newFile);
			fos.write(bitmapData);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On a write failure the unscaled original is uploaded instead. Its path matches the
			// picked entry, so the cleanup after upload keeps it.
			return new File(path);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return newFile;
	}

	/**
	 * Checks run in a fixed order. Sign-in comes first, showing the sign-in dialog unless the
	 * activity is finishing. Then the text must be non-empty and between 35 and 350 characters
	 * inclusive, so 34 characters is rejected and 350 is accepted.
	 */
	private void uploadReview() {
		if (TextUtils.isEmpty(mUserHash) || TextUtils.isEmpty(mUserId)) {
			if (!isFinishing()) {
				InstigateSignInDialog instigateSignInDialog = InstigateSignInDialog.newInstance();
				instigateSignInDialog.show(getSupportFragmentManager(), null);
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
		// The dialog cannot be cancelled by the user. It is closed on a request error; on success
		// the activity finishes instead.
		showProgressDialog();
		if (mPhotoList.size() != 0) {
			// Scaling runs off the main thread. onPostExecute then hands the scaled files to
			// constructAndExecuteUploadRequest back on the main thread.
			new CompressImagesClass().execute(mPhotoList);
		} else {
			// An empty array makes the request builder add blank photo fields instead of file
			// parts.
			File[] uploadFileArray = new File[]{};
			constructAndExecuteUploadRequest(uploadFileArray);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == ADD_PHOTOS_REQUEST_CODE) {
				if (data != null) {
					mReviewPhotoRecyclerView.setVisibility(View.VISIBLE);
					// New picks are appended, not replaced, so repeated picks add up. The
					// MAX_COUNT given to the picker keeps the total at five.
					mPhotoList.addAll(data
							.getStringArrayListExtra("SELECTED_PHOTOS"));
					// The adapter is created on the first successful pick and reused after that.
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
	}

	/**
	 * Creates the dialog once and reuses it. Each time it is shown, the window behind it is dimmed
	 * to 0.7. A dialog that is already showing is left as it is.
	 */
	private void showProgressDialog() {
		if (mPDialog == null) {
			mPDialog = CustomProgressDialog.init(this);
			mPDialog.show();
			WindowManager.LayoutParams params = mPDialog.getWindow().getAttributes();
			params.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(params);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else if (!mPDialog.isShowing()) {
			mPDialog.show();
			WindowManager.LayoutParams params = mPDialog.getWindow().getAttributes();
			params.dimAmount = 0.7f;
			mPDialog.getWindow().setAttributes(params);
			mPDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		mPDialog.setCancelable(false);
	}

	@Override
	public void loginFromFacebook() {
		// Both sign-in choices open the same LoginScreen. onActivityResult does not handle this
		// request code; the new credentials are picked up in onResume.
		startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST_SUBMIT_NEW_REVIEW);
	}

	@Override
	public void loginFromGoogle() {
		startActivityForResult(new Intent(this, LoginScreen.class), LOGIN_REQUEST_SUBMIT_NEW_REVIEW);
	}

	/**
	 * Each existing file adds a "photoNames" part and then a "photos" part, so names and files
	 * pair up by order. Files that no longer exist are skipped. The request goes on the shared
	 * Volley queue, whose callbacks run on the main thread.
	 */
	private void constructAndExecuteUploadRequest(final File[] uploadFileArray) {
		try {
			MultipartEntity entity = new MultipartEntity();
			for (int i = 0; i < uploadFileArray.length; i++) {
				File file = uploadFileArray[i];
				if (file.exists()) {
					FileBody fileBody = new FileBody(file, "application/octect-stream");
					entity.addPart("photoNames", new StringBody(file.getName()));
					entity.addPart("photos", fileBody);
				}
			}

			// Sends blank values so that both photo field names are still present when there are
			// no photos.
			if(uploadFileArray.length == 0) {
				entity.addPart("photoNames", new StringBody(""));
				entity.addPart("photos", new StringBody(""));
			}

			entity.addPart("intUserId", new StringBody(mUserId));
			entity.addPart("userHash", new StringBody(mUserHash));
			entity.addPart("reviewType", new StringBody(Review.ReviewTypeEnum.STATE.name()));
			entity.addPart("reviewTypeId", new StringBody(mStateUserResponse.getStateOverview().getStateCode()));
			// The text is read again here rather than passed in. It matches what uploadReview
			// checked as long as it was not edited during scaling.
			entity.addPart("reviewText", new StringBody(mReviewEditText.getText().toString()));
			entity.addPart("destinationRating", new StringBody(""));
			entity.addPart("attractionVoteType", new StringBody(""));
			entity.addPart("placeCode", new StringBody(mStateUserResponse.getStateOverview().getStateCode()));
			entity.addPart("reviewTypeName", new StringBody(Review.ReviewTypeEnum.STATE.name()));
			String url = "https://app.tripnotes.example/rest/review/addReview.hdfy";
			MultipartEntityPostRequest postRequest = new MultipartEntityPostRequest(url, new Response.Listener<ReviewResponseVO>() {
				@Override
				public void onResponse(ReviewResponseVO response) {
					for (int i = 0; i < uploadFileArray.length; i++) {
						// Deletes only the copies made by scaleImage. A file whose path equals a
						// picked entry is an original and is kept.
						if (!mPhotoList.contains(uploadFileArray[i].getPath())) {
							uploadFileArray[i].delete();
						}
					}
					Toast.makeText(AddStateReviewActivity.this.getApplicationContext(),
							AddStateReviewActivity.this.getString(R.string.review_successfull), Toast.LENGTH_LONG).show();
					finish();
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					error.printStackTrace();
					Toast.makeText(AddStateReviewActivity.this, AddStateReviewActivity.this.getString(R.string.try_later), Toast.LENGTH_LONG).show();
					// Closing the dialog lets the user edit and submit again. The photo list is
					// left unchanged, so a retry scales the originals afresh.
					if (mPDialog != null && mPDialog.isShowing()) {
						mPDialog.cancel();
					}
				}
			}, entity);
			VolleyImageSingleton.getInstance(getApplicationContext())
					.getRequestQueue()
					.add(postRequest);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Toast.makeText(this, getString(R.string.try_later), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Inflates the review layout into itself so that the activity can watch height changes during
	 * measuring.
	 */
	public class MainContentLayout extends LinearLayout {

		public MainContentLayout(Context context) {
			super(context);
			LayoutInflater mInflater = (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mInflater.inflate(R.layout.activity_add_attraction_review, this, true);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			Log.d("Search Layout", "Handling Keyboard Window shown");
			// Runs on every measure pass. Visibility is set before super.onMeasure so that this
			// same pass measures with it. For example, a drop from 1800 to 1000 pixels hides the
			// strip, and any height that is not smaller shows it again.
			int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
			// Hide the photo strip while the soft keyboard shrinks the layout
			if (getHeight() > proposedheight) {
				mReviewPhotoRecyclerView.setVisibility(View.GONE);
			} else {
				mReviewPhotoRecyclerView.setVisibility(View.VISIBLE);
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private class ReviewTextChangeListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			int count1 = s.length();
			// The count can go below zero, for example 360 characters shows -10. Input is not
			// capped here; uploadReview rejects anything over 350.
			mRemainingCharacters.setText(350 - count1 + "");
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

	/**
	 * Takes the photo list as its only parameter and returns scaled files in the same order, so
	 * pairing with the request parts follows pick order.
	 */
	private class CompressImagesClass extends AsyncTask<List<String>, Void, File[]> {

		@Override
		protected File[] doInBackground(List<String>... params) {
			// This local list is the same object as the activity's mPhotoList field, passed
			// through execute, and it shadows that field.
			List<String> mPhotoList = params[0];
			List<File> mCompressedFiles = new ArrayList<>();
			for (int i = 0; i < mPhotoList.size(); i++) {
				File file = new File(mPhotoList.get(i));
				// With 800 as the bound, both sides of each uploaded image fit in an 800 by 800
				// box.
				File scaledSelectedImage = scaleImage(file.getAbsolutePath(), 800);
				mCompressedFiles.add(scaledSelectedImage);
			}
			File[] compressedImages = new File[mCompressedFiles.size()];
			compressedImages = mCompressedFiles.toArray(compressedImages);
			return compressedImages;
		}

		@Override
		protected void onPostExecute(File[] result) {
			constructAndExecuteUploadRequest(result);
		}

	}
}
