/*
 * Two callbacks for the choice between turning on location and picking a city manually.
 */
package com.melvolix.andorid.app.melvolix.interfaces;

public interface LocationTurnOnChooser {
    void turnOnLocation();
    void selectCityManual();
}
