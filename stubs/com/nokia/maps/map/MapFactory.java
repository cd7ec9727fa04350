// Stand-in for the map host: makes the map objects; nothing is drawn.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;

public final class MapFactory {
    public MapContainer createMapContainer() {
        return new MapContainer();
    }

    public MapPolyline createMapPolyline(GeoCoordinate[] points, int width) {
        return new MapPolyline(points, width);
    }

    public MapMarker createMapMarker(GeoCoordinate point, String icon, double scale) {
        return new MapMarker(point, icon, scale);
    }

    public MapPolygon createMapPolygon(GeoCoordinate[] outer, GeoCoordinate[][] holes, int width) {
        return new MapPolygon(outer, holes, width);
    }
}
