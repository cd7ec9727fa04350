// Stand-in for the map host's KML API: an interface that the overlay implements.
package com.nokia.maps.kml;

public interface IconStyle extends ColorStyle {
    Icon getIcon();
    HotSpot getHotSpot();
    String getScale();
}
