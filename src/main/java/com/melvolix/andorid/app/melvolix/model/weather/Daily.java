package com.melvolix.andorid.app.melvolix.model.weather;

import java.util.List;

/**
 * The forecast.io daily forecast, one entry a day starting today.
 */
public class Daily {
    private List<Data> data;

    public List<Data> getData() { return data; }
}
