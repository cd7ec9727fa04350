// Stand-in for the map host: a map object keeps what it was given; nothing is drawn.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;

public abstract class MapObject {
    private final GeoCoordinate[] points;
    private final int width;
    private int color;
    private boolean visible = true;
    MapContainer parent;

    MapObject(GeoCoordinate[] points, int width) {
        this.points = points;
        this.width = width;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** The container that holds this object, or null. */
    public MapContainer getParent() {
        return parent;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Colour as 0xaarrggbb. */
    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public GeoCoordinate[] getPoints() {
        return points;
    }

    /** This object if it is visible and its points' bounding box, widened by slack degrees, holds the position. */
    MapObject objectAt(double lat, double lon, double slack) {
        if (!visible || points.length == 0) {
            return null;
        }
        double minLat = points[0].getLatitude(), maxLat = minLat;
        double minLon = points[0].getLongitude(), maxLon = minLon;
        for (int i = 1; i < points.length; i++) {
            minLat = Math.min(minLat, points[i].getLatitude());
            maxLat = Math.max(maxLat, points[i].getLatitude());
            minLon = Math.min(minLon, points[i].getLongitude());
            maxLon = Math.max(maxLon, points[i].getLongitude());
        }
        boolean inside = lat >= minLat - slack && lat <= maxLat + slack
                && lon >= minLon - slack && lon <= maxLon + slack;
        return inside ? this : null;
    }

    public String toString() {
        return getClass().getSimpleName() + " color " + Integer.toHexString(color) + " width " + width
                + " points " + points.length;
    }
}
