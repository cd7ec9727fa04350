// Stand-in for the map host's map, which draws nothing: a view of 240 x 320 pixels over a centre
// coordinate at 0.0001 degrees a pixel, with the objects and components that it took.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.component.MapComponent;

import java.util.Vector;

public final class MapView {
    private static final int WIDTH = 240;
    private static final int HEIGHT = 320;
    private static final double DEGREES_PER_PIXEL = 0.0001;
    /** How many pixels around its points an object is still found. */
    private static final int SLACK = 4;

    private final MapContainer objects = new MapContainer();
    private final Vector components = new Vector();
    private GeoCoordinate center;

    public MapView(GeoCoordinate center) {
        this.center = center;
    }

    public int getWidth() {
        return WIDTH;
    }

    public int getHeight() {
        return HEIGHT;
    }

    /** Moves the view and updates each component. */
    public void setCenter(GeoCoordinate center) {
        this.center = center;
        for (int i = 0; i < components.size(); i++) {
            ((MapComponent) components.elementAt(i)).mapUpdated(false);
        }
    }

    public GeoCoordinate pixelToGeo(Point pixel) {
        return new GeoCoordinate(center.getLatitude() - (pixel.y - HEIGHT / 2.0) * DEGREES_PER_PIXEL,
                center.getLongitude() + (pixel.x - WIDTH / 2.0) * DEGREES_PER_PIXEL, Float.NaN);
    }

    /** The topmost visible object at the pixel, searching inside containers, or null. */
    public MapObject getObjectAt(Point pixel) {
        GeoCoordinate at = pixelToGeo(pixel);
        return objects.objectAt(at.getLatitude(), at.getLongitude(), SLACK * DEGREES_PER_PIXEL);
    }

    public void addMapObject(MapObject object) {
        objects.addMapObject(object);
    }

    public void removeMapObject(MapObject object) {
        objects.removeMapObject(object);
    }

    /** The objects put straight on the map, in the order added. */
    public MapObject[] getObjects() {
        return objects.getObjects();
    }

    /** Takes the component, which then sees this map, and updates it. */
    public void addMapComponent(MapComponent component) {
        components.addElement(component);
        component.attach(this);
        component.mapUpdated(false);
    }
}
