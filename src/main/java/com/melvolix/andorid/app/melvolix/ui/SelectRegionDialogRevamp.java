/*
 * Shows a dialog listing every RegionCodeEnum value and hands the tapped region to the host
 * activity. onAttach requires the activity to implement SelectRegionDialogListener and throws
 * ClassCastException otherwise, so the listener is in place before any tap. onCreateView fills the
 * list from the enum values, onResume sizes the window against the display, and onItemClick
 * reports the region and then dismisses.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.adapters.RegionAdapterRevamp;
import com.melvolix.andorid.app.melvolix.utils.TrackScreen;
import com.melvolix.response.pojo.MelvolixListFilterObject;

public class SelectRegionDialogRevamp extends DialogFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "SelectRegionDialogRevamp";
    /**
     * Set only in onAttach from the host activity; onItemClick relies on it being non-null.
     */
    public SelectRegionDialogListener mSelectRegionDialogListener;
    private Activity mActivity;
    private RegionAdapterRevamp mRegionAdapter;

    public interface SelectRegionDialogListener {
        void updateRegion(MelvolixListFilterObject.RegionCodeEnum regionCodeEnum);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        try {
            // A failed cast is rethrown with a message naming the required interface, so a wrong
            // host fails at attach time rather than on the first tap.
            mSelectRegionDialogListener = (SelectRegionDialogListener) mActivity;
        } catch (Exception e) {
            throw new ClassCastException("Activity should implement SelectRegionDialogListener interface");
        }
        new TrackScreen(mActivity).trackScreen(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Title removal must be requested before content is added to the window, so it happens on
        // the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Display mDisplay = mActivity.getWindowManager().getDefaultDisplay();
        Point mSize = new Point();
        mDisplay.getSize(mSize);
        int screenWidth = mSize.x;
        int screenHeight = mSize.y;
        Dialog dialog = getDialog();
        // Replacing the default dialog background with transparent leaves only the inflated layout
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Sizes are recomputed from the display on each resume. For example, a 1080 by 1920
        // display gives 972 by 1344 pixels, with the int casts dropping any fraction.
        dialog.getWindow().setLayout((int) (screenWidth * 0.9), (int) (screenHeight * 0.7));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_dialog_layout, container, false);
        ListView regionList = (ListView) view.findViewById(R.id.category_list);
        TextView dialogHeader = (TextView) view.findViewById(R.id.dialog_header);
        dialogHeader.setText(getString(R.string.select_region));
        // Every constant of the enum is offered, so adding a constant adds a row without other
        // changes here.
        MelvolixListFilterObject.RegionCodeEnum[] regionCodeEnums = MelvolixListFilterObject.RegionCodeEnum.values();
        mRegionAdapter = new RegionAdapterRevamp(mActivity, R.layout.region_dialog_item,
                regionCodeEnums);
        regionList.setAdapter(mRegionAdapter);
        regionList.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is told before dismiss, so the host already has the new region when the
        // dialog closes.
        MelvolixListFilterObject.RegionCodeEnum region = mRegionAdapter.getItem(position);
        mSelectRegionDialogListener.updateRegion(region);
        dismiss();
    }
}
