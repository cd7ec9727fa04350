// Stand-in for the map host's KML API: an interface that the overlay implements.
package com.nokia.maps.kml;

public interface LineStyle extends ColorStyle {
    String getWidth();
}
