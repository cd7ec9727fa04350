// Stand-in for the map host: a filled area with holes and an outline; nothing is drawn.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;

public final class MapPolygon extends MapObject {
    private final GeoCoordinate[][] holes;
    private int outlineColor;

    MapPolygon(GeoCoordinate[] outer, GeoCoordinate[][] holes, int width) {
        super(outer, width);
        this.holes = holes;
    }

    public GeoCoordinate[][] getHoles() {
        return holes;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public String toString() {
        return super.toString() + " outline " + Integer.toHexString(outlineColor) + " holes " + holes.length;
    }
}
