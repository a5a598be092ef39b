package com.melvolix.andorid.app.melvolix.model.weather;

/**
 * The forecast.io conditions now: a data point of the same fields as one day of the forecast.
 */
public class Currently extends Data {
}
