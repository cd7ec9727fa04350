// Stand-in for the map host: a marker at one point with an icon and a size factor; nothing is drawn.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;

public final class MapMarker extends MapObject {
    private final String icon;
    private final double scale;

    MapMarker(GeoCoordinate point, String icon, double scale) {
        super(new GeoCoordinate[] {point}, 0);
        this.icon = icon;
        this.scale = scale;
    }

    /** The icon's URL, or null for the plain marker. */
    public String getIcon() {
        return icon;
    }

    public double getScale() {
        return scale;
    }

    public String toString() {
        return super.toString() + " icon " + icon + " scale " + scale;
    }
}
