/*
 * Two callbacks: set a named home city from its coordinates, or select a city.
 */
package com.melvolix.andorid.app.melvolix.interfaces;

public interface LocationInterface {
    void setHomeCity(String cityLocationName,double cityLatitude, double cityLongitude);
    void selectCity();
}
