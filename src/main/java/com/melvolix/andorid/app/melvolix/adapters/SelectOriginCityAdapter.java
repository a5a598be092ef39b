/*
 * Lists city names for choosing an origin city, one text row per AllCities entry. getCount and
 * getItem read the held list, so updateDataSet can replace what is shown.
 */
package com.melvolix.andorid.app.melvolix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.content.pojo.AllCities;

import java.util.List;

public class SelectOriginCityAdapter extends ArrayAdapter<AllCities> {

    private Context mContext;
    List<AllCities> mAllCitiesList;

    public SelectOriginCityAdapter(Context context, int resource, List<AllCities> listOfCities) {
        super(context, resource, listOfCities);
        this.mContext = context;
        this.mAllCitiesList = listOfCities;
    }

    @Override
    public int getCount() {
        return mAllCitiesList.size();
    }

    @Override
    public AllCities getItem(int position) {
        return mAllCitiesList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.all_cities_list_item, parent, false);
        }
        AllCities city = getItem(position);
        TextView cityName = (TextView) convertView.findViewById(R.id.city_name);
        cityName.setText(city.getPlaceName());
        return convertView;
    }

    /**
     * Only swaps the list reference; the view redraws after the caller calls notifyDataSetChanged.
     */
    public void updateDataSet(List<AllCities> removedDuplicateCities) {
        mAllCitiesList = removedDuplicateCities;
    }
}
