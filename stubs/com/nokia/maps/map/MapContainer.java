// Stand-in for the map host: a group of map objects; nothing is drawn.
package com.nokia.maps.map;

import com.nokia.maps.common.GeoCoordinate;

import java.util.Vector;

public final class MapContainer extends MapObject {
    private final Vector objects = new Vector();

    MapContainer() {
        super(new GeoCoordinate[0], 0);
    }

    public void addMapObject(MapObject object) {
        object.parent = this;
        objects.addElement(object);
    }

    public void removeMapObject(MapObject object) {
        objects.removeElement(object);
    }

    public MapObject[] getObjects() {
        MapObject[] result = new MapObject[objects.size()];
        objects.copyInto(result);
        return result;
    }

    /** The topmost object inside that holds the position: last added first. */
    MapObject objectAt(double lat, double lon, double slack) {
        for (int i = objects.size() - 1; isVisible() && i >= 0; i--) {
            MapObject found = ((MapObject) objects.elementAt(i)).objectAt(lat, lon, slack);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public String toString() {
        return "MapContainer objects " + objects.size();
    }
}
