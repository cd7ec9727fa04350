// Stand-in for the map host: a pixel position on the map view.
package com.nokia.maps.map;

public final class Point {
    final int x;
    final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
