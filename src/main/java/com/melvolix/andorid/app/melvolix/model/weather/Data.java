package com.melvolix.andorid.app.melvolix.model.weather;

/**
 * One forecast.io data point: one day of the daily forecast, or the conditions now. Time is in
 * seconds since the epoch.
 */
public class Data {
    private String icon;
    private double temperature;
    private long time;

    public String getIcon() { return icon; }

    public double getTemperature() { return temperature; }

    public long getTime() { return time; }
}
