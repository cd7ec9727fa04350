// Stand-in for the map host's KML API: an interface that the overlay implements.
package com.nokia.maps.kml;

public interface HotSpot {
    String getX();
    String getY();
    String getXunits();
    String getYunits();
}
