package com.melvolix.andorid.app.melvolix.model;

import com.melvolix.andorid.app.melvolix.model.weather.Currently;
import com.melvolix.andorid.app.melvolix.model.weather.Daily;

/**
 * The forecast.io forecast of a place, read by Gson: the weather now and the days ahead.
 */
public class WeatherData {
    private Currently currently;
    private Daily daily;

    public Currently getCurrently() { return currently; }

    public Daily getDaily() { return daily; }
}
