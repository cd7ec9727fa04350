// Stand-in for the map host's KML API: what a loaded KML document gives the application.
package com.nokia.maps.kml.component;

import com.nokia.maps.kml.Feature;
import com.nokia.maps.map.MapContainer;

public interface KMLResultSet {
    MapContainer getContainer();
    Feature[] getFeatures();
    KMLMapComponent getKMLMapComponent();
}
