// Stand-in for the map host: a geographic coordinate in degrees, altitude in metres (NaN if none).
package com.nokia.maps.common;

public final class GeoCoordinate {
    private final double latitude;
    private final double longitude;
    private final float altitude;

    public GeoCoordinate(double latitude, double longitude, float altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
