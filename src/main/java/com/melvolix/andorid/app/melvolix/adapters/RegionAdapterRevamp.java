/*
 * Shows RegionCodeEnum values as rows of region_dialog_item, with each row's name TextView set
 * from the enum's getText().
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.response.pojo.MelvolixListFilterObject;

public class RegionAdapterRevamp extends ArrayAdapter<MelvolixListFilterObject.RegionCodeEnum> {


    public Context mContext;

    public RegionAdapterRevamp(Context context, int textViewResourceId, MelvolixListFilterObject.RegionCodeEnum[] regionCodeEnums) {
        // ArrayAdapter's own drop-down views use the resource id passed here, while getView below
        // always inflates region_dialog_item.
        super(context, textViewResourceId, regionCodeEnums);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MelvolixListFilterObject.RegionCodeEnum regionCodeEnum = getItem(position);
        View view = convertView;
        // A recycled row is reused as it is, and only its text is overwritten.
        if (null == view) {
            //Inflate the custom view
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.region_dialog_item, parent, false);
        }

        TextView tvName = (TextView) view.findViewById(R.id.name);
        tvName.setText(regionCodeEnum.getText());
        return view;
    }

}
