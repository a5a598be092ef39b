/*
 * Lists device images from MediaStore in a grid and lets the user toggle a bounded selection.
 * onCreate reads the limit, restores any saved selection, fills mPhotoPaths once through
 * loadDevicePhotos and attaches PhotoAdapter. The adapter draws each path and checks its box when
 * the path is in mSelectedPhotos. onItemClick is the only place the selection changes, after which
 * the grid and the Done button are refreshed; onSaveInstanceState stores the selection under the
 * same key the result uses.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melvolix.andorid.app.melvolix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick up to "MAX_COUNT" photos from the device's images, newest first. GIFs are
 * listed only when "SHOW_GIF" is true. Done returns RESULT_OK with the chosen file paths in
 * "SELECTED_PHOTOS", in the order they were picked.
 */
public class PhotoPickerActivityExtended extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Grid source, filled once in onCreate; grid positions index into it directly.
     */
    private final List<String> mPhotoPaths = new ArrayList<>();
    /**
     * Kept in pick order. It is an ArrayList so it can go straight into the result intent and the
     * saved state.
     */
    private final ArrayList<String> mSelectedPhotos = new ArrayList<>();
    private int mMaxCount;
    private Button mDoneButton;
    private PhotoAdapter mPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // Defaults to one photo when the caller gives no limit.
        mMaxCount = getIntent().getIntExtra("MAX_COUNT", 1);
        if (savedInstanceState != null) {
            // The selection is restored before the adapter and Done button are built, so the
            // checkboxes and the count reflect it after recreation.
            ArrayList<String> saved = savedInstanceState.getStringArrayList("SELECTED_PHOTOS");
            if (saved != null) {
                mSelectedPhotos.addAll(saved);
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_base_color)));

        loadDevicePhotos(getIntent().getBooleanExtra("SHOW_GIF", false));

        GridView grid = (GridView) findViewById(R.id.photo_picker_grid);
        TextView emptyText = (TextView) findViewById(R.id.photo_picker_empty);
        // When there are no usable images or no cursor, the list stays empty and the empty text is
        // shown.
        emptyText.setVisibility(mPhotoPaths.isEmpty() ? View.VISIBLE : View.GONE);
        mPhotoAdapter = new PhotoAdapter();
        grid.setAdapter(mPhotoAdapter);
        grid.setOnItemClickListener(this);

        mDoneButton = (Button) findViewById(R.id.photo_picker_done);
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putStringArrayListExtra("SELECTED_PHOTOS", mSelectedPhotos);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        // Sets the initial count text and leaves Done disabled when no selection was restored.
        updateDoneButton();
    }

    private void loadDevicePhotos(boolean showGif) {
        // Unless GIFs are wanted, rows whose MIME type is image/gif are excluded through a bound
        // argument.
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With a null cursor no paths are loaded, so the grid stays empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows without a path, or whose file no longer exists, are skipped, so every grid item
            // refers to a file that existed at load time.
            if (path != null && new File(path).exists()) {
                mPhotoPaths.add(path);
            }
        }
        cursor.close();
    }

    private void updateDoneButton() {
        mDoneButton.setText(getString(R.string.photo_picker_done, mSelectedPhotos.size(), mMaxCount));
        // Done is disabled with zero picks, so it never returns an empty list.
        mDoneButton.setEnabled(!mSelectedPhotos.isEmpty());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPhotoPaths.get(position);
        // Tapping a picked photo removes it. With a limit of 3 and three picks, tapping a fourth
        // photo only shows the limit toast and returns without a refresh.
        if (mSelectedPhotos.contains(path)) {
            mSelectedPhotos.remove(path);
        } else if (mSelectedPhotos.size() < mMaxCount) {
            mSelectedPhotos.add(path);
        } else {
            Toast.makeText(this, getString(R.string.photo_picker_limit, mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        mPhotoAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("SELECTED_PHOTOS", mSelectedPhotos);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPhotoPaths.size();
        }

        @Override
        public String getItem(int position) {
            return mPhotoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable if the path list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoPickerActivityExtended.this)
                        .inflate(R.layout.photo_picker_item, parent, false);
            }
            Glide.with(PhotoPickerActivityExtended.this).load(new File(getItem(position)))
                    .into((ImageView) convertView.findViewById(R.id.photo_picker_image));
            ((CheckBox) convertView.findViewById(R.id.photo_picker_check))
                    .setChecked(mSelectedPhotos.contains(getItem(position)));
            return convertView;
        }
    }
}
