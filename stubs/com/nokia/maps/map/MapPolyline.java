// Stand-in for the map host: a line through its points; nothing is drawn.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;

public final class MapPolyline extends MapObject {
    MapPolyline(GeoCoordinate[] points, int width) {
        super(points, width);
    }
}
