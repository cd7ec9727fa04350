// Stand-in for the map host's KML API: an interface that the overlay implements.
package com.nokia.maps.kml;

public interface PlaceMark extends Feature {
    Point getPoint();
    LineString getLineString();
    LinearRing getLinearRing();
    Polygon getPolygon();
    Style getStyle();
}
